package com.mirovel.mobile.sdk.android.internal;

import A4.f_2;
import A4.g_2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.ActionErrorCode;
import com.mirovel.mobile.sdk.android.handlers.error.StartTimeSeedHandler;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import r4.D_2;
import r4.H_2;
import r4.I_2;
import r4.b_2;
import r4.c_2;

import callback.EntityErrorCallback;

public class EventRouter {
    private static byte[] keyTable = null;
    private static int keyTableOffset = 0;
    private static int cipherCounter;
    private static int cipherStep;
    private static int flowCounter;
    private static int flowStep;
    private static long cipherKey;
    private static int cipherSalt;
    private static char cipherMask;

    private final ProfileRepository2 oldBauRepository;
    private final TokenRequestGateway oldBauHandler;
    private final RequestFactory2 oldOptimizedHandler;
    private final ProfileRepository oldBauHandler2;
    private final SessionAuthenticator oldBauHandler3;
    private final ErrorMapper4 operationError;
    private final SchedulerHolder sdkDispatchers;
    private final UserClient requestFactory;

    static {
        initKeys();
        cipherCounter = 0;
        cipherStep = 1;
        flowCounter = 0;
        flowStep = 1;
        cipherKey = -8493280004303120648L;
        cipherSalt = -577399048;
        cipherMask = '\u51af';
    }

