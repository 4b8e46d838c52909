package com.mirovel.mobile.sdk.android.internal;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function that turns the String coming out of DelegatingCallable in
 * AuthFlowHandler.requestAuthorizationFlow into a user-identifier request. It gets a
 * ResourceLookup through AuthFlowHandler.dispatch and calls requestUserIdentifier with the string.
 * The class also carries a seed helper whose cached value is refreshed from the runtime's maximum
 * heap size. All instances step the same static counters.
 */
final class AuthFlowHandler$3<T, R> implements Function {
    private static int primaryCounter;
    private static int secondaryCounter = 1;
    /**
     * Public and process-wide: seedCalls counts calls to seed and seedValue holds the last sampled
     * value.
     */
    public static int seedCalls;
    public static int seedValue;
    private AuthFlowHandler handler;

    public AuthFlowHandler$3(AuthFlowHandler handler) {
        this.handler = handler;
    }

    /**
     * The first call, with seedCalls at 0, refreshes seedValue. The next 9629180 calls return it
     * unchanged, and it refreshes again when seedCalls reaches 9629181.
     */
    public static int seed() {
        int calls = seedCalls;
        int remainder = calls % 9629181;
        seedCalls = calls + 1;
        if (remainder != 0) {
            return seedValue;
        }
        // maxMemory returns a long; the cast keeps only its low 32 bits.
        return seedValue = (int) Runtime.getRuntime().maxMemory();
    }

    @Override
    public Object apply(Object o) {
        int primary = AuthFlowHandler$3.primaryCounter;
        int masked = primary & 0x4f;
        int combined = primary ^ 0x4f | masked;
        int step = (masked & combined) + (combined | masked);
        secondaryCounter = step % 128;
        int parity = step % 2;
        // A non-String input fails here with ClassCastException.
        String text = (String) o;
        if (parity == 0) {
            lookupTriple(text);
            throw null;
        }
        H_2 result = lookupTriple(text);
        int next = secondaryCounter + 73;
        AuthFlowHandler$3.primaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final H_2 lookupTriple(String text) {
        int secondary = AuthFlowHandler$3.secondaryCounter;
        int masked = secondary & 7;
        AuthFlowHandler$3.primaryCounter = (((secondary | 7) & ~masked) + (masked << 1)) % 128;
        // A single-element array holding the handler; getStoreSource reads this layout and returns
        // the handler's userRepository, and AuthFlowHandler.getPid makes the same dispatch call.
        Object[] args = {handler};
        // The first three TickSource.seed values go to dispatch's second, third and seventh
        // parameters and the inline fourth call to the fifth, so reordering these lines changes
        // which value lands where.
        int saltSeed = TickSource.seed();
        int offsetSeed = TickSource.seed();
        int indexSeed = TickSource.seed();
        D_2<StringTriple> result = ((ResourceLookup) AuthFlowHandler.dispatch(-695255334, saltSeed, offsetSeed, args, TickSource.seed(), 695255337, indexSeed)).requestUserIdentifier(text);
        int primary = AuthFlowHandler$3.primaryCounter;
        int primaryMasked = primary & 0x37;
        int combined = primary ^ 0x37 | primaryMasked;
        int step = ((primaryMasked | combined) << 1) - (combined ^ primaryMasked);
        AuthFlowHandler$3.secondaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }
}
