package com.mirovel.mobile.sdk.android.internal

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import callback.CallbackWithError
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType
import com.mirovel.mobile.sdk.android.handlers.error.RegistrationException
import java.lang.reflect.Method

class CallbackDelegate(
    private val delegate: CallbackWithError,
    private val beforeCallback: () -> Unit,
) : CallbackWithError {
    override fun onSuccess() {
        beforeCallback()
        delegate.onSuccess()
    }

    override fun onError(error: RegistrationException) {
        beforeCallback()
        delegate.onError(error)
    }

    companion object StringDecoder {
        private const val CHAR_KEY = 1888964342

        private var NAME_TABLE: ByteArray? = null

        init {
            initNameTable()
        }

        fun createError(): RegistrationException {
            val errorInfo = ErrorInfo(ErrorType.ACTION_ALREADY_IN_PROGRESS)
            val rotation = MotionEvent.axisFromString("") + 32
            val offset = TextUtils.indexOf("", '0', 0) + 234
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val length = 83 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val out = arrayOfNulls<Any>(1)
            decodeString(true, "", rotation, offset, length, out)
            return errorInfo.withMessage((out[0] as String).intern()).createResult()
        }

        /**
         * Decodes an encoded string literal into out[0]. Each character is shifted by [offset] and passed
         * through a reflectively resolved transform; the result is then rotated and optionally reversed.
         */
        private fun decodeString(
            reverse: Boolean,
            encoded: String?,
            rotation: Int,
            offset: Int,
            length: Int,
            out: Array<Any?>,
        ) {
            val chars = encoded?.toCharArray()
            val state = DecodeCursor()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                state.current = chars!![index]
                result[index] = (offset + state.current.code).toChar()
                val decoded = try {
                    var transform = ReflectionCache.lookup(-1544088965)
                    if (transform == null) {
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        transform = ReflectionCache.resolve(
                            2009 - (ViewConfiguration.getTouchSlop() shr 8),
                            47 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            TextUtils.indexOf("", "", 0).toChar(),
                            -1901836298,
                            false,
                            methodName(b.toInt(), b1, b1.toShort()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                        )
                    }
                    (transform as Method).invoke(null, result[index].code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[index] = decoded
                try {
                    var advance = ReflectionCache.lookup(246067354)
                    if (advance == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val b: Byte = -1
                        val b1 = (-b).toByte()
                        advance = ReflectionCache.resolve(
                            2292 - ImageFormat.getBitsPerPixel(0),
                            48 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            603579671,
                            false,
                            methodName(b.toInt(), b1, (b1 - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    reversed[index] = result[length - index - 1]
                    try {
                        var advance = ReflectionCache.lookup(246067354)
                        if (advance == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val b: Byte = -1
                            val b1 = (-b).toByte()
                            advance = ReflectionCache.resolve(
                                2341 - AndroidCharacter.getMirror('0').code,
                                47 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                603579671,
                                false,
                                methodName(b.toInt(), b1, (b1 - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            out[0] = String(result)
        }

        /** Builds the name of a reflectively resolved method from [NAME_TABLE]. */
        private fun methodName(start: Int, seed: Byte, count: Short): String {
            var value = 99 - seed
            val last = count * 3
            var index = start + 4
            val table = NAME_TABLE
            val bytes = ByteArray(last + 1)
            if (table == null) {
                value = index + last
            }
            var pos = 0
            while (true) {
                bytes[pos] = value.toByte()
                if (pos == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                pos++
                value += table!![index]
            }
        }

        private fun initNameTable() {
            NAME_TABLE = byteArrayOf()
        }
    }
}
