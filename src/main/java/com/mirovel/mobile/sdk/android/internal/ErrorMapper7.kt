/*
 * Turns any Throwable into the SDK's ThreadIdSeedHandlerTwo error by choosing an ErrorCode10 from
 * the exception type, then attaching a message and the original exception as cause. toSdkException
 * passes SDK errors through unchanged, sends DeregistrationException to mapLogoutReason for a
 * per-reason builder, and handles StorageException and every other Throwable inline. Each message
 * comes from one of two private decoders in the companion, which write their String into slot 0 of
 * a one-element array. Both decoders run each character through Methods obtained from
 * ReflectionCache, whose names are assembled by two name builders from the companion's byte
 * tables.
 */
package com.mirovel.mobile.sdk.android.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode10
import com.mirovel.mobile.sdk.android.handlers.error.ThreadIdSeedHandlerTwo
import com.mirovel.mobile.sdk.android.internal.DecodeCursor as CharCipherState
import com.mirovel.mobile.sdk.android.internal.LogoutException as DeregistrationException
import com.mirovel.mobile.sdk.android.internal.LogoutException.LogoutReason as DeregistrationReason
import java.lang.reflect.Method

/**
 * Maps any exception to [ThreadIdSeedHandlerTwo]<br></br>
 * <br></br>
 * In case the exception is:<br></br>
 * - [DeregistrationException] then [LogoutErrorMapper] will be used for mapping<br></br>
 * - [StorageException] suggests that local storage is not available<br></br>
 * - other exceptions suggest that an unexpected error occurred in underlying component
 */
public class ErrorMapper7 : TypedErrorHandler<ThreadIdSeedHandlerTwo?> {
    /**
     * Maps given `exception` to [ThreadIdSeedHandlerTwo]
     *
     * @param exception to map
     * @return mapped exception
     */
    public fun toSdkException(exception: Throwable): ThreadIdSeedHandlerTwo {
        // An already mapped error is returned as the same instance, so mapping twice neither
        // rewraps it nor replaces its code and cause.
        if (exception is ThreadIdSeedHandlerTwo) {
            return exception
        }
        // Make sure that built exception has wrapped cause.
        val errorBuilder: ErrorBuilder3
        // Each branch only picks a code and a message; the cause is attached once, after the
        // branches, for all three.
        if (exception is DeregistrationException) {
            errorBuilder = mapLogoutReason(exception)
        } else if (exception is StorageException) {
            // Storage failures map to DATA_STORAGE_NOT_AVAILABLE; the cast to String that follows
            // the decoder call requires that the decoder filled message[0].
            val builder = ErrorBuilder3(ErrorCode10.DATA_STORAGE_NOT_AVAILABLE)
            val message = arrayOfNulls<Any>(1)
            decryptString(
                false, "",
                (ViewConfiguration.getScrollBarSize() shr 8) + 30,
                247 - KeyEvent.getModifierMetaStateMask().toByte(),
                38 - KeyEvent.getModifierMetaStateMask().toByte(),
                message
            )
            // intern() returns the pooled canonical copy, so repeated mappings share one String
            // instance per message text.
            errorBuilder = builder.withMessage((message[0] as String).intern())
        } else {
            // Any other Throwable, checked or unchecked, falls back to GENERAL_ERROR.
            val builder = ErrorBuilder3(ErrorCode10.GENERAL_ERROR)
            val message = arrayOfNulls<Any>(1)
            decryptString(
                false, "",
                (KeyEvent.getMaxKeyCode() shr 16) + 20,
                250 - TextUtils.lastIndexOf("", '0', 0),
                50 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                message
            )
            errorBuilder = builder.withMessage((message[0] as String).intern())
        }
        // The input becomes the cause of the built error; SDK errors never reach this line because
        // of the early return.
        return errorBuilder.withCause(exception).build()
    }

