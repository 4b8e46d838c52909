/*
 * Wraps one delegate object, target, and interprets it according to the integer kind fixed by the
 * chosen constructor; most methods cast target to the one type they need and forward to it, so a
 * method that doesn't match the constructor used fails at that cast. The Skein MAC methods share a
 * G_2 engine and need init before update or doFinal. The write helpers share an OutputStream and
 * emit tag, length and content bytes whose sizes byteCount, tagSize and fieldSize predict. h and i
 * share a 256-entry table that i must build before h runs. The latch callbacks share a
 * CountDownLatch; the error and success callbacks end by handing a Result2 to an s_2 callback;
 * parseConfig uses a TrustedSignatures parser and kind 29 keeps custom variables in a map.
 */
package app.bridge

import io.reactivex.rxjava3.internal.operators.observable.ObserverResourceWrapper
import io.reactivex.rxjava3.internal.operators.observable.ObservableTake
import F0.C_2
import H3.s_2
import L6.P_2
import L6.b0_2
import S5.a0_2
import S5.o0_2
import V3.D_2
import V3.E_2
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.mirovel.mobile.sdk.android.handlers.error.A_2
import com.mirovel.mobile.sdk.android.handlers.error.I_2
import com.mirovel.mobile.sdk.android.handlers.error.z_2
import com.mirovel.mobile.sdk.android.internal.u37bu1c3
import com.mirovel.mobile.sdk.android.internal.ReflectionCache
import messaging.x_2
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.text.ParseException
import java.util.Arrays
import java.util.Hashtable
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import security.TrustedSignatures
import io.reactivex.rxjava3.core.Observer
import callback.ErrorOnlyCallbackE
import w6.t_2
import w6.u_2
import z6.G_2

