/*
 * Serves as the filter predicate in Callbacks.resolveSession. test packs itself and the incoming
 * UserIdentity with runtime probes and two fixed constants into dispatch. dispatch evaluates an
 * arithmetic condition through M_2.t and M_2.g, then routes either to checkUserPath, which returns
 * Callbacks.checkUser for the held outer instance, or to checkFlags, which works on SessionFlags
 * reflectively. logPair enters the same dispatch with two longs, which matches what checkFlags
 * reads. flagA and flagB are static counters advanced modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.functions.Predicate;

public final class SeedSource<T> implements Predicate {

	private static byte[] keyBytes = null;
	private static int keyOffset = 0;
	/**
	 * Call counter and last sampled value for readCpuTime.
	 */
	public static int cpuCallCount;
	public static int cachedCpuTime;
	private static int flagA;
	private static int flagB;

	/**
	 * Callbacks instance whose checkUser decides whether a user matches; set once in the
	 * constructor.
	 */
	private Callbacks outer;

	static {
		initKeys();
		flagA = 0;
		flagB = 1;
	}

	public SeedSource(final Callbacks callbacks) {
		outer = callbacks;
	}

	private static Object checkFlags(final Object[] args) {
		try {
			((Number) args[0]).longValue();
			((Number) args[1]).longValue();
			int current = flagA;
			// The expression equals flagA + 0x11, e.g. flagA 0 gives 17.
			int next = ((current | 0x11) << 1) - (current ^ 0x11);
			flagB = next % 128;
			if (next % 2 == 0) {
				SessionFlags.class.getField("").get(null);
			} else {
				SessionFlags.class.getField("").get(null);
			}
			int after = flagB + 53;
			flagA = after % 128;
			int parity = after % 2;
			done:
			{
				missing:
				{
					Throwable failure;
					failed:
					{
						Object result;
						try {
							// Both branches perform the same lookup; the parity of flagA + 53 only
							// chooses which copy runs.
							if (parity != 0) {
								byte seed = (byte) 0;
								byte count = (byte) seed;
								Object[] name = new Object[1];
								decodeString(seed, count, (byte) count, name);
								Method method = SessionFlags.class.getMethod((String) name[0], null);
								method.setAccessible(true);
								result = method.invoke(null, null);
								// A null getter result skips the setter and jumps to the block
								// that only updates flagA.
								if (result == null) {
									break missing;
								}
							} else {
								byte seed = (byte) 0;
								byte count = (byte) seed;
								Object[] name = new Object[1];
								decodeString(seed, count, (byte) count, name);
								Method method = SessionFlags.class.getMethod((String) name[0], null);
								method.setAccessible(true);
								result = method.invoke(null, null);
								if (result == null) {
									break missing;
								}
							}
						} catch (Throwable e) {
							failure = e;
							break failed;
						}
						int latest = flagA;
						int masked = latest & 0x5d;
						// Both flagB updates reduce to x plus a constant, first x + 0x5d and then,
						// overwriting it, x + 0x7d.
						int merged = -(-(latest ^ 0x5d | masked));
						flagB = ((masked & merged) + (masked | merged)) % 128;
						int toggled = latest & ~0x7d | ~latest & 0x7d;
						int doubled = -(-((latest & 0x7d) << 1));
						flagB = ((toggled & doubled) + (doubled | toggled)) % 128;
						try {
							Object[] invokeArgs = new Object[2];
							invokeArgs[1] = Boolean.TRUE;
							// The setter is called statically with the getter's result and
							// Boolean.TRUE; its declared types mean the getter must return a
							// SessionFlags.
							invokeArgs[0] = result;
							byte seed = (byte) 1;
							byte count = (byte) (seed - 1);
							Object[] name = new Object[1];
							decodeString(seed, count, (byte) count, name);
							String methodName = (String) name[0];
							Class[] paramTypes = {SessionFlags.class, boolean.class};
							Method method = SessionFlags.class.getMethod(methodName, paramTypes);
							method.setAccessible(true);
							method.invoke(null, invokeArgs);
						} catch (Throwable e) {
							failure = e;
							break failed;
						}
						int state = flagB;
						int toggledState = state ^ 0x21;
						int shifted = (state & 0x21 | toggledState) << 1;
						int negated = -toggledState;
						// Reduces to flagA = (flagB + 0x21) % 128.
						flagA = ((shifted ^ negated) + ((shifted & negated) << 1)) % 128;
						break done;
					}
					// Reflective failures are replaced by their cause when one exists.
					Throwable cause = failure.getCause();
					if (cause != null) {
						throw cause;
					}
					throw failure;
				}
				int state = flagB;
				int toggled = state & ~0x23 | ~state & 0x23;
				int doubled = (state & 0x23) << 1;
				// Reduces to flagA = (flagB + 0x23) % 128.
				flagA = (((toggled | doubled) << 1) - (doubled ^ toggled)) % 128;
			}
			int latest = flagA;
			int masked = latest & 0x45;
			int merged = -(-(latest ^ 0x45 | masked));
			// Reduces to flagB = (flagA + 0x45) % 128 before checkFlags returns null.
			flagB = ((masked & merged) + (merged | masked)) % 128;
			return null;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	private static Object checkUserPath(final Object[] args) {
		// Unpacks the pair built by test or matches: the predicate instance and the user to check.
		SeedSource instance = (SeedSource) args[0];
		UserIdentity user = (UserIdentity) args[1];
		int current = flagB;
		// (x & 0x61) + (x | 0x61) equals x + 0x61.
		int next = (current & 0x61) + (current | 0x61);
		flagA = next % 128;
		int parity = next % 2;
		Callbacks outer = instance.outer;
		if (parity != 0) {
			Callbacks.checkUser(outer, user);
			throw null;
		}
		return Callbacks.checkUser(outer, user);
	}

	// Selects checkFlags or checkUserPath from a mixed-boolean-arithmetic expression over the probes.
	public static Object dispatch(final int probe, final int threadProbe, final int timeProbe, final int selector,
			final int memoryProbe, final int offset, final Object[] params) {
		// test and matches pass selector 216867794 and offset -216867794, which sum to 0, while
		// logPair's pair sums to 1.
		int notOffset = ~offset;
		int excluded = ~(notOffset | selector);
		int notSelector = ~selector;
		int notProbe = ~probe;
		int combinedA = ~(notOffset | probe) | excluded | ~(notSelector | notProbe | offset);
		int selectorOrOffset = notSelector | offset;
		int combinedB = ~(probe | selectorOrOffset) | ~(notOffset | notSelector | notProbe);
		int combinedC = ~selectorOrOffset | excluded;
		// M_2.t mixes the memory probe with the time, thread, offset and selector values, and its
		// result is one more input to M_2.g.
		int mixed = M_2.t(memoryProbe, -604038433, -327997910 * timeProbe + (offset + selector + threadProbe));
		// Only an M_2.g result of exactly 1 reaches checkFlags; every other value goes to
		// checkUserPath.
		if (M_2.g(mixed, -35979264,
				memoryProbe * 4118089 + (timeProbe * -1022231738 + (threadProbe * -238134313
				+ (combinedC * 647 + (combinedB * -1294 + (combinedA * -1294 + (selector * -238133666 + (offset * -238133666 + 182491156))))))),
				1404239872,
				1302134784 * mixed + (-297271296 * memoryProbe + (36700160 * timeProbe + (582483968 * threadProbe + (-347588399 * combinedC
				+ (695176798 * combinedB + (combinedA * 695176798 + (234895570 * selector + (offset * 234895570 - 128974848))))))))) != 1) {
			return checkUserPath(params);
		}
		return checkFlags(params);
	}

	/**
	 * Predicate entry: casts the item to UserIdentity, runs dispatch with live probes and unboxes
	 * the Boolean it returns.
	 */
	@Override
	public boolean test(final Object aInput) {
		int current = flagA;
		flagB = ((current & 0x6d) + (current | 0x6d)) % 128;
		final Object[] params = {this, (UserIdentity) aInput};
		final boolean result = (Boolean) SeedSource.dispatch(
				ElapsedRealtimeProbe.readElapsedRealtime(),
				ThreadIdProbe.readTid(),
				StartTimeProbe.readStartElapsedRealtime(),
				216867794,
				MemoryProbe8.freeMemory5(),
				-216867794,
				params
				);
		int latest = flagA;
		int toggled = latest ^ 0x43;
		int doubled = (latest & 0x43) << 1;
		// Reduces to flagB = (flagA + 0x43) % 128.
		flagB = (((toggled | doubled) << 1) - (doubled ^ toggled)) % 128;
		return result;
	}

	/**
	 * Same dispatch as test, but flagA and flagB are left unchanged.
	 */
	public final boolean matches(final UserIdentity aUserId) {
		final Object[] params = {this, aUserId};
		return (Boolean) SeedSource.dispatch(
				ElapsedRealtimeProbe.readElapsedRealtime(),
				ThreadIdProbe.readTid(),
				StartTimeProbe.readStartElapsedRealtime(),
				216867794,
				MemoryProbe8.freeMemory5(),
				-216867794,
				params
				);
	}

	// Refreshes the cached CPU time once every 6729194 calls.
	public static int readCpuTime() {
		int count = cpuCallCount;
		int remainder = count % 6729194;
		cpuCallCount = count + 1;
		// Count 0 and every 6729194th call after it sample Process.getElapsedCpuTime(), narrowed
		// to its low 32 bits; all other calls return the cached value.
		if (remainder != 0) {
			return cachedCpuTime;
		}
		return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
	}

	/**
	 * Boxes the two longs as dispatch's params, matching checkFlags' Number reads; the dispatch
	 * result is discarded.
	 */
	public static void logPair(long a, long b) {
		Object[] p = {a, b};
		dispatch(
			UptimeClock5.nextUptime(),
			ProcessUidHolder3.processUid(),
			MemoryProbe8.freeMemory5(),
			1112757227,
			MemoryStats3.getTotalMemory(),
			-1112757226,
			p
		);
	}

	/**
	 * Writes j * 2 + 1 chars starting from i * 304 + 617, adding keyBytes entries from index 4 - k
	 * * 2 onward, and stores the String in l[0]; j = 0 yields one char and reads no table entry.
	 */
	private static void decodeString(int i, short j, byte k, Object[] l) {
		int keyIndex = 3 - k * 2;
		byte[] keyArray = keyBytes;
		int charCount = j * 2 + 1;
		int value = i * 304 + 617;
		char[] decoded = new char[charCount];
		int index;
		if (keyArray == null) {
			value = charCount + keyIndex;
			index = 0;
		} else {
			index = 0;
		}

		// Decode the char array
		while (true) {
			int next = index + 1;
			keyIndex++;
			decoded[index] = (char) value;
			if (next == charCount) {
				l[0] = new String(decoded);
				return;
			}
			value += keyArray[keyIndex];
			index = next;
		}
	}

	public static void initKeys() {
		keyBytes = new byte[]{};
		keyOffset = 12;
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
