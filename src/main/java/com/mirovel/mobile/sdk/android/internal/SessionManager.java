/*
 * Holds the collaborators for the client challenge and registration flows and builds the reactive
 * pipelines for both. loadSession builds a ClientInfo2 from an AuthHeader, sends it through
 * ClientChallengeApi.requestChallenge, and chains ChallengeResponseMapper and ProcessIdProvider.
 * fetchRequest starts from a CallableTask8 and chains ClientRegistrationRequestMapper,
 * ClientRegistrationResultMapper and IdProvider. Static bridges expose the private builders and
 * fields, and dispatch chooses which error-mapper field to return. Several string constants are
 * produced at run time by decryptString, which resolves its per-character steps reflectively.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.d_2;
import F4.g_2;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.datastore.preferences.protobuf.M_2;

import java.lang.reflect.Method;

import r4.D_2;

public final class SessionManager {

    /**
     * Byte table that decryptChunk reads from, starting at index salt; initialize sets it.
     */
    private static byte[] keyBytes;
    private static int keyOffset;
    /**
     * decryptString rewrites sequenceIndex as sequenceStep plus an offset, mod 128. Most other
     * methods rewrite callIndex and nextIndex the same way. All of these are static and shared
     * across instances and threads.
     */
    private static int sequenceIndex;
    private static int sequenceStep;
    private static int callIndex;
    private static int nextIndex;
    /**
     * decryptString combines this with a constant and XORs the result into every decoded character
     * value.
     */
    private static long xorKey;
    private final ClientChallengeApi apiService;
    private final TextCodec cryptoHelper;
    /**
     * The HttpErrorMapper returned by extractStorage and dispatch; the field name does not match
     * its type.
     */
    private final HttpErrorMapper storage;
    /**
     * The ErrorMapper12 returned by storageOf(Object[]) and dispatch.
     */
    private final ErrorMapper12 httpClient;
    private final ScopeNameResolver nameProvider;

    static {
        // initialize runs first so that keyBytes is set before any decryptChunk call, and xorKey
        // is set before any instance method decodes a string.
        initialize();
        sequenceIndex = 0;
        sequenceStep = 1;
        callIndex = 0;
        nextIndex = 1;
        xorKey = -1414596484204431527L;
    }

    public SessionManager(ClientChallengeApi ClientChallengeApiVar, TextCodec textCodecVar, HttpErrorMapper httpErrorMapper, ErrorMapper12 errorMapper12, ScopeNameResolver scopeNameResolverVar) {
        this.apiService = ClientChallengeApiVar;
        this.cryptoHelper = textCodecVar;
        this.storage = httpErrorMapper;
        this.httpClient = errorMapper12;
        this.nameProvider = scopeNameResolverVar;
    }

    // Decodes an encoded string literal; each step is a method looked up through ReflectionCache.
    private static void decryptString(String input, int mask, Object[] result) {
        try {
            Object source;
            // A null input leaves source null, so chars.length throws NullPointerException, which
            // the outer catch rethrows.
            if (input != null) {
                int step = sequenceStep + 85;
                sequenceIndex = step % 128;
                if (step % 2 != 0) {
                    input.toCharArray();
                    throw null;
                }
                source = input.toCharArray();
            } else {
                source = input;
            }
            char[] chars = (char[]) source;
            // pair.first is the loop index and pair.second starts as mask. Neither loop increments
            // pair.first itself; both end only when the reflectively invoked advance method moves
            // it past the end, or when an exception is thrown.
            IntPair pair = new IntPair();
            pair.second = mask;
            int length = chars.length;
            long[] decoded = new long[length];
            pair.first = 0;
            sequenceIndex = (sequenceStep + 125) % 128;
            Throwable failure;
            while (true) {
                int index = pair.first;
                if (index >= chars.length) {
                    // In the second pass, each decoded long is narrowed to a char and copied into
                    // the output, using the same reflective advance step.
                    char[] output = new char[length];
                    pair.first = 0;
                    while (true) {
                        int outIndex = pair.first;
                        if (outIndex >= chars.length) {
                            String resultString = new String(output);
                            sequenceIndex = (sequenceStep + 65) % 128;
                            result[0] = resultString;
                            return;
                        }
                        int step = sequenceStep + 43;
                        sequenceIndex = step % 128;
                        if (step % 2 != 0) {
                            output[outIndex] = (char) (int) decoded[outIndex];
                            try {
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = pair;
                                advanceArgs[0] = pair;
                                // The method is looked up by a fixed id and resolved only on a
                                // cache miss; the resolve arguments are built from platform calls.
                                Object advanceMethod = ReflectionCache.getCached(-1595477738);
                                if (advanceMethod == null) {
                                    int resolveOffset = 2669 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int resolveLength = (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1) + 47;
                                    char resolveKey = (char) (20366 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    advanceMethod = ReflectionCache.resolve(resolveOffset, resolveLength, resolveKey, -1917475685, false, decryptChunk(one, zero, (byte) zero),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) advanceMethod).invoke(null, advanceArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            throw null;
                        }
                        output[outIndex] = (char) (int) decoded[outIndex];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = pair;
                            advanceArgs[0] = pair;
                            Object advanceMethod = ReflectionCache.getCached(-1595477738);
                            if (advanceMethod == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int resolveOffset = 2670
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                                int resolveLength = 47 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                char resolveKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 20366);
                                byte one = (byte) 1;
                                byte zero = (byte) (one - 1);
                                advanceMethod = ReflectionCache.resolve(resolveOffset, resolveLength, resolveKey, -1917475685, false, decryptChunk(one, zero, (byte) zero),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                char current = chars[index];
                long stepValue;
                try {
                    Object[] stepArgs = new Object[3];
                    stepArgs[2] = pair;
                    stepArgs[1] = pair;
                    stepArgs[0] = (int) current;
                    // This per-character step method takes the code point and pair and returns a
                    // long, which is masked below.
                    Object stepMethod = ReflectionCache.getCached(1589416532);
                    if (stepMethod == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int resolveOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 2763;
                        int resolveLength = 47 - MotionEvent.axisFromString("");
                        char resolveKey = (char) (Color.green(0) + 37538);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        stepMethod = ReflectionCache.resolve(resolveOffset, resolveLength, resolveKey, 1945094105, false, decryptChunk(zero, zeroCopy, (byte) zeroCopy),
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    stepValue = (Long) ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // Each decoded slot is the step result XORed with xorKey ^ 0x61b89ad2dfdac3e5L.
                decoded[index] = stepValue ^ (xorKey ^ 0x61b89ad2dfdac3e5L);
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = pair;
                    advanceArgs[0] = pair;
                    Object advanceMethod = ReflectionCache.getCached(-1595477738);
                    if (advanceMethod == null) {
                        int resolveOffset = 2669 - KeyEvent.normalizeMetaState(0);
                        long uptime = SystemClock.uptimeMillis();
                        int resolveLength = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 46;
                        char resolveKey = (char) (20366 - Color.alpha(0));
                        byte one = (byte) 1;
                        byte zero = (byte) (one - 1);
                        advanceMethod = ReflectionCache.resolve(resolveOffset, resolveLength, resolveKey, -1917475685, false, decryptChunk(one, zero, (byte) zero),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the invoked method in
            // InvocationTargetException, so the cause is rethrown to surface the original
            // exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow passes checked exceptions up without wrapping them, even though the method
            // declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Static bridge to the private buildResponse.
     */
    public static final SessionResponse toResponse(SessionManager sessionManager, IntegrityChallenge integrityChallenge) {
        nextIndex = (callIndex + 1) % 128;
        SessionResponse response = sessionManager.buildResponse(integrityChallenge);
        nextIndex = (callIndex + 7) % 128;
        return response;
    }

    /**
     * Returns the ErrorMapper12 field of the SessionManager at args[0].
     */
    private static Object storageOf(Object[] args) {
        SessionManager manager = (SessionManager) args[0];
        int current = nextIndex;
        int step = current + 11;
        callIndex = step % 128;
        int parity = step % 2;
        ErrorMapper12 client = manager.httpClient;
        if (parity != 0) {
            throw null;
        }
        current += 119;
        callIndex = current % 128;
        return client;
    }

    // Returns one of the two mapper fields, chosen by a predicate over the arguments.
    public static Object dispatch(int param, int h, int f, int n, int i, int t, Object[] args) {
        // The bitwise mixes of param, n and i feed only the selection predicate below; the return
        // value never includes them.
        int paramOrN = param | n;
        int notI = ~i;
        int notParam = ~param;
        int notIOrParam = ~(notI | param);
        int mixA = ~(~n | notI) | ~(notParam | i) | notIOrParam;
        int mixB = ~(i | (notParam | n)) | notIOrParam;
        int selector = M_2.t(f, -1035018111, 1881146393 * t + (param + n + h));
        // When M_2.g returns 1 the ErrorMapper12 field is returned; any other value returns the
        // HttpErrorMapper field. Callers cast the result, so each caller's constants must select
        // the type that caller expects.
        if (M_2.g(selector, 1550319616,
                f * 1329932787 + (t * -1331189957 + (h * -928100237
                + (mixB * 189 + (mixA * -189 + (paramOrN * -189 + (n * -928100048 + (param * -928100048 + 945860906))))))),
                1690828800,
                -1611137024 * selector + (-182452224 * f + (1612709888 * t + (1696595968 * h + (674303503 * mixB
                + (-674303503 * mixA + (paramOrN * -674303503 + (-1924067824 * n + (param * -1924067824 - 304087040))))))))) != 1) {
            return extractStorage(args);
        }
        return storageOf(args);
    }

    /**
     * Static accessor for the private apiService field.
     */
    public static final ClientChallengeApi getApiService(SessionManager sessionManager) {
        int index = callIndex = (nextIndex + 53) % 128;
        ClientChallengeApi apiService = sessionManager.apiService;
        int step = index + 31;
        nextIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return apiService;
    }

    /**
     * Builds a SessionRequest from the scope, the app id, a decoded constant, the resolver's scope
     * names, the key set made from the EC point, and the request id's text.
     */
    private final SessionRequest buildRequest(String appId, StringTriple requestId, String[] scope, EcPublicPoint ecPublicPoint) {
        EncodedKeys keys = buildRequestConfig(ecPublicPoint);
        int mask = KeyEvent.getModifierMetaStateMask();
        Object[] output = new Object[1];
        // The mask comes from KeyEvent's modifier mask, narrowed to a byte before it is
        // subtracted. The decoded string is interned before use.
        decryptString("", 15640 - ((byte) mask), output);
        String decoded = ((String) output[0]).intern();
        String[] scopeNames = nameProvider.getScopeNames();
        String requestIdText = requestId.toString();
        SessionRequest request = new SessionRequest(scope, appId, decoded, scopeNames, keys, requestIdText);
        callIndex = (nextIndex + 109) % 128;
        return request;
    }

    /**
     * Static bridge to the private buildResult.
     */
    public static final HexByteString buildResult(SessionManager sessionManager, ClientRegistration clientRegistration) {
        callIndex = (nextIndex + 23) % 128;
        HexByteString result = sessionManager.buildResult(clientRegistration);
        nextIndex = (callIndex + 71) % 128;
        return result;
    }

    /**
     * Private path to buildRequest, reached through createRequest.
     */
    private static final SessionRequest newRequest(SessionManager sessionManager, String appId, StringTriple requestId, String[] scope, EcPublicPoint ecPublicPoint) {
        int step = nextIndex + 13;
        callIndex = step % 128;
        if (step % 2 != 0) {
            sessionManager.buildRequest(appId, requestId, scope, ecPublicPoint);
            throw null;
        }
        SessionRequest request = sessionManager.buildRequest(appId, requestId, scope, ecPublicPoint);
        int next = callIndex + 3;
        nextIndex = next % 128;
        if (next % 2 == 0) {
            int i = 61 / 0;
        }
        return request;
    }

    /**
     * Converts a challenge into a SessionResponse. The type string selects the enum step, and the
     * value is decoded by cryptoHelper.
     */
    private final SessionResponse buildResponse(IntegrityChallenge integrityChallenge) {
        nextIndex = (callIndex + 67) % 128;
        String type = integrityChallenge.getType();
        if (type == null) {
            callIndex = (nextIndex + 89) % 128;
            // A null type becomes the empty string, which no enum constant name matches, so
            // valueOf throws IllegalArgumentException. Any unknown type fails the same way.
            type = "";
        }
        SessionResponse.Step tokenType = SessionResponse.Step.valueOf(type);
        byte[] value = cryptoHelper.decode(integrityChallenge.getValue());
        return new SessionResponse(tokenType, value);
    }

    /**
     * Builds a ClientInfo2 from str, the header's client id, access token and refresh token, and a
     * decoded constant. Despite their local names, these header values are passed unchanged.
     */
    public final D_2<SessionResponse> loadSession(String str, AuthHeader applicationDetails) {
        String identifier = applicationDetails.getClientId();
        String version = applicationDetails.getAccessToken();
        int mask = 52301 - Gravity.getAbsoluteGravity(0, 0);
        Object[] output = new Object[1];
        decryptString("", mask, output);
        String decoded = ((String) output[0]).intern();
        String platform = applicationDetails.getRefreshToken();
        ClientInfo2 clientInfo = new ClientInfo2(str, identifier, version, decoded, platform);
        // The API result is wrapped in D_2, then ChallengeResponseMapper is applied through j and
        // ProcessIdProvider through l.
        g_2 pipeline = new D_2<>(apiService.requestChallenge(clientInfo)).j(new ChallengeResponseMapper<>(this)).l(new ProcessIdProvider<>(this));
        callIndex = (nextIndex + 45) % 128;
        return pipeline;
    }

    /**
     * Returns the HttpErrorMapper field of the SessionManager at args[0].
     */
    private static Object extractStorage(Object[] args) {
        SessionManager manager = (SessionManager) args[0];
        int step = callIndex + 45;
        int next = step % 128;
        nextIndex = next;
        int parity = step % 2;
        HttpErrorMapper mapper = manager.storage;
        if (parity == 0) {
            throw null;
        }
        next += 47;
        callIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return mapper;
    }

    /**
     * Wraps the registration's client id in a HexByteString.
     */
    private final HexByteString buildResult(ClientRegistration clientRegistration) {
        HexByteString hexByteString = new HexByteString(clientRegistration.getClientId());
        int step = callIndex + 85;
        nextIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return hexByteString;
    }

    /**
     * Public entry point that reaches the private buildRequest through newRequest.
     */
    public static SessionRequest createRequest(SessionManager sessionManager, String appId, StringTriple requestId, String[] scope, EcPublicPoint ecPublicPoint) {
        int step = callIndex + 85;
        nextIndex = step % 128;
        int parity = step % 2;
        SessionRequest request = newRequest(sessionManager, appId, requestId, scope, ecPublicPoint);
        if (parity == 0) {
            int i = 39 / 0;
        }
        return request;
    }

    /**
     * Uses the same dispatch constants as ProcessIdProvider.mapError and casts the result to
     * HttpErrorMapper.
     */
    public static final HttpErrorMapper storageOf(SessionManager sessionManager) {
        Object[] input = {sessionManager};
        int maxMemory = MaxMemoryHolder.getMaxMemory();
        int sampled = SampledValueCache.getSampledValue();
        int uid = UidProbe2.getUid();
        return (HttpErrorMapper) dispatch(-1309640275, sampled, DeregistrationRunnable.sample(), 1309640275, maxMemory, uid, input);
    }

    /**
     * Uses the same dispatch constants as IdProvider.mapError and casts the result to
     * ErrorMapper12.
     */
    public static final ErrorMapper12 getClient(SessionManager sessionManager) {
        Object[] obj = {sessionManager};
        int activeThreads = ThreadCounter3.getActiveThreads();
        int cpuTime = ScopeNameResolver.elapsedCpuTime();
        int sampled = SampledValueCache.getSampledValue();
        return (ErrorMapper12) dispatch(712072973, cpuTime, CallbackHubErrorConsumer.nextToken(), -712072972, activeThreads, sampled, obj);
    }

    public final D_2<HexByteString> fetchRequest(String appId, StringTriple requestId, String[] scope, EcPublicPoint ecPublicPoint) {
        // CallableTask8 captures the request inputs. The pipeline then applies
        // ClientRegistrationRequestMapper through g, ClientRegistrationResultMapper through j and
        // IdProvider through l.
        CallableTask8 task = new CallableTask8(this, appId, requestId, scope, ecPublicPoint);
        g_2 apiPipeline = new d_2(task, 2)
                .g(new ClientRegistrationRequestMapper<>(this))
                .j(new ClientRegistrationResultMapper<>(this))
                .l(new IdProvider<>(this));
        callIndex = (nextIndex + 61) % 128;
        return apiPipeline;
    }

    /**
     * Builds a key set holding one EcJwkKey from the point's x and y, with the key type and curve
     * taken from two decoded constants.
     */
    private final EncodedKeys buildRequestConfig(EcPublicPoint ecPublicPoint) {
        String x = ecPublicPoint.getX();
        String y = ecPublicPoint.getY();
        Object[] kty = new Object[1];
        decryptString("", View.getDefaultSize(0, 0) + 27427, kty);
        String keyType = ((String) kty[0]).intern();
        Object[] crv = new Object[1];
        decryptString("", TextUtils.indexOf("", '0', 0) + 7538, crv);
        String curve = ((String) crv[0]).intern();
        EcJwkKey[] key = { new EcJwkKey(x, y, keyType, curve) };
        EncodedKeys keys = new EncodedKeys(key);
        int step = nextIndex + 13;
        callIndex = step % 128;
        if (step % 2 != 0) {
            int i = 5 / 0;
        }
        return keys;
    }

    /**
     * Produces length * 4 + 1 bytes. The first byte is 109 - encoded, and each later byte adds
     * keyBytes[salt] to the running key, with salt starting at seed * 2 + 4. When length is 0,
     * only the first byte is written and keyBytes is never read.
     */
    private static String decryptChunk(byte encoded, short length, byte seed) {
        int key = 109 - encoded;
        int salt = seed * 2 + 4;
        int len = length * 4;
        byte[] data = keyBytes;
        byte[] chars = new byte[len + 1];
        int idx = -1;
        if (data == null) {
            // If keyBytes is null, the first byte is offset by salt and salt moves forward by one.
            key += salt++;
        }
        while (true) {
            idx++;
            chars[idx] = (byte) key;
            if (idx == len) {
                // The String(byte[], int) constructor sets each char's high byte to 0, so each
                // byte becomes one char without charset decoding.
                return new String(chars, 0);
            }
            byte next = data[salt];
            salt++;
            key += next;
        }
    }

    /**
     * Runs from the static initializer and sets the table that decryptChunk reads.
     */
    public static void initialize() {
        keyBytes = new byte[] {};
        keyOffset = 34;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
