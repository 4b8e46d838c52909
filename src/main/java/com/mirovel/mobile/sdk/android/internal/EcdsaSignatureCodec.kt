package com.mirovel.mobile.sdk.android.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.math.BigInteger
import java.security.GeneralSecurityException
import okhttp3.internal.and

class EcdsaSignatureCodec {

    // Returns the big-endian magnitude of the integer without a leading sign byte.
    private fun bigIntegerToBytes(integer: BigInteger): ByteArray {
        val targetLength = integer.bitLength() + 7 shr 3 shl 3
        val source = integer.toByteArray()
        if (integer.bitLength() % 8 != 0 && integer.bitLength() / 8 + 1 == targetLength / 8) {
            val check = indexC + 23
            indexD = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            return source
        }
        var length = source.size
        var offset = 1
        if (integer.bitLength() % 8 == 0) {
            indexD = (indexC + 109) % 128
            length--
        } else {
            offset = 0
        }
        val resultLength = targetLength / 8
        val result = ByteArray(resultLength)
        System.arraycopy(source, offset, result, resultLength - length, length)
        val next = indexC + 19
        indexD = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    // Returns the bytes in fixed-size format, left-padded with zeros to (bitLength + 7) / 8 bytes.
    fun toUnsignedBytes(bitLength: Int, integer: BigInteger): ByteArray {
        val bytes = bigIntegerToBytes(integer)
        val length = (bitLength + 7) / 8
        if (bytes.size >= length) {
            indexC = (indexD + 101) % 128
            val check = indexC + 123
            indexD = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            return bytes
        }
        val result = ByteArray(length)
        System.arraycopy(bytes, 0, result, length - bytes.size, bytes.size)
        return result
    }

    // Returns the signature in fixed-size format: the raw R and S values, each padded to the same length.
    fun derToFixedSignature(bytes: ByteArray, bitLength: Int): ByteArray {
        // Parse ASN.1 DER
        if (bytes.size >= 8) {
            var check = (indexD + 111) % 128
            indexC = check
            if (bytes[0].toInt() == 0x30) {
                val lengthByte = bytes[1]
                // Short form length: content starts at 2; long form 0x81: content starts at 3.
                val offset: Int
                if (lengthByte > 0) {
                    check += 125
                    indexD = check % 128
                    offset = 2
                } else {
                    if (lengthByte.toInt() != -127) {
                        val flags = View.combineMeasuredStates(0, 0)
                        val friction = ViewConfiguration.getScrollFriction()
                        val keyMask = (21346 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
                        val out = arrayOfNulls<Any>(1)
                        decodeString("\u0000\u0000\u0000\u0000", "", flags, "", keyMask, out)
                        throw GeneralSecurityException((out[0] as String).intern())
                    }
                    offset = 3
                }
                // Count the bytes of r that follow its leading zeros.
                var rLength = bytes[offset + 1].toInt()
                var rSignificant = rLength
                while (rSignificant > 0 && bytes[offset + 2 + rLength - rSignificant].toInt() == 0) {
                    indexC = (indexD + 111) % 128
                    rSignificant--
                }
                // Count the bytes of s that follow its leading zeros.
                val sOffset = offset + 2 + rLength
                val sLength = bytes[sOffset + 1].toInt()
                var sSignificant = sLength
                while (sSignificant > 0) {
                    indexC = (indexD + 69) % 128
                    if (bytes[sOffset + 2 + sLength - sSignificant].toInt() != 0) {
                        break
                    }
                    sSignificant--
                }
                val fieldLength = Math.max(Math.max(rSignificant, sSignificant), bitLength / 2)
                // Verify
                val lengthIndex = offset - 1
                val totalMismatch = if ((bytes[lengthIndex] and 255) != bytes.size - offset) 1 else 0
                val sequenceLength = bytes[lengthIndex] and 255
                rLength += 4
                val lengthMismatch = (if (sequenceLength != rLength + sLength) 1 else 0) or totalMismatch
                if (((if (bytes[offset].toInt() != 2) 1 else 0) or lengthMismatch or
                        (if (bytes[sOffset].toInt() != 2) 1 else 0)) == 0
                ) {
                    // Copy the result
                    val resultLength = fieldLength * 2
                    val result = ByteArray(resultLength)
                    System.arraycopy(bytes, sOffset - rSignificant, result, fieldLength - rSignificant, rSignificant)
                    System.arraycopy(
                        bytes, sOffset + 2 + sLength - sSignificant, result, resultLength - sSignificant, sSignificant
                    )
                    return result
                }
                val threadTime = SystemClock.currentThreadTimeMillis()
                val shift = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1
                val keyMask = (((Process.getThreadPriority(0) + 20) shr 6) + 21345).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeString("\u0000\u0000\u0000\u0000", "", shift, "", keyMask, out)
                throw GeneralSecurityException((out[0] as String).intern())
            }
        }
        val length = PointF.length(0.0f, 0.0f)
        val shift = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
        val cpuTime = Process.getElapsedCpuTime()
        val keyMask = ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 21344).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString("\u0000\u0000\u0000\u0000", "", shift, "", keyMask, out)
        throw GeneralSecurityException((out[0] as String).intern())
    }

    companion object CallCounter {
        private val MASK = 0x8a21ced5dd9596f8uL.toLong()
        private var stringTable: ByteArray? = null
        private var stringOffset = 0
        private var cipherChar: Char = '\u0000'
        private var seedInt = 0
        private var seedLong = 0L
        private var slotA = 0
        private var slotB = 0
        private var indexA = 0
        private var indexB = 0
        private var indexC = 0
        private var indexD = 0

        private val key: String

        @JvmField
        var counter = 0

        @JvmField
        var cachedValue = 0

        init {
            initStringTable()
            slotA = 0
            slotB = 1
            indexA = 0
            indexB = 1
            indexC = 0
            indexD = 1
            initStatics()
            val shift = -1 - TextUtils.lastIndexOf("", '0')
            val keyMask = (ImageFormat.getBitsPerPixel(0) + 21346).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeString("\u0000\u0000\u0000\u0000", "", shift, "", keyMask, out)
            key = (out[0] as String).intern()
            indexA = (indexB + 47) % 128
        }

        // Refreshes the cached uptime once every 6975673 calls.
        @JvmStatic
        fun nextValue(): Int {
            val current = counter
            val index = current % 6975673
            counter = current + 1
            if (index != 0) {
                return cachedValue
            }
            cachedValue = SystemClock.uptimeMillis().toInt()
            return cachedValue
        }

        @JvmStatic
        fun initStatics() {
            seedLong = -8493280004303120648L
            seedInt = 1949477169
            cipherChar = '\u96f8'
        }

        @JvmStatic
        fun initStringTable() {
            stringTable = byteArrayOf()
            stringOffset = 147
        }

        private fun decodeLiteral(count: Short, start: Short, position: Short): String {
            var index = position * 4 + 4
            var value = start * 2 + 65
            val table = stringTable
            val size = count * 4 + 1
            val result = ByteArray(size)
            if (table == null) {
                value = -value + size
                index++
            }
            var written = 0
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == size) {
                    // Each byte becomes the char with the same unsigned value.
                    return String(result, Charsets.ISO_8859_1)
                }
                value = -table!![index] + value
                index++
                written = next
            }
        }

