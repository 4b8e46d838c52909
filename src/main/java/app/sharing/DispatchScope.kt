package app.sharing

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.animation.Animation
import io.reactivex.rxjava3.exceptions.Exceptions as AttributeWriter
import app.bridge.ServiceAdapter
import app.queue.Queue
import app.queue.QueueNode
import app.rx.CompletableObserver
import app.rx.EntityPipeline
import app.rx.ObservableSource
import app.rx.Observer
import app.rx.Subscription
import app.rx.SubscriptionHelper
import app.rx.SubscriberSink
import app.rx.internal.ConsumerHolder
import app.rx.internal.ErrorRecord
import app.rx.internal.MappedObservable
import app.rx.internal.Subscribable
import app.rx.operators.ShareCallbackHelper
import app.rx.operators.ShareEmitter
import app.rx.operators.ShareObserver
import app.rx.operators.ShareSubscriber
import io.reactivex.rxjava3.functions.BiConsumer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.dsa.DsaKeyBase
import app.dsa.DsaKeyPair
import app.dsa.DsaParams
import app.dsa.DsaPublicKey
import app.dsa.DsaSignature
import app.dsa.DsaSigner
import org.bouncycastle.crypto.CipherParameters
import app.crypto.RandomSource
import app.util.BigIntegerUtils
import app.util.ByteUtils
import app.tasks.ShareRequest
import app.tasks.ShareTask
import java.util.concurrent.Executor as TaskExecutor
import app.share.ShareManager
import app.channel.Callback2
import app.config.Settings
import kotlinx.coroutines.Job as CoroutineJob
import coroutines.CoroutineBuilders as CoroutineLauncher
import kotlinx.coroutines.Job as CoroutineSource
import app.flow.ChannelAction
import app.flow.ChannelBlock
import app.helpers.AppHelpers
import app.flow.ChannelPipe
import app.flow.FlowSource
import app.flow.LaunchBlock
import channels.OverflowPolicy
import firebase.messaging.DelayedCallback
import firebase.messaging.EmitBlock
import messaging.Call2
import messaging.MethodCallHandler
import messaging.Reply
import pdfx.plugin.PdfPlugin
import io.reactivex.rxjava3.exceptions.CompositeException
import dev.fluttercommunity.plus.share.SharePlusPendingIntent
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.internal.c_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.Serializable
import java.math.BigInteger
import java.security.SecureRandom
import java.util.Collections
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.functions.Function1

/**
 * One class serves many roles, chosen by kind. sink and owner hold that role's objects, and each
 * method casts them according to kind, so the kind given to a constructor decides which casts must
 * succeed.
 */
