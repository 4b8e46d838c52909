/*
 * Maps a Boolean to an r4 H_2 as an RxJava Function step that SettingsProvider builds. A true
 * input becomes D_2.i(Boolean.TRUE). A false input gets the owning provider's FlagChecker through
 * SettingsProvider.dispatch, and FlagChecker.dispatch then produces the D_2. The static slot
 * fields are shared by every instance and are rewritten on each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class ActionMapper<T, R> implements Function {
    private static int lastIndex;
    private static int slotIndex = 1;
    public static int callCounter;
	public static int cachedCode;
	private SettingsProvider owner;

	public ActionMapper(final SettingsProvider settingsProvider) {
		this.owner = settingsProvider;
	}

    /**
     * Refreshes cachedCode from i_2.d() only when callCounter is a multiple of 5029173. The first
     * call (count 0) refreshes it, and the next 5029172 calls return the stored value.
     */
    public static int nextCallCounter() {
        int count = callCounter;
        int i = count % 5029173;
        callCounter = count + 1;
        if (i != 0) {
            return cachedCode;
        }
        return cachedCode = i_2.d();
    }

    @Override
    public Object apply(Object obj) {
        slotIndex = (lastIndex + 27) % 128;
        // The cast, and the unboxing into toFlow's boolean parameter, fail with ClassCastException
        // or NullPointerException for a non-Boolean or null input.
        H_2 h = toFlow((Boolean) obj);
        int i = slotIndex + 64;
        int i2 = ~i + (i << 1);
        lastIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return h;
    }

    public final H_2 toFlow(boolean z) {
        int i = (slotIndex + 25) % 128;
        lastIndex = i;
        D_2 result;
        if (z) {
            slotIndex = i_2.B(i ^ 0x2c, (i & 0x2c) << 1, 1, 128);
            result = D_2.i(Boolean.TRUE);
            int last = lastIndex;
            int i1 = last | 0x47;
            int i2 = i1 << 1;
            int i3 = -(~(last & 0x47) & i1);
            slotIndex = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
        } else {
            // The FlagChecker returned by dispatch travels on as the only element of storeArgs,
            // which is the last argument to FlagChecker.dispatch.
            Object[] storeArgs = new Object[1];
            Object[] args = {this.owner};
            int threadId = TickSource.getThreadId();
            int processId = TickSource.getProcessId();
            storeArgs[0] = (FlagChecker) SettingsProvider.dispatch(TickSource.getElapsedCpu(), processId, -31006060, args, 31006074, threadId, TickSource.nextTimestamp());
            int freeMemory = TickSource.getFreeMemory();
            // The cast to D_2 fails with ClassCastException if FlagChecker.dispatch returns any
            // other type.
            result = (D_2) FlagChecker.dispatch(TimerStats.nextCounter(), freeMemory, StartTimeCache4.getStartTime(), -223100742, 223100743, TickSource.nextTickValue(), storeArgs);
            int slot = slotIndex;
            lastIndex = M_2.f((slot ^ 0x13 | slot & 0x13) << 1, ~-(~slot & 0x13 | slot & ~0x13), 1, 128);
        }
        int last = lastIndex;
        int i1 = last & 0x4d;
        int i2 = last ^ 0x4d | i1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        slotIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return result;
    }
}