    companion object LogoutErrorMapper {
        /**
         * Passed as the second int argument of the per-char transform in decryptString.
         */
        private const val CHAR_KEY = 1888964320

        /**
         * Combined by XOR with a second literal to form the fixed mask applied to every long in
         * decryptLongsToString.
         */
        private const val LONG_SEED = 2193719370729244970L

        /**
         * Byte table read by decodeCharMethodName, where each output byte after the first
         * subtracts one entry.
         */
        private val charMethodNameBytes = byteArrayOf()

        /**
         * Byte table read by decodeLongMethodName, where each output byte after the first adds one
         * entry.
         */
        private val longMethodNameBytes = byteArrayOf()

        private fun mapLogoutReason(exception: DeregistrationException): ErrorBuilder3 {
            val logoutReason = exception.reason
            // There is no else branch, so every reason has its own builder; FORCED_LOGOUT and
            // SESSION_LOGOUT both report LOCAL_LOGOUT and differ from it only in the decoder key,
            // so telling them apart needs the message or the cause.
            return when (logoutReason) {
                DeregistrationReason.DEVICE_DEREGISTERED -> {
                    val builder = ErrorBuilder3(ErrorCode10.DEVICE_DEREGISTERED)
                    val message = arrayOfNulls<Any>(1)
                    decryptLongsToString("", View.combineMeasuredStates(0, 0) + 22709, message)
                    builder.withMessage((message[0] as String).intern())
                }
                DeregistrationReason.USER_DEREGISTERED -> {
                    val builder = ErrorBuilder3(ErrorCode10.USER_DEREGISTERED)
                    val message = arrayOfNulls<Any>(1)
                    decryptLongsToString("", 22708 - TextUtils.indexOf("", '0', 0), message)
                    builder.withMessage((message[0] as String).intern())
                }
                DeregistrationReason.LOCAL_LOGOUT -> {
                    val builder = ErrorBuilder3(ErrorCode10.LOCAL_LOGOUT)
                    val message = arrayOfNulls<Any>(1)
                    decryptLongsToString("", 50513 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), message)
                    builder.withMessage((message[0] as String).intern())
                }
                DeregistrationReason.FORCED_LOGOUT -> {
                    val builder = ErrorBuilder3(ErrorCode10.LOCAL_LOGOUT)
                    val message = arrayOfNulls<Any>(1)
                    decryptLongsToString("", TextUtils.lastIndexOf("", '0') + 53832, message)
                    builder.withMessage((message[0] as String).intern())
                }
                DeregistrationReason.SESSION_LOGOUT -> {
                    val builder = ErrorBuilder3(ErrorCode10.LOCAL_LOGOUT)
                    val message = arrayOfNulls<Any>(1)
                    decryptLongsToString("", 22708 - TextUtils.lastIndexOf("", '0', 0, 0), message)
                    builder.withMessage((message[0] as String).intern())
                }
            }
        }

