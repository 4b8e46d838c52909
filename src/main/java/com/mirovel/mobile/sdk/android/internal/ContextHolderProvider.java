/*
 * Adapts a Provider of CredentialDecoder into a Provider of ResourceLookup. get() calls create(),
 * which takes a decoder from the wrapped provider and passes it to dispatch. dispatch wraps its
 * argument in either a new ContextHolderProvider or a new ResourceLookup, depending on whether
 * M_2.g returns 1 for the integer keys. The static entry points createFrom and wrap also go
 * through dispatch and cast the result, so their constant keys must keep selecting the matching
 * branch. counterTwo is only ever read, so it stays 0, and every parity check below works from
 * that value.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ContextHolderProvider implements Provider {

    /**
     * Shared call count for readElapsedCpuTime; it starts at 0, so the first call fills
     * cachedCpuTime.
     */
    public static int counter;
    public static int cachedCpuTime;
    private static int counterTwo;
    private static int state = 1;

    public ContextHolderProvider(final Provider provider) {
        this.provider = provider;
    }

    // Returns the cached CPU time, refreshed once every 9666372 calls.
    public static int readElapsedCpuTime() {
        final int count = counter;
        final int remainder = count % 9666372;
        counter = count + 1;
        // After the counter overflows past Integer.MAX_VALUE the remainder can be negative, but it
        // is still nonzero except at exact multiples, so refreshes stay evenly spaced.
        if (remainder != 0) {
            return cachedCpuTime;
        } else {
            return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
        }
    }

    public static ResourceLookup wrap(final CredentialDecoder wordDecoder) {
        final Object[] contextArguments = {wordDecoder};
        final int methodKey = DelegatingCallable3.nextThreadCount();
        final int stackPointer = EntityRunnable.getStartElapsedRealtime();
        int methodName = 2111365288;
        int lineNumber = -2111365287;
        // The cast to ResourceLookup relies on dispatch taking its buildLookup branch for this key
        // pair; create() passes the same pair.
        return (ResourceLookup) dispatch(UidKeyedCallable.sampleUid(), methodKey, lineNumber, contextArguments, stackPointer, methodName, UidKeyedCallable.sampleUid());
    }

    public ResourceLookup create() {
        final int current = counterTwo;
        // With counterTwo at 0 this is 0 + 125 = 125, which is odd, so ab is 1 and the throwing
        // branch is skipped.
        final int next = (current & 125) + (current | 125);
        state = next % 128;
        int ab = next % 2;
        final Object[] argumentSnapshot = {(CredentialDecoder) provider.get()};
        final int objectCacheRatio = DelegatingCallable3.nextThreadCount();
        final int gcCycleTick = EntityRunnable.getStartElapsedRealtime();
        if (ab == 0) {
            final ResourceLookup ignored = (ResourceLookup) dispatch(UidKeyedCallable.sampleUid(), objectCacheRatio, -2111365287, argumentSnapshot, gcCycleTick, 2111365288, UidKeyedCallable.sampleUid());
            throw null;
        }
        final ResourceLookup invocationResult = (ResourceLookup) dispatch(UidKeyedCallable.sampleUid(), objectCacheRatio, -2111365287, argumentSnapshot, gcCycleTick, 2111365288, UidKeyedCallable.sampleUid());
        int stackTop = counterTwo;
        // 0 + 13 = 13 is odd, so the division below is not reached and the lookup is returned.
        ab = (stackTop + 13);
        state = ab % 128;
        if (ab % 2 == 0) {
            // Always throws ArithmeticException on this branch.
            int trap = 53 / 0;
        }
        return invocationResult;
    }

    @Override
    public Object get() {
        final int current = counterTwo;
        // ((0 | 103) << 1) - (0 ^ 103) = 206 - 103 = 103, which is odd, so create() runs on the
        // else branch.
        final int next = ((current | 103) << 1) - (current ^ 103);
        state = next % 128;
        ResourceLookup result;
        if (next % 2 == 0) {
            result = create();
            int trap = 0 / 0;
        } else {
            result = create();
        }
        final int after = counterTwo;
        int ab = after | 61;
        final int shifted = ab << 1;
        final int borrow = -(~(after & 61) & ab);
        // Xor plus the shifted and-carries adds shifted and borrow: 122 + (-61) = 61 with
        // counterTwo at 0, which is odd, so result is returned.
        final int sum = (shifted ^ borrow) + ((borrow & shifted) << 1);
        state = sum % 128;
        if (sum % 2 == 0) {
            int trap = 63 / 0;
        }
        return result;
    }

    /**
     * Source of the CredentialDecoder that create() hands to dispatch; it is queried again on
     * every create() call.
     */
    private final Provider provider;

    // Builds either a provider or a lookup, chosen by an opaque predicate over the keys.
    public static Object dispatch(final int first, final int second, final int third, final Object[] args, final int fourth, final int fifth, final int sixth) {
        final int notFifth = ~fifth;
        final int leftMask = ~(notFifth | second) | third;
        final int crossMask = ~(notFifth | ~second) | ~(~third | notFifth) | ~(third | fifth | second);
        final int rightMask = ~(second | third);
        // The masks and keys feed only these two M_2 calls. args is not inspected until a branch
        // is chosen, so the choice depends on the integers alone.
        final int mixed = M_2.t(sixth, 135932771, -813770285 * first + (third + fifth + fourth));
        if (M_2.g(mixed, 460980224,
                sixth * -2006650391 + (first * 1918847289 + (fourth * 1149713731
                + (rightMask * 360 + (crossMask * -360 + (leftMask * -720 + (fifth * 1149714091 + (third * 1149714451 + 247108311))))))),
                -1418592256,
                -1308753920 * mixed + (-366739456 * sixth + (1331953664 * first + (277610496 * fourth + (-2022838664 * rightMask
                + (2022838664 * crossMask + (-249289968 * leftMask + (-1745228167 * fifth + (526900465 * third + 74317824))))))))) != 1) {
            return buildProvider(args);
        }
        return buildLookup(args);
    }

    public static ContextHolderProvider createFrom(final Provider provider) {
        final Object[] args = {provider};
        final int keySample = TickSource.sample();
        final int seedSample = TickSource.sample();
        // The result is cast to ContextHolderProvider, so this key pair must send dispatch to
        // buildProvider. Three of the keys are fresh TickSource samples on each call, and one is
        // an EntityRunnable reading.
        return (ContextHolderProvider) dispatch(EntityRunnable.getStartElapsedRealtime(), keySample, 875184406, args, seedSample, -875184406, TickSource.sample());
    }

    private static Object buildLookup(final Object[] args) {
        final CredentialDecoder decoder = (CredentialDecoder) args[0];
        final ResourceLookup lookup = new ResourceLookup(decoder);
        final int current = counterTwo;
        // (0 ^ 98) + ((0 & 98) << 1) - 1 = 97, which is odd, so the new lookup is returned.
        final int next = (current ^ 98) + ((current & 98) << 1) - 1;
        state = next % 128;
        if (next % 2 == 0) {
            int trap = 36 / 0;
        }
        return lookup;
    }

    private static Object buildProvider(final Object[] args) {
        final Provider provider = (Provider) args[0];
        final ContextHolderProvider holder = new ContextHolderProvider(provider);
        final int current = counterTwo;
        final int shared = current & 109;
        final int merged = -(-(current | 109));
        // With counterTwo at 0, shared + merged = 0 + 109 = 109, which is odd, so the holder is
        // returned.
        final int next = (shared & merged) + (merged | shared);
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return holder;
    }
}
