/*
 * Builds reactive chains that read a workflow step, fetch settings for a session holder, map each
 * profile from the API client to a token-source lookup, and end in writes keyed by the profile id.
 * loadLookup loads a step from the settings store, gives ActiveStepFilter and LoadProfileMapper to
 * the chain, and that mapper calls loadProfile. loadProfile runs settingsStore.fetch and then maps
 * each profile through ProfileCompletableMapper. That mapper looks up a (profile id, key) pair,
 * passes TrueFilter along, and hands the result to StoreProfileMapper, which writes the profile
 * and then an entry. The keys are rebuilt at run time by decode helpers that read tables and call
 * methods found through ReflectionCache, while every class also advances its own static tick and
 * tock counters, shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal

import A4.c_2
import C4.h_2
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.datastore.preferences.protobuf.M_2
import com.mirovel.mobile.sdk.android.model.entity.ProfileId
import j5.i_2
import r4.b_2
import r4.f_2
import r4.k_2
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.lang.reflect.Method
import java.util.Objects

/**
 * Holds the three collaborators the chains call into: apiClient supplies profiles, settingsStore
 * supplies the load and fetch calls, and tokenSource receives the lookups and writes keyed by
 * profile id. The nested mappers reach tokenSource, sessionHolder and loadProfile through the
 * companion's static accessors, so a mapper works against the repository instance it was built
 * with.
 */
