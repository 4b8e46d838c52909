/*
 * Wraps an ErrorOnlyCallbackB so that a supplied action runs before each forwarded onError or
 * onSuccess call, and builds, in the companion, a TokenLoader error of type
 * ACTION_ALREADY_IN_PROGRESS whose message comes from a local string decoder. Both callbacks and
 * the decoder update counters held in companion fields, which every instance shares, and reduce
 * them modulo 128. The decoder looks up helper methods in ReflectionCache by numeric key,
 * resolving and caching them on a miss, and rebuilds text from pairs of characters using a table
 * laid out in rows of a decoded width. The companion init sets seedD and fills the name table
 * before any decode can run.
 */
package com.mirovel.mobile.sdk.android.internal

import kotlin.Unit as ResponseResult
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.datastore.preferences.protobuf.M_2
import callback.ErrorOnlyCallbackB
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType
import com.mirovel.mobile.sdk.android.handlers.error.TokenLoader
import util.IntMixer
import java.lang.reflect.Method

/**
 * The delegate receives every forwarded event unchanged, and beforeCallback runs first each time,
 * so an exception thrown by beforeCallback stops the event from reaching the delegate.
 */
class CallbackDelegate2(
    private val delegate: ErrorOnlyCallbackB,
    private val beforeCallback: () -> ResponseResult,
) : ErrorOnlyCallbackB {
    override fun onError(error: TokenLoader) {
        // The counter arithmetic here and below never alters the error or the order of the two
        // calls.
        val current = seedC
        val shifted = (current or 0x33) shl 1
        // The inner expression is current xor 0x33, so negated is its negation; for current 0 it
        // is -51.
        val negated = -((current.inv() and 0x33) or (current and 0x33.inv()))
        // Twice the OR minus the XOR equals the plain sum, so seedA is (shifted + negated) % 128;
        // for current 0 that is (102 - 51) % 128 = 51. Kotlin's % keeps the dividend's sign, so a
        // negative sum leaves a negative seed.
        seedA = (((shifted or negated) shl 1) - (negated xor shifted)) % 128
        beforeCallback()
        delegate.onError(error)
        val next = seedA
        // The expression reduces to next + 7; for next 51, mixed is 58 and seedC becomes 58.
        val mixed = -2 - (((next or 8) shl 1) - (next xor 8)).inv()
        seedC = mixed % 128
        if (mixed % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unused = 22 / 0
        }
    }

    override fun onSuccess() {
        val current = seedA
        val xored = (current and 0xd.inv()) or (current.inv() and 0xd)
        val carried = -(-((current and 0xd) shl 1))
        // Adding AND and OR gives the plain sum; for current 1, xored 12 plus carried 2 gives
        // seedC 14.
        seedC = ((xored and carried) + (carried or xored)) % 128
        beforeCallback()
        delegate.onSuccess()
        val next = seedC
        seedA = M_2.f(next xor 0x45, ((next and 0x45) shl 1).inv(), 1, 128)
    }

    companion object StringDecoder {
        /**
         * These counters are shared across all instances and are only ever assigned values reduced
         * modulo 128 after init.
         */
        private var seedA = 1
        private var seedB = 1
        private var seedC = 0
        private var seedD = 0
        /**
         * nameBytes stays null until initNameTable runs, and decodeName takes a separate path
         * while it is null.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var decodeSeedA = 0
        private var decodeSeedB = 1
        private var errorSeedA = 0
        private var errorSeedB = 1
        private var encodedAlphabet: CharArray? = charArrayOf()
        private var encodedWidth = '\u189f'

        /**
         * start is 91, and inv(x) + 2x equals x - 1, so seedD becomes 90.
         */
        init {
            val start = seedB + 90
            seedD = (start.inv() + (start shl 1)) % 128
            initNameTable()
        }

        /**
         * Returns a new error on each call; the message is produced by decode into a one-element
         * array and interned before it is attached.
         */
        fun createError(): TokenLoader {
            val builder = ErrorBuilder4(ErrorType.ACTION_ALREADY_IN_PROGRESS)
            // Any key repeat timeout below 65536 ms shifts to 0, giving a length of 82.
            val length = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 82
            val offset = (26 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte()
            val out = arrayOfNulls<Any>(1)
            decode(length, "", offset, out)
            val error = builder.withMessage((out[0] as String).intern()).createCallback()
            // Updated only after the error is built, so a failure in decode leaves errorSeedA
            // unchanged.
            errorSeedA = (errorSeedB + 33) % 128
            return error
        }

        // Decodes a string whose character pairs are looked up in a table of rows of the decoded width.
        private fun decode(length: Int, encoded: String?, offset: Byte, out: Array<Any?>) {
            val seed = decodeSeedB + 29
            decodeSeedA = seed % 128
            if (seed % 2 != 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val unused = 9 / 0
            }
            // chars is null when encoded is null, and the pair loop and odd-length step both index
            // it directly.
            val chars = encoded?.toCharArray()
            val state = DecoderState()
            var alphabet = encodedAlphabet
            val intType = Int::class.javaPrimitiveType!!
            // Each table character is mapped through the reflected single-int method into a fresh
            // array, so the encodedAlphabet field itself is never overwritten.
            if (alphabet != null) {
                decodeSeedA = (decodeSeedB + 109) % 128
                val size = alphabet.size
                val decoded = CharArray(size)
                var i = 0
                while (i < size) {
                    decodeSeedB = (decodeSeedA + 31) % 128
                    val current = alphabet[i]
                    val charValue = try {
                        val args = arrayOf<Any?>(current.code)
                        // The cache is consulted first so resolve runs at most once per successful
                        // lookup key.
                        var method = ReflectionCache.lookup(-703314861)
                        if (method == null) {
                            // With zero inputs these platform calls return fixed values: first is
                            // 2527, second is 48 because indexOf finds nothing and returns -1, and
                            // key is char 58049 because the fraction is 0.
                            val first = 2527 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val second = 47 - TextUtils.indexOf("", '0')
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val key = (58049
                                    - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
                            method = ReflectionCache.resolve(first, second, key, -79228450, false,
                                decodeName(0, 0, 0), arrayOf<Class<*>>(intType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method, so the cause
                        // is rethrown to surface the original failure.
                        throw e.cause ?: e
                    }
                    decoded[i] = charValue
                    i++
                    decodeSeedB = (decodeSeedA + 73) % 128
                }
                alphabet = decoded
            }
            val widthSource = encodedWidth
            val width = try {
                val args = arrayOf<Any?>(widthSource.code)
                var method = ReflectionCache.lookup(-703314861)
                if (method == null) {
                    // These values match the ones built for the table lookup above (2527, 48, char
                    // 58049), so both sites resolve the same method under the same key.
                    val first = 2527 - View.MeasureSpec.getMode(0)
                    val second = 48 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val key = (View.getDefaultSize(0, 0) + 58049).toChar()
                    method = ReflectionCache.resolve(first, second, key, -79228450, false,
                        decodeName(0, 0, 0), arrayOf<Class<*>>(intType))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // An odd length leaves one trailing character outside the pairs; it is only shifted by
            // offset. For length 5, pairEnd is 4 and result[4] is chars[4] minus offset.
            val result = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (chars!![pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            // Skipped when there is no complete pair, for example a length of 0 or 1.
            if (pairEnd > 1) {
                state.index = 0
                while (true) {
                    var position = state.index
                    if (position >= pairEnd) {
                        break
                    }
                    val first = chars!![position]
                    state.firstChar = first
                    val second = chars[position + 1]
                    state.secondChar = second
                    // A pair of identical characters bypasses the table lookup.
                    if (first == second) {
                        val pairSeed = decodeSeedB + 75
                        decodeSeedA = pairSeed % 128
                        if (pairSeed % 2 != 0) {
                            result[position] = (first.code shl offset.toInt()).toChar()
                            result[position] = (second.code + offset).toChar()
                        } else {
                            // In this branch each character of the pair is shifted back by offset,
                            // and position is advanced so the second write lands at the following
                            // index.
                            result[position] = (first.code - offset).toChar()
                            position++
                            result[position] = (second.code - offset).toChar()
                        }
                    } else {
                        // The reflected call receives the shared state and the width, and its Int
                        // result is compared with state.secondColumn to choose how the pair is
                        // rebuilt.
                        val located = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method = ReflectionCache.lookup(1386589184)
                            if (method == null) {
                                val firstArg = 431 - (ViewConfiguration.getTouchSlop() shr 8)
                                val secondArg = 48 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                val key = (28556 - TextUtils.indexOf("", "", 0)).toChar()
                                val types = arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, intType, Any::class.java,
                                    Any::class.java, intType, Any::class.java, Any::class.java,
                                    intType, Any::class.java, Any::class.java, intType, Any::class.java
                                )
                                method = ReflectionCache.resolve(firstArg, secondArg, key, 2146892173, false, "", types)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        if (located == secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = ReflectionCache.lookup(876099141)
                                if (method == null) {
                                    val firstArg = View.resolveSize(0, 0) + 2009
                                    val secondArg = Drawable.resolveOpacity(0, 0) + 47
                                    val key = (Process.myTid() shr 22).toChar()
                                    val name = decodeName(0, 0, 1)
                                    val types = arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, intType, Any::class.java
                                    )
                                    method = ReflectionCache.resolve(firstArg, secondArg, key, 426468296, false, name, types)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // A table cell is addressed as row times width plus column; with width
                            // 5, row 2 and column 3 give index 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            val index = state.index
                            result[index] = alphabet!![firstIndex]
                            result[index + 1] = alphabet[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // When both characters share a row, each column is moved by
                            // IntMixer.shiftIndex with step 1 and the width, and the new columns
                            // are written back to state.
                            if (firstRow == secondRow) {
                                val firstColumn = IntMixer.shiftIndex(state.firstColumn, width.code, 1, width.code)
                                state.firstColumn = firstColumn
                                val nextSecondColumn = IntMixer.shiftIndex(secondColumn, width.code, 1, width.code)
                                state.secondColumn = nextSecondColumn
                                val index = state.index
                                result[index] = alphabet!![firstRow * width.code + firstColumn]
                                result[index + 1] = alphabet[secondRow * width.code + nextSecondColumn]
                                decodeSeedB = (decodeSeedA + 19) % 128
                            } else {
                                // When the rows differ, each output character keeps its own row
                                // but takes the other character's column; with width 5, first at
                                // (1,0) and second at (3,4), the outputs are alphabet[9] and
                                // alphabet[15].
                                val secondIndex = secondRow * width.code + state.firstColumn
                                val index = state.index
                                result[index] = alphabet!![firstRow * width.code + secondColumn]
                                result[index + 1] = alphabet[secondIndex]
                            }
                        }
                    }
                    // The index advances by two so each pair is processed once; the odd trailing
                    // slot lies at pairEnd and is never reached.
                    state.index += 2
                    decodeSeedA = (decodeSeedB + 113) % 128
                }
            }
            // The XOR with 0x359a runs after the pair step and covers every slot, including the
            // odd trailing character.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        /**
         * Builds a byte string whose first byte is 105 minus third and whose later bytes each
         * subtract the next table entry, starting from index first * 4 + 4. The result has second
         * * 4 + 1 bytes and is read as ISO-8859-1.
         */
        private fun decodeName(first: Byte, second: Byte, third: Byte): String {
            var index = first * 4 + 4
            val bytes = nameBytes
            val size = second * 4 + 1
            var value = 105 - third
            val result = ByteArray(size)
            var step: Int
            var count: Int
            if (bytes == null) {
                step = size
                count = 0
            } else {
                // With second 0 the size is 1, so the string is returned here before any table
                // entry is read; decodeName(0, 0, 0) yields the single byte 105.
                count = 1
                result[0] = value.toByte()
                if (count == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                step = bytes[index].toInt()
            }
            while (true) {
                value += -step
                index++
                result[count++] = value.toByte()
                if (count == size) {
                    break
                }
                step = bytes!![index].toInt()
            }
            return String(result, Charsets.ISO_8859_1)
        }

        /**
         * init calls this, so nameBytes is non-null before decode first runs; calling it again
         * resets the table and nameSeed.
         */
        fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 72
        }
    }
}
