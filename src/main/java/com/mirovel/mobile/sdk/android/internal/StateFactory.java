/*
 * A Provider that supplies ErrorMapper8 objects and also exposes one shared StateFactory through
 * SharedInstanceHolder. newState, createStateObject and createInstance all call dispatch with an
 * empty argument array and seeds from TickSource, StringChecks, SequenceCounter and
 * AuthServiceFactory. dispatch either builds a new ErrorMapper8 or returns the shared instance.
 * get calls createStateObject. The static flowState and flowParity fields are updated on each path
 * as sums reduced modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;


public final class StateFactory implements Provider {
    /**
     * The long from Runtime.freeMemory is narrowed to int, which keeps only its low 32 bits, so
     * values above Integer.MAX_VALUE bytes wrap.
     */
    public static int cachedMemory;
    public static int callCount;
    private static int flowState;
    private static int flowParity = 1;

    /**
     * Its static initializer runs once on first access to instance, creating the shared
     * StateFactory lazily.
     */
    public static final class SharedInstanceHolder {
        private static int flowState;
        static final StateFactory instance;
        private static int flowParity;

        static {
            flowParity = 1;
            instance = new StateFactory();
            int i6 = flowState;
            // i7 + i8 equals 2 * (a | 59) - (a ^ 59), which is a + 59. With flowState 0 this gives
            // 59, an odd value, so the even branch is skipped on first load.
            int i7 = (i6 | 59) << 1;
            int i8 = -(i6 ^ 59);
            int i9 = (i7 & i8) + (i8 | i7);
            flowParity = i9 % 128;
            if (i9 % 2 == 0) {
                int i10 = 0 / 0;
            }
        }
    }

    private static Object newErrorMapper(Object[] objArr) {
        ErrorMapper8 errorMapper8 = new ErrorMapper8();
        int i6 = flowParity;
        // The expression reduces to flowParity + 95, so with flowParity 1, flowState becomes 96.
        int i7 = (i6 & ~95 | ~i6 & 95) - ~((i6 & 95) << 1) - 1;
        flowState = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
        return errorMapper8;
    }

    // Builds either a new error mapper or returns the shared instance, chosen by an opaque predicate over the seeds.
    public static Object dispatch(Object[] objArr, int i6, int i7, int i8, int i9, int i10, int i11) {
        // These bitwise mixes of i6, i8 and i10 feed M_2.g. Any result other than 1 builds a new
        // ErrorMapper8; a result of 1 returns the shared instance.
        int i12 = ~i10;
        int i13 = ~i6;
        int i14 = ~i8;
        int i15 = ~(i13 | i14) | i12;
        int i16 = ~(i13 | i10 | i8);
        int i17 = ~(i8 | i10) | (~(i12 | i14) | i13);
        int i18 = M_2.t(i9, -2108786386, -1422066268 * i7 + (i10 + i6 + i11));
        if (M_2.g(i18, 166461440,
                i9 * -1016611666 + (i7 * 692483748 + (i11 * 793896001
                + (i17 * 261 + (i16 * -261 + (i15 * -261 + (i6 * 793896262 + (i10 * 793895740 + 1353643607))))))),
                1997799424,
                518782976 * i18 + (1722810368 * i9 + (-1298137088 * i7 + (1516765184 * i11 + (-1194288187 * i17
                + (1194288187 * i16 + (i15 * 1194288187 + (322476998 * i6 + (-1583913924 * i10 + 967573504))))))))) != 1) {
            return newErrorMapper(objArr);
        }
        return sharedInstance(objArr);
    }

    private static Object sharedInstance(Object[] objArr) {
        int i6 = flowParity;
        // flowState is set to flowParity + 83 here, then reassigned to flowParity + 53 before the
        // parity check reads it.
        flowState = ((i6 ^ 83) + ((i6 & 83) << 1)) % 128;
        StateFactory stateFactory = SharedInstanceHolder.instance;
        int i7 = flowParity + 53;
        flowState = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
        return stateFactory;
    }

    public static StateFactory createInstance() {
        Object[] objArr = new Object[0];
        // readUptimeMillis is called twice, once stored and once inline, giving the i8 and i7
        // seeds. The cast expects the shared-instance branch.
        int uptimeMillis = TickSource.readUptimeMillis();
        int sequence = SequenceCounter.getElapsedTime();
        return (StateFactory) dispatch(objArr, -2128185181, TickSource.readUptimeMillis(), uptimeMillis,
                AuthServiceFactory.getElapsedCpuTime(), 2128185182, sequence);
    }

    public static int getFreeMemory() {
        // Free memory is re-read only when callCount, before its increment, is a multiple of
        // 6512808; the first call reads it.
        int i6 = callCount;
        int i7 = i6 % 6512808;
        callCount = i6 + 1;
        if (i7 == 0) {
            cachedMemory = (int) Runtime.getRuntime().freeMemory();
        }
        return cachedMemory;
    }

    public static ErrorMapper8 newState() {
        Object[] objArr = new Object[0];
        // getSample is called twice to supply separate i8 and i11 seeds. The cast expects dispatch
        // to build a new ErrorMapper8.
        int computedValue = TickSource.getSample();
        int computedValue2 = TickSource.getSample();
        return (ErrorMapper8) dispatch(objArr, 1860567836, StringChecks.nextCachedValue(),
                computedValue, TickSource.next(), -1860567836, computedValue2);
    }

    @Override // dagger.internal.Provider
    public Object get() {
        int i6 = flowState;
        // i8 reduces to flowState | 101 and i9 to flowState + 101, so with flowState 0, i9 is 101.
        int i7 = i6 & 101;
        int i8 = i6 ^ 101 | i7;
        int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
        flowParity = i9 % 128;
        if (i9 % 2 == 0) {
            createStateObject();
            throw null;
        }
        ErrorMapper8 createStateObject = createStateObject();
        int i10 = flowParity;
        // After the helper returns, flowState becomes (flowParity + 37) % 128 by the same
        // add-by-bit-ops pattern.
        int i11 = i10 & 37;
        int i12 = -(-(i10 ^ 37 | i11));
        int i13 = ((i11 | i12) << 1) - (i12 ^ i11);
        flowState = i13 % 128;
        if (i13 % 2 != 0) {
            throw null;
        }
        return createStateObject;
    }

    public ErrorMapper8 createStateObject() {
        int i6 = flowParity;
        // i9 reduces to flowParity + 39. Both branches pass identical seeds to dispatch and differ
        // only after it returns.
        int i7 = i6 & 39;
        int i8 = i6 ^ 39 | i7;
        int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
        flowState = i9 % 128;
        if (i9 % 2 == 0) {
            Object[] objArr = new Object[0];
            int computedValue = TickSource.getSample();
            int computedValue2 = TickSource.getSample();
            return (ErrorMapper8) dispatch(objArr, 1860567836, StringChecks.nextCachedValue(),
                    computedValue, TickSource.next(), -1860567836, computedValue2);
        }
        Object[] objArr = new Object[0];
        int computedValue = TickSource.getSample();
        int computedValue2 = TickSource.getSample();
        ErrorMapper8 errorMapper8 = (ErrorMapper8) dispatch(objArr, 1860567836, StringChecks.nextCachedValue(),
                computedValue, TickSource.next(), -1860567836, computedValue2);
        throw null;
    }
}
