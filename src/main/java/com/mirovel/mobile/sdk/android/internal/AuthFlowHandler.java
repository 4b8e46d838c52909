package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;
import A4.p_2;

import F4.g_2;

import O4.e_2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.SdkException;

import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.List;

import r4.D_2;
import r4.b_2;
import r4.k_2;
import r4.r_2;

import y3.ApiConfig;

/**
 * Builds the RxJava pipeline that authorizes a client. It gathers pending requests and a public
 * point, combines them, and turns them into an authorization request. The request is fetched
 * through the session repository, and the reply is stored before the cache store's completable
 * continues. Many steps are not called directly but through dispatch, which folds its integers
 * into a selector and takes one of six branches, so each caller passes an Object[] whose layout
 * must match the branch reached. The AuthFlowHandler$ classes are the mapping stages and call back
 * into the static bridges here, and many methods step the shared static counters modulo 128.
 */
public final class AuthFlowHandler {
    /**
     * Source bytes for scrambledText, read as running increments; assigned only by initScramble.
     */
    private static byte[] scrambledBytes = null;
    private static int scrambleSeed;
    private static int decodePrimary;
    private static int decodeSecondary;
    /**
     * Static and shared by all instances and threads with no synchronization; the bridges
     * overwrite each counter with the other plus a constant, modulo 128.
     */
    private static int primaryCounter;
    private static int secondaryCounter;
    /**
     * Source characters for decodeString; each is remapped through a reflected method before a
     * slice is taken.
     */
    private static char[] charTable;
    /**
     * Used only by encodeAuthorizationRequest to encode the authorization request string.
     */
    private final RequestEncoder requestBuilder;
    private final ResourceLookup userRepository;
    /**
     * Used twice: dispatch's first branch starts with its checkValid, and sendRequest ends with
     * its toCompletable.
     */
    private final MobileAuthDenyRequest cacheStore;
    private final StorageSelector pageCache;
    private final SessionManager sessionRepository;
    private final SchedulerHolder redirectHandler;
    /**
     * Its encrypt method produces the result of signBytesImpl.
     */
    private final CryptoProvider clientStore;
    private final EcKeyStoreManager tokenService;
    private final ApiConfig configProvider;
    private final AppTokenFactory sessionState;
    private final ConfigRepository errorMapper;

    static {
        // initScramble runs first, so scrambledBytes is set before decodeString can reach
        // scrambledText.
        initScramble();
        decodePrimary = 0;
        decodeSecondary = 1;
        primaryCounter = 0;
        secondaryCounter = 1;
        charTable = new char[]{};
    }

    public AuthFlowHandler(final MobileAuthDenyRequest cacheStore,
                           final CryptoProvider clientStore,
                           final EcKeyStoreManager tokenService,
                           final ApiConfig configProvider,
                           final AppTokenFactory sessionState,
                           final RequestEncoder requestBuilder,
                           final ResourceLookup userRepository,
                           final StorageSelector pageCache,
                           final SessionManager sessionRepository,
                           final SchedulerHolder redirectHandler,
                           final ConfigRepository errorMapper) {
        // The parameter order differs from the field order. Each argument is stored as given with
        // no null check, so a null dependency fails only when the step using it runs.
        this.cacheStore = cacheStore;
        this.clientStore = clientStore;
        this.tokenService = tokenService;
        this.configProvider = configProvider;
        this.sessionState = sessionState;
        this.requestBuilder = requestBuilder;
        this.userRepository = userRepository;
        this.pageCache = pageCache;
        this.sessionRepository = sessionRepository;
        this.redirectHandler = redirectHandler;
        this.errorMapper = errorMapper;
    }

    private final D_2<StringTriple> requestAuthorizationFlow(final AuthHeader sessionDetails, final List<byte[]> pendingRequests, final LabeledFlag accountProfile) {
        // DelegatingCallable captures the header, pending requests and profile; AuthFlowHandler$3
        // then maps its String result to the user-identifier lookup.
        DelegatingCallable callable = new DelegatingCallable(this, sessionDetails, pendingRequests, accountProfile);
        g_2 result = new F4.d_2(callable, 2).g(new AuthFlowHandler$3<>(this));
        // This counter step runs when the chain is assembled and returned, not when it executes.
        primaryCounter = (secondaryCounter + 111) % 128;
        return result;
    }

