/*
 * Wraps an ErrorOnlyCallbackC so that onComplete runs before the delegate hears onError or
 * onSuccess, and builds a DelegateLoader through ErrorInfo3 for
 * ErrorCodeAlt.ACTION_ALREADY_IN_PROGRESS whose message comes from decodeString. Each callback
 * steps companion counters, shared by all instances, modulo 128. decodeString shifts each input
 * char by an offset and maps it, together with intKey, through a reflectively loaded method. It
 * then rotates the result left by cutoff and reverses it when include0 is set. decodeKey builds
 * the short strings passed to ReflectionCache.loadMethod.
 */
package com.mirovel.mobile.sdk.android.internal

import kotlin.Unit as ResponseResult
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.datastore.preferences.protobuf.M_2
import callback.ErrorOnlyCallbackC
import com.mirovel.mobile.sdk.android.handlers.error.DelegateLoader
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCodeAlt
import java.lang.reflect.Method

/**
 * Runs [onComplete] before passing each result on to [delegate].
 */
class ErrorCallbackWrapperAlt(
    private val delegate: ErrorOnlyCallbackC,
    private val onComplete: () -> ResponseResult
) : ErrorOnlyCallbackC {

    override fun onError(chainedError: DelegateLoader?) {
        val localB = sequenceB
        // (b and 69) + (b or 69) equals b + 69, so a sequenceB of 1 gives a sequenceA of 70.
        val shared = localB and 69
        val combined = -(-((localB xor 69) or shared))
        val sum = (shared xor combined) + ((combined and shared) shl 1)
        sequenceA = sum % 128
        onComplete()
        // The error object is passed on unchanged, including null, and only after onComplete has
        // run.
        delegate.onError(chainedError)
        val current = sequenceB
        // This is current + 119: the xor-plus-shifted-and term adds 120 and the −1 takes one away,
        // so a current value of 1 gives 120.
        val next = (current xor 120) + ((current and 120) shl 1) - 1
        sequenceA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun onSuccess() {
        val localA = sequenceA
        // This adds 51: (a xor 52) + ((a and 52) shl 1) is a + 52, its inv is −(a + 52) − 1, and
        // −2 minus that is a + 51; a sequenceA of 0 gives 51.
        sequenceB = (-2 - ((localA xor 52) + ((localA and 52) shl 1)).inv()) % 128
        onComplete()
        delegate.onSuccess()
        val localB = sequenceB
        val shared = localB and 89
        sequenceA = M_2.f((localB or 89) and shared.inv(), (shared shl 1).inv(), 1, 128)
    }

    companion object StringDecoderAlt {
        private var sequenceA = 0
        private var sequenceB = 1
        private var seedA = 1
        /**
         * This is (seedA + 93) mod 128, which is 94 for a seedA of 1; it depends on seedA being
         * declared first.
         */
        private var seedB = ((seedA xor 93) + ((seedA and 93) shl 1)) % 128

        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        private var counterA = 0
        private var counterB = 1
        private var indexA = 0
        private var indexB = 1
        private var intKey = 1888964288

        init {
            initKeys()
        }

        /**
         * A non-null keyBytes means decodeKey keeps the accumulator it was given instead of
         * replacing it.
         */
        private fun initKeys() {
            keyBytes = ByteArray(0)
            keyOffset = 154
        }

        // Decodes an encoded string and stores the result in outHolder[0].
        private fun decodeString(
            include0: Boolean,
            target: String?,
            cutoff: Int,
            offset: Int,
            limit: Int,
            outHolder: Array<Any?>
        ) {
            try {
                val chars = if (target != null) {
                    val round = counterA + 81
                    counterB = round % 128
                    if (round % 2 == 0) {
                        target.toCharArray()
                        throw NullPointerException()
                    }
                    target.toCharArray()
                } else {
                    null
                }
                // valueB is the loop position, valueC holds the current input code, and valueA
                // holds the rotation count.
                val bufferState = DecodeState()
                // The output size comes from limit, not from target, so target must have at least
                // limit chars for chars!![position] to stay in range.
                val tmp = CharArray(limit)
                bufferState.valueB = 0
                while (bufferState.valueB < limit) {
                    val position = bufferState.valueB
                    bufferState.valueC = chars!![position].code
                    // Int.toChar keeps the low 16 bits, so code + offset wraps past 0xFFFF.
                    val shifted = (offset + bufferState.valueC).toChar()
                    tmp[position] = shifted
                    val xorVal = intKey
                    // The shifted char is replaced by the Char that a reflected (Int, Int) method
                    // returns for its code and intKey.
                    tmp[position] = ((ReflectionCache.findMethod(-1544088965) ?: run {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        ReflectionCache.loadMethod(
                            ExpandableListView.getPackedPositionType(0L) + 2009,
                            47 - (ViewConfiguration.getTouchSlop() shr 8),
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                            -1901836298,
                            false,
                            decodeKey(1, 0, 0.toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }) as Method).invoke(null, shifted.code, xorVal) as Char
                    // Advances the cursor
                    ((ReflectionCache.findMethod(246067354) ?: ReflectionCache.loadMethod(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2293,
                        TextUtils.lastIndexOf("", '0') + 48,
                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                        603579671,
                        false,
                        decodeKey(0, 0, 0.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method).invoke(null, bufferState, bufferState)
                }

                // This rotates left by cutoff: with a limit of 5 and a cutoff of 2, [a,b,c,d,e] is
                // copied into a snapshot, the snapshot's first 2 chars go to positions 3–4, and
                // the rest go to 0–2, giving [c,d,e,a,b]; cutoff must not exceed limit.
                if (cutoff > 0) {
                    counterB = (counterA + 13) % 128
                    bufferState.valueA = cutoff
                    val snapshot0 = CharArray(limit)
                    System.arraycopy(tmp, 0, snapshot0, 0, limit)
                    System.arraycopy(snapshot0, 0, tmp, limit - bufferState.valueA, bufferState.valueA)
                    System.arraycopy(snapshot0, bufferState.valueA, tmp, 0, limit - bufferState.valueA)
                }

                // include0 chooses between the rotated text as it is and a reversed copy of it.
                if (!include0) {
                    outHolder[0] = String(tmp)
                } else {
                    val finalArr = CharArray(limit)
                    bufferState.valueB = 0
                    while (bufferState.valueB < limit) {
                        val position = bufferState.valueB
                        counterA = (counterB + 47) % 128
                        // Position i takes tmp[limit − i − 1], so with a limit of 3, [x,y,z]
                        // becomes [z,y,x].
                        finalArr[position] = tmp[limit - position - 1]
                        ((ReflectionCache.findMethod(246067354) ?: ReflectionCache.loadMethod(
                            2293 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 47,
                            (MotionEvent.axisFromString("") + 1).toChar(),
                            603579671,
                            false,
                            decodeKey(0, 0, 0.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method).invoke(null, bufferState, bufferState)
                    }
                    outHolder[0] = String(finalArr)
                }
            } catch (t: Throwable) {
                // Unwraps the reflective InvocationTargetException so that callers see the
                // original failure.
                throw t.cause ?: t
            }
        }

        fun createError(): DelegateLoader {
            val builder = ErrorInfo3(ErrorCodeAlt.ACTION_ALREADY_IN_PROGRESS)
            val complexToFloat = TypedValue.complexToFloat(0)
            // The sign term adds −1, 0 or 1 to the base value.
            val cutoff = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 67
            val offset = ExpandableListView.getPackedPositionType(0L) + 283
            val limit = View.MeasureSpec.getMode(0) + 82
            val msg = arrayOfNulls<Any>(1).also {
                decodeString(false, "", cutoff, offset, limit, it)
            }[0] as String
            // Interning makes equal messages share the JVM's pooled String.
            val error = builder.withMessage(msg.intern()).newErrorReporter()
            indexA = (indexB + 33) % 128
            return error
        }

        /**
         * Unlike the other wrapper's version, v sets the length (v·4 + 1 bytes) and b sets the
         * start index here. The first byte is i + 98, and each later byte adds keyBytes entries
         * from index 4 − 3b on. Every call here passes a v of 0, so a single byte is returned and
         * keyBytes is never read.
         */
        private fun decodeKey(i: Int, b: Byte, v: Short): String {
            var accumulator = i + 98
            val perRound = v * 4
            var keyIndex = 3 - b * 3
            val keyArr = keyBytes
            val buffer = ByteArray(perRound + 1)
            // With no keyBytes, i is discarded and the start becomes perRound + keyIndex.
            if (keyArr == null) {
                accumulator = perRound + keyIndex
            }
            var index = 0
            while (true) {
                keyIndex++
                buffer[index] = accumulator.toByte()
                if (index == perRound) {
                    return String(buffer, Charsets.ISO_8859_1)
                }
                index++
                accumulator += keyArr!![keyIndex]
            }
        }
    }
}
