/*
 * Builds a RequestInfoFactory from an ApiConfig, IdSource, SignatureData and ConfigRepository,
 * either from four injected Providers through get() or from caller values through create. Both
 * routes, and newFactory, go through dispatch. Depending on M_2.g, dispatch builds either the
 * RequestInfoFactory or a new AuthServiceFactory. Along the way the static stateCode and stateSeed
 * are rewritten, and their parity decides whether a call returns or throws, so outcomes depend on
 * earlier calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import y3.ApiConfig;

public final class AuthServiceFactory implements Provider {

    // Obfuscation state that selects between equivalent code paths.
    private static int stateCode;
    private static int stateSeed = 1;

    public static int callCounter;
    public static int cpuTime;

    private final Provider dataSupplier;
    private final Provider userSupplier;
    private final Provider tokenSupplier;
    private final Provider deviceSupplier;

    public AuthServiceFactory(Provider dataSupplier, Provider userSupplier, Provider tokenSupplier, Provider deviceSupplier) {
        this.dataSupplier = dataSupplier;
        this.userSupplier = userSupplier;
        this.tokenSupplier = tokenSupplier;
        this.deviceSupplier = deviceSupplier;
    }

    /**
     * The cast holds only when dispatch takes its createSupplier branch; a RequestInfoFactory
     * coming back here would throw ClassCastException.
     */
    public static AuthServiceFactory newFactory(Provider dataSupplier, Provider userSupplier, Provider tokenSupplier, Provider deviceSupplier) {
        Object[] args = {dataSupplier, userSupplier, tokenSupplier, deviceSupplier};
        int offset = TickSource.value();
        int mask = TickSource.value();
        int factor = TickSource.value();
        return (AuthServiceFactory) dispatch(-1152955553, mask, offset, 1152955553, TickSource.value(), factor, args);
    }

    /**
     * From the initial stateSeed of 1, step is 104, so stateCode becomes 104 and the even step
     * returns the factory; an odd step throws NullPointerException instead.
     */
    private static Object createService(Object[] p) {
        ApiConfig apiConfig = (ApiConfig) p[0];
        IdSource idSource = (IdSource) p[1];
        SignatureData signatureData = (SignatureData) p[2];
        ConfigRepository configRepository = (ConfigRepository) p[3];
        RequestInfoFactory factory = new RequestInfoFactory(apiConfig, idSource, signatureData, configRepository);
        int step = stateSeed + 103;
        stateCode = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return factory;
    }

    /**
     * The bit steps below reduce to stateCode + 31: from stateCode 0, doubled is 62, negated is
     * -31, and next is 32 + (-1) = 31, so stateSeed becomes 31 and the odd value returns the
     * factory; an even one throws NullPointerException.
     */
    private static Object createSupplier(Object[] p) {
        Provider dataSupplier = (Provider) p[0];
        Provider userSupplier = (Provider) p[1];
        Provider tokenSupplier = (Provider) p[2];
        Provider deviceSupplier = (Provider) p[3];
        AuthServiceFactory factory = new AuthServiceFactory(dataSupplier, userSupplier, tokenSupplier, deviceSupplier);
        int code = stateCode;
        int low = code & 0x1f;
        int doubled = (code ^ 0x1f | low) << 1;
        int negated = -((code | 0x1f) & ~low);
        int next = (doubled & negated) + (negated | doubled);
        stateSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return factory;
    }

    /**
     * stateSeed becomes (stateCode + 43) % 128 and, after dispatch, stateCode becomes (stateSeed +
     * 81) % 128. From stateCode 0 that is 43 and then 124, which is even, so the factory is
     * returned; an odd value reaches the division by zero and throws ArithmeticException.
     */
    public RequestInfoFactory buildFromSuppliers() {
        int code = stateCode;
        int ored = code | 0x2b;
        int doubled = ored << 1;
        int negated = -(~(code & 0x2b) & ored);
        stateSeed = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        Object[] args = {(ApiConfig) this.dataSupplier.get(), (IdSource) this.userSupplier.get(), (SignatureData) this.tokenSupplier.get(), (ConfigRepository) this.deviceSupplier.get()};
        int offset = TickSource.value();
        int mask = TickSource.value();
        int factor = TickSource.value();
        RequestInfoFactory factory = (RequestInfoFactory) dispatch(-2140835293, mask, offset, 2140835294, TickSource.value(), factor, args);
        int seed = stateSeed;
        int xored = seed ^ 0x51;
        int carry = (seed & 0x51) << 1;
        int next = ((xored | carry) << 1) - (carry ^ xored);
        stateCode = next % 128;
        if (next % 2 != 0) {
            int trap = 35 / 0;
        }
        return factory;
    }

    @Override
    public Object get() {
        int code = stateCode;
        int low = code & 0x7b;
        stateSeed = M_2.f((code | 0x7b) & ~low, ~-(-(low << 1)), 1, 128);
        RequestInfoFactory factory = buildFromSuppliers();
        // From here the steps reduce to stateCode = (stateSeed + 15) % 128, and an odd result
        // throws NullPointerException instead of returning the factory.
        int seed = stateSeed;
        int doubled = (seed | 0xf) << 1;
        int negated = -(seed ^ 0xf);
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        stateCode = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return factory;
    }

    public static RequestInfoFactory create(ApiConfig apiConfig, IdSource idSource, SignatureData signatureData, ConfigRepository configRepository) {
        Object[] args = {apiConfig, idSource, signatureData, configRepository};
        int offset = TickSource.value();
        int mask = TickSource.value();
        int factor = TickSource.value();
        // Uses the same constant key and shift as buildFromSuppliers, and its cast expects
        // dispatch to take the createService branch.
        return (RequestInfoFactory) dispatch(-2140835293, mask, offset, 2140835294, TickSource.value(), factor, args);
    }

    // Returns the cached elapsed CPU time, refreshed only when the call counter is a multiple of the modulus.
    public static int getElapsedCpuTime() {
        // The remainder uses the count before incrementing, so call 1 samples
        // Process.getElapsedCpuTime, the next 6813312 calls return cpuTime, and call 6813314
        // samples again; the long result is narrowed to int.
        int count = callCounter;
        int remainder = count % 6813313;
        callCounter = count + 1;
        if (remainder != 0) {
            return cpuTime;
        }
        return cpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

    // Opaque predicate choosing whether to build the service or a new factory.
    public static Object dispatch(int key, int mask, int offset, int shift, int bias, int factor, Object[] p) {
        // Only whether M_2.g returns 1 picks the branch: 1 builds a RequestInfoFactory, anything
        // else a new AuthServiceFactory, each unpacking p in the four-slot order its caller filled
        // it.
        int orNot = ~(key | offset) | shift;
        int orAll = offset | (key | shift);
        int notKey = ~key;
        int mixed = M_2.t(bias, -859425246, -421447895 * factor + (key + shift + mask));
        if (M_2.g(mixed, 510722048,
                bias * -1102559138 + (factor * 1583617559 + (mask * 1303038783
                + (notKey * 49 + (orAll * -49 + (orNot * -49 + (shift * 1303038832 + (key * 1303038832 + 2077918271))))))), 607191040,
                441384960 * mixed + (888930304 * bias + (-2125594624 * factor + (-2036465664 * mask + (1407420559 * notKey
                + (-1407420559 * orAll + (orNot * -1407420559 + (-629045104 * shift + (key * -629045104 + 1817116672))))))))) != 1)
        {
            return createSupplier(p);
        }
        return createService(p);
    }

}
