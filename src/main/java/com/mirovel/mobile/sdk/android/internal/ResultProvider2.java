/*
 * Supplies AuthResult objects through the Dagger Provider interface. get calls buildResult, which
 * fetches values from leftSupplier and rightSupplier, casts them and packs them with factory into
 * args for dispatch. dispatch, given opcode 125156354 and complement -125156353 (sum 1), casts
 * args back and calls RequestFactory.buildAuthResult. newProvider instead passes a pair summing to
 * 0 and casts the outcome to ResultProvider2, which createInstance builds. guardState and
 * stateSlot are rewritten at each step, and get and createInstance throw NullPointerException on
 * one parity.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Preconditions;

import util.IntMixer;

/**
 * Builds an AuthResult from a RequestFactory and two suppliers, whose values are cast to
 * ContextPreferencesLoader and JsonMapper2.
 */
public final class ResultProvider2
        implements Provider {
    /**
     * callCounter and cachedStartTime are used only by startUptime.
     */
    public static int callCounter;
    public static int cachedStartTime;
    /**
     * The constructor sets these three fields once, and buildResult reads them.
     */
    private final Provider leftSupplier;
    private final RequestFactory factory;
    private final Provider rightSupplier;
    private static int guardState = 1;
    private static int stateSlot;

    public static ResultProvider2 newProvider(RequestFactory resourcesProvider, Provider provider, Provider provider2) {
        Object[] args = {resourcesProvider, provider, provider2};
        int clientProbe = TickSource.sample();
        int networkProbe = TickSource.sample();
        // The complement -1028243582 cancels the opcode to give 0, and the result is cast to
        // ResultProvider2.
        return (ResultProvider2) dispatch(1028243582, TickSource.sample(), networkProbe, -1028243582, TickSource.sample(), args, clientProbe);
    }

    public static AuthResult create(RequestFactory resourcesProvider, ContextPreferencesLoader context, JsonMapper2 str) {
        Object[] args = {resourcesProvider, context, str};
        int sessionProbe = TickSource.sample();
        int componentProbe = TickSource.sample();
        // Opcode plus complement is 1 here. This path skips buildResult's state updates and hands
        // the given objects straight to dispatch.
        return (AuthResult) dispatch(125156354, TickSource.sample(), componentProbe, -125156353, TickSource.sample(), args, sessionProbe);
    }

    public ResultProvider2(RequestFactory resourcesProvider, Provider provider, Provider provider2) {
        this.factory = resourcesProvider;
        this.leftSupplier = provider;
        this.rightSupplier = provider2;
    }

    // Re-reads the process start time only every 6829934 calls; otherwise returns the cached value
    public static int startUptime() {
        // The first call, with the counter at 0, reads Process.getStartUptimeMillis, and the cast
        // from long to int keeps only the low 32 bits.
        int count = callCounter;
        int remainder = count % 6829934;
        callCounter = count + 1;
        if (remainder != 0) {
            return cachedStartTime;
        }
        return cachedStartTime = (int) android.os.Process.getStartUptimeMillis();
    }

    @Override
    public Object get() {
        // guardState becomes stateSlot + 123, reduced modulo 128.
        guardState = (stateSlot + 123) % 128;
        AuthResult buildResult = buildResult();
        int slot = stateSlot;
        // exclusive is slot ^ 0x3b and carry is twice slot & 0x3b, so sum is slot + 59. An odd
        // stateSlot makes the sum even and ends the call with NullPointerException.
        int exclusive = slot & ~0x3b | ~slot & 0x3b;
        int carry = (slot & 0x3b) << 1;
        int sum = ((exclusive | carry) << 1) - (carry ^ exclusive);
        guardState = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return buildResult;
    }

    /**
     * args must hold RequestFactory, Provider, Provider in that order. Any other
     * type fails the cast with ClassCastException.
     */
    private static Object createInstance(Object[] objArr) {
        RequestFactory resourcesProvider = (RequestFactory) objArr[0];
        Provider provider = (Provider) objArr[1];
        Provider provider2 = (Provider) objArr[2];
        ResultProvider2 resourceProvider2 = new ResultProvider2(resourcesProvider, provider, provider2);
        int state = guardState;
        // ~-(-c) is ~c, which is -c - 1, so next is (state ^ 0x67) + c, that is state + 103.
        // guardState 1 gives 104, which is even, so the new provider is returned, while an odd
        // next throws NullPointerException.
        int next = (state & ~0x67 | ~state & 0x67) - ~-(-((state & 0x67) << 1)) - 1;
        stateSlot = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return resourceProvider2;
    }

    public AuthResult buildResult() {
        int slot = stateSlot;
        int shared = slot & 0x5f;
        // combined is slot | 0x5f, so guardState becomes slot + 95 modulo 128.
        int combined = -(-(slot ^ 0x5f | shared));
        guardState = ((shared ^ combined) + ((combined & shared) << 1)) % 128;
        // Each call fetches fresh values from both suppliers. A value of any other type fails its
        // cast with ClassCastException before dispatch runs.
        Object[] args = {this.factory, (ContextPreferencesLoader) this.leftSupplier.get(), (JsonMapper2) this.rightSupplier.get()};
        int sessionProbe = TickSource.sample();
        int componentProbe = TickSource.sample();
        AuthResult authResult = (AuthResult) dispatch(125156354, TickSource.sample(), componentProbe, -125156353, TickSource.sample(), args, sessionProbe);
        int state = guardState;
        stateSlot = IntMixer.sumMod(state ^ 0x2e, (state & 0x2e) << 1, 1, 128);
        return authResult;
    }

    // Picks between building the provider and producing a result through an opaque predicate over the probe values
    public static Object dispatch(int opcode, int firstProbe, int secondProbe, int complement, int thirdProbe, Object[] args, int fourthProbe) {
        int invertedComplement = ~complement;
        // lowMask, highMask and invertedComplement feed only the two linear sums passed to M_2.g.
        int lowMask = ~(invertedComplement | fourthProbe) | opcode;
        int highMask = fourthProbe | opcode | invertedComplement;
        int tag = M_2.t(thirdProbe, -617157175, 1159740906 * firstProbe + (opcode + complement + secondProbe));
        if (M_2.g(tag, 298844160,
                thirdProbe * 1125239651 + (firstProbe * -135083378 + (secondProbe * -824977973
                + (invertedComplement * 923 + (highMask * -923 + (lowMask * -923 + (complement * -824977050 + (opcode * -824977050 + 1921657099))))))),
                2098200576,
                2070937600 * tag + (2111832064 * thirdProbe + (1488977920 * firstProbe + (-18874368 * secondProbe + (953110385 * invertedComplement
                + (-953110385 * highMask + (lowMask * -953110385 + (934236018 * complement + (opcode * 934236018 - 2089811968))))))))) != 1) {
            // A result other than 1 builds a ResultProvider2 from args. newProvider casts to
            // ResultProvider2, so this is the only branch that call can use.
            return createInstance(args);
        }
        // This branch needs args to hold a RequestFactory, a ContextPreferencesLoader and a
        // JsonMapper2 in that order, or a cast fails.
        RequestFactory requestFactory = (RequestFactory) args[0];
        ContextPreferencesLoader context = (ContextPreferencesLoader) args[1];
        JsonMapper2 schema = (JsonMapper2) args[2];
        int slot = stateSlot;
        int doubled = (slot ^ 0x21 | slot & 0x21) << 1;
        int negated = -(~slot & 0x21 | slot & ~0x21);
        // doubled is 2 * (slot | 0x21) and negated is -(slot ^ 0x21), so the expression is their
        // sum, slot + 33.
        guardState = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
        AuthResult authResult = requestFactory.buildAuthResult(context, schema);
        // The result is checked to be non-null before it is returned.
        Preconditions.checkNotNullFromProvides(authResult);
        // This sets guardState to stateSlot + 109 modulo 128, replacing the value set just above.
        guardState = (stateSlot + 109) % 128;
        return authResult;
    }
}
