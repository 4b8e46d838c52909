/*
 * InvokingCallback wraps an EntityCallback so that a supplied action runs before each success or
 * error result is forwarded to the wrapped callback. Its companion holds integer fields that every
 * instance reads and rewrites on each call. It also provides buildError, which creates a
 * MemoryErrorHandler with ACTION_ALREADY_IN_PROGRESS. That error's tag is a string that decode
 * assembles character by character from table, using methods fetched through ReflectionCache.
 * decode gets the names it passes to that lookup from decryptString, which reads key, so initKeys
 * must run in the companion's init block before any decoding.
 */
package com.mirovel.mobile.sdk.android.internal

import kotlin.Unit as ResponseResult
import android.graphics.Color
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import callback.EntityCallback
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode7
import com.mirovel.mobile.sdk.android.handlers.error.MemoryErrorHandler
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo
import java.lang.reflect.Method

/**
 * delegate receives each result only after beforeAction has returned, and the value beforeAction
 * returns is discarded.
 */
internal class InvokingCallback(
    private val delegate: EntityCallback,
    private val beforeAction: () -> ResponseResult?,
) : EntityCallback {
    /**
     * Its state is static and shared by all instances; the init block runs when the class is
     * initialized, before buildError or either callback reads these fields.
     */
    companion object StringDecryptor {
        
        /**
         * lastIndex and index feed each other: onSuccess derives index from lastIndex, and onError
         * derives lastIndex from index, each reduced with % 128.
         */
        private var lastIndex = 0
        
        private var index = 1
        
        private var seed = 1
        
        private var offset = (seed + 35) % 128
        
        /**
         * Byte source read by decryptString; decode dereferences it with !!, so it must be set
         * before decode runs.
         */
        private var key: ByteArray? = null
        
        private var keyTag = 0
        
        private var phaseA = 0
        
        private var phaseB = 0
        
        private var phaseC = 0
        
        private var phaseD = 0
        
        /**
         * Characters that decode reads at start plus or minus the current position.
         */
        private var table: CharArray = CharArray(0)
        
        /**
         * Passed as the third argument to the transform method for every character, so the decoded
         * output depends on it.
         */
        private var seedValue = 0L
        /**
         * initKeys runs first so that key is non-null before anything uses it; the phase fields
         * then get their starting parity.
         */
        init {
            initKeys()
            phaseA = 0
            phaseB = 1
            phaseC = 0
            phaseD = 1
            table = CharArray(0)
            seedValue = -758370837609040611L
        }
        
        /**
         * For the zero arguments used here, getAbsoluteGravity returns 0 and getPackedPositionType
         * returns 0, so start is 0 and length is 82.
         */
        fun buildError(): MemoryErrorHandler {
            val builder = MemoryErrorBuilder(ErrorCode7.ACTION_ALREADY_IN_PROGRESS)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val cipherKey = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 51086).toChar()
            val start = Gravity.getAbsoluteGravity(0, 0)
            val length = 82 - ExpandableListView.getPackedPositionType(0L)
            val out = arrayOfNulls<Any>(1)
            decode(cipherKey, start, length, out)
            // decode must leave a String in out[0]; intern returns the canonical instance of that
            // text.
            val error: MemoryErrorHandler = builder.withTag((out[0] as String).intern()).build()
            // With phaseD at 1, step is 44, which is even, so phaseC becomes 44 and the error is
            // returned.
            val step = phaseD + 43
            phaseC = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return error
        }
        
        /**
         * Decodes [length] characters of [table] starting at [start] through reflectively
         * resolved transforms and stores the resulting string in `out[0]`.
         */
        private fun decode(cipherKey: Char, start: Int, length: Int, out: Array<Any?>) {
            // Runs two passes: the first turns each table character into a Long through three
            // reflected methods, and the second narrows those Longs into the output characters.
            try {
                // The loop condition reads state.index, and only the reflected advance method
                // changes it, so without that call the loop would not end.
                val state = LoopState()
                val codes = LongArray(length)
                state.index = 0
                while (true) {
                    val position = state.index
                    if (position >= length) {
                        break
                    }
                    // The parity of phaseB+31 picks the branch: odd reads table backwards from
                    // start, even reads forwards. With phaseB at 1, step is 32, so the forward
                    // branch runs and phaseA becomes 32.
                    val step = phaseB + 31
                    phaseA = step % 128
                    val longType = Long::class.javaPrimitiveType!!
                    val intType = Int::class.javaPrimitiveType!!
                    if (step % 2 != 0) {
                        val symbol = table[start - position]
                        // get returns null until a method exists for this id; resolve is then
                        // called with the same id as its fourth argument.
                        var toCode: Any? = ReflectionCache.get(-387986345)
                        if (toCode == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val keySize = key!!.size.toByte()
                            // Both branches pass the same id to resolve, and for these fixed
                            // inputs the same leading numbers (here -1 + 970 = 969, and below
                            // Color.red(0) + 969 = 969).
                            toCode = ReflectionCache.resolve(
                                TextUtils.indexOf("", '0', 0) + 970,
                                47 - Color.green(0),
                                (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                -980641318,
                                false,
                                decryptString(0, keySize.toShort(), (keySize - 4).toByte().toInt()),
                                arrayOf<Class<*>>(intType)
                            )
                        }
                        val code = (toCode as Method).invoke(null, symbol.code) as Long
                        var transform: Any? = ReflectionCache.get(-1017937084)
                        if (transform == null) {
                            transform = ReflectionCache.resolve(
                                TextUtils.indexOf("", "", 0) + 1570,
                                56 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (13696 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                -301934903,
                                false,
                                decryptString(0, 3, 0),
                                arrayOf<Class<*>>(longType, longType, longType, intType)
                            )
                        }
                        // The result mixes the character's code with its position, seedValue and
                        // cipherKey, so the same table character can yield different output at
                        // different positions.
                        codes[position] = (transform as Method).invoke(null, code, position.toLong(), seedValue, cipherKey.code) as Long
                        var advance: Any? = ReflectionCache.get(1686636647)
                        if (advance == null) {
                            advance = ReflectionCache.resolve(
                                MotionEvent.axisFromString("") + 2812,
                                45 - TextUtils.lastIndexOf("", '0', 0),
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                1239113194,
                                false,
                                decryptString(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } else {
                        // Forward read; start + position must stay within table.
                        val symbol = table[start + position]
                        var toCode: Any? = ReflectionCache.get(-387986345)
                        if (toCode == null) {
                            val keySize = key!!.size.toByte()
                            toCode = ReflectionCache.resolve(
                                Color.red(0) + 969,
                                -16777169 - Color.rgb(0, 0, 0),
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                -980641318,
                                false,
                                decryptString(0, keySize.toShort(), (keySize - 4).toByte().toInt()),
                                arrayOf<Class<*>>(intType)
                            )
                        }
                        val code = (toCode as Method).invoke(null, symbol.code) as Long
                        var transform: Any? = ReflectionCache.get(-1017937084)
                        if (transform == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            transform = ReflectionCache.resolve(
                                1570 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                56 - TextUtils.getTrimmedLength(""),
                                (13697 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                                -301934903,
                                false,
                                decryptString(0, 3, 0),
                                arrayOf<Class<*>>(longType, longType, longType, intType)
                            )
                        }
                        codes[position] = (transform as Method).invoke(null, code, position.toLong(), seedValue, cipherKey.code) as Long
                        var advance: Any? = ReflectionCache.get(1686636647)
                        if (advance == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            advance = ReflectionCache.resolve(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 2811,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 47,
                                (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                                1239113194,
                                false,
                                decryptString(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    }
                }
                // The second pass keeps only the low 16 bits of each Long, by way of Int, as one
                // character.
                val plain = CharArray(length)
                // The first loop left state.index at length, so it is reset before the second
                // pass.
                state.index = 0
                while (true) {
                    val position = state.index
                    if (position >= length) {
                        break
                    }
                    plain[position] = codes[position].toInt().toChar()
                    var advance: Any? = ReflectionCache.get(1686636647)
                    if (advance == null) {
                        advance = ReflectionCache.resolve(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2811,
                            46 - View.MeasureSpec.getSize(0),
                            View.resolveSize(0, 0).toChar(),
                            1239113194,
                            false,
                            decryptString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                }
                val text = String(plain)
                // phaseB is constant within the loops, so phaseA ends at phaseB+31. From the
                // start, step is 32 + 113 = 145, which is odd, so out[0] is set and phaseB becomes
                // 17. An even step throws before out[0] is written.
                val step = phaseA + 113
                phaseB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                out[0] = text
            } catch (m: Throwable) {
                // Method.invoke wraps a target's exception in InvocationTargetException;
                // rethrowing the cause surfaces the original exception.
                throw m.cause ?: m
            }
        }
        
        /**
         * With sizeCode 0 the buffer holds one byte and the loop returns on its first pass. For
         * example, decryptString(0, 3, 0) stores 3 + 97 = 100 and returns a one-character string
         * with code 100.
         */
        private fun decryptString(sizeCode: Int, base: Short, offset: Int): String {
            var position = 3 - offset * 4
            val doubled = sizeCode * 2
            val source = key
            var value = base + 97
            val buffer = ByteArray(1 - doubled)
            val last = 0 - doubled
            // With no key, the first byte comes from last and position instead of from base.
            if (source == null) {
                value = last + -position
            }
            var cursor = 0
            while (true) {
                buffer[cursor] = value.toByte()
                position++
                if (cursor == last) {
                    // Each byte becomes one character with a zero high byte.
                    return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() })
                }
                // Reached only when the buffer is longer than one byte, which needs a negative
                // sizeCode; each later byte subtracts source[position] from the running value.
                value += -source!![position]
                cursor++
            }
        }
        
        /**
         * Leaves key empty, so decode computes keySize as 0 and passes 0 - 4 = -4 as
         * decryptString's offset.
         */
        fun initKeys() {
            key = ByteArray(0)
            keyTag = 193
        }

    }
    
    

    /**
     * Works out to index = (lastIndex + 73) % 128; for example, lastIndex 0 gives -75 + 148 = 73.
     */
    override fun onSuccess(entity: CustomInfo?) {
        val start = lastIndex + 74
        index = (start.inv() + (start shl 1)) % 128
        beforeAction()
        delegate.onSuccess(entity)
        val current = lastIndex
        // The bit expression equals current + 87. With lastIndex 0, mixed is 87, which is odd, so
        // index becomes 87 and nothing is thrown. An even sum throws after delegate has already
        // received the entity.
        val mixed = (((current xor 87) or (current and 87)) shl 1) - (-((current.inv() and 87) or (current and 87.inv()))).inv() - 1
        index = mixed % 128
        if (mixed % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun onError(error: MemoryErrorHandler?) {
        // Lines through sum compute index + 13, so index 73 gives lastIndex 86.
        val current = index
        val common = current and 13
        val carry = (current xor 13 or common) shl 1
        val negated = -((current or 13) and common.inv())
        val sum = ((carry or negated) shl 1) - (negated xor carry)
        lastIndex = sum % 128
        beforeAction()
        delegate.onError(error)
        val next = lastIndex + 82
        // next.inv() + (next shl 1) equals next - 1, so mixed is lastIndex + 81. For lastIndex 86
        // that is 167, which is odd, so index becomes 39. An even value throws after
        // delegate.onError has already run.
        val mixed = next.inv() + (next shl 1)
        index = mixed % 128
        if (mixed % 2 == 0) {
            throw NullPointerException()
        }
    }
}