class ServiceAdapter : r4.d_2, io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any>, org.bouncycastle.crypto.Mac, u_2, callback.ErrorOnlyCallbackB, t3.m_2, ErrorOnlyCallbackE, J6.a_2, L2.f_2, L2.e_2,
        L2.c_2, t_2, N.g_2, D_2, f4.e_2 {
    /**
     * Set once by every constructor and consulted only by accept, onSuccess and toString; all
     * other methods rely on target alone. Constructors fix it to 10 for the Skein MAC, 2 for the
     * key-array form, 19 for the parser and 20 for the callback form.
     */
    @JvmField
    val kind: Int

    /**
     * The single delegate whose type depends on the constructor; it stays null after the (kind,
     * flag) constructor until something assigns it, and i replaces it with its own table when it
     * is null.
     */
    @JvmField
    var target: Any? = null

    /**
     * Kind 10: the engine built here is the one used by getAlgorithmName, getMacSize, init,
     * update, doFinal and reset.
     */
    constructor(stateSize: Int, macSize: Int) {
        this.kind = 10
        this.target = G_2(stateSize, macSize)
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Validation runs in a fixed order: null params, then any null array, then the array count,
     * then each array's length, so the first failing check decides which exception is thrown.
     */
    constructor(params: B7.n_2?, publicKey: Array<ByteArray?>) {
        this.kind = 2
        if (params == null) {
            throw NullPointerException("params == null")
        }
        for (key in publicKey) {
            if (key == null) {
                throw NullPointerException("publicKey byte array == null")
            }
        }
        // The number of arrays must equal params.c and each array must be params.a bytes long;
        // with c = 3 and a = 32, three 32-byte arrays pass, while a 31-byte one fails with "wrong
        // publicKey format".
        if (publicKey.size != params.c) {
            throw IllegalArgumentException("wrong publicKey size")
        }
        for (key in publicKey) {
            if (key!!.size != params.a) {
                throw IllegalArgumentException("wrong publicKey format")
            }
        }
        this.target = v2.a_2.h(publicKey)
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 29 gets the custom-variable map used by setCustomVariable and toString; every other
     * kind gets a latch with count one, released by whichever of a, b or j runs first.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            29 -> this.target = ConcurrentHashMap<Any, Any>()
            else -> this.target = CountDownLatch(1)
        }
    }

    /**
     * Kind 20 keeps only the callback; the source argument is not stored.
     */
    constructor(source: p2.i_2, callback: C_2) {
        this.kind = 20
        this.target = callback
    }

    /**
     * Kind 19 keeps the parser that parseConfig casts target to; the loader argument is not
     * stored.
     */
    constructor(parser: TrustedSignatures, source: modules.ModuleLoader) {
        this.kind = 19
        this.target = parser
    }

    companion object {
        // Number of octets needed to encode the given length.
        @JvmStatic
        fun byteCount(length: Int): Int {
            var value = length
            // Values below 128 fit the short form in one octet, and negative values also take this
            // branch. Otherwise one leading octet is counted plus one per significant byte: 300
            // shifts to 1 and then 0, giving 3, which matches the three bytes writeVarint emits
            // for 300.
            if (value < 128) {
                return 1
            }
            var count = 2
            while (true) {
                value = value ushr 8
                if (value == 0) {
                    return count
                }
                count++
            }
        }

        @JvmStatic
        fun fieldSize(length: Int, withTag: Boolean): Int {
            // Total encoded size of a field, counting length octets, an optional one-octet tag and
            // the content; for a 300-byte content with a tag this is 3 + 1 + 300 = 304.
            return byteCount(length) + (if (withTag) 1 else 0) + length
        }

        // Number of octets needed to encode the given tag number.
        @JvmStatic
        fun tagSize(tag: Int): Int {
            var value = tag
            // Tag numbers below 31 fit in the identifier octet. Larger ones count the leading
            // octet plus one per 7-bit group: 200 shifts to 1 and then 0, giving 3, matching the
            // three bytes writeLengthPrefix writes for 200.
            if (value < 31) {
                return 1
            }
            var count = 2
            while (true) {
                value = value ushr 7
                if (value == 0) {
                    return count
                }
                count++
            }
        }

        // Lets toString() hand back null, which its non-null Kotlin return type cannot express.
        @Suppress("UNCHECKED_CAST")
        private fun <T> unchecked(value: Any?): T = value as T
    }

    /**
     * Writes the tag as a single byte, so only its low 8 bits reach the stream.
     */
    fun writeOptionalTag(tag: Int, write: Boolean) {
        if (write) {
            writeByte(tag)
        }
    }

    /**
     * Hands this adapter to the item as its writer with the flag true; writeItems does the same
     * for each array element in order.
     */
    fun writeItem(item: S5.t_2) {
        item.k(this, true)
    }

    fun writeItems(items: Array<S5.t_2>) {
        for (item in items) {
            item.k(this, true)
        }
    }

    /**
     * a, b and j all just release the latch, so a waiter resumes on success, completion or error
     * alike.
     */
    override fun a(value: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Kind 5 hands the value to the Observer as an error. Every other kind treats it as a disposable for
     * the ObserverResourceWrapper observer.
     */
    override fun accept(value: Any) {
        when (this.kind) {
            5 -> {
                val error = value as Throwable
                (this.target as Observer<*>).onError(error)
                return
            }
            else -> {
                val disposable = value as io.reactivex.rxjava3.disposables.Disposable
                val observer = this.target as ObserverResourceWrapper<*>
                io.reactivex.rxjava3.internal.disposables.DisposableHelper.set(observer, disposable)
                return
            }
        }
    }

    /**
     * Passes the current value and the emitter to the wrapped BiConsumer and returns the same
     * value, so the next call receives an unchanged state.
     */
    override fun apply(value: Any, other: Any): Any {
        val item = other as io.reactivex.rxjava3.core.Emitter<*>
        (target as io.reactivex.rxjava3.functions.BiConsumer<Any?, Any?>).accept(value, item)
        return value
    }

    override fun b() {
        (target as CountDownLatch).countDown()
    }

    override fun c(buffer: ByteBuffer, reply: X3.g_2) {
        x_2.c(buffer)
        target as X3.b_2
    }

    /**
     * Wraps the function in Q.c_2 with a null second argument and forwards it, with the
     * continuation, to the N.G_2 target; its result, which may be a suspension marker, is returned
     * unchanged.
     */
    override fun d(function: Function2<*, *, *>, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        val transform = Q.c_2(function, null)
        return (target as N.G_2).d(transform, continuation)
    }

    override fun doFinal(out: ByteArray, outOffset: Int): Int {
        return (target as G_2).d(out, 0)
    }

    /**
     * Generates a Diffie-Hellman key pair from the generator's parameters and SecureRandom; both
     * halves share the same params object.
     */
    override fun e(): org.bouncycastle.crypto.AsymmetricCipherKeyPair {
        val classConstant: BigInteger = E6.d_2.a
        val generator = target as L6.d_2
        val params = generator.x
        val privateValue = E6.d_2.a(params, generator.s as SecureRandom)
        val modulus = params.d
        // The public value is params.c raised to the private value modulo params.d, the usual g^x
        // mod p computation.
        val publicValue = params.c.modPow(privateValue, modulus)
        return org.bouncycastle.crypto.AsymmetricCipherKeyPair(org.bouncycastle.crypto.params.DHPublicKeyParameters(publicValue, params), org.bouncycastle.crypto.params.DHPrivateKeyParameters(privateValue, params))
    }

    /**
     * Hides the view by setting its alpha to zero, tells any attached renderer to let go of
     * surface.d, then clears the reference so later g calls do nothing.
     */
    override fun f() {
        val surface = target as E_2
        surface.a.setAlpha(0.0f)
        val renderer = surface.b
        if (renderer != null) {
            renderer.g(surface.d)
        }
        surface.b = null
    }

    /**
     * Re-notifies the attached renderer, if any, with surface.d without changing the stored
     * renderer.
     */
    override fun g() {
        val surface = target as E_2
        val renderer = surface.b
        if (renderer != null) {
            renderer.a(surface.d)
        }
    }

    override fun getAlgorithmName(): String {
        val engine = target as G_2
        // Both sizes are multiplied by 8, so an engine with c.c = 64 and d = 32 reports
        // "Skein-MAC-512-256".
        return "Skein-MAC-" + engine.c.c * 8 + "-" + engine.d * 8
    }

    override fun getData(): Flow<*> {
        return (target as N.G_2).s
    }

    /**
     * Returns the same engine.d that getAlgorithmName multiplies by 8.
     */
    override fun getMacSize(): Int {
        return (target as G_2).d
    }

    // Table-driven multiplication of the 128-bit block, one byte at a time.
    override fun h(block: LongArray) {
        // Processes the block's 16 bytes from most significant (byte 15, the top byte of block[1])
        // down to byte 0 in Horner order, multiplying the accumulator by x^8 before adding each
        // byte's table entry. The table must already be built by i, otherwise the cast of target
        // fails.
        val result = LongArray(2)
        val first = (target as Array<LongArray>)[(block[1] ushr 56).toInt() and 0xff]
        result[0] = first[0]
        result[1] = first[1]
        for (index in 14 downTo 0) {
            val low = result[0]
            val high = result[1]
            val carry = high ushr 56
            // Shifts the 128-bit accumulator left by 8 bits and folds the byte pushed out of the
            // top back into the low word as carry·(1 + x + x^2 + x^7), reducing modulo x^128 + x^7
            // + x^2 + x + 1.
            val shiftedLow = (carry shl 7) xor ((low shl 8) xor carry xor (carry shl 1) xor (carry shl 2))
            result[0] = shiftedLow
            val shiftedHigh = (low ushr 56) or (high shl 8)
            result[1] = shiftedHigh
            // Byte index n lives in word n/8 at bit offset (n mod 8)·8; for n = 14 that is
            // block[1] shifted right by 48, and for n = 7 it is block[0] shifted right by 56.
            val entry = (target as Array<LongArray>)[(block[index ushr 3] ushr ((index and 7) shl 3)).toInt() and 0xff]
            result[0] = entry[0] xor shiftedLow
            result[1] = shiftedHigh xor entry[1]
        }
        // The product overwrites the input block in place.
        block[0] = result[0]
        block[1] = result[1]
    }

    // Builds the 256-entry table of multiples of the given value, unless it is already built for it.
    override fun i(value: LongArray) {
        val tables = target as Array<LongArray>?
        var index = 2
        // The first call creates a zero-filled long[256][2] table; entry 0 stays zero, as the
        // product of zero.
        if (tables == null) {
            val dimensions = IntArray(2)
            dimensions[1] = 2
            dimensions[0] = 256
            target = java.lang.reflect.Array.newInstance(Long::class.javaPrimitiveType, *dimensions) as Array<LongArray>
        } else {
            val current = tables[1]
            // Rebuilding is skipped when entry 1 already equals the new value, checked by OR-ing
            // the XOR of both words against zero.
            if (((value[0] xor current[0]) or (value[1] xor current[1])) == 0L) {
                return
            }
        }
        val base = (target as Array<LongArray>)[1]
        base[0] = value[0]
        base[1] = value[1]
        // Each even entry doubles entry index/2 and each odd entry adds entry 1 to the even one
        // before it, so entry k ends up as k times the value: entry 2 = double(1), entry 3 = entry
        // 2 xor entry 1, entry 4 = double(2). Index/2 is always below the index, so it is already
        // filled.
        while (index < 256) {
            val table = target as Array<LongArray>
            val half = table[index shr 1]
            val doubled = table[index]
            val low = half[0]
            val high = half[1]
            // Doubling shifts the 128 bits left by one; the arithmetic shift of the top bit yields
            // all ones or zero, so 0x87 is XORed in only when a bit falls off the top.
            val doubledLow = ((high shr 63) and 0x87L) xor (low shl 1)
            doubled[0] = doubledLow
            val doubledHigh = (low ushr 63) or (high shl 1)
            doubled[1] = doubledHigh
            val one = table[1]
            val sum = table[index + 1]
            sum[0] = one[0] xor doubledLow
            sum[1] = doubledHigh xor one[1]
            index += 2
        }
    }

    override fun init(params: org.bouncycastle.crypto.CipherParameters) {
        // Accepts either a b0_2 directly or a P_2, whose key is wrapped into a new b0_2 under key
        // id 0; anything else is rejected. Either way the engine is initialised only if a byte
        // array is present under id 0.
        val isKeyParameters = params is b0_2
        val keyId: Int = 0
        val keyParameters: b0_2
        if (isKeyParameters) {
            keyParameters = params as b0_2
        } else {
            if (params !is P_2) {
                throw IllegalArgumentException("Invalid parameter passed to Skein MAC init - " + params)
            }
            val hashtable = Hashtable<Any?, Any?>()
            val key = params.c
            if (key == null) {
                throw IllegalArgumentException("Parameter value must not be null.")
            }
            hashtable.put(keyId, key)
            keyParameters = b0_2()
            keyParameters.c = hashtable
        }
        if (keyParameters.c.get(keyId) as ByteArray? == null) {
            throw IllegalArgumentException("Skein MAC requires a key parameter.")
        }
        (target as G_2).e(keyParameters)
    }

    override fun j(error: Exception) {
        (target as CountDownLatch).countDown()
    }

    @Throws(IOException::class)
    override fun k(stream: ByteArrayInputStream): org.bouncycastle.crypto.params.AsymmetricKeyParameter {
        val params = target as L6.h_2
        // Reads as many bytes as the modulus params.d needs: a 2048-bit or a 2047-bit modulus both
        // give 256. The bytes are taken as an unsigned big-endian number, so a leading bit of one
        // never makes the key negative.
        val length = (params.d.bitLength() + 7) / 8
        val bytes = ByteArray(length)
        B2.f_2.J(stream, bytes, 0, length)
        return org.bouncycastle.crypto.params.DHPublicKeyParameters(BigInteger(1, bytes), params)
    }

    /**
     * Detaches the previous renderer from surface.d before storing the new one; the new renderer
     * is only stored, not notified.
     */
    override fun l(renderer: io.flutter.embedding.engine.renderer.i_2?) {
        val surface = target as E_2
        val previous = surface.b
        if (previous != null) {
            previous.g(surface.d)
        }
        surface.b = renderer
    }

    @Throws(ParseException::class, JSONException::class)
    fun parseConfig(current: configv3.ServerConfigV3, json: String): configv3.ServerConfigV3? {
        // The text must parse to a JSON object that contains dynamicConfig, otherwise the cast or
        // getJSONObject throws.
        val root = JSONTokener(json).nextValue() as JSONObject
        val dynamicConfig = root.getJSONObject("dynamicConfig")
        if (!dynamicConfig.has("bp3Config")) {
            logging.AgentLog.debug("dtxCommunication", "config v3 parsing: BPv3 config missing")
            return null
        }
        // A fresh configuration is built only when all three sections are present and the revision
        // is strictly newer than current.timestamp. An equal or older revision keeps a copy of current.
        val complete = root.has("revision") && root.has("appConfig") && root.has("environmentConfig")
        val revision: Long? = N0.h_2.b(root, "revision")
        val parser = target as TrustedSignatures
        val builder: p1.m_2
        // With current.timestamp = 5, a complete document with revision 7 is rebuilt from scratch,
        // while revision 5 or a missing revision falls back to current.a(true). On the rebuild
        // path each section must itself contain bp3Config, or getJSONObject throws JSONException.
        if (complete && revision != null && revision > current.timestamp) {
            builder = p1.m_2()
            builder.o = revision
            val settings = p1.l_2.a()
            // Environment settings are applied before app settings into the same settings object,
            // and the settings are attached to the builder only after both have run.
            parser.g(builder, settings, root.getJSONObject("environmentConfig").getJSONObject("bp3Config"))
            parser.e(builder, settings, root.getJSONObject("appConfig").getJSONObject("bp3Config"))
            builder.j = p1.l_2(settings)
        } else {
            builder = current.a(true)
        }
        // The dynamic section is applied last on both paths, on top of either the rebuilt or the
        // copied configuration.
        parser.f(builder, dynamicConfig.getJSONObject("bp3Config"))
        return configv3.ServerConfigV3(builder)
    }

    /**
     * Both writer factories wrap the same target stream and pass it the value 24; they differ only
     * in the writer class created.
     */
    fun createWriter(): a0_2 {
        return a0_2(target as OutputStream, 24)
    }

    fun createCodedWriter(): o0_2 {
        return o0_2(target as OutputStream, 24)
    }

    /**
     * onComplete and onSubscribe forward straight to the wrapped observer.
     */
    override fun onComplete() {
        (target as r4.d_2).onComplete()
    }

    override fun onError(enrollError: com.mirovel.mobile.sdk.android.handlers.error.y_2) {
        // Refreshes the SDK's reflected timestamp record before the error is reported.
        var recordField = ReflectionCache.lookup(1481594967)
        // The field is looked up in the cache by a fixed id and resolved from computed arguments
        // only on a miss; the same id is used for all four lookups in this method.
        if (recordField == null) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val offset = 526 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val count = 95 - AndroidCharacter.getMirror('0').code
            val seedChar = (android.os.Process.getGidForName("") + 21847).toChar()
            val zero: Byte = 0
            val nameHolder = arrayOfNulls<Any>(1)
            com.mirovel.mobile.sdk.android.handlers.error.y_2.a(zero, zero, zero, nameHolder)
            recordField = ReflectionCache.resolve(offset, count, seedChar, 1964772826, false, nameHolder[0] as String, null)
        }
        // The record is a two-slot array: an IntArray in slot 0 and a LongArray holding a time in
        // slot 1; a null field value skips straight to the provider path below.
        val current = (recordField as Field).get(null) as Array<Any?>?
        val intType = Int::class.javaPrimitiveType
        var record: Array<Any?>? = null
        var timestamp = 0L
        if (current != null) {
            val storedTime = (current[1] as LongArray)[0]
            timestamp = (u37bu1c3.Ι[0] as Method).invoke(null) as Long
            // A fresh record is built only when the stored time is later than the clock value
            // returned by the reflected method; an equal or earlier time leaves record null.
            if (storedTime > timestamp) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (current[1] as LongArray)[0]
                val memory = Runtime.getRuntime().totalMemory().toInt()
                val mixed = j5.i_2.y(
                    (memory or 0xee0d97b7.toInt()).inv() or 0x1f02040, 116,
                    (0xffdb253 or memory) * 116 + ((memory.inv() or 0x1ffffa5b).inv() * -116 - 1054602145),
                    -1327359814
                )
                // The mixed value goes through a 32-bit xorshift step with shifts 13, 17 and 5
                // before it fills slot 0.
                val shifted = mixed xor (mixed shl 13)
                val shifted2 = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = shifted2 xor (shifted2 shl 5)
                record = fresh
            }
        }
        // Without a fresh record, a reflected static method is called with the int seed and its
        // returned array becomes the record; its own slot-1 time replaces the clock value read
        // above.
        if (record == null) {
            record = try {
                val args = arrayOf<Any?>(-1327359814)
                val table = com.mirovel.mobile.sdk.android.handlers.error.y_2.s
                val first = table[31].toShort()
                val flag = (first.toInt() or 0x2b).toByte()
                val classHolder = arrayOfNulls<Any>(1)
                com.mirovel.mobile.sdk.android.handlers.error.y_2.b(first, flag, flag, classHolder)
                val provider = Class.forName(classHolder[0] as String)
                val second = table[31].toByte()
                val methodHolder = arrayOfNulls<Any>(1)
                com.mirovel.mobile.sdk.android.handlers.error.y_2.b(176.toShort(), second, second, methodHolder)
                provider.getMethod(methodHolder[0] as String, intType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                // Reflective invocation wraps failures, so a cause, when present, is rethrown in
                // place of the wrapper.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            timestamp = (record[1] as LongArray)[0]
        }
        // The stored time becomes the base time plus a fixed offset: on the fresh path the clock
        // value, overwriting the copied time, and on the provider path the provider's time.
        val updated = timestamp + 4961L
        (record[1] as LongArray)[0] = updated
        var storeField = ReflectionCache.lookup(1481594967)
        if (storeField == null) {
            val offset = (ViewConfiguration.getEdgeSlop() shr 16) + 525
            val count = 47 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val seedChar = (21845 - MotionEvent.axisFromString("")).toChar()
            val zero: Byte = 0
            val nameHolder = arrayOfNulls<Any>(1)
            com.mirovel.mobile.sdk.android.handlers.error.y_2.a(zero, zero, zero, nameHolder)
            storeField = ReflectionCache.resolve(offset, count, seedChar, 1964772826, false, nameHolder[0] as String, null)
        }
        (storeField as Field).set(null, record)
        // The same read, refresh-or-fetch and store sequence is then repeated for a second record
        // tied to the error type, with its own seed and offset, before the error is reported.
        val errorType = enrollError.c
        var typeField = ReflectionCache.lookup(1481594967)
        if (typeField == null) {
            val complexToFloat = TypedValue.complexToFloat(0)
            val offset = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 525
            val count = 46 - ExpandableListView.getPackedPositionChild(0L)
            val seedChar = (TextUtils.indexOf("", '0', 0) + 21847).toChar()
            val minusOne: Byte = -1
            val zero = (minusOne + 1).toByte()
            val nameHolder = arrayOfNulls<Any>(1)
            com.mirovel.mobile.sdk.android.handlers.error.x_2.a(minusOne, zero, zero, nameHolder)
            typeField = ReflectionCache.resolve(offset, count, seedChar, 1964772826, false, nameHolder[0] as String, null)
        }
        val typeCurrent = (typeField as Field).get(null) as Array<Any?>?
        var typeTimestamp = 0L
        var typeRecord: Array<Any?>? = null
        if (typeCurrent != null) {
            val storedTime = (typeCurrent[1] as LongArray)[0]
            typeTimestamp = (u37bu1c3.Ι[0] as Method).invoke(null) as Long
            if (storedTime > typeTimestamp) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (typeCurrent[1] as LongArray)[0]
                val cpuTime = android.os.Process.getElapsedCpuTime().toInt()
                val invertedCpuTime = cpuTime.inv()
                val mixed = j5.i_2.y(
                    (cpuTime or 0xe56631ca.toInt()).inv() or ((invertedCpuTime or 0xdbffdf3f.toInt()).inv() or 0x2100624), 717,
                    ((invertedCpuTime or 0xe56631ca.toInt()).inv() or 0x2100624 or (0xdbffdf3f.toInt() or cpuTime).inv()) * 717 + 99394454,
                    -375114538
                )
                val shifted = mixed xor (mixed shl 13)
                val shifted2 = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = shifted2 xor (shifted2 shl 5)
                typeRecord = fresh
            }
        }
        if (typeRecord == null) {
            typeRecord = try {
                val args = arrayOf<Any?>(-375114538)
                val flag = com.mirovel.mobile.sdk.android.handlers.error.x_2.B1[31].toByte()
                val classHolder = arrayOfNulls<Any>(1)
                com.mirovel.mobile.sdk.android.handlers.error.x_2.b(84.toByte(), flag, flag.toShort(), classHolder)
                val provider = Class.forName(classHolder[0] as String)
                val second: Byte = 41
                val methodHolder = arrayOfNulls<Any>(1)
                com.mirovel.mobile.sdk.android.handlers.error.x_2.b(second, (2 + second).toByte(), 176.toShort(), methodHolder)
                provider.getMethod(methodHolder[0] as String, intType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            typeTimestamp = (typeRecord[1] as LongArray)[0]
        }
        val typeUpdated = typeTimestamp + 4932L
        (typeRecord[1] as LongArray)[0] = typeUpdated
        var typeStoreField = ReflectionCache.lookup(1481594967)
        if (typeStoreField == null) {
            val offset = 525 - Drawable.resolveOpacity(0, 0)
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val count = 47 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
            val seedChar = (21846 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
            val minusOne: Byte = -1
            val zero = (minusOne + 1).toByte()
            val nameHolder = arrayOfNulls<Any>(1)
            com.mirovel.mobile.sdk.android.handlers.error.x_2.a(minusOne, zero, zero, nameHolder)
            typeStoreField = ReflectionCache.resolve(offset, count, seedChar, 1964772826, false, nameHolder[0] as String, null)
        }
        (typeStoreField as Field).set(null, typeRecord)
        // The error body combines the error type's code with the exception's message; a_2.y wraps
        // the built body and the Result2 carrying it goes to the callback.
        val message = enrollError.message
        val code = errorType.c
        val failure = android.support.v4.media.session.a_2.y(app.errors.ErrorBody(code, message).build())
        val result = results.Result2(failure)
        (this.target as s_2).invoke(result)
    }

    override fun onSubscribe(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        (target as r4.d_2).onSubscribe(disposable)
    }

    /**
     * Every kind, 12, 13 or any other, delivers the same Result2 wrapping V4.t_2.a to the
     * callback.
     */
    override fun onSuccess() {
        when (kind) {
            12 -> {
                val unit = V4.t_2.a
                val result = results.Result2(unit)
                (this.target as s_2).invoke(result)
                return
            }
            13 -> {
                val unit = V4.t_2.a
                val result = results.Result2(unit)
                (this.target as s_2).invoke(result)
                return
            }
            else -> {
                val unit = V4.t_2.a
                val result = results.Result2(unit)
                (this.target as s_2).invoke(result)
                return
            }
        }
    }

    /**
     * Copies the engine's saved state x over its chaining state s, then calls i(48) on the engine,
     * so a new MAC can start without another init; only chain.size entries are copied.
     */
    override fun reset() {
        val engine = target as G_2
        val initialState = engine.x
        val chain = engine.s
        System.arraycopy(initialState, 0, chain, 0, chain.size)
        engine.i(48)
    }

    @Suppress("UNCHECKED_CAST")
    fun setCustomVariable(index: Int, name: String?, value: String?) {
        var key = name
        var text = value
        // A variable is stored only for a positive index and a non-null value; when that holds,
        // name must also be non-null or the !! throws.
        if (index > 0 && text != null) {
            // Names and values longer than 200 characters are logged and cut to their first 200; a
            // 250-character name keeps characters 0 to 199.
            if (key!!.length > 200) {
                a8.a_2.a("PIWIK:CustomVariables")
                Y0.b_2.z(key)
                key = key.substring(0, 200)
            }
            if (text.length > 200) {
                a8.a_2.a("PIWIK:CustomVariables")
                Y0.b_2.z(text)
                text = text.substring(0, 200)
            }
            // The decimal index is the map key, so setting index 3 twice keeps only the later
            // pair.
            val indexKey: String? = Integer.toString(index)
            val pair = JSONArray(Arrays.asList(key, text))
            if (pair.length() == 2 && indexKey != null) {
                (target as ConcurrentHashMap<String, JSONArray>).put(indexKey, pair)
                return
            }
            a8.a_2.a("PIWIK:CustomVariables")
            Y0.b_2.z()
            return
        }
        // A non-positive index or a null value only logs and stores nothing.
        a8.a_2.a("PIWIK:CustomVariables")
        Y0.b_2.z()
    }

    fun writeByte(value: Int) {
        (target as OutputStream).write(value)
    }

    // Returns null when no custom variables are set.
    override fun toString(): String {
        // For kind 29 the map becomes a JSON object such as {"3":["name","value"]}; other kinds
        // use the default Object text.
        when (kind) {
            29 -> {
                val json = JSONObject(target as ConcurrentHashMap<*, *>)
                return if (json.length() > 0) json.toString() else unchecked(null)
            }
            else -> return super.toString()
        }
    }

    fun writeBytes(bytes: ByteArray, offset: Int, length: Int) {
        (target as OutputStream).write(bytes, offset, length)
    }

    /**
     * The byte goes through the engine's one-byte buffer so both update forms share the same UBI
     * call with the chaining state s; an engine without Z, that is before init, is rejected.
     */
    override fun update(value: Byte) {
        val engine = target as G_2
        val single = engine.x1
        single[0] = value
        val ubi = engine.Z
        if (ubi == null) {
            throw IllegalArgumentException("Skein engine is not initialised.")
        }
        ubi.f(single, 0, 1, engine.s)
    }

    /**
     * Values below 128 take the one-byte short form. Larger ones are written as a count byte with
     * the top bit set, then the value's significant bytes, big-endian.
     */
    fun writeVarint(length: Int) {
        var value = length
        if (value < 128) {
            writeByte(value)
            return
        }
        // Five bytes leave room for the count byte plus up to four value bytes of an Int.
        val bytes = ByteArray(5)
        var pos = 5
        while (true) {
            // Fills bytes from the end: for 300, 0x2C lands at index 4 and 0x01 at index 3,
            // stopping when the remaining value is zero.
            pos--
            bytes[pos] = value.toByte()
            val rest = value ushr 8
            if (rest == 0) {
                break
            } else {
                value = rest
            }
        }
        val start = pos - 1
        // The count byte records how many value bytes follow, 5 - pos, with the top bit set: for
        // 300 this is 0x82, and indices 2 to 4 give the three bytes 0x82 0x01 0x2C.
        bytes[start] = ((5 - pos) or 128).toByte()
        writeBytes(bytes, start, 6 - pos)
    }

    /**
     * Each element is first converted through b() and the result is written with this adapter and
     * the flag true.
     */
    fun writeEach(elements: Array<S5.g_2>) {
        for (element in elements) {
            element.b().k(this, true)
        }
    }

    /**
     * Writes an optional one-byte tag, then the length of the array in the writeVarint form, then
     * all its bytes.
     */
    fun writeBytesField(tag: Int, withTag: Boolean, bytes: ByteArray) {
        writeOptionalTag(tag, withTag)
        writeVarint(bytes.size)
        writeBytes(bytes, 0, bytes.size)
    }

    fun writeMessage(withTag: Boolean, tag: Int, elements: Array<S5.g_2>) {
        writeOptionalTag(tag, withTag)
        // The single 0x80 byte is the indefinite-length form, so the content has no length up
        // front and is closed by the two zero bytes written after the elements.
        writeByte(128)
        writeEach(elements)
        writeByte(0)
        writeByte(0)
    }

    // Writes an identifier: low tag numbers inline, higher ones in base-128 form.
    fun writeLengthPrefix(flags: Int, tag: Int) {
        var value = tag
        if (value < 31) {
            writeByte(flags or value)
            return
        }
        // Larger tags start with the flags and all five low bits set, followed by base-128 groups,
        // most significant first, with the top bit set on every group but the last.
        val bytes = ByteArray(6)
        var pos = 5
        bytes[5] = (value and 0x7f).toByte()
        // For 200, 72 lands at index 5, then the value shifts to 1 and 0x81 lands at index 4; the
        // identifier byte goes to index 3, giving three bytes.
        while (value > 127) {
            value = value ushr 7
            pos--
            bytes[pos] = ((value and 0x7f) or 0x80).toByte()
        }
        pos--
        bytes[pos] = (flags or 0x1f).toByte()
        writeBytes(bytes, pos, 6 - pos)
    }

    /**
     * The function must return a non-null source, otherwise requireNonNull throws with that
     * message.
     */
    override fun apply(value: Any): Any {
        val delay = (target as io.reactivex.rxjava3.functions.Function<Any, Any>).apply(value)
        Objects.requireNonNull(delay, "The itemDelay returned a null ObservableSource")
        val source = delay as io.reactivex.rxjava3.core.ObservableSource<Any>
        // Only the source's first item is used and mapped through w4.e_2(value); if the source
        // completes empty, the original value is emitted instead, so one item comes out either
        // way.
        return ObservableTake(source, 1L).map(w4.e_2(value)).defaultIfEmpty(value)
    }

    /**
     * Rejects use before init, when the engine has no Z, then feeds the given slice to the UBI
     * call with the chaining state s.
     */
    override fun update(bytes: ByteArray, offset: Int, length: Int) {
        val engine = target as G_2
        val ubi = engine.Z
        if (ubi == null) {
            throw IllegalArgumentException("Skein engine is not initialised.")
        }
        ubi.f(bytes, offset, length, engine.s)
    }

    /**
     * Reports the error at once, taking its code from c().c() and its message, without the
     * reflected record refresh the other two onError overloads perform.
     */
    override fun onError(mirovelPinValidationError: I_2) {
        val failure = android.support.v4.media.session.a_2.y(app.errors.ErrorBody(mirovelPinValidationError.c().c(),
                mirovelPinValidationError.message).build())
        val result = results.Result2(failure)
        (this.target as s_2).invoke(result)
    }

    /**
     * Follows the same sequence as the enrollment overload, with different seeds and offsets:
     * refresh or fetch the record for A_2 and store it, repeat for its z_2 error type, then
     * report.
     */
    override fun onError(otpError: A_2) {
        // Refreshes the SDK's reflected timestamp record before the error is reported.
        var recordField = ReflectionCache.lookup(1481594967)
        if (recordField == null) {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val offset = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 524
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val count = 48 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val seedChar = (TextUtils.lastIndexOf("", '0', 0) + 21847).toChar()
            val minusOne: Byte = -1
            val zero = (minusOne + 1).toByte()
            val nameHolder = arrayOfNulls<Any>(1)
            A_2.a(minusOne, zero, zero, nameHolder)
            recordField = ReflectionCache.resolve(offset, count, seedChar, 1964772826, false, nameHolder[0] as String, null)
        }
        val current = (recordField as Field).get(null) as Array<Any?>?
        val intType = Int::class.javaPrimitiveType
        var timestamp = 0L
        var record: Array<Any?>? = null
        if (current != null) {
            val storedTime = (current[1] as LongArray)[0]
            timestamp = (u37bu1c3.Ι[0] as Method).invoke(null) as Long
            if (storedTime > timestamp) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (current[1] as LongArray)[0]
                val activeCount = Thread.activeCount()
                val invertedCount = activeCount.inv()
                val mixed = j5.i_2.y(
                    0xc90cd00b.toInt() or (activeCount or 0x34b32a50).inv(), 464,
                    (activeCount or 0xdbcfdfbf.toInt()) * -464
                        + (((0x12c30fb4 or invertedCount).inv() or 0xc90cd00b.toInt() or (invertedCount or 0x34b32a50).inv()) * 464 - 1472642133),
                    -198009079
                )
                val shifted = mixed xor (mixed shl 13)
                val shifted2 = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = shifted2 xor (shifted2 shl 5)
                record = fresh
            }
        }
        if (record == null) {
            record = try {
                val args = arrayOf<Any?>(-198009079)
                val flag = (A_2.x.toInt() and 0xad).toByte()
                val classHolder = arrayOfNulls<Any>(1)
                A_2.b(259.toShort(), flag, flag, classHolder)
                val provider = Class.forName(classHolder[0] as String)
                val first = A_2.s[31].toShort()
                val second = first.toByte()
                val methodHolder = arrayOfNulls<Any>(1)
                A_2.b(first, second, second, methodHolder)
                provider.getMethod(methodHolder[0] as String, intType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            timestamp = (record[1] as LongArray)[0]
        }
        // As above, the stored time becomes the base time plus this method's own offset before it
        // is written back.
        val updated = timestamp + 4874L
        (record[1] as LongArray)[0] = updated
        var storeField = ReflectionCache.lookup(1481594967)
        if (storeField == null) {
            val offset = 524 - TextUtils.indexOf("", '0', 0, 0)
            val count = TextUtils.getTrimmedLength("") + 47
            val seedChar = (View.MeasureSpec.getSize(0) + 21846).toChar()
            val minusOne: Byte = -1
            val zero = (minusOne + 1).toByte()
            val nameHolder = arrayOfNulls<Any>(1)
            A_2.a(minusOne, zero, zero, nameHolder)
            storeField = ReflectionCache.resolve(offset, count, seedChar, 1964772826, false, nameHolder[0] as String, null)
        }
        (storeField as Field).set(null, record)
        val errorType: z_2 = otpError.c
        var typeField = ReflectionCache.lookup(1481594967)
        if (typeField == null) {
            val offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 525
            val minVolume = AudioTrack.getMinVolume()
            val count = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 47
            val seedChar = (TextUtils.indexOf("", '0', 0) + 21847).toChar()
            val zero: Byte = 0
            val nameHolder = arrayOfNulls<Any>(1)
            z_2.a(zero, zero, zero, nameHolder)
            typeField = ReflectionCache.resolve(offset, count, seedChar, 1964772826, false, nameHolder[0] as String, null)
        }
        val typeCurrent = (typeField as Field).get(null) as Array<Any?>?
        var typeTimestamp = 0L
        var typeRecord: Array<Any?>? = null
        if (typeCurrent != null) {
            val storedTime = (typeCurrent[1] as LongArray)[0]
            typeTimestamp = (u37bu1c3.Ι[0] as Method).invoke(null) as Long
            if (storedTime > typeTimestamp) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (typeCurrent[1] as LongArray)[0]
                val invertedStart = android.os.Process.getStartUptimeMillis().toInt().inv()
                val mixed = j5.i_2.y(
                    (invertedStart or 0xf438236d.toInt()).inv() or 0x9c7c092, 52,
                    ((0xbc7dc92 or invertedStart).inv() or ((0xe9d7c1f6.toInt() or invertedStart).inv() or 0x14282209)) * -52
                        + ((0x1feffe9b or invertedStart).inv() * 52 + 1032054471),
                    -1897017493
                )
                val shifted = mixed xor (mixed shl 13)
                val shifted2 = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = shifted2 xor (shifted2 shl 5)
                typeRecord = fresh
            }
        }
        if (typeRecord == null) {
            typeRecord = try {
                val args = arrayOf<Any?>(-1897017493)
                val table = z_2.E1
                val flag = table[31].toByte()
                val negated = (-table[39]).toByte()
                val classHolder = arrayOfNulls<Any>(1)
                z_2.b(flag, (0x103 or flag.toInt()).toShort(), negated, classHolder)
                val provider = Class.forName(classHolder[0] as String)
                val first = table[31].toShort()
                val methodHolder = arrayOfNulls<Any>(1)
                z_2.b(41.toByte(), first, (first.toInt() or 0x2b).toByte(), methodHolder)
                provider.getMethod(methodHolder[0] as String, intType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            typeTimestamp = (typeRecord[1] as LongArray)[0]
        }
        val typeUpdated = typeTimestamp + 4994L
        (typeRecord[1] as LongArray)[0] = typeUpdated
        var typeStoreField = ReflectionCache.lookup(1481594967)
        if (typeStoreField == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val offset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 524
            val count = ImageFormat.getBitsPerPixel(0) + 48
            val minVolume = AudioTrack.getMinVolume()
            val seedChar = (21846 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
            val zero: Byte = 0
            val nameHolder = arrayOfNulls<Any>(1)
            z_2.a(zero, zero, zero, nameHolder)
            typeStoreField = ReflectionCache.resolve(offset, count, seedChar, 1964772826, false, nameHolder[0] as String, null)
        }
        (typeStoreField as Field).set(null, typeRecord)
        // The error code comes from the z_2 error type and the message from the exception; both go
        // into the error body passed to the callback.
        val message = otpError.message
        val code = errorType.c
        val failure = android.support.v4.media.session.a_2.y(app.errors.ErrorBody(code, message).build())
        val result = results.Result2(failure)
        (this.target as s_2).invoke(result)
    }

    override fun onError(error: Throwable) {
        (target as r4.d_2).onComplete()
    }
}
