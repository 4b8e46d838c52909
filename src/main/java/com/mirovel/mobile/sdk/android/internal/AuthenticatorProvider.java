/*
 * Builds DeviceSecurityChecker objects from a SettingsProvider, a SessionAuthenticator, a t_2
 * store and a KeyguardManager. The values come either from the arguments of createResult or,
 * through get() and buildResult, from one call to each of four stored Providers. Both paths pack
 * the four values into an array and pass it to the static dispatch, whose M_2-derived selector
 * sends the array to newChecker or newInstance. create uses the same dispatch with another key
 * pair to build the provider itself. Every path through dispatch rewrites scratchState, and get
 * also rewrites dispatchState; all instances and threads share both without locking.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.app.KeyguardManager;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

import util.IntMixer;

import p.t_2;

public final class AuthenticatorProvider implements Provider {
    /**
     * scratchState and dispatchState are static, so every instance and thread overwrites the same
     * pair. Each update ends in % 128, which in Java keeps the sign, so values fall in -127..127.
     */
    private static int scratchState;
    public static int callCounter;
    public static int cachedValue;
    private static int dispatchState = 1;
    /**
     * Each get() on this provider calls get() once on every one of these four Providers, so none
     * of their results is reused between calls.
     */
    private final Provider contextProvider;
    private final Provider cryptoProvider;
    private final Provider storageProvider;
    private final Provider keyguardProvider;

    public AuthenticatorProvider(Provider contextProvider,
                                 Provider cryptoProvider,
                                 Provider storageProvider,
                                 Provider keyguardProvider) {

        this.contextProvider = contextProvider;
        this.cryptoProvider = cryptoProvider;
        this.storageProvider = storageProvider;
        this.keyguardProvider = keyguardProvider;
    }

    /**
     * Does the same work as buildResult for callers that already hold the dependencies; the array
     * order must match the casts in newChecker.
     */
    public static DeviceSecurityChecker createResult(SettingsProvider settingsProvider,
                                                     SessionAuthenticator pinHandler,
                                                     t_2 storage,
                                                     KeyguardManager manager) {
        Object[] os = {settingsProvider, pinHandler, storage, manager};
        int identitySample = TickSource.sample();
        int platformSample = TickSource.sample();
        return (DeviceSecurityChecker) dispatch(-32115285, identitySample, TickSource.sample(), platformSample, TickSource.sample(), os, 32115286);
    }

    // Refreshes the cached value once every 6986288 calls.
    public static int getCachedValue() {
        // The count is read before it is incremented. So the first call (count 0) computes the
        // value, counts 1 through 6986287 reuse it, and count 6986288 recomputes it. After
        // overflow the count turns negative, and negative multiples still leave remainder 0.
        int count = callCounter;
        int i2 = count % 6986288;
        callCounter = count + 1;
        if (i2 != 0) {
            return cachedValue;
        }
        cachedValue = IntMixer.mix(1406190784);
        return cachedValue;
    }

    // Routes to the factory selected by the key pair.
    public static Object dispatch(int keyLow, int mask, int spread, int salt, int tag, Object[] os, int keyHigh) {
        // lowOnly is keyLow & ~keyHigh and highOnly is keyHigh & ~keyLow; these and the other
        // terms enter the weighted sums passed to M_2.g.
        int notHigh = ~keyHigh;
        int notLow = ~keyLow;
        int lowOnly = ~(notLow | keyHigh);
        int highOnly = ~(notHigh | keyLow);
        int maskedTerm = ~(~mask | notHigh) | lowOnly | highOnly;
        int neitherTerm = ~(notLow | notHigh | mask);
        int unmaskedTerm = ~(mask | notHigh) | (lowOnly | highOnly);
        int seed = M_2.t(tag, 1687666023, 2052055731 * spread + (keyLow + keyHigh + salt));
        // Only a selector of exactly 1 reaches newChecker; any other result goes to newInstance.
        // The caller's cast decides whether the returned object is usable, so a key pair that
        // lands on the other branch shows up as a ClassCastException.
        if (M_2.g(seed, -2088042496,
                tag * 1023530015 + (spread * 706030027 + (salt * 1533266057
                + (unmaskedTerm * 400 + (neitherTerm * -1200 + (maskedTerm * -800 + (keyHigh * 1533266457 + (keyLow * 1533266457 + 1248777597))))))),
                1434255360,
                2121465856 * seed + (-741212160 * tag + (632946688 * spread + (2019426304 * salt + (308769040 * unmaskedTerm
                + (-926307120 * neitherTerm + (-617538080 * maskedTerm + (-1966771951 * keyHigh + (keyLow * -1966771951 + 1000013824)))))))))
                != 1) {
            return newInstance(os);
        }
        return newChecker(os);
    }

    @Override
    public Object get() {
        int scratch = scratchState;
        int either = scratch | 0x17;
        int doubled = either << 1;
        int negated = -(~(scratch & 0x17) & either);
        dispatchState = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
        DeviceSecurityChecker checker = buildResult();
        int next = scratchState + 117;
        dispatchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return checker;
    }

    public DeviceSecurityChecker buildResult() {
        // scratchState is set from dispatchState before the dependencies are fetched, and set
        // again after dispatch returns.
        int state = dispatchState;
        int xorPart = state ^ 0xd;
        int carry = -(-((state & 0xd) << 1));
        scratchState = ((xorPart & carry) + (carry | xorPart)) % 128;
        // These casts apply the types newChecker expects, so a Provider yielding the wrong type
        // fails here, before dispatch is called.
        Object[] os = {(SettingsProvider) contextProvider.get(), (SessionAuthenticator) cryptoProvider.get(), (t_2) storageProvider.get(), (KeyguardManager) keyguardProvider.get()};
        int identitySample = TickSource.sample();
        int platformSample = TickSource.sample();
        DeviceSecurityChecker checker = (DeviceSecurityChecker) dispatch(-32115285, identitySample, TickSource.sample(), platformSample, TickSource.sample(), os, 32115286);
        int after = dispatchState;
        int afterCommon = after & 3;
        int afterEither = -(-(after ^ 3 | afterCommon));
        scratchState = (((afterCommon | afterEither) << 1) - (afterEither ^ afterCommon)) % 128;
        return checker;
    }

    private static Object newInstance(Object[] os) {
        // Reads os as four Providers, the shape that create builds; os needs at least four
        // elements.
        Provider contextProvider = (Provider) os[0];
        Provider cryptoProvider = (Provider) os[1];
        Provider storageProvider = (Provider) os[2];
        Provider keyguardProvider = (Provider) os[3];
        AuthenticatorProvider provider = new AuthenticatorProvider(contextProvider, cryptoProvider, storageProvider, keyguardProvider);
        int state = dispatchState;
        int common = state & 0x79;
        int exclusive = (state | 0x79) & ~common;
        int carry = -(-(common << 1));
        int next = (exclusive & carry) + (exclusive | carry);
        scratchState = next % 128;
        if (next % 2 != 0) {
            int fault = 67 / 0;
        }
        return provider;
    }

    private static Object newChecker(Object[] os) {
        SettingsProvider settingsProvider = (SettingsProvider) os[0];
        SessionAuthenticator pinHandler = (SessionAuthenticator) os[1];
        t_2 storage = (t_2) os[2];
        KeyguardManager manager = (KeyguardManager) os[3];
        DeviceSecurityChecker checker = new DeviceSecurityChecker(settingsProvider, pinHandler, storage, manager);
        int state = dispatchState;
        int next = ((state | 0x19) << 1) - ~-(state ^ 0x19) - 1;
        scratchState = next % 128;
        if (next % 2 != 0) {
            int fault = 74 / 0;
        }
        return checker;
    }

    public static AuthenticatorProvider create(Provider contextProvider,
                                               Provider cryptoProvider,
                                               Provider storageProvider,
                                               Provider keyguardProvider) {
        // The key pair differs from the one the checker paths use, and the result is cast to
        // AuthenticatorProvider, so this call depends on dispatch choosing newInstance.
        Object[] os = {contextProvider, cryptoProvider, storageProvider, keyguardProvider};
        int statusSample = TickSource.sample();
        int environmentSample = TickSource.sample();
        return (AuthenticatorProvider) dispatch(1222520308, statusSample, TickSource.sample(), environmentSample, TickSource.sample(), os, -1222520308);
    }
}
