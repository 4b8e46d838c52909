/*
 * Derives AES-style secret keys from a user password and a stored salt, and uses them to encrypt
 * or decrypt byte data through one shared Cipher. The public methods build RxJava pipelines. Each
 * pipeline loads the salt from SecurePreferences, calls k(e_2.b), then chains Function steps with
 * j. Those steps turn salt chars into bytes, derive or apply keys, and wrap the output in
 * RequestParams. Algorithm names and the error text come from decodeString. decodeString builds
 * strings from a char table using reflectively loaded transforms. The companion holds counters,
 * decode tables and a cached process id, and all instances and nested functions share them. Most
 * steps update those counters modulo 128, which keeps each one in 0..127.
 */
package com.mirovel.mobile.sdk.android.internal

import O4.e_2
import io.reactivex.rxjava3.functions.Function
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.datastore.preferences.protobuf.M_2

import j5.i_2

import java.lang.reflect.Method
import java.security.spec.InvalidKeySpecException

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

import r4.D_2
import com.mirovel.mobile.sdk.android.internal.DecodeCursor as DecoderCursor

/**
 * The dependencies split the work as follows. dataSource supplies the salt and randomProvider
 * supplies the random source for cipher.init. storeAccess receives the raw derived key bytes.
 * cryptoFactory builds every JCE object, and byteOps combines the password with the salt and
 * decrypts with a raw key.
 */
