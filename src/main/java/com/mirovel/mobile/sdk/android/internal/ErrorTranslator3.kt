package com.mirovel.mobile.sdk.android.internal

import V4.j_2 as UnhandledCaseException
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.mirovel.mobile.sdk.android.handlers.error.DelegateLoader
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCodeAlt
import java.lang.reflect.Method

internal class ErrorTranslator3 : TypedErrorHandler<DelegateLoader> {

    override fun convert(th: Throwable): DelegateLoader {
        val step = convertStep + 11
        convertState = step % 128
        if (step % 2 != 0) {
            val isDelegate = th is DelegateLoader
            val divisionTrap = 72 / 0
            if (isDelegate) {
                return th as DelegateLoader
            }
        } else if (th is DelegateLoader) {
            return th
        }
        val errorInfo: ErrorInfo3 = when (th) {
            is AuthException -> forAuthError(ErrorFactory, th)
            is ClientException -> forDeviceError(ErrorFactory, th)
            is RequestBuilder -> forSessionError(ErrorFactory, th)
            is AuthError -> {
                val info = ErrorInfo3(ErrorCodeAlt.DATA_STORAGE_NOT_AVAILABLE)
                val shift = 1876075734 - Color.red(0)
                val mask = (2130 - TextUtils.indexOf("", '0')).toChar()
                val result = arrayOfNulls<Any>(1)
                decryptString("\u0000\u0000\u0000\u0000", "", shift, "", mask, result)
                info.withMessage((result[0] as String).intern())
            }
            else -> {
                val info = ErrorInfo3(ErrorCodeAlt.GENERAL_ERROR)
                val shift = 354448716 - KeyEvent.getModifierMetaStateMask().toByte()
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val mask = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 34970).toChar()
                val result = arrayOfNulls<Any>(1)
                decryptString("\u0000\u0000\u0000\u0000", "", shift, "", mask, result)
                info.withMessage((result[0] as String).intern())
            }
        }
        val error = errorInfo.withError(th).getError()
        convertState = (convertStep + 59) % 128
        return error
    }

    companion object ErrorFactory {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var keyLong = 0L
        private var keyChar = '\u0000'
        private var keyInt = 0
        private var decryptCounterA = 0
        private var decryptCounterB = 0
        private var initState = 0
        private var initStep = 0
        private var convertState = 0
        private var convertStep = 0

        private var messageNameBytes: ByteArray? = null
        private var messageNameSeed = 0
        private var messageCounterA = 0
        private var messageCounterB = 0
        private var factoryState = 0
        private var factoryStep = 0
        private var messageKeyA = '\u0000'
        private var messageKeyB = '\u0000'
        private var messageKeyC = '\u0000'
        private var messageKeyD = '\u0000'

        init {
            initNameBytes()
            decryptCounterA = 0
            decryptCounterB = 1
            initState = 0
            initStep = 1
            convertState = 0
            convertStep = 1
            initKeys()
            initMessageNameBytes()
            messageCounterA = 0
            messageCounterB = 1
            factoryState = 0
            factoryStep = 1
            messageKeyA = '\u9dc1'
            messageKeyB = '\uab36'
            messageKeyC = '\u2360'
            messageKeyD = '\u1abe'
            val step = initStep + 43
            initState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun initKeys() {
            keyLong = -8493280004303120648L
            keyInt = -577399048
            keyChar = '\u8417'
        }

        @JvmStatic
        fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 204
        }

        @JvmStatic
        fun initMessageNameBytes() {
            messageNameBytes = byteArrayOf()
            messageNameSeed = 248
        }

        // Decodes an obfuscated string; the cipher steps are resolved reflectively.
        private fun decryptString(table: String, data: String, tableShift: Int, key: String, keyMask: Char, result: Array<Any?>) {
            val keyChars = key.toCharArray()
            decryptCounterB = (decryptCounterA + 119) % 128
            val dataChars = data.toCharArray()
            decryptCounterA = (decryptCounterB + 73) % 128
            val tableChars = table.toCharArray()
            val cursor = CipherCursor()
            val keyCopy = CharArray(keyChars.size)
            val tableCopy = CharArray(tableChars.size)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableChars.size)
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableShift.toChar().code).toChar()
            val output = CharArray(dataChars.size)
            cursor.position = 0
            while (cursor.position < dataChars.size) {
                val tableIndex = try {
                    val method = ReflectionCache.cached(1578291187)
                        ?: ReflectionCache.resolve(
                            96 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            android.os.Process.getGidForName("") + 49,
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(), 1933679230, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val swapIndex = try {
                    val method = ReflectionCache.cached(-1072945908) ?: run {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val first = 2341 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                        val second = TextUtils.indexOf("", '0') + 46
                        val third = KeyEvent.getDeadChar(0, 0).toChar()
                        ReflectionCache.resolve(
                            first, second, third, -312512383, false, buildName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyProduct = keyCopy[cursor.position % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    val method = ReflectionCache.cached(1824875214)
                        ?: ReflectionCache.resolve(
                            Color.blue(0) + 923,
                            46 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            (14416 - (android.os.Process.myTid() shr 22)).toChar(), 1100363587, false, buildName(1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )
                    (method as Method).invoke(null, cursor, keyProduct, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val swapProduct = keyCopy[swapIndex].code * 32718
                val swapChar = tableCopy[tableIndex]
                val mixed = try {
                    val method = ReflectionCache.cached(-518940062)
                        ?: ReflectionCache.resolve(
                            923 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            TextUtils.indexOf("", "", 0) + 46,
                            (14416 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(), -868036625, false,
                            buildName(3, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    (method as Method).invoke(null, swapProduct, swapChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[swapIndex] = mixed
                keyCopy[swapIndex] = cursor.value
                val newKeyChar = cursor.value
                val position = cursor.position
                output[position] = (newKeyChar.code.toLong() xor dataChars[position].code.toLong()
                        xor (keyLong xor 0x8a21ced5dd9596f8uL.toLong())
                        xor (keyInt.toLong() xor 0x8a21ced5dd9596f8uL.toLong()).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x8a21ced5dd9596f8uL.toLong()).toInt().toChar().code.toLong()).toInt().toChar()
                cursor.position = position + 1
            }
            val decoded = String(output)
            decryptCounterA = (decryptCounterB + 83) % 128
            result[0] = decoded
        }

        private fun buildName(seed: Short, offset: Byte, length: Int): String {
            val last = length * 3
            var value = seed * 2 + 65
            var index = 4 - offset * 2
            val source = nameBytes
            val bytes = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                value = last + index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = source!![index]
                position++
                value += step
                index++
            }
        }

        // Decodes an obfuscated message in two-char blocks over 16 rounds.
        private fun decryptMessage(encrypted: String, length: Int, result: Array<Any?>) {
            messageCounterB = (messageCounterA + 61) % 128
            val chars = encrypted.toCharArray()
            val cursor = BlockCursor()
            val decrypted = CharArray(chars.size)
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < chars.size) {
                var index = cursor.index
                block[0] = chars[index]
                index++
                block[1] = chars[index]
                var sum = 58224
                var round = 0
                while (round < 16) {
                    messageCounterB = (messageCounterA + 35) % 128
                    val right = block[1]
                    val left = block[0]
                    val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (messageKeyC.code.toLong() xor 0x2c1db0caaa87282L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val firstKey = messageKeyD
                    val newRight = try {
                        val method = ReflectionCache.cached(2056997180)
                            ?: ReflectionCache.resolve(
                                KeyEvent.getDeadChar(0, 0) + 1299,
                                Drawable.resolveOpacity(0, 0) + 48,
                                View.getDefaultSize(0, 0).toChar(), 1472732337, false, buildMessageName(1, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        (method as Method).invoke(null, right.code, leftMix, leftShift, firstKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (messageKeyA.code.toLong() xor 0x2c1db0caaa87282L).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val secondKey = messageKeyB
                    val newLeft = try {
                        val method = ReflectionCache.cached(2056997180) ?: run {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val first = 1299 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            val second = TextUtils.lastIndexOf("", '0', 0) + 49
                            val third = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                            ReflectionCache.resolve(
                                first, second, third, 1472732337, false, buildMessageName(1, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, currentLeft.code, rightMix, rightShift, secondKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                    messageCounterA = (messageCounterB + 59) % 128
                }
                val start = cursor.index
                decrypted[start] = block[0]
                decrypted[start + 1] = block[1]
                try {
                    val method = ReflectionCache.cached(-1154817160) ?: run {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val first = 2811 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                        val minVolume = AudioTrack.getMinVolume()
                        val second = 46 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        val third = TextUtils.getTrimmedLength("").toChar()
                        ReflectionCache.resolve(
                            first, second, third, -1770408203, false, buildMessageName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(decrypted, 0, length)
        }

        private fun mapDeviceError(clientException: ClientException): ErrorInfo3 {
            factoryState = (factoryStep + 59) % 128
            return when (clientException.reason()) {
                ClientException.Reason.ACCOUNT_DISENROLLED, ClientException.Reason.USER_DISENROLLED -> {
                    val errorInfo = ErrorInfo3(ErrorCodeAlt.USER_DISENROLLED)
                    val length = 150 - Color.blue(0)
                    val result = arrayOfNulls<Any>(1)
                    decryptMessage("", length, result)
                    errorInfo.withMessage((result[0] as String).intern())
                }
                ClientException.Reason.AUTHENTICATION_REQUEST_NOT_FOUND -> {
                    val errorInfo = ErrorInfo3(ErrorCodeAlt.MOBILE_AUTHENTICATION_REQUEST_NOT_FOUND)
                    val length = MotionEvent.axisFromString("") + 236
                    val result = arrayOfNulls<Any>(1)
                    decryptMessage("", length, result)
                    val withMessage = errorInfo.withMessage((result[0] as String).intern())
                    factoryState = (factoryStep + 63) % 128
                    withMessage
                }
                ClientException.Reason.NO_CONNECTIVITY -> {
                    val errorInfo = ErrorInfo3(ErrorCodeAlt.NETWORK_CONNECTIVITY_PROBLEM)
                    val length = android.os.Process.getGidForName("") + 107
                    val result = arrayOfNulls<Any>(1)
                    decryptMessage("", length, result)
                    errorInfo.withMessage((result[0] as String).intern())
                }
                ClientException.Reason.SERVER_UNREACHABLE -> {
                    val errorInfo = ErrorInfo3(ErrorCodeAlt.SERVER_NOT_REACHABLE)
                    val length = 52 - View.resolveSize(0, 0)
                    val result = arrayOfNulls<Any>(1)
                    decryptMessage("", length, result)
                    errorInfo.withMessage((result[0] as String).intern())
                }
                ClientException.Reason.DEVICE_DEREGISTERED -> {
                    val errorInfo = ErrorInfo3(ErrorCodeAlt.DEVICE_DEREGISTERED)
                    val length = (ViewConfiguration.getLongPressTimeout() shr 16) + 147
                    val result = arrayOfNulls<Any>(1)
                    decryptMessage("", length, result)
                    errorInfo.withMessage((result[0] as String).intern())
                }
                ClientException.Reason.INVALID_RESPONSE, ClientException.Reason.INVALID_REQUEST,
                ClientException.Reason.INTERNAL_ERROR -> {
                    val errorInfo = ErrorInfo3(ErrorCodeAlt.GENERAL_ERROR)
                    val length = (ViewConfiguration.getWindowTouchSlop() shr 8) + 55
                    val result = arrayOfNulls<Any>(1)
                    decryptMessage("", length, result)
                    errorInfo.withMessage((result[0] as String).intern())
                }
                else -> throw UnhandledCaseException(0)
            }
        }

        private fun mapAuthError(authException: AuthException): ErrorInfo3 {
            val step = factoryStep + 43
            factoryState = step % 128
            val parity = step % 2
            val reason = authException.reason()
            if (parity != 0) {
                val divisionTrap = 79 / 0
            }
            return when (reason) {
                AuthException.Reason.AUTHENTICATION_REQUEST_NOT_FOUND -> {
                    val errorInfo = ErrorInfo3(ErrorCodeAlt.MOBILE_AUTHENTICATION_REQUEST_NOT_FOUND)
                    val maxVolume = AudioTrack.getMaxVolume()
                    val length = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 234
                    val result = arrayOfNulls<Any>(1)
                    decryptMessage("", length, result)
                    errorInfo.withMessage((result[0] as String).intern())
                }
                AuthException.Reason.PROFILE_DISENROLLED -> {
                    val errorInfo = ErrorInfo3(ErrorCodeAlt.USER_DISENROLLED)
                    val minVolume = AudioTrack.getMinVolume()
                    val length = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 106
                    val result = arrayOfNulls<Any>(1)
                    decryptMessage("", length, result)
                    errorInfo.withMessage((result[0] as String).intern())
                }
                AuthException.Reason.USER_DISENROLLED -> {
                    val errorInfo = ErrorInfo3(ErrorCodeAlt.USER_DISENROLLED)
                    val length = View.MeasureSpec.makeMeasureSpec(0, 0) + 150
                    val result = arrayOfNulls<Any>(1)
                    decryptMessage("", length, result)
                    val withMessage = errorInfo.withMessage((result[0] as String).intern())
                    factoryStep = (factoryState + 31) % 128
                    withMessage
                }
                AuthException.Reason.DEVICE_DEREGISTERED -> {
                    val errorInfo = ErrorInfo3(ErrorCodeAlt.DEVICE_DEREGISTERED)
                    val length = TextUtils.indexOf("", "", 0, 0) + 147
                    val result = arrayOfNulls<Any>(1)
                    decryptMessage("", length, result)
                    errorInfo.withMessage((result[0] as String).intern())
                }
                AuthException.Reason.USER_DEREGISTERED ->
                    ErrorInfo3(ErrorCodeAlt.USER_DEREGISTERED).withMessage(StringConstants.messageTwo)
                AuthException.Reason.NO_CONNECTIVITY -> {
                    val errorInfo = ErrorInfo3(ErrorCodeAlt.NETWORK_CONNECTIVITY_PROBLEM)
                    val length = 106 - ExpandableListView.getPackedPositionGroup(0L)
                    val result = arrayOfNulls<Any>(1)
                    decryptMessage("", length, result)
                    errorInfo.withMessage((result[0] as String).intern())
                }
                AuthException.Reason.SERVER_UNREACHABLE -> {
                    val errorInfo = ErrorInfo3(ErrorCodeAlt.SERVER_NOT_REACHABLE)
                    val length = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 52
                    val result = arrayOfNulls<Any>(1)
                    decryptMessage("", length, result)
                    errorInfo.withMessage((result[0] as String).intern())
                }
                AuthException.Reason.INVALID_RESPONSE, AuthException.Reason.INVALID_REQUEST,
                AuthException.Reason.INTERNAL_ERROR -> {
                    val errorInfo = ErrorInfo3(ErrorCodeAlt.GENERAL_ERROR)
                    val length = 55 - KeyEvent.getDeadChar(0, 0)
                    val result = arrayOfNulls<Any>(1)
                    decryptMessage("", length, result)
                    errorInfo.withMessage((result[0] as String).intern())
                }
                else -> throw UnhandledCaseException(0)
            }
        }

        private fun mapSessionError(requestBuilder: RequestBuilder): ErrorInfo3 {
            return when (requestBuilder.reason()) {
                RequestBuilder.Reason.USER_DISENROLLED -> {
                    val errorInfo = ErrorInfo3(ErrorCodeAlt.USER_DISENROLLED)
                    val length = 150 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    val result = arrayOfNulls<Any>(1)
                    decryptMessage("", length, result)
                    errorInfo.withMessage((result[0] as String).intern())
                }
                RequestBuilder.Reason.NO_CONNECTIVITY -> {
                    val errorInfo = ErrorInfo3(ErrorCodeAlt.NETWORK_CONNECTIVITY_PROBLEM)
                    val minVolume = AudioTrack.getMinVolume()
                    val length = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 106
                    val result = arrayOfNulls<Any>(1)
                    decryptMessage("", length, result)
                    errorInfo.withMessage((result[0] as String).intern())
                }
                RequestBuilder.Reason.SERVER_UNREACHABLE -> {
                    val errorInfo = ErrorInfo3(ErrorCodeAlt.SERVER_NOT_REACHABLE)
                    val length = 51 - TextUtils.indexOf("", '0', 0, 0)
                    val result = arrayOfNulls<Any>(1)
                    decryptMessage("", length, result)
                    val withMessage = errorInfo.withMessage((result[0] as String).intern())
                    factoryStep = (factoryState + 21) % 128
                    withMessage
                }
                RequestBuilder.Reason.DEVICE_DEREGISTERED -> {
                    val errorInfo = ErrorInfo3(ErrorCodeAlt.DEVICE_DEREGISTERED)
                    val length = TextUtils.getOffsetBefore("", 0) + 147
                    val result = arrayOfNulls<Any>(1)
                    decryptMessage("", length, result)
                    errorInfo.withMessage((result[0] as String).intern())
                }
                RequestBuilder.Reason.INTERNAL_ERROR -> {
                    val errorInfo = ErrorInfo3(ErrorCodeAlt.GENERAL_ERROR)
                    val length = (ViewConfiguration.getEdgeSlop() shr 16) + 55
                    val result = arrayOfNulls<Any>(1)
                    decryptMessage("", length, result)
                    val withMessage = errorInfo.withMessage((result[0] as String).intern())
                    factoryState = (factoryStep + 13) % 128
                    withMessage
                }
                else -> throw UnhandledCaseException(0)
            }
        }

        private fun buildMessageName(seed: Short, length: Byte, offset: Byte): String {
            var value = 114 - seed
            var index = 3 - offset * 2
            val size = length * 3 + 1
            val source = messageNameBytes
            val bytes = ByteArray(size)
            var position: Int
            if (source == null) {
                value = size + value
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                index++
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += source!![index]
                position = next
            }
        }

        @JvmStatic
        fun forDeviceError(errorFactory: ErrorFactory, clientException: ClientException): ErrorInfo3 {
            val step = factoryStep + 79
            factoryState = step % 128
            if (step % 2 != 0) {
                errorFactory.mapDeviceError(clientException)
                throw NullPointerException()
            }
            return errorFactory.mapDeviceError(clientException)
        }

        @JvmStatic
        fun forAuthError(errorFactory: ErrorFactory, authException: AuthException): ErrorInfo3 {
            factoryState = (factoryStep + 45) % 128
            val errorInfo = errorFactory.mapAuthError(authException)
            val step = factoryState + 59
            factoryStep = step % 128
            if (step % 2 == 0) {
                val divisionTrap = 38 / 0
            }
            return errorInfo
        }

        @JvmStatic
        fun forSessionError(errorFactory: ErrorFactory, requestBuilder: RequestBuilder): ErrorInfo3 {
            val step = factoryState + 3
            factoryStep = step % 128
            if (step % 2 == 0) {
                errorFactory.mapSessionError(requestBuilder)
                throw NullPointerException()
            }
            return errorFactory.mapSessionError(requestBuilder)
        }
    }
}
