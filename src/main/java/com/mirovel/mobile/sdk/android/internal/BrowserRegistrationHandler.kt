/*
 * Runs a browser-based authorization for one profile and turns the browser's redirect into a token
 * request. register stores a fresh random state, builds the request URL from config, scopes,
 * bearer and extras, installs a callback on the browser launcher and opens the URL. When the
 * redirect arrives, handleUri checks its scheme, extractCode checks the returned state, error and
 * code parameters, and requestToken builds a reactive chain that exchanges the code and reports to
 * the listener. The mutable state field links the two halves, so register must run before any
 * redirect is handled. Companion routines rebuild message and parameter texts at run time through
 * methods loaded by reflection.
 */
package com.mirovel.mobile.sdk.android.internal

import A4.q
import W4.t_2
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.ImageFormat
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode6
import com.mirovel.mobile.sdk.android.model.entity.ProfileId
import d3.r_2
import java.lang.reflect.Method
import q5.A_2
import r4.D_2
import r4.H_2
import r4.I_2
import r4.k_2
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import w3.c_2
import y3.ApiConfig
import y3.g_2

/**
 * Holds its collaborators for its whole life; the only per-call data kept between register and the
 * redirect is the state field.
 */
class BrowserRegistrationHandler(
    private val config: ApiConfig,
    private val tokenService: RequestFactory2,
    private val configRepository: ConfigRepository,
    private val mirovelRequestGateway: TokenRequestGateway,
    private val requestFactory: RandomStringGenerator,
    private val errorMapper: ErrorMapper10,
    private val baseUrlIds: BaseUrlIds,
    private val uriFactory: UriResolver,
    private val scopeProvider: ScopeProvider,
    private val schedulerHolder: SchedulerHolder,
    private val userClient: UserClient
) : AuthRequestHandler2 {
    /**
     * Null until register runs, so isStateValid rejects any redirect that arrives earlier; each
     * register call overwrites it with the value from requestFactory.random(24).
     */
    private var state: String? = null

    override fun register(
        profileId: ProfileId,
        bearerId: g_2,
        scope: Array<String>,
        registration: Boolean,
        listener: AuthRequestHandler2.Listener
    ) {
        // A new value on every call means a redirect carrying the state of an earlier register
        // call fails the check in extractCode and is reported as INVALID_STATE.
        state = requestFactory.random(24)
        val redirectUri = config.redirectUri
        // The request parameter source is obtained through an indirect call on the config repository.
        val configArgs = arrayOf<Any?>(configRepository)
        // The salt, the nonce and the two other TickSource values are taken right before the
        // dispatch; the result is cast to k_2, so a different return type throws
        // ClassCastException here.
        val configSalt = TickSource.next()
        val configNonce = TickSource.next()
        val requestSource = ConfigRepository.dispatch(
            TickSource.next(), configSalt, -1219418192, TickSource.next(), 1219418194, configNonce, configArgs
        ) as k_2
        // RequestParams("") goes into q together with the source; the result of c() is cast back
        // to RequestParams, and its string form becomes the optional-parameter text of the URL.
        val defaultParams = RequestParams("")
        val requestParams = q(requestSource, defaultParams, 2).c() as RequestParams
        val optionalParams = requestParams.toString()
        val baseUrl = config.baseUrl

        // The URL combines base URL, redirect URI, the optional-parameter text and the state just
        // generated, then adds the scopes, the bearer and the extras from scopeProvider before
        // build.
        val requestUrl = AuthUrlBuilder(baseUrl, redirectUri, optionalParams, state)
            .withScopes(scope)
            .withBearer(bearerId)
            .withExtras(scopeProvider.extras())
            .build()
        val uri = uriFactory.parseUri(requestUrl)
        // The launcher is later cast to E3.d_2, so a launcher of another type makes register throw
        // ClassCastException before the browser opens.
        val configModel = baseUrlIds.browserLauncher()

        // The callback captures this call's profile, registration flag and listener, so a redirect
        // is always judged with the arguments of the register call that set it.
        val callback = object : c_2 {
            override fun handleRegistrationCallback(uri: Uri?) {
                handleUri(profileId, uri, registration, listener)
            }

            override fun denyRegistration() {
                val error = ErrorBuilder(ErrorCode6.ACTION_CANCELED)
                val message = decryptCallback(
                    "", "", 1 - java.lang.Long.signum(SystemClock.uptimeMillis()), "",
                    View.MeasureSpec.getSize(0).toChar()
                ).intern()
                listener.onError(error.withMessage(message).build())
            }
        }

        val browser = configModel as E3.d_2
        // Assigned on the class rather than on the browser instance, so a later register call
        // replaces the callback installed by an earlier one.
        E3.d_2.b = callback
        val uriString = uri.toString()
        // The URL string and the completion holder are handed to the launch chain built from the
        // session target and the launch context.
        val completion = app.pin.auth.ResultHolder(2)
        val session = browser.a
        val launchContext = a.b_2.p()
        val target = session.a_3
        r_2(target, "", launchContext, null)
            .v(t_2.c(uriString), F5.a_2(completion, 6))
    }

    /**
     * Checks run in a fixed order: state first, then the error parameter, then the code. Each
     * failure reports exactly one error to the listener and returns null, so the caller must not
     * report again; a non-null result is always a non-empty code.
     */
    private fun extractCode(uri: Uri, listener: AuthRequestHandler2.Listener): String? {
        // The state check comes first, so a redirect with a foreign or missing state yields
        // INVALID_STATE even if it also carries an error parameter.
        if (!isStateValid(uri.getQueryParameter(decrypt("", View.resolveSize(0, 0) + 1).intern()))) {
            listener.onError(
                ErrorBuilder(ErrorCode6.INVALID_STATE).withMessage(
                    decryptIndexed(
                        ((ViewConfiguration.getEdgeSlop() shr 16) + 57992).toChar(),
                        java.lang.Long.signum(SystemClock.elapsedRealtime()) - 1,
                        98 - TextUtils.getOffsetAfter("", 0)
                    ).intern()
                ).build()
            )
            return null
        }
        // Any value of this parameter ends the flow, whatever code the redirect also carries.
        val error = uri.getQueryParameter(decrypt("", (ViewConfiguration.getWindowTouchSlop() shr 8) + 1).intern())
        if (error != null) {
            // Two specific error values get their own codes and messages: the first maps to
            // CONFIGURATION_ERROR, the second to GENERAL_ERROR; every other value falls through to
            // a GENERAL_ERROR with a third message.
            if (error == decrypt("", (ViewConfiguration.getFadingEdgeLength() shr 16) + 1).intern()) {
                listener.onError(
                    ErrorBuilder(ErrorCode6.CONFIGURATION_ERROR)
                        .withMessage(decrypt("", View.resolveSize(0, 0) + 1).intern())
                        .build()
                )
                return null
            }
            if (error == decrypt("", (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1).intern()) {
                listener.onError(
                    ErrorBuilder(ErrorCode6.GENERAL_ERROR)
                        .withMessage(decrypt("", 1 - (ViewConfiguration.getJumpTapTimeout() shr 16)).intern())
                        .build()
                )
                return null
            }
            listener.onError(
                ErrorBuilder(ErrorCode6.GENERAL_ERROR).withMessage(
                    decryptIndexed(
                        TextUtils.getTrimmedLength("").toChar(),
                        KeyEvent.getModifierMetaStateMask().toByte() + 99,
                        58 - TextUtils.indexOf("", "", 0, 0)
                    ).intern()
                ).build()
            )
            return null
        }
        val code = uri.getQueryParameter(
            decrypt("", 1 - java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0))).intern()
        )
        // An empty code is treated the same as an absent one and reported as GENERAL_ERROR.
        if (code != null && code.length != 0) {
            return code
        }
        listener.onError(
            ErrorBuilder(ErrorCode6.GENERAL_ERROR).withMessage(
                decryptIndexed(
                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                    98 - TextUtils.getOffsetAfter("", 0),
                    58 - KeyEvent.keyCodeFromString("")
                ).intern()
            ).build()
        )
        return null
    }

    /**
     * Returns true for a null URI or one whose scheme fails hasRedirectScheme; a false result
     * guarantees a non-null URI for the non-null assertion in handleUri.
     */
    private fun isInvalidUri(uri: Uri?): Boolean {
        if (uri != null && hasRedirectScheme(uri)) {
            return false
        }
        return true
    }

    private fun handleUri(
        profileId: ProfileId,
        uri: Uri?,
        registration: Boolean,
        listener: AuthRequestHandler2.Listener
    ) {
        // A redirect that is null or has a foreign scheme is reported as GENERAL_ERROR without
        // reading any of its parameters.
        if (isInvalidUri(uri)) {
            val error = ErrorBuilder(ErrorCode6.GENERAL_ERROR)
            val message = decrypt("", (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1).intern()
            listener.onError(error.withMessage(message).build())
            return
        }
        val code = extractCode(uri!!, listener)
        // A null result means extractCode has already reported the error, so nothing more is done
        // here.
        if (code != null && code.length > 0) {
            // The exchange request uses the configured redirect URI rather than the one received,
            // together with the extracted code and the registration flag.
            requestToken(profileId, AuthorizationCodeRequest(config.redirectUri, code, registration), listener)
        }
    }

    /**
     * Builds a chain of three dispatched parts: a UserProfile source whose value
     * TokenRequestMapper turns into the gateway's code exchange, then two transformers obtained
     * for the user client and the scheduler holder. The result reaches SuccessConsumer or
     * ErrorConsumer; the lint suppression covers the ignored return value, so no handle is kept to
     * stop the work.
     */
    @SuppressLint("CheckResult")
    private fun requestToken(
        profileId: ProfileId,
        request: AuthorizationCodeRequest,
        listener: AuthRequestHandler2.Listener
    ) {
        // The user profile source, the user transformer and the scheduler transformer are obtained through indirect calls.
        val tokenArgs = arrayOf<Any?>(tokenService)
        val tokenSalt = TickSource.next()
        val tokenNonce = TickSource.next()
        // The generic types are unchecked at run time; a source of another element type surfaces
        // later as ClassCastException inside TokenRequestMapper, not here.
        @Suppress("UNCHECKED_CAST")
        val profileSource = (RequestFactory2.dispatch(
            TickSource.next(), tokenSalt, 634924956, -634924954, TickSource.next(), tokenArgs, tokenNonce
        ) as D_2<UserProfile>)
            .g(TokenRequestMapper(request, profileId))
        // The profile id travels with the user client into the dispatch, so the attached
        // transformer is bound to this profile.
        val userArgs = arrayOf<Any?>(userClient, profileId)
        val userSalt = TickSource.next()
        val userNonce = TickSource.next()
        val userTag = TickSource.next()
        @Suppress("UNCHECKED_CAST")
        val userSource = profileSource.d(
            UserClient.dispatch(
                TickSource.next(), 562568835, userSalt, userArgs, -562568828, userNonce, userTag
            ) as I_2<Any?, Any?>
        )
        val schedulerArgs = arrayOf<Any?>(schedulerHolder)
        val schedulerSalt = TickSource.next()
        val schedulerNonce = TickSource.next()
        @Suppress("UNCHECKED_CAST")
        val observed = userSource.d(
            SchedulerHolder.dispatch(
                TickSource.next(), TickSource.next(), schedulerArgs, schedulerNonce,
                -1547560091, schedulerSalt, 1547560091
            ) as I_2<Any?, Any?>
        ).k(q4.b_2.a())
        // Both consumers report to the listener of this call; errors are translated by errorMapper
        // before they reach it.
        val onSuccess = SuccessConsumer<Any>(listener)
        val onError = ErrorConsumer<Throwable>(listener, this)
        observed.o(A4.b_2(onSuccess, onError, 3))
    }

    /**
     * A URI without a scheme never matches; otherwise the result is A_2.m applied to the
     * configured redirect URI, the scheme and false.
     */
    private fun hasRedirectScheme(uri: Uri): Boolean {
        val scheme = uri.scheme
        if (scheme != null) {
            return A_2.m(config.redirectUri, scheme, false)
        }
        return false
    }

    /**
     * Both a null expected state and a missing query value give false, so a null parameter can
     * never match a null field.
     */
    private fun isStateValid(value: String?): Boolean {
        val expected = state
        if (expected != null && expected == value) {
            return true
        }
        return false
    }

    /**
     * Inner so it can reach the enclosing handler's gateway through getTokenService; it passes the
     * stored request, the UserProfile it receives and the id of the profile captured at
     * construction.
     */
    private inner class TokenRequestMapper internal constructor(
        private val request: AuthorizationCodeRequest,
        private val profileId: ProfileId
    ) : Function<UserProfile, H_2<*>> {
        override fun apply(upin: UserProfile): H_2<*> {
            return getTokenService(this@BrowserRegistrationHandler).exchangeCode(request, upin, profileId.id())
        }
    }

    /**
     * Holds the tables, keys and seeds that the decoding routines read; all of them are fixed for
     * the life of the process.
     */
    companion object {
        private var nameTable: ByteArray? = byteArrayOf()
        private var callbackNameTable: ByteArray? = byteArrayOf()
        private val callbackSeed = 203

        private val keyLong = -5318803589447846198L
        private val keyChars = charArrayOf()
        private val keySeed = -2131402495683542809L
        private val streamKey = -8493280004303120648L
        private val streamSalt = -577399048
        private val streamChar = '\u057e'

        private val defaultText: String
        private val pidText: String
        private val tidText: String

        /**
         * Runs once at class load. convertQuartSecToDecDegrees(0) is 0.0, so the first seed is 1 -
         * 0 = 1; the pid and tid seeds are 1 for any id below 2^22. An exception thrown by decrypt
         * here makes the class fail to initialize.
         */
        init {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            defaultText = decrypt("", 1 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).intern()
            pidText = decrypt("", (Process.myPid() shr 22) + 1).intern()
            tidText = decrypt("", (Process.myTid() shr 22) + 1).intern()
        }

        /**
         * Static accessor that lets TokenRequestMapper read the private gateway of a given
         * handler.
         */
        @JvmStatic
        fun getTokenService(
            handler: BrowserRegistrationHandler) = handler.mirovelRequestGateway

        /**
         * Static accessor for the private error mapper of a given handler.
         */
        @JvmStatic
        fun getErrorMapper(
            handler: BrowserRegistrationHandler): ErrorMapper10 {
            return handler.errorMapper
        }

        // Decodes an obfuscated string constant, stepping the cipher state through reflectively loaded methods.
        @JvmStatic
        private fun decrypt(text: String?, seed: Int): String {
            val chars = text?.toCharArray()
            val state = CipherState()
            // The prepared array carries four leading chars that act as the key; decoding starts
            // at index 4, and those four chars are cut off the result.
            val decoded = CipherState.prepare(keyLong xor 0xb3074ea19816a7ffuL.toLong(), chars, seed)
            state.index = 4
            try {
                // The loop has no increment of its own; it ends only because the reflected step
                // method advances state.index, so a step that leaves the index unchanged would
                // loop forever.
                while (state.index < decoded.size) {
                    val index = state.index
                    val offset = index - 4
                    state.offset = offset
                    // Each char is XORed with one of the four leading chars picked by index % 4:
                    // index 5 pairs with index 1 and gets offset 1.
                    val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                    // Each reflected method is looked up in ReflectionCache first, so it is loaded
                    // once and reused by every later call.
                    var charMethod = ReflectionCache.get(970924109)
                    if (charMethod == null) {
                        charMethod = ReflectionCache.load(
                            TextUtils.indexOf("", '0', 0) + 1731,
                            48 - (ViewConfiguration.getTouchSlop() shr 8),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            344749504, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    decoded[index] = (charMethod as Method).invoke(null, mixed, offset.toLong(), keyLong) as Char
                    var stepMethod = ReflectionCache.get(878311788)
                    if (stepMethod == null) {
                        stepMethod = ReflectionCache.load(
                            1825 - java.lang.Long.signum(Process.getElapsedCpuTime()),
                            46 - View.MeasureSpec.getMode(0),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            420130017, false, methodName(0, 0, nameTable!!.size.toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, state, state)
                }
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                // lets callers see the original exception.
                throw e.cause ?: e
            }
            return String(decoded, 4, decoded.size - 4)
        }

        // Decodes an obfuscated string stored in the key table, starting at the given index.
        @JvmStatic
        private fun decryptIndexed(key: Char, start: Int, length: Int): String {
            val cursor = CipherCursor()
            val values = LongArray(length)
            cursor.index = 0
            try {
                // As in decrypt, progress depends on the reflected step method moving cursor.index
                // forward.
                while (cursor.index < length) {
                    val index = cursor.index
                    val encoded = keyChars[start + index]
                    var codeMethod = ReflectionCache.get(-387986345)
                    if (codeMethod == null) {
                        codeMethod = ReflectionCache.load(
                            969 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            48 - java.lang.Long.signum(Process.getElapsedCpuTime()),
                            View.resolveSize(0, 0).toChar(),
                            -980641318, false, methodName(0, 0, 5),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    val code = (codeMethod as Method).invoke(null, encoded.code) as Long
                    var valueMethod = ReflectionCache.get(-1017937084)
                    if (valueMethod == null) {
                        valueMethod = ReflectionCache.load(
                            KeyEvent.normalizeMetaState(0) + 1570,
                            56 - ExpandableListView.getPackedPositionGroup(0L),
                            (13697 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            -301934903, false, methodName(0, 0, 6),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    // Each value depends on the encoded char, its index, keySeed and the key char,
                    // so the same table slice decodes differently under a different key.
                    values[index] = (valueMethod as Method).invoke(null, code, index.toLong(), keySeed, key.code) as Long
                    var stepMethod = ReflectionCache.get(1686636647)
                    if (stepMethod == null) {
                        stepMethod = ReflectionCache.load(
                            2811 - TextUtils.getOffsetBefore("", 0),
                            45 - TextUtils.indexOf("", '0'),
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            1239113194, false, methodName(0, 0, 9),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, cursor, cursor)
                }
                // The cursor is reset to 0 before the second pass, which again relies on the step
                // method to advance it.
                val chars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val index = cursor.index
                    // Only the low 16 bits survive: a value of 0x10041 becomes 65601 as Int and
                    // then the char with code 65.
                    chars[index] = values[index].toInt().toChar()
                    var stepMethod = ReflectionCache.get(1686636647)
                    if (stepMethod == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        stepMethod = ReflectionCache.load(
                            2811 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            46 - (Process.myPid() shr 22),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            1239113194, false, methodName(0, 0, 9),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, cursor, cursor)
                }
                // Failures in either pass are unwrapped to their cause the same way as in decrypt.
                return String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively loaded method from the name table.
        @JvmStatic
        private fun methodName(first: Short, second: Short, third: Byte): String {
            val length = second * 4 + 1
            var value = 106 - third
            val table = nameTable
            var position = first * 4 + 4
            val bytes = ByteArray(length)
            var index = 0
            // A missing table shifts the start value by the length and moves the reading position
            // by one.
            if (table == null) {
                value += length
                position++
            }
            while (true) {
                bytes[index] = value.toByte()
                if (++index == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += table!![position]
                position++
            }
        }

        // Decodes an obfuscated string used by the registration callback.
        @JvmStatic
        private fun decryptCallback(key: String?, data: String?, shift: Int, salt: String?, seedChar: Char): String {
            val saltChars = salt?.toCharArray()
            val dataChars = data?.toCharArray()
            val keyText = key?.toCharArray()
            val state = StreamCipherState()
            val length = saltChars!!.size
            val mixedSalt = CharArray(length)
            val keyLength = keyText!!.size
            val mixedKey = CharArray(keyLength)
            System.arraycopy(saltChars, 0, mixedSalt, 0, length)
            System.arraycopy(keyText, 0, mixedKey, 0, keyLength)
            // The seed char changes only the first salt char and the shift only the third key
            // char, so two calls with different seeds differ from the very first output char.
            mixedSalt[0] = (mixedSalt[0].code xor seedChar.code).toChar()
            mixedKey[2] = (mixedKey[2].code + shift).toChar()
            val outLength = dataChars!!.size
            val result = CharArray(outLength)
            // Each stream constant is XORed with this mask; all of them are fixed, so every output
            // char gets the same extra XOR term on top of the running cipher char.
            val streamMask = 0x8a21ced5dd9596f8uL.toLong()
            state.position = 0
            try {
                // Unlike decrypt, this loop advances the position itself at the end of each round.
                while (state.position < outLength) {
                    var firstMethod = ReflectionCache.get(1578291187)
                    if (firstMethod == null) {
                        firstMethod = ReflectionCache.load(
                            96 - ExpandableListView.getPackedPositionGroup(0L),
                            TextUtils.indexOf("", '0', 0) + 49,
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            1933679230, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // The two reflected reads give the key index used for this round and the slot
                    // that receives the updated salt and key chars.
                    val first = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod = ReflectionCache.get(-1072945908)
                    if (secondMethod == null) {
                        secondMethod = ReflectionCache.load(
                            View.getDefaultSize(0, 0) + 2340,
                            View.MeasureSpec.getMode(0) + 45,
                            (java.lang.Long.signum(Process.getElapsedCpuTime()) - 1).toChar(),
                            -312512383, false, callbackMethodName(0, -1, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    val second = (secondMethod as Method).invoke(null, state) as Int
                    val product = mixedSalt[state.position % 4].code * 32718
                    val keyChar = mixedKey[first]
                    var stepMethod = ReflectionCache.get(1824875214)
                    if (stepMethod == null) {
                        val red = 923 - Color.red(0)
                        val friction = ViewConfiguration.getScrollFriction()
                        val seedByte = (callbackSeed and 5).toByte()
                        val negated = (-seedByte).toByte()
                        stepMethod = ReflectionCache.load(
                            red,
                            (if (friction > 0f) 1 else if (friction == 0f) 0 else -1) + 45,
                            (14416 - KeyEvent.normalizeMetaState(0)).toChar(),
                            1100363587, false,
                            callbackMethodName(seedByte, negated.toShort(), (negated + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, state, product, keyChar.code)
                    val nextProduct = mixedSalt[second].code * 32718
                    val nextKeyChar = mixedKey[first]
                    var charMethod = ReflectionCache.get(-518940062)
                    if (charMethod == null) {
                        val seedByte = (callbackSeed and 7).toByte()
                        val shifted = (seedByte - 4).toByte()
                        charMethod = ReflectionCache.load(
                            MotionEvent.axisFromString("") + 924,
                            ImageFormat.getBitsPerPixel(0) + 47,
                            (14416 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            -868036625, false,
                            callbackMethodName(seedByte, shifted.toShort(), (shifted + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    // The new key char is written at the slot from the second read, while the next
                    // round may read the key at a different index, so order across rounds matters.
                    mixedKey[second] = (charMethod as Method).invoke(null, nextProduct, nextKeyChar.code) as Char
                    val current = state.current
                    // The running char is fed back into the salt, so each output char depends on
                    // every earlier one.
                    mixedSalt[second] = current
                    val position = state.position
                    result[position] = ((current.code xor dataChars[position].code).toLong()
                            xor (streamKey xor streamMask)
                            xor (streamSalt.toLong() xor streamMask).toInt().toLong()
                            xor (streamChar.code.toLong() xor streamMask).toInt().toChar().code.toLong()).toInt().toChar()
                    state.position = position + 1
                }
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            return String(result)
        }

        // Builds the name of a reflectively loaded method used by the callback decoder.
        @JvmStatic
        private fun callbackMethodName(first: Byte, second: Short, third: Int): String {
            val table = callbackNameTable
            var value = first * 2 + 65
            var position = second + 4
            val last = third * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            // A missing table adds the start position to the first byte's value.
            if (table == null) {
                value += position
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = table!![position]
                index++
                value = next + value
            }
        }
    }

    /**
     * Receives the handler explicitly and reads its error mapper directly, then reports the mapped
     * error once per failure.
     */
    private inner class ErrorConsumer<T : Throwable>(
        private val listener: AuthRequestHandler2.Listener,
        private val owner: BrowserRegistrationHandler
    ) : Consumer<T> {
        override fun accept(arg: T) {
            val error = owner.errorMapper.map(arg)
            listener.onError(error)
        }
    }

    /**
     * Casts each value to AuthResponse, so a value of another type throws ClassCastException
     * inside accept; the second argument passed to onSuccess is always null.
     */
    private inner class SuccessConsumer<T : Any>(private val listener: AuthRequestHandler2.Listener
    ) : Consumer<T> {
        override fun accept(arg: T) {
            onSuccess(arg as AuthResponse)
        }

        fun onSuccess(response: AuthResponse) {
            listener.onSuccess(response, null)
        }
    }
}
