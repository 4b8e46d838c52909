/*
 * Wraps an ErrorOnlyCallbackD so that onComplete runs before the delegate hears onError or
 * onSuccess, and builds a ChainedError for ErrorCode.ACTION_ALREADY_IN_PROGRESS whose message text
 * comes from decodeString. Each callback also steps counters kept in the companion object modulo
 * 128, so every wrapper instance shares them. decodeString builds its output in reverse order: it
 * looks each input code up in a table derived from charKey, then subtracts a key derived from
 * intKey. decodeKey builds the short strings that are passed to ReflectionCache.loadMethod.
 */
package com.mirovel.mobile.sdk.android.internal

import kotlin.Unit as ResponseResult
import android.graphics.PointF
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.datastore.preferences.protobuf.M_2
import callback.ErrorOnlyCallbackD
import com.mirovel.mobile.sdk.android.handlers.error.ChainedError
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode
import java.lang.reflect.Method

/**
 * Runs [onComplete] before passing each result on to [delegate].
 */
class ErrorCallbackWrapper(
    private val delegate: ErrorOnlyCallbackD,
    private val onComplete: () -> ResponseResult
) : ErrorOnlyCallbackD {

    /**
     * onComplete runs before the delegate, so completion work is done before the error is seen,
     * and the chainedError is passed on unchanged, including null.
     */
    override fun onError(chainedError: ChainedError?) {
        // For example, a sequenceA of 1 gives a sequenceB of 6.
        sequenceB = (sequenceA + 5) % 128
        onComplete()
        delegate.onError(chainedError)
        // The bit steps below compute sequenceA + 65: doubled is 2·(a or 65), negated is −(a xor
        // 65), and the xor-plus-shifted-and form adds them; since (a or 65) + (a and 65) equals a
        // + 65, a sequenceA of 1 gives 2·65 − 64 = 66.
        val localA = sequenceA
        val shared = localA and 65
        val doubled = ((localA xor 65) or shared) shl 1
        val negated = -((localA or 65) and shared.inv())
        val sum = (doubled xor negated) + ((negated and doubled) shl 1)
        sequenceB = sum % 128
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * The counter steps around the delegate call do not change which results reach the delegate;
     * onComplete still runs first.
     */
    override fun onSuccess() {
        val localA = sequenceA
        // shared + combined is (a and 103) + (a or 103), which equals a + 103, because the
        // xor-plus-shifted-and form is plain addition; a sequenceA of 1 gives 104.
        val shared = localA and 103
        val combined = -(-(localA or 103))
        val sum = (shared xor combined) + ((combined and shared) shl 1)
        sequenceB = sum % 128
        onComplete()
        delegate.onSuccess()
        // This runs only after the delegate returns, so a throwing delegate leaves sequenceA as it
        // was; with sequenceB at 104, sequenceA becomes 115.
        sequenceA = (sequenceB + 11) % 128
    }

    /**
     * Holds the counters and key material shared by every wrapper instance, plus the helpers that
     * produce the error message.
     */
    companion object StringDecoder {
        private var sequenceA = 1
        private var sequenceB = 0
        private var seedA = 1
        /**
         * Properties initialize in declaration order, so seedA must stay declared above this line
         * or it would still read 0 here.
         */
        private var seedB = M_2.u(seedA xor 114, (seedA and 114) shl 1, -1, 128)

        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        private var counterA = 0
        private var counterB = 1
        private var indexA = 0
        private var indexB = 1
        /**
         * Lookup table that decodeString indexes by character code; its length bounds the codes it
         * can map.
         */
        private var charKey: CharArray? = CharArray(0)
        private var intKey = -80595365
        private var flagA = true
        private var flagB = true

        /**
         * Runs when the class loads, so keyBytes is set before decodeKey can read it.
         */
        init {
            initKeys()
        }

        /**
         * A non-null keyBytes makes decodeKey skip its null-case lowering of the accumulator.
         */
        private fun initKeys() {
            keyBytes = ByteArray(0)
            keyOffset = 105
        }

        // Decodes an encoded string and stores the result in outHolder[0].
        private fun decodeString(
            keyRef: String?,
            target: String?,
            mappedIndices: IntArray?,
            keyCode: Int,
            outHolder: Array<Any?>
        ) {
            try {
                // ISO_8859_1 gives one byte per char, so targetChars has the same length as
                // target.
                val targetChars = target?.toByteArray(Charsets.ISO_8859_1)
                val text = if (keyRef != null) {
                    counterB = (counterA + 65) % 128
                    keyRef.toCharArray()
                } else {
                    null
                }
                // The loop position lives in this object so that the reflected advance call can
                // move it between iterations.
                val bufferState = DecodeCursor()
                var localChars: CharArray? = charKey

                localChars?.let { array ->
                    counterA = (counterB + 85) % 128
                    // Builds a fresh array and leaves charKey untouched: each entry is the Char
                    // returned by a reflected Int method given the matching charKey code.
                    localChars = CharArray(array.size) { index ->
                        ((ReflectionCache.findMethod(-1999282790) ?: run {
                            val minVolume = AudioTrack.getMinVolume()
                            ReflectionCache.loadMethod(
                                876 - View.combineMeasuredStates(0, 0),
                                47 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                View.resolveSize(0, 0).toChar(),
                                -1517942761,
                                false,
                                decodeKey(0, 0, 0.toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }) as Method).invoke(null, array[index].code) as Char
                    }
                }
                val xorKey = intKey
                // secretInt is subtracted from every looked-up char in all branches below.
                val secretInt = ((ReflectionCache.findMethod(-1640205964) ?: ReflectionCache.loadMethod(
                    525 - View.resolveSizeAndState(0, 0, 0),
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 47,
                    (21846 - View.MeasureSpec.getSize(0)).toChar(),
                    -1284561671,
                    false,
                    decodeKey(53, 0, 0.toShort()),
                    arrayOf<Class<*>>(Int::class.java)
                )) as Method).invoke(null, xorKey) as Int

                // This branch is taken only when flagB is false; flagA then chooses between
                // keyRef's characters and the mappedIndices ints as input.
                if (!flagB) {
                    if (flagA) {
                        // The !! requires keyRef to be non-null whenever this path is used.
                        bufferState.limit = text!!.size
                        val textArr = CharArray(bufferState.limit)
                        bufferState.position = 0
                        counterA = (counterB + 59) % 128
                        while (bufferState.position < bufferState.limit) {
                            val position = bufferState.position
                            // Output position i reads input limit − 1 − i, so with a limit of 3,
                            // position 0 reads text[2]; the char code minus keyCode must be a
                            // valid index into localChars.
                            textArr[position] = (localChars!![text[bufferState.limit - 1 - position].code - keyCode].code - secretInt).toChar()
                            // Advances the cursor
                            ((ReflectionCache.findMethod(-124839421) ?: run {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                ReflectionCache.loadMethod(
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1347,
                                    55 - View.MeasureSpec.getMode(0),
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                    -706982002,
                                    false,
                                    decodeKey(55, 0, 0.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }) as Method).invoke(null, bufferState, bufferState)
                        }
                        outHolder[0] = String(textArr)
                        return
                    }
                    // Same reversal over plain ints, with the position advanced directly rather
                    // than by a reflected call.
                    bufferState.limit = mappedIndices!!.size
                    val indexArr = CharArray(bufferState.limit)
                    bufferState.position = 0
                    while (bufferState.position < bufferState.limit) {
                        val position = bufferState.position
                        indexArr[position] = (localChars!![mappedIndices[bufferState.limit - 1 - position] - keyCode].code - secretInt).toChar()
                        bufferState.position = position + 1
                    }
                    outHolder[0] = String(indexArr)
                    return
                }

                // The default path: flagB starts true, and it requires target to be non-null.
                counterB = (counterA + 41) % 128
                bufferState.limit = targetChars!!.size
                val targetArr = CharArray(bufferState.limit)
                bufferState.position = 0
                while (bufferState.position < bufferState.limit) {
                    val position = bufferState.position
                    val limit = bufferState.limit
                    val round = counterB + 81
                    counterA = round % 128
                    if (round % 2 != 0) {
                        targetArr[position] = (localChars!![targetChars[limit ushr position].toInt() ushr keyCode].code ushr secretInt).toChar()
                        ((ReflectionCache.findMethod(-124839421) ?: run {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            ReflectionCache.loadMethod(
                                1346 - TextUtils.indexOf("", '0', 0, 0),
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 55,
                                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                                -706982002,
                                false,
                                decodeKey(55, 0, 0.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }) as Method).invoke(null, bufferState, bufferState)
                    } else {
                        // A Byte plus an Int gives an Int, and bytes are signed, so ISO_8859_1
                        // chars from 128 to 255 come in negative before keyCode is added.
                        targetArr[position] = (localChars!![targetChars[limit - 1 - position] + keyCode].code - secretInt).toChar()
                        ((ReflectionCache.findMethod(-124839421) ?: run {
                            val length = PointF.length(0.0f, 0.0f)
                            ReflectionCache.loadMethod(
                                1347 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                55 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                                -706982002,
                                false,
                                decodeKey(55, 0, 0.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }) as Method).invoke(null, bufferState, bufferState)
                    }
                }
                outHolder[0] = String(targetArr)
            } catch (t: Throwable) {
                // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown to
                // surface the original error.
                throw t.cause ?: t
            }
        }

        /**
         * Decodes the message, interns it, attaches it to a builder for
         * ACTION_ALREADY_IN_PROGRESS, and returns the built ChainedError.
         */
        fun createError(): ChainedError {
            val builder = ChainedErrorBuilder(ErrorCode.ACTION_ALREADY_IN_PROGRESS)
            val keyCode = 127 - View.resolveSize(0, 0)
            val msg = arrayOfNulls<Any>(1).also {
                decodeString(null, "", null, keyCode, it)
            }[0] as String
            // intern returns the JVM's pooled instance, so equal messages share one String.
            val error = builder.withMessage(msg.intern()).buildError()
            val round = indexA + 115
            indexB = round % 128
            if (round % 2 == 0) {
                throw NullPointerException()
            }
            return error
        }

        /**
         * Returns b·4 + 1 bytes as ISO_8859_1 chars. The first byte is 121 − i, and each later
         * byte subtracts the next keyBytes entry, from index 4 − 3v on, from a running accumulator
         * truncated by toByte. Every call here passes a b of 0, so perRound is 0, one byte is
         * written, and the method returns before reading keyBytes.
         */
        private fun decodeKey(i: Int, b: Byte, v: Short): String {
            val perRound = b * 4
            var roundCtr = 3 - v * 3
            val keyArr = keyBytes
            var accumulator = 121 - i
            val buffer = ByteArray(perRound + 1)
            // With no keyBytes the starting value is lowered by perRound.
            if (keyArr == null) {
                accumulator += -perRound
            }
            var index = 0
            while (true) {
                buffer[index] = accumulator.toByte()
                if (index == perRound) {
                    return String(buffer, Charsets.ISO_8859_1)
                }
                index++
                roundCtr++
                accumulator += -keyArr!![roundCtr]
            }
        }
    }
}
