package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SessionConfig implements Provider {

    private final Provider provider;

    public static int counter = 0;
    public static int startTime = 0;
    private static int nextState = 0;
    private static int stateIndex = 1;

    public SessionConfig(final Provider provider) {
        this.provider = provider;
    }

    // Refreshes the cached process start time once every 8567264 calls.
    public static int getStartTime() {
        int count = counter;
        int phase = count % 8567264;
        counter = count + 1;
        if (phase != 0) {
            return startTime;
        }
        return startTime = (int) android.os.Process.getStartElapsedRealtime();
    }

    // Picks one of the two creation paths from an opaque computation over the keys.
    public static Object dispatch(int key, int opcode, int salt, int check, Object[] args, int pepper, int nonce) {
        int invOpcode = ~opcode;
        int maskA = ~(invOpcode | check);
        int maskB = ~(invOpcode | nonce) | maskA;
        int invCheck = ~check;
        int maskC = ~(invCheck | opcode);
        int maskD = maskA | maskC | ~(invCheck | nonce);
        int maskE = ~(~nonce | invCheck) | maskA | maskC;
        int t = M_2.t(pepper, 1794320298, -369695973 * key + (opcode + check + salt));
        if (M_2.g(t, -1691287552,
                pepper * -1296121642 + (key * -1328892763 + (salt * 1872134975
                + (maskE * 699 + (maskD * -1398 + (maskB * 2097 + (check * 1872135674 + (opcode * 1872133577 - 2052485254))))))),
                -1729036288,
                -175177728 * t + (-410517504 * pepper + (217841664 * key + (-88866816 * salt + (865627525 * maskE
                + (-1731255050 * maskD + (-1698084721 * maskB + (776760710 * check + (-1820121865 * opcode + 1478230016)))))))))
                != 1) {
            return newFactory(args);
        }
        return newDecryptor(args);
    }

    private static Object newFactory(Object[] args) {
        Provider source = (Provider) args[0];
        SessionConfig factory = new SessionConfig(source);
        int i = nextState;
        int i2 = ((i | 0x62) << 1) - (i ^ 0x62) - 1;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return factory;
    }

    private static Object newDecryptor(Object[] args) {
        RequestConfig requestConfig = (RequestConfig) args[0];
        PgpMessageDecryptor pgpMessageDecryptor = new PgpMessageDecryptor(requestConfig);
        int i = stateIndex;
        int i2 = (i & ~0x3f | ~i & 0x3f) + ((i & 0x3f) << 1);
        nextState = i2 % 128;
        if (i2 % 2 != 0) {
            int unused = 38 / 0;
        }
        return pgpMessageDecryptor;
    }

    @Override
    public Object get() {
        int i = stateIndex;
        int i2 = i ^ 0x1d;
        int i3 = (i & 0x1d) << 1;
        int i4 = (i2 & i3) + (i3 | i2);
        nextState = i4 % 128;
        if (i4 % 2 != 0) {
            buildHandler();
            throw null;
        }
        return buildHandler();
    }

    public PgpMessageDecryptor buildHandler() {
        int i = stateIndex;
        int i2 = i & ~3 | ~i & 3;
        int i3 = (i & 3) << 1;
        nextState = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        Object[] args = {(RequestConfig) this.provider.get()};
        int bootSeed = TickSource.value();
        int clockSeed = TickSource.value();
        PgpMessageDecryptor pgpMessageDecryptor = (PgpMessageDecryptor) dispatch(TickSource.value(), 718638813, clockSeed, -718638812, args, TickSource.value(), bootSeed);
        int i4 = nextState;
        stateIndex = (((i4 | 0x15) << 1) - (i4 ^ 0x15)) % 128;
        return pgpMessageDecryptor;
    }

    public static PgpMessageDecryptor buildFor(RequestConfig requestConfig) {
        Object[] args = {requestConfig};
        int bootSeed = TickSource.value();
        int clockSeed = TickSource.value();
        return (PgpMessageDecryptor) dispatch(TickSource.value(), 718638813, clockSeed, -718638812, args, TickSource.value(), bootSeed);
    }

    public static SessionConfig create(Provider provider) {
        Object[] args = {provider};
        int launchSeed = TickSource.value();
        int processSeed = TickSource.value();
        return (SessionConfig) dispatch(TickSource.value(), -1811003446, processSeed, 1811003446, args, TickSource.value(), launchSeed);
    }

}
