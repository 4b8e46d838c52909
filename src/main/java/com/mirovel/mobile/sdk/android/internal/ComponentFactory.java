package com.mirovel.mobile.sdk.android.internal;

import P3.c_2;

import androidx.datastore.preferences.protobuf.M_2;

public final class ComponentFactory implements c_2 {
    public static int callCount;

    private static int stateX;

    private static int stateY = 1;

    public static int elapsedBase;

    private final c_2 first;

    private final c_2 second;

    private final c_2 third;

    private final c_2 fourth;

    private final c_2 fifth;

    private final c_2 sixth;

    private final c_2 seventh;

    private final c_2 eighth;

    private final c_2 ninth;

    private final c_2 tenth;

    public ComponentFactory(c_2 first, c_2 second, c_2 third, c_2 fourth, c_2 fifth, c_2 sixth, c_2 seventh, c_2 eighth, c_2 ninth, c_2 tenth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
    }

    // Obfuscated dispatch: the arguments decide whether a UserAuthenticator or a ComponentFactory is built.
    public static Object dispatch(int selector, Object[] args, int check, int seedA, int seedB, int seedC, int seedD) {
        int notCheck = ~check;
        int notSeedD = ~seedD;
        int maskA = ~(notCheck | notSeedD);
        int mixed = notCheck | selector;
        int maskB = ~mixed | maskA;
        int notSelector = ~selector;
        int maskC = ~(seedD | mixed) | (~(notSelector | check) | ~(notSeedD | notSelector));
        int mixedSeed = M_2.t(seedC, 461141949, -1017789379 * seedA + (check + selector + seedB));
        if (M_2.g(mixedSeed, 816250880,
                -1548859681 * seedC + (-90181537 * seedA + (-1063000885 * seedB
                + (maskA * 489 + (maskC * 489 + (maskB * -978 + (selector * -1063001374 + (check * -1063000396 - 360994079))))))),
                1493368832,
                -1005256704 * mixedSeed + (1912995840 * seedC + (-1727660032 * seedA + (1065222144 * seedB + (-1616703077 * maskA
                + (maskC * -1616703077 + (-1061561142 * maskB + (-1613042074 * selector + (-551480932 * check + 431816704)))))))))
                != 1) {
            UserAuthenticator authenticator = new UserAuthenticator((ConfigProvider3) args[0], (SecretKeyDeriver) args[1],
                    (ItemRepository) args[2], (PreferenceStorageProvider) args[3], (AuthorizationFlow) args[4],
                    (ErrorTranslator) args[5], (EntityRequestHandler) args[6], (RequestChain2) args[7],
                    (ComponentHolder) args[8], (ByteCharWiper) args[9]);
            int y = stateY;
            stateX = M_2.f(y ^ 0x2b, ~-(-((y & 0x2b) << 1)), 1, 128);
            return authenticator;
        }
        return newFactory(args);
    }

    private static Object newFactory(Object[] args) {
        ComponentFactory factory = new ComponentFactory((c_2) args[0], (c_2) args[1], (c_2) args[2], (c_2) args[3],
                (c_2) args[4], (c_2) args[5], (c_2) args[6], (c_2) args[7], (c_2) args[8], (c_2) args[9]);
        int x = stateX;
        int low = x & 0x15;
        int shifted = (x ^ 0x15 | low) << 1;
        int negated = -((x | 0x15) & ~low);
        int sum = (shifted & negated) + (negated | shifted);
        stateY = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return factory;
    }

    public static UserAuthenticator buildComponent(final ConfigProvider3 configProvider, final SecretKeyDeriver secretKeyDeriver, final ItemRepository itemRepository, final PreferenceStorageProvider preferenceStorageProvider, final AuthorizationFlow authorizationFlow, final ErrorTranslator errorTranslator, final EntityRequestHandler entityRequestHandler, final RequestChain2 requestChain, final ComponentHolder componentHolder, final ByteCharWiper byteCharWiper) {
        Object[] objArr = {configProvider, secretKeyDeriver, itemRepository, preferenceStorageProvider, authorizationFlow, errorTranslator, entityRequestHandler, requestChain, componentHolder, byteCharWiper};
        int seedD = SettingsCacheDao.readSeed();
        int seedB = ITrackingAccountManager$2.readSeed();
        return (UserAuthenticator) dispatch(1034693683, objArr, -1034693683, ScopeUpdater.readSeed(), seedB, CancelConsumer.readSeed(), seedD);
    }

    @Override
    public Object get() {
        int x = stateX;
        int mixed = x ^ 0x5d;
        int carry = -(-((x & 0x5d) << 1));
        stateY = ((mixed & carry) + (carry | mixed)) % 128;
        UserAuthenticator result = createComponent();
        int y = stateY;
        int low = y & 0x19;
        int high = -(-(y | 0x19));
        int sum = (low ^ high) + ((high & low) << 1);
        stateX = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return result;
    }

    public UserAuthenticator createComponent() {
        int x = stateX;
        int mixed = x ^ 0x39;
        stateY = (((x & 0x39 | mixed) << 1) - mixed) % 128;
        Object[] objArr = {(ConfigProvider3) first.get(), (SecretKeyDeriver) second.get(), (ItemRepository) third.get(),
                (PreferenceStorageProvider) fourth.get(), (AuthorizationFlow) fifth.get(), (ErrorTranslator) sixth.get(),
                (EntityRequestHandler) seventh.get(), (RequestChain2) eighth.get(), (ComponentHolder) ninth.get(),
                (ByteCharWiper) tenth.get()};
        int seedD = SettingsCacheDao.readSeed();
        int seedB = ITrackingAccountManager$2.readSeed();
        UserAuthenticator result = (UserAuthenticator) dispatch(1034693683, objArr, -1034693683, ScopeUpdater.readSeed(), seedB, CancelConsumer.readSeed(), seedD);
        stateY = (stateX + 117) % 128;
        return result;
    }

    public static ComponentFactory create(c_2 first, c_2 second, c_2 third, c_2 fourth, c_2 fifth, c_2 sixth, c_2 seventh, c_2 eighth, c_2 ninth, c_2 tenth) {
        Object[] objArr = {first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth};
        int seedD = AuthorizationFactory.readSeed();
        int seedB = SessionFactory2.readSeed();
        return (ComponentFactory) dispatch(-595593736, objArr, 595593737, SessionProvider.readSeed(), seedB, ServiceProvider7.readSeed(), seedD);
    }

    // Re-reads the process start elapsed realtime only every 9204733 calls.
    public static int readElapsedRealtime() {
        int count = callCount;
        int rest = count % 9204733;
        callCount = count + 1;
        if (rest != 0) {
            return elapsedBase;
        }
        return elapsedBase = (int) android.os.Process.getStartElapsedRealtime();
    }
}