    public static final D_2 startAuthorizationFlow(final AuthFlowHandler authFlowHandler, final AuthHeader details, final List list, final LabeledFlag flag) {
        primaryCounter = (secondaryCounter + 93) % 128;
        // Static bridge through which AuthFlowHandler$AccountsMapper reaches the private
        // requestAuthorizationFlow; the raw List is passed on unchecked as List<byte[]>.
        D_2<StringTriple> result = authFlowHandler.requestAuthorizationFlow(details, list, flag);
        int step = secondaryCounter + 71;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    private static final AuthHeader authorizationRequestOf(final AuthFlowHandler authFlowHandler) {
        primaryCounter = (secondaryCounter + 19) % 128;
        // Both getAuthorizationRequest and getRequestSource end in sessionState.buildAuthHeader
        // and differ only in their counter steps.
        AuthHeader details = authFlowHandler.sessionState.buildAuthHeader();
        secondaryCounter = (primaryCounter + 31) % 128;
        return details;
    }

    private final b_2 loadTokens(final LabeledFlag flag) {
        // D_2.s combines the pending-request list and the page point into one Pair through
        // AuthFlowHandler$6. AuthFlowHandler$7 resolves the pair to the HexByteString reply, and
        // AuthFlowHandler$8 stores it. Both sources are built here, before any subscription, so
        // their assembly code and counter steps run right away.
        b_2 chain = D_2.s(loadPendingRequests(flag), loadPageAccounts(), AuthFlowHandler$6.INSTANCE)
                .g(new AuthFlowHandler$7<>(this, flag))
                .h(new AuthFlowHandler$8(this));
        // redirectHandler is the only element SchedulerHolder.dispatch receives.
        Object[] args = {redirectHandler};
        // schedulerSeed and lookupSeed are taken before the two inline seed calls, and the four
        // values are spread over the arguments in the order written, so moving a line changes
        // which value lands where.
        int schedulerSeed = TickSource.seed();
        int lookupSeed = TickSource.seed();
        c_2 result = chain.f((r4.g_2) SchedulerHolder.dispatch(TickSource.seed(), TickSource.seed(), args, lookupSeed, -1607385924, schedulerSeed, 1607385926))
                .h(new AuthFlowHandler$5(this));
        primaryCounter = (secondaryCounter + 77) % 128;
        return result;
    }

    private final D_2<SessionResponse> requestSession(final LabeledFlag flag, final AuthHeader requestParams) {
        secondaryCounter = (primaryCounter + 63) % 128;
        // Reached from buildRedirect, which unpacks {handler, flag, details}; the flag and header
        // go to sessionRepository.fetch unchanged.
        D_2<SessionResponse> result = sessionRepository.fetch(flag, requestParams);
        secondaryCounter = (primaryCounter + 19) % 128;
        return result;
    }

    private final D_2<List<byte[]>> loadAccountsFor(final SessionResponse response) {
        // {this, response} is the layout dispatch's SessionResponse branch unpacks; requestLabel
        // builds the same call with the same constants.
        Object[] args = {this, response};
        int callSeed = TickSource.seed();
        int saltSeed = TickSource.seed();
        int mixSeed = TickSource.seed();
        return (D_2) dispatch(-767708553, callSeed, saltSeed, args, TickSource.seed(), 767708558, mixSeed);
    }

    private final D_2<EcPublicPoint> loadPageAccounts() {
        int step = primaryCounter + 121;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            // tokenService is the only element EcKeyStoreManager.dispatch receives; the result is
            // the EcPublicPoint source that loadTokens combines with the pending requests.
            Object[] args = {tokenService};
            int firstSeed = TickSource.seed();
            int secondSeed = TickSource.seed();
            int thirdSeed = TickSource.seed();
            D_2 result = (D_2) EcKeyStoreManager.dispatch(689606461, firstSeed, -689606460, TickSource.seed(), args, secondSeed, thirdSeed);
            secondaryCounter = (primaryCounter + 83) % 128;
            return result;
        }
        Object[] args = {tokenService};
        int firstSeed = TickSource.seed();
        int secondSeed = TickSource.seed();
        int thirdSeed = TickSource.seed();
        D_2 result = (D_2) EcKeyStoreManager.dispatch(689606461, firstSeed, -689606460, TickSource.seed(), args, secondSeed, thirdSeed);
        throw null;
    }

