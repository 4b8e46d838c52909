/*
 * Supplies SessionFlags objects through the Dagger Provider interface. get calls buildRequest,
 * which passes opcode 1574317267 and complement -1574317267 (sum 0) to dispatch. dispatch returns
 * either new SessionFlags or, through resolveInstance, the RequestProvider4 held by FactoryHolder.
 * createInstance passes a pair summing to 1 and casts to RequestProvider4. The outer stateSlot is
 * never assigned, so it stays 0, and every parity check in the outer class sees an odd value and
 * does not throw.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class RequestProvider4 implements Provider {

    public static int cachedFreeMemory;
    /**
     * Every guard step reads this field, but nothing in this class writes it, so it keeps its
     * default of 0.
     */
    private static int stateSlot;
    private static int guardState = 1;
    public static int callCounter;

    public static RequestProvider4 createInstance() {
        Object[] args = new Object[0];
        int pushProbe = TickSource.sample();
        int deregistrationProbe = TickSource.sample();
        int browserProbe = TickSource.sample();
        // Unlike the other providers, dispatch here takes args as its first parameter and
        // complement as its sixth.
        return (RequestProvider4) dispatch(args, 1933934817, deregistrationProbe, pushProbe, TickSource.sample(), -1933934816, browserProbe);
    }

    @Override
    public Object get() {
        SessionFlags SessionFlags;
        int i = stateSlot;
        // (i ^ 0x4f) + ((i & 0x4f) << 1) is i + 79, so with stateSlot 0 guardState becomes 79.
        guardState = ((i ^ 0x4f) + ((i & 0x4f) << 1)) % 128;
        SessionFlags = buildRequest();
        int slot = stateSlot;
        int shared = slot & 0x19;
        int combined = -(-(slot | 0x19));
        // sum is slot + 25, which is 25 and odd, so the check below does not fire while stateSlot
        // is 0.
        int sum = (shared ^ combined) + ((combined & shared) << 1);
        guardState = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return SessionFlags;
    }

    public SessionFlags buildRequest() {
        int i = stateSlot;
        // ((i | 0x69) << 1) - (i ^ 0x69) is i + 105, reduced modulo 128.
        guardState = (((i | 0x69) << 1) - (i ^ 0x69)) % 128;
        Object[] args = new Object[0];
        int customProbe = TickSource.sample();
        int componentProbe = TickSource.sample();
        int secondComponentProbe = TickSource.sample();
        SessionFlags createReques = (SessionFlags) dispatch(args, 1574317267, componentProbe, customProbe, TickSource.sample(), -1574317267, secondComponentProbe);
        int slot = stateSlot;
        // next is slot + 83, which is 83 and odd, so the SessionFlags is returned.
        int next = ((slot | 0x53) << 1) - (slot ^ 0x53);
        guardState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return createReques;
    }

    /**
     * Makes the same dispatch call as buildRequest, without touching guardState.
     */
    public static SessionFlags createRequest() {
        Object[] args = new Object[0];
        int customProbe = TickSource.sample();
        int componentProbe = TickSource.sample();
        int secondComponentProbe = TickSource.sample();
        return (SessionFlags) dispatch(args, 1574317267, componentProbe, customProbe, TickSource.sample(), -1574317267, secondComponentProbe);
    }

    private static Object resolveInstance(Object[] objArr) {
        // guardState is stateSlot + 37. next below is stateSlot + 125, which is 125 and odd, so
        // the shared instance is returned.
        guardState = (stateSlot + 37) % 128;
        // The first access initializes FactoryHolder, which creates the single RequestProvider4.
        RequestProvider4 RequestProvider = FactoryHolder.instance;
        int next = stateSlot + 125;
        guardState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return RequestProvider;
    }

    // Picks between new SessionFlags and the shared instance through an opaque predicate over the probe values
    public static Object dispatch(Object[] objArr, int opcode, int firstProbe, int secondProbe, int thirdProbe, int complement, int fourthProbe) {
        int combinedInverse = ~complement | ~secondProbe;
        int firstMask = ~(~opcode | complement) | ~(complement | secondProbe) | ~(combinedInverse | opcode);
        int secondMask = ~combinedInverse | opcode;
        int thirdMask = ~(secondProbe | opcode);
        int tag = M_2.t(thirdProbe, 1247522396, -417414852 * fourthProbe + (opcode + complement + firstProbe));
        if (M_2.g(tag, -839712768,
                thirdProbe * -288057996 + (fourthProbe * -953474796 + (firstProbe * 184509739
                + (thirdMask * 996 + (secondMask * 1992 + (firstMask * -996 + (complement * 184508743 + (opcode * 184508743 - 476012450))))))), 1709113344,
                -430374912 * tag + (-953155584 * thirdProbe + (-2135949312 * fourthProbe + (-2045509632 * firstProbe + (-825712212 * thirdMask
                + (-1651424424 * secondMask + (825712212 * firstMask + (-1219797419 * complement + (opcode * -1219797419 + 1526988800))))))))) != 1) {
            // A result other than 1 yields a new SessionFlags on every call, and the guardState
            // step below works out to stateSlot + 19.
            SessionFlags flags = new SessionFlags();
            int slot = stateSlot;
            guardState = (((slot | 0x13) << 1) - (slot ^ 0x13)) % 128;
            return flags;
        }
        return resolveInstance(objArr);
    }

    // Re-reads the free heap size only every 6688171 calls; otherwise returns the cached value
    public static int freeMemory3() {
        // The first call, with the counter at 0, reads Runtime.freeMemory, narrowed from long to
        // int.
        int count = callCounter;
        int remainder = count % 6688171;
        callCounter = count + 1;
        if (remainder != 0) {
            return cachedFreeMemory;
        }
        return cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
    }

    public static final class FactoryHolder {
        /**
         * These fields belong to FactoryHolder and hide the outer fields of the same names, and
         * this stateSlot also starts at 0.
         */
        private static int stateSlot;
        static final RequestProvider4 instance;
        private static int guardState;

        static {
            guardState = 1;
            instance = new RequestProvider4();
            int slot = stateSlot;
            // next is slot + 75, which is 75 and odd, so class initialization finishes and
            // instance is kept.
            int next = ((slot ^ 0x4b | slot & 0x4b) << 1) - (~slot & 0x4b | slot & ~0x4b);
            guardState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        }
    }

}
