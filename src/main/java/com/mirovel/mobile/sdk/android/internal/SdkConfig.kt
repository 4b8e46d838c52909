/*
 * Holds a parsed SDK client configuration (revision, metadata, authenticator entries,
 * identity-provider links, profile ids and allowed functions) and builds it from an
 * SdkClientConfig. SdkConfig has value equality over all six fields. Its companion keeps key and
 * name-table state that decrypt and decodeName read, and its init block sets that state before
 * producing label. toString also depends on that state, through decrypt, for the text placed
 * before each field.
 */
package com.mirovel.mobile.sdk.android.internal

import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.datastore.preferences.protobuf.M_2
import app.bridge.HashCombiner
import java.lang.reflect.Method

/**
 * revision is a mutable JVM field, and equals and hashCode both read it, so changing it changes
 * the object's hash.
 */
internal class SdkConfig(
    @JvmField var revision: Int,
    val metadata: Metadata,
    val entries: List<ClientConfig>,
    val links: List<ElapsedTimeSource>,
    val names: List<String>,
    val tags: List<String>
) {

    /**
     * Uses List.contains, so only an exact, case-sensitive element match counts, and an empty tags
     * list always gives false.
     */
    fun hasTag(s: String): Boolean {
        if (tags.contains(s)) {
            return true
        }
        return false
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; the lists
     * compare element by element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SdkConfig) {
            return false
        }
        if (revision != other.revision) {
            return false
        }
        if (metadata != other.metadata) {
            return false
        }
        if (entries != other.entries) {
            return false
        }
        if (links != other.links) {
            return false
        }
        if (names != other.names) {
            return false
        }
        return tags == other.tags
    }

    override fun hashCode(): Int {
        // The revision hash is scaled by 31 and added to the metadata hash. That total is
        // multiplied by 31 and folded with entries, links and names, in that order, and the tags
        // hash is added last.
        val result = revision.hashCode() * 31
        val combined = HashCombiner.combine(
            HashCombiner.combine(
                HashCombiner.combine((metadata.hashCode() + result) * 31, 31, entries),
                31, links
            ),
            31, names
        )
        return tags.hashCode() + combined
    }

    override fun toString(): String {
        // 237 is only the starting capacity; the builder grows if the text is longer.
        val builder = StringBuilder(237)
        // Each append pairs a label from decrypt with one field. Here the flag is
        // TextUtils.getTrimmedLength("") + 1, which is 0 + 1 = 1.
        builder.append(decrypt("", TextUtils.getTrimmedLength("") + 1).intern()).append(revision)
        builder.append(decrypt("", (ViewConfiguration.getWindowTouchSlop() shr 8) + 1).intern()).append(metadata)
        builder.append(decrypt("", ((Process.getThreadPriority(0) + 20) shr 6) + 1).intern()).append(entries)
        builder.append(decrypt("", 1 - TextUtils.indexOf("", "", 0)).intern()).append(links)
        builder.append(decrypt("", 1 - (ViewConfiguration.getJumpTapTimeout() shr 16)).intern()).append(names)
        builder.append(decrypt("", 1 - (Process.myPid() shr 22)).intern()).append(tags)
        return M_2.o(builder, decrypt("", KeyEvent.normalizeMetaState(0) + 1))
    }

    /**
     * The companion's key, nameBytes and counters are shared by every call, with no locking.
     */
    companion object Parser {

        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        private var key: Long = 0L

        @JvmField
        var label: String

        @JvmField
        var cachedFreeMemory: Int = 0

        @JvmField
        var sampleCount: Int = 0

        /**
         * initTables and resetKey must run before decrypt, because decrypt reads key and
         * decodeName reads nameBytes. complexToFraction with data 0 gives 0.0, so the sign is 0
         * and flag is 1 - 0 = 1.
         */
        init {
            initTables()
            resetKey()
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val flag = 1 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
            label = decrypt("", flag).intern()
        }

        @JvmStatic
        fun freeMemorySample(): Int {
            // The post-increment makes the first call (count 0) read the runtime, and after that
            // only every 8851049th call does; other calls return the cached value. The Long from
            // freeMemory is narrowed with toInt.
            return if (sampleCount++ % 8851049 == 0) {
                cachedFreeMemory = Runtime.getRuntime().freeMemory().toInt()
                cachedFreeMemory
            } else {
                cachedFreeMemory
            }
        }

        /**
         * Every null input falls back to a default. A missing client config gives revision 0,
         * empty tags and a null policy passed to Metadata.Lookup.fromOptions. Missing profile ids,
         * authenticators or providers become empty lists. map keeps the input order.
         */
        fun parse(sdkClientConfig: SdkClientConfig): SdkConfig {
            val pinPolicy = sdkClientConfig.getClientConfig()
            val lookup = Metadata.Lookup
            val passwordPolicy: PasswordPolicy? = pinPolicy?.pinPolicyResponse
            val metadata = lookup.fromOptions(passwordPolicy)
            val revision = pinPolicy?.maxAllowedPinAttempts ?: 0
            val tags = pinPolicy?.allowedFunctions ?: emptyList()
            val profilesIds = sdkClientConfig.getProfilesIds() ?: emptyList()
            val supportedAuthenticators = sdkClientConfig.getSupportedAuthenticators() ?: emptyList()
            val entries = supportedAuthenticators.map { ClientConfig.FACTORY.create(it) }
            val identityProviders = sdkClientConfig.getIdentityProviders() ?: emptyList()
            val links = identityProviders.map { ElapsedTimeSource.Factory.create(it) }
            return SdkConfig(
                revision = revision,
                metadata = metadata,
                entries = entries,
                links = links,
                names = profilesIds,
                tags = tags,
            )
        }

        @JvmStatic
        fun resetKey() {
            // decrypt output depends on this value, both XORed into prepare and passed to each
            // character call.
            key = -4128369542531123542L
        }

        @JvmStatic
        fun initTables() {
            // The table starts empty, not null, which decides which branch decodeName takes.
            nameBytes = byteArrayOf()
            nameSeed = 217
        }

        // Decodes an obfuscated string constant; the character transform is looked up reflectively.
        private fun decrypt(s: String?, flag: Int): String {
            val chars = s?.toCharArray()
            val state = CipherState()
            val decoded = CipherState.prepare(key xor -0x4cf8b15e67e95801L, chars, flag)
            // The first four chars from prepare act as a header: each later char is XORed with
            // header char position % 4, and the returned String skips them.
            state.position = 4
            while (true) {
                val position = state.position
                if (position >= decoded.size) {
                    break
                }
                val index = position - 4
                state.index = index
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val currentKey = key
                try {
                    var method = ReflectionCache.cached(970924109)
                    if (method == null) {
                        method = ReflectionCache.load(
                            1730 - TextUtils.getCapsMode("", 0, 0),
                            48 - (ViewConfiguration.getTapTimeout() shr 16),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                            344749504,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // The reflective method gets the mixed value, the zero-based output index and
                    // the key, and its Char replaces the char in place.
                    decoded[position] = (method as Method).invoke(null, mixed, index.toLong(), currentKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures, so the underlying cause is rethrown when present.
                    throw e.cause ?: e
                }
                try {
                    var method = ReflectionCache.cached(878311788)
                    if (method == null) {
                        method = ReflectionCache.load(
                            1824 - TextUtils.indexOf("", "", 0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 46,
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                            420130017,
                            false,
                            decodeName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded, 4, decoded.size - 4)
        }

        // Builds a method name from the name table; each byte becomes one character.
        private fun decodeName(b: Byte, b1: Byte, b2: Byte): String {
            // length is b * 2 + 1, so b = 0 gives one char, set from value, and the table is never
            // read. Each further char subtracts the next table byte starting at index 4 - b1 * 2,
            // so the table must hold length - 1 bytes from there.
            var index = 4 - b1 * 2
            val bytes = nameBytes
            var value = 106 - b2 * 4
            val length = b * 2 + 1
            val out = ByteArray(length)
            var count = 0
            if (bytes == null) {
                value = index++ + -value
            }
            while (true) {
                out[count] = value.toByte()
                if (++count == length) {
                    // Each byte is masked with 0xff so that it maps to a char from 0 to 255.
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                val next = bytes!![index]
                index++
                value += -next
            }
        }
    }
}