    public static byte[] signBytes(final AuthFlowHandler authFlowHandler, final byte[] data, final byte[] id) {
        // {handler, data, id} is the layout dispatch's second branch unpacks before calling
        // signBytesImpl; the bytes come back as dispatch's Object result cast to byte[].
        Object[] args = {authFlowHandler, data, id};
        int routeSeed = TickSource.seed();
        int indexSeed = TickSource.seed();
        int saltSeed = TickSource.seed();
        return (byte[]) dispatch(1054416044, routeSeed, indexSeed, args, TickSource.seed(), -1054416042, saltSeed);
    }

    private static final byte[] signBytesImpl(final AuthFlowHandler authFlowHandler, final byte[] data, final byte[] id) {
        int step = primaryCounter + 25;
        secondaryCounter = step % 128;
        int parity = step % 2;
        final CryptoProvider clientStore = authFlowHandler.clientStore;
        if (parity == 0) {
            clientStore.encrypt(data, id);
            throw null;
        }
        // The result is clientStore.encrypt(data, id), returned as produced.
        byte[] result = clientStore.encrypt(data, id);
        secondaryCounter = (primaryCounter + 7) % 128;
        return result;
    }

    public static final r_2 wrapRequestBytes(final AuthFlowHandler authFlowHandler, final byte[] serializedPublicKey, final byte[] data) {
        primaryCounter = (secondaryCounter + 101) % 128;
        // Static bridge used by AuthFlowHandler$1 to reach the private readBytes for each element.
        r_2 result = authFlowHandler.readBytes(serializedPublicKey, data);
        int step = secondaryCounter + 37;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    private final r_2 readBytes(final byte[] serializedPublicKey, final byte[] data) {
        BytesCallable callable = new BytesCallable(this, serializedPublicKey, data);
        // BytesCallable defers the work for this key and data, and the AuthFlowHandler$2 filter
        // drops an empty array.
        k_2 filtered = new F4.d_2(callable, 2).f(AuthFlowHandler$2.INSTANCE);
        // If the filtered source is an x4.c_2, its b() result is used directly; otherwise it is
        // wrapped in p_2 with mode 1.
        r_2 maybe = filtered instanceof x4.c_2 ? ((x4.c_2) filtered).b() : new p_2(filtered, 1);
        int[] layout = {};
        Object[] out = new Object[1];
        decodeString("", layout, true, out);
        String message = ((String) out[0]).intern();
        // An empty outcome becomes an error carrying a GeneralSecurityException with the decoded
        // message, and the whole chain subscribes on e_2.b.
        r_2 result = maybe.switchIfEmpty(r_2.error(new GeneralSecurityException(message))).subscribeOn(e_2.b);
        secondaryCounter = (primaryCounter + 7) % 128;
        return result;
    }

    private final D_2<List<byte[]>> loadPendingRequests(final LabeledFlag flag) {
        CallableTask callable = new CallableTask(this);
        // CallableTask produces the header, AuthFlowHandler$SessionMapper turns it into the
        // session request, and AuthFlowHandler$4 maps the SessionResponse to its byte-array
        // result.
        g_2 result = new F4.d_2(callable, 2)
                .g(new AuthFlowHandler$SessionMapper<>(this, flag))
                .g(new AuthFlowHandler$4<>(this));
        primaryCounter = (secondaryCounter + 63) % 128;
        return result;
    }

    private static final String encodeAuthorizationRequest(final AuthFlowHandler authFlowHandler, final AuthHeader details, final List list, final LabeledFlag flag) {
        int step = primaryCounter + 59;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            authFlowHandler.requestBuilder.encodeRequest(details, list, flag);
            throw null;
        }
        // Both parity branches make the same encodeRequest call with the header, list and flag.
        return authFlowHandler.requestBuilder.encodeRequest(details, list, flag);
    }