    public EventRouter(final ProfileRepository2 oldBauRepository,
                                    final TokenRequestGateway oldBauHandler,
                                    final RequestFactory2 oldOptimizedHandler,
                                    final ProfileRepository oldBauHandler2,
                                    final SessionAuthenticator oldBauHandler3,
                                    final ErrorMapper4 operationError,
                                    final SchedulerHolder sdkDispatchers,
                                    final UserClient requestFactory) {
        this.oldBauRepository = oldBauRepository;
        this.oldBauHandler = oldBauHandler;
        this.oldOptimizedHandler = oldOptimizedHandler;
        this.oldBauHandler2 = oldBauHandler2;
        this.oldBauHandler3 = oldBauHandler3;
        this.operationError = operationError;
        this.sdkDispatchers = sdkDispatchers;
        this.requestFactory = requestFactory;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decode(String keyText, String dataText, int offset, String seedText, char seedMask,
            Object[] out) {
        try {
            cipherCounter = (cipherStep + 79) % 128;
            Object seedSource;
            if (seedText != null) {
                seedSource = seedText.toCharArray();
                cipherCounter = (cipherStep + 57) % 128;
            } else {
                seedSource = seedText;
            }
            char[] seed = (char[]) seedSource;
            char[] data = (char[]) (dataText != null ? dataText.toCharArray() : dataText);
            Object keySource;
            if (keyText != null) {
                keySource = keyText.toCharArray();
                cipherStep = (cipherCounter + 15) % 128;
            } else {
                keySource = keyText;
            }
            char[] key = (char[]) keySource;
            CipherState state = new CipherState();
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            seedCopy[0] ^= seedMask;
            keyCopy[2] += (char) offset;
            int dataLength = data.length;
            char[] decoded = new char[dataLength];
            state.index = 0;
            while (state.index < dataLength) {
                cipherCounter = (cipherStep + 81) % 128;
                Throwable failure;
                step: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {state};
                        Object firstMethod = ReflectionCache.get(1578291187);
                        if (firstMethod == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            firstMethod = ReflectionCache.resolve((threadTime < -1L ? -1
                                    : threadTime == -1L ? 0 : 1) + 95, 48 - Color.red(0),
                                    (char) Color.red(0), 1933679230, false, "", new Class[]{Object.class});
                        }
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = ReflectionCache.get(-1072945908);
                        if (secondMethod == null) {
                            int methodId = 2340 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int methodLength = 45 - KeyEvent.keyCodeFromString("");
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char methodMask = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                            byte cursorSeed = (byte) 0;
                            byte lengthSeed = (byte) cursorSeed;
                            secondMethod = ReflectionCache.resolve(methodId, methodLength, methodMask, -312512383, false,
                                    decodeName(cursorSeed, lengthSeed, (byte) (lengthSeed + 3)),
                                    new Class[]{Object.class});
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    int scaledSeed = seedCopy[state.index % 4] * 32718;
                    char keyChar = keyCopy[firstIndex];
                    Object[] mixArgs;
                    Object mixMethod;
                    try {
                        mixArgs = new Object[3];
                        mixArgs[2] = (int) keyChar;
                        mixArgs[1] = scaledSeed;
                        mixArgs[0] = state;
                        mixMethod = ReflectionCache.get(1824875214);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (mixMethod == null) {
                            int methodId = Color.argb(0, 0, 0, 0) + 923;
                            int methodLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 46;
                            char methodMask = (char) (AndroidCharacter.getMirror('0') + 14368);
                            byte cursorSeed = (byte) 0;
                            byte lengthSeed = (byte) cursorSeed;
                            mixMethod = ReflectionCache.resolve(methodId, methodLength, methodMask, 1100363587, false,
                                    decodeName(cursorSeed, lengthSeed, (byte) (lengthSeed + 2)),
                                    new Class[]{Object.class, intType, intType});
                        }
                        ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    int scaledKey = seedCopy[secondIndex] * 32718;
                    char nextKeyChar = keyCopy[firstIndex];
                    char mixedChar;
                    try {
                        Object[] charArgs = new Object[2];
                        charArgs[1] = (int) nextKeyChar;
                        charArgs[0] = scaledKey;
                        Object charMethod = ReflectionCache.get(-518940062);
                        if (charMethod == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int methodId = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 922;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int methodLength = 45 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char methodMask = (char) (14416
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            byte cursorSeed = (byte) 0;
                            byte lengthSeed = (byte) cursorSeed;
                            charMethod = ReflectionCache.resolve(methodId, methodLength, methodMask, -868036625, false,
                                    decodeName(cursorSeed, lengthSeed, (byte) lengthSeed), new Class[]{intType, intType});
                        }
                        mixedChar = (Character) ((Method) charMethod).invoke(null, charArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    keyCopy[secondIndex] = mixedChar;
                    char current = seedCopy[secondIndex] = state.value;
                    int position = state.index;
                    decoded[position] = (char) (int) (current ^ data[position] ^ (cipherKey ^ 0x8a21ced5dd9596f8L)
                            ^ (int) (cipherSalt ^ 0x8a21ced5dd9596f8L)
                            ^ (char) (int) (cipherMask ^ 0x8a21ced5dd9596f8L));
                    state.index = position + 1;
                    cipherStep = (cipherCounter + 15) % 128;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String result = new String(decoded);
            cipherStep = (cipherCounter + 53) % 128;
            out[0] = result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private b_2 createChallengeCallback() {
        ConfigurationCheckSource source = new ConfigurationCheckSource(this);
        g_2 completable = new g_2(source, 0);
        int counter = flowCounter + 33;
        flowStep = counter % 128;
        if (counter % 2 == 0) {
            int trap = 78 / 0;
        }
        return completable;
    }

    // Runs either the configuration check or the success notification, depending on the keys.
    public static Object dispatch(int first, int second, Object[] args, int seedA, int seedB, int seedC, int seedD) {
        int notSecond = ~second;
        int notFirst = ~first;
        int maskA = ~(notFirst | second);
        int maskB = ~(notSecond | first);
        int maskC = ~(~seedD | notSecond) | maskA | maskB;
        int maskD = ~(notFirst | notSecond | seedD);
        int maskE = ~(seedD | notSecond) | (maskA | maskB);
        int mixed = M_2.t(seedA, 1687666023, 2052055731 * seedB + (first + second + seedC));
        if (M_2.g(mixed, -2088042496,
                seedA * 1023530015 + (seedB * 706030027 + (seedC * 1533266057
                + (maskE * 400 + (maskD * -1200 + (maskC * -800 + (second * 1533266457 + (first * 1533266457 + 1248777597))))))),
                1434255360,
                2121465856 * mixed + (-741212160 * seedA + (632946688 * seedB + (2019426304 * seedC + (308769040 * maskE
                + (-926307120 * maskD + (-617538080 * maskC + (-1966771951 * second + (first * -1966771951 + 1000013824)))))))))
                != 1) {
            return dispatchSuccess(args);
        }
        EventRouter router = (EventRouter) args[0];
        c_2 emitter = (c_2) args[1];
        int counter = flowCounter + 17;
        flowStep = counter % 128;
        if (counter % 2 == 0) {
            SessionAuthenticator pinHandler = router.oldBauHandler3;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) * 904181134;
            char mask = (char) View.resolveSizeAndState(1, 0, 0);
            Object[] decoded = new Object[1];
            decode("\0\0\0\0",
                    "",
                    offset, "", mask, decoded);
            if (pinHandler.checkToken(((String) decoded[0]).intern())) {
                ((f_2) emitter).a();
                return null;
            }
        } else {
            SessionAuthenticator pinHandler = router.oldBauHandler3;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = 904181134 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            char mask = (char) View.resolveSizeAndState(0, 0, 0);
            Object[] decoded = new Object[1];
            decode("\0\0\0\0",
                    "",
                    offset, "", mask, decoded);
            if (pinHandler.checkToken(((String) decoded[0]).intern())) {
                ((f_2) emitter).a();
                return null;
            }
        }
        ErrorInfoBuilder errorBuilder = new ErrorInfoBuilder(ActionErrorCode.CONFIGURATION_ERROR);
        float minVolume = AudioTrack.getMinVolume();
        int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2092226885;
        char mask = (char) ((android.os.Process.myPid() >> 22) + 26528);
        Object[] decoded = new Object[1];
        decode("\0\0\0\0",
                "",
                offset, "", mask, decoded);
        StartTimeSeedHandler error = errorBuilder.withMessage(((String) decoded[0]).intern()).build();
        ((f_2) emitter).b(error);
        flowStep = (flowCounter + 89) % 128;
        return null;
    }

    public static r4.f_2 resolveDeregistered(Boolean registered) {
        flowCounter = (flowStep + 55) % 128;
        r4.f_2 result = deregisteredResult(registered);
        int counter = flowStep + 93;
        flowCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return result;
    }

    private H_2 buildRequest(String[] scopes, ProfileId profileId, StringTriple context) {
        int counter = flowCounter + 59;
        flowStep = counter % 128;
        if (counter % 2 == 0) {
            oldBauHandler.fetchWithScopes(context, scopes, profileId.getProfileId());
            throw null;
        }
        return new D_2<>(oldBauHandler.fetchWithScopes(context, scopes, profileId.getProfileId()));
    }

    @SuppressLint("CheckResult")
    public void authenticate(ProfileId profileId, String[] scopes, EntityErrorCallback callback) {
        b_2 userCheck = findUser(profileId).a(createChallengeCallback());
        Object[] factoryArgs = {oldOptimizedHandler};
        int factorySeed = TickSource.value();
        int factoryMask = TickSource.value();
        D_2 request = userCheck.c((D_2) RequestFactory2.dispatch(TickSource.value(), factorySeed, 634924956, -634924954,
                TickSource.value(), factoryArgs, factoryMask))
                .g(new EntityMapper4(this, scopes, profileId));
        Object[] clientArgs = {requestFactory, profileId};
        int clientSeed = TickSource.value();
        int clientOffset = TickSource.value();
        int clientMask = TickSource.value();
        D_2 filtered = request.d((I_2) UserClient.dispatch(TickSource.value(), 562568835, clientSeed, clientArgs,
                -562568828, clientOffset, clientMask));
        Object[] schedulerArgs = {sdkDispatchers};
        int schedulerSeed = TickSource.value();
        int schedulerMask = TickSource.value();
        D_2 observed = filtered.d((I_2) SchedulerHolder.dispatch(TickSource.value(), TickSource.value(), schedulerArgs,
                schedulerMask, -1547560091, schedulerSeed, 1547560091))
                .k(q4.b_2.a());
        EventDispatcher onSuccess = new EventDispatcher(callback, profileId);
        ErrorConsumer9 onError = new ErrorConsumer9(this, callback);
        observed.o(new A4.b_2(onSuccess, onError, 3));
        flowStep = (flowCounter + 91) % 128;
    }

    public static H_2 resolveRegisteredUser(EventRouter router, ProfileId profileId, Boolean existingUser) {
        flowStep = (flowCounter + 31) % 128;
        H_2 result = router.checkRegisteredUser(profileId, existingUser);
        flowStep = (flowCounter + 117) % 128;
        return result;
    }

    private static void notifySuccess(EntityErrorCallback authenticationCallback, ProfileId profileId,
            AuthEvent authEvent) {
        flowStep = (flowCounter + 113) % 128;
        authenticationCallback.onSuccess(profileId);
        flowStep = (flowCounter + 125) % 128;
    }

    public static void resolveSuccess(EntityErrorCallback authenticationCallback, ProfileId profileId,
            AuthEvent authEvent) {
        Object[] args = {authenticationCallback, profileId, authEvent};
        int hashSeed = TickSource.value();
        int hashMask = TickSource.value();
        int hashOffset = TickSource.value();
        dispatch(2058176036, -2058176036, args, TickSource.value(), hashOffset, hashMask, hashSeed);
    }

    private static r4.f_2 deregisteredResult(Boolean registered) {
        flowCounter = (flowStep + 125) % 128;
        if (registered) {
            int counter = flowStep + 9;
            flowCounter = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            return A4.i_2.c;
        }
        ErrorInfoBuilder errorBuilder = new ErrorInfoBuilder(ActionErrorCode.USER_DEREGISTERED);
        int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 1876910851;
        char mask = (char) (46678 - (ViewConfiguration.getTapTimeout() >> 16));
        Object[] decoded = new Object[1];
        decode("\0\0\0\0",
                "",
                offset, "", mask, decoded);
        g_2 error = b_2.g(errorBuilder.withMessage(((String) decoded[0]).intern()).build());
        flowStep = (flowCounter + 89) % 128;
        return error;
    }

    public static H_2 resolveRequest(EventRouter router, String[] scopes, ProfileId profileId,
            StringTriple context) {
        int counter = flowStep + 75;
        flowCounter = counter % 128;
        int parity = counter % 2;
        H_2 result = router.buildRequest(scopes, profileId, context);
        if (parity != 0) {
            int trap = 34 / 0;
        }
        flowStep = (flowCounter + 35) % 128;
        return result;
    }

    public static void resolveChallenge(EventRouter router, c_2 emitter) {
        int counter = flowStep + 43;
        flowCounter = counter % 128;
        if (counter % 2 != 0) {
            Object[] args = {router, emitter};
            int hashOffset = TickSource.value();
            int mixSeed = TickSource.value();
            int mixMask = TickSource.value();
            dispatch(-1099684114, 1099684115, args, TickSource.value(), mixMask, mixSeed, hashOffset);
            int trap = 37 / 0;
        } else {
            Object[] args = {router, emitter};
            int hashOffset = TickSource.value();
            int mixSeed = TickSource.value();
            int mixMask = TickSource.value();
            dispatch(-1099684114, 1099684115, args, TickSource.value(), mixMask, mixSeed, hashOffset);
        }
        flowCounter = (flowStep + 59) % 128;
    }

    private void checkConfiguration(c_2 emitter) {
        Object[] args = {this, emitter};
        int hashOffset = TickSource.value();
        int mixSeed = TickSource.value();
        int mixMask = TickSource.value();
        dispatch(-1099684114, 1099684115, args, TickSource.value(), mixMask, mixSeed, hashOffset);
    }

    private void handleError(final EntityErrorCallback authenticationCallback, final Throwable error) {
        int counter = flowCounter + 59;
        flowStep = counter % 128;
        if (counter % 2 == 0) {
            authenticationCallback.onError(operationError.map(error));
            int trap = 55 / 0;
        } else {
            authenticationCallback.onError(operationError.map(error));
        }
        int next = flowStep + 29;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private b_2 findUser(final ProfileId profileId) {
        b_2 userRegistered = new D_2<>(oldBauRepository.checkName(profileId.getProfileId()))
                .m(Boolean.FALSE)
                .g(new BooleanResultMapper2(this, profileId))
                .h(DeregisteredCheckFunction.INSTANCE);
        int counter = flowStep + 99;
        flowCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 21 / 0;
        }
        return userRegistered;
    }

    private H_2 checkRegisteredUser(final ProfileId profileId, final Boolean existingUser) {
        flowStep = (flowCounter + 65) % 128;
        if (existingUser) {
            flowCounter = (flowStep + 27) % 128;
            return oldBauHandler2.checkValid(profileId);
        }
        return D_2.i(Boolean.FALSE);
    }

    private static Object dispatchSuccess(Object[] args) {
        EntityErrorCallback authenticationCallback = (EntityErrorCallback) args[0];
        ProfileId profileId = (ProfileId) args[1];
        AuthEvent authEvent = (AuthEvent) args[2];
        int counter = flowStep + 33;
        flowCounter = counter % 128;
        int parity = counter % 2;
        notifySuccess(authenticationCallback, profileId, authEvent);
        if (parity != 0) {
            throw null;
        }
        return null;
    }

    public static void resolveError(EventRouter router, EntityErrorCallback authenticationCallback, Throwable error) {
        flowCounter = (flowStep + 91) % 128;
        router.handleError(authenticationCallback, error);
        flowCounter = (flowStep + 105) % 128;
    }

    private static String decodeName(byte cursorSeed, byte lengthSeed, byte valueSeed) {
        byte[] table = keyTable;
        int value = 71 - valueSeed * 2;
        int last = lengthSeed * 3;
        int cursor = 3 - cursorSeed * 2;
        byte[] bytes = new byte[last + 1];
        int position;
        if (table == null) {
            value = -cursor + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            cursor++;
            bytes[position] = (byte) value;
            if (position == last) {
                return new String(bytes, 0);
            }
            position++;
            value = -table[cursor] + value;
        }
    }

    public static void initKeys() {
        keyTable = new byte[]{};
        keyTableOffset = 96;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
