/*
 * Builds a ResourceRepository2 from a CustomAuthenticatorApi and an ExceptionMapper3, and serves
 * it as a Dagger Provider. get calls create, which takes both values from the two wrapped
 * providers and hands them to the static dispatcher signAndReport. The factory method of and the
 * static create go through the same dispatcher with their own argument layouts. The static
 * flowCounter and flowState fields are rewritten on each path and are shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class PairedProvider implements Provider
{
    /**
     * Counts currentFreeMemory calls; each multiple of 7011287 refreshes lastFreeMemory.
     */
    public static int callCount;
    // Branch state shared by the scrambled control-flow checks below.
    private static int flowState;
    /**
     * Starts at 1. Each path sets it to flowState plus a constant, modulo 128.
     */
    private static int flowCounter = 1;
    public static int lastFreeMemory;
    private final Provider first;
    private final Provider second;

    public PairedProvider(final Provider first, final Provider second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Call 0 reads Runtime.freeMemory and caches it truncated to int, and calls 1 through 7011286
     * return the cached value.
     */
    public static int currentFreeMemory() {
        int count = PairedProvider.callCount;
        int remainder = count % 7011287;
        PairedProvider.callCount = count + 1;
        if (remainder != 0) {
            return PairedProvider.lastFreeMemory;
        }
        return PairedProvider.lastFreeMemory = (int) Runtime.getRuntime().freeMemory();
    }

    // Routes each call to its implementation by the value mixed from the selector arguments.
    public static Object signAndReport(final int mix, final int code, final Object[] args, final int noise, final int salt, final int seed, final int offsetCode) {
        // A selector result of 1 builds the repository from {CustomAuthenticatorApi,
        // ExceptionMapper3}. Any other result builds a PairedProvider from {Provider, Provider},
        // so the args layout must match the branch reached.
        int notOffset = ~offsetCode;
        int notMix = ~mix;
        int noneSet = ~(mix | (code | offsetCode));
        int mixedCode = ~(~code | notOffset) | ~(notOffset | notMix) | noneSet;
        int codeOrNotMix = notMix | code;
        int mixed = M_2.t(noise, -1891258303, 112060874 * salt + (code + offsetCode + seed));
        if (M_2.g(mixed, -203030528,
                noise * -198941581 + (salt * -1582645698 + (seed * -1669306445
                + (codeOrNotMix * 564 + (noneSet * -1128 + (mixedCode * 564 + (offsetCode * -1669307009 + (code * -1669307009 - 1771304782))))))),
                -2008154112,
                159514624 * mixed + (1712848896 * noise + (-1427111936 * salt + (-535298048 * seed + (-1821943044 * codeOrNotMix
                + (-651081208 * noneSet + (mixedCode * -1821943044 + (1286644997 * offsetCode + (code * 1286644997 + 1783103488))))))))) != 1) {
            return newProvider(args);
        }
        final CustomAuthenticatorApi customAuthenticatorApi = (CustomAuthenticatorApi) args[0];
        final ExceptionMapper3 exceptionMapper3 = (ExceptionMapper3) args[1];
        final ResourceRepository2 repository = new ResourceRepository2(customAuthenticatorApi, exceptionMapper3);
        int state = PairedProvider.flowState;
        int diff = state ^ 0x79;
        int carry = (state & 0x79) << 1;
        // diff + carry equals state + 121, so a state of 0 gives 121.
        flowCounter = ((diff ^ carry) + ((carry & diff) << 1)) % 128;
        return repository;
    }

    @Override
    public Object get() {
        int state = PairedProvider.flowState;
        // Equals state + 87; its parity picks the branch.
        int next = (state & 0x57) + (state | 0x57);
        flowCounter = next % 128;
        if (next % 2 == 0) {
            this.create();
            throw null;
        }
        return this.create();
    }

    public ResourceRepository2 create() {
        // With flowCounter at 1, this sets flowState to 126.
        PairedProvider.flowState = (flowCounter + 125) % 128;
        // Both providers are queried again on every create, and each call builds a new repository.
        Object[] args = {(CustomAuthenticatorApi) this.first.get(), (ExceptionMapper3) this.second.get()};
        int mix = TickSource.seed();
        int seed = TickSource.seed();
        int salt = TickSource.seed();
        final ResourceRepository2 create = (ResourceRepository2) signAndReport(mix, -1051821034, args, TickSource.seed(), salt, seed, 1051821035);
        int state = PairedProvider.flowState;
        int sum = (state & 0x72) + (state | 0x72);
        // ~sum + 2*sum equals sum - 1, that is state + 113. For state 126 this gives 239 % 128 =
        // 111.
        flowCounter = (~sum + (sum << 1)) % 128;
        return create;
    }

    public static PairedProvider of(final Provider provider, final Provider provider2) {
        // Uses the {Provider, Provider} layout that newProvider reads.
        Object[] args = {provider, provider2};
        int mix = TickSource.seed();
        int seed = TickSource.seed();
        int salt = TickSource.seed();
        return (PairedProvider) signAndReport(mix, 441691807, args, TickSource.seed(), salt, seed, -441691807);
    }

    private static Object newProvider(final Object[] args) {
        final Provider first = (Provider) args[0];
        final Provider second = (Provider) args[1];
        final PairedProvider provider = new PairedProvider(first, second);
        int state = PairedProvider.flowState;
        // Equals state + 63.
        int next = ((state | 0x3f) << 1) - (state ^ 0x3f);
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return provider;
    }

    /**
     * Same selector pair and layout as the instance create, with the two values supplied directly
     * instead of fetched from providers.
     */
    public static ResourceRepository2 create(final CustomAuthenticatorApi customAuthenticatorApi, final ExceptionMapper3 exceptionMapper3) {
        Object[] args = {customAuthenticatorApi, exceptionMapper3};
        int mix = TickSource.seed();
        int seed = TickSource.seed();
        int salt = TickSource.seed();
        return (ResourceRepository2) signAndReport(mix, -1051821034, args, TickSource.seed(), salt, seed, 1051821035);
    }
}
