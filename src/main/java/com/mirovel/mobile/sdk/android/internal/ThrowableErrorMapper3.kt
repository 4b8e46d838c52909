/*
 * Turns any Throwable into a HandlerException. A HandlerException passes through unchanged, a
 * MobileAuthException goes through ErrorFactory and its category table, and StorageException and
 * every other throwable get a fixed handler code. Each message comes from decodeMessage or
 * decryptMessage, which fill a one-slot out array using helper methods fetched by id from
 * ReflectionCache. Companion init blocks set the tables, keys and counters before any mapping
 * runs, and ErrorTypeOrdinals fills its map once when it is first touched. All counters and tables
 * are static, so every instance and thread shares them.
 */
package com.mirovel.mobile.sdk.android.internal

import V4.j_2 as UnhandledCaseException
import com.mirovel.mobile.sdk.android.internal.DecodeCursor as CharCount
import com.mirovel.mobile.sdk.android.internal.DecodeCursor as DecodeState
import com.mirovel.mobile.sdk.android.internal.MobileAuthException as SdkException
import com.mirovel.mobile.sdk.android.internal.ReflectionCache as MethodRegistry
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.mirovel.mobile.sdk.android.handlers.error.ErrorHandler
import com.mirovel.mobile.sdk.android.handlers.error.HandlerException
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Implements TypedErrorHandler for HandlerException and holds no instance state, so all instances
 * share the companion's static fields.
 */
class ThrowableErrorMapper3 : TypedErrorHandler<HandlerException> {
    /**
     * Checks the most specific type first, so an input that is already a HandlerException is
     * returned as is and not mapped again.
     */
    fun toError(throwable: Throwable): HandlerException {
        if (throwable is HandlerException) {
            // This counter update keeps the value in 0..127 through % 128 and has no effect on the
            // returned value.
            mapCounter = (mapStep + 37) % 128
            return throwable
        }
        val builder: ErrorBuilder5
        if (throwable is SdkException) {
            val step = mapStep + 41
            mapCounter = step % 128
            if (step % 2 != 0) {
                ErrorFactory.errorFor(errorHelper, throwable)
                throw NullPointerException()
            }
            // errorFor picks the handler code and message from the exception's category through
            // the shared errorHelper.
            builder = ErrorFactory.errorFor(errorHelper, throwable)
        } else if (throwable is StorageException) {
            // Storage failures map to DATA_STORAGE_NOT_AVAILABLE, and the message is decoded
            // without reversal.
            val storageBuilder = ErrorBuilder5(ErrorHandler.DATA_STORAGE_NOT_AVAILABLE)
            // Each shr 16 term is 0 while the platform value is below 65536, and sign of a
            // non-negative timeout is 0 or 1, so these arguments stay at or next to their literal
            // constants.
            val rotation = ViewConfiguration.getGlobalActionKeyTimeout().sign + 13
            val offset = 196 - View.resolveSize(0, 0)
            val length = 39 - (ViewConfiguration.getEdgeSlop() shr 16)
            val out = arrayOfNulls<Any>(1)
            // decodeMessage stores its result in out[0]; the cast relies on that slot holding a
            // String, and intern() returns the pooled instance.
            decodeMessage(false, "",
                    rotation, offset, length, out)
            builder = storageBuilder.withMessage((out[0] as String).intern())
        } else {
            // Any other throwable becomes GENERAL_ERROR, decoded with reverse set so the
            // characters are flipped after rotation.
            val generalBuilder = ErrorBuilder5(ErrorHandler.GENERAL_ERROR)
            val rotation = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 26
            val offset = 200 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val length = (ViewConfiguration.getEdgeSlop() shr 16) + 75
            val out = arrayOfNulls<Any>(1)
            decodeMessage(true, "",
                    rotation, offset, length, out)
            builder = generalBuilder.withMessage((out[0] as String).intern())
            mapStep = (mapCounter + 91) % 128
        }
        // Every path that does not return early attaches the original throwable before build
        // produces the HandlerException.
        return builder.withThrowable(throwable).build()
    }