        // Decodes an obfuscated string: every char is shifted by the key, transformed by a
        // reflectively resolved method, then the result is optionally rotated and reversed.
        private fun decryptString(
            reverse: Boolean, input: String, rotation: Int, key: Int,
            length: Int, result: Array<Any?>
        ) {
            // The loop reads source[index] for every index below length, so input must hold at
            // least length chars.
            val source = input.toCharArray()
            // The state carries index, the current char and the rotation, and is handed to the
            // advance method; nothing else in this function moves index between iterations.
            val state = CharCipherState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                state.current = source[index]
                // The key is added to the char code and cut to 16 bits by toChar, e.g. key 2 and
                // 'a' (97) give 'c' (99).
                val shifted = (key + source[index].code).toChar()
                chars[index] = shifted
                val transformed: Char
                try {
                    // A Method returned by lookup is used directly; only when lookup returns null
                    // is resolve asked for one taking two primitive ints.
                    var method = ReflectionCache.lookup(-1544088965)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = ReflectionCache.resolve(
                            Color.argb(0, 0, 0, 0) + 2009,
                            47 - (KeyEvent.getMaxKeyCode() shr 16),
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar(),
                            -1901836298, false, decodeCharMethodName(0, 1, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    // The method is invoked statically with a null receiver, and its result must
                    // be a boxed Char or the cast throws.
                    transformed = (method as Method).invoke(null, shifted.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the invoked method's own exception; a failure without a
                    // cause, such as a bad cast, is rethrown as is.
                    throw e.cause ?: e
                }
                // Replaces the shifted char stored just above with the transformed one.
                chars[index] = transformed
                try {
                    // This call receives the state twice and has to move state.index forward,
                    // otherwise the while loop never ends.
                    var method = ReflectionCache.lookup(246067354)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = ReflectionCache.resolve(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2293,
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 47,
                            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                            603579671, false, decodeCharMethodName(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: with length 5, rotation 2 and chars abcde, the first two
            // move to the end and the result is cdeab; rotation must not exceed length.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so with both set, abcde becomes cdeab and then baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Position i takes the char at length - i - 1, e.g. abc becomes cba; index
                    // again advances only through the invoked method.
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method = ReflectionCache.lookup(246067354)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 2293,
                                47 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                KeyEvent.keyCodeFromString("").toChar(),
                                603579671, false, decodeCharMethodName(0, 0, 0),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The caller reads the String back from slot 0 and casts it.
            result[0] = String(chars)
        }

        // Decodes an obfuscated string: every char is mapped to a long by a reflectively
        // resolved method, unmasked with the seed and narrowed back to a char.
        private fun decryptLongsToString(input: String, key: Int, result: Array<Any?>) {
            // Output length follows the input here, unlike decryptString, which takes an explicit
            // length.
            val source = input.toCharArray()
            val state = LongCipherState()
            // The key is stored on the state so the per-char method, which receives the state, can
            // read it.
            state.key = key
            val length = source.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < source.size) {
                val index = state.index
                val value: Long
                try {
                    var method = ReflectionCache.lookup(1589416532)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = ReflectionCache.resolve(
                            TextUtils.indexOf("", "", 0) + 2763,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 48,
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 37537).toChar(),
                            1945094105, false, decodeLongMethodName(0, 0, -1),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    // The per-char method gets the char code and the state, and must return a
                    // boxed Long.
                    value = (method as Method).invoke(null, source[index].code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Every value is XORed with the same fixed mask built from LONG_SEED and a
                // literal, so the mask does not depend on position.
                values[index] = value xor (LONG_SEED xor 0x61b89ad2dfdac3e5L)
                try {
                    // Same advance method and signature as in the second pass; it must move
                    // state.index forward.
                    var method = ReflectionCache.lookup(-1595477738)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2669,
                            47 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            ((android.os.Process.myPid() shr 22) + 20366).toChar(),
                            -1917475685, false, decodeLongMethodName(0, 1, -1),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each long: toInt keeps the low 32 bits and toChar the low
            // 16, so e.g. 0x10061 becomes 'a' (0x61).
            val chars = CharArray(length)
            state.index = 0
            while (state.index < source.size) {
                val index = state.index
                chars[index] = values[index].toInt().toChar()
                try {
                    var method = ReflectionCache.lookup(-1595477738)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = ReflectionCache.resolve(
                            2669 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            47 - ExpandableListView.getPackedPositionGroup(0L),
                            (20366 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                            -1917475685, false, decodeLongMethodName(0, 1, -1),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // An empty input gives an empty String, because both loops are skipped.
            result[0] = String(chars)
        }

        // Builds the name of a reflectively invoked method used by decryptString.
        private fun decodeCharMethodName(first: Byte, second: Byte, third: Byte): String {
            // The arguments set the start offset in the table, the output length and the first
            // byte.
            val bytes = charMethodNameBytes
            // The start offset is first*3+4, e.g. first 0 starts at offset 4.
            var position = first * 3 + 4
            // The length is 1 - third*3, so third 0 gives one byte and the loop returns before
            // reading the table; third must be 0 or negative for a positive size.
            val length = 1 - third * 3
            // The first output byte is second+98, and each later byte is the previous value minus
            // the table byte at position.
            var value = second + 98
            val decoded = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                decoded[index] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned code, so a
                    // value wrapped negative by toByte reads as code + 256.
                    return String(decoded, Charsets.ISO_8859_1)
                }
                value = -bytes[position] + value
                position++
                index = next
            }
        }

        // Builds the name of a reflectively invoked method used by decryptLongsToString.
        private fun decodeLongMethodName(first: Int, second: Byte, third: Int): String {
            val bytes = longMethodNameBytes
            // The first byte is 109 - second, and each later byte adds the next table entry to the
            // running value.
            var value = 109 - second
            // position is incremented before each write, so the first table entry read is at
            // third+5, e.g. offset 4 for third -1.
            var position = third + 4
            // last = first*3 is the final index, giving first*3+1 bytes; first 0 returns right
            // after writing one byte.
            val last = first * 3
            val decoded = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                decoded[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                value += bytes[position]
                index = next
            }
        }
    }
}
