/*
 * Serves LocaleInfo objects as a dependency-injection provider and offers a shared
 * ServiceProvider6 through a nested holder class. createDefault, getInstance and createResult all
 * call the static dispatch method, whose M_2.g check returns InstanceHolder.INSTANCE when the
 * result is 1 and otherwise a new LocaleInfo from newResultHolder. get() calls createResult on
 * each request, so every call yields a new LocaleInfo when dispatch takes that path. The static
 * sequence and counter fields are rewritten on each call, modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ServiceProvider6
implements Provider
{
    /**
     * Static and shared: each method reads one of these counters and writes the other.
     */
    private static int sequence = 1;
    private static int counter;
    /**
     * Only getStartUptime uses these two fields.
     */
    public static int callCount;
	public static int cachedStartUptime;
    /**
     * Returns a LocaleInfo, so its keys (853539226 and -853539226) must lead dispatch to
     * newResultHolder.
     */
    public static LocaleInfo createDefault() {
        Object[] args = new Object[0];
        int nextCounter = TickSource.startElapsedRealtime();
		int threadCount = TickSource.getThreadCount();
		int threadId = PreferencesLoader.getThreadId();
        return (LocaleInfo) dispatch(nextCounter, args, 853539226, KeyIndexProvider.getFreeMemory(), threadCount, -853539226, threadId);
    }


    /**
     * Casts to ServiceProvider6, so its key pair (-871258460 and 871258461) must lead dispatch to
     * the shared instance.
     */
    public static ServiceProvider6 getInstance() {
        Object[] args = new Object[0];
		int priority = ErrorMapper.getCachedValue();
		int priority1 = ErrorMapper.getCachedValue();
		int threadCount = TickSource.getThreadCount();
        return (ServiceProvider6) dispatch(priority, args, -871258460, TickSource.currentUptime(), priority1, 871258461, threadCount);
    }

    // The opaque check on the keys selects the target: 1 returns the shared instance, anything else a new result holder.
    public static Object dispatch(int maxMemory, Object[] callArgs, int dispatchValue, int startUptime, int startElapsedRealtime, int threadCount, int priority1) {
        int notThreadCount = ~threadCount;
		int notMaxMemory = ~maxMemory;
		int notDispatchValue = ~dispatchValue;
		// These masks mix threadCount, maxMemory and dispatchValue into the M_2.g sums; the
		// parameter names do not match what the callers pass in those positions.
		int sharedBits = ~(notThreadCount | notMaxMemory) | ~(notDispatchValue | maxMemory);
		int spreadBits = notMaxMemory | threadCount;
		int clearBits = ~(spreadBits | dispatchValue);
		int edgeBits = ~(maxMemory | notThreadCount) | ~(notMaxMemory | notDispatchValue) | ~spreadBits;
		int mixed = M_2.t(startUptime, -924421097, 1650861130 * priority1 + (threadCount + dispatchValue + startElapsedRealtime));
        if (M_2.g(mixed, -1124859904,
                startUptime * 637852125 + (priority1 * 22983790 + (startElapsedRealtime * -959334869
                + (edgeBits * 462 + (clearBits * -462 + (sharedBits * 462 + (dispatchValue * -959335331 + (threadCount * -959335331 - 587927435))))))),
                -1807482880,
                -1864630272 * mixed + (-948436992 * startUptime + (986710016 * priority1 + (-2025324544 * startElapsedRealtime + (-1619411862 * edgeBits
                + (1619411862 * clearBits + (sharedBits * -1619411862 + (-405912681 * dispatchValue + (threadCount * -405912681 + 1474035712))))))))) != 1) {
            return newResultHolder(callArgs);
        }
		int current = counter;
		int xorPart = current ^ 0x19;
		int carry = -(-((current & 0x19) << 1));
		sequence = ((xorPart & carry) + (carry | xorPart)) % 128;
		// Reading INSTANCE starts initialising InstanceHolder on first use; the JVM runs that
		// once, so every caller on this path gets the same object.
		ServiceProvider6 instance = InstanceHolder.INSTANCE;
		int next = counter;
		// This recomputes sequence from counter as counter + 7, replacing the value written two
		// lines above; a counter of 0 leaves sequence at 7.
		sequence = (((next ^ 7 | next & 7) << 1) - (~next & 7 | next & ~7)) % 128;
		return instance;
	}

    private static Object newResultHolder(Object[] callArgs) {
        LocaleInfo resultHolder = new LocaleInfo();
		int val = sequence;
		int both = val & 0x41;
		// The expression reduces to sequence + 65; a sequence of 7 gives 72.
		int j = ((val | 0x41) & ~both) - ~-(-(both << 1)) - 1;
		counter = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
		return resultHolder;
    }

    @Override
    public Object get() {
		int val = sequence;
		// 2 * (val | 7) - (val ^ 7) is val + 7; the initial sequence of 1 gives counter 8.
		int k = ((val | 7) << 1) - (~val & 7 | val & ~7);
		counter = k % 128;
		int parity = k % 2;
        LocaleInfo result = createResult();
        if (parity != 0) {
            // Throws ArithmeticException on this path.
            int l = 17 / 0;
        }
		return result;
    }

    public LocaleInfo createResult() {
		int val = sequence;
		int xorPart = val ^ 0x17;
		int shifted = (val & 0x17 | xorPart) << 1;
		int negated = -xorPart;
		// Adding with a carry gives sequence + 23; a sequence of 1 gives 24, even, so the first
		// branch returns the dispatched LocaleInfo.
		int j = (shifted ^ negated) + ((shifted & negated) << 1);
		counter = j % 128;
        if (j % 2 == 0) {
			Object[] args = new Object[0];
			int nextCounter = TickSource.startElapsedRealtime();
			int threadCount = TickSource.getThreadCount();
			int threadId = PreferencesLoader.getThreadId();
			return (LocaleInfo) dispatch(nextCounter, args, 853539226, KeyIndexProvider.getFreeMemory(), threadCount, -853539226, threadId);
        }
		Object[] args = new Object[0];
		int nextCounter = TickSource.startElapsedRealtime();
		int threadCount = TickSource.getThreadCount();
		int threadId = PreferencesLoader.getThreadId();
		LocaleInfo result = (LocaleInfo) dispatch(nextCounter, args, 853539226, KeyIndexProvider.getFreeMemory(), threadCount, -853539226, threadId);
		throw null;
    }
	/**
	 * Calls Process.getStartUptimeMillis on the first call and every 6394443rd call after it,
	 * casting the long to int; other calls return the stored value.
	 */
	public static int getStartUptime() {
		int localCallCount = callCount;
		callCount++;
		if (localCallCount % 6394443 != 0) {
			return cachedStartUptime;
		} else {
			cachedStartUptime = (int) android.os.Process.getStartUptimeMillis();
			return cachedStartUptime;
		}
	}
    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialised, not when ServiceProvider6 loads.
         */
        static final ServiceProvider6 INSTANCE = new ServiceProvider6();

		private static int holderSequence = 1;
		private static int holderCounter;
        static {
			int seq = InstanceHolder.holderSequence;
			int shifted = (seq | 3) << 1;
			int xor = -(~seq & 3 | seq & ~3);
			// 2 * (seq | 3) - (seq ^ 3) is seq + 3, so holderCounter becomes 4.
			InstanceHolder.holderCounter = ((shifted & xor) + (xor | shifted)) % 128;
		}
    }
}
