/*
 * Keeps a list of ElapsedTimeSource items and a set of f_2 observers, replaces them wholesale in
 * setItems and setObservers, and hands them to r_2.fromIterable in toFlowable and
 * observeSubscribers. The static factories pass a single source to dispatch, which sends the
 * computed route 1 to createEmitter and route 2 to createSourceResult, and wraps the source in an
 * ElapsedTimeCallable2 inside an m_2 otherwise. stateToken and stateCounter are static, so all
 * registries share them, and most methods rewrite one of them modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import C4.m_2;

import androidx.datastore.preferences.protobuf.M_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import r4.k_2;
import r4.r_2;

import y3.f_2;
import y3.g_2;

public class DataSourceRegistry {
    public static int cachedMaxMemory;
    private static int stateToken;
    public static int callCount;
    private static int stateCounter = 1;
    /**
     * Keeps its own copy of the entries, so later changes to the list passed to setItems are not
     * seen; duplicates and order are kept.
     */
    private final List<ElapsedTimeSource> items = new ArrayList<>();
    /**
     * A HashSet, so observers that are equal are stored once and are iterated in no fixed order.
     */
    private final Set<f_2> observers = new HashSet<>();

    private static Object createSourceResult(Object[] objArr) {
        ElapsedTimeSource elapsedTimeSource = (ElapsedTimeSource) objArr[0];
        int i2 = stateCounter;
        // Reduces to (stateCounter + 77) mod 128; with the initial value 1 this gives 78, which is
        // even, so the source checks run.
        int i3 = (i2 & 0x4e) + (i2 | 0x4e) - 1;
        stateToken = i3 % 128;
        if (i3 % 2 != 0) {
            elapsedTimeSource.isEnabled();
            throw null;
        }
        // isEnabled is tested before isDisabled, so a source that reports both gives a
        // UserIdentity2 with false as its third argument.
        if (elapsedTimeSource.isEnabled()) {
            UserIdentity2 userIdentity2 = new UserIdentity2(elapsedTimeSource.getIdentifier(), elapsedTimeSource.getDisplayName(), false);
            int i4 = stateToken;
            stateCounter = M_2.f(i4 ^ 5, ~-(-((i4 & 5) << 1)), 1, 128);
            return userIdentity2;
        }
        // Only a disabled source reaches here, and it gets true as the third argument.
        if (elapsedTimeSource.isDisabled()) {
            UserIdentity2 userIdentity22 = new UserIdentity2(elapsedTimeSource.getIdentifier(), elapsedTimeSource.getDisplayName(), true);
            int i5 = stateCounter;
            int i6 = i5 & 0x55;
            int i7 = i6 + (i5 ^ 0x55 | i6);
            stateToken = i7 % 128;
            if (i7 % 2 != 0) {
                int i8 = 14 / 0;
            }
            return userIdentity22;
        }
        // A source that is neither enabled nor disabled gives null, which callers receive after
        // their cast.
        int i7 = stateCounter;
        int i8 = i7 & 7;
        stateToken = M_2.f(i8, ~-(-(i7 ^ 7 | i8)), 1, 128);
        return null;
    }

    private static Object createEmitter(Object[] objArr) {
        ElapsedTimeSource elapsedTimeSource = (ElapsedTimeSource) objArr[0];
        SeedSource2.OtherValueTypeAdapter.getElapsedStartTime();
        TickSource.sampleCpuTime();
        // hasClientInfo is tested before hasUserIdentity, so a source with both gives a
        // ClientInfo.
        if (elapsedTimeSource.hasClientInfo()) {
            ClientInfo clientInfo = new ClientInfo(elapsedTimeSource.getIdentifier(), elapsedTimeSource.getDisplayName());
            int i = stateToken;
            // Sets stateCounter to (stateToken + 65) mod 128.
            stateCounter = ((i ^ 0x41) + ((i & 0x41) << 1)) % 128;
            return clientInfo;
        }
        if (elapsedTimeSource.hasUserIdentity()) {
            // Re-enters dispatch with the same constant pair that createResult uses.
            int i6 = stateToken + 117;
            stateCounter = i6 % 128;
            if (i6 % 2 == 0) {
                Object[] objArr2 = {elapsedTimeSource};
                int configValue = TickSource.value();
                UserIdentity2 userIdentity2 = (UserIdentity2) dispatch(TickSource.sampleCpuTime(), SourceMapper.getElapsedRealtime(), TickSource.value(), configValue, 1148574154,
                        -1148574152, objArr2);
                throw null;
            }
            Object[] objArr3 = {elapsedTimeSource};
            int configValue3 = TickSource.value();
            UserIdentity2 userIdentity22 = (UserIdentity2) dispatch(TickSource.sampleCpuTime(), SourceMapper.getElapsedRealtime(), TickSource.value(), configValue3, 1148574154,
                    -1148574152, objArr3);
            int i7 = stateToken;
            int i8 = i7 & 0x2f;
            int i9 = (i7 ^ 0x2f | i8) << 1;
            int i10 = -((i7 | 0x2f) & ~i8);
            int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
            stateCounter = i11 % 128;
            if (i11 % 2 == 0) {
                throw null;
            }
            return userIdentity22;
        }
        // A source with neither client info nor a user identity gives null.
        int i4 = stateCounter;
        int i5 = (i4 | 0x4d) << 1;
        int i6 = -(~i4 & 0x4d | i4 & ~0x4d);
        // Reduces to (stateCounter + 77) mod 128, because 2(i | m) - (i ^ m) equals i + m.
        stateToken = ((i5 ^ i6) + ((i6 & i5) << 1)) % 128;
        return null;
    }

    /**
     * Picks the factory to run from the mixed arguments: the emitter, the source result or a deferred wrapper.
     */
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, int i5, Object[] objArr) {
        // Every route reads objArr[0] as an ElapsedTimeSource, so callers must pass a one-element
        // array holding one.
        int i6 = ~(~i4 | i5) | ~(i4 | i3);
        int i7 = ~i5;
        int i8 = ~(i7 | i3) | i4;
        int i9 = ~(i3 | i5) | (~(i7 | ~i3) | i4);
        int seed = M_2.t(i2, -1840598144, -737137436 * i1 + (i5 + i4 + i));
        int route = M_2.g(seed, -447283200,
                i2 * 1320834432 + (i1 * -1820396076 + (i * 1252407325
                + (i9 * 994 + (i8 * 1988 + (i6 * -994 + (i4 * 1252405337 + (i5 * 1252406331 + 1981669868))))))),
                1511325696,
                -1593638912 * seed + (-1946157056 * i2 + (1335885824 * i1 + (-1423441920 * i + (-723770934 * i9
                + (-1447541868 * i8 + (723770934 * i6 + (24099949 * i4 + (-699670985 * i5 - 818937856)))))))));
        if (route != 1) {
            if (route != 2) {
                ElapsedTimeSource elapsedTimeSource = (ElapsedTimeSource) objArr[0];
                // On this route the source is not queried; it is only wrapped.
                ElapsedTimeCallable2 callable = new ElapsedTimeCallable2(elapsedTimeSource);
                m_2 single = new m_2(callable);
                int i10 = stateCounter;
                int i11 = i10 & 0x1d;
                // Sets stateToken to (stateCounter + 29) mod 128.
                stateToken = (i11 + (i10 ^ 0x1d | i11)) % 128;
                return single;
            }
            return createSourceResult(objArr);
        }
        return createEmitter(objArr);
    }

    public void setItems(List<ElapsedTimeSource> list) {
        int i0 = stateToken;
        // Reduces to (stateToken + 39) mod 128.
        int i = -2 - ~((i0 ^ 0x28) + ((i0 & 0x28) << 1));
        stateCounter = i % 128;
        if (i % 2 == 0) {
            // The list is cleared before addAll, so a null argument fails with a
            // NullPointerException and leaves items empty.
            items.clear();
            items.addAll(list);
            int i1 = 72 / 0;
            return;
        }
        items.clear();
        items.addAll(list);
    }

    public void setObservers(Set<f_2> set) {
        int i2 = stateCounter;
        int i3 = i2 & 0x75;
        int i4 = i2 ^ 0x75 | i3;
        // Sets stateToken to (stateCounter + 117) mod 128.
        stateToken = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
        // As with items, the set is cleared first, so a null argument leaves it empty before
        // addAll throws.
        observers.clear();
        observers.addAll(set);
        int i5 = stateCounter;
        int i6 = i5 & ~0x3d | ~i5 & 0x3d;
        int i7 = -(-((i5 & 0x3d) << 1));
        int i8 = (i6 & i7) + (i7 | i6);
        stateToken = i8 % 128;
        if (i8 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Uses the same dispatch call and constants as createSingleDelegate, and casts the result to
     * k_2.
     */
    public static k_2 createSingle(ElapsedTimeSource elapsedTimeSource) {
        Object[] objArr = {elapsedTimeSource};
        int threadPriority = TickSource.getThreadPriority();
        return (k_2) dispatch(SingletonProvider.getThreadId(), TripleRequestProvider.getProcessId(), TripleRequestProvider.getProcessId(), threadPriority, 1846142376, -1846142376, objArr);
    }

    public r_2 toFlowable() {
        int i = stateCounter;
        // Reduces to (stateCounter + 29) mod 128.
        int i1 = (i ^ 0x1d) - ~-(-((i & 0x1d) << 1)) - 1;
        stateToken = i1 % 128;
        r_2 fromIterable = r_2.fromIterable(items);
        if (i1 % 2 != 0) {
            // Each item goes through AppSignatureMapper.INSTANCE via flatMapMaybe.
            fromIterable.flatMapMaybe(AppSignatureMapper.INSTANCE);
            throw null;
        }
        return fromIterable.flatMapMaybe(AppSignatureMapper.INSTANCE);
    }

    /**
     * Returns the maximum heap size, refreshed only once every 5295204 calls.
     */
    public static int getMaxMemory() {
        int i = callCount;
        callCount = i + 1;
        if (i % 5295204 == 0) {
            // maxMemory returns a long that is truncated to int, so a limit above 2 GiB wraps.
            cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
        }
        return cachedMaxMemory;
    }

    /**
     * Performs the same dispatch as the user-identity path in createEmitter.
     */
    private static UserIdentity2 createResult(ElapsedTimeSource source) {
        Object[] objArr = {source};
        int configValue = TickSource.value();
        return (UserIdentity2) dispatch(TickSource.sampleCpuTime(), SourceMapper.getElapsedRealtime(), TickSource.value(), configValue, 1148574154, -1148574152, objArr);
    }

    public r_2 observeSubscribers() {
        int i = stateCounter;
        stateToken = M_2.f(i & ~0x73 | ~i & 0x73, ~-(-((i & 0x73) << 1)), 1, 128);
        r_2 fromIterable = r_2.fromIterable(observers);
        int i2 = stateCounter;
        int i3 = i2 ^ 0x1f;
        // Sets stateToken to (stateCounter + 31) mod 128.
        stateToken = (((i2 & 0x1f | i3) << 1) - i3) % 128;
        return fromIterable;
    }

    /**
     * Makes the same call as createMaybe, with the constant pair -43216813 and 43216814.
     */
    private static g_2 createMaybeDelegate(ElapsedTimeSource elapsedTimeSource) {
        Object[] objArr = {elapsedTimeSource};
        int freeMemory = FreeMemoryCallable.readFreeMemory();
        return (g_2) dispatch(TickSource.getUptimeMillis(), TickSource.getThreadId(), UidTask4.uid(), freeMemory, -43216813, 43216814, objArr);
    }

    private static k_2 createSingleDelegate(ElapsedTimeSource elapsedTimeSource) {
        Object[] objArr = {elapsedTimeSource};
        int threadPriority = TickSource.getThreadPriority();
        return (k_2) dispatch(SingletonProvider.getThreadId(), TripleRequestProvider.getProcessId(), TripleRequestProvider.getProcessId(), threadPriority, 1846142376, -1846142376, objArr);
    }

    public static g_2 createMaybe(ElapsedTimeSource elapsedTimeSource) {
        Object[] objArr = {elapsedTimeSource};
        int freeMemory = FreeMemoryCallable.readFreeMemory();
        return (g_2) dispatch(TickSource.getUptimeMillis(), TickSource.getThreadId(), UidTask4.uid(), freeMemory, -43216813, 43216814, objArr);
    }

}