        // Decodes an obfuscated string through reflectively resolved helper methods and stores it in out[0].
        private fun decodeString(
            table: String?,
            input: String?,
            shift: Int,
            keyText: String?,
            keyMask: Char,
            out: Array<Any?>
        ) {
            val keyChars: CharArray?
            if (keyText != null) {
                val check = slotB + 57
                slotA = check % 128
                if (check % 2 != 0) {
                    keyText.toCharArray()
                    throw NullPointerException()
                }
                keyChars = keyText.toCharArray()
            } else {
                keyChars = null
            }
            val inputChars = input?.toCharArray()
            val tableChars: CharArray?
            if (table != null) {
                slotB = (slotA + 97) % 128
                tableChars = table.toCharArray()
                slotB = (slotA + 97) % 128
            } else {
                tableChars = null
            }
            val state = CipherState()
            val keyCopy = CharArray(keyChars!!.size)
            val tableCopy = CharArray(tableChars!!.size)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyCopy.size)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableCopy.size)
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val result = CharArray(inputChars!!.size)
            val intType = Int::class.java
            state.index = 0
            while (state.index < result.size) {
                try {
                    var firstMethod = ReflectionCache.get(1578291187)
                    if (firstMethod == null) {
                        firstMethod = ReflectionCache.load(
                            95 - MotionEvent.axisFromString(""), 48 - TextUtils.getOffsetAfter("", 0),
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(), 1933679230, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    val first = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod = ReflectionCache.get(-1072945908)
                    if (secondMethod == null) {
                        val tidPart = (Process.myTid() shr 22) + 2340
                        val keyCodePart = KeyEvent.keyCodeFromString("") + 45
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val nanosSign = ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar()
                        secondMethod = ReflectionCache.load(
                            tidPart, keyCodePart, nanosSign, -312512383, false, decodeLiteral(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    val second = (secondMethod as Method).invoke(null, state) as Int

                    val scaled = keyCopy[state.index % 4].code * 32718
                    val tableChar = tableCopy[first]
                    val mixArgs = arrayOf<Any?>(state, scaled, tableChar.code)
                    var mixMethod = ReflectionCache.get(1824875214)
                    if (mixMethod == null) {
                        val opacityPart = 923 - Drawable.resolveOpacity(0, 0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val degreesPart = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 46
                        val greenPart = (Color.green(0) + 14416).toChar()
                        mixMethod = ReflectionCache.load(
                            opacityPart, degreesPart, greenPart, 1100363587, false, decodeLiteral(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, intType, intType)
                        )
                    }
                    (mixMethod as Method).invoke(null, *mixArgs)

                    val scaledSecond = keyCopy[second].code * 32718
                    val tableCharSecond = tableCopy[first]
                    val swapArgs = arrayOf<Any?>(scaledSecond, tableCharSecond.code)
                    var swapMethod = ReflectionCache.get(-518940062)
                    if (swapMethod == null) {
                        val indexPart = TextUtils.lastIndexOf("", '0', 0) + 924
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val packedPart = 46 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val degreesPart = (14416 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                        swapMethod = ReflectionCache.load(
                            indexPart, packedPart, degreesPart, -868036625, false, decodeLiteral(0, 3, 0),
                            arrayOf<Class<*>>(intType, intType)
                        )
                    }
                    val replacement = (swapMethod as Method).invoke(null, *swapArgs) as Char
                    tableCopy[second] = replacement
                    val keyChar = state.current
                    keyCopy[second] = keyChar
                    val position = state.index
                    result[position] = ((keyChar.code xor inputChars[position].code).toLong() xor
                            (seedLong xor MASK) xor
                            (seedInt.toLong() xor MASK).toInt().toLong() xor
                            (cipherChar.code.toLong() xor MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index = position + 1
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            out[0] = String(result)
        }
    }
}
