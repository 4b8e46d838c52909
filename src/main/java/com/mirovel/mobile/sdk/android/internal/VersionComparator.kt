package com.mirovel.mobile.sdk.android.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class ServerInfo {
    fun isLessOrEqual(version1: String?, version2: String?): Boolean {
        require(version1 != null && version2 != null) {
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val out = arrayOfNulls<Any>(1)
            decodeString(
                "",
                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 39078,
                out,
            )
            (out[0] as String).intern()
        }
        require(!(version1 == "" && version2 == "")) {
            val out = arrayOfNulls<Any>(1)
            decodeString("", 58439 - Drawable.resolveOpacity(0, 0), out)
            (out[0] as String).intern()
        }
        if (version1.isEmpty()) return true
        val v1 = parseVersion(version1)
        val v2 = parseVersion(version2)
        return isLessOrEqualParts(v1, v2)
    }

    fun isLess(version1: String?, version2: String?): Boolean {
        require(version1 != null && version2 != null) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val out = arrayOfNulls<Any>(1)
            decodeString(
                "",
                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 39078,
                out,
            )
            (out[0] as String).intern()
        }
        require(!(version1.isEmpty() && version2.isEmpty())) {
            val out = arrayOfNulls<Any>(1)
            decodeString("", 58439 - (ViewConfiguration.getEdgeSlop() shr 16), out)
            (out[0] as String).intern()
        }
        if (version1.isEmpty()) return true
        val v1 = parseVersion(version1)
        val v2 = parseVersion(version2)
        return isLessParts(v1, v2)
    }

    private fun parseVersion(version: String): IntArray {
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString("", Color.argb(0, 0, 0, 0) + 23431, separatorOut)
        val separator = (separatorOut[0] as String).intern()
        val numericParts = Regex(separator).split(version).dropLastWhile { it.isEmpty() }.toTypedArray()
        val result = intArrayOf(0, 0, 0)
        if (numericParts.size == 3) {
            val temp = numericParts[2]
            val suffixOut = arrayOfNulls<Any>(1)
            decodeString("", 15859 - (ViewConfiguration.getJumpTapTimeout() shr 16), suffixOut)
            val suffixPattern = (suffixOut[0] as String).intern()
            numericParts[2] = Regex(suffixPattern).replace(temp, "")
            for (i in 0..2) {
                result[i] = numericParts[i].toInt()
            }
            return result
        }
        val messageOut = arrayOfNulls<Any>(1)
        decodeString("", KeyEvent.getModifierMetaStateMask().toByte() + 19310, messageOut)
        throw IllegalArgumentException((messageOut[0] as String).intern() + version)
    }

    private fun isLessOrEqualParts(v1: IntArray, v2: IntArray): Boolean {
        for (i in 0..2) {
            if (v1[i] < v2[i]) return true
            if (v1[i] > v2[i]) return false
        }
        return true
    }

    private fun isLessParts(v1: IntArray, v2: IntArray): Boolean {
        for (i in 0..2) {
            if (v1[i] < v2[i]) return true
            if (v1[i] > v2[i]) return false
        }
        return false
    }

    companion object {
        @JvmField
        var cachedThreadCount = 0

        @JvmField
        var callCount = 0

        private var NAME_TABLE: ByteArray? = null

        private var NAME_SEED = 0

        private var cipherKey = 0L

        init {
            initNameTable()
            initKey()
        }

        /** Returns the active thread count, refreshed only once every 9550129 calls. */
        @JvmStatic
        fun activeThreadCount(): Int {
            val count = callCount
            val remainder = count % 9550129
            callCount = count + 1
            if (remainder != 0) {
                return cachedThreadCount
            }
            cachedThreadCount = Thread.activeCount()
            return cachedThreadCount
        }

        /**
         * Decodes an encoded string literal into out[0]. Each character is passed through a reflectively
         * resolved transform and xor-ed with [cipherKey].
         */
        private fun decodeString(encoded: String?, key: Int, out: Array<Any?>) {
            val chars = encoded?.toCharArray()
            val state = LongCipherState()
            state.key = key
            val length = chars!!.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                val c = chars[index]
                val value = try {
                    var transform = ReflectionCache.lookup(1589416532)
                    if (transform == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val b: Byte = 0
                        val b1 = b
                        transform = ReflectionCache.resolve(
                            ImageFormat.getBitsPerPixel(0) + 2764,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 48,
                            ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 37539).toChar(),
                            1945094105,
                            false,
                            methodName(b.toShort(), b1, (b1 - 1).toByte()),
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java),
                        )
                    }
                    (transform as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = value xor (cipherKey xor 0x61b89ad2dfdac3e5L)
                try {
                    var advance = ReflectionCache.lookup(-1595477738)
                    if (advance == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val b = (NAME_SEED and 1).toByte()
                        val b1 = (b - 1).toByte()
                        advance = ReflectionCache.resolve(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2669,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 47,
                            (20366 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            -1917475685,
                            false,
                            methodName(b.toShort(), b1, (b1 - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                result[index] = values[index].toInt().toChar()
                try {
                    var advance = ReflectionCache.lookup(-1595477738)
                    if (advance == null) {
                        val b = (NAME_SEED and 1).toByte()
                        val b1 = (b - 1).toByte()
                        advance = ReflectionCache.resolve(
                            2669 - ExpandableListView.getPackedPositionType(0L),
                            View.resolveSize(0, 0) + 47,
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 20366).toChar(),
                            -1917475685,
                            false,
                            methodName(b.toShort(), b1, (b1 - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        /** Builds the name of a reflectively resolved method from [NAME_TABLE]. */
        private fun methodName(seed: Short, count: Byte, start: Byte): String {
            var index = start + 4
            val length = count * 2 + 1
            val table = NAME_TABLE
            var value = 109 - seed
            val bytes = ByteArray(length)
            if (table == null) {
                value = length + index
            }
            var pos = 0
            while (true) {
                index++
                bytes[pos] = value.toByte()
                if (++pos == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += table!![index]
            }
        }

        private fun initNameTable() {
            NAME_TABLE = byteArrayOf()
            NAME_SEED = 111
        }

        private fun initKey() {
            cipherKey = 3969702112180689365L
        }
    }
}