class PasswordKeyCipher(
    private val dataSource: SecurePreferences, private val randomProvider: RandomGenerator, private val storeAccess: ByteCharWiper,
    private val cryptoFactory: CryptoFactory, private val byteOps: CipherHelper,
) {
    /**
     * One Cipher serves both encrypt and decrypt. Each call re-inits it before doFinal, so its
     * mode is whatever the last call set.
     */
    private val cipher: Cipher

    init {
        // decodeString writes its result into slot 0 of an out array instead of returning it, so
        // every caller allocates a one-element array and casts slot 0 to String.
        val transformation = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), false, transformation)
        cipher = cryptoFactory.createCipher((transformation[0] as String).intern())
    }

    @Suppress("UNCHECKED_CAST")
    fun encryptPassword(key: SecretKey, password: CharArray): D_2<RequestParams> {
        // derivePassword reads args by position: owner, SecretKey, then CharArray. This order must
        // match it. The result is cast to D_2 because that branch returns a pipeline.
        val args = arrayOf<Any?>(this, key, password)
        // The TickSource values and the paired constants are only inputs to the selector
        // arithmetic in dispatch.
        val seed = TickSource.seed()
        val mask = TickSource.mask()
        return dispatch(seed, args, -1373282695, TickSource.offset(), 1373282695, TickSource.bias(), mask) as D_2<RequestParams>
    }

    @Suppress("UNCHECKED_CAST")
    fun protectWithKey(key: SecretKey, password: CharArray): D_2<RequestParams> {
        // The pipeline runs in this order. It combines the password with the loaded salt chars
        // into bytes, then runs byteOps.decrypt on those bytes with the raw key. Finally it wraps
        // the result as RequestParams.
        val pipeline = dataSource.loadSalt()
            .k(e_2.b)
            .j(CombineSaltFunction(this, password))
            .j(ApplyKeyFunction(this, key))
            .j(ByteWrapFunction)
        // Adding an offset and taking % 128 keeps the counter in 0..127. For example, a
        // branchCounter of 100 gives (100 + 31) % 128 = 3.
        branchCounterNext = (branchCounter + 31) % 128
        return pipeline as D_2<RequestParams>
    }

    @Suppress("UNCHECKED_CAST")
    fun encryptParams(params: RequestParams, password: CharArray): D_2<ByteArray> {
        // After the salt loads, EncryptParamsFunction encrypts params.bytes. It uses a key derived
        // from the password and the salt chars narrowed to bytes.
        val pipeline = dataSource.loadSalt()
            .k(e_2.b)
            .j(EncryptParamsFunction(this, params, password))
        val step = branchCounterNext + 17
        branchCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return pipeline as D_2<ByteArray>
    }

    /**
     * A new key is derived on every call, with PBKDF2_ITERATIONS rounds. Because of this, each
     * encryption pays the full derivation cost.
     */
    private fun encrypt(password: CharArray, data: ByteArray, salt: ByteArray): ByteArray {
        branchCounterNext = (branchCounter + 21) % 128
        val secretKey: SecretKeySpec = deriveSecretKey(password, salt)
        // The IV spec comes from cryptoFactory and is sized by cipher.blockSize. randomProvider
        // supplies the SecureRandom for the init.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, cryptoFactory.createIvParameterSpec(cipher.blockSize), randomProvider.getRandom())
        val r: ByteArray = cipher.doFinal(data)
        branchCounter = (branchCounterNext + 79) % 128
        return r
    }

    /**
     * This mirrors encrypt in DECRYPT_MODE. The key and the IV spec are built exactly as encrypt
     * builds them, so the same password, salt and factory behaviour are needed to reverse an
     * encryption.
     */
    private fun decrypt(password: CharArray, data: ByteArray, salt: ByteArray): ByteArray {
        branchCounter = (branchCounterNext + 91) % 128
        val secretKey: SecretKeySpec = deriveSecretKey(password, salt)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, cryptoFactory.createIvParameterSpec(cipher.blockSize), randomProvider.getRandom())
        val r: ByteArray = cipher.doFinal(data)
        branchCounter = (branchCounterNext + 125) % 128
        return r
    }

    /** Narrows every char to a byte. */
    private fun toBytes(password: CharArray): ByteArray {
        val collection: MutableCollection<Byte> = ArrayList(password.size)
        for (char in password) {
            branchCounterNext = (branchCounter + 85) % 128
            collection.add(char.code.toByte())
        }
        // This copies the boxed Bytes from the list into a primitive array, keeping the original
        // char order.
        val bytes = ByteArray(collection.size)
        var index = 0
        for (value in collection) {
            bytes[index] = value
            index++
        }
        val step = branchCounterNext + 39
        branchCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return bytes
    }

    @Throws(InvalidKeySpecException::class)
    private fun deriveSecretKey(password: CharArray, salt: ByteArray): SecretKeySpec {
        // An empty password never reaches key derivation. It falls through to the
        // IllegalArgumentException at the end instead.
        if (password.size != 0) {
            branchCounter = (branchCounterNext + 41) % 128
            val storeArgs = arrayOfNulls<Any>(2)
            val keySpec: PBEKeySpec = cryptoFactory.createPbeKeySpec(password, salt, PBKDF2_ITERATIONS, 256)
            val factoryAlgorithm = arrayOfNulls<Any>(1)
            decodeString("", intArrayOf(), true, factoryAlgorithm)
            val passwordKey: ByteArray = cryptoFactory.createSecretKeyFactory((factoryAlgorithm[0] as String).intern())
                .generateSecret(keySpec).encoded
            val keyAlgorithm = arrayOfNulls<Any>(1)
            decodeString("", intArrayOf(), false, keyAlgorithm)
            val secretKey: SecretKeySpec = cryptoFactory.createSecretKeySpec(passwordKey, (keyAlgorithm[0] as String).intern())
            // The raw derived bytes go to ByteCharWiper.dispatch only after createSecretKeySpec
            // has consumed them. Keep this order if the steps are rearranged.
            storeArgs[0] = storeAccess
            storeArgs[1] = passwordKey
            val bias = TickSource.bias()
            val mask = TickSource.mask()
            ByteCharWiper.dispatch(TickSource.seed(), -982415553, storeArgs, mask, TickSource.offset(), 982415553, bias)
            return secretKey
        }
        branchCounter = (branchCounterNext + 45) % 128
        // The exception message is itself a decoded string, built the same way as the algorithm
        // names.
        val message = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), false, message)
        val text = (message[0] as String).intern()
        throw IllegalArgumentException(text.toString())
    }

    /**
     * This is the final step of protectWithKey. It casts its input to ByteArray and wraps it in
     * RequestParams. Its counters live on a singleton object, so every pipeline shares them.
     */
    private object ByteWrapFunction : Function<Any, Any> {
        private var baseCounter: Int = 1
        private var applyCounter: Int = 1
        private var wrapCounter: Int = 0
        private var initCounter: Int = 0

        init {
            val step = baseCounter + 104
            // step.inv() + 2*step equals step − 1, because inv() is −x − 1. With baseCounter 1,
            // step is 105 and initCounter becomes 104.
            initCounter = (step.inv() + (step shl 1)) % 128
        }

        override fun apply(value: Any): Any {
            val current = wrapCounter
            applyCounter = i_2.B(current and 0x20, current or 0x20, 1, 128)
            // wrap also writes wrapCounter. The assignment a few lines below then replaces that
            // value.
            val params = wrap(value as ByteArray)
            val state = applyCounter
            // ((s xor 9) or (s and 9)) is s or 9, and negated is −(s xor 9). Their sum is s + 9,
            // so an applyCounter of 1 sets wrapCounter to 10.
            val doubled = ((state xor 9) or (state and 9)) shl 1
            val negated = -((state.inv() and 9) or (state and 9.inv()))
            wrapCounter = ((doubled xor negated) + ((negated and doubled) shl 1)) % 128
            return params
        }

        fun wrap(arg: ByteArray): RequestParams {
            val params = RequestParams(arg)
            val state = applyCounter
            // By the identity a + b = 2(a or b) − (a xor b), these lines compute applyCounter +
            // 37. For example, 1 gives 38.
            val doubled = ((state xor 0x25) or (state and 0x25)) shl 1
            val negated = -((state.inv() and 0x25) or (state and 0x25.inv()))
            wrapCounter = (((doubled or negated) shl 1) - (negated xor doubled)) % 128
            return params
        }
    }

    /**
     * This is the first step of protectWithKey. It treats the loaded salt as a CharArray and
     * merges it with the password through byteOps.combineToBytes. Its counters are in the
     * companion, so all instances share them.
     */
    private class CombineSaltFunction(
        private val owner: PasswordKeyCipher, private val password: CharArray
    ) : Function<Any, Any> {
        override fun apply(value: Any): Any {
            val current = applyCounter
            // (c or 0x4b)·2 − (c xor 0x4b) equals c + 75. The initial applyCounter of 1 gives step
            // 76 and parity 0.
            val step = ((current or 0x4b) shl 1) - (current xor 0x4b)
            combineCounter = step % 128
            val parity = step % 2
            val salt = value as CharArray
            if (parity != 0) {
                combine(salt)
                throw NullPointerException()
            }
            val bytes = combine(salt)
            val state = combineCounter
            // (state xor 0x67) + 2·(state and 0x67) is state + 103. For example, combineCounter 76
            // gives 179 % 128 = 51.
            applyCounter = (((state and 0x67.inv()) or (state.inv() and 0x67)) + ((state and 0x67) shl 1)) % 128
            return bytes
        }

        fun combine(salt: CharArray): ByteArray {
            TickSource.probe()
            TickSource.probe()
            // The password is passed first and the salt second. combineToBytes receives them in
            // that order.
            val bytes = owner.byteOps.combineToBytes(password, salt)
            val current = applyCounter
            // doubled is 2·(c or 11) and negated is −(c xor 11). Their sum is c + 11, so an
            // applyCounter of 1 gives 12.
            val doubled = (current or 0xb) shl 1
            val negated = -((current.inv() and 0xb) or (current and 0xb.inv()))
            val step = (doubled and negated) + (negated or doubled)
            combineCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return bytes
        }

        companion object {
            private var combineCounter: Int = 0
            private var applyCounter: Int = 1
        }
    }

    /**
     * This is the middle step of protectWithKey. It runs byteOps.decrypt on the combined password
     * and salt bytes, using the raw encoded form of the given key.
     */
    private class ApplyKeyFunction(
        private val owner: PasswordKeyCipher, private val key: SecretKey
    ) : Function<Any, Any> {
        override fun apply(value: Any): Any {
            val state = baseCounter
            applyCounter = M_2.u(state xor 0x5a, (state and 0x5a) shl 1, -1, 128)
            // The input must be the ByteArray produced by CombineSaltFunction. The cast throws
            // ClassCastException for anything else.
            val bytes = applyKey(value as ByteArray)
            val current = baseCounter
            val overlap = current and 0x29
            applyCounter = M_2.f(overlap, (-(-((current xor 0x29) or overlap))).inv(), 1, 128)
            return bytes
        }

        fun applyKey(bytes: ByteArray): ByteArray {
            val state = baseCounter
            val overlap = state and 0x17
            // Double negation leaves state or 0x17 unchanged. The sum below is (state and 0x17) +
            // (state or 0x17) = state + 23, so baseCounter 1 gives 24.
            val combined = -(-(state or 0x17))
            val step = (overlap xor combined) + ((combined and overlap) shl 1)
            applyCounter = step % 128
            val parity = step % 2
            val helper = owner.byteOps
            // Under the Key contract, key.encoded may be null for keys with no encoded form. It is
            // passed as-is to helper.decrypt.
            val encoded = key.encoded
            if (parity != 0) {
                helper.decrypt(bytes, encoded)
                throw NullPointerException()
            }
            val result = helper.decrypt(bytes, encoded)
            val current = baseCounter
            // (c or 0x1f)·2 − (c xor 0x1f) equals c + 31.
            applyCounter = (((current or 0x1f) shl 1) - (current xor 0x1f)) % 128
            return result
        }

        companion object {
            private var baseCounter: Int = 1
            private var applyCounter: Int = 0
        }
    }

    /**
     * This is the only step of encryptParams. It narrows the salt chars to bytes through dispatch,
     * then encrypts params.bytes with a key derived from password and those bytes.
     */
    private class EncryptParamsFunction(
        private val owner: PasswordKeyCipher, private val params: RequestParams, private val password: CharArray
    ) : Function<Any, Any> {
        override fun apply(value: Any): Any {
            val current = baseCounter
            // This evaluates to baseCounter + 103, wrapped to 0..127.
            applyCounter = (((current or 0x67) shl 1) - (current xor 0x67)) % 128
            val bytes = encryptSalt(value as CharArray)
            val state = baseCounter
            val overlap = state and 0x73
            // combined equals state or 0x73, so the sum below is state + 115. For example,
            // baseCounter 1 gives 116.
            val combined = (state xor 0x73) or overlap
            val step = (overlap xor combined) + ((combined and overlap) shl 1)
            applyCounter = step % 128
            if (step % 2 != 0) {
                68 / 0
            }
            return bytes
        }

        fun encryptSalt(salt: CharArray): ByteArray {
            // With the initial baseCounter of 1, step is 40, and the even-step branch runs.
            val step = baseCounter + 39
            applyCounter = step % 128
            if (step % 2 == 0) {
                val target = owner
                val passwordChars = password
                val data = params.bytes
                val args = arrayOf<Any?>(owner, salt)
                val seed = TickSource.seed()
                val mask = TickSource.mask()
                // dispatch receives (owner, salt) and its result is cast to ByteArray. This
                // matches initDispatch, which returns owner.toBytes(salt). The PBE salt is
                // therefore the salt chars cut to their low 8 bits.
                val bytes = target.encrypt(passwordChars, data,
                    dispatch(seed, args, -1012004739, TickSource.offset(), 1012004740, TickSource.bias(), mask) as ByteArray)
                val next = applyCounter + 109
                baseCounter = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return bytes
            }
            val target = owner
            val passwordChars = password
            val data = params.bytes
            val args = arrayOf<Any?>(owner, salt)
            val seed = TickSource.seed()
            val mask = TickSource.mask()
            target.encrypt(passwordChars, data,
                dispatch(seed, args, -1012004739, TickSource.offset(), 1012004740, TickSource.bias(), mask) as ByteArray)
            throw NullPointerException()
        }

        companion object {
            private var baseCounter: Int = 1
            private var applyCounter: Int = 0
        }
    }

    /**
     * All PasswordKeyCipher instances share this state. The instance methods read and write
     * branchCounter and branchCounterNext directly.
     */
    companion object ProcessIdHolder {
        /**
         * This is the PBEKeySpec iteration count in deriveSecretKey. Changing it changes every
         * derived key, so data encrypted before the change will no longer decrypt.
         */
        private const val PBKDF2_ITERATIONS = 65536

        // Seed data for decodeName.
        private var nameBytes: ByteArray? = null
        /**
         * initNameTable sets this to 71. decodeString then masks it with 0xb, which gives 3, so
         * nameBase is 3 and nameStart is 0.
         */
        private var nameSeed: Int = 0

        // Source characters for decodeString.
        private var stringChars: CharArray? = null

        // Bookkeeping counters updated along the way.
        private var decodeCounter: Int = 0
        private var decodeCounterNext: Int = 0
        private var initCounter: Int = 0
        private var initCounterNext: Int = 0
        /**
         * These two counters take turns being read and written by most methods. Each one is always
         * stored modulo 128.
         */
        private var branchCounter: Int = 0
        private var branchCounterNext: Int = 0

        /**
         * These three strings are decoded once, in the companion init. reversedText is the only
         * one built with the reverse flag.
         */
        private val initialText: String
        private val reversedText: String
        private val plainText: String

        @JvmField
        var cachedPid: Int = 0

        @JvmField
        var pidCallThreshold: Int = 0

        init {
            // initNameTable and initStringChars must run before the first decodeString call.
            // decodeString reads stringChars, and decodeName reads nameBytes.
            nameSeed = 0
            initNameTable()
            decodeCounter = 0
            decodeCounterNext = 1
            initCounter = 0
            initCounterNext = 1
            branchCounter = 0
            branchCounterNext = 1
            initStringChars()
            val first = arrayOfNulls<Any>(1)
            decodeString("", intArrayOf(), false, first)
            initialText = (first[0] as String).intern()
            val second = arrayOfNulls<Any>(1)
            decodeString("", intArrayOf(), true, second)
            reversedText = (second[0] as String).intern()
            val third = arrayOfNulls<Any>(1)
            decodeString("", intArrayOf(), false, third)
            plainText = (third[0] as String).intern()
            val step = initCounterNext + 87
            initCounter = step % 128
            if (step % 2 != 0) {
                59 / 0
            }
        }

        /** Process id, read again from the system on every 8840147th access. */
        @JvmStatic
        val pid: Int
            get() {
                // The first access (count 0) reads the system, and counts 1 to 8840146 return the
                // cache. After Int.MAX_VALUE the count wraps negative, and the remainder is still
                // 0 only at exact multiples.
                val calls = pidCallThreshold
                val remainder = calls % 8840147
                pidCallThreshold = calls + 1
                if (remainder != 0) {
                    return cachedPid
                }
                cachedPid = android.os.Process.myPid()
                return cachedPid
            }

        @JvmStatic
        fun initStringChars() {
            // This replaces the table decodeString slices. decodeString maps each entry through a
            // reflective transform before using it.
            stringChars = charArrayOf()
        }

        @JvmStatic
        fun initNameTable() {
            // This resets the byte source for decodeName and the seed that decodeString masks to
            // pick name offsets.
            nameBytes = byteArrayOf()
            nameSeed = 71
        }

        /**
         * Routes a call either to [derivePassword] or to [initDispatch], depending on the
         * result that M_2 computes from the given numbers.
         */
        @JvmStatic
        fun dispatch(selector: Int, args: Array<Any?>, first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Any? {
            // either, left and right are bitwise mixes of selector, first and third. M_2.t and
            // M_2.g fold them with the remaining operands into the single value that picks the
            // branch. The args must fit the branch taken: derivePassword casts three elements, and
            // initDispatch casts two.
            val either = first or selector
            val inverted = first.inv()
            val left = (selector.inv() or first).inv() or (inverted or third or selector).inv()
            val right = (selector or inverted).inv() or third
            val mixed = M_2.t(fourth, 1026174006, 2127773517 * second + (first + third + fifth))
            if (M_2.g(mixed, 287244288,
                    fourth * 664464834 + (second * 1708896471 + (fifth * 21309107
                    + (right * 947 + (left * -947 + (either * 947 + (third * 21308160 + (first * 21308160 + 1622758390))))))), 966983680,
                    1105526784 * mixed + (-1434976256 * fourth + (367263744 * second + (-2089549824 * fifth + (-1605095679 * right
                    + (1605095679 * left + (either * -1605095679 + (-484454144 * third + (first * -484454144 + 743702528))))))))) != 1) {
                return derivePassword(args)
            }
            return initDispatch(args)
        }

        /**
         * This builds the pipeline returned by encryptPassword. It loads the salt, decrypts
         * key.encoded with a password-derived key (PasswordEncryptFunction), then wraps the bytes
         * in RequestParams.
         */
        private fun derivePassword(args: Array<Any?>): Any {
            val owner = args[0] as PasswordKeyCipher
            val key = args[1] as SecretKey
            val password = args[2] as CharArray
            val pipeline = owner.dataSource.loadSalt()
                .k(e_2.b)
                .j(PasswordEncryptFunction(owner, password, key))
                .j(ResultWrapFunction)
            val step = branchCounterNext + 59
            branchCounter = step % 128
            if (step % 2 != 0) {
                20 / 0
            }
            return pipeline
        }

        private fun initDispatch(args: Array<Any?>): Any {
            val owner = args[0] as PasswordKeyCipher
            val salt = args[1] as CharArray
            branchCounter = (branchCounterNext + 119) % 128
            // owner.toBytes narrows each salt char to its low byte. The result becomes the PBE
            // salt for the caller.
            val bytes = owner.toBytes(salt)
            val step = branchCounter + 63
            branchCounterNext = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return bytes
        }

        /**
         * Decodes a protected string: takes a slice of [stringChars], passes it through the
         * reflectively loaded transforms, then rotates, reverses and shifts it as [layout]
         * says. The result is stored in out[0].
         */
        private fun decodeString(source: String?, layout: IntArray, reverse: Boolean, out: Array<Any?>) {
            var encoded: ByteArray? = null
            if (source != null) {
                decodeCounter = (decodeCounterNext + 1) % 128
                @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                encoded = (source as java.lang.String).getBytes("")
            }
            val cursor = DecoderCursor()
            // The layout holds, in order: the slice start in the table, the slice length, a
            // per-char subtraction, and a left-rotation count.
            val offset = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            var table = stringChars
            val intType: Class<*> = Integer.TYPE
            // Before slicing, each table char is replaced by the result of a static one-int
            // reflective method. ReflectionCache keeps that method under its id, so the lookup
            // arguments are only computed on the first miss.
            if (table != null) {
                val tableStep = decodeCounterNext + 35
                decodeCounter = tableStep % 128
                val tableSize: Int
                val decoded: CharArray
                var index: Int
                if (tableStep % 2 != 0) {
                    tableSize = table.size
                    decoded = CharArray(tableSize)
                    index = 1
                } else {
                    tableSize = table.size
                    decoded = CharArray(tableSize)
                    index = 0
                }
                while (index < tableSize) {
                    val roundStep = decodeCounterNext + 79
                    decodeCounter = roundStep % 128
                    if (roundStep % 2 != 0) {
                        val current = table[index]
                        val charValue: Char
                        try {
                            val args = arrayOf<Any?>(current.code)
                            var method: Any? = ReflectionCache.cached(563365234)
                            if (method == null) {
                                val start = 478 - TextUtils.lastIndexOf("", '0', 0, 0)
                                val span = 46 - KeyEvent.keyCodeFromString("")
                                val key = (34304 - View.getDefaultSize(0, 0)).toChar()
                                val nameBase = (nameSeed and 0xb).toByte()
                                val nameStart = (nameBase - 3).toByte()
                                method = ReflectionCache.load(start, span, key, 214372607, false,
                                    decodeName(nameBase, nameStart.toShort(), nameStart.toShort()), arrayOf<Class<*>>(intType))
                            }
                            // The catch rethrows e.cause when there is one. This unwraps
                            // reflection wrappers such as InvocationTargetException, so callers
                            // see the transform's own exception.
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                        index /= 0
                    } else {
                        val current = table[index]
                        val charValue: Char
                        try {
                            val args = arrayOf<Any?>(current.code)
                            var method: Any? = ReflectionCache.cached(563365234)
                            if (method == null) {
                                val start = 479 - Drawable.resolveOpacity(0, 0)
                                val span = 45 - TextUtils.indexOf("", '0')
                                val key = (View.MeasureSpec.makeMeasureSpec(0, 0) + 34304).toChar()
                                val nameBase = (nameSeed and 0xb).toByte()
                                val nameStart = (nameBase - 3).toByte()
                                method = ReflectionCache.load(start, span, key, 214372607, false,
                                    decodeName(nameBase, nameStart.toShort(), nameStart.toShort()), arrayOf<Class<*>>(intType))
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                        index++
                    }
                }
                table = decoded
            }
            var chars = CharArray(length)
            // This copies table[offset, offset + length). If the range falls outside the table,
            // System.arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length)
            // Each char goes through one of two two-int transforms, chosen by whether
            // encoded[position] is 1. It is paired with the previous output char, so each result
            // depends on all earlier ones in the slice.
            if (encoded != null) {
                val mixStep = decodeCounter + 35
                decodeCounterNext = mixStep % 128
                val mixed: CharArray
                var previous: Char
                if (mixStep % 2 == 0) {
                    mixed = CharArray(length)
                    cursor.index = 0
                    previous = '\u0001'
                } else {
                    mixed = CharArray(length)
                    cursor.index = 0
                    previous = '\u0000'
                }
                while (true) {
                    val position = cursor.index
                    if (position >= length) {
                        break
                    }
                    if (encoded[position].toInt() == 1) {
                        decodeCounterNext = (decodeCounter + 91) % 128
                        val current = chars[position]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ReflectionCache.cached(-868943691)
                            if (method == null) {
                                val start = 2811 - View.combineMeasuredStates(0, 0)
                                val span = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 46
                                val key = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                                val nameBase = nameBytes!!.size.toByte()
                                val nameStart = (nameBase - 4).toByte()
                                method = ReflectionCache.load(start, span, key, -513299144, false,
                                    decodeName(nameBase, nameStart.toShort(), nameStart.toShort()), arrayOf<Class<*>>(intType, intType))
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = charValue
                    } else {
                        val current = chars[position]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ReflectionCache.cached(1430294384)
                            if (method == null) {
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val start = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 2857
                                val span = TextUtils.indexOf("", "", 0) + 48
                                val key = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                                val nameBase: Byte = 0
                                val nameStart: Byte = nameBase
                                method = ReflectionCache.load(start, span, key, 2014567165, false,
                                    decodeName(nameBase, nameStart.toShort(), nameStart.toShort()), arrayOf<Class<*>>(intType, intType))
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = charValue
                    }
                    // The next round uses this output char as its chaining input.
                    previous = mixed[cursor.index]
                    // The loop can only exit when cursor.index reaches length. Only this
                    // reflective call on cursor can move cursor.index, so this call is what
                    // advances the loop.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method: Any? = ReflectionCache.cached(-715918150)
                        if (method == null) {
                            val start = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 48
                            val span = (android.os.Process.myTid() shr 22) + 48
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = ReflectionCache.load(start, span,
                                ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                                -134176457, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodeCounter = (decodeCounterNext + 73) % 128
                }
                chars = mixed
            }
            // This is a left rotation. With length 5 and rotation 2, "abcde" becomes "cdeab",
            // since copy[2..5) moves to the front and copy[0..2) to the end. A rotation greater
            // than length makes split negative, and the arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // This builds a mirrored copy, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (true) {
                    var position = cursor.index
                    if (position >= length) {
                        break
                    }
                    reversed[position] = chars[length - position - 1]
                    position++
                    cursor.index = position
                }
                chars = reversed
            }
            // Subtracting layout[2] from each char code lowers it. For example, 'd' with a shift
            // of 3 becomes 'a'.
            if (shift > 0) {
                cursor.index = 0
                while (true) {
                    var position = cursor.index
                    if (position >= length) {
                        break
                    }
                    chars[position] = chars[position] - layout[2]
                    position++
                    cursor.index = position
                }
            }
            out[0] = String(chars)
        }

        /** Builds the name of a reflectively loaded member from [nameBytes]. */
        private fun decodeName(base: Byte, start: Short, count: Short): String {
            // This fills count·(−3) + 1 bytes. The first byte is base + 107, and each later byte
            // is the previous value minus the next nameBytes entry, starting at position 4 −
            // 3·start.
            val table = nameBytes
            var value = base + 107
            val scaledCount = count * 3
            var position = 4 - start * 3
            val bytes = ByteArray(1 - scaledCount)
            val last = 0 - scaledCount
            var index: Int
            // With no table, the starting value becomes last minus the start position instead of
            // base + 107.
            if (table == null) {
                val previous = position
                index = 0
                position++
                value = last + -previous
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                // When count is 0, last is 0, so a one-char string returns before the table is
                // read. Each step of count below zero adds three more chars.
                if (index == last) {
                    // Each byte becomes the char with the same low eight bits.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val next = table!![position]
                index++
                position++
                value += -next
            }
        }
    }

    /**
     * This is the first step of the derivePassword pipeline. It turns the salt chars into bytes
     * through dispatch, then decrypts key.encoded with a key derived from the password and those
     * bytes.
     */
    private class PasswordEncryptFunction(
        private val owner: PasswordKeyCipher, private val password: CharArray, private val key: SecretKey
    ) : Function<Any, Any> {
        override fun apply(value: Any): Any {
            // With the initial callCounter of 0, step is 51, so parity is odd and the plain return
            // path runs.
            val step = callCounter + 51
            callCounterNext = step % 128
            val parity = step % 2
            val salt = value as CharArray
            if (parity == 0) {
                val bytes = encryptSalt(salt)
                67 / 0
                return bytes
            }
            return encryptSalt(salt)
        }

        fun encryptSalt(salt: CharArray): ByteArray {
            // With callCounterNext at 51, this gives step 54. The even branch performs the
            // decryption and returns.
            val step = callCounterNext + 3
            callCounter = step % 128
            if (step % 2 == 0) {
                val target = owner
                val passwordChars = password
                val encoded = key.encoded
                val args = arrayOf<Any?>(owner, salt)
                val seed = TickSource.seed()
                val mask = TickSource.mask()
                // The key's raw encoded bytes are the ciphertext here. The output bytes are what
                // ResultWrapFunction later wraps as RequestParams.
                val bytes = target.decrypt(passwordChars, encoded,
                    dispatch(seed, args, -1012004739, TickSource.offset(), 1012004740, TickSource.bias(), mask) as ByteArray)
                val current = callCounter
                val overlap = current and 0x6f
                // ((c or 0x6f) and not overlap) is c xor 0x6f. Adding twice the overlap gives c +
                // 111.
                callCounterNext = (((current or 0x6f) and overlap.inv()) + (overlap shl 1)) % 128
                return bytes
            }
            val target = owner
            val passwordChars = password
            val encoded = key.encoded
            val args = arrayOf<Any?>(owner, salt)
            val seed = TickSource.seed()
            val mask = TickSource.mask()
            target.decrypt(passwordChars, encoded,
                dispatch(seed, args, -1012004739, TickSource.offset(), 1012004740, TickSource.bias(), mask) as ByteArray)
            throw NullPointerException()
        }

        companion object {
            private var callCounter: Int = 0
            private var callCounterNext: Int = 1
        }
    }

    /**
     * This is the final step of the derivePassword pipeline. It wraps the decrypted bytes as
     * RequestParams, and all callers share its counters.
     */
    private object ResultWrapFunction : Function<Any, Any> {
        private var baseCounter: Int = 1
        private var seedCounter: Int = 1
        private var wrapCounter: Int = 0
        private var initCounter: Int = 0

        init {
            val seed = seedCounter
            val overlap = seed and 0x11
            val rest = (seed or 0x11) and overlap.inv()
            val carry = overlap shl 1
            // rest and carry sum to seed + 17, and the shift-minus-xor form preserves that sum.
            // With seedCounter 1, initCounter becomes 18.
            val step = ((rest or carry) shl 1) - (rest xor carry)
            initCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        override fun apply(value: Any): Any {
            wrapCounter = (baseCounter + 105) % 128
            val params = wrap(value as ByteArray)
            val base = baseCounter
            // −2 − x.inv() equals x − 1, and x is base + 28. So wrapCounter becomes base + 27,
            // which is 28 for a baseCounter of 1, replacing what wrap just wrote.
            wrapCounter = (-2 - (((base or 0x1c) shl 1) - (base xor 0x1c)).inv()) % 128
            return params
        }

        fun wrap(arg: ByteArray): RequestParams {
            val params = RequestParams(arg)
            val base = baseCounter
            val overlap = base and 0x6b
            val combined = (base xor 0x6b) or overlap
            // (overlap and combined) is just overlap, and (combined or overlap) is base or 0x6b.
            // Their sum is base + 107, so 1 gives 108.
            wrapCounter = ((overlap and combined) + (combined or overlap)) % 128
            return params
        }
    }
}