    public static String requestAuthorizationString(final AuthFlowHandler authFlowHandler, final AuthHeader details, final List list, final LabeledFlag flag) {
        secondaryCounter = (primaryCounter + 81) % 128;
        // Public entry that forwards to encodeAuthorizationRequest.
        String text = encodeAuthorizationRequest(authFlowHandler, details, list, flag);
        primaryCounter = (secondaryCounter + 81) % 128;
        return text;
    }

    public static final D_2 requestLabel(final AuthFlowHandler authFlowHandler, final SessionResponse response) {
        int step = primaryCounter + 51;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            // The same constants and {handler, response} layout as loadAccountsFor;
            // AuthFlowHandler$4 reaches this bridge from loadFor.
            Object[] args = {authFlowHandler, response};
            int callSeed = TickSource.seed();
            int saltSeed = TickSource.seed();
            int mixSeed = TickSource.seed();
            return (D_2) dispatch(-767708553, callSeed, saltSeed, args, TickSource.seed(), 767708558, mixSeed);
        }
        Object[] args = {authFlowHandler, response};
        int callSeed = TickSource.seed();
        int saltSeed = TickSource.seed();
        int mixSeed = TickSource.seed();
        D_2 result = (D_2) dispatch(-767708553, callSeed, saltSeed, args, TickSource.seed(), 767708558, mixSeed);
        throw null;
    }

    public static final SessionManager getSessionRepository(final AuthFlowHandler authFlowHandler) {
        int secondary = AuthFlowHandler.secondaryCounter;
        // secondary is read once, so the second write replaces the first: with secondaryCounter at
        // 10, primaryCounter is set to 37 and then to 79.
        primaryCounter = (secondary + 27) % 128;
        SessionManager repository = authFlowHandler.sessionRepository;
        primaryCounter = (secondary + 69) % 128;
        return repository;
    }

    public static final b_2 wrapRequest(final AuthFlowHandler authFlowHandler, final HexByteString request) {
        int step = primaryCounter + 115;
        secondaryCounter = step % 128;
        int parity = step % 2;
        // sendRequest runs before the parity check, so its chain is assembled on every call.
        b_2 result = authFlowHandler.sendRequest(request);
        if (parity == 0) {
            int trap = 68 / 0;
        }
        return result;
    }

    public static final ApiConfig getConfig(final AuthFlowHandler authFlowHandler) {
        int step = primaryCounter + 5;
        int next = step % 128;
        secondaryCounter = next;
        int parity = step % 2;
        // Static bridge used by AuthFlowHandler$AccountsMapper$5 to read the redirect URI.
        ApiConfig config = authFlowHandler.configProvider;
        if (parity == 0) {
            throw null;
        }
        // next continues from the stepped value: with primaryCounter at 10, step and next are 15
        // and primaryCounter becomes 112, an even number, so config is returned.
        next += 97;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return config;
    }

    private final b_2 sendRequest(final HexByteString requestData) {
        secondaryCounter = (primaryCounter + 9) % 128;
        // errorMapper stores the reply first; its chain is then joined with the cache store's
        // completable through A4.g_2 with mode 8.
        b_2 stored = errorMapper.store(requestData);
        // The completable is obtained when this method runs, not when the chain is subscribed.
        b_2 acknowledgement = cacheStore.toCompletable();
        c_2 result = stored.a(new A4.g_2(acknowledgement, 8));
        secondaryCounter = (primaryCounter + 119) % 128;
        return result;
    }

    public static final D_2 loadAccountsResolver(final AuthFlowHandler authFlowHandler, final LabeledFlag flag, final List list, final EcPublicPoint point) {
        primaryCounter = (secondaryCounter + 31) % 128;
        // Static bridge used by AuthFlowHandler$7.
        D_2<HexByteString> result = authFlowHandler.loadAccountsFlow(flag, list, point);
        int step = primaryCounter + 97;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    private final D_2<HexByteString> loadAccountsFlow(final LabeledFlag flag, final List<byte[]> list, final EcPublicPoint point) {
        CallableTask2 loader = new CallableTask2(this);
        // CallableTask2 supplies the AuthHeader; AuthFlowHandler$AccountsMapper turns it into the
        // authorization reply using the list, flag and point given here.
        g_2 result = new F4.d_2(loader, 2).g(new AuthFlowHandler$AccountsMapper<>(this, list, flag, point));
        int step = primaryCounter + 1;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 57 / 0;
        }
        return result;
    }

    private final b_2 toErrorChain(final Throwable error) {
        // {this, error} is the layout handleError reads; toCompletable makes the same dispatch
        // call with the same constants.
        Object[] args = {this, error};
        int errorSeed = TickSource.seed();
        int modeSeed = TickSource.seed();
        int routeSeed = TickSource.seed();
        return (b_2) dispatch(-788661684, errorSeed, modeSeed, args, TickSource.seed(), 788661688, routeSeed);
    }

    public static final b_2 toCompletable(final AuthFlowHandler authFlowHandler, final Throwable error) {
        secondaryCounter = (primaryCounter + 29) % 128;
        // Static bridge used by AuthFlowHandler$5; the error goes into the array unchanged.
        Object[] args = {authFlowHandler, error};
        int errorSeed = TickSource.seed();
        int modeSeed = TickSource.seed();
        int routeSeed = TickSource.seed();
        b_2 result = (b_2) dispatch(-788661684, errorSeed, modeSeed, args, TickSource.seed(), 788661688, routeSeed);
        int step = primaryCounter + 19;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 2 / 0;
        }
        return result;
    }

    public static final b_2 wrapCompletable(final AuthFlowHandler authFlowHandler, final LabeledFlag labeledFlag) {
        primaryCounter = (secondaryCounter + 53) % 128;
        // Static bridge used by AuthFlowHandler$FlagLoader to start the token chain for one flag.
        b_2 result = authFlowHandler.loadTokens(labeledFlag);
        primaryCounter = (secondaryCounter + 103) % 128;
        return result;
    }

    public final b_2 getClient() {
        // A single-element layout: dispatch's first branch and getStoreSource both read only
        // array[0].
        Object[] args = {this};
        int tokenSeed = TickSource.seed();
        int mixSeed = TickSource.seed();
        int flowSeed = TickSource.seed();
        return (b_2) dispatch(-1310850175, tokenSeed, mixSeed, args, TickSource.seed(), 1310850176, flowSeed);
    }

    private final r_2 readEntry(final SessionResponse.Step entry) {
        int step = primaryCounter + 19;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            pageCache.getStorage(entry).getPublisher();
            throw null;
        }
        // The page storage for this step supplies the publisher that dispatch's SessionResponse
        // branch flattens through AuthFlowHandler$1.
        r_2 result = pageCache.getStorage(entry).getPublisher();
        secondaryCounter = (primaryCounter + 11) % 128;
        return result;
    }

    public static AuthHeader getAuthorizationRequest(final AuthFlowHandler authFlowHandler) {
        primaryCounter = (secondaryCounter + 19) % 128;
        // authorizationRequestOf overwrites both counters, so the check below sees the
        // secondaryCounter written there.
        AuthHeader details = authorizationRequestOf(authFlowHandler);
        int step = secondaryCounter + 103;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return details;
    }

    private static Object handleError(final Object[] array) {
        // array must hold the handler at 0 and a Throwable at 1; the handler is unpacked but not
        // used.
        final AuthFlowHandler authFlowHandler = (AuthFlowHandler) array[0];
        final Throwable t = (Throwable) array[1];
        int step = secondaryCounter + 17;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            boolean known = t instanceof SdkException;
            throw null;
        }
        // An SdkException is passed on unchanged as the error.
        if (t instanceof SdkException) {
            return b_2.g(t);
        }
        // Any other throwable is wrapped in an ApiFailure of kind FAILURE, so callers of this
        // branch get either the SdkException itself or an ApiFailure carrying the original
        // throwable.
        A4.g_2 result = b_2.g(new ApiFailure(ApiFailure.FailureKind.FAILURE, t));
        secondaryCounter = (primaryCounter + 119) % 128;
        return result;
    }

    public static final ResourceLookup getPid(final AuthFlowHandler authFlowHandler) {
        // {handler} is the layout getStoreSource reads to return userRepository;
        // AuthFlowHandler$3.lookupTriple makes the same call.
        Object[] args = {authFlowHandler};
        int saltSeed = TickSource.seed();
        int offsetSeed = TickSource.seed();
        int indexSeed = TickSource.seed();
        return (ResourceLookup) dispatch(-695255334, saltSeed, offsetSeed, args, TickSource.seed(), 695255337, indexSeed);
    }

    private static Object getStoreSource(final Object[] array) {
        final AuthFlowHandler authFlowHandler = (AuthFlowHandler) array[0];
        int step = primaryCounter + 23;
        secondaryCounter = step % 128;
        int parity = step % 2;
        // Only array[0] is read; any later elements are ignored.
        ResourceLookup repository = authFlowHandler.userRepository;
        if (parity == 0) {
            throw null;
        }
        return repository;
    }

    private static Object buildRedirect(final Object[] array) {
        final AuthFlowHandler authFlowHandler = (AuthFlowHandler) array[0];
        final LabeledFlag labeledFlag = (LabeledFlag) array[1];
        final AuthHeader sessionDetails = (AuthHeader) array[2];
        int step = secondaryCounter + 21;
        primaryCounter = step % 128;
        int parity = step % 2;
        // The flag and header come from array slots 1 and 2; a wrong order fails on the casts
        // above with ClassCastException.
        D_2<SessionResponse> result = authFlowHandler.requestSession(labeledFlag, sessionDetails);
        if (parity != 0) {
            int trap = 63 / 0;
        }
        return result;
    }

    private static final AuthHeader requestSourceOf(final AuthFlowHandler authFlowHandler) {
        int step = primaryCounter + 103;
        secondaryCounter = step % 128;
        int parity = step % 2;
        // Builds the header through sessionState, the same call authorizationRequestOf makes.
        AuthHeader details = authFlowHandler.sessionState.buildAuthHeader();
        if (parity == 0) {
            int trap = 56 / 0;
        }
        return details;
    }

    public static AuthHeader getRequestSource(final AuthFlowHandler authFlowHandler) {
        secondaryCounter = (primaryCounter + 55) % 128;
        // Public entry that forwards to requestSourceOf.
        AuthHeader details = requestSourceOf(authFlowHandler);
        int step = secondaryCounter + 81;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 18 / 0;
        }
        return details;
    }

    public static final D_2 requestSessionFor(final AuthFlowHandler authFlowHandler, final LabeledFlag flag, final AuthHeader details) {
        // The same constants and {handler, flag, details} layout as
        // AuthFlowHandler$SessionMapper.requestFor, which buildRedirect unpacks.
        Object[] args = {authFlowHandler, flag, details};
        int routeSeed = TickSource.seed();
        int sessionSeed = TickSource.seed();
        int saltSeed = TickSource.seed();
        return (D_2) dispatch(-1821425251, routeSeed, sessionSeed, args, TickSource.seed(), 1821425251, saltSeed);
    }

    // Decodes an obfuscated string: maps the character table, applies per-character transforms,
    // then rotation, optional reversal and a subtractive shift.
    private static void decodeString(final String text, final int[] layout, final boolean reverse, final Object[] out) {
        try {
            Object source = text;
            if (text != null) {
                decodePrimary = (decodeSecondary + 49) % 128;
                // The text's ISO-8859-1 bytes become per-position flags; a null text leaves flags
                // null, which skips the per-character pass.
                source = text.getBytes("ISO-8859-1");
            }
            byte[] flags = (byte[]) source;
            IntHolder position = new IntHolder();
            // layout holds offset, length, shift and rotation in that order and needs at least
            // four entries.
            int offset = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] table = AuthFlowHandler.charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // Each table character is replaced by the result of a reflected one-int method
                // before the slice is taken.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char original = table[index];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) original};
                            // Each reflected method is looked up in ReflectionCache by an integer
                            // key and loaded only when that lookup returns null.
                            Object method = ReflectionCache.get(563365234);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int first = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 479;
                                int second = 46 - TextUtils.getCapsMode("", 0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int sign = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionCache.load(first, second, (char) (sign + 34304), 214372607, false,
                                        scrambledText(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            // Any reflective failure leaves the labeled block and is rethrown
                            // after the block.
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                char[] chars = new char[length];
                // Copies table[offset .. offset+length-1]; a range past the table's end throws.
                System.arraycopy(table, offset, chars, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    position.value = 0;
                    char previous = '\0';
                    while (true) {
                        int index = position.value;
                        if (index >= length) {
                            chars = decoded;
                            break;
                        }
                        // A flag of 1 selects one two-argument transform and any other value the
                        // other; both get the current char and the previous decoded char.
                        if (flags[index] == 1) {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.get(-868943691);
                                if (method == null) {
                                    int first = 2811 - (android.os.Process.myTid() >> 22);
                                    int second = Drawable.resolveOpacity(0, 0) + 46;
                                    char third = (char) Drawable.resolveOpacity(0, 0);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = ReflectionCache.load(first, second, third, -513299144, false, scrambledText(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[index] = charValue;
                        } else {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.get(1430294384);
                                if (method == null) {
                                    int first = 2857 - Gravity.getAbsoluteGravity(0, 0);
                                    int second = 48 - TextUtils.getCapsMode("", 0, 0);
                                    char third = (char) Color.green(0);
                                    byte zero = (byte) 0;
                                    method = ReflectionCache.load(first, second, third, 2014567165, false, scrambledText(zero, (byte) zero, (byte) scrambledBytes.length),
                                            new Class[]{intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[index] = charValue;
                        }
                        // previous carries each decoded char forward, so every output char depends
                        // on the one before it; the first uses '\0'.
                        previous = decoded[position.value];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = position;
                            callArgs[0] = position;
                            // The index advances only through this reflected call, which receives
                            // the IntHolder, and the loop ends once it pushes position.value to
                            // length.
                            Object method = ReflectionCache.get(-715918150);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ReflectionCache.load((convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 48,
                                        48 - View.resolveSizeAndState(0, 0, 0), (char) TextUtils.getTrimmedLength(""),
                                        -134176457, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                if (rotation > 0) {
                    int step = decodePrimary + 121;
                    decodeSecondary = step % 128;
                    if (step % 2 == 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 1, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length * rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 1, length - rotation);
                    } else {
                        // Left rotation: for length 5 and rotation 2, copy abcde becomes cdeab.
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                }
                if (reverse) {
                    // Reversal, for example abc becomes cba.
                    char[] reversed = new char[length];
                    position.value = 0;
                    while (true) {
                        int index = position.value;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        position.value = index;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    position.value = 0;
                    while (true) {
                        int index = position.value;
                        if (index >= length) {
                            break;
                        }
                        decodePrimary = (decodeSecondary + 77) % 128;
                        // Subtracts layout[2], the same value as shift, from each char: with shift
                        // 3, 'd' becomes 'a'.
                        chars[index] -= layout[2];
                        index++;
                        position.value = index;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // A reflective call wraps its target's exception, so the cause is thrown in its place
            // when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without being declared.
            throw rethrow(thrown);
        }
    }

    /**
     * Routes a call by folding its six integers into a selector. mixLow is first & ~second and
     * mixHigh is fifth | (first ^ second), and both are combined with all the integers before
     * M_2.t and M_2.g produce the selector. The array is not read until a branch is chosen.
     */
    public static Object dispatch(final int first, final int second, final int third, final Object[] array, final int fourth, final int fifth, final int sixth) {
        final int notFirst = ~first;
        final int notSecond = ~second;
        final int majority = ~(notFirst | notSecond) | ~(notFirst | fifth) | ~(notSecond | fifth);
        final int mixLow = ~(second | notFirst);
        final int mixHigh = fifth | mixLow | ~(notSecond | first);
        final int mixed = M_2.t(fourth, 1930545336, 1997535707 * sixth + (fifth + first + third));
        final int selector = M_2.g(mixed, -2139684864,
                fourth * 931574424 + (sixth * 1502648999 + (third * -2054694363
                + (mixHigh * 890 + (mixLow * -890 + (majority * -890 + (first * -2054693473 + (fifth * -2054695253 + 138751921))))))),
                -174260224,
                392888320 * mixed + (-2070937600 * fourth + (-1408630784 * sixth + (1262354432 * third + (-1679707278 * mixHigh
                + (1679707278 * mixLow + (majority * 1679707278 + (-417352845 * first + (-1352905585 * fifth + 1468203008)))))))));
        // Selectors 1 to 5 each reach a branch or helper; any other value falls through to
        // buildRedirect, which unpacks array as {handler, flag, details}.
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        if (selector != 5) {
                            return buildRedirect(array);
                        }
                        AuthFlowHandler authFlowHandler = (AuthFlowHandler) array[0];
                        SessionResponse response = (SessionResponse) array[1];
                        // Reads the page entry's publisher, maps each element through
                        // AuthFlowHandler$1 with this response's key, and collects the results
                        // into one list.
                        D_2<List<Object>> result = authFlowHandler.readEntry(response.getEntry())
                                .flatMap(new AuthFlowHandler$1(authFlowHandler, response))
                                .toList();
                        secondaryCounter = (primaryCounter + 31) % 128;
                        return result;
                    }
                    return handleError(array);
                }
                return getStoreSource(array);
            }
            AuthFlowHandler authFlowHandler = (AuthFlowHandler) array[0];
            byte[] data = (byte[]) array[1];
            byte[] id = (byte[]) array[2];
            // Unpacks {handler, data, id} and steps the counters around signBytesImpl.
            primaryCounter = (secondaryCounter + 89) % 128;
            byte[] result = signBytesImpl(authFlowHandler, data, id);
            secondaryCounter = (primaryCounter + 47) % 128;
            return result;
        }
        AuthFlowHandler authFlowHandler = (AuthFlowHandler) array[0];
        // Runs the cache store's checkValid and then starts the token chain through
        // AuthFlowHandler$FlagLoader.
        b_2 result = authFlowHandler.cacheStore.checkValid().h(new AuthFlowHandler$FlagLoader<>(authFlowHandler));
        secondaryCounter = (primaryCounter + 5) % 128;
        return result;
    }

    public static void initScramble() {
        // Public and can be run again: a second call resets scrambledBytes and scrambleSeed.
        scrambledBytes = new byte[]{};
        scrambleSeed = 136;
    }

    private static String scrambledText(final short index, final byte count, final int base) {
        // Builds count*4+1 bytes. The first is 111 - base, and each later byte adds the next
        // source byte, starting at index*4+4, to the running value. For index 0, count 1 and base
        // 11 the bytes are 100, then 100 + source[4], then that plus source[5], through source[7].
        // A count of 0 returns one char without reading the source.
        int position = index * 4 + 4;
        int value = 111 - base;
        final byte[] source = scrambledBytes;
        int size = count * 4 + 1;
        final byte[] result = new byte[size];
        int written;
        if (source == null) {
            int next = position;
            next++;
            value = position + value;
            position = next;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            result[written] = (byte) value;
            if (next == size) {
                // The hibyte constructor sets each char's high byte to 0, so each char equals its
                // byte's unsigned value.
                return new String(result, 0);
            }
            byte current = source[position];
            position++;
            value = current + value;
            written = next;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable pass as unchecked; the RuntimeException
        // return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
