/*
 * Turns any Throwable into a WrappedError. A WrappedError is returned as it is. A
 * CategorizedException is mapped by its type to an error code, a StorageException to
 * DATA_STORAGE_NOT_AVAILABLE, and anything else to GENERAL_ERROR. Each branch builds its message
 * by decoding it from tables held in the companion object, using methods that ReflectionCache
 * looks up by integer id or loads on demand. The companion's init block fills those tables before
 * any decoding runs, and every call updates shared counters kept modulo 128, so the mapper holds
 * mutable static state.
 */
package com.mirovel.mobile.sdk.android.internal

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode3
import com.mirovel.mobile.sdk.android.handlers.error.WrappedError
import com.mirovel.mobile.sdk.android.internal.ReflectionCache as MethodTable
import com.mirovel.mobile.sdk.android.internal.StorageException as AuthError
import com.mirovel.mobile.sdk.android.internal.TextSpan as DecodeState4
import com.mirovel.mobile.sdk.android.internal.WrappedErrorBuilder as ErrorBuilder4
import java.lang.reflect.Method

/**
 * Handler whose single conversion entry point is translate; the companion object does all message
 * building.
 */
class SdkErrorMapper : TypedErrorHandler<WrappedError> {

    /**
     * Returns a finished WrappedError with e attached as its cause, except when e already is one.
     * The order of the type checks matters: a WrappedError is passed through before any other
     * test, and CategorizedException is tested before StorageException, so its own mapping wins.
     */
    fun translate(e: Throwable): WrappedError {
        // Passing WrappedError through unchanged keeps an error that has already been translated
        // from being wrapped a second time.
        if (e is WrappedError) {
            return e
        }
        val builder: ErrorBuilder4
        // Categorized exceptions get a code and message per category from mapException, not from
        // the fixed storage and general branches below.
        if (e is CategorizedException) {
            builder = mapException(e)
        } else if (e is AuthError) {
            val storageBuilder = ErrorBuilder4(ErrorCode3.DATA_STORAGE_NOT_AVAILABLE)
            // These five values are built from constants and platform query results, and
            // decodeMessage treats them as key, start offset, xor mask, length input and additive
            // delta.
            val key = 276217180 - Gravity.getAbsoluteGravity(0, 0)
            val offset = (ViewConfiguration.getTouchSlop() shr 8) - 778152167
            val mask = (ViewConfiguration.getTapTimeout() shr 16).toByte()
            val lengthSeed = View.MeasureSpec.getMode(0) - 17
            val delta = (ViewConfiguration.getScrollDefaultDelay() shr 16).toShort()
            // A one-element array serves as the output slot, because decodeMessage returns nothing
            // and writes its result into out[0].
            val out = arrayOfNulls<Any>(1)
            decodeMessage(key, offset, mask, lengthSeed, delta, out)
            // The cast holds because decodeMessage always stores a String in out[0] when it
            // returns normally. intern() returns the canonical instance of that string.
            builder = storageBuilder.withMessage((out[0] as String).intern())
            translateCounterNext = (translateCounter + 1) % 128
        } else {
            val generalBuilder = ErrorBuilder4(ErrorCode3.GENERAL_ERROR)
            // Same parameter roles as the storage branch, with different constants, so a different
            // message comes out of the same tables.
            val key = 276217160 - TextUtils.indexOf("", '0', 0)
            val offset = ExpandableListView.getPackedPositionType(0L) - 778152128
            val mask = (AndroidCharacter.getMirror('0').code - 48).toByte()
            val lengthSeed = (ViewConfiguration.getFadingEdgeLength() shr 16) - 17
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // compareTo yields -1, 0 or 1, so delta here is 2, 1 or 0 depending on the sign of the
            // global action key timeout.
            val delta = (1 - globalActionKeyTimeout.compareTo(0L)).toShort()
            val out = arrayOfNulls<Any>(1)
            decodeMessage(key, offset, mask, lengthSeed, delta, out)
            builder = generalBuilder.withMessage((out[0] as String).intern())
            translateCounter = (translateCounterNext + 27) % 128
        }
        // The original throwable becomes the cause, so its stack trace is still available from the
        // returned error.
        return builder.withCause(e).build()
    }

