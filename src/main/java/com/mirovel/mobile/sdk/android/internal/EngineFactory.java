/*
 * Builds an AuthenticationHandler3 from six dependencies, each taken from one of six held
 * providers. get calls buildEngine. buildEngine pulls each provider once, packs the six results in
 * a fixed order, and passes them to dispatch together with values read from other classes.
 * createEngine and create also go through dispatch, which returns a new EngineFactory or an
 * AuthenticationHandler3 depending on what M_2.g returns. The static cursor and lastState are
 * shared by every instance and rewritten modulo 128 during calls, with no locking.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class EngineFactory implements Provider {

    /**
     * Kept in constructor order; buildEngine casts p0 to ProfileStore through p5 to
     * ErrorTranslator2, so reordering them fails at run time with ClassCastException.
     */
    private final Provider p0;
    private final Provider p1;
    private final Provider p2;
    private final Provider p3;
    private final Provider p4;
    private final Provider p5;

    public EngineFactory(Provider try1, Provider try2,
        Provider try3, Provider try4,
        Provider try5, Provider try6) {
        p0 = try1;
        p1 = try2;
        p2 = try3;
        p3 = try4;
        p4 = try5;
        p5 = try6;
    }

    @Override
    public Object get() {
        // The parity of the unreduced sum picks the branch: with lastState 0 the sum is 21, which
        // is odd, so buildEngine's result is returned and cursor becomes 21.
        int i = lastState + 21;
        cursor = i % 128;
        if (i % 2 == 0) {
            buildEngine();
            throw null;
        }
        return buildEngine();
    }

    public AuthenticationHandler3 buildEngine() {
        int i = cursor;
        // (i & 1) + (i | 1) equals i + 1, so lastState becomes (cursor + 1) % 128; cursor 21 gives
        // 22.
        lastState = ((i & 1) + (i | 1)) % 128;
        // Index 0 to 5 must match the casts dispatch applies to objArr, in the same order.
        Object[] args = {
            (ProfileStore) p0.get(),
            (AuthenticatorManager) p1.get(),
            (ProfileRepository) p2.get(),
            (ErrorHandler2) p3.get(),
            (AuthenticationHandler) p4.get(),
            (ErrorTranslator2) p5.get()
        };
        int i1 = SecretWriteTask.currentStartUptime();
        int i2 = MemoryStats.getTotalMemory();
        int i3 = CookieManagerSupplier.getCachedUid();
        // The cast holds only when M_2.g returns 1 for these two constants and the four values
        // read above; any other result makes dispatch return an EngineFactory.
        AuthenticationHandler3 engine = (AuthenticationHandler3) dispatch(i1, args, -1861353069,
            AuthFlow.getThreadId(), i3, 1861353070, i2);
        int i4 = lastState;
        int i5 = i4 ^ 69;
        // i6 is (i4 | 69) << 1 and i7 is -(i4 ^ 69), and their sum reduces to i4 + 69, so
        // lastState 22 sets cursor to 91.
        int i6 = (i4 & 69 | i5) << 1;
        int i7 = -i5;
        cursor = ((i6 & i7) + (i6 | i7)) % 128;
        return engine;
    }

    /**
     * Same path as buildEngine, but it takes the dependencies directly and does not touch cursor
     * or lastState.
     */
    public static AuthenticationHandler3 createEngine(ProfileStore store,
        AuthenticatorManager authManager,
        ProfileRepository profileRepository,
        ErrorHandler2 errorHandler2,
        AuthenticationHandler authHandler,
        ErrorTranslator2 errorTranslator2) {
        Object[] args = {
            store,
            authManager,
            profileRepository,
            errorHandler2,
            authHandler,
            errorTranslator2
        };
        int i1 = SecretWriteTask.currentStartUptime();
        int i2 = MemoryStats.getTotalMemory();
        int i3 = CookieManagerSupplier.getCachedUid();
        return (AuthenticationHandler3) dispatch(i1, args, -1861353069,
            AuthFlow.getThreadId(), i3, 1861353070, i2);
    }

    /**
     * Builds either a new factory from six providers or an {@link AuthenticationHandler3}
     * from six dependencies, depending on an opaque check over the arguments.
     */
    public static Object dispatch(int i, Object[] objArr, int i1, int i2, int i3, int i4, int i5) {
        int nextI = ~i;
        // These bitwise terms of i, i1 and i4, plus scaled copies of the remaining ints, form the
        // two sums passed to M_2.g; all products wrap on int overflow.
        int or = ~(nextI | i1) | ~(i4 | i1);
        int or2 = i4 | i;
        int or3 = ~(i | ~i1) | ~(nextI | ~i4) | ~or2;
        int mixed = M_2.t(i2, -44904237, 1350191703 * i3 + (i4 + i1 + i5));
        if (M_2.g(mixed, 155058176,
                i2 * 1845144771 + (i3 * 1507858311 + (i5 * 1657716305
                + (or3 * 918 + (or2 * 918 + (or * -918 + (i1 * 1657715387 + (i4 * 1657715387 + 2046152777))))))),
                417464320,
                1339949056 * mixed + (-766246912 * i2 + (-71041024 * i3 + (266076160 * i5 + (826660534 * or3
                + (or2 * 826660534 + (-826660534 * or + (-560584373 * i1 + (i4 * -560584373 - 948043776))))))))) != 1) {
            // On this branch objArr must hold six Providers; on the other, the six dependency
            // objects. Mismatches surface only as ClassCastException.
            EngineFactory engineFactory2 = new EngineFactory((Provider) objArr[0], (Provider) objArr[1],
                (Provider) objArr[2], (Provider) objArr[3],
                (Provider) objArr[4], (Provider) objArr[5]);
            int i7 = cursor;
            int i8 = i7 & 67;
            // ((c | 67) & ~(c & 67)) is c ^ 67, and adding (c & 67) << 1 gives c + 67, so cursor 1
            // sets lastState to 68.
            lastState = (((i7 | 67) & ~i8) + (i8 << 1)) % 128;
            return engineFactory2;
        }
        AuthenticationHandler3 engine = new AuthenticationHandler3((ProfileStore) objArr[0], (AuthenticatorManager) objArr[1],
            (ProfileRepository) objArr[2], (ErrorHandler2) objArr[3],
            (AuthenticationHandler) objArr[4], (ErrorTranslator2) objArr[5]);
        int i7 = cursor;
        int i8 = i7 & 51;
        // i9 and i10 sum to cursor + 51, so cursor 100 gives 151 % 128 = 23.
        int i9 = (i7 ^ 51 | i8) << 1;
        int i10 = -((i7 | 51) & ~i8);
        lastState = ((i9 & i10) + (i10 | i9)) % 128;
        return engine;
    }

    public static EngineFactory create(Provider prov0, Provider prov1,
        Provider prov2, Provider prov3, Provider prov4, Provider prov5) {
        Object[] args = {prov0, prov1, prov2, prov3, prov4, prov5};
        int i1 = HandlerProvider2.nextCachedValue();
        int i2 = SecretWriteTask.currentStartUptime();
        int i3 = TickSource.nextValue();
        // The cast to EngineFactory holds only when M_2.g does not return 1 for these inputs.
        return (EngineFactory) dispatch(i1, args, 240194080,
            ClientProvider6.getMaxMemory(), i3, -240194080, i2);
    }

    /**
     * Returns the uptime at which this process was started, as an int.
     * The value is read again only on every 6635066th call.
     */
    public static int getStartUptime() {
        // callCount starts at 0, so the first call reads the real value. There is no lock, so
        // concurrent callers may each read and write.
        int count = callCount;
        int remainder = count % 6635066;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedUptime;
        }
        // The long millis are cast to int, keeping only the low 32 bits.
        return cachedUptime = (int) android.os.Process.getStartUptimeMillis();
    }

    public static int callCount;
    public static int cachedUptime;

    /**
     * Both start fixed and each update adds a positive constant to a value in 0 to 127 before %
     * 128, so they stay in that range.
     */
    private static int cursor = 1;
    private static int lastState = 0;
}
