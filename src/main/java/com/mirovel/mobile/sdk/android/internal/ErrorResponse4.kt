/*
 * Holds an error payload whose two fields Gson fills from the JSON keys "error" and
 * "error_description", and gives value equality, hashing, getters and a text form over those two
 * strings. Every member also steps shared static counters whose values stay in 0..127 because each
 * update takes % 128. The companion's decode routine builds the fixed text that toString places
 * around the fields, transforming a character table through methods looked up by reflection and
 * cached under fixed keys. The companion's init block fills the name and character tables that
 * decode and decodeName read.
 */
package com.mirovel.mobile.sdk.android.internal

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName as b_2
import java.lang.reflect.Method

/**
 * Both fields default to null, so either JSON key may be absent; they are read only through the
 * getters and the overrides below.
 */
class ErrorResponse4(
    @field:b_2("error") private val errorCode: String? = null,
    @field:b_2("error_description") private val errorDescription: String? = null
) {

    /**
     * Checks identity first, then type, then each field with Kotlin's null-aware !=, so two
     * instances whose fields are both null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            // A shared counter step; % 128 keeps the stored value in 0..127.
            indexA = (indexB + 59) % 128
            return true
        }
        // Rejects null and every other type before any field is read.
        if (other !is ErrorResponse4) return false

        if (errorCode != other.errorCode) return false
        if (errorDescription != other.errorDescription) return false
        // Steps indexB from indexA by 123 with wraparound, e.g. indexA 10 gives branch 133 and
        // indexB 5.
        val branch = indexA + 123
        indexB = branch % 128
        if (branch % 2 == 0) {
            20 / 0
        }
        return true
    }

    /**
     * Computes 31 * hash(errorCode) + hash(errorDescription), using 0 for a null field, so pairs
     * that equals accepts get the same hash; both fields null gives 0.
     */
    override fun hashCode(): Int {
        val code = errorCode
        var descriptionHash = 0
        val codeHash: Int
        if (code == null) {
            indexA = (indexB + 113) % 128
            codeHash = 0
        } else {
            codeHash = code.hashCode()
        }
        // Int multiplication wraps on overflow, which leaves the hash deterministic.
        val result = codeHash * 31
        val description = errorDescription
        if (description == null) {
            // This counter step happens only when the description is null.
            indexB = (indexA + 3) % 128
        } else {
            descriptionHash = description.hashCode()
        }
        return result + descriptionHash
    }

    /**
     * Joins three decoded pieces with the code and description between them; StringBuilder appends
     * a null field as the text "null", and the capacity of 77 only presizes the buffer.
     */
    override fun toString(): String {
        val code = errorCode
        val description = errorDescription
        val builder = StringBuilder(77)
        val firstParams = intArrayOf()
        val first = arrayOfNulls<Any>(1)
        // decode returns through the single slot of the one-element array, and the cast expects a
        // String to have been stored there.
        decode("", firstParams, false, first)
        builder.append(first[0] as String)
        builder.append(code)
        val secondParams = intArrayOf()
        val second = arrayOfNulls<Any>(1)
        // This piece is decoded with reverse set, so decode reverses its characters before the
        // shift step.
        decode("", secondParams, true, second)
        builder.append(second[0] as String)
        builder.append(description)
        val thirdParams = intArrayOf()
        val third = arrayOfNulls<Any>(1)
        decode("", thirdParams, false, third)
        builder.append(third[0] as String)
        val text = builder.toString()
        // Steps indexA from indexB by 11 with wraparound at 128.
        val branch = indexB + 11
        indexA = branch % 128
        if (branch % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Returns the stored description, null when the key was absent, stepping indexB and then
     * indexA on the way.
     */
    fun getErrorDescription(): String? {
        val branch = indexA + 109
        var next = branch % 128
        indexB = next
        val description: String?
        if (branch % 2 == 0) {
            description = errorDescription
            56 / 0
        } else {
            description = errorDescription
        }
        // next is already reduced mod 128, so indexA becomes (wrapped indexB + 95) % 128.
        next += 95
        indexA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return description
    }

    /**
     * Returns the stored code, null when the key was absent, after two counter steps that chain
     * indexB into indexA and back.
     */
    fun getErrorCode(): String? {
        indexA = (indexB + 19) % 128
        val current = indexA
        val code = errorCode
        val branch = current + 63
        indexB = branch % 128
        if (branch % 2 == 0) {
            92 / 0
        }
        return code
    }

    /**
     * State shared by every instance; each counter update is unsynchronized.
     */
    companion object {
        /**
         * Byte table summed by decodeName; initNameTable assigns it.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * The four counters are each updated as (other + constant) % 128 and their parity picks
         * branches in decode.
         */
        private var counterB = 0
        private var counterA = 0
        private var indexA = 0
        private var indexB = 0
        /**
         * Source characters for decode; each call maps every entry into a fresh array and leaves
         * this field unchanged.
         */
        private var charTable: CharArray? = null

        /**
         * initNameTable runs first so nameBytes is non-null before decode can evaluate
         * nameBytes!!.size.
         */
        init {
            initNameTable()
            counterB = 0
            counterA = 1
            indexA = 0
            indexB = 1
            charTable = charArrayOf()
        }

        // Decodes an obfuscated string from the character table and stores it in out[0].
        private fun decode(input: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            // When input is given, its bytes act as per-position flags that choose between two
            // mapping methods.
            val bytes = input?.toByteArray(charset(""))
            // cursor.value is the loop position in each pass below and is handed to a reflected
            // call.
            val cursor = DecodeState()
            // params holds start, length, shift and rotation in that order, so it needs at least
            // four entries.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            // With a table present, each character goes through a single-Int reflected method and
            // the results replace the local table reference.
            if (table != null) {
                counterA = (counterB + 21) % 128
                val tableLength = table.size
                val decoded = CharArray(tableLength)
                for (index in 0 until tableLength) {
                    counterA = (counterB + 69) % 128
                    val source = table[index]
                    val value: Char
                    try {
                        val args = arrayOf<Any?>(source.code)
                        // The cached Method is reused; createMethod runs only on a cache miss,
                        // with arguments computed from platform calls.
                        var method: Any? = ReflectionCache.getCachedMethod(563365234)
                        if (method == null) {
                            val first = 527 - AndroidCharacter.getMirror('0').code
                            val second = 46 - Drawable.resolveOpacity(0, 0)
                            val third = ViewConfiguration.getFadingEdgeLength() shr 16
                            method = ReflectionCache.createMethod(
                                first, second, (third + 34304).toChar(), 214372607, false,
                                decodeName(0, 0, 3), arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception in InvocationTargetException, so
                        // rethrowing the cause surfaces the underlying exception.
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                table = decoded
            }
            var chars = CharArray(length)
            // Copies length characters from index start; it throws if start + length passes the
            // table's end.
            System.arraycopy(table, start, chars, 0, length)
            if (bytes != null) {
                val mixed = CharArray(length)
                cursor.value = 0
                var previous = '\u0000'
                while (true) {
                    val position = cursor.value
                    if (position >= length) {
                        chars = mixed
                        break
                    }
                    val branch = counterA + 9
                    counterB = branch % 128
                    // Counter parity decides whether a flag of 0 or of 1 selects the first mapping
                    // method.
                    val matches = if (branch % 2 != 0) bytes[position].toInt() == 0 else bytes[position].toInt() == 1
                    if (matches) {
                        val current = chars[position]
                        val value: Char
                        try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method: Any? = ReflectionCache.getCachedMethod(-868943691)
                            if (method == null) {
                                val first = TextUtils.indexOf("", "", 0) + 2811
                                val second = 46 - KeyEvent.normalizeMetaState(0)
                                val third = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                                method = ReflectionCache.createMethod(
                                    first, second, third, -513299144, false,
                                    decodeName(0, 0, nameBytes!!.size.toByte()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = value
                    } else {
                        val current = chars[position]
                        val value: Char
                        try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method: Any? = ReflectionCache.getCachedMethod(1430294384)
                            if (method == null) {
                                val first = (android.os.Process.myTid() shr 22) + 2857
                                val maxVolume = AudioTrack.getMaxVolume()
                                val second = 49 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                val third = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                                method = ReflectionCache.createMethod(
                                    first, second, third, 2014567165, false, decodeName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = value
                    }
                    // previous carries the just-mapped character, so each position's mapping
                    // depends on the one before it.
                    previous = mixed[cursor.value]
                    // Nothing else in this loop changes cursor.value, so the loop relies on this
                    // reflected call to advance it to length.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = ReflectionCache.getCachedMethod(-715918150)
                        if (method == null) {
                            val first = (ViewConfiguration.getTouchSlop() shr 8) + 48
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = ReflectionCache.createMethod(
                                first,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 47,
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(), -134176457, false,
                                "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by rotation positions, e.g. "abcde" with rotation 2 becomes "cdeab";
            // rotation must not exceed length.
            if (rotation > 0) {
                val buffer = CharArray(length)
                System.arraycopy(chars, 0, buffer, 0, length)
                val split = length - rotation
                System.arraycopy(buffer, 0, chars, split, rotation)
                System.arraycopy(buffer, rotation, chars, 0, split)
            }
            // Builds the reversed order into a new array and swaps it in afterwards.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.value = 0
                while (true) {
                    var position = cursor.value
                    if (position >= length) {
                        break
                    }
                    val branch = counterB + 105
                    counterA = branch % 128
                    if (branch % 2 == 0) {
                        reversed[position] = chars[length + position]
                    } else {
                        // Mirrors the index, e.g. with length 3 positions 0, 1, 2 read 2, 1, 0.
                        reversed[position] = chars[length - position - 1]
                    }
                    position++
                    cursor.value = position
                }
                chars = reversed
            }
            // Subtracts shift from every character; Char minus Int wraps within 16 bits, e.g. 'd'
            // shifted by 3 gives 'a'.
            if (shift > 0) {
                counterA = (counterB + 63) % 128
                cursor.value = 0
                while (true) {
                    var position = cursor.value
                    if (position >= length) {
                        break
                    }
                    chars[position] = chars[position] - params[2]
                    position++
                    cursor.value = position
                }
            }
            // The caller reads the finished text from out[0].
            out[0] = String(chars)
        }

        // Builds a reflective member name from the name byte table.
        private fun decodeName(first: Int, count: Short, base: Byte): String {
            val source = nameBytes
            val last = count * 3
            var value = base + 107
            var sourceIndex = 4 - first * 3
            val result = ByteArray(last + 1)
            var index: Int
            // A null table only shifts the starting value and index; source!! is reached only when
            // count is above 0.
            if (source == null) {
                index = 0
                value += last
                sourceIndex++
            } else {
                index = 0
            }
            while (true) {
                // toByte keeps the low 8 bits of the running sum.
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += source!![sourceIndex]
                sourceIndex++
            }
        }

        /**
         * JvmStatic exposes this as a static method of the outer class to Java callers; it resets
         * nameBytes and nameSeed and is called from init.
         */
        @JvmStatic
        fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 136
        }
    }
}
