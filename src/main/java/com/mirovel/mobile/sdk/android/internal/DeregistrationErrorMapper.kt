/*
 * Turns any Throwable into a RegistrationException for the SDK's typed error handling. A
 * RegistrationException passes through unchanged, a DeregistrationException is mapped by its
 * reason, and an AuthError or any other throwable gets a fixed ErrorType. Message text is built at
 * runtime by two decoders in the companion object: decrypt, a 16-round Feistel-style block decoder
 * over packed int words keyed by keyTable, and decode, which slices charTable and then rotates,
 * reverses and shifts the slice. Both decoders fetch helper methods through MethodRegistry by
 * integer id, loading one only on a cache miss, and hand their result back in a one-element out
 * array. The companion's init must fill every table before the first mapping call, and the step
 * counters are shared mutable state that each call updates.
 */
package com.mirovel.mobile.sdk.android.internal

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.datastore.preferences.protobuf.M_2
import com.mirovel.mobile.sdk.android.handlers.error.ErrorType
import com.mirovel.mobile.sdk.android.handlers.error.RegistrationException
import java.lang.reflect.Method

/**
 * Stateless per instance: every table and counter lives in the companion object, so all instances
 * share one set of decoding state.
 */
class DeregistrationErrorMapper : TypedErrorHandler<RegistrationException> {
    /**
     * Picks the ErrorInfo by the runtime type of throwable, tested in order, so a
     * RegistrationException is returned as is before any other check. The other branches attach
     * the original throwable as cause before createResult builds the returned exception.
     */
    override fun mapError(throwable: Throwable): RegistrationException {
        val error: ErrorInfo
        if (throwable is RegistrationException) {
            return throwable
        }
        else if (throwable is DeregistrationException) {
            // Counter update only. It does not affect which ErrorInfo is produced.
            stateC = (stateD + 27) % 128
            error = mapDeregistration(throwable)
        }
        else if (throwable is AuthError) {
            val errorInfo = ErrorInfo(ErrorType.DATA_STORAGE_NOT_AVAILABLE)
            // The shift drops the low 16 bits of the delay. For any delay below 65536 ms the
            // result is 0, so decrypt returns the first 39 chars.
            val length = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 39
            val out = arrayOfNulls<Any>(1)
            decrypt(intArrayOf(), length, out)
            // decrypt stores a String in out[0], so the cast holds. intern returns the pooled
            // instance, so equal messages share one object.
            error = errorInfo.withMessage((out[0] as String).intern())
        }
        else {
            val errorInfo = ErrorInfo(ErrorType.GENERAL_ERROR)
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // The sign test reduces the packed value to -1, 0 or 1, so length is 54, 55 or 56
            // chars of the decrypted text.
            val length = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 55
            val out = arrayOfNulls<Any>(1)
            decrypt(intArrayOf(), length, out)
            error = errorInfo.withMessage((out[0] as String).intern())
            stateD = (stateC + 85) % 128
        }
        // Every branch except the pass-through ends here, so each mapped error carries the
        // throwable it came from.
        return error.withCause(throwable).createResult()
    }

    companion object {
        /**
         * Byte table read by decodeString. Each entry is a step added to the running byte value.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedBytesSeed = 0
        /**
         * Round keys for decrypt. decrypt indexes entries 0 to 17, so it needs at least 18 after
         * transformation.
         */
        private var keyTable: IntArray? = null

        // Control-flow counters
        private var decryptStepA = 0
        /**
         * Step counters updated modulo 128 on many paths. In the shown code only the parity of
         * some of them selects a branch.
         */
        private var decryptStepB = 0
        private var stateA = 0
        private var stateB = 0
        private var stateC = 0
        private var stateD = 0

        /**
         * Byte table read by unscramble, in the same stepwise way that decodeString reads
         * encodedBytes.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var decodeStepA = 0
        private var decodeStepB = 0
        private var mapperStateA = 0
        private var mapperStateB = 0
        /**
         * Source chars for decode. A call copies params[1] chars starting at params[0], so start
         * plus count must not exceed the table's 595 chars.
         */
        private var charTable: CharArray? = null

        /**
         * Runs once, when the companion is first used. It fills encodedBytes, keyTable, nameBytes
         * and charTable before any mapping call can reach decrypt, decodeString, unscramble or
         * decode.
         */
        init {
            initEncodedBytes()
            decryptStepA = 0
            decryptStepB = 1
            stateA = 0
            stateB = 1
            stateD = 0
            stateC = 1
            initKeyTable()

            nameSeed = 0
            initNameBytes()
            decodeStepA = 0
            decodeStepB = 1
            mapperStateA = 0
            mapperStateB = 1
            // The 595 slots are filled in place by M_2.r before the array is published as
            // charTable.
            val chars = CharArray(595)
            M_2.r("",
                    "", chars, 0, 595)
            charTable = chars

            stateA = (stateB + 125) % 128
        }

        @JvmStatic
        fun initKeyTable() {
            keyTable = intArrayOf()
        }

        @JvmStatic
        fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            encodedBytesSeed = 153
        }

        fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 43
        }

        // Decodes the packed 32-bit words in data block by block and stores the first `length` chars in out[0].
        private fun decrypt(data: IntArray, length: Int, out: Array<Any?>) {
            // Holds the running block halves (left, right) and the word index shared with the
            // registry helpers.
            val state = CipherState()
            val block = CharArray(4)
            // Each int word yields two 16-bit chars, so n words give 2n chars of output.
            val result = CharArray(data.size * 2)
            var keys = keyTable
            val intType = Integer.TYPE

            // Each key is passed through the registry method with id 1805879140. The transformed
            // copy is used, and the stored keyTable is never overwritten.
            if (keys != null) {
                decryptStepB = (decryptStepA + 125) % 128
                val size = keys.size
                val transformed = IntArray(size)
                var index = 0
                while (index < size) {
                    val step = decryptStepB + 59
                    decryptStepA = step % 128
                    if (step % 2 != 0) {
                        val key = keys[index]
                        val value = try {
                            // The registry caches by id, so load, and the decodeString call for
                            // its name, runs only when get finds nothing.
                            var method = MethodRegistry.get(1805879140)
                            if (method == null) {
                                val zero: Byte = 0
                                method = MethodRegistry.load(
                                        (ViewConfiguration.getTouchSlop() shr 8) + 2056,
                                        48 - KeyEvent.getDeadChar(0, 0),
                                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                        1190187753, false,
                                        decodeString(zero.toShort(), zero.toInt(), (zero + 1).toByte().toShort()),
                                        arrayOf<Class<*>>(intType))
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            // Reflective calls wrap exceptions. Rethrowing the cause lets callers
                            // see the helper's own exception type.
                            throw (e.cause ?: e)
                        }
                        transformed[index] = value
                        throw ArithmeticException("/ by zero")
                    }
                    val key = keys[index]
                    val value = try {
                        var method = MethodRegistry.get(1805879140)
                        if (method == null) {
                            val zero: Byte = 0
                            method = MethodRegistry.load(
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2056,
                                    48 - Gravity.getAbsoluteGravity(0, 0),
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                    1190187753, false,
                                    decodeString(zero.toShort(), zero.toInt(), (zero + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(intType))
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw (e.cause ?: e)
                    }
                    transformed[index] = value
                    index++
                }
                keys = transformed
            }
            // Only the size of the transformed keys is used here. The round table itself is
            // rebuilt below from keyTable through the same helper.
            val size = keys!!.size
            val table = IntArray(size)
            var source = keyTable
            if (source != null) {
                val copy = IntArray(source.size)
                for (index in 0 until source.size) {
                    val key = source[index]
                    val value = try {
                        var method = MethodRegistry.get(1805879140)
                        if (method == null) {
                            val zero: Byte = 0
                            method = MethodRegistry.load(
                                    2055 - TextUtils.indexOf("", '0', 0, 0),
                                    48 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                    1190187753, false,
                                    decodeString(zero.toShort(), zero.toInt(), (zero + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(intType))
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw (e.cause ?: e)
                    }
                    copy[index] = value
                }
                source = copy
            }
            // Copies size entries. source has the same length as keyTable, so table gets the full
            // transformed key set.
            System.arraycopy(source, 0, table, 0, size)

            state.index = 0
            // The loop has no increment of its own. state.index changes only through the helper
            // called at the end of each block, which the loop relies on to terminate.
            while (state.index < data.size) {
                var position = state.index
                val word = data[position]
                // Splits the 32-bit word into two 16-bit chars. For example, 0x00410042 gives
                // block[0] = 0x41 and block[1] = 0x42.
                block[0] = (word shr 16).toChar() // upper 16 bits
                block[1] = word.toChar() // lower 16 bits
                block[2] = (data[position + 1] shr 16).toChar()
                position++
                block[3] = data[position].toChar()
                // Reassembles the two words as a 64-bit block held in two 32-bit halves.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code

                // Paired with the call after the rounds, so every block starts from the same
                // round-table state.
                CipherState.reverseKeys(table)
                // Sixteen rounds, each using table[i]. The left half is xored with the key, mixed
                // by roundFunction and a registry helper, and then the halves swap.
                for (i in 0..15) {
                    state.left = state.left xor table[i]
                    val mixed = CipherState.roundFunction(state.left)
                    val value = try {
                        var method = MethodRegistry.get(79060053)
                        if (method == null) {
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val first = (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 524
                            val second = (Process.myPid() shr 22) + 47
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val third = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 21845).toChar()
                            val zero: Byte = 0
                            method = MethodRegistry.load(first, second, third, 702876120, false,
                                    decodeString(zero.toShort(), zero.toInt(), zero.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, intType, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw (e.cause ?: e)
                    }
                    state.left = state.right
                    state.right = value
                }
                // Undoes the last round's swap, then xors the halves with table[16] and table[17].
                // This is the Feistel finishing step.
                val oldLeft = state.left
                val newLeft = state.right
                state.left = newLeft
                state.right = oldLeft
                val right = oldLeft xor table[16]
                state.right = right
                val left = newLeft xor table[17]
                state.left = left

                // Splits each 32-bit half back into high and low 16-bit chars.
                block[0] = left.ushr(16).toChar()
                block[1] = left.toChar() // lower 16 bits
                block[2] = right.ushr(16).toChar()
                block[3] = right.toChar() // lower 16 bits
                CipherState.reverseKeys(table)
                val offset = state.index
                // The output position is twice the word index. For example, state.index 2 writes
                // chars 4 to 7, matching the two chars per input word.
                result[offset * 2] = block[0]
                result[offset * 2 + 1] = block[1]
                result[offset * 2 + 2] = block[2]
                result[offset * 2 + 3] = block[3]
                try {
                    var method = MethodRegistry.get(-391276545)
                    if (method == null) {
                        method = MethodRegistry.load(144 - TextUtils.indexOf("", ""),
                                47 - TextUtils.lastIndexOf("", '0', 0, 0),
                                ((Process.myPid() shr 22) + 63547).toChar(), -973159822, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw (e.cause ?: e)
                }
            }
            // Keeps only the first length chars, which drops any trailing block padding. length
            // must not exceed 2 × data.size.
            out[0] = String(result, 0, length)
        }

        /**
         * Returns a string of count*2+1 chars. Each char is one byte, and ISO-8859-1 maps each
         * byte to exactly one char.
         */
        private fun decodeString(start: Short, count: Int, seed: Short): String {
            // Each following byte is the previous one plus the next entry of encodedBytes.
            var current = seed + 115
            // Reading starts at start*3+4. For example, start 0 and count 1 read encodedBytes[4]
            // and [5] to produce bytes two and three.
            var index = start * 3 + 4
            val last = count * 2
            val source = encodedBytes
            val decodedBytes = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                current = index + current
                index++
            }
            while (true) {
                // Each byte is truncated from the running Int sum, so the value wraps modulo 256.
                decodedBytes[position] = current.toByte()
                if (position == last) {
                    return String(decodedBytes, Charsets.ISO_8859_1)
                }
                current += source!![index]
                index++
                position++
            }
        }

        /**
         * Same stepwise scheme as decodeString, but reads nameBytes from 4 - offset*2 with an
         * initial value of seed + 107. For example, offset -3 starts at index 10.
         */
        private fun unscramble(seed: Byte, offset: Byte, count: Int): String {
            val last = count * 2
            var index = 4 - offset * 2
            val source = nameBytes
            var current = seed + 107
            val decodedBytes = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                current = index + last
                index++
            }
            while (true) {
                decodedBytes[position] = current.toByte()
                // When count is 0, the first pass returns a single byte without reading nameBytes
                // at all.
                if (position == last) {
                    return String(decodedBytes, Charsets.ISO_8859_1)
                }
                position++
                current += source!![index]
                index++
            }
        }

        // Decodes `params[1]` chars of charTable starting at `params[0]`, then rotates, optionally reverses and shifts them.
        private fun decode(text: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            val step = decodeStepB + 9
            decodeStepA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val flags: ByteArray? = text?.toByteArray(charset(""))
            val state = DecodeState()
            val start = params[0]
            val count = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Each char of charTable is passed through helper 563365234. The stored charTable
            // stays unchanged.
            var table = charTable
            val intType = Integer.TYPE

            if (table != null) {
                val transformed = CharArray(table.size)
                for (index in 0 until table.size) {
                    val current = table[index]
                    val value = try {
                        var method = MethodRegistry.get(563365234)
                        if (method == null) {
                            val first = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 479
                            val second = (Process.myTid() shr 22) + 46
                            val third = (34304 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                            // The name parameters come from the low three bits of nameSeed. With
                            // nameSeed 43, bits are 3 and offset is 0, so unscramble returns a
                            // one-char string without reading nameBytes.
                            val nameSeedBits = (nameSeed and 7).toByte()
                            val nameOffset = (nameSeedBits - 3).toByte()
                            method = MethodRegistry.load(first, second, third, 214372607, false,
                                    unscramble(nameSeedBits, nameOffset, nameOffset.toInt()),
                                    arrayOf<Class<*>>(intType))
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        throw (e.cause ?: e)
                    }
                    transformed[index] = value
                }
                table = transformed
            }
            var chars = CharArray(count)
            // Takes the slice that the remaining steps work on. It fails if start + count exceeds
            // the table size.
            System.arraycopy(table, start, chars, 0, count)

            // A byte of flags selects the helper per char. The previously produced char feeds into
            // the next, so each output depends on the one before it.
            if (flags != null) {
                val branch = decodeStepB + 25
                decodeStepA = branch % 128
                val decoded = if (branch % 2 != 0) {
                    CharArray(count)
                } else {
                    CharArray(count)
                }
                state.index = 0
                var previous = '\u0000'
                while (true) {
                    val index = state.index
                    if (index >= count) {
                        chars = decoded
                        break
                    }
                    // A flag of 1 uses helper -868943691, and any other value uses helper
                    // 1430294384. Both take the current char and the previous output char.
                    if (flags[index].toInt() == 1) {
                        decodeStepA = (decodeStepB + 31) % 128
                        val current = chars[index]
                        val value = try {
                            var method = MethodRegistry.get(-868943691)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val first = 2812 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                val second = TextUtils.indexOf("", '0', 0, 0) + 47
                                val third = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                                val nameLength = nameBytes!!.size.toByte()
                                val nameOffset = (nameLength - 4).toByte()
                                method = MethodRegistry.load(first, second, third, -513299144, false,
                                        unscramble(nameLength, nameOffset, nameOffset.toInt()),
                                        arrayOf<Class<*>>(intType, intType))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw (e.cause ?: e)
                        }
                        decoded[index] = value
                    } else {
                        val current = chars[index]
                        val value = try {
                            var method = MethodRegistry.get(1430294384)
                            if (method == null) {
                                val first = 2857 - (KeyEvent.getMaxKeyCode() shr 16)
                                val uptime = SystemClock.uptimeMillis()
                                val second = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 47
                                val third = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                                val zero: Byte = 0
                                method = MethodRegistry.load(first, second, third, 2014567165, false,
                                        unscramble(zero, zero, zero.toInt()),
                                        arrayOf<Class<*>>(intType, intType))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw (e.cause ?: e)
                        }
                        decoded[index] = value
                    }
                    // Chaining value for the next char is the output just produced, not the input.
                    previous = decoded[state.index]
                    // The loop body has no increment of its own. This helper call is what advances
                    // state.index, so the loop depends on it to end.
                    try {
                        var method = MethodRegistry.get(-715918150)
                        if (method == null) {
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val first = (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 47
                            val second = 48 - View.getDefaultSize(0, 0)
                            val cpuTime = Process.getElapsedCpuTime()
                            method = MethodRegistry.load(first, second,
                                    (1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
                                    -134176457, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw (e.cause ?: e)
                    }
                }
            }
            // Rotates left by rotation places. For count 5 and rotation 2, "abcde" becomes
            // "cdeab". rotation must not exceed count.
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the whole slice. It runs after the rotation, so the order of the two steps
            // matters.
            if (reverse) {
                val reversed = CharArray(count)
                state.index = 0
                while (true) {
                    var index = state.index
                    if (index >= count) {
                        break
                    }
                    reversed[index] = chars[count - index - 1]
                    index++
                    state.index = index
                }
                chars = reversed
            }
            // Subtracts params[2] from every char code. For example, with a shift of 3, 'd'
            // becomes 'a'.
            if (shift > 0) {
                decodeStepB = (decodeStepA + 91) % 128
                state.index = 0
                while (true) {
                    var index = state.index
                    if (index >= count) {
                        break
                    }
                    chars[index] = chars[index] - params[2]
                    index++
                    state.index = index
                }
            }
            // The result length always equals params[1].
            out[0] = String(chars)
        }

        /**
         * The when has no else branch, so it must cover every Reason. All three local reasons map
         * to LOCAL_DEREGISTRATION and differ only in decode's arguments.
         */
        private fun toDeregistrationError(exception: DeregistrationException): ErrorInfo =
                when (exception.reason) {
                    DeregistrationException.Reason.DEVICE_DEREGISTERED -> {
                        val errorInfo = ErrorInfo(ErrorType.DEVICE_DEREGISTERED)
                        val out = arrayOfNulls<Any>(1)
                        decode("",
                                intArrayOf(), false, out)
                        val result = errorInfo.withMessage((out[0] as String).intern())
                        mapperStateA = (mapperStateB + 5) % 128
                        result
                    }
                    DeregistrationException.Reason.USER_DEREGISTERED ->
                        ErrorInfo(ErrorType.USER_DEREGISTERED).withMessage(ErrorMessages.userDeregisteredMessage())
                    DeregistrationException.Reason.LOCAL_DEREGISTRATION -> {
                        val errorInfo = ErrorInfo(ErrorType.LOCAL_DEREGISTRATION)
                        val out = arrayOfNulls<Any>(1)
                        decode("",
                                intArrayOf(), false, out)
                        errorInfo.withMessage((out[0] as String).intern())
                    }
                    DeregistrationException.Reason.LOCAL_USER_DEREGISTRATION -> {
                        val errorInfo = ErrorInfo(ErrorType.LOCAL_DEREGISTRATION)
                        val out = arrayOfNulls<Any>(1)
                        // reverse is true here, so the decoded slice is flipped after rotation.
                        decode("",
                                intArrayOf(), true, out)
                        errorInfo.withMessage((out[0] as String).intern())
                    }
                    DeregistrationException.Reason.LOCAL_DEVICE_DEREGISTRATION -> {
                        val errorInfo = ErrorInfo(ErrorType.LOCAL_DEREGISTRATION)
                        val out = arrayOfNulls<Any>(1)
                        decode("",
                                intArrayOf(), true, out)
                        val result = errorInfo.withMessage((out[0] as String).intern())
                        mapperStateB = (mapperStateA + 49) % 128
                        result
                    }
                }

        /**
         * Updates mapperStateA and mapperStateB around the reason lookup and returns the ErrorInfo
         * that toDeregistrationError builds. mapError adds the cause afterwards.
         */
        fun mapDeregistration(exception: DeregistrationException): ErrorInfo {
            val step = mapperStateA + 43
            mapperStateB = step % 128
            val parity = step % 2
            val errorInfo = toDeregistrationError(exception)
            if (parity == 0) {
                throw ArithmeticException("/ by zero")
            }
            mapperStateB = (mapperStateA + 55) % 128
            return errorInfo
        }
    }
}