public class SettingsRepository(
    private val apiClient: ProfileRepository2,
    private val settingsStore: ResolverConfig,
    private val tokenSource: UriStorage
) {
    /**
     * Created once per repository by WorkflowStep.Factory.createPin(). The same holder is passed
     * to settingsStore.fetch in loadProfile and to tokenSource.write in StoreProfileMapper, so
     * both calls refer to one session object.
     */
    private val sessionHolder: WorkflowStep = WorkflowStep.Factory.createPin()

    private fun loadProfile(): b_2 {
        // callTick and callTock live in the companion, so every repository instance and every
        // accessor call advances the same pair. Each update is a sum taken modulo 128, which keeps
        // them in 0..127 from their starting values 0 and 1.
        callTick = (callTock + 97) % 128
        // Kotlin evaluates the receiver first, so fetch is called for the session holder before
        // buildLoadCompletable builds the argument given to a.
        val completable = settingsStore.fetch(sessionHolder).a(buildLoadCompletable())
        val step = callTick + 57
        callTock = step % 128
        if (step % 2 == 0) {
            1 / 0
        }
        return completable
    }

    /**
     * Builds the profile part of loadProfile. flatMapCompletable hands each profile emitted by
     * apiClient.profile to a ProfileCompletableMapper bound to this repository, and merges the
     * completables that mapper returns into the one result.
     */
    private fun buildLoadCompletable(): b_2 {
        val completable: b_2 = apiClient.profile.flatMapCompletable(ProfileCompletableMapper(this))
        val step = callTick + 85
        callTock = step % 128
        if (step % 2 == 0) {
            31 / 0
        }
        return completable
    }

    /**
     * Entry point for the step chain. It decodes the load key and asks settingsStore for the
     * matching step. It then gives ActiveStepFilter's predicate to h_2 and a LoadProfileMapper to
     * c_2, whose loadForStep leads into loadProfile's fetch and store path.
     */
    public fun loadLookup(): b_2 {
        val store = settingsStore
        // ViewConfiguration.getFadingEdgeLength() is shifted right by 16, which leaves 0 for any
        // length below 65536, so the length passed to decode is 1 in that case.
        val length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 1
        val out = arrayOfNulls<Any>(1)
        decode("", length, out)
        // decode stores a String in out[0] on every normal return, which the cast relies on.
        // intern() returns the canonical instance of the key.
        val single: k_2 = store.load((out[0] as String).intern())
        val predicate = ActiveStepFilter.INSTANCE
        // INSTANCE is assigned in ActiveStepFilter's companion initialiser, which runs on first
        // access here, before the predicate reaches h_2.
        Objects.requireNonNull(predicate, "")
        val filtered = h_2(single, predicate, 0)
        val mapper = LoadProfileMapper(this)
        // The mapper keeps a reference to this repository so its loadForStep calls loadProfileOf
        // on the same instance.
        val completable = c_2(filtered, mapper, 6)
        callTock = (callTick + 65) % 128
        return completable
    }

    // Maps the loaded profile to the completable that stores its settings.
    private class ProfileCompletableMapper(private val repository: SettingsRepository) : Function<ProfileId, f_2> {

        /**
         * Delegates to toCompletable and advances the companion's mapTick from mapTock before and
         * after, each time modulo 128.
         */
        override fun apply(profile: ProfileId): f_2 {
            val step = mapTock + 3
            mapTick = step % 128
            val odd = step % 2
            if (odd != 0) {
                toCompletable(profile)
                throw NullPointerException()
            }
            val completable = toCompletable(profile)
            mapTick = (mapTock + 85) % 128
            return completable
        }

        /**
         * Builds the lookup chain for one profile from its id and a key decoded at call time. The
         * counters read here are the companion's own, shared by all mapper instances.
         */
        fun toCompletable(profile: ProfileId): f_2 {
            val storage = tokenSourceOf(repository)
            val id = profile.profileId
            val start = KeyEvent.keyCodeFromString("") + 1782073709
            val index = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1780684480
            val length = PointF.length(0.0f, 0.0f)
            // PointF.length(0f, 0f) is the length of the zero vector, 0, so the sign expression
            // yields 0 and mask is 126. The same holds for secondLength, giving a shift of 5.
            val mask = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 126).toByte()
            val probe = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 74
            val secondLength = PointF.length(0.0f, 0.0f)
            val shift = ((if (secondLength > 0.0f) 1 else if (secondLength == 0.0f) 0 else -1) + 5).toShort()
            val out = arrayOfNulls<Any>(1)
            // decodeLookupKey writes the key into out[0]. It leaves an empty string there when the
            // character count it computes is not positive.
            decodeLookupKey(start, index, mask, probe, shift, out)
            val key = (out[0] as String).intern()
            // lookup receives the pair of profile id and decoded key. TrueFilter.INSTANCE, whose
            // test returns its Boolean unchanged, is then passed to f.
            val lookup: k_2 = storage.lookup(StringPair<String, String>(id, key)).f(TrueFilter.INSTANCE)
            val mapper = StoreProfileMapper(repository, profile)
            // c_2 receives the lookup and a StoreProfileMapper holding this profile, so the later
            // write uses the profile that triggered this lookup.
            val completable = c_2(lookup, mapper, 6)
            mapTick = (mapTock + 123) % 128
            return completable
        }

        private companion object {
            /**
             * MASK is XORed with table entries and key fields before use. Only the low bits that
             * survive toInt() and a later toByte() or toShort() matter for table values, while
             * offsetKey and shiftKey keep the full low 32 bits.
             */
            private const val MASK = 0x905a6b8fb3b7870L
            private var nameTable: ByteArray? = null
            private var nameBase = 0
            private var shortTable: ShortArray? = null
            private var keyTick = 0
            private var keyTock = 0
            private var mapTick = 0
            private var mapTock = 0
            private var offsetKey = 0
            private var shiftKey = 0
            private var builderKey = 0
            private var byteTable: ByteArray? = null

            /**
             * initNameTable runs first, so nameTable is set before lookupName can be reached. The
             * keys and byteTable are assigned after it, and all of them are in place before any
             * decodeLookupKey call, since the companion is initialised on first use.
             */
            init {
                initNameTable()
                keyTick = 0
                keyTock = 1
                mapTick = 0
                mapTock = 1
                offsetKey = 1860669744
                shiftKey = -79988679
                builderKey = 1862061705
                byteTable = byteArrayOf()
            }

            // Decodes a protected string through reflectively resolved helpers.
            private fun decodeLookupKey(start: Int, index: Int, mask: Byte, probe: Int, shift: Short, out: Array<Any?>) {
                // state carries the decode cursor. offset is the table position read next and
                // moves downward, current and previous are the last two characters produced, and
                // count is how many characters have been appended.
                val state = CharDecodeState()
                val builder = StringBuilder()
                val shiftValue = shiftKey
                val intType = java.lang.Integer.TYPE
                // The helper resolved for id 661043776 computes charCount from probe and shiftKey.
                // A result of -1 means the count is read from byteTable or shortTable instead.
                var charCount: Int = try {
                    val args = arrayOf<Any?>(probe, shiftValue)
                    // ReflectionCache.find is tried first, and resolve is called only when find
                    // returns null, so the descriptive arguments are computed just on that miss.
                    // The same pattern guards every helper call in this file.
                    var method = ReflectionCache.find(661043776)
                    if (method == null) {
                        val first = 1016 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val second = TextUtils.lastIndexOf("", '0', 0, 0) + 48
                        val marker = (21516 - (Process.myTid() shr 22)).toChar()
                        method = ReflectionCache.resolve(
                            first, second, marker, 171306957, false, lookupName(0, 0, 0),
                            arrayOf<Class<*>>(intType, intType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's own exception in InvocationTargetException.
                    // Rethrowing the cause passes the original exception to the caller, and the
                    // caught Throwable itself is rethrown when it has no cause.
                    throw e.cause ?: e
                }
                // fromTable records whether the count came from a table. It later adds 1 to the
                // start offset, so table-based and helper-based counts begin one position apart.
                val fromTable = if (charCount == -1) 1 else 0
                if (fromTable != 0) {
                    var bytes = byteTable
                    if (bytes != null) {
                        val step = keyTick + 41
                        keyTock = step % 128
                        val length: Int
                        val copy: ByteArray
                        var position: Int
                        if (step % 2 == 0) {
                            length = bytes.size
                            copy = ByteArray(length)
                            position = 1
                        } else {
                            length = bytes.size
                            copy = ByteArray(length)
                            position = 0
                        }
                        // Each byte is passed through the helper for id -31433308 and stored in a
                        // new array of the same size, so byteTable itself is never modified.
                        while (position < length) {
                            keyTock = (keyTick + 79) % 128
                            val value = bytes[position]
                            val byteValue = try {
                                val args = arrayOf<Any?>(value.toInt())
                                var method = ReflectionCache.find(-31433308)
                                if (method == null) {
                                    method = ReflectionCache.resolve(
                                        47 - ExpandableListView.getPackedPositionChild(0L),
                                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 48,
                                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                        -747435991, false, "",
                                        arrayOf<Class<*>>(intType)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            copy[position] = byteValue
                            position++
                        }
                        bytes = copy
                    }
                    if (bytes != null) {
                        keyTick = (keyTock + 7) % 128
                        val source = byteTable
                        val offset = offsetKey
                        // tableIndex comes from the same helper as charCount, now given index and
                        // offsetKey, and selects the byteTable entry that holds the count.
                        val tableIndex = try {
                            val args = arrayOf<Any?>(index, offset)
                            var method = ReflectionCache.find(661043776)
                            if (method == null) {
                                val first = 1016 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                val second = 47 - Gravity.getAbsoluteGravity(0, 0)
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val marker = (21517 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                                method = ReflectionCache.resolve(
                                    first, second, marker, 171306957, false, lookupName(0, 0, 0),
                                    arrayOf<Class<*>>(intType, intType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The table byte and shiftKey are each XORed with MASK, summed and
                        // truncated to a byte. The count therefore lies in -128..127, and 0 or
                        // below produces an empty result.
                        charCount = ((source!![tableIndex].toLong() xor MASK).toInt().toByte() +
                                (shiftKey.toLong() xor MASK).toInt()).toByte().toInt()
                    } else {
                        // Without a byte table, the count comes from shortTable at index plus the
                        // unmasked offsetKey, truncated to a short. This branch throws if
                        // shortTable is null.
                        charCount = ((shortTable!![index + (offsetKey.toLong() xor MASK).toInt()].toLong() xor MASK)
                            .toInt().toShort() + (shiftKey.toLong() xor MASK).toInt()).toShort().toInt()
                    }
                }
                // For a non-positive count nothing is appended, and out[0] receives an empty
                // string.
                if (charCount > 0) {
                    val step = keyTick + 25
                    keyTock = step % 128
                    val begin: Int
                    val extra: Int
                    if (step % 2 == 0) {
                        begin = ((index shl charCount) + 5) % (offsetKey / 650109034644076656L).toInt()
                        extra = if (fromTable == 0) 0 else 1
                    } else {
                        begin = index + charCount - 2 + (offsetKey.toLong() xor MASK).toInt()
                        extra = if (fromTable == 0) 0 else 1
                    }
                    // state.offset is where the loop starts reading table entries. It moves down
                    // by one for each character.
                    state.offset = begin + extra
                    val key = builderKey
                    // The helper for id 1781109632 produces the first character from the state,
                    // start and builderKey. The cast requires it to return the builder, and
                    // state.current is appended and then becomes previous.
                    val appended = try {
                        val args = arrayOf<Any?>(state, start, key, builder)
                        var method = ReflectionCache.find(1781109632)
                        if (method == null) {
                            val first = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1110
                            val second = Gravity.getAbsoluteGravity(0, 0) + 47
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val marker = (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                            method = ReflectionCache.resolve(
                                first, second, marker, 1199228429, false, lookupName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, intType, intType, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (appended as StringBuilder).append(state.current)
                    state.previous = state.current
                    var bytes = byteTable
                    if (bytes != null) {
                        val length = bytes.size
                        val copy = ByteArray(length)
                        for (position in 0 until length) {
                            copy[position] = (bytes[position].toLong() xor MASK).toInt().toByte()
                        }
                        bytes = copy
                    }
                    val useBytes: Int
                    if (bytes != null) {
                        keyTick = (keyTock + 99) % 128
                        useBytes = 1
                    } else {
                        useBytes = 0
                    }
                    // count starts at 1 because the first character is already appended, so the
                    // loop adds charCount - 1 more.
                    state.count = 1
                    while (state.count < charCount) {
                        if (useBytes != 0) {
                            keyTick = (keyTock + 39) % 128
                            val value = (byteTable!![state.offset--].toLong() xor MASK).toInt().toByte()
                            // Each character is the previous one plus the masked table value:
                            // value plus shift is truncated, XORed with mask and added to
                            // previous's code. For example, with previous code 97, value 1, shift
                            // 5 and mask 126, (1 + 5) xor 126 is 120, giving code 217.
                            state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (shortTable!![state.offset--].toLong() xor MASK).toInt().toShort()
                            // The short-table branch applies the same rule, truncating to a short
                            // instead of a byte.
                            state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.count++
                    }
                }
                // The result goes back through out rather than a return value, and callers read
                // out[0] and cast it to String.
                out[0] = builder.toString()
            }

            /**
             * Rebuilds a name as ISO-8859-1 bytes from running differences. The first byte is 120
             * - base * 2, and each later byte subtracts the next nameTable entry from the previous
             * value. The array holds count * 4 + 1 bytes, so count 0 yields a single byte and
             * never reads the table.
             */
            private fun lookupName(count: Int, start: Int, base: Short): String {
                val table = nameTable
                var index = start * 4 + 4
                var value = 120 - base * 2
                val last = count * 4
                val bytes = ByteArray(last + 1)
                var position = 0
                // With no table, the start value and index are adjusted first. With count 0 the
                // loop returns before table!! is reached, so a null table fails only for larger
                // counts.
                if (table == null) {
                    value = index + -last
                    index++
                }
                while (true) {
                    bytes[position] = value.toByte()
                    if (position == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    val delta = table!![index]
                    position++
                    value += -delta
                    index++
                }
            }

            @JvmStatic
            fun initNameTable() {
                nameTable = byteArrayOf()
                nameBase = 244
            }
        }
    }

    // Stores the profile once the lookup passed the filter.
    private class StoreProfileMapper(
        private val repository: SettingsRepository,
        private val profile: ProfileId
    ) : Function<Boolean, f_2> {

        /**
         * Delegates to storeProfile with the Boolean received from the lookup chain, and advances
         * storeTock from storeTick modulo 128 around the call.
         */
        override fun apply(value: Boolean): f_2 {
            storeTock = (storeTick + 75) % 128
            val completable = storeProfile(value)
            val step = storeTick + 125
            storeTock = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return completable
        }

        /**
         * Chains two writes to tokenSource: first the profile for the repository's session holder,
         * then an entry keyed by the profile id and a decoded key. write is called before
         * writeEntry, and the two results are joined through a.
         */
        fun storeProfile(found: Boolean): f_2 {
            val stored: b_2 = tokenSourceOf(repository).write(sessionHolderOf(repository), profile)
            val storage = tokenSourceOf(repository)
            val id = profile.profileId
            // getPackedPositionGroup(0L) extracts the group from a zero packed position, which is
            // 0, so the shift passed to decodeEntryKey is 127.
            val length = ExpandableListView.getPackedPositionGroup(0L) + 127
            val out = arrayOfNulls<Any>(1)
            // Only raw is non-null here, so with useBytes set, decodeEntryKey takes its byte
            // branch. The null encoded and codes would make the other branches throw.
            decodeEntryKey(null, "", null, length, out)
            val key = (out[0] as String).intern()
            val completable = stored.a(storage.writeEntry(StringPair<String, String>(id, key)))
            val step = storeTick + 31
            storeTock = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return completable
        }

        private companion object {
            private var entryTable: ByteArray? = null
            private var entryBase = 0
            private var textTick = 0
            private var textTock = 0
            private var storeTick = 0
            private var storeTock = 0
            private var alphabet: CharArray? = null
            private var alphabetShift = 0
            private var useChars = false
            private var useBytes = false

            /**
             * initEntryTable runs before entryName can be called. useChars and useBytes are both
             * set, so decodeEntryKey tries the byte branch first and reaches the char branch only
             * when useBytes is false.
             */
            init {
                initEntryTable()
                textTick = 0
                textTock = 1
                storeTick = 0
                storeTock = 1
                alphabet = charArrayOf()
                alphabetShift = -80595259
                useChars = true
                useBytes = true
            }

            // Decodes a protected string through reflectively resolved helpers.
            private fun decodeEntryKey(encoded: String?, raw: String?, codes: IntArray?, shift: Int, out: Array<Any?>) {
                val bytes: ByteArray?
                if (raw != null) {
                    textTock = (textTick + 45) % 128
                    bytes = raw.toByteArray(Charsets.ISO_8859_1)
                } else {
                    bytes = null
                }
                val chars = encoded?.toCharArray()
                val state = LengthState()
                var table = alphabet
                val intType = java.lang.Integer.TYPE
                // The alphabet is first mapped character by character through the helper for id
                // -1999282790 into a new array, leaving alphabet itself unchanged. A null alphabet
                // skips this step and fails at table!! below.
                if (table != null) {
                    val step = textTick + 63
                    textTock = step % 128
                    val length: Int
                    val copy: CharArray
                    var position: Int
                    if (step % 2 == 0) {
                        length = table.size
                        copy = CharArray(length)
                        position = 1
                    } else {
                        length = table.size
                        copy = CharArray(length)
                        position = 0
                    }
                    while (position < length) {
                        val value = table[position]
                        val charValue = try {
                            val args = arrayOf<Any?>(value.code)
                            var method = ReflectionCache.find(-1999282790)
                            if (method == null) {
                                val packed = ExpandableListView.getPackedPositionForGroup(0)
                                val first = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 876
                                val second = 47 - ExpandableListView.getPackedPositionType(0L)
                                val uptime = SystemClock.uptimeMillis()
                                val marker = (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                                val seed = entryTable!![1]
                                method = ReflectionCache.resolve(
                                    first, second, marker, -1517942761, false,
                                    entryName(seed.toShort(), seed, (seed.toInt() or 0x37).toByte().toShort()),
                                    arrayOf<Class<*>>(intType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[position] = charValue
                        position++
                        textTick = (textTock + 117) % 128
                    }
                    table = copy
                }
                val seedValue = alphabetShift
                // The helper for id -1640205964 computes offset once from alphabetShift, and it is
                // subtracted from every output character.
                val offset = try {
                    val args = arrayOf<Any?>(seedValue)
                    var method = ReflectionCache.find(-1640205964)
                    if (method == null) {
                        val first = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 525
                        val second = TextUtils.indexOf("", '0', 0, 0) + 48
                        val marker = ((Process.myPid() shr 22) + 21846).toChar()
                        val seed = entryTable!![1]
                        method = ReflectionCache.resolve(
                            first, second, marker, -1284561671, false,
                            entryName(seed.toShort(), seed, (seed + 2).toByte().toShort()),
                            arrayOf<Class<*>>(intType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // In this branch raw must not be null, or bytes!! throws. The loop does not
                // advance state.position itself, so it ends through the helper called with the
                // state, which moves the position forward.
                if (useBytes) {
                    state.length = bytes!!.size
                    val result = CharArray(state.length)
                    state.position = 0
                    while (true) {
                        val position = state.position
                        var end = state.length
                        if (position >= end) {
                            out[0] = String(result)
                            return
                        }
                        end--
                        result[position] = (table!![bytes[end - position] + shift].code - offset).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.find(-124839421)
                            if (method == null) {
                                val first = KeyEvent.normalizeMetaState(0) + 1347
                                val second = 55 - ((Process.getThreadPriority(0) + 20) shr 6)
                                val marker = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                                val seed = entryTable!![1]
                                method = ReflectionCache.resolve(
                                    first, second, marker, -706982002, false,
                                    entryName(seed.toShort(), seed, seed.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // Uses the same scheme as the byte branch for encoded's characters, except that
                // shift is subtracted from the character code. encoded must be non-null here.
                if (useChars) {
                    state.length = chars!!.size
                    val result = CharArray(state.length)
                    state.position = 0
                    while (true) {
                        val position = state.position
                        var end = state.length
                        if (position >= end) {
                            out[0] = String(result)
                            return
                        }
                        end--
                        result[position] = (table!![chars[end - position].code - shift].code - offset).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.find(-124839421)
                            if (method == null) {
                                val first = (KeyEvent.getMaxKeyCode() shr 16) + 1347
                                val second = TextUtils.getOffsetBefore("", 0) + 55
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val marker = (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                                val seed = entryTable!![1]
                                method = ReflectionCache.resolve(
                                    first, second, marker, -706982002, false,
                                    entryName(seed.toShort(), seed, seed.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // Fallback for integer codes. Unlike the other branches, this loop advances
                // state.position itself and leaves with break before storing the result.
                state.length = codes!!.size
                val result = CharArray(state.length)
                state.position = 0
                textTock = (textTick + 115) % 128
                while (true) {
                    var position = state.position
                    var end = state.length
                    if (position >= end) {
                        break
                    }
                    end--
                    result[position] = (table!![codes[end - position] - shift].code - offset).toChar()
                    position++
                    state.position = position
                }
                out[0] = String(result)
            }

            /**
             * Rebuilds a helper name from running differences in entryTable, starting at base + 66
             * and subtracting each later entry. The array size is 1 - count * 3, so count 0 gives
             * a one-byte name without reading the table, while a positive count makes the size
             * negative and the allocation throws.
             */
            private fun entryName(count: Short, start: Byte, base: Short): String {
                val table = entryTable
                var index = 4 - start * 3
                val size = 1 - count * 3
                var value = base + 66
                val bytes = ByteArray(size)
                var position = 0
                // With a null table, the start value is reduced by index and index moves one
                // further.
                if (table == null) {
                    var next = index
                    next++
                    value = -index + value
                    index = next
                }
                while (true) {
                    bytes[position] = value.toByte()
                    position++
                    if (position == size) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    val delta = table!![index]
                    index++
                    value = -delta + value
                }
            }

            @JvmStatic
            fun initEntryTable() {
                entryTable = byteArrayOf()
                entryBase = 178
            }
        }
    }

    private class TrueFilter : Predicate<Boolean> {

        /**
         * Passes the Boolean through unchanged, so the predicate accepts true and rejects false.
         * The counter arithmetic around it does not change the value returned.
         */
        override fun test(value: Boolean): Boolean {
            val tock = trueTock
            val low = tock and 0x21
            val high = (tock xor 0x21) or low
            // The bit expression is 2 * (tock or 0x21) - (tock xor 0x21), which equals tock + 33.
            // With trueTock 0 the sum is 33, and trueTick becomes 33.
            val sum = ((low or high) shl 1) - (high xor low)
            trueTick = sum % 128
            val parity = sum % 2
            val result = isTrue(value)
            if (parity == 0) {
                91 / 0
            }
            val tick = trueTick
            // (tick and 0x75) + (tick or 0x75) equals tick + 117, since and plus or of two ints is
            // their sum.
            val next = (tick and 0x75) + (tick or 0x75)
            trueTock = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Returns value as given. It first sets trueTick to trueTock + 77, then sets trueTock to
         * trueTick + 55, both modulo 128, through the same and/or/xor identities.
         */
        fun isTrue(value: Boolean): Boolean {
            val tock = trueTock
            val low = tock and 0x4d
            val high = (tock xor 0x4d) or low
            trueTick = (((low or high) shl 1) - (high xor low)) % 128
            val booleanValue = value
            val tick = trueTick
            val shifted = ((tick xor 0x37) or (tick and 0x37)) shl 1
            val flipped = -((tick.inv() and 0x37) or (tick and 0x37.inv()))
            trueTock = (((shifted or flipped) shl 1) - (flipped xor shifted)) % 128
            return booleanValue
        }

        companion object {
            private var trueTick = 1
            private var trueSeed = 0
            private var trueTock = 0
            val INSTANCE: TrueFilter
            private var trueStep = 0

            /**
             * INSTANCE is created here, so the shared predicate exists once the companion is first
             * touched. trueStep ends as (0 + 53) % 128 = 53 from the zero trueSeed.
             */
            init {
                trueStep = 1
                INSTANCE = TrueFilter()
                trueStep = (trueSeed + 53) % 128
            }
        }
    }

    private class ActiveStepFilter : Predicate<WorkflowStep> {

        /**
         * Reports step.isActive() through isActive. First activeTock becomes activeTick + 89, and
         * afterwards activeTick becomes activeTock + 27, both modulo 128, because xor plus twice
         * the and of two ints is their sum.
         */
        override fun test(step: WorkflowStep): Boolean {
            val tick = activeTick
            val low = tick and 0x59
            val high = (tick xor 0x59) or low
            activeTock = (((low or high) shl 1) - (high xor low)) % 128
            val active = isActive(step)
            val tock = activeTock
            val mixed = (tock and 0x1b.inv()) or (tock.inv() and 0x1b)
            val carry = -(-((tock and 0x1b) shl 1))
            val sum = (mixed and carry) + (carry or mixed)
            activeTick = sum % 128
            if (sum % 2 != 0) {
                56 / 0
            }
            return active
        }

        /**
         * Asks the step itself whether it is active. activeTick is set from activeTock through
         * M_2.u, and activeTock then becomes activeTick + 75 modulo 128.
         */
        fun isActive(step: WorkflowStep): Boolean {
            val tock = activeTock
            activeTick = M_2.u(tock and 0x74, tock or 0x74, -1, 128)
            val active = step.isActive()
            val tick = activeTick
            val mixed = (tick and 0x4b.inv()) or (tick.inv() and 0x4b)
            val carry = -(-((tick and 0x4b) shl 1))
            activeTock = ((mixed xor carry) + ((carry and mixed) shl 1)) % 128
            return active
        }

        companion object {
            private var activeTick = 0
            private var activeTock = 0
            private var activeSeed = 0
            val INSTANCE: ActiveStepFilter
            private var activeStep = 0

            /**
             * activeTock is set to 1 before INSTANCE is built. With activeSeed 0, mixed is 41 and
             * carry is 0, so activeStep ends as 41.
             */
            init {
                activeStep = 1
                activeTock = 1
                INSTANCE = ActiveStepFilter()
                val seed = activeSeed
                val mixed = seed xor 0x29
                val carry = (seed and 0x29) shl 1
                activeStep = ((mixed xor carry) + ((carry and mixed) shl 1)) % 128
            }
        }
    }

    private class LoadProfileMapper(private val repository: SettingsRepository) : Function<WorkflowStep, f_2> {

        /**
         * Turns a step into loadProfile's chain via loadForStep. loadTick is set from loadTock
         * through M_2.f before the call and becomes loadTock + 85 modulo 128 after it.
         */
        override fun apply(step: WorkflowStep): f_2 {
            val tock = loadTock
            val low = tock and 0x43
            loadTick = M_2.f(low, ((tock xor 0x43) or low).inv(), 1, 128)
            val completable = loadForStep(step)
            val next = loadTock
            val shifted = (next or 0x55) shl 1
            val flipped = -((next.inv() and 0x55) or (next and 0x55.inv()))
            loadTick = ((shifted xor flipped) + ((flipped and shifted) shl 1)) % 128
            return completable
        }

        /**
         * Returns loadProfileOf's result for the bound repository. loadTick becomes loadTock +
         * 121, and loadTock becomes loadTick + 99, both modulo 128.
         */
        fun loadForStep(step: WorkflowStep): f_2 {
            val tock = loadTock
            loadTick = ((tock xor 0x79) + ((tock and 0x79) shl 1)) % 128
            val completable: b_2 = loadProfileOf(repository)
            val tick = loadTick
            loadTock = ((tick and 0x63) + (tick or 0x63)) % 128
            return completable
        }

        companion object {
            private var loadTick = 1
            private var loadTock = 0
            var loadCachedId = 0
            var loadCounter = 0

            /**
             * Hands out a cached id and refreshes it from i_2.d() when the counter before
             * incrementing is a multiple of 8051327. The first call (counter 0) refreshes, the
             * next 8051326 calls return the cached value, and call 8051328 refreshes again.
             */
            fun nextLoadId(): Int {
                val index = loadCounter
                val key = index % 8051327
                loadCounter = index + 1
                if (key != 0) {
                    return loadCachedId
                }
                loadCachedId = i_2.d()
                return loadCachedId
            }
        }
    }

    public companion object {
        private var decodeTable: ByteArray? = null
        private var decodeBase = 0
        private var stringKey = 0L
        private var decodeTick = 0
        private var decodeTock = 0
        private var initTick = 0
        private var initTock = 0
        private var callTick = 0
        private var callTock = 0
        private val decodedConstant: String

        public var counter = 0
        public var cachedId = 0

        /**
         * Order matters here: initDecodeTable and resetKey must run before decode, because
         * decodeName reads decodeTable and decodeBase, and decode mixes stringKey into every
         * character. decodeBase is set to 0 and then overwritten with 4 by initDecodeTable.
         */
        init {
            decodeBase = 0
            initDecodeTable()
            decodeTick = 0
            decodeTock = 1
            initTick = 0
            initTock = 1
            callTick = 0
            callTock = 1
            resetKey()
            // The shift by 16 leaves 0 for a scroll bar fade duration below 65536, so decode then
            // receives a length of 1.
            val length = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1
            val out = arrayOfNulls<Any>(1)
            decode("", length, out)
            // The value is decoded once, when the companion is initialised, and stays fixed for
            // the life of the class.
            decodedConstant = (out[0] as String).intern()
            initTick = (initTock + 71) % 128
        }

        /**
         * Uses the same caching scheme as nextLoadId with period 5061252: counter 0 refreshes
         * cachedId from i_2.d(), and the next 5061251 calls return it unchanged.
         */
        public fun nextId(): Int {
            val index = counter
            val key = index % 5061252
            counter = index + 1
            if (key != 0) {
                return cachedId
            }
            cachedId = i_2.d()
            return cachedId
        }

        @JvmStatic
        public fun tokenSourceOf(repository: SettingsRepository): UriStorage {
            val step = callTock + 121
            callTick = step % 128
            val odd = step % 2
            val storage = repository.tokenSource
            if (odd != 0) {
                33 / 0
            }
            return storage
        }

        @JvmStatic
        public fun sessionHolderOf(repository: SettingsRepository): WorkflowStep {
            var current = callTock
            val step = current + 45
            callTick = step % 128
            val odd = step % 2
            val holder = repository.sessionHolder
            if (odd != 0) {
                throw NullPointerException()
            }
            current += 83
            callTick = current % 128
            return holder
        }

        @JvmStatic
        public fun loadProfileOf(repository: SettingsRepository): b_2 {
            callTock = (callTick + 45) % 128
            val completable = repository.loadProfile()
            callTock = (callTick + 113) % 128
            return completable
        }

        @JvmStatic
        public fun resetKey() {
            stringKey = 3745779368492983056L
        }

        // Decodes a protected string through reflectively resolved helpers.
        private fun decode(encoded: String?, length: Int, out: Array<Any?>) {
            val step = decodeTick + 105
            decodeTock = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val chars: CharArray?
            if (encoded != null) {
                chars = encoded.toCharArray()
                decodeTock = (decodeTick + 31) % 128
            } else {
                chars = null
            }
            val state = DecodeState()
            val buffer = DecodeState.prepare(stringKey xor 0xb3074ea19816a7ffuL.toLong(), chars, length)
            // Decoding starts after the four key chars, and index counts from 0 for the first
            // decoded character.
            state.position = 4
            while (true) {
                val position = state.position
                if (position >= buffer.size) {
                    break
                }
                decodeTock = (decodeTick + 7) % 128
                val index = position - 4
                state.index = index
                // position % 4 cycles through 0..3, so the key repeats every four characters; for
                // example, the char at position 9 is XORed with buffer[1].
                val mixed = (buffer[position].code xor buffer[position % 4].code).toLong()
                val key = stringKey
                val charValue = try {
                    val args = arrayOf<Any?>(mixed, index.toLong(), key)
                    var method = ReflectionCache.find(970924109)
                    if (method == null) {
                        val first = 1730 - Drawable.resolveOpacity(0, 0)
                        val second = 48 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val marker = View.MeasureSpec.getSize(0).toChar()
                        val base = (decodeBase - 4).toByte()
                        val longType = java.lang.Long.TYPE
                        method = ReflectionCache.resolve(
                            first, second, marker, 344749504, false,
                            decodeName(base, base.toShort(), (base - 1).toByte()),
                            arrayOf<Class<*>>(longType, longType, longType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                buffer[position] = charValue
                // The loop has no increment of its own and ends through the helper for id
                // 878311788, which receives the state and advances its position.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.find(878311788)
                    if (method == null) {
                        val first = ImageFormat.getBitsPerPixel(0) + 1825
                        val second = 45 - MotionEvent.axisFromString("")
                        val marker = (48 - AndroidCharacter.getMirror('0').code).toChar()
                        val base = (decodeBase - 3).toByte()
                        val next = (base - 1).toByte()
                        method = ReflectionCache.resolve(
                            first, second, marker, 420130017, false,
                            decodeName(base, next.toShort(), (next - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four key chars. A prepared buffer shorter than four chars would make the
            // count negative, and the String constructor would throw.
            out[0] = String(buffer, 4, buffer.size - 4)
        }

        /**
         * Rebuilds a helper name from running differences: the first byte is 106 - seed * 4, and
         * each later byte subtracts the next decodeTable entry. The array has 1 - count * 4 bytes,
         * so count 0 produces a single byte without reading the table. With a null table, the
         * start value is first raised by count * 4.
         */
        private fun decodeName(seed: Byte, count: Short, offset: Byte): String {
            var value = 106 - seed * 4
            val table = decodeTable
            var index = offset + 4
            val scaled = count * 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            if (table == null) {
                value += -last
            }
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = table!![index]
                position++
                value += -delta
            }
        }

        @JvmStatic
        public fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeBase = 4
        }
    }
}
