package com.mirovel.mobile.sdk.android.internal

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.datastore.preferences.protobuf.M_2
import com.google.gson.annotations.SerializedName as Header2
import java.lang.reflect.Method

class PasswordPolicy(
    @field:Header2("name") val name: String? = null,
    @field:Header2("max_similar_digits") val maxSimilarDigits: Int = 0,
    @field:Header2("sequences_allowed") val isSequencesAllowed: Boolean = false,
    @field:Header2("black_list") val blackList: List<String>? = null,
    @field:Header2("length") val length: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PasswordPolicy) {
            return false
        }
        val that = other
        if (name != that.name) {
            return false
        }
        if (maxSimilarDigits != that.maxSimilarDigits) {
            return false
        }
        if (isSequencesAllowed != that.isSequencesAllowed) {
            return false
        }
        if (blackList != that.blackList) {
            return false
        }
        if (length != that.length) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = result * 31 + maxSimilarDigits.hashCode()
        result = result * 31 + isSequencesAllowed.hashCode()
        result = result * 31 + (blackList?.hashCode() ?: 0)
        result = result * 31 + length.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder(144)
        val namePart = arrayOfNulls<Any>(1)
        start(null, intArrayOf(), true, namePart)
        M_2.s(builder, namePart[0] as String, name)
        val maxSimilarDigitsPart = arrayOfNulls<Any>(1)
        start("", intArrayOf(), true, maxSimilarDigitsPart)
        builder.append((maxSimilarDigitsPart[0] as java.lang.String).intern()).append(maxSimilarDigits)
        val sequencesPart = arrayOfNulls<Any>(1)
        start("", intArrayOf(), true, sequencesPart)
        builder.append((sequencesPart[0] as java.lang.String).intern()).append(isSequencesAllowed)
        val blackListPart = arrayOfNulls<Any>(1)
        start("", intArrayOf(), true, blackListPart)
        builder.append((blackListPart[0] as java.lang.String).intern()).append(blackList)
        val lengthPart = arrayOfNulls<Any>(1)
        start("", intArrayOf(), false, lengthPart)
        builder.append((lengthPart[0] as java.lang.String).intern()).append(length)
        val suffixPart = arrayOfNulls<Any>(1)
        start("", intArrayOf(), true, suffixPart)
        return M_2.o(builder, suffixPart[0] as String)
    }

    companion object {
        private val cipherBytes: ByteArray? = ByteArray(0)
        private val seed = 235
        private val keyChars = CharArray(0)

        // Rethrows the cause of a failed reflective call, as the decoder expects.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Decodes a string from the key table; the result is stored in receiver[0].
        private fun start(argString: String?, argArray: IntArray, reverse: Boolean, receiver: Array<Any?>) {
            val data = if (argString != null) (argString as java.lang.String).getBytes("") else null
            val cursor = IntHolder()
            val startIndex = argArray[0]
            val length = argArray[1]
            val shift = argArray[2]
            val offset = argArray[3]
            val intClass = Integer.TYPE
            val tableChars = CharArray(keyChars.size)
            for (index in keyChars.indices) {
                tableChars[index] = unwrapped {
                    var method: Any? = ReflectionCache.getCachedMethod(563365234)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val first = (seed and 5).toByte()
                        val second = (first - 1).toByte()
                        method = ReflectionCache.loadMethod(
                            TextUtils.indexOf("", "") + 479,
                            46 - (Process.myPid() shr 22),
                            (timeout.compareTo(0L) + 34303).toChar(),
                            214372607,
                            false,
                            decodeName(first.toInt(), second.toInt(), second.toInt()),
                            arrayOf<Class<*>>(intClass)
                        )
                    }
                    (method as Method).invoke(null, keyChars[index].code) as Char
                }
            }
            var arr = CharArray(length)
            System.arraycopy(tableChars, startIndex, arr, 0, length)
            if (data != null) {
                val out = CharArray(length)
                cursor.value = 0
                var previous = '\u0000'
                while (cursor.value < length) {
                    val position = cursor.value
                    if (data[position] == 1.toByte()) {
                        out[position] = unwrapped {
                            var method: Any? = ReflectionCache.getCachedMethod(-868943691)
                            if (method == null) {
                                val cpuTime = Process.getElapsedCpuTime()
                                method = ReflectionCache.loadMethod(
                                    (KeyEvent.getMaxKeyCode() shr 16) + 2811,
                                    TextUtils.getOffsetBefore("", 0) + 46,
                                    (cpuTime.compareTo(0L) - 1).toChar(),
                                    -513299144,
                                    false,
                                    decodeName(0, 0, 0),
                                    arrayOf<Class<*>>(intClass, intClass)
                                )
                            }
                            (method as Method).invoke(null, arr[position].code, previous.code) as Char
                        }
                    } else {
                        out[position] = unwrapped {
                            var method: Any? = ReflectionCache.getCachedMethod(1430294384)
                            if (method == null) {
                                val first = cipherBytes!!.size.toByte()
                                val second = (first - 4).toByte()
                                method = ReflectionCache.loadMethod(
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 2857,
                                    48 - (KeyEvent.getMaxKeyCode() shr 16),
                                    TextUtils.getCapsMode("", 0, 0).toChar(),
                                    2014567165,
                                    false,
                                    decodeName(first.toInt(), second.toInt(), second.toInt()),
                                    arrayOf<Class<*>>(intClass, intClass)
                                )
                            }
                            (method as Method).invoke(null, arr[position].code, previous.code) as Char
                        }
                    }
                    previous = out[cursor.value]
                    // Advances the cursor
                    unwrapped {
                        var method: Any? = ReflectionCache.getCachedMethod(-715918150)
                        if (method == null) {
                            method = ReflectionCache.loadMethod(
                                Color.green(0) + 48,
                                View.MeasureSpec.getMode(0) + 48,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                -134176457,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                arr = out
            }
            if (offset > 0) {
                val size = CharArray(length)
                System.arraycopy(arr, 0, size, 0, length)
                System.arraycopy(size, 0, arr, length - offset, offset)
                System.arraycopy(size, offset, arr, 0, length - offset)
            }
            if (reverse) {
                val chars = CharArray(length)
                cursor.value = 0
                while (cursor.value < length) {
                    val i3 = length - cursor.value - 1
                    chars[cursor.value] = arr[i3]
                    cursor.value += 1
                }
                arr = chars
            }
            if (shift > 0) {
                cursor.value = 0
                while (cursor.value < length) {
                    arr[cursor.value] = arr[cursor.value] - argArray[2]
                    cursor.value++
                }
            }
            receiver[0] = String(arr)
        }

        // Builds the name of a runtime-resolved method from the cipher bytes.
        private fun decodeName(first: Int, second: Int, third: Int): String {
            var position = 3 - second * 4
            val size = third * 3 + 1
            var value = 111 - first
            val source = cipherBytes
            val result = ByteArray(size)
            if (source == null) {
                value = position + size
            }
            var index = 0
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                position++
                if (next == size) {
                    return String(CharArray(size) { (result[it].toInt() and 0xFF).toChar() })
                }
                value += source!![position]
                index = next
            }
        }
    }
}
