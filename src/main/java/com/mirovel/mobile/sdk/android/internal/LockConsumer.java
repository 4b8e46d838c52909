/*
 * Consumes a Boolean from the pipeline that SettingsProvider assembles from CredentialLoadCallable
 * and ActionMapper, and writes a combined flag back into the provider. applyLock first reads a
 * Boolean from the provider through SettingsProvider.dispatch and ORs it with the input. It then
 * stores the result through a second dispatch call whose args are the provider and that value.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class LockConsumer<T> implements Consumer {
	private SettingsProvider settings;
    private static int cachedSlot;
    private static int dispatchSlot = 1;
    public static int callCount;
	public static int cachedCounter;

	public LockConsumer(final SettingsProvider settingsProvider) {
		this.settings = settingsProvider;
	}

    /**
     * Only counts that are multiples of 5381172 refresh cachedCounter from the current thread's
     * id, narrowed to int. The stored number can therefore come from a different thread than later
     * callers.
     */
    public static int nextCounter() {
        int count = callCount;
        int i = count % 5381172;
        callCount = count + 1;
        if (i != 0) {
            return cachedCounter;
        }
        return cachedCounter = (int) Thread.currentThread().getId();
    }

    @Override
    public void accept(Object obj) {
        int slot = dispatchSlot;
        int i1 = slot & 0x37;
        int i2 = ((slot | 0x37) & ~i1) - ~(i1 << 1) - 1;
        cachedSlot = i2 % 128;
        int i3 = i2 % 2;
        // A null input passes the cast and then throws NullPointerException when it is unboxed for
        // applyLock's boolean parameter.
        applyLock((Boolean) obj);
        if (i3 != 0) {
            int i4 = 84 / 0;
        }
    }

    public final void applyLock(boolean z) {
        int cached = cachedSlot;
        // value starts true and becomes false only when the dispatch read below returns false and
        // z is also false. For example, read false with z true still stores true.
        boolean value = true;
        dispatchSlot = ((cached ^ 0x3f) + ((cached & 0x3f) << 1)) % 128;
        Object[] args = new Object[1];
        // The same provider reference fills args[0] here and is reused as the first element of
        // activeArgs.
        SettingsProvider settingsProvider = (SettingsProvider) (args[0] = this.settings);
        int elapsedCpu = TickSource.getElapsedCpu();
        int currentThreadId = TickSource.currentThreadId();
        check: {
            // Unboxing the dispatch result throws NullPointerException if the selected operation
            // returns null, and ClassCastException if it returns a non-Boolean.
            if (!(Boolean) SettingsProvider.dispatch(TickSource.value(), currentThreadId, 615728900, args, -615728888, elapsedCpu, TickSource.currentThreadId())) {
                int slot = dispatchSlot;
                int i1 = slot & 0x2d;
                int i2 = slot ^ 0x2d | i1;
                int i3 = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
                cachedSlot = i3;
                if (!z) {
                    int i4 = i3 ^ 0x11;
                    dispatchSlot = (((i3 & 0x11 | i4) << 1) - i4) % 128;
                    value = false;
                    break check;
                }
            }
            int cached1 = cachedSlot;
            int i = cached1 & 0x23;
            int i1 = -(-(cached1 | 0x23));
            dispatchSlot = (((i | i1) << 1) - (i1 ^ i)) % 128;
        }
        // The write always happens, whichever branch set value, and the provider is always at
        // index 0 with the flag at index 1.
        Object[] activeArgs = {settingsProvider, value};
        int threadId = TickSource.getThreadId();
        int cachedValue = TickSource.getCachedValue();
        SettingsProvider.dispatch(TickSource.getStartTime(), cachedValue, 936797540, activeArgs, -936797540, threadId, TickSource.getCachedValue());
        cachedSlot = (dispatchSlot + 19) % 128;
    }
}
