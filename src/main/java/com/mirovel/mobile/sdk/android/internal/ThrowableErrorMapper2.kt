/*
 * Converts any Throwable into a ChainedError. A ChainedError is returned as is. An
 * EnrollmentException is mapped by its failure type to the ErrorCode of the same name, a
 * StorageException becomes DATA_STORAGE_NOT_AVAILABLE, and anything else becomes GENERAL_ERROR.
 * Each branch builds a ChainedErrorBuilder and gives it a message produced at runtime by one of
 * two decoding routines in the companion; convert then attaches the original throwable as the
 * cause and builds. The companion's init assigns the keys and tables those routines read. The
 * routines fetch helper Methods from ReflectionCache by id, load them on a miss and invoke them
 * statically.
 */
package com.mirovel.mobile.sdk.android.internal

import com.mirovel.mobile.sdk.android.internal.ChainedErrorBuilder as ErrorBuilder3
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.mirovel.mobile.sdk.android.handlers.error.ChainedError
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode
import com.mirovel.mobile.sdk.android.internal.DecodeCursor as BlockCursor
import com.mirovel.mobile.sdk.android.internal.EnrollmentException as AuthException2
import com.mirovel.mobile.sdk.android.internal.EnrollmentException.AuthFailureType

import java.lang.reflect.Method

/**
 * The handler's type argument is nullable, but convert itself returns a non-null ChainedError on
 * every path.
 */
class ThrowableErrorMapper2 : TypedErrorHandler<ChainedError?> {
    /**
     * An input that is already a ChainedError is returned unchanged, so it is never wrapped a
     * second time and gets no new cause.
     */
    fun convert(errorType: Throwable): ChainedError {
        if (errorType is ChainedError) {
            return errorType
        }
        // Every branch of this when yields a builder rather than a finished error, so the shared
        // tail (withCause with the original throwable, then buildError) applies to all three kinds
        // of input.
        return when {
            errorType is AuthException2 -> mapErrorType(errorType)
            errorType is StorageException -> {
                val builder = ErrorBuilder3(ErrorCode.DATA_STORAGE_NOT_AVAILABLE)
                val offset = -173641169 - Color.argb(0, 0, 0, 0)
                val keyMask = (TextUtils.lastIndexOf("", '0', 0, 0) + 28931).toChar()
                // The one-slot array is an out-parameter: decryptMessage stores its String in slot
                // 0, which is then cast and interned before it becomes the builder's message.
                val message = arrayOfNulls<Any>(1)
                decryptMessage("\u0000\u0000\u0000\u0000", "", offset, "", keyMask, message)
                builder.withMessage((message[0] as String).intern())
            }
            else -> {
                // Fallback for any throwable that is neither a ChainedError, an
                // EnrollmentException nor a StorageException.
                val builder = ErrorBuilder3(ErrorCode.GENERAL_ERROR)
                val offset = TextUtils.indexOf("", '0', 0) + 128559225
                val keyMask = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                val message = arrayOfNulls<Any>(1)
                decryptMessage("\u0000\u0000\u0000\u0000", "", offset, "", keyMask, message)
                builder.withMessage((message[0] as String).intern())
            }
        }.withCause(errorType).buildError()
    }