class DispatchScope(val kind: Int, flag: Boolean) : CompletableObserver,
    Observer,
    SubscriberSink,
    Function<Any, Any>,
    DsaSigner,
    Queue,
    MethodCallHandler {
    var sink: Any? = null
    var owner: Any? = null

    @JvmField
    var state: Any? = null

    @JvmField
    var plugin: Any? = null

    constructor(kind: Int, owner: EntityPipeline, sink: SubscriberSink) : this(kind, false) {
        this.owner = owner
        this.sink = sink
    }

    constructor(sink: Any?, owner: Any?, kind: Int) : this(kind, false) {
        this.sink = sink
        this.owner = owner
    }

    /** The agent's event sender: the session state, the network listener whose scope runs the events, and the dispatcher. */
    constructor(state: Any?, plugin: Any?, dispatcher: Any?) : this(26, false) {
        this.state = state
        this.plugin = plugin
        this.sink = dispatcher
    }

    constructor(sink: PdfPlugin, manager: ShareManager) : this(29, false) {
        this.sink = sink
        this.owner = manager
    }

    constructor(scope: c_2, kind: Int) : this(kind, false) {
        when (kind) {
            27 -> {
                val channel = AppHelpers.createChannel(Int.MAX_VALUE, 0, OverflowPolicy.SUSPEND)
                sink = channel
                owner = scope
                val action = ChannelAction(2, null)
                val pipe = ChannelPipe(channel, action, 4)
                CoroutineLauncher.launch(scope, null, ChannelBlock(pipe, null), 3)
            }
            else -> sink = scope
        }
    }

    constructor(first: ArrayList<*>, second: ArrayList<*>) : this(25, false) {
        // unmodifiableList returns views, so later changes to the passed lists still show through
        // sink and owner.
        sink = Collections.unmodifiableList(first)
        owner = Collections.unmodifiableList(second)
    }

    constructor(source: FlowSource, plugin: PdfPlugin, settings: Settings) : this(3, false) {
        sink = source
        owner = plugin
    }

    constructor(kind: Int) : this(kind, false) {
        when (kind) {
            24 -> {
                sink = byteArrayOf(
                    'A'.code.toByte(),
                    'B'.code.toByte(),
                    'C'.code.toByte(),
                    'D'.code.toByte(),
                    'E'.code.toByte(),
                    'F'.code.toByte(),
                    'G'.code.toByte(),
                    'H'.code.toByte(),
                    'I'.code.toByte(),
                    'J'.code.toByte(),
                    'K'.code.toByte(),
                    'L'.code.toByte(),
                    'M'.code.toByte(),
                    'N'.code.toByte(),
                    'O'.code.toByte(),
                    'P'.code.toByte(),
                    'Q'.code.toByte(),
                    'R'.code.toByte(),
                    'S'.code.toByte(),
                    'T'.code.toByte(),
                    'U'.code.toByte(),
                    'V'.code.toByte(),
                    'W'.code.toByte(),
                    'X'.code.toByte(),
                    'Y'.code.toByte(),
                    'Z'.code.toByte(),
                    'a'.code.toByte(),
                    'b'.code.toByte(),
                    'c'.code.toByte(),
                    'd'.code.toByte(),
                    'e'.code.toByte(),
                    'f'.code.toByte(),
                    'g'.code.toByte(),
                    'h'.code.toByte(),
                    'i'.code.toByte(),
                    'j'.code.toByte(),
                    'k'.code.toByte(),
                    'l'.code.toByte(),
                    'm'.code.toByte(),
                    'n'.code.toByte(),
                    'o'.code.toByte(),
                    'p'.code.toByte(),
                    'q'.code.toByte(),
                    'r'.code.toByte(),
                    's'.code.toByte(),
                    't'.code.toByte(),
                    'u'.code.toByte(),
                    'v'.code.toByte(),
                    'w'.code.toByte(),
                    'x'.code.toByte(),
                    'y'.code.toByte(),
                    'z'.code.toByte(),
                    '0'.code.toByte(),
                    '1'.code.toByte(),
                    '2'.code.toByte(),
                    '3'.code.toByte(),
                    '4'.code.toByte(),
                    '5'.code.toByte(),
                    '6'.code.toByte(),
                    '7'.code.toByte(),
                    '8'.code.toByte(),
                    '9'.code.toByte(),
                    '+'.code.toByte(),
                    '/'.code.toByte(),
                )
                // Every slot starts as 0xff, which is -1 as a Byte. The decoders spot an unmapped
                // character by a negative OR of the looked-up values.
                val decodingTable = ByteArray(0x80)
                owner = decodingTable
                var i = 0
                while (i < decodingTable.size) {
                    decodingTable[i] = 0xff.toByte()
                    i++
                }

                val encodingTable = sink as ByteArray
                i = 0
                while (i < encodingTable.size) {
                    // This inverts the 64-entry encoding table: each character maps back to its
                    // index, for example 'A' to 0 and '/' to 63.
                    decodingTable[encodingTable[i].toInt()] = i.toByte()
                    i++
                }
            }
            else -> {
                val producerNode = AtomicReference<QueueNode>()
                sink = producerNode
                val consumerNode = AtomicReference<QueueNode>()
                owner = consumerNode
                val node = QueueNode()
                // Both references start at the same empty node, and isEmpty compares them, so a
                // new queue reads as empty.
                consumerNode.lazySet(node)
                producerNode.getAndSet(node)
            }
        }
    }

    constructor(animation: Animation) : this(28, false) {
        sink = animation
        owner = null
    }

    constructor(animator: Animator) : this(28, false) {
        sink = null
        val set = AnimatorSet()
        owner = set
        // A single Animator is wrapped in an AnimatorSet held in owner, and sink stays null.
        set.play(animator)
    }

    override fun onSubscribe(disposable: Subscription) {
        when (kind) {
            0 -> SubscriptionHelper.setOnce(sink as Completable, disposable)
            16, 15, 14, 2, 19 -> (sink as SubscriberSink).onSubscribe(disposable)
            18 -> SubscriptionHelper.setOnce(sink as ShareSubscriber, disposable)
            17 -> SubscriptionHelper.setOnce(sink as Subscribable, disposable)
            1 -> (owner as CompletableObserver).onSubscribe(disposable)
            6 -> SubscriptionHelper.deferredSetOnce(owner as ShareSubscriber, disposable)
            7 -> SubscriptionHelper.deferredSetOnce(owner as ShareObserver, disposable)
            8 -> SubscriptionHelper.deferredSetOnce(owner as ShareEmitter, disposable)
            4 -> SubscriptionHelper.setOnce(sink as ShareObserver, disposable)
            5 -> SubscriptionHelper.setOnce(sink as ShareSubscriber, disposable)
            else -> (sink as SubscriberSink).onSubscribe(disposable)
        }
    }


    override fun onError(error: Throwable) {
        when (kind) {
            18, 4 -> (owner as Observer).onError(error)
            5 -> (owner as Observer).onError(error)
            6, 7 -> (sink as Observer).onError(error)
            17 -> (owner as SubscriberSink).onError(error)
            19, 8, 16, 2 -> (sink as SubscriberSink).onError(error)
            0 -> (owner as CompletableObserver).onError(error)
            1 -> {
                var ex = error
                try {
                    ((sink as ChallengeCallback).action as Consumer<Throwable>).accept(error)
                } catch (ex2: Throwable) {
                    AttributeWriter.throwIfFatal(ex2)
                    // If the callback itself throws, downstream gets both errors in one
                    // CompositeException, so the original error is not lost.
                    ex = CompositeException(error, ex2)
                }

                (owner as CompletableObserver).onError(ex)
            }
            15 -> {
                var e = error
                try {
                    ((owner as ErrorCallback).consumer as BiConsumer<Any?, Throwable>).accept(
                        null,
                        e,
                    )
                } catch (ex2: Throwable) {
                    AttributeWriter.throwIfFatal(ex2)
                    e = CompositeException(e, ex2)
                }

                (sink as SubscriberSink).onError(e)
            }
            14 -> {
                var ex = error
                try {
                    (owner as ConsumerHolder).consumer.accept(ex)
                } catch (ex2: Throwable) {
                    AttributeWriter.throwIfFatal(ex2)
                    ex = CompositeException(ex, ex2)
                }

                (sink as SubscriberSink).onError(ex)
            }
            else -> {
                val parent = owner as ErrorRecord

                // With a mapper the fallback comes from mapping the error; without one the stored
                // value is used. A null result either way is reported as a NullPointerException
                // caused by the original error.
                val mapper = parent.mapper as Function<Any?, Any?>?
                val observer = sink as SubscriberSink

                val value: Any?

                if (mapper != null) {
                    try {
                        value = mapper.apply(error)
                    } catch (e0: Throwable) {
                        AttributeWriter.throwIfFatal(e0)
                        // A failing mapper reports both errors and sends no value.
                        observer.onError(CompositeException(error, e0))
                        return
                    }
                } else {
                    value = parent.value as Serializable?
                }

                if (value == null) {
                    val npe = NullPointerException("Value supplied was null")
                    npe.initCause(error)
                    observer.onError(npe)
                } else {
                    observer.onNext(value)
                }
            }
        }
    }

    override fun onNext(item: Any?) {
        when (kind) {
            6, 7 -> (sink as Observer).onNext(item)
            16 -> {
                // The consumer runs before forwarding. If it throws, the error goes downstream and
                // the item is not forwarded.
                val sink = sink as SubscriberSink
                try {
                    val obj = owner as ConsumerHolder
                    obj.consumer.accept(item)
                } catch (error: Throwable) {
                    AttributeWriter.throwIfFatal(error)
                    sink.onError(error)
                    return
                }
                sink.onNext(item)
            }
            4, 5, 18 -> (owner as Observer).onNext(item)
            17 -> (owner as SubscriberSink).onNext(item)
            // For kind 15 the BiConsumer gets (item, null) on each value and (null, error) on
            // failure.
            15 -> {
                val sink = sink as SubscriberSink
                try {
                    ((owner as ErrorCallback).consumer as BiConsumer<Any?, Any?>).accept(
                        item,
                        null,
                    )
                } catch (error: Throwable) {
                    AttributeWriter.throwIfFatal(error)
                    sink.onError(error)
                    return
                }
                sink.onNext(item)
            }
            19 -> {
                val mapped: Any?
                try {
                    mapped = (owner as Function<Any?, Any?>).apply(item)
                    // A null mapper result becomes a NullPointerException routed through onError,
                    // so downstream sees an error instead of null.
                    Objects.requireNonNull(mapped, "The mapper function returned a null value.")
                } catch (error: Throwable) {
                    AttributeWriter.throwIfFatal(error)
                    onError(error)
                    return
                }

                (sink as SubscriberSink).onNext(mapped)
            }
            else -> (sink as SubscriberSink).onNext(item)
        }
    }


    override fun onComplete() {
        when (kind) {
            4 -> (owner as Observer).onComplete()
            18, 17, 5 -> (owner as Observer).onComplete()
            1 -> {
                val observer = owner as CompletableObserver
                try {
                    ((sink as ChallengeCallback).action as Consumer<Throwable?>).accept(null)
                } catch (ex: Throwable) {
                    AttributeWriter.throwIfFatal(ex)
                    // A failure in the callback replaces completion with an error.
                    observer.onError(ex)
                    return
                }
                observer.onComplete()
            }
            6, 7 -> (sink as Observer).onComplete()
            0 -> (owner as CompletableObserver).onComplete()
            2 -> {
                val callback = owner as ErrorCallback

                // Kind 2 emits the stored value on completion through onNext only; no onComplete
                // follows.
                val value: Any? = callback.consumer

                val observer = sink as SubscriberSink

                if (value == null) {
                    observer.onError(NullPointerException("The value supplied is null"))
                } else {
                    observer.onNext(value)
                }
            }
            else -> (owner as Observer).onComplete()
        }
    }
    override fun getOrder(): BigInteger {
        return ((sink as DsaKeyBase).params as DsaParams).q
    }

    override fun blindMessage(bytes: ByteArray): Array<BigInteger> {
        // The reversed bytes are read with signum 1, so a set top bit never makes msg negative.
        val magnitude = ByteUtils.reverse(bytes)
        val msg = BigInteger(1, magnitude)
        val params = (sink as DsaKeyBase).params as DsaParams
        var k: BigInteger
        do {
            // k is redrawn until it is below q, so it lies in [0, q) without modular bias.
            k = BigIntegerUtils.createRandom(params.q.bitLength(), owner as SecureRandom)
        } while (k >= params.q)

        // p is (g^k mod p) mod q, and r combines k, msg and the public y with p, all mod q.
        val p = params.g.modPow(k, params.p).mod(params.q)
        val r = k.multiply(msg).add((sink as DsaPublicKey).y.multiply(p)).mod(params.q)
        return arrayOf(p, r)
    }

    override fun verifySignature(
        message: BigInteger,
        m: BigInteger,
        signature: ByteArray,
    ): Boolean {
        val magnitude = ByteUtils.reverse(signature)

        val s = BigInteger(1, magnitude)
        val params = (sink as DsaKeyBase).params as DsaParams

        // If either value lies outside (0, q), the method returns false without any
        // exponentiation.
        if (BigInteger.valueOf(0) < message && params.q > message &&
            BigInteger.valueOf(0) < m && params.q > m
        ) {
            // For prime q, s^(q-2) mod q is the inverse of s.
            val w = s.modPow(params.q.subtract(BigInteger("2")), params.q)
            val u1 = m.multiply(w).mod(params.q)
            // q - message makes u2 the negation of message times w, mod q.
            val u2 = params.q.subtract(message).multiply(w).mod(params.q)

            val v = params.g.modPow(u1, params.p).multiply(
                (sink as DsaSignature).y.modPow(
                    u2,
                    params.p,
                )
            )
                .mod(params.p).mod(params.q)

            return v == message
        }

        return false
    }

    override fun init(sign: Boolean, target: CipherParameters) {
        if (sign) {
            // In the non-key-pair branch, owner gets a fresh secure random source for
            // blindMessage. Verification replaces only sink and leaves owner as it was.
            if (target is DsaKeyPair) {
                owner = target.parameters
                sink = target.publicKey as DsaPublicKey
            } else {
                owner = RandomSource.secureRandom()
                sink = target as DsaPublicKey
            }
        } else {
            sink = target as DsaSignature
        }
    }

    override fun apply(item: Any): Any {
        return when (kind) {
            10 -> (sink as BiFunction<Any?, Any?, Any?>).apply(owner, item)
            else -> {
                val other = Objects.requireNonNull(
                    (owner as Function<Any?, Any?>).apply(item),
                    "The mapper returned a null ObservableSource",
                ) as ObservableSource
                // The inner DispatchScope has kind 10 and keeps item as owner, so each inner value
                // is combined with the item that produced it.
                MappedObservable(
                    other,
                    DispatchScope(sink as BiFunction<Any?, Any?, Any?>, item, 10),
                    3,
                )
            }
        }!!
    }

    // Base64 decoding of the first length bytes; whitespace between characters is skipped.
    fun decodeBytesToStream(data: ByteArray, length: Int, out: OutputStream): Int {
        // 54 bytes hold the output of 18 quads. The buffer is written out each time it fills.
        val bufBlock = ByteArray(54)
        var end = length

        while (end > 0) {

            if (!isWhitespace(data[end - 1].toInt().toChar())) {
                break
            }
            end--
        }

        // Empty or all-whitespace input writes nothing and returns 0.
        if (end == 0) {
            return 0
        }

        // the last four significant characters are handled by decodeQuad
        var finish = 0
        // inCount ends just before the last four non-whitespace characters. The main loop
        // therefore decodes only full quads without padding, and decodeQuad handles the one that
        // may hold '='. The input is expected to hold groups of four significant characters.
        var inCount = end
        while (inCount > 0 && finish != 4) {
            if (!isWhitespace(data[inCount - 1].toInt().toChar())) {
                finish++
            }
            inCount--
        }

        var outLen = 0
        var outBufPos = 0

        val decodingTable = owner as ByteArray

        var inPos = skipWhitespaceBytes(data, 0, inCount)
        while (inPos < inCount) {
            val b1 = decodingTable[data[inPos].toInt()]
            inPos = skipWhitespaceBytes(data, inPos + 1, inCount)
            val b2 = decodingTable[data[inPos].toInt()]
            inPos = skipWhitespaceBytes(data, inPos + 1, inCount)
            val b3 = decodingTable[data[inPos].toInt()]
            inPos = skipWhitespaceBytes(data, inPos + 1, inCount)
            val b4 = decodingTable[data[inPos++].toInt()]

            if ((b1.toInt() or b2.toInt() or b3.toInt() or b4.toInt()) < 0) {
                throw IOException("invalid characters encountered in base64 data")
            }

            // Each quad of 6-bit values gives three bytes, and toByte drops the high bits. For
            // "TWFu" (19, 22, 5, 46): 19 shl 2 or 1 is 77; 352 or 1 is 353, low byte 97; 320 or 46
            // is 366, low byte 110.
            bufBlock[outBufPos++] = ((b1.toInt() shl 2) or (b2.toInt() shr 4)).toByte()
            bufBlock[outBufPos++] = ((b2.toInt() shl 4) or (b3.toInt() shr 2)).toByte()
            bufBlock[outBufPos++] = ((b3.toInt() shl 6) or b4.toInt()).toByte()

            if (outBufPos == bufBlock.size) {
                out.write(bufBlock)
                outBufPos = 0
            }

            outLen += 3
            inPos = skipWhitespaceBytes(data, inPos, inCount)
        }

        if (outBufPos > 0) {
            out.write(bufBlock, 0, outBufPos)
        }

        val p1 = skipWhitespaceBytes(data, inPos, end)
        val p2 = skipWhitespaceBytes(data, p1 + 1, end)
        val p3 = skipWhitespaceBytes(data, p2 + 1, end)
        val p4 = skipWhitespaceBytes(data, p3 + 1, end)

        // out must be a ByteArrayOutputStream here even though the parameter is typed
        // OutputStream, or the cast fails.
        return outLen + decodeQuad(
            out as ByteArrayOutputStream,
            data[p1].toInt().toChar(),
            data[p2].toInt().toChar(),
            data[p3].toInt().toChar(),
            data[p4].toInt().toChar(),
        )
    }

    // Base64 decoding of a whole string; whitespace between characters is skipped.
    fun decodeStringToStream(data: String, out: ByteArrayOutputStream): Int {
        val bufBlock = ByteArray(54)
        var end = data.length

        while (end > 0) {

            if (!isWhitespace(data[end - 1])) {
                break
            }
            end--
        }

        if (end == 0) {
            return 0
        }

        // the last four significant characters are handled by decodeQuad
        var finish = 0
        var inCount = end
        while (inCount > 0 && finish != 4) {
            if (!isWhitespace(data[inCount - 1])) {
                finish++
            }
            inCount--
        }

        var outLen = 0
        var outBufPos = 0

        val decodingTable = owner as ByteArray

        var inPos = skipWhitespaceString(0, data, inCount)
        while (inPos < inCount) {
            val b1 = decodingTable[data[inPos].code]
            inPos = skipWhitespaceString(inPos + 1, data, inCount)
            val b2 = decodingTable[data[inPos].code]
            inPos = skipWhitespaceString(inPos + 1, data, inCount)
            val b3 = decodingTable[data[inPos].code]
            inPos = skipWhitespaceString(inPos + 1, data, inCount)
            val b4 = decodingTable[data[inPos++].code]

            if ((b1.toInt() or b2.toInt() or b3.toInt() or b4.toInt()) < 0) {
                throw IOException("invalid characters encountered in base64 data")
            }

            bufBlock[outBufPos++] = ((b1.toInt() shl 2) or (b2.toInt() shr 4)).toByte()
            bufBlock[outBufPos++] = ((b2.toInt() shl 4) or (b3.toInt() shr 2)).toByte()
            bufBlock[outBufPos++] = ((b3.toInt() shl 6) or b4.toInt()).toByte()

            outLen += 3

            if (outBufPos == bufBlock.size) {
                out.write(bufBlock)
                outBufPos = 0
            }

            inPos = skipWhitespaceString(inPos, data, inCount)
        }

        if (outBufPos > 0) {
            out.write(bufBlock, 0, outBufPos)
        }

        val p1 = skipWhitespaceString(inPos, data, end)
        val p2 = skipWhitespaceString(p1 + 1, data, end)
        val p3 = skipWhitespaceString(p2 + 1, data, end)
        val p4 = skipWhitespaceString(p3 + 1, data, end)

        return outLen + decodeQuad(out, data[p1], data[p2], data[p3], data[p4])
    }

    fun decodeQuad(out: ByteArrayOutputStream, b1: Char, b2: Char, b3: Char, b4: Char): Int {

        val decodingTable = owner as ByteArray
        val d1: Byte
        val d2: Byte
        val d3: Byte
        val d4: Byte

        // An '=' in third place requires an '=' in fourth place. Two '=' give one byte, one gives
        // two, none gives three. The return value is the number of bytes written.
        if (b3 == '=') {
            if (b4 != '=') {
                throw IOException("invalid characters encountered at end of base64 data")
            }
            d1 = decodingTable[b1.code]
            d2 = decodingTable[b2.code]

            if ((d1.toInt() or d2.toInt()) < 0) {
                throw IOException("invalid characters encountered at end of base64 data")
            }

            out.write((d1.toInt() shl 2) or (d2.toInt() shr 4))

            return 1
        } else if (b4 == '=') {
            d1 = decodingTable[b1.code]
            d2 = decodingTable[b2.code]
            d3 = decodingTable[b3.code]

            if ((d1.toInt() or d2.toInt() or d3.toInt()) < 0) {
                throw IOException("invalid characters encountered at end of base64 data")
            }

            out.write((d1.toInt() shl 2) or (d2.toInt() shr 4))
            out.write((d2.toInt() shl 4) or (d3.toInt() shr 2))

            return 2
        } else {
            d1 = decodingTable[b1.code]
            d2 = decodingTable[b2.code]
            d3 = decodingTable[b3.code]
            d4 = decodingTable[b4.code]

            if ((d1.toInt() or d2.toInt() or d3.toInt() or d4.toInt()) < 0) {
                throw IOException("invalid characters encountered at end of base64 data")
            }

            out.write((d1.toInt() shl 2) or (d2.toInt() shr 4))
            out.write((d2.toInt() shl 4) or (d3.toInt() shr 2))
            out.write((d3.toInt() shl 6) or d4.toInt())

            return 3
        }
    }

    // Base64 encoding in blocks of 54 input bytes. The offset is not read; encoding starts at index 0.
    fun encodeToStream(data: ByteArray, offset: Int, length: Int, out: ByteArrayOutputStream): Int {
        if (length < 0) {
            return 0
        }
        // 54 input bytes encode to exactly 72 characters, so one chunk fills outBlock with no line
        // breaks.
        val outBlock = ByteArray(72)
        var remaining = length
        var inPos = 0
        while (remaining > 0) {
            val chunk = Math.min(54, remaining)
            val chunkEnd = inPos + chunk
            // limit keeps the inner loop to whole triples. One or two leftover bytes of the chunk
            // are padded with '=' below.
            val limit = chunkEnd - 2
            var outPos = 0
            var pos = inPos
            val encodingTable = sink as ByteArray
            while (pos < limit) {
                val a1 = data[pos].toInt()
                // a2 is masked, and a3 is masked where it is shifted right by 6, because their
                // sign-extended bits would otherwise land in the six bits kept. In the other uses
                // the and 0x3f already removes them.
                val a2 = data[pos + 1].toInt() and 0xff
                val a3 = data[pos + 2].toInt()
                pos += 3
                outBlock[outPos] = encodingTable[(a1 ushr 2) and 0x3f]
                outBlock[outPos + 1] = encodingTable[((a1 shl 4) or (a2 ushr 4)) and 0x3f]
                outBlock[outPos + 2] = encodingTable[((a2 shl 2) or ((a3 and 0xff) ushr 6)) and 0x3f]
                outBlock[outPos + 3] = encodingTable[a3 and 0x3f]
                outPos += 4
            }
            when (chunk - (pos - inPos)) {
                1 -> {
                    val a1 = data[pos].toInt() and 0xff
                    outBlock[outPos] = encodingTable[(a1 ushr 2) and 0x3f]
                    outBlock[outPos + 1] = encodingTable[(a1 shl 4) and 0x3f]
                    outBlock[outPos + 2] = '='.code.toByte()
                    outBlock[outPos + 3] = '='.code.toByte()
                    outPos += 4
                }
                2 -> {
                    val a1 = data[pos].toInt() and 0xff
                    val a2 = data[pos + 1].toInt() and 0xff
                    outBlock[outPos] = encodingTable[(a1 ushr 2) and 0x3f]
                    outBlock[outPos + 1] = encodingTable[((a1 shl 4) or (a2 ushr 4)) and 0x3f]
                    outBlock[outPos + 2] = encodingTable[(a2 shl 2) and 0x3f]
                    outBlock[outPos + 3] = '='.code.toByte()
                    outPos += 4
                }
            }
            out.write(outBlock, 0, outPos)
            remaining -= chunk
            inPos = chunkEnd
        }
        // The count includes padding: length 5 gives (5 + 2) / 3 * 4 = 8 characters. A negative
        // length returns 0 before any encoding.
        return (length + 2) / 3 * 4
    }

    override fun onMethodCall(
        call: Call2,
        result: Reply,
    ) {
        val data = call.arguments
        val arguments = if (data is Map<*, *>) data else throw IllegalArgumentException(
            "Map arguments expected",
        )
        val manager = owner as ShareManager


        // Only one reply is kept. If nothing was pending, the previous reply is told the share is
        // unavailable before it is replaced.
        if (manager.pending.compareAndSet(true, false)) {
            SharePlusPendingIntent.a = ""
            manager.pending.set(false)
            manager.result = result as Callback2
        } else {
            val previous = manager.result
            previous?.notAvailable("dev.fluttercommunity.plus/share/unavailable")
            SharePlusPendingIntent.a = ""
            manager.pending.set(false)
            manager.result = result as Callback2
        }

        try {

            // Methods other than "share" are answered with success right away.
            if (call.method == "share") {
                (sink as PdfPlugin).shareFiles(arguments)
            } else {
                (result as Callback2).success()
            }
        } catch (exception: Throwable) {

            // On failure pending becomes true and the stored reply is dropped, so the next call
            // does not notify this one again.
            manager.pending.set(true)
            manager.result = null

            (result as Callback2).error("Share failed", exception.message, exception)
        }
    }

    // Cancels and joins the previous job before launching a new one.
    suspend fun emitDelayed(arg: Long, block: DelayedCallback) {

        val job: CoroutineSource? = owner as CoroutineJob?
        if (job != null) {
            job.cancel(null)
            // join waits until the cancelled job has finished, so two emit blocks never run at
            // once.
            job.join()
        }

        owner = CoroutineLauncher.launch(
            sink as c_2,
            null, EmitBlock(arg, block, null), 3
        )
    }
    override fun isEmpty(): Boolean {

        val headNode = sink as AtomicReference<QueueNode>
        return (owner as AtomicReference<QueueNode>).get() === headNode.get()
    }

    override fun poll(): Any? {
        val currentTail = owner as AtomicReference<QueueNode>
        val tail = currentTail.get()
        val headNext = tail.get()

        if (headNext != null) {
            val value = headNext.item
            headNext.item = null
            // The consumed node becomes the new empty head. Its item is cleared first so the queue
            // no longer holds the value.
            currentTail.lazySet(headNext)

            tail.lazySet(null)

            return value
        } else if (tail !== (sink as AtomicReference<QueueNode>).get()) {
            var headNext2: QueueNode?
            do {
                headNext2 = tail.get()
            } while (headNext2 == null)

            val value = headNext2.item
            headNext2.item = null
            currentTail.lazySet(headNext2)

            tail.lazySet(null)

            return value
        }
        return null
    }

    override fun clear() {
        while (poll() != null && !isEmpty()) {
        }
    }

    override fun offer(element: Any?): Boolean {
        // Null is rejected because poll returns null to mean empty.
        if (element == null) {
            throw NullPointerException("Null is not a valid element")
        }
        val node = QueueNode()
        node.item = element
        // getAndSet gives each concurrent producer a distinct previous node. Until the link on the
        // next line is written, that node has no successor, which is why poll may spin.
        val prevHead: QueueNode =
            (sink as AtomicReference<Any?>).getAndSet(node) as QueueNode
        prevHead.lazySet(node)
        return true
    }

    // Multiplies the 16-byte block by the hash subkey using the precomputed tables, in place.
    fun multiplyHashBlock(y: ByteArray) {
        val temp = owner as Array<LongArray>
        // Processing runs from byte 15 down to byte 0, so byte 0 is the last one added and gets no
        // shift after it.
        val first = temp[y[15].toInt() and 0xFF]
        var z0 = first[0]
        var z1 = first[1]

        for (i in 14 downTo 0) {
            val vIdx = y[i].toInt() and 0xFF

            // Each round shifts the 128-bit accumulator right by 8 bits. The byte pushed out of z1
            // is folded back into z0 by xoring shifted copies of it before the next table row is
            // added.
            val reduce = z1 shl 56
            z1 = z1 ushr 8 or (z0 shl 56)
            z0 = z0 ushr 8

            z0 = z0 xor (reduce xor (reduce ushr 1) xor (reduce ushr 2) xor (reduce ushr 7))
            z1 = z1 xor temp[vIdx][1]
            z0 = z0 xor temp[vIdx][0]
        }

        ByteUtils.longToBigEndian(0, z0, y)
        ByteUtils.longToBigEndian(8, z1, y)
    }

    // Builds the 256-entry multiplication tables for the given 16-byte hash subkey.
    fun initHashSubkey(H: ByteArray) {
        val v0 = owner as Array<LongArray>?
        if (v0 == null) {
            owner = java.lang.reflect.Array.newInstance(
                Long::class.java,
                256, 2
            ) as Array<LongArray>
        } else {
            // nothing to do when the subkey is unchanged
            val current = sink as ByteArray
            var diff = 0
            for (i in 0..15) {
                diff = diff or (current[i].toInt() xor H[i].toInt())
            }
            // diff is zero only when all 16 bytes match. For diff 0, (0 or 0) - 1 is -1 and shr 31
            // keeps -1, so the method returns. Any nonzero diff, even a negative one, is at least
            // 1 after the ushr and the or, so the subtraction is non-negative and shr 31 gives 0.
            // No branch depends on which byte differs.
            if (((((diff ushr 1) or (diff and 1)) - 1) shr 31).toByte().toInt() != 0) {
                return
            }
        }

        // The subkey is copied so that later changes to the caller's array cannot affect the
        // unchanged-key check.
        sink = ByteArray(16)
        for (i in 0..15) {
            (sink as ByteArray)[i] = H[i]
        }

        val subkey = sink as ByteArray
        val row = (owner as Array<LongArray>)[1]
        var pos = 0
        for (i in 0..1) {
            row[i] = ByteUtils.bigEndianToLong(pos, subkey)
            pos += 8
        }

        val v1 = (owner as Array<LongArray>)[1]
        val x0 = v1[0]
        val x1 = v1[1]
        val reduce = x1 shl 57
        // Row 1 starts as the subkey read as two big-endian longs and is then shifted right 7 bits
        // across both words. The 7 bits shifted out of x1 are folded back into v1[0] through
        // reduce.
        v1[0] = (reduce ushr 7) xor ((x0 ushr 7) xor reduce xor (reduce ushr 1) xor (reduce ushr 2))
        v1[1] = (x0 shl 57) or (x1 ushr 7)

        var j = 2
        while (j < 256) {
            val tables = owner as Array<LongArray>
            val half = tables[j shr 1]
            val even = tables[j]
            val h0 = half[0]
            val h1 = half[1]
            val mask = h0 shr 63
            // mask is -1 when the top bit of h0 is set and 0 otherwise, so the constant is xored
            // in only in that case and no branch depends on key bits. Row j is row j shr 1 shifted
            // left one bit across both longs.
            val e0 = ((h0 xor (0xe100000000000000UL.toLong() and mask)) shl 1) or (h1 ushr 63)
            even[0] = e0
            // -mask is 1 or 0, so it fills the low bit that shl 1 left empty exactly when the top
            // bit of h0 was set.
            val e1 = (h1 shl 1) or -mask
            even[1] = e1
            val base = tables[1]
            // Each odd row is the even row xor row 1, so row i holds the product of i with row 1.
            // Row 0 stays all zeros from newInstance.
            val odd = tables[j + 1]
            odd[0] = e0 xor base[0]
            odd[1] = base[1] xor e1
            j += 2
        }
    }

    /** Kind 27: queues the job on the channel whose consumer, launched on the scope, runs the jobs in order. */
    @Suppress("UNCHECKED_CAST")
    fun submit(job: suspend () -> Unit) {
        (sink as SendChannel<suspend () -> Unit>).trySend(job)
    }

    /** Kind 27: runs the event after the ones dispatched before it. */
    fun dispatch(event: Any?) {
        submit { (event as Runnable).run() }
    }

    fun launchWith(block: Function1<Any?, Any?>) {
        CoroutineLauncher.launch(
            owner as c_2, null,
            LaunchBlock(
                this,
                block,
                null
            ),
            3
        )

    }


    fun dispatchTask(request: ShareRequest) {

        val url = request.code
        val service = sink as ServiceAdapter
        val method = owner as TaskExecutor
        // Code 0 goes to ShareCallbackHelper with the request target; any other code is passed to
        // ShareTask.
        if (url == 0) {
            method.execute(
                ShareCallbackHelper(
                    service, request.target, 1
                )
            )
            return
        }
        method.execute(ShareTask(service, url))
    }

    companion object {
        @JvmStatic
        fun isWhitespace(ch: Char): Boolean {
            return ch == '\n' || ch == '\r' || ch == '\t' || ch == ' '
        }

        @JvmStatic
        fun skipWhitespaceString(start: Int, data: String, length: Int): Int {
            var i = start
            while (i < length && isWhitespace(data[i])) {
                i++
            }
            return i
        }

        @JvmStatic
        fun skipWhitespaceBytes(data: ByteArray, start: Int, length: Int): Int {
            var i = start
            while (i < length && isWhitespace(data[i].toInt().toChar())) {
                i++
            }
            return i
        }
    }
}
