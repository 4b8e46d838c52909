package com.mirovel.mobile.sdk.android.internal

import androidx.datastore.preferences.protobuf.M_2
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import j5.i_2
import java.lang.reflect.Field
import java.lang.reflect.Method
import hashing.HashMixer as SeedMixer
import com.mirovel.mobile.sdk.android.internal.DecodeCursor as PairCipherState

class Metadata(private val limit: Int, private val enabled: Boolean, private val scopes: List<String>, private val mode: Int) {
    fun getLimit() = limit

    fun isEnabled() = enabled

    fun getMode() = mode

    fun containsScope(scope: CharArray): Boolean = if (scopes.isEmpty()) false else {
        val potentialScope = String(scope)
        scopes.any { it == potentialScope }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Metadata) return false
        if (limit != other.limit) return false
        if (enabled != other.enabled) return false
        if (scopes != other.scopes) return false
        if (mode != other.mode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = limit
        result = 31 * result + enabled.hashCode()
        result = 31 * result + scopes.hashCode()
        result = 31 * result + mode
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder(113)
        val limitLabel = arrayOfNulls<Any>(1)
        decodeString(false, "",
                1 - TextUtils.lastIndexOf("", '0'),
                ExpandableListView.getPackedPositionChild(0L) + 176,
                View.getDefaultSize(0, 0) + 27, limitLabel)
        builder.append((limitLabel[0] as String).intern()).append(limit)
        val enabledLabel = arrayOfNulls<Any>(1)
        decodeString(false, "",
                16 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                171 - ExpandableListView.getPackedPositionGroup(0L),
                21 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), enabledLabel)
        builder.append((enabledLabel[0] as String).intern()).append(enabled)
        val scopesLabel = arrayOfNulls<Any>(1)
        decodeString(true, "",
                11 - Color.green(0),
                Color.alpha(0) + 164,
                signOf(AudioTrack.getMaxVolume()) + 11, scopesLabel)
        builder.append((scopesLabel[0] as String).intern()).append(scopes)
        val modeLabel = arrayOfNulls<Any>(1)
        decodeString(false, "",
                KeyEvent.normalizeMetaState(0) + 1,
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 161,
                9 - KeyEvent.normalizeMetaState(0), modeLabel)
        builder.append((modeLabel[0] as String).intern()).append(mode)
        val suffix = arrayOfNulls<Any>(1)
        decodeString(true, "",
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                117 - (ViewConfiguration.getPressedStateDuration() shr 16),
                Color.argb(0, 0, 0, 0) + 1, suffix)
        return M_2.o(builder, suffix[0] as String)
    }

    companion object Lookup {
        private var seedA: Int = 0
        private var bytes: ByteArray? = null
        private var keyA: Char = '\u0000'
        private var keyB: Char = '\u0000'
        private var keyC: Char = '\u0000'
        private var keyD: Char = '\u0000'
        private var bytesA: ByteArray? = null
        private var bytesB: ByteArray? = null

        init {
            initOffset()
            initSeed()
            initBytesB()
            initBytesA()
            keyA = '\u714f'
            keyB = '\u2950'
            keyC = '\u4480'
            keyD = '\u86c3'
        }

        @JvmStatic
        fun initSeed() {
            seedA = 1888964144
        }

        @JvmStatic
        fun initOffset() {
            bytes = ByteArray(0)
        }

        @JvmStatic
        fun initBytesA() {
            bytesA = ByteArray(0)
        }

        @JvmStatic
        fun initBytesB() {
            bytesB = ByteArray(0)
        }

        fun createDefault(): Metadata =
                Metadata(5, true, emptyList(), 5)

        fun fromOptions(options: PasswordPolicy?): Metadata {
            options?.let {
                return Metadata(limit = it.length,
                        enabled = it.isSequencesAllowed,
                        scopes = it.blackList ?: emptyList(),
                        mode = it.maxSimilarDigits
                )
            } ?: run {
                return createDefault()
            }
        }

        // Returns [value (possibly altered), null, scrambled hash, original value], each int wrapped in an array.
        @JvmStatic
        fun resolveState(context: Context?, value: Int, flags: Int, salt: Int): Array<Any?> {
            if (context == null) {
                val memory = Runtime.getRuntime().maxMemory().toInt()
                val inverted = memory.inv()
                val mixed = i_2.y(
                        (memory or 0xffcfffed.toInt()).inv() or ((0x16397416 or inverted).inv() or 0xe1800889.toInt()),
                        140,
                        ((0xf7897c8d.toInt() or inverted).inv() or 0x300012) * -280
                                + ((memory or 0xf7897c8d.toInt()) * 140 + 1993224819),
                        salt)
                return stateOf(value, value, mixed)
            }

            val info = unwrapping {
                val holderName = arrayOfNulls<Any>(1)
                decodeChars("",
                        23 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)), holderName)
                val holderClass = Class.forName((holderName[0] as String).intern())
                val getterName = arrayOfNulls<Any>(1)
                decodeChars("",
                        18 - (ViewConfiguration.getScrollDefaultDelay() shr 16), getterName)
                holderClass.getMethod((getterName[0] as String).intern()).invoke(context)
            }
            val infoClassName = arrayOfNulls<Any>(1)
            decodeChars("",
                    34 - TextUtils.getCapsMode("", 0, 0), infoClassName)
            val infoClass = Class.forName((infoClassName[0] as String).intern())
            val fieldName = arrayOfNulls<Any>(1)
            decodeChars("", TextUtils.lastIndexOf("", '0', 0) + 6, fieldName)
            val flagged = (infoClass.getField((fieldName[0] as String).intern()).getInt(info) and 2) != 0

            val state = if (flagged) {
                val priority = Thread.currentThread().priority
                val mixed = SeedMixer.combine(
                        (priority.inv() or 0x1a022726).inv() or 0xc038c811.toInt(),
                        -964,
                        ((0x1a022726 or priority).inv() or 0xd83ae835.toInt()) * -964 + 1534716251,
                        16, salt)
                stateOf(value xor 1, value, mixed)
            } else {
                val memory = Runtime.getRuntime().maxMemory().toInt()
                val inverted = memory.inv()
                val mixed = i_2.y(
                        memory or 0xdbaee5f,
                        220,
                        ((inverted or 0x9a82e5d).inv() or 0x41ac246) * -440
                                + ((0x80244 or (inverted or 0xdbaee5f).inv()) * 220 + 1211763935),
                        salt)
                stateOf(value, value, mixed)
            }
            if ((state[0] as IntArray)[0] != value) {
                return state
            }

            val members = unwrapping {
                var method = ReflectionCache.lookup(-1087102867)
                if (method == null) {
                    val name = arrayOfNulls<Any>(1)
                    decodeShortChars(0, 0, 0x49, name)
                    method = ReflectionCache.resolve(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 2151,
                            (ViewConfiguration.getTouchSlop() shr 8) + 48,
                            (16451 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            -1838713376, false, name[0] as String, arrayOf<Class<*>>())
                }
                (method as Method).invoke(null) as Set<*>
            }
            var firstField = ReflectionCache.lookup(-874905224)
            if (firstField == null) {
                val name = arrayOfNulls<Any>(1)
                decodeShortChars(0, 0, 0x9c, name)
                firstField = ReflectionCache.resolve(
                        2150 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 48,
                        (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 16451).toChar(),
                        -427207435, false, name[0] as String, null)
            }
            var listed = members.contains((firstField as Field).get(null))
            if (!listed) {
                var secondField = ReflectionCache.lookup(-1163043776)
                if (secondField == null) {
                    val name = arrayOfNulls<Any>(1)
                    decodeShortChars(0, 0, 0, name)
                    secondField = ReflectionCache.resolve(
                            ExpandableListView.getPackedPositionType(0L) + 2150,
                            signOf(ViewConfiguration.getScrollFriction()) + 47,
                            (Color.green(0) + 16451).toChar(),
                            -1744959027, false, name[0] as String, null)
                }
                listed = members.contains((secondField as Field).get(null))
            }
            if (listed && Build.VERSION.SDK_INT == 30) {
                val inverted = value.inv()
                val masked = (0x6db61f9 or inverted).inv()
                val mixed = i_2.y(
                        masked or 0xf9187155.toInt(),
                        712,
                        ((value or 0x6ffeffb).inv() or (inverted or 0xffdb71fd.toInt()).inv()) * -712
                                + ((0x248e02 or masked) * -712 + 798964971),
                        salt)
                return stateOf(value, value, mixed)
            }

            if ((flags and 0x20) == 0) {
                val matched = try {
                    if (Build.VERSION.SDK_INT <= 33) {
                        val key = arrayOfNulls<Any>(1)
                        decodeChars("",
                                Color.rgb(0, 0, 0) + 16777229, key)
                        val name = (key[0] as String).intern()
                        val current = unwrapping {
                            var method = ReflectionCache.lookup(716998717)
                            if (method == null) {
                                val methodName = arrayOfNulls<Any>(1)
                                decodeShortChars(0, 0, 0, methodName)
                                method = ReflectionCache.resolve(
                                        2670 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 47,
                                        (View.resolveSize(0, 0) + 20366).toChar(),
                                        133160368, false, methodName[0] as String,
                                        arrayOf<Class<*>>(String::class.java))
                            }
                            (method as Method).invoke(null, name)
                        }
                        val expected = arrayOfNulls<Any>(1)
                        decodeChars("", Drawable.resolveOpacity(0, 0) + 1, expected)
                        current == (expected[0] as String).intern()
                    } else {
                        val key = arrayOfNulls<Any>(1)
                        decodeChars("",
                                28 - (KeyEvent.getMaxKeyCode() shr 16), key)
                        val name = (key[0] as String).intern()
                        val longValue = unwrapping {
                            var method = ReflectionCache.lookup(555955872)
                            if (method == null) {
                                val methodName = arrayOfNulls<Any>(1)
                                decodeShortChars(0, 0, 0x144, methodName)
                                method = ReflectionCache.resolve(
                                        2857 - TextUtils.getCapsMode("", 0, 0),
                                        MotionEvent.axisFromString("") + 49,
                                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                        208692013, false, methodName[0] as String,
                                        arrayOf<Class<*>>(String::class.java))
                            }
                            (method as Method).invoke(null, name) as Long
                        }
                        val base = -1090455128L
                        val wide = Runtime.getRuntime().maxMemory().toInt().toLong()
                        val mixed = 529L * ((-1L xor (wide or base)) or (longValue xor -1L)) +
                                (((((wide xor -1L) or base) xor -1L) or ((base or longValue) xor -1L)) * 529L
                                        + (530L * longValue + (530L * base + 1058))) + 1822946890
                        val inverted = value.inv()
                        val high = (mixed shr 32).toInt() and
                                (((0x4ed5dda3 or value).inv() or 0x480185a0) * 302
                                        + ((0xffffdffb.toInt() or value).inv() * -604
                                        + (((inverted or 0xffffdffb.toInt()).inv() or (0x4ed5fda7 or value).inv()) * -302
                                        + 1678014370)))
                        val low = mixed.toInt() and
                                (((inverted or 0x53d14bae).inv() or 0xfaaaeaf6.toInt()) * 184
                                        + ((0xfbfbebfe.toInt() or inverted) * 184 + 2138884669))
                        (high or low) == 1
                    }
                } catch (e: Exception) {
                    false
                }
                if (matched) {
                    val freeInverted = Runtime.getRuntime().freeMemory().toInt().inv()
                    val mixed = SeedMixer.combine(
                            (freeInverted or 0x32bbda4).inv() or 0xf64370a4.toInt(),
                            184,
                            (0xf76bfda4.toInt() or freeInverted) * 184 + 222952315,
                            16, salt)
                    return stateOf(value xor 0xa, value, mixed)
                }
            }

            val inverted = value.inv()
            val masked = (0x3dbcdaa6 or inverted).inv()
            val mixed = i_2.y(
                    masked or 0x2ff9ea02,
                    712,
                    ((value or 0xfdbedfff.toInt()).inv() or (inverted or 0x3ffdfaa6).inv()) * -712
                            + ((0xc0020559.toInt() or masked) * -712 - 378537317),
                    salt)
            return stateOf(value, value, mixed)
        }

        private fun stateOf(value: Int, input: Int, hash: Int): Array<Any?> =
                arrayOf(intArrayOf(value), null, intArrayOf(scramble(hash)), intArrayOf(input))

        // xorshift step
        private fun scramble(seed: Int): Int {
            val first = seed xor (seed shl 13)
            val second = first xor (first ushr 17)
            return second xor (second shl 5)
        }

        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <T> unwrapping(block: () -> T): T =
                try {
                    block()
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

        private fun decodeBytes(count: Byte, base: Byte, start: Short): String {
            var position = 4 - start * 3
            val last = count * 3
            var value = base + 98
            val table = bytes
            val result = ByteArray(last + 1)
            var index = 0
            if (table == null) {
                position++
                value = -value + last
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return java.lang.String(result, 0).toString()
                }
                val delta = table!![position]
                position++
                value = -delta + value
                index = next
            }
        }

        private fun decodeString(reverse: Boolean, str: String, shift: Int, offset: Int, length: Int,
                                 out: Array<Any?>) {
            val source = str.toCharArray()
            val state = CipherState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                state.current = source[index]
                val shifted = (offset + state.current.code).toChar()
                chars[index] = shifted
                chars[index] = unwrapping {
                    var method = ReflectionCache.lookup(-1544088965)
                    if (method == null) {
                        val intType = Int::class.javaPrimitiveType
                        method = ReflectionCache.resolve(
                                2009 - (KeyEvent.getMaxKeyCode() shr 16),
                                48 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                -1901836298, false, decodeBytes(0, 1, 0),
                                arrayOf<Class<*>?>(intType, intType))
                    }
                    (method as Method).invoke(null, shifted.code, seedA) as Char
                }
                unwrapping {
                    var method = ReflectionCache.lookup(246067354)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                                Color.rgb(0, 0, 0) + 16779509,
                                View.combineMeasuredStates(0, 0) + 47,
                                KeyEvent.normalizeMetaState(0).toChar(),
                                603579671, false, decodeBytes(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    reversed[index] = chars[length - index - 1]
                    unwrapping {
                        var method = ReflectionCache.lookup(246067354)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                    TextUtils.indexOf("", "", 0, 0) + 2293,
                                    47 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                    603579671, false, decodeBytes(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        private fun decodeChars(str: String, length: Int, out: Array<Any?>) {
            val source = str.toCharArray()
            val state = PairCipherState()
            val result = CharArray(source.size)
            state.index = 0
            val pair = CharArray(2)
            val intType = Int::class.javaPrimitiveType
            while (state.index < source.size) {
                var index = state.index
                pair[0] = source[index]
                index++
                pair[1] = source[index]
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (keyC.code.toLong() xor 0x2c1db0caaa87282L).toInt().toChar().code)
                    val newRight = unwrapping {
                        var method = ReflectionCache.lookup(2056997180)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                    android.os.Process.getElapsedCpuTime().compareTo(0L) + 1298,
                                    47 - TextUtils.indexOf("", '0', 0),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                    1472732337, false, decodeLookupBytes(0, 0, 0),
                                    arrayOf<Class<*>?>(intType, intType, intType, intType))
                        }
                        (method as Method).invoke(null, right.code, leftMix, left.code ushr 5, keyD.code) as Char
                    }
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val rightMix = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (keyA.code.toLong() xor 0x2c1db0caaa87282L).toInt().toChar().code)
                    pair[0] = unwrapping {
                        var method = ReflectionCache.lookup(2056997180)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                    1299 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    TextUtils.getTrimmedLength("") + 48,
                                    Drawable.resolveOpacity(0, 0).toChar(),
                                    1472732337, false, decodeLookupBytes(0, 0, 0),
                                    arrayOf<Class<*>?>(intType, intType, intType, intType))
                        }
                        (method as Method).invoke(null, currentLeft.code, rightMix, newRight.code ushr 5, keyB.code) as Char
                    }
                    sum -= 40503
                }
                val position = state.index
                result[position] = pair[0]
                result[position + 1] = pair[1]
                unwrapping {
                    var method = ReflectionCache.lookup(-1154817160)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                                2811 - (ViewConfiguration.getTouchSlop() shr 8),
                                46 - TextUtils.getOffsetAfter("", 0),
                                Color.argb(0, 0, 0, 0).toChar(),
                                -1770408203, false, decodeLookupBytes(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            out[0] = String(result, 0, length)
        }

        private fun decodeShortChars(count: Short, start: Int, base: Int, out: Array<Any?>) {
            var position = 4 - start * 2
            var value = base * 2 + 305
            val table = bytesA
            val size = count * 4
            val chars = CharArray(1 - size)
            val last = 0 - size
            var index = -1
            if (table == null) {
                value += last
                position++
            }
            while (true) {
                index++
                chars[index] = value.toChar()
                if (index == last) {
                    out[0] = String(chars)
                    return
                }
                value += table!![position]
                position++
            }
        }

        private fun decodeLookupBytes(start: Int, count: Int, base: Short): String {
            var position = start * 3 + 4
            val table = bytesB
            val size = count * 2
            var value = base + 113
            val result = ByteArray(1 - size)
            val last = 0 - size
            var index = -1
            if (table == null) {
                val previous = position
                position++
                value = previous + last
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    return java.lang.String(result, 0).toString()
                }
                val delta = table!![position]
                position++
                value += delta
            }
        }
    }
}