    companion object {
        /**
         * Byte table read by decodeString; decodeTables sets it to an empty array during companion
         * init.
         */
        private var decodeTable: ByteArray? = null

        /**
         * Key set by decodeTables; its low three bits supply the seed for one resolve call in
         * decodeMessage.
         */
        private var decodeKey: Int = 0

        /**
         * Passed as the second Int argument to the per-character helper in decodeMessage; getPid
         * sets it to a fixed value.
         */
        private var staticPid: Int = 0

        private var decodeCounter = 0

        private var decodeStep = 0

        private var initCounter = 0

        private var initStep = 0

        /**
         * mapCounter and mapStep are advanced modulo 128, so both stay in 0..127.
         */
        private var mapCounter = 0

        private var mapStep = 0

        /**
         * Shared ErrorFactory passed to errorFor; it is created in init after the tables and
         * counters are set.
         */
        @JvmField
        val errorHelper: ErrorFactory

        /**
         * decodeTables must run before any decoding reads decodeTable or decodeKey, and
         * errorHelper must be assigned here because it is a val without an initializer.
         */
        init {
            decodeTables()
            decodeCounter = 0
            decodeStep = 1
            initCounter = 0
            initStep = 1
            mapCounter = 0
            mapStep = 1
            getPid()
            errorHelper = ErrorFactory()
            initCounter = (initStep + 45) % 128
        }

        // Decodes an obfuscated message; the helper methods are looked up by reflection.
        private fun decodeMessage(reverse: Boolean, data: String?, rotation: Int, offset: Int, length: Int, out: Array<Any?>) {
            // Builds length output characters: each source char plus offset goes through a
            // reflected (Int, Int) -> Char call, then the array is rotated left by rotation and
            // optionally reversed.
            val source: CharArray?
            if (data != null) {
                decodeCounter = (decodeStep + 73) % 128
                source = data.toCharArray()
            } else {
                source = null
            }
            // DecodeState carries index, current and rotation between this method and the
            // reflected helpers.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself, so the reflected call that
            // receives state must advance it, or the loop would not end.
            while (state.index < length) {
                val index = state.index
                state.current = source!![index]
                // Adds offset to the char code with 16-bit wrapping through toChar; for example,
                // offset 196 on code 10 gives char 206.
                val shifted = (offset + state.current.code).toChar()
                result[index] = shifted
                val decoded = try {
                    // Looks the helper up by id; when find returns null, resolve builds it from
                    // the arguments below.
                    var method = MethodRegistry.find(-1544088965)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val b = (decodeKey and 7).toByte()
                        val b1 = (-b).toByte()
                        method = MethodRegistry.resolve(2009 - Color.alpha(0), (KeyEvent.getMaxKeyCode() shr 16) + 47,
                                (1 - elapsedRealtimeNanos.sign).toChar(), -1901836298, false,
                                decodeString(b, b1.toShort(), (b1 + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, shifted.code, staticPid) as Char
                } catch (e: Throwable) {
                    // Reflection wraps an exception thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the helper's own
                    // error.
                    throw e.cause ?: e
                }
                // Overwrites the shifted char with the helper's result, so only the reflected
                // output reaches the rotation step.
                result[index] = decoded
                try {
                    var method = MethodRegistry.find(246067354)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MethodRegistry.resolve(2293 - View.resolveSize(0, 0),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 47,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(), 603579671, false,
                                decodeString(b, b1.toShort(), (b1 + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left: with length 5 and rotation 2, "abcde" becomes "cdeab", because
            // copy[0..2) goes to the end and copy[2..5) to the front. rotation must not exceed
            // length, or arraycopy throws.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Writes result back to front, so "cdeab" becomes "baedc"; as in the first loop,
            // progress depends on the reflected call stepping state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                decodeCounter = (decodeStep + 85) % 128
                while (state.index < length) {
                    val index = state.index
                    reversed[index] = result[length - index - 1]
                    try {
                        var method = MethodRegistry.find(246067354)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MethodRegistry.resolve(elapsedCpuTime.sign + 2292,
                                    TextUtils.getCapsMode("", 0, 0) + 47,
                                    View.combineMeasuredStates(0, 0).toChar(), 603579671, false,
                                    decodeString(b, b1.toShort(), (b1 + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // Hands the text back through out[0], which the caller casts and interns.
            out[0] = String(result)
        }

        /**
         * Stores a fixed constant in staticPid; companion init calls this before any decoding.
         */
        @JvmStatic
        fun getPid() {
            staticPid = 1888964116
        }

        private fun decodeString(seed: Byte, start: Short, count: Short): String {
            // Writes decodedSize = 1 - 2*count bytes, starting from seed + 98 and adding the next
            // table byte after each write. With count 0, as the two calls with seed 0 pass,
            // decodedSize is 1, and the method returns before reading the table.
            var current = seed + 98
            val encoded = decodeTable
            val decodedSize = 1 - count * 2
            var pos = start + 4
            val buffer = ByteArray(decodedSize)
            var index = 0
            if (encoded == null) {
                current += decodedSize
            }
            while (true) {
                pos++
                buffer[index] = current.toByte()
                if (++index == decodedSize) return String(buffer, Charsets.ISO_8859_1)
                current += encoded!![pos]
            }
        }

        @JvmStatic
        fun decodeTables() {
            // Installs an empty table and the key read by decodeMessage; companion init calls this
            // first.
            decodeTable = ByteArray(0)
            decodeKey = 161
        }
    }

    /**
     * Turns a MobileAuthException into an ErrorBuilder5 chosen by its category; the internal
     * constructor keeps creation within the module.
     */
    class ErrorFactory internal constructor() {
        private fun buildError(e: SdkException): ErrorBuilder5 {
            val step = buildStep + 95
            buildCounter = step % 128
            // A null category fails at the !! below with NullPointerException.
            val type = e.category
            if (step % 2 != 0) {
                ErrorTypeOrdinals.ordinalMap[type!!.ordinal]
                throw ArithmeticException("/ by zero")
            }
            // Map values 1..6 are set in ErrorTypeOrdinals; a category without an entry reads 0
            // and falls to else, which throws UnhandledCaseException.
            return when (ErrorTypeOrdinals.ordinalMap[type!!.ordinal.toInt()]) {
                1 -> {
                    val builder = ErrorBuilder5(ErrorHandler.DEVICE_DEREGISTERED)
                    // shift and seed feed decryptMessage's key mixing: seed is xored into keyA's
                    // first char, and shift is added to keyB's third char.
                    val shift = 1493145224 - SystemClock.elapsedRealtimeNanos().sign
                    val seed = (KeyEvent.keyCodeFromString("") + 42300).toChar()
                    val out = arrayOfNulls<Any>(1)
                    decryptMessage("\u0000\u0000\u0000\u0000",
                            "",
                            shift, "", seed, out)
                    val result = builder.withMessage((out[0] as String).intern())
                    buildStep = (buildCounter + 85) % 128
                    result
                }
                2 -> {
                    val builder = ErrorBuilder5(ErrorHandler.MOBILE_AUTHENTICATION_NOT_ENROLLED)
                    val shift = 990385464 - SystemClock.uptimeMillis().sign
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    // Compares the thread time with -1, so any time of 0 or more yields 1, and
                    // subtracting 1 then gives seed char 0.
                    val seed = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                    val out = arrayOfNulls<Any>(1)
                    decryptMessage("\u0000\u0000\u0000\u0000",
                            "",
                            shift, "", seed, out)
                    builder.withMessage((out[0] as String).intern())
                }
                3 -> {
                    val builder = ErrorBuilder5(ErrorHandler.NETWORK_CONNECTIVITY_PROBLEM)
                    val shift = ExpandableListView.getPackedPositionGroup(0L)
                    val seed = (TextUtils.indexOf("", '0', 0, 0) + 38941).toChar()
                    val out = arrayOfNulls<Any>(1)
                    decryptMessage("\u0000\u0000\u0000\u0000",
                            "",
                            shift, "", seed, out)
                    builder.withMessage((out[0] as String).intern())
                }
                4 -> {
                    val builder = ErrorBuilder5(ErrorHandler.SERVER_NOT_REACHABLE)
                    val shift = ViewConfiguration.getWindowTouchSlop() shr 8
                    val seed = ((KeyEvent.getMaxKeyCode() shr 16) + 39928).toChar()
                    val out = arrayOfNulls<Any>(1)
                    decryptMessage("\u0000\u0000\u0000\u0000",
                            "",
                            shift, "", seed, out)
                    builder.withMessage((out[0] as String).intern())
                }
                5 -> {
                    val builder = ErrorBuilder5(ErrorHandler.MOBILE_AUTHENTICATION_DISENROLLED)
                    val shift = -1845520065 - (ViewConfiguration.getEdgeSlop() shr 16)
                    val seed = (24041 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                    val out = arrayOfNulls<Any>(1)
                    decryptMessage("\u0000\u0000\u0000\u0000",
                            "",
                            shift, "", seed, out)
                    builder.withMessage((out[0] as String).intern())
                }
                6 -> {
                    val builder = ErrorBuilder5(ErrorHandler.GENERAL_ERROR)
                    val shift = 169106516 - ImageFormat.getBitsPerPixel(0)
                    val seed = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                    val out = arrayOfNulls<Any>(1)
                    decryptMessage("\u0000\u0000\u0000\u0000",
                            "",
                            shift, "", seed, out)
                    builder.withMessage((out[0] as String).intern())
                }
                else -> throw UnhandledCaseException(0)
            }
        }

        companion object {
            /**
             * Byte table read by decodeName; loadTables sets it to empty during init.
             */
            private var messageTable: ByteArray? = null

            private var messageKey = 0

            private var decryptCounter = 0

            private var decryptStep = 0

            private var buildCounter = 0

            private var buildStep = 0

            /**
             * longKey, intKey and charKey are folded into every char that decryptMessage outputs,
             * each after an xor with the same constant.
             */
            private var longKey = 0L

            private var intKey = 0

            private var charKey = '\u0000'

            /**
             * loadTables runs first so that decodeName never reads the table before it is
             * installed.
             */
            init {
                loadTables()
                decryptCounter = 0
                decryptStep = 1
                buildCounter = 0
                buildStep = 1
                longKey = -8493280004303120648L
                intKey = -1027482608
                charKey = '\u96f8'
            }

            // Decodes an obfuscated message with two key strings; the helper methods are looked up by reflection.
            private fun decryptMessage(keyB: String?, data: String?, shift: Int, keyA: String?, seed: Char, out: Array<Any?>) {
                // Copies both key strings and changes them with seed and shift. For each data char
                // it calls four reflected helpers that update state and the key arrays, then xors
                // the resulting key char with the data char and the three static keys.
                var step = decryptStep
                decryptCounter = (step + 49) % 128
                val keyAChars: CharArray?
                if (keyA != null) {
                    step += 37
                    decryptCounter = step % 128
                    keyAChars = keyA.toCharArray()
                    decryptCounter = (decryptStep + 51) % 128
                } else {
                    keyAChars = null
                }
                val dataChars = data?.toCharArray()
                val keyBChars = keyB?.toCharArray()
                val state = CharCount()
                // keyA, keyB and data must be non-null, or !! throws NullPointerException; mixA
                // and mixB are working copies that are rewritten during the loop.
                val lengthA = keyAChars!!.size
                val mixA = CharArray(lengthA)
                val lengthB = keyBChars!!.size
                val mixB = CharArray(lengthB)
                System.arraycopy(keyAChars, 0, mixA, 0, lengthA)
                System.arraycopy(keyBChars, 0, mixB, 0, lengthB)
                mixA[0] = (mixA[0].code xor seed.code).toChar()
                // Adds the low 16 bits of shift to keyB's third char, so keyB needs at least three
                // chars; for example, shift 65537 adds 1.
                mixB[2] = mixB[2] + shift.toChar().code
                val dataLength = dataChars!!.size
                val decoded = CharArray(dataLength)
                state.index = 0
                // Unlike decodeMessage, this loop advances state.index itself at the end of each
                // pass.
                while (state.index < dataLength) {
                    val first = try {
                        var method = MethodRegistry.find(1578291187)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodRegistry.resolve(96 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 48,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), 1933679230, false,
                                    "", arrayOf<Class<*>>(Any::class.java))
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val second = try {
                        var method = MethodRegistry.find(-1072945908)
                        if (method == null) {
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodRegistry.resolve(TextUtils.lastIndexOf("", '0') + 2341,
                                    TextUtils.getTrimmedLength("") + 45, KeyEvent.getDeadChar(0, 0).toChar(),
                                    -312512383, false, decodeName(b.toShort(), b1.toInt(), b1.toInt()),
                                    arrayOf<Class<*>>(Any::class.java))
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // mixA is read at index % 4, so keyA needs at least four chars once data has
                    // four or more; the product and mixB[first] go to a helper that receives
                    // state.
                    val product = mixA[state.index % 4].code * 32718
                    val firstChar = mixB[first]
                    try {
                        var method = MethodRegistry.find(1824875214)
                        if (method == null) {
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodRegistry.resolve(923 - Color.blue(0),
                                    46 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    ((ViewConfiguration.getScrollBarSize() shr 8) + 14416).toChar(), 1100363587, false,
                                    decodeName(b.toShort(), b1.toInt(), (b1 + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, state, product, firstChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondProduct = mixA[second].code * 32718
                    val secondChar = mixB[first]
                    val mixed = try {
                        var method = MethodRegistry.find(-518940062)
                        if (method == null) {
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodRegistry.resolve(923 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    (ViewConfiguration.getTouchSlop() shr 8) + 46,
                                    (TextUtils.indexOf("", "") + 14416).toChar(), -868036625, false,
                                    decodeName(b.toShort(), b1.toInt(), (b1 + 3).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, secondProduct, secondChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Stores the helper's char into mixB and state.value into mixA at position
                    // second, so later passes read the updated keys.
                    mixB[second] = mixed
                    mixA[second] = state.value
                    val keyChar = mixA[second]
                    val index = state.index
                    // Each static key is xored with the same constant and truncated to Int, and
                    // the char key further to 16 bits, before all are xored into the data char;
                    // only the low 16 bits survive toChar.
                    val combined = (keyChar.code xor dataChars[index].code).toLong() xor
                            (longKey xor -0x75de312a226a6908L) xor
                            (intKey.toLong() xor -0x75de312a226a6908L).toInt().toLong() xor
                            (charKey.code.toLong() xor -0x75de312a226a6908L).toInt().toChar().code.toLong()
                    decoded[index] = combined.toInt().toChar()
                    state.index = index + 1
                }
                val text = String(decoded)
                val check = decryptStep + 27
                decryptCounter = check % 128
                if (check % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                // Publishes the decoded text through out[0].
                out[0] = text
            }

            @JvmStatic
            fun errorFor(factory: ErrorFactory, e: SdkException): ErrorBuilder5 {
                // Static entry used by toError; it delegates to buildError on the given factory
                // and returns that builder unchanged.
                val step = buildStep + 47
                buildCounter = step % 128
                val odd = step % 2
                val builder = factory.buildError(e)
                if (odd != 0) {
                    throw ArithmeticException("/ by zero")
                }
                buildCounter = (buildStep + 81) % 128
                return builder
            }

            private fun decodeName(seed: Short, half: Int, base: Int): String {
                // Writes half*2 + 1 bytes, starting at base*2 + 65 and adding successive table
                // bytes from position 4 - 2*seed. Every call here passes half 0, so one byte is
                // written and the table is not read.
                var current = base * 2 + 65
                val table = messageTable
                var pos = 4 - seed * 2
                val last = half * 2
                val buffer = ByteArray(last + 1)
                var index = 0
                if (table == null) {
                    current = pos++ + current
                }
                while (true) {
                    buffer[index] = current.toByte()
                    val next = index + 1
                    if (index == last) return String(buffer, Charsets.ISO_8859_1)
                    val b = table!![pos]
                    pos++
                    current += b
                    index = next
                }
            }

            @JvmStatic
            fun loadTables() {
                // Installs an empty table and key; companion init calls this before anything else.
                messageTable = ByteArray(0)
                messageKey = 168
            }
        }

        /**
         * Built once on first use, this maps MobileAuthException.ErrorCategory ordinals to the
         * case numbers 1..6 that buildError switches on.
         */
        object ErrorTypeOrdinals {
            private var counter = 0

            private var step = 0

            @JvmField
            val ordinalMap: IntArray

            init {
                step = 1
                // Sized from the runtime enum so every ordinal is in range; slots that are not
                // assigned stay 0.
                val map = IntArray(SdkException.ErrorCategory.values().size)
                try {
                    // Each assignment sits in its own try, so a constant missing from the runtime
                    // enum raises NoSuchFieldError for that entry only and leaves its slot 0.
                    map[SdkException.ErrorCategory.DEVICE_DEREGISTERED.ordinal] = 1
                    counter = (step + 117) % 128
                } catch (ignored: NoSuchFieldError) {
                }
                try {
                    map[SdkException.ErrorCategory.MOBILE_AUTHENTICATION_NOT_ENROLLED.ordinal] = 2
                    val i = counter
                    // (i and 0x27) + (i or 0x27) equals i + 0x27, because and plus or sums the
                    // bits of both operands; for example, counter 0 gives 39.
                    step = ((i and 0x27) + (i or 0x27)) % 128
                } catch (ignored: NoSuchFieldError) {
                }
                try {
                    map[SdkException.ErrorCategory.NETWORK_CONNECTIVITY_PROBLEM.ordinal] = 3
                    val i = counter
                    val i1 = i and 0x13
                    val i2 = i xor 0x13 or i1
                    // i2 reduces to i or 0x13, so this line is again (i + 0x13) % 128.
                    step = ((i1 and i2) + (i2 or i1)) % 128
                } catch (ignored: NoSuchFieldError) {
                }
                try {
                    map[SdkException.ErrorCategory.SERVER_NOT_REACHABLE.ordinal] = 4
                    val s = step
                    val i = s and 0x63
                    // Adding s and 0x63 to the bits they share reduces this to (step + 0x63) %
                    // 128.
                    counter = (i + (s xor 0x63 or i)) % 128
                } catch (ignored: NoSuchFieldError) {
                }
                try {
                    map[SdkException.ErrorCategory.MOBILE_AUTHENTICATION_DISENROLLED.ordinal] = 5
                    val s = step
                    // i is step xor 0x59 and i1 is twice the shared bits, so their sum is step +
                    // 0x59.
                    val i = s and 0x59.inv() or (s.inv() and 0x59)
                    val i1 = -(-((s and 0x59) shl 1))
                    counter = ((i and i1) + (i1 or i)) % 128
                } catch (ignored: NoSuchFieldError) {
                }
                try {
                    map[SdkException.ErrorCategory.GENERAL_ERROR.ordinal] = 6
                    val s = step
                    // Xor plus doubled and equals addition, so this is (step + 0x39) % 128.
                    counter = ((s xor 0x39) + ((s and 0x39) shl 1)) % 128
                } catch (ignored: NoSuchFieldError) {
                }
                // The map is published only after all six entries have been tried.
                ordinalMap = map
                val i = counter
                // i2 + i3 is 2*(i or 0x45) - (i xor 0x45), which reduces to i + 0x45; for example,
                // counter 0 gives step 69.
                val i1 = i and 0x45
                val i2 = (i xor 0x45 or i1) shl 1
                val i3 = -((i or 0x45) and i1.inv())
                step = ((i2 xor i3) + ((i3 and i2) shl 1)) % 128
            }
        }
    }
}