    /**
     * Holds the decoding tables, their offsets and seeds, and the counters that translate,
     * mapException and the decoders update. All of it is static and shared by every SdkErrorMapper
     * instance.
     */
    companion object ErrorConverter {
        /**
         * Table entries and offsets are xor'ed with this mask and then narrowed. Only the low 32
         * bits survive toInt(), and after toByte or toShort only the low 8 or 16 bits are left.
         */
        private const val KEY_MASK = 0x905a6b8fb3b7870L

        /**
         * Byte steps that decodeName adds one by one to build a member name. nameSalt feeds the
         * name arguments used when the append method is loaded.
         */
        private var nameTable: ByteArray? = null
        private var nameSalt = 0
        /**
         * valueOffset is passed to the length method and also added, after masking, to each table
         * length. indexOffset shifts positions into keyBytes or keyShorts.
         */
        private var valueOffset = 0
        private var indexOffset = 0
        private var keySeed = 0
        /**
         * decodeMessage reads from keyBytes when it is non-null and falls back to keyShorts
         * otherwise.
         */
        private var keyBytes: ByteArray? = null
        private var keyShorts: ShortArray? = null
        /**
         * These counter pairs are only ever reassigned modulo 128. Their parity picks the start
         * formula in decodeMessage and decides whether init throws.
         */
        private var decodeCounter = 0
        private var decodeCounterNext = 1
        private var initCounter = 0
        private var initCounterNext = 1
        private var translateCounter = 0
        private var translateCounterNext = 1

        /**
         * The type-message counterpart of nameTable. decodeTypeName subtracts its bytes one by
         * one, and its size feeds the name used to load the advance method.
         */
        private var typeNameTable: ByteArray? = null
        private var typeNameSalt = 0
        private var typeDecodeCounter = 0
        private var typeDecodeCounterNext = 1
        private var mapCounter = 0
        private var mapCounterNext = 1
        /**
         * Source characters for decodeTypeMessage, which reads count of them starting at the given
         * start index.
         */
        private var typeChars: CharArray? = charArrayOf()
        /**
         * Key value passed to the mix method for every character that decodeTypeMessage produces.
         */
        private var typeKey = 590818167076682621L

        /**
         * Runs once, when the companion is first used. It fills the name table, the keys and the
         * type name table before any decode call can read them.
         */
        init {
            initNameTable()
            initKeys()
            initTypeNameTable()
            // At this point initCounter still holds its initial 0, so check is 121. That is odd,
            // so the NullPointerException below is not thrown with these starting values.
            val check = initCounter + 121
            initCounterNext = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Sets the index and value offsets, the key seed and the byte key table that decodeMessage
         * reads. Calling it again resets all four.
         */
        fun initKeys() {
            indexOffset = -715468649
            valueOffset = -79988640
            keySeed = 347224712
            keyBytes = byteArrayOf()
        }

        /**
         * Resets nameTable and nameSalt, which decodeName and the append-method loader depend on.
         */
        fun initNameTable() {
            nameTable = byteArrayOf()
            nameSalt = 211
        }

        /**
         * Resets typeNameTable and typeNameSalt. decodeTypeName and the size-based loader
         * arguments in decodeTypeMessage depend on them.
         */
        fun initTypeNameTable() {
            typeNameTable = byteArrayOf()
            typeNameSalt = 254
        }

        /**
         * Chooses an ErrorCode3 and message for each exception category, and updates the map
         * counters before and after the choice.
         */
        private fun mapException(u447u4c: CategorizedException): ErrorBuilder4 {
            mapCounter = (mapCounterNext + 81) % 128
            // The when covers all five categories, so every type yields a builder. Each branch
            // only changes the error code and the (c, start, count) triple, which selects a slice
            // of typeChars and the char key that is mixed in.
            val builder = when (u447u4c.exceptionType()) {
                CategorizedException.ExceptionType.CONFIGURATION -> {
                    val configBuilder = ErrorBuilder4(ErrorCode3.CONFIGURATION_ERROR)
                    val c = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                    val start = ViewConfiguration.getScrollDefaultDelay() shr 16
                    val count = 45 - TextUtils.indexOf("", '0', 0)
                    val out = arrayOfNulls<Any>(1)
                    // The result lands in out[0]. The cast below assumes decodeTypeMessage
                    // returned normally, because any failure is rethrown.
                    decodeTypeMessage(c, start, count, out)
                    configBuilder.withMessage((out[0] as String).intern())
                }
                CategorizedException.ExceptionType.DEREGISTERED -> {
                    val deregisteredBuilder = ErrorBuilder4(ErrorCode3.DEVICE_DEREGISTERED)
                    val c = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                    val start = (ViewConfiguration.getScrollBarSize() shr 8) + 46
                    val count = 147 - View.resolveSize(0, 0)
                    val out = arrayOfNulls<Any>(1)
                    decodeTypeMessage(c, start, count, out)
                    deregisteredBuilder.withMessage((out[0] as String).intern())
                }
                CategorizedException.ExceptionType.NETWORK -> {
                    val networkBuilder = ErrorBuilder4(ErrorCode3.NETWORK_CONNECTIVITY_PROBLEM)
                    val c = ExpandableListView.getPackedPositionGroup(0L).toChar()
                    val start = 193 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    val count = MotionEvent.axisFromString("") + 107
                    val out = arrayOfNulls<Any>(1)
                    decodeTypeMessage(c, start, count, out)
                    networkBuilder.withMessage((out[0] as String).intern())
                }
                CategorizedException.ExceptionType.SERVER -> {
                    val serverBuilder = ErrorBuilder4(ErrorCode3.SERVER_NOT_REACHABLE)
                    val c = (KeyEvent.getDeadChar(0, 0) + 24701).toChar()
                    val start = ((Process.getThreadPriority(0) + 20) shr 6) + 299
                    val count = (ViewConfiguration.getLongPressTimeout() shr 16) + 52
                    val out = arrayOfNulls<Any>(1)
                    decodeTypeMessage(c, start, count, out)
                    val result = serverBuilder.withMessage((out[0] as String).intern())
                    // Only the SERVER branch updates mapCounter a second time, so its path leaves
                    // the counters in a different state from the other branches.
                    mapCounter = (mapCounterNext + 19) % 128
                    result
                }
                CategorizedException.ExceptionType.GENERAL -> {
                    val generalBuilder = ErrorBuilder4(ErrorCode3.GENERAL_ERROR)
                    val c = (36398 - KeyEvent.keyCodeFromString("")).toChar()
                    val start = Process.getGidForName("") + 352
                    val count = (ViewConfiguration.getJumpTapTimeout() shr 16) + 92
                    val out = arrayOfNulls<Any>(1)
                    decodeTypeMessage(c, start, count, out)
                    generalBuilder.withMessage((out[0] as String).intern())
                }
            }
            // This runs after every branch, so mapCounterNext always moves on when a mapping is
            // made.
            mapCounterNext = (mapCounter + 61) % 128
            return builder
        }

        // Decodes an obfuscated message from the key tables into out[0].
        private fun decodeMessage(key: Int, offset: Int, mask: Byte, lengthSeed: Int, delta: Short, out: Array<Any?>) {
            // Every reflective call below can fail. The catch at the end unwraps such failures, so
            // callers see the underlying exception.
            try {
                val state = DecodeState4()
                val builder = StringBuilder()
                val intType = Int::class.javaPrimitiveType!!
                // The method is looked up by id and loaded with computed arguments only when find
                // returns null. The same pattern is used for every reflective call in both
                // decoders.
                var lengthMethod = MethodTable.find(661043776)
                if (lengthMethod == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    lengthMethod = MethodTable.load(
                        1017 - elapsedRealtime.compareTo(0L),
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 47,
                        (21516 - Drawable.resolveOpacity(0, 0)).toChar(),
                        171306957, false, decodeName(0, -1, 0),
                        arrayOf<Class<*>>(intType, intType))
                }
                // The length method turns lengthSeed and valueOffset into a length. A result of -1
                // switches to the keyed path, where the real length is read from a table.
                var length = (lengthMethod as Method).invoke(null, lengthSeed, valueOffset) as Int
                val keyed: Int
                if (length == -1) {
                    decodeCounterNext = (decodeCounter + 119) % 128
                    keyed = 1
                } else {
                    keyed = 0
                }
                // On the keyed path, a transformed per-byte copy of keyBytes is built first. After
                // that the length comes from keyBytes when bytes is non-null, or from keyShorts
                // when it is null.
                if (keyed != 0) {
                    var bytes = keyBytes
                    if (bytes != null) {
                        val source: ByteArray = bytes
                        val copy = ByteArray(source.size)
                        for (index in source.indices) {
                            decodeCounterNext = (decodeCounter + 11) % 128
                            val current = source[index]
                            var byteMethod = MethodTable.find(-31433308)
                            if (byteMethod == null) {
                                val first = 48 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                byteMethod = MethodTable.load(
                                    first,
                                    threadTime.compareTo(-1L) + 47,
                                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                                    -747435991, false, "",
                                    arrayOf<Class<*>>(intType))
                            }
                            // Each byte goes through the reflective byte method. The copy has the
                            // same size as the source, so indices match one to one.
                            copy[index] = (byteMethod as Method).invoke(null, current.toInt()) as Byte
                        }
                        decodeCounterNext = (decodeCounter + 109) % 128
                        bytes = copy
                    }
                    if (bytes != null) {
                        val table = keyBytes
                        var indexMethod = MethodTable.find(661043776)
                        if (indexMethod == null) {
                            val first = 1016 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val second = (ViewConfiguration.getTapTimeout() shr 16) + 47
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            indexMethod = MethodTable.load(
                                first, second,
                                (21516 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                                171306957, false, decodeName(0, -1, 0),
                                arrayOf<Class<*>>(intType, intType))
                        }
                        // The index method maps offset and indexOffset to the position of the
                        // length entry. That entry is masked, then valueOffset is added, and the
                        // sum is narrowed to a byte.
                        val index = (indexMethod as Method).invoke(null, offset, indexOffset) as Int
                        length = ((table!![index].toLong() xor KEY_MASK).toInt().toByte() +
                                (valueOffset.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                    } else {
                        // Fallback when no byte table exists: the length comes from a 16-bit entry
                        // at offset plus the masked indexOffset, and is narrowed to a short.
                        length = ((keyShorts!![offset + (indexOffset.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK)
                                .toInt().toShort() + (valueOffset.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less skips decoding, and out[0] receives an empty string.
                if (length > 0) {
                    val branch = decodeCounter + 57
                    decodeCounterNext = branch % 128
                    val start: Int
                    val extra: Int
                    // The parity of the counter chooses between two start formulas. On both paths
                    // extra is 1 only on the keyed path, and it shifts the first index read by
                    // one.
                    if (branch % 2 == 0) {
                        start = ((offset + length) shl 5) % (indexOffset + 650109034644076656L).toInt()
                        extra = if (keyed == 0) 0 else 1
                    } else {
                        start = offset + length - 2 + (indexOffset.toLong() xor KEY_MASK).toInt()
                        extra = if (keyed == 0) 0 else 1
                    }
                    // endIndex is where the backward walk through the table begins.
                    state.endIndex = start + extra
                    var appendMethod = MethodTable.find(1781109632)
                    if (appendMethod == null) {
                        val first = Color.argb(0, 0, 0, 0) + 1110
                        val second = ExpandableListView.getPackedPositionType(0L) + 47
                        val third = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        val saltLow = (nameSalt and 5).toByte()
                        val saltNeg = (-saltLow).toByte()
                        appendMethod = MethodTable.load(
                            first, second, third,
                            1199228429, false, decodeName(saltLow.toInt(), saltNeg.toInt(), (saltNeg + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, intType, intType, Any::class.java))
                    }
                    // The append method takes the state, key, keySeed and the builder, and returns
                    // a StringBuilder. Its state.endChar is appended to it and becomes the base
                    // character for the loop.
                    val target = (appendMethod as Method).invoke(null, state, key, keySeed, builder) as StringBuilder
                    target.append(state.endChar)
                    state.startChar = state.endChar
                    // The masked copy is used only to test for non-null. The loop below still
                    // reads keyBytes and applies the mask per entry.
                    var decoded = keyBytes
                    if (decoded != null) {
                        val source: ByteArray = decoded
                        val copy = ByteArray(source.size)
                        for (index in source.indices) {
                            copy[index] = (source[index].toLong() xor KEY_MASK).toInt().toByte()
                        }
                        decoded = copy
                    }
                    val useBytes: Int
                    if (decoded != null) {
                        decodeCounter = (decodeCounterNext + 97) % 128
                        useBytes = 1
                    } else {
                        useBytes = 0
                    }
                    state.startIndex = 1
                    // The loop runs length - 1 times, because the first character was produced
                    // above. For example, a length of 3 adds two characters, read from endIndex
                    // and endIndex - 1.
                    while (state.startIndex < length) {
                        if (useBytes != 0) {
                            val value = (keyBytes!![state.endIndex--].toLong() xor KEY_MASK).toInt().toByte()
                            // Each character is the previous character plus ((entry + delta),
                            // narrowed, xor mask). For example, previous code 100, entry 3, delta
                            // 2 and mask 0 give 105.
                            state.endChar = (state.startChar.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (keyShorts!![state.endIndex--].toLong() xor KEY_MASK).toInt().toShort()
                            state.endChar = (state.startChar.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.endChar)
                        state.startChar = state.endChar
                        state.startIndex++
                    }
                }
                // Stored even when length was not positive, so callers can always cast out[0] to
                // String.
                out[0] = builder.toString()
            } catch (e: Throwable) {
                // Reflective calls wrap their failures in InvocationTargetException. Rethrowing
                // the cause surfaces the original exception, and a throwable without a cause is
                // rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated message for an exception type from the char table into out[0].
        private fun decodeTypeMessage(c: Char, start: Int, count: Int, out: Array<Any?>) {
            // Works in two passes. The first turns each source character into a Long, and the
            // second narrows those Longs to chars. ByteCursor.count is the shared loop index.
            try {
                val cursor = ByteCursor()
                val values = LongArray(count)
                cursor.count = 0
                typeDecodeCounter = (typeDecodeCounterNext + 67) % 128
                val intType = Int::class.javaPrimitiveType!!
                while (cursor.count < count) {
                    val index = cursor.count
                    // Reads typeChars at start + index, so start + count must stay within the
                    // array.
                    val current = typeChars!![start + index]
                    var charMethod = MethodTable.find(-387986345)
                    if (charMethod == null) {
                        charMethod = MethodTable.load(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 969,
                            47 - (ViewConfiguration.getTouchSlop() shr 8),
                            (MotionEvent.axisFromString("") + 1).toChar(),
                            -980641318, false, decodeTypeName(0, 0, 0),
                            arrayOf<Class<*>>(intType))
                    }
                    // The char method turns the character code into a Long. The mix method then
                    // combines that value with the position, typeKey and the code of c.
                    val value = (charMethod as Method).invoke(null, current.code) as Long
                    var mixMethod = MethodTable.find(-1017937084)
                    if (mixMethod == null) {
                        val first = TextUtils.indexOf("", '0', 0) + 1571
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val second = 57 - zoomControlsTimeout.compareTo(0L)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val third = (elapsedCpuTime.compareTo(0L) + 13696).toChar()
                        val longType = Long::class.javaPrimitiveType!!
                        mixMethod = MethodTable.load(
                            first, second, third,
                            -301934903, false, decodeTypeName(0, 1, 0),
                            arrayOf<Class<*>>(longType, longType, longType, intType))
                    }
                    values[index] = (mixMethod as Method).invoke(null, value, index.toLong(), typeKey, c.code) as Long
                    var advanceMethod = MethodTable.find(1686636647)
                    if (advanceMethod == null) {
                        val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 2811
                        val second = Color.alpha(0) + 46
                        val third = (AndroidCharacter.getMirror('0').code - 48).toChar()
                        val size = typeNameTable!!.size.toByte()
                        advanceMethod = MethodTable.load(
                            first, second, third,
                            1239113194, false, decodeTypeName(0, size.toInt(), (size - 4).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
                val chars = CharArray(count)
                cursor.count = 0
                typeDecodeCounter = (typeDecodeCounterNext + 81) % 128
                while (cursor.count < count) {
                    val index = cursor.count
                    // toInt().toChar() keeps only the low 16 bits of each mixed value.
                    chars[index] = values[index].toInt().toChar()
                    var advanceMethod = MethodTable.find(1686636647)
                    if (advanceMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val first = zoomControlsTimeout.compareTo(0L) + 2810
                        val second = 46 - Color.blue(0)
                        val third = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                        val size = typeNameTable!!.size.toByte()
                        advanceMethod = MethodTable.load(
                            first, second, third,
                            1239113194, false, decodeTypeName(0, size.toInt(), (size - 4).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                    // Advances the second type counter after each character of the output pass.
                    typeDecodeCounterNext = (typeDecodeCounter + 109) % 128
                }
                // Holds exactly count characters. A count of zero gives an empty string.
                out[0] = String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a reflective member name from the name table.
        private fun decodeName(s: Int, i: Int, i1: Int): String {
            // The output has 1 - 3*i1 bytes. The first is 120 - 2*s, and each later byte adds the
            // next nameTable entry, starting after position i + 4. With i1 = 0, as in
            // decodeName(0, -1, 0), there is one byte, and the loop returns before reading the
            // table.
            val last = i1 * 3
            val table = nameTable
            var pos = i + 4
            var value = 120 - s * 2
            val bytes = ByteArray(1 - last)
            val end = 0 - last
            // When there is no table, the first byte becomes end + pos instead.
            if (table == null) {
                value = end + pos
            }
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == end) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                pos++
                value += table!![pos]
                index++
            }
        }

        // Builds a reflective member name from the type name table.
        private fun decodeTypeName(b: Int, s: Int, i: Int): String {
            // The output has 2*i + 1 bytes. The first is 101 - s, and each later byte subtracts
            // the entry at pos, which starts at 4 - 3*b. decodeTypeName(0, 0, 0) and (0, 1, 0)
            // each produce one byte without reading the table.
            var value = 101 - s
            val last = i * 2
            var pos = 4 - b * 3
            val table = typeNameTable
            val bytes = ByteArray(last + 1)
            // When there is no table, the first byte becomes pos minus the start value, and
            // reading begins one position later.
            if (table == null) {
                val next = pos + 1
                value = pos - value
                pos = next
            }
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                // The end test comes before the table read, so the table is read exactly last
                // times, once for each byte after the first.
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = table!![pos]
                index++
                pos++
                value -= step
            }
        }
    }
}
