/*
 * Supplies MemorySetCollector instances through dagger's Provider, pulling a DataSourceRegistry
 * from the wrapped source on each get(). Both ProfileSupplier and MemorySetCollector are built
 * through dispatch, which mixes caller constants with TickSource reads and picks a factory from
 * the result of M_2.g. get(), newRequest and the two factories write the static branchCounter from
 * branchIndex. readFreeMemory is a separate cached read of the runtime's free heap.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

/**
 * Provider that builds one MemorySetCollector per get() call, from the DataSourceRegistry that
 * source supplies.
 */
public final class ProfileSupplier implements Provider {
	public static int freeMemoryCalls;
	private static int branchCounter = 1;
	public static int cachedFreeMemory;
	private static int branchIndex;
	/**
	 * Provider whose get() result newRequest casts to DataSourceRegistry.
	 */
	private final Provider source;

	public ProfileSupplier(final Provider source) {
		this.source = source;
	}

	private static Object createSupplier(final Object[] args) {
		final Provider provider = (Provider) args[0];
		final ProfileSupplier supplier = new ProfileSupplier(provider);
		final int index = branchIndex;
		final int low = index & 0xd;
		// With low = index & 0xd, this reduces to index + 13, because low - ~(index | 0xd) - 1
		// equals low + (index | 0xd).
		final int next = low - ~(index ^ 0xd | low) - 1;
		branchCounter = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return supplier;
	}

	// Chooses one of the two factories below from the mixed arguments
	public static Object dispatch(final int first, final int second, final Object[] args, final int third, final int fourth, final int fifth, final int sixth) {
		// mixLow, mixMid and mixHigh are bitwise blends of second, fourth and sixth that feed both
		// weighted sums passed to M_2.g.
		final int notSecond = ~second;
		final int mixLow = ~(notSecond | sixth) | fourth;
		final int notSixth = ~sixth;
		final int notSecondOrFourth = notSecond | fourth;
		final int mixMid = ~(second | (notSixth | fourth)) | ~(notSecondOrFourth | sixth);
		final int mixHigh = ~notSecondOrFourth | ~(notSixth | ~fourth);
		// args[0] must already have the type the chosen factory casts to: Provider for
		// createSupplier, DataSourceRegistry for createCollector. Any other type throws
		// ClassCastException.
		final int hash = M_2.t(third, -1351514252, 1353909401 * first + (fourth + sixth + fifth));
		// A result of 1 selects createSupplier and any other value selects createCollector.
		// Callers cast the returned object, so a pick that does not match the type they expect
		// fails with ClassCastException.
		if (M_2.g(hash, 1028784128,
				third * -684621612 + (first * 1123214353 + (fifth * 521834041
				+ (mixHigh * 212 + (mixMid * 212 + (mixLow * -424 + (sixth * 521833829 + (fourth * 521834465 - 1171472169))))))),
				1635647488,
				669122560 * hash + (-1540358144 * third + (337379328 * first + (-360972288 * fifth + (1122240372 * mixHigh
				+ (mixMid * 1122240372 + (2050486552 * mixLow + (-1483212659 * sixth + (1883508457 * fourth + 799145984))))))))) != 1) {
			return createCollector(args);
		}
		return createSupplier(args);
	}

	public static ProfileSupplier of(final Provider provider) {
		final Object[] args = {provider};
		// The constants 1777541050 and -1777541049 sum to 1, while the collector paths pass
		// -1502115891 and 1502115891, which sum to 0. That sum enters the hash through fourth +
		// sixth.
		final int seed = TickSource.read();
		final int salt = TickSource.read();
		return (ProfileSupplier) dispatch(TickSource.read(), seed, args, TickSource.read(), 1777541050, salt, -1777541049);
	}

	private static Object createCollector(final Object[] args) {
		final DataSourceRegistry registry = (DataSourceRegistry) args[0];
		final MemorySetCollector collector = new MemorySetCollector(registry);
		final int index = branchIndex;
		final int low = index & 0x2b;
		final int high = index ^ 0x2b | low;
		// low | high is index | 0x2b and high ^ low is index ^ 0x2b, so twice the OR minus the XOR
		// reduces to index + 43.
		final int next = ((low | high) << 1) - (high ^ low);
		branchCounter = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return collector;
	}

	@Override
	public Object get() {
		final int index = branchIndex;
		final int low = index & 0x53;
		final int high = index ^ 0x53 | low;
		// low ^ high plus twice high & low is their sum, (index & 0x53) + (index | 0x53), which
		// equals index + 83.
		final int next = (low ^ high) + ((high & low) << 1);
		branchCounter = next % 128;
		if (next % 2 == 0) {
			newRequest();
			throw null;
		}
		return newRequest();
	}

	public MemorySetCollector newRequest() {
		final int index = branchIndex;
		// (index & 0x40) + (index | 0x40) - 1 equals index + 63.
		final int next = (index & 0x40) + (index | 0x40) - 1;
		branchCounter = next % 128;
		final int parity = next % 2;
		// source.get() runs once per call, before the parity check, and must yield a
		// DataSourceRegistry.
		final Object[] args = {(DataSourceRegistry) source.get()};
		final int seed = TickSource.read();
		final int offset = TickSource.read();
		if (parity == 0) {
			final MemorySetCollector collector = (MemorySetCollector) dispatch(TickSource.read(), seed, args, TickSource.read(), -1502115891, offset, 1502115891);
			throw null;
		}
		return (MemorySetCollector) dispatch(TickSource.read(), seed, args, TickSource.read(), -1502115891, offset, 1502115891);
	}

	public static MemorySetCollector newCollector(final DataSourceRegistry registry) {
		final Object[] args = {registry};
		final int seed = TickSource.read();
		final int offset = TickSource.read();
		return (MemorySetCollector) dispatch(TickSource.read(), seed, args, TickSource.read(), -1502115891, offset, 1502115891);
	}

	public static int readFreeMemory() {
		int memory;
		// Reads the runtime on the first call and on every 6413424th call after that. The long
		// from freeMemory is truncated to int.
		if (freeMemoryCalls++ % 6413424 != 0) {
			return cachedFreeMemory;
		} else {
			memory = (int) Runtime.getRuntime().freeMemory();
			cachedFreeMemory = memory;

			return memory;
		}
	}
}
