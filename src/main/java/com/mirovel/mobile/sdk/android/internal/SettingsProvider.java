/*
 * Holds three boolean flags (paused, ready, pending) and a FlagChecker, SessionChecker and
 * BooleanStream, and routes each accessor through the single static dispatch method. Callers pack
 * the provider, plus a Boolean for writes, into an Object[] and pass seven ints that mix constants
 * with TickSource, ProcessUid, HashProvider or StartTimeCache3 readings. dispatch turns these into
 * a case number and runs the matching private helper or inline block. The static counters
 * dispatchSlot and dispatchSlotNext are shared by all instances and threads, and each helper and
 * inline case rewrites them modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.d_2;
import F4.e_2;
import F4.g_2;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

import r4.D_2;

public final class SettingsProvider {
    public static int callCount;
    /**
     * Each helper reads one of the two static slot counters and writes the other, so results from
     * one call feed the next call on any instance.
     */
    private static int dispatchSlot = 1;
    public static int cachedId;
    private static int dispatchSlotNext;
    /**
     * paused is written only by dispatch case 3 and read only by getPaused.
     */
    private boolean paused;
    /**
     * ready is written only in dispatch's default branch and read by getReady and computeReady.
     */
    private boolean ready;
    /**
     * pending is written only by setPendingState and read by getPending and boxPending.
     */
    private boolean pending;
    /**
     * The three collaborators are fixed at construction. store is returned by case 14, source is
     * used by buildSourceFlow, and sink is returned by case 15.
     */
    private final FlagChecker store;
    private final SessionChecker source;
    private final BooleanStream sink;

    public SettingsProvider(final FlagChecker store, final SessionChecker source, final BooleanStream sink) {
        this.store = store;
        this.source = source;
        this.sink = sink;
    }

    /**
     * Returns pending autoboxed as a Boolean. The slot arithmetic around it does not affect the
     * returned value.
     */
    private static Object getPending(Object[] args) {
        SettingsProvider settingsProvider = (SettingsProvider) args[0];
        int i = (dispatchSlotNext + 63) % 128;
        dispatchSlot = i;
        boolean z = settingsProvider.pending;
        int i1 = i & 0x6f;
        int i2 = ((i | 0x6f) & ~i1) - ~-(-(i1 << 1)) - 1;
        dispatchSlotNext = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 2 / 0;
            return z;
        }
        return z;
    }

    /**
     * Gets a D_2 from the provider's SessionChecker by passing it as the only element of an array
     * to SessionChecker.dispatch. Both parity branches make the identical call with the same
     * argument sources.
     */
    private static Object buildSourceFlow(Object[] args) {
        SettingsProvider settingsProvider = (SettingsProvider) args[0];
        int i = dispatchSlotNext;
        int i1 = -2 - ~((i & 0x50) + (i | 0x50));
        dispatchSlot = i1 % 128;
        int i2 = i1 % 2;
        SessionChecker sessionChecker = settingsProvider.source;
        D_2 flow;
        if (i2 == 0) {
            Object[] sourceArgs = {sessionChecker};
            int threadId = ThreadIdCache8.getThreadId();
            int uptime = UptimeCounter6.nextUptime();
            int freeMemory = FreeMemoryProbe.readFreeMemory();
            flow = (D_2) SessionChecker.dispatch(590537603, ThreadIdCache8.getThreadId(), -590537603, freeMemory, uptime, sourceArgs, threadId);
            int i4 = 39 / 0;
        } else {
            Object[] sourceArgs = {sessionChecker};
            int threadId = ThreadIdCache8.getThreadId();
            int uptime = UptimeCounter6.nextUptime();
            int freeMemory = FreeMemoryProbe.readFreeMemory();
            flow = (D_2) SessionChecker.dispatch(590537603, ThreadIdCache8.getThreadId(), -590537603, freeMemory, uptime, sourceArgs, threadId);
        }
        int slot = dispatchSlot;
        int i3 = (slot & 0x44) + (slot | 0x44);
        int i4 = ~i3 + (i3 << 1);
        dispatchSlotNext = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return flow;
    }

    /**
     * Builds a fresh pipeline on every call. CredentialLoadCallable is wrapped in a d_2, its g
     * method receives an ActionMapper, and the resulting g_2 is joined with a LockConsumer in an
     * e_2. All three objects hold this same provider, so LockConsumer's writes reach the fields
     * that the other accessors read.
     */
    private static Object buildResultFlow(Object[] args) {
        SettingsProvider settingsProvider = (SettingsProvider) args[0];
        CredentialLoadCallable credentialLoadCallable = new CredentialLoadCallable(settingsProvider);
        g_2 mapped = new d_2(credentialLoadCallable, 2).g(new ActionMapper<>(settingsProvider));
        LockConsumer lockConsumer = new LockConsumer<>(settingsProvider);
        e_2 result = new e_2(mapped, lockConsumer, 1);
        int slot = dispatchSlot;
        int i = (slot & 0xf) - ~-(-(slot | 0xf)) - 1;
        dispatchSlotNext = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns pending as a Boolean, like getPending, but with its own slot arithmetic.
     */
    private static Object boxPending(Object[] args) {
        SettingsProvider settingsProvider = (SettingsProvider) args[0];
        int i = dispatchSlotNext + 21;
        dispatchSlot = i % 128;
        int i1 = i % 2;
        boolean z = settingsProvider.pending;
        if (i1 == 0) {
            throw null;
        }
        Boolean boxed = z;
        int i2 = dispatchSlotNext;
        int i3 = i2 & ~0x5d | ~i2 & 0x5d;
        int i4 = (i2 & 0x5d) << 1;
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        dispatchSlot = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return boxed;
    }

    /**
     * Passes the same constants and the same reading sources as readPending, in the same
     * positions.
     */
    private static final Boolean fetchPending(SettingsProvider settingsProvider) {
        Object[] args = {settingsProvider};
        int processId = TickSource.getProcessId();
        int startTime = TickSource.getStartTime();
        return (Boolean) dispatch(TickSource.getStartTime(), startTime, 457319535, args, -457319527, processId, TickSource.value());
    }

    /**
     * Returns ready boxed. The two TickSource calls have their results discarded.
     */
    private static Object getReady(Object[] args) {
        SettingsProvider settingsProvider = (SettingsProvider) args[0];
        TickSource.getProcessId();
        TickSource.getThreadId();
        Boolean boxed = settingsProvider.ready;
        int i = dispatchSlotNext;
        int i1 = (i & 0x76) + (i | 0x76) - 1;
        dispatchSlot = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return boxed;
    }

    // Mixes the arguments into an operation number and runs that operation on args.
    public static Object dispatch(int i, int i1, int i2, Object[] args, int i3, int i4, int i5) {
        // i7, i8 and i9 are bitwise mixes of i2, i3 and i4. Together with seed they feed both
        // polynomial operands of M_2.g, so the chosen case depends on all seven ints and never on
        // the contents of args.
        int i6 = ~i4;
        int i7 = ~(i6 | i3) | ~(i2 | i3);
        int i8 = i2 | i4;
        int i9 = ~(i4 | ~i3) | ~(i6 | ~i2) | ~i8;
        int seed = M_2.t(i5, -44904237, 1350191703 * i + (i2 + i3 + i1));
        switch (M_2.g(seed, 155058176,
                i5 * 1845144771 + (i * 1507858311 + (i1 * 1657716305
                + (i9 * 918 + (i8 * 918 + (i7 * -918 + (i3 * 1657715387 + (i2 * 1657715387 + 2046152777))))))),
                417464320,
                1339949056 * seed + (-766246912 * i5 + (-71041024 * i + (266076160 * i1 + (826660534 * i9
                + (i8 * 826660534 + (-826660534 * i7 + (-560584373 * i3 + (i2 * -560584373 - 948043776)))))))))) {
            // Returns Boolean.TRUE whatever the provider's state. Cases 11 and 16 also return
            // TRUE.
            case 1:
                {
                    SettingsProvider settingsProvider = (SettingsProvider) args[0];
                    int slot = dispatchSlot;
                    int i10 = slot & 0x4b;
                    dispatchSlotNext = M_2.f(i10, ~(slot ^ 0x4b | i10), 1, 128);
                    return Boolean.TRUE;
                }
            case 2:
                return getReady(args);
            // Stores args[1] into paused. The unboxing comes before the write, so a null args[1]
            // throws NullPointerException and leaves paused unchanged.
            case 3:
                {
                    SettingsProvider settingsProvider = (SettingsProvider) args[0];
                    boolean value = (Boolean) args[1];
                    int i10 = dispatchSlotNext;
                    int i11 = i10 & 0x4f;
                    int i12 = ~i11 & (i10 | 0x4f);
                    int i13 = i11 << 1;
                    dispatchSlot = ((i12 ^ i13) + ((i13 & i12) << 1)) % 128;
                    settingsProvider.paused = value;
                    dispatchSlot = (i10 + 93) % 128;
                    return null;
                }
            // Returns the constant Boolean.FALSE without reading any field.
            case 4:
                {
                    SettingsProvider settingsProvider = (SettingsProvider) args[0];
                    int i10 = dispatchSlotNext;
                    int i11 = i10 | 0x77;
                    int i12 = i11 << 1;
                    int i13 = -(~(i10 & 0x77) & i11);
                    dispatchSlot = ((i12 ^ i13) + ((i13 & i12) << 1)) % 128;
                    return Boolean.FALSE;
                }
            case 5:
                return buildResultFlow(args);
            // Matches buildResultFlow but is built from CallableDelegate, ConfigSupplier and
            // TimerStats. TimerStats therefore writes its results into this same provider.
            case 6:
                {
                    SettingsProvider settingsProvider = (SettingsProvider) args[0];
                    CallableDelegate callableDelegate = new CallableDelegate(settingsProvider);
                    g_2 mapped = new d_2(callableDelegate, 2).g(new ConfigSupplier<>(settingsProvider));
                    TimerStats timerStats = new TimerStats<>(settingsProvider);
                    e_2 result = new e_2(mapped, timerStats, 1);
                    int i10 = dispatchSlotNext;
                    dispatchSlot = ((i10 ^ 0x35) + ((i10 & 0x35) << 1)) % 128;
                    return result;
                }
            case 7:
                return getPending(args);
            case 8:
                return boxPending(args);
            case 9:
                return getPaused(args);
            case 10:
                return buildSourceFlow(args);
            case 11:
                {
                    SettingsProvider settingsProvider = (SettingsProvider) args[0];
                    int slot = dispatchSlot;
                    dispatchSlotNext = ((slot ^ 0x1b) + ((slot & 0x1b) << 1)) % 128;
                    return Boolean.TRUE;
                }
            case 12:
                return computeReady(args);
            case 13:
                return setPendingState(args);
            // Returns the FlagChecker given to the constructor. The two TickSource readings are
            // discarded.
            case 14:
                {
                    SettingsProvider settingsProvider = (SettingsProvider) args[0];
                    int i10 = dispatchSlotNext;
                    dispatchSlot = M_2.f((i10 | 0x1a) << 1, i10 ^ 0x1a, 1, 128);
                    FlagChecker flagChecker = settingsProvider.store;
                    TickSource.value();
                    TickSource.getElapsedCpu();
                    return flagChecker;
                }
            // Returns the BooleanStream given to the constructor. dispatchSlot is assigned twice,
            // and only the second value remains.
            case 15:
                {
                    SettingsProvider settingsProvider = (SettingsProvider) args[0];
                    int i10 = dispatchSlotNext;
                    int i11 = i10 & 0x17;
                    int i12 = (i10 ^ 0x17 | i11) << 1;
                    int i13 = -(~i11 & (i10 | 0x17));
                    dispatchSlot = ((i12 ^ i13) + ((i12 & i13) << 1)) % 128;
                    BooleanStream booleanStream = settingsProvider.sink;
                    int i14 = i10 & 0x5b;
                    dispatchSlot = (i14 + (i10 ^ 0x5b | i14)) % 128;
                    return booleanStream;
                }
            case 16:
                {
                    SettingsProvider settingsProvider = (SettingsProvider) args[0];
                    dispatchSlot = (-2 - ~(dispatchSlotNext + 70)) % 128;
                    return Boolean.TRUE;
                }
            // Every case number not listed above lands here and writes args[1] into ready. Any
            // such call must therefore supply a Boolean at index 1, or it fails with
            // ClassCastException, NullPointerException or ArrayIndexOutOfBoundsException before
            // ready changes.
            default:
                {
                    SettingsProvider settingsProvider = (SettingsProvider) args[0];
                    boolean value = (Boolean) args[1];
                    int slot = dispatchSlot;
                    int i10 = i_2.B(slot ^ 0x4e, (slot & 0x4e) << 1, 1, 128);
                    dispatchSlotNext = i10;
                    settingsProvider.ready = value;
                    int i11 = i10 & 0x45;
                    dispatchSlot = ((~i11 & (i10 | 0x45)) + (i11 << 1)) % 128;
                    return null;
                }
        }
    }

    /**
     * Writes args[1] into pending. The unboxing precedes the write, so a null value throws and
     * leaves pending untouched.
     */
    private static Object setPendingState(Object[] args) {
        SettingsProvider settingsProvider = (SettingsProvider) args[0];
        boolean value = (Boolean) args[1];
        int slot = dispatchSlot;
        int mixed = M_2.f(slot & 0x6b, ~(slot | 0x6b), 1, 128);
        dispatchSlotNext = mixed;
        settingsProvider.pending = value;
        int i = (mixed | 0x5b) << 1;
        int i1 = -(mixed ^ 0x5b);
        int i2 = (i & i1) + (i | i1);
        dispatchSlot = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Returns ready as read before the two nextTimestamp calls. The timestamp arithmetic only
     * decides which of two return statements runs, and both return that same value.
     */
    private static Object computeReady(Object[] args) {
        SettingsProvider settingsProvider = (SettingsProvider) args[0];
        int slot = dispatchSlot;
        int i = slot ^ 0x27;
        int i1 = -(-((slot & 0x27) << 1));
        dispatchSlotNext = ((i & i1) + (i1 | i)) % 128;
        boolean value = settingsProvider.ready;
        int timestamp = TickSource.nextTimestamp();
        int i2 = ~timestamp & 0x60d37bcc | 0x9f2c8433 & timestamp;
        int i3 = 0x60d37bcc & timestamp;
        int i4 = ~(i2 & i3 | i2 ^ i3);
        int i5 = ~i4 & 0x4b02e348 | 0xb4fd1cb7 & i4;
        int i6 = i4 & 0x4b02e348;
        int i7 = (i6 & i5 | i5 ^ i6) * -366;
        int i8 = 0xa4e6677b & i7;
        int i9 = i8 - ~-(-(i7 ^ 0xa4e6677b | i8)) - 1;
        int i10 = ~(timestamp & 0x6bd3fbcc | 0x6bd3fbcc ^ timestamp);
        int i11 = (i10 & 0x40026348 | (~i10 & 0x40026348 | 0xbffd9cb7 & i10)) * 366;
        int i12 = (i9 ^ i11 | i9 & i11) << 1;
        int i13 = -(i11 & ~i9 | ~i11 & i9);
        int i14 = ((i12 | i13) << 1) - (i13 ^ i12);
        int timestamp2 = TickSource.nextTimestamp();
        int i15 = ~timestamp2;
        int i16 = 0xf478be3a ^ i15;
        int i17 = i15 & 0xf478be3a;
        int i18 = ~(i17 & i16 | i16 ^ i17);
        int i19 = 0xfe7cbfbb & i18 | ~i18 & 0x1834044;
        int i20 = i18 & 0x1834044;
        int i21 = -(-((i20 & i19 | i19 ^ i20) * 98));
        int i22 = 0x9ea9fc3d & i21;
        int i23 = ((0x9ea9fc3d ^ i21 | i22) << 1) - ((i21 | 0x9ea9fc3d) & ~i22);
        int i24 = ~timestamp2;
        int i25 = 0x51fb5266 & i24;
        int i26 = (i24 | 0x51fb5266) & ~i25;
        int i27 = ~(i26 & i25 | i26 ^ i25);
        int i28 = ~i27 & 0xf478be3a | 0xb8741c5 & i27;
        int i29 = i27 & 0xf478be3a;
        int i30 = i29 & i28 | i28 ^ i29;
        int i31 = ~(0xae04ad99 & timestamp2 | 0xae04ad99 ^ timestamp2);
        int i32 = (i30 & i31 | i30 ^ i31) * -49;
        int i33 = i23 & i32;
        int i34 = ((i32 | i23) & ~i33) + (i33 << 1);
        int i35 = ~(timestamp2 | 0xf478be3a);
        int i36 = 0xaf87eddd & i35 | ~i35 & 0x50781222;
        int i37 = i35 & 0x50781222;
        int i38 = -~-(-((i37 & i36 | i36 ^ i37) * 49));
        int i39 = (i34 ^ i38) + ((i38 & i34) << 1);
        if (i14 <= ~i39 + (i39 << 1)) {
            int i40 = 70 / 0;
            return value;
        }
        return value;
    }

    /**
     * Returns the D_2 produced by the operation these arguments select. The cast fails with
     * ClassCastException if that operation returns another type.
     */
    public final D_2<Boolean> pendingFlow() {
        Object[] args = {this};
        int uid = ProcessUid.getUid();
        int cachedCode = TickSource.value();
        return (D_2) dispatch(TickSource.currentThreadId(), cachedCode, 904322010, args, -904322004, uid, TickSource.getProcessId());
    }

    /**
     * Unboxes dispatch's result, so a null or non-Boolean result raises NullPointerException or
     * ClassCastException. The constants match TimerStats.handleResult's first read.
     */
    public static final boolean isPending(SettingsProvider settingsProvider) {
        Object[] args = {settingsProvider};
        int elapsedCpu = TickSource.getElapsedCpu();
        int uid = ProcessUid.getUid();
        return (Boolean) dispatch(StartTimeCache3.getStartUptime(), uid, -563136129, args, 563136136, elapsedCpu, TickSource.getThreadId());
    }

    /**
     * Re-reads i_2.e(1426019697) only on the first call and then once every 8816028 calls. All
     * other calls return cachedId unchanged.
     */
    public static int nextCachedId() {
        int count = callCount;
        int i = count % 8816028;
        callCount = count + 1;
        if (i != 0) {
            return cachedId;
        }
        return cachedId = i_2.e(1426019697);
    }

    /**
     * Packs the provider and the autoboxed z in the layout that the dispatch writers read as
     * args[0] and args[1]. The constants match TimerStats.handleResult's second write.
     */
    public static final void setPaused(SettingsProvider settingsProvider, boolean z) {
        Object[] args = {settingsProvider, z};
        int tick = TickSource.nextTickValue();
        int tick2 = TickSource.nextTickValue();
        dispatch(TickSource.currentThreadId(), tick2, -715391765, args, 715391768, tick, HashProvider.getMaxMemory());
    }

    public final boolean isPaused() {
        Object[] args = {this};
        int cachedCode = TickSource.value();
        int threadPriority = HashProvider.getMaxMemory();
        // As in every boolean accessor here, the result of dispatch is cast and unboxed, so the
        // selected operation must return a non-null Boolean.
        return (Boolean) dispatch(TickSource.getThreadId(), threadPriority, 1913694489, args, -1913694488, cachedCode, TickSource.getMaxMemory());
    }

    private static Object getPaused(Object[] args) {
        SettingsProvider settingsProvider = (SettingsProvider) args[0];
        int slot = dispatchSlot;
        int i = (slot & 0x1f) + (slot | 0x1f);
        dispatchSlotNext = i % 128;
        int i1 = i % 2;
        boolean z = settingsProvider.paused;
        if (i1 != 0) {
            throw null;
        }
        return z;
    }

    /**
     * checkPaused and checkReady pass identical constants and reading sources in the same order.
     * Only their visibility differs.
     */
    public static Boolean checkPaused(SettingsProvider settingsProvider) {
        Object[] args = {settingsProvider};
        int tick = TickSource.nextTickValue();
        int startTime = TickSource.getStartTime();
        return (Boolean) dispatch(ProcessUid.getUid(), startTime, 49701373, args, -49701371, tick, HashProvider.getMaxMemory());
    }

    /**
     * Passes the same constants as TimerStats.handleResult's first write, with the provider at
     * index 0 and z at index 1.
     */
    public static final void setReady(SettingsProvider settingsProvider, boolean z) {
        Object[] args = {settingsProvider, z};
        int threadPriority = HashProvider.getMaxMemory();
        int threadId = TickSource.getThreadId();
        dispatch(TickSource.getCachedValue(), threadId, -1965381321, args, 1965381334, threadPriority, TickSource.nextTimestamp());
    }

    public final boolean isReady() {
        Object[] args = {this};
        int startTime = TickSource.getStartTime();
        int tick = TickSource.nextTickValue();
        return (Boolean) dispatch(TickSource.nextTimestamp(), tick, -2059000130, args, 2059000141, startTime, TickSource.getElapsedCpu());
    }

    /**
     * Uses exactly the arguments that LockConsumer.applyLock passes for its read.
     */
    public static final boolean isActive(SettingsProvider settingsProvider) {
        Object[] args = {settingsProvider};
        int elapsedCpu = TickSource.getElapsedCpu();
        int currentThreadId = TickSource.currentThreadId();
        return (Boolean) dispatch(TickSource.value(), currentThreadId, 615728900, args, -615728888, elapsedCpu, TickSource.currentThreadId());
    }

    public final boolean isBusy() {
        Object[] args = {this};
        int cachedValue = TickSource.getCachedValue();
        int uid = ProcessUid.getUid();
        return (Boolean) dispatch(TickSource.getElapsedCpu(), uid, 1750375238, args, -1750375234, cachedValue, TickSource.value());
    }

    public final boolean isLoaded() {
        Object[] args = {this};
        int cachedValue = TickSource.getCachedValue();
        int activeThreadCount = TickSource.getActiveThreadCount();
        return (Boolean) dispatch(StartTimeCache3.getStartUptime(), activeThreadCount, 351434455, args, -351434446, cachedValue, TickSource.getElapsedCpu());
    }

    /**
     * Uses exactly the arguments that LockConsumer.applyLock passes for its write.
     */
    public static final void setActive(SettingsProvider settingsProvider, boolean z) {
        Object[] args = {settingsProvider, z};
        int threadId = TickSource.getThreadId();
        int cachedValue = TickSource.getCachedValue();
        dispatch(TickSource.getStartTime(), cachedValue, 936797540, args, -936797540, threadId, TickSource.getCachedValue());
    }

    /**
     * The last argument comes from ProfileHolder.getFreeMemory rather than a TickSource reading.
     */
    public final boolean hasSource() {
        Object[] args = {this};
        int cachedValue = TickSource.getCachedValue();
        int startUptime = StartTimeCache3.getStartUptime();
        return (Boolean) dispatch(TickSource.getThreadId(), startUptime, 1348553232, args, -1348553216, cachedValue, ProfileHolder.getFreeMemory());
    }

    /**
     * Like pendingFlow and pausedFlow, the cast to D_2 is unchecked against the selected
     * operation's actual return type.
     */
    public final D_2<Boolean> readyFlow() {
        Object[] args = {this};
        int currentThreadId = TickSource.currentThreadId();
        int cachedCode = TickSource.value();
        return (D_2) dispatch(ProcessUid.getUid(), cachedCode, 2020719882, args, -2020719877, currentThreadId, TickSource.nextTimestamp());
    }

    private static final Boolean checkReady(SettingsProvider settingsProvider) {
        Object[] args = {settingsProvider};
        int tick = TickSource.nextTickValue();
        int startTime = TickSource.getStartTime();
        return (Boolean) dispatch(ProcessUid.getUid(), startTime, 49701373, args, -49701371, tick, HashProvider.getMaxMemory());
    }

    public static Boolean readPending(SettingsProvider settingsProvider) {
        Object[] args = {settingsProvider};
        int processId = TickSource.getProcessId();
        int startTime = TickSource.getStartTime();
        return (Boolean) dispatch(TickSource.getStartTime(), startTime, 457319535, args, -457319527, processId, TickSource.value());
    }

    /**
     * Uses exactly the arguments that ConfigSupplier.mapEnabled passes before calling
     * getReadiness.
     */
    public static final BooleanStream getSink(SettingsProvider settingsProvider) {
        Object[] args = {settingsProvider};
        int cachedValue = TickSource.getCachedValue();
        int activeThreadCount = TickSource.getActiveThreadCount();
        return (BooleanStream) dispatch(TickSource.nextTickValue(), activeThreadCount, 487043109, args, -487043094, cachedValue, TickSource.nextTickValue());
    }

    /**
     * Uses exactly the arguments that ActionMapper.toFlow passes before calling
     * FlagChecker.dispatch.
     */
    public static final FlagChecker getStore(SettingsProvider settingsProvider) {
        Object[] args = {settingsProvider};
        int threadId = TickSource.getThreadId();
        int processId = TickSource.getProcessId();
        return (FlagChecker) dispatch(TickSource.getElapsedCpu(), processId, -31006060, args, 31006074, threadId, TickSource.nextTimestamp());
    }

    public final D_2<Boolean> pausedFlow() {
        Object[] args = {this};
        int uid = ProcessUid.getUid();
        int freeMemory = ProfileHolder.getFreeMemory();
        return (D_2) dispatch(StartTimeCache3.getStartUptime(), freeMemory, 1009090295, args, -1009090285, uid, TickSource.getStartTime());
    }
}