    /**
     * Holds the key material and the byte tables used by the decoders. They are mutable vars, so
     * the init block must have run before any decoding; it runs when the companion is first used,
     * which is before convert can reach a decoder.
     */
    companion object AuthErrorMapper {
        /**
         * Combined with longKey, intKey and charKey when each output character of decryptMessage
         * is formed.
         */
        private const val MESSAGE_KEY_MASK = -0x75de312a226a6908L
        /**
         * XORed with key0 and key2 in the two mixing terms of each round in decryptFailureMessage.
         */
        private const val FAILURE_KEY_MASK = 0x2c1db0caaa87282L

        /**
         * Read by decodeMessageName; when it is null, that function shifts its start value by the
         * table index instead of reading bytes from the table.
         */
        private var messageNameTable: ByteArray? = null
        /**
         * Assigned only by initMessageKeys; used together with intKey and charKey in the final XOR
         * of decryptMessage.
         */
        private var longKey = 0L
        private var intKey = 0
        private var charKey = '\u0000'

        private var failureNameTable: ByteArray? = null
        /**
         * key0 and key2 enter the mixing terms after being masked, while key1 and key3 are passed
         * directly to the round helper for the right and left halves.
         */
        private val key0 = '\u48a3'
        private val key1 = '\uea6e'
        private val key2 = '\u7d03'
        private val key3 = '\ub4e8'

        /**
         * The two tables are assigned on either side of the keys; none of the three steps reads
         * what another writes, so their order here does not change the result.
         */
        init {
            initMessageNameTable()
            initMessageKeys()
            initFailureNameTable()
        }

        fun initMessageKeys() {
            longKey = -8493280004303120648L
            intKey = -577399048
            charKey = '\u0fd5'
        }

        fun initMessageNameTable() {
            messageNameTable = byteArrayOf()
        }

        fun initFailureNameTable() {
            failureNameTable = byteArrayOf()
        }

        /**
         * Each failure type maps to the ErrorCode of the same name, except GENERAL_ERROR and
         * UNSPECIFIED_ERROR, which share GENERAL_ERROR. The when has no else branch and is used as
         * a value, so a new AuthFailureType will not compile until it gets a branch here.
         */
        private fun mapErrorType(authException: AuthException2): ErrorBuilder3 {
            return when (authException.failureType()) {
                AuthFailureType.ENROLLMENT_NOT_AVAILABLE -> {
                    val builder = ErrorBuilder3(ErrorCode.ENROLLMENT_NOT_AVAILABLE)
                    // The length argument is the number of decoded characters kept as the message.
                    val length = Color.rgb(0, 0, 0) + 16777306
                    val message = arrayOfNulls<Any>(1)
                    decryptFailureMessage("", length, message)
                    builder.withMessage((message[0] as String).intern())
                }
                AuthFailureType.MOBILE_AUTHENTICATION_NOT_ENROLLED -> {
                    val builder = ErrorBuilder3(ErrorCode.MOBILE_AUTHENTICATION_NOT_ENROLLED)
                    // compareTo gives -1, 0 or 1. elapsedRealtime counts milliseconds since boot
                    // and is positive in practice, which gives 1 and a length of 51.
                    val length = 52 - SystemClock.elapsedRealtime().compareTo(0L)
                    val message = arrayOfNulls<Any>(1)
                    decryptFailureMessage("", length, message)
                    builder.withMessage((message[0] as String).intern())
                }
                AuthFailureType.USER_ALREADY_ENROLLED -> {
                    val builder = ErrorBuilder3(ErrorCode.USER_ALREADY_ENROLLED)
                    // The thread CPU time is never below 0, so the comparison with -1 gives 1 and
                    // the length is 81.
                    val length = 82 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                    val message = arrayOfNulls<Any>(1)
                    decryptFailureMessage("", length, message)
                    builder.withMessage((message[0] as String).intern())
                }
                AuthFailureType.USER_NOT_AUTHENTICATED -> {
                    val builder = ErrorBuilder3(ErrorCode.USER_NOT_AUTHENTICATED)
                    val length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 180
                    val message = arrayOfNulls<Any>(1)
                    decryptFailureMessage("", length, message)
                    builder.withMessage((message[0] as String).intern())
                }
                AuthFailureType.NETWORK_CONNECTIVITY_PROBLEM -> {
                    val builder = ErrorBuilder3(ErrorCode.NETWORK_CONNECTIVITY_PROBLEM)
                    val length = 105 - TextUtils.lastIndexOf("", '0', 0)
                    val message = arrayOfNulls<Any>(1)
                    decryptFailureMessage("", length, message)
                    builder.withMessage((message[0] as String).intern())
                }
                AuthFailureType.SERVER_NOT_REACHABLE -> {
                    val builder = ErrorBuilder3(ErrorCode.SERVER_NOT_REACHABLE)
                    val length = 51 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
                    val message = arrayOfNulls<Any>(1)
                    decryptFailureMessage("", length, message)
                    builder.withMessage((message[0] as String).intern())
                }
                AuthFailureType.DEVICE_DEREGISTERED -> {
                    val builder = ErrorBuilder3(ErrorCode.DEVICE_DEREGISTERED)
                    val length = TextUtils.indexOf("", "", 0) + 147
                    val message = arrayOfNulls<Any>(1)
                    decryptFailureMessage("", length, message)
                    builder.withMessage((message[0] as String).intern())
                }
                AuthFailureType.GENERAL_ERROR, AuthFailureType.UNSPECIFIED_ERROR -> {
                    val builder = ErrorBuilder3(ErrorCode.GENERAL_ERROR)
                    val length = (ViewConfiguration.getWindowTouchSlop() shr 8) + 75
                    val message = arrayOfNulls<Any>(1)
                    decryptFailureMessage("", length, message)
                    builder.withMessage((message[0] as String).intern())
                }
            }
        }

        // Decodes an obfuscated message with the helpers resolved through ReflectionCache.
        private fun decryptMessage(
            tableText: String,
            cipherText: String,
            offset: Int,
            keyText: String,
            keyMask: Char,
            result: Array<Any?>
        ) {
            // The key and table are copied into fresh arrays, and only those copies are changed:
            // the first key char is XORed with keyMask and the third table char is raised by
            // offset.
            val keyChars = keyText.toCharArray()
            val cipherChars = cipherText.toCharArray()
            val tableChars = tableText.toCharArray()
            val state = CipherState()
            val key = CharArray(keyChars.size)
            val table = CharArray(tableChars.size)
            System.arraycopy(keyChars, 0, key, 0, keyChars.size)
            System.arraycopy(tableChars, 0, table, 0, tableChars.size)
            key[0] = (key[0].code xor keyMask.code).toChar()
            table[2] = (table[2].code + offset).toChar()
            val output = CharArray(cipherChars.size)
            // state is shared with every helper call. The loop writes output[state.index] once per
            // pass and then sets the index to one past it, so output ends up exactly as long as
            // cipherText.
            state.index = 0
            while (state.index < cipherChars.size) {
                val tableIndex: Int
                val keyIndex: Int
                try {
                    // A cache miss loads the Method through ReflectionCache with the given
                    // parameter types. Each loaded Method is invoked with a null receiver, so it
                    // must be static.
                    var indexMethod = ReflectionCache.getCached(1578291187)
                    if (indexMethod == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        indexMethod = ReflectionCache.load(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 96,
                            47 - TextUtils.indexOf("", '0', 0, 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            1933679230,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // Two helpers read state and pick the table position to read and the key
                    // position to overwrite in this pass.
                    tableIndex = (indexMethod as Method).invoke(null, state) as Int
                    var keyIndexMethod = ReflectionCache.getCached(-1072945908)
                    if (keyIndexMethod == null) {
                        keyIndexMethod = ReflectionCache.load(
                            SystemClock.elapsedRealtime().compareTo(0L) + 2339,
                            45 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            -312512383,
                            false,
                            decodeMessageName(3, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    keyIndex = (keyIndexMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps an exception thrown inside a helper in an
                    // InvocationTargetException; rethrowing its cause surfaces the helper's own
                    // exception. A throwable with no cause, such as a failed cast, is rethrown
                    // itself.
                    throw e.cause ?: e
                }
                // The key char chosen by state.index mod 4 is scaled and, with the selected table
                // char, handed to a helper together with state. state.value is read back after the
                // helper calls.
                val mixedKey = key[state.index % 4].code * 32718
                val tableChar = table[tableIndex]
                try {
                    var mixMethod = ReflectionCache.getCached(1824875214)
                    if (mixMethod == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        mixMethod = ReflectionCache.load(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 923,
                            46 - ExpandableListView.getPackedPositionType(0L),
                            (14416 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            1100363587,
                            false,
                            decodeMessageName(2, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (mixMethod as Method).invoke(null, state, mixedKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // A second helper combines the key char at keyIndex with the table char and writes
                // the result back into the table. Because table and key change in every pass, each
                // character depends on all earlier passes, so the passes must run in order.
                val nextMixedKey = key[keyIndex].code * 32718
                val nextTableChar = table[tableIndex]
                val swapped: Char
                try {
                    var charMethod = ReflectionCache.getCached(-518940062)
                    if (charMethod == null) {
                        charMethod = ReflectionCache.load(
                            (android.os.Process.myTid() shr 22) + 923,
                            46 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (TextUtils.indexOf("", "", 0) + 14416).toChar(),
                            -868036625,
                            false,
                            decodeMessageName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    swapped = (charMethod as Method).invoke(null, nextMixedKey, nextTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                table[keyIndex] = swapped
                val keyChar = state.value
                key[keyIndex] = keyChar
                val position = state.index
                // The output char is keyChar XOR the cipher char, XORed with three masked key
                // terms. The intKey term keeps only its low 32 bits and the charKey term its low
                // 16 bits, and the final toInt().toChar() keeps the low 16 bits of the whole
                // result.
                output[position] = ((keyChar.code xor cipherChars[position].code).toLong()
                        xor (longKey xor MESSAGE_KEY_MASK)
                        xor (intKey.toLong() xor MESSAGE_KEY_MASK).toInt().toLong()
                        xor (charKey.code.toLong() xor MESSAGE_KEY_MASK).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index = position + 1
            }
            // The result goes into the caller's array instead of being returned, in the same way
            // as decryptFailureMessage.
            result[0] = String(output)
        }

        /**
         * Builds 1 - 2*third bytes. The first byte is 71 - 2*first, shifted by the table index
         * when no table is set; each later byte adds the next table byte to the previous one. With
         * third = 0, as in every call here, the loop returns after the first byte and the table is
         * never read.
         */
        private fun decodeMessageName(first: Int, second: Int, third: Byte): String {
            var value = 71 - first * 2
            val table = messageNameTable
            val doubled = third * 2
            var tableIndex = 3 - second * 4
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            if (table == null) {
                value += tableIndex
                position = 0
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                tableIndex++
                if (position == last) {
                    // ISO-8859-1 turns each byte into exactly one char; negative bytes become
                    // codes 128 to 255.
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value += table!![tableIndex]
            }
        }

        // Decodes an obfuscated failure message two characters at a time in 16 rounds.
        private fun decryptFailureMessage(cipherText: String, length: Int, result: Array<Any?>) {
            // cipherText is taken two chars at a time, so its length must be even, or reading
            // start + 1 goes past the end.
            val cipherChars = cipherText.toCharArray()
            val cursor = BlockCursor()
            val output = CharArray(cipherChars.size)
            cursor.index = 0
            val block = CharArray(2)
            while (true) {
                val start = cursor.index
                if (start >= cipherChars.size) {
                    break
                }
                block[0] = cipherChars[start]
                block[1] = cipherChars[start + 1]
                // sum drops by 40503 after each of the 16 rounds: 58224, then 17721, then -22782,
                // and so on. Both halves of a round use the current value.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The left half is mixed with sum and, after a shift left by 4, with masked
                    // key0; together with left ushr 5, key1 and the right half, this goes to the
                    // round helper, which returns the new right half.
                    val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (key0.code.toLong() xor FAILURE_KEY_MASK).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val newRight: Char
                    try {
                        var roundMethod = ReflectionCache.getCached(2056997180)
                        if (roundMethod == null) {
                            roundMethod = ReflectionCache.load(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1299,
                                TextUtils.indexOf("", "") + 48,
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                1472732337,
                                false,
                                decodeFailureName(1, -1, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        newRight = (roundMethod as Method).invoke(null, right.code, leftMix, leftShift, key1.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    // The new left half is derived from the right half that was just updated, so
                    // the two updates within a round cannot be swapped. Both lookups use cache id
                    // 2056997180, so both halves go through the same helper.
                    val rightMix = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (key2.code.toLong() xor FAILURE_KEY_MASK).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft: Char
                    try {
                        var roundMethod = ReflectionCache.getCached(2056997180)
                        if (roundMethod == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            roundMethod = ReflectionCache.load(
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 1299,
                                48 - View.combineMeasuredStates(0, 0),
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                                1472732337,
                                false,
                                decodeFailureName(1, -1, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        newLeft = (roundMethod as Method).invoke(null, currentLeft.code, rightMix, rightShift, key3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The decoded pair is stored at the current cursor position. Only the advance
                // helper, which gets the cursor as both arguments, changes cursor.index, so the
                // loop ends only once that helper has moved the index to or past the end of
                // cipherText.
                val position = cursor.index
                output[position] = block[0]
                output[position + 1] = block[1]
                try {
                    var advanceMethod = ReflectionCache.getCached(-1154817160)
                    if (advanceMethod == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        advanceMethod = ReflectionCache.load(
                            TextUtils.indexOf("", '0', 0, 0) + 2812,
                            46 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            Color.red(0).toChar(),
                            -1770408203,
                            false,
                            decodeFailureName(0, -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept. String throws IndexOutOfBoundsException if
            // length is negative or larger than the decoded buffer.
            result[0] = String(output, 0, length)
        }

        /**
         * Mirrors decodeMessageName, except that table bytes are subtracted. It builds 1 - 3*third
         * bytes starting from 114 - first, and with a null table the start value is lowered by the
         * table index. The position starts at -1 and is raised before each write. With third = 0,
         * as in both calls here, one byte is written and the table is not read.
         */
        private fun decodeFailureName(first: Int, second: Short, third: Short): String {
            var value = 114 - first
            var tableIndex = second + 4
            val tripled = third * 3
            val table = failureNameTable
            val out = ByteArray(1 - tripled)
            val last = 0 - tripled
            var position = -1
            if (table == null) {
                value += -tableIndex
                position = -1
            }
            while (true) {
                position++
                out[position] = value.toByte()
                tableIndex++
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += -table!![tableIndex]
            }
        }
    }
}
