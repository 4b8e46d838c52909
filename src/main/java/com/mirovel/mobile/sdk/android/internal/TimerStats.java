/*
 * Consumes the Boolean results of the pipeline that SettingsProvider builds from CallableDelegate
 * and ConfigSupplier, and records them in the provider. handleResult reads one Boolean from the
 * provider through SettingsProvider.dispatch and ORs it with the input into value. It then writes
 * value with one dispatch call and the raw input with another, in that order. accept only unwraps
 * its argument.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import io.reactivex.rxjava3.functions.Consumer;

final class TimerStats<T> implements Consumer {
    private static int dispatchSlot = 1;
	public static int cachedCounter;
    public static int callCount;
    private static int cachedSlot;
	private SettingsProvider settings;

	public TimerStats(final SettingsProvider settingsProvider) {
		this.settings = settingsProvider;
	}

    /**
     * Refreshes cachedCounter from i_2.d() on the first call and then once every 6845432 calls.
     * All other calls return the stored number.
     */
    public static int nextCounter() {
        int count = callCount;
        int i = count % 6845432;
        callCount = count + 1;
        if (i != 0) {
            return cachedCounter;
        }
        return cachedCounter = i_2.d();
    }

    @Override
    public void accept(Object obj) {
        int cached = cachedSlot;
        int i = (cached ^ 5 | cached & 5) << 1;
        int i1 = -(~cached & 5 | cached & ~5);
        dispatchSlot = ((i ^ i1) + ((i1 & i) << 1)) % 128;
        // A non-Boolean argument fails at this cast before handleResult runs.
        handleResult((Boolean) obj);
        int slot = dispatchSlot;
        int i2 = slot ^ 0x23;
        int i3 = -(-((slot & 0x23) << 1));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        cachedSlot = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    public final void handleResult(Boolean bool) {
        int slot = dispatchSlot;
        cachedSlot = (-2 - ~((slot ^ 0x72) + ((slot & 0x72) << 1))) % 128;
        Object[] args = new Object[1];
        // args[0] and settingsProvider refer to the same settings instance, which is reused later
        // in readyArgs.
        SettingsProvider settingsProvider = (SettingsProvider) (args[0] = this.settings);
        int elapsedCpu = TickSource.getElapsedCpu();
        int uid = ProcessUid.getUid();
        boolean value;
        int i1;
        if (!(Boolean) SettingsProvider.dispatch(TickSource.getStartUptime(), uid, -563136129, args, 563136136, elapsedCpu, TickSource.getThreadId())) {
            int slot1 = dispatchSlot;
            int i2 = slot1 & 0x2d;
            int i3 = (slot1 | 0x2d) & ~i2;
            int i4 = -(-(i2 << 1));
            int i5 = (i3 & i4) + (i3 | i4);
            cachedSlot = i5 % 128;
            if (i5 % 2 != 0) {
                bool.booleanValue();
                throw null;
            }
            // This branch runs only when the read returned false. value copies the input, so false
            // stays false and true stays true.
            if (!bool) {
                int cached = cachedSlot;
                int i6 = cached & ~0x7d | ~cached & 0x7d;
                int i7 = -(-((cached & 0x7d) << 1));
                dispatchSlot = ((i6 ^ i7) + ((i7 & i6) << 1)) % 128;
                value = false;
            } else {
                i1 = dispatchSlot + 78;
                cachedSlot = (~i1 + (i1 << 1)) % 128;
                value = true;
            }
        } else {
            // When the read returned true, value is true regardless of bool.
            i1 = dispatchSlot + 78;
            cachedSlot = (~i1 + (i1 << 1)) % 128;
            value = true;
        }
        Object[] readyArgs = {settingsProvider, value};
        int threadPriority = TickSource.getMaxMemory();
        int threadId = TickSource.getThreadId();
        SettingsProvider.dispatch(TickSource.getCachedValue(), threadId, -1965381321, readyArgs, 1965381334, threadPriority, TickSource.nextTimestamp());
        // The second write carries the unmodified input rather than value. For example, with the
        // read true and bool false, the first write stores true and this one stores false.
        Object[] pausedArgs = {this.settings, bool};
        // A null bool throws NullPointerException either at the earlier unboxing or here. On the
        // path where the read returned true, this happens after the first write has already taken
        // effect.
        bool.booleanValue();
        int tick = TickSource.nextTickValue();
        int tick2 = TickSource.nextTickValue();
        SettingsProvider.dispatch(TickSource.currentThreadId(), tick2, -715391765, pausedArgs, 715391768, tick, TickSource.getMaxMemory());
        int cachedEnd = cachedSlot;
        int i2 = cachedEnd & 0x23;
        int i3 = cachedEnd ^ 0x23 | i2;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        dispatchSlot = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }
}
