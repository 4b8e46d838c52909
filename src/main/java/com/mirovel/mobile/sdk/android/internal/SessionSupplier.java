/*
 * Supplies SessionWrapper instances through dagger's Provider, wrapping the AuthTokenStore that
 * the held provider returns. Both SessionSupplier and SessionWrapper are built through dispatch,
 * which blends caller constants with DispatchSeed, DispatchSalt, DispatchTag and TickSource values
 * and chooses a factory from M_2.g. get() and createSession pass state back and forth through the
 * static branchCounter and branchIndex fields. readStartUptime caches the process start uptime.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

public final class SessionSupplier implements Provider {
	public static int cachedUptime;
	private static int branchCounter = 1;
	public static int callCount;
	private static int branchIndex;
	private final Provider provider;

	public SessionSupplier(final Provider provider) {
		this.provider = provider;
	}

	private static Object createSupplier(final Object[] args) {
		final Provider source = (Provider) args[0];
		final SessionSupplier supplier = new SessionSupplier(source);
		final int index = branchIndex;
		// Reduces to index + 0x4f, since (a & b) - ~(a | b) - 1 equals (a & b) + (a | b).
		final int next = (index & 0x4f) - ~(index | 0x4f) - 1;
		branchCounter = next % 128;
		if (next % 2 == 0) {
			final int trap = 29 / 0;
		}
		return supplier;
	}

	// Chooses one of the two factories below from the mixed arguments
	public static Object dispatch(final int first, final int second, final int third, final Object[] args, final int fourth, final int fifth, final int sixth) {
		final int notFirst = ~first;
		final int mixLow = ~(~third | notFirst);
		final int mixMid = fourth | mixLow | ~(first | third);
		final int mixHigh = ~(third | fourth) | (~(notFirst | third) | ~(notFirst | fourth));
		final int hash = M_2.t(sixth, 1237199896, 1351532378 * fifth + (fourth + first + second));
		// A result of 1 calls createSupplier and any other value calls createWrapper. The of
		// method passes first and fourth summing to 1, while newWrapper and createSession pass a
		// pair summing to 0.
		if (M_2.g(hash, -77201408,
				sixth * 1712827608 + (fifth * 1283666474 + (second * 406039561
				+ (mixLow * 677 + (mixHigh * 677 + (mixMid * -677 + (first * 406038884 + (fourth * 406040238 - 634933780))))))), 1831469056,
				-2051670016 * hash + (-914358272 * sixth + (-1818230784 * fifth + (1796210688 * second + (-2007367491 * mixLow
				+ (mixHigh * -2007367491 + (2007367491 * mixMid + (-491389116 * first + (-211156802 * fourth + 1314914304))))))))) != 1) {
			return createWrapper(args);
		}
		return createSupplier(args);
	}

	private static Object createWrapper(final Object[] args) {
		final AuthTokenStore store = (AuthTokenStore) args[0];
		final SessionWrapper wrapper = new SessionWrapper(store);
		final int index = branchIndex;
		// Twice (index | 0x19) minus (index ^ 0x19) equals index + 25.
		final int next = ((index | 0x19) << 1) - (index ^ 0x19);
		branchCounter = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return wrapper;
	}

	@Override
	public Object get() {
		// branchCounter starts at 1, so the first call gives next = 80 and branchIndex 80.
		final int next = branchCounter + 79;
		branchIndex = next % 128;
		if (next % 2 != 0) {
			createSession();
			throw null;
		}
		final SessionWrapper wrapper = createSession();
		final int counter = branchCounter;
		// (a ^ b) + ((a & b) << 1) equals a + b, so branchIndex becomes (branchCounter + 57) %
		// 128. After a first createSession that left branchCounter at 109, that is 166 % 128 = 38.
		branchIndex = ((counter ^ 0x39) + ((counter & 0x39) << 1)) % 128;
		return wrapper;
	}

	public static int readStartUptime() {
		int uptime;
		// Reads the process on the first call and on every 8482391st call after that, truncating
		// the long uptime to int.
		if (callCount++ % 8482391 != 0) {
			return cachedUptime;
		} else {
			uptime = (int) Process.getStartUptimeMillis();
			cachedUptime = uptime;

			return uptime;
		}
	}

	public static SessionWrapper newWrapper(final AuthTokenStore store) {
		final Object[] args = {store};
		final int seed = DispatchSeed.value();
		return (SessionWrapper) dispatch(-440411056, DispatchSalt.value(), seed, args, 440411056, TickSource.read(), DispatchTag.value());
	}

	public SessionWrapper createSession() {
		final int index = branchIndex;
		final int low = index & 0x71;
		// ~-(-x) is ~x, so next = index + 0x71. With branchIndex at 80 from get(), that is 193,
		// which is odd.
		final int next = low - ~-(-(index ^ 0x71 | low)) - 1;
		branchCounter = next % 128;
		final int parity = next % 2;
		// provider.get() runs once per call, before the parity check, and must return an
		// AuthTokenStore.
		final Object[] args = {(AuthTokenStore) provider.get()};
		final int seed = DispatchSeed.value();
		final int salt = DispatchSalt.value();
		final int offset = TickSource.read();
		final int tag = DispatchTag.value();
		if (parity == 0) {
			final SessionWrapper wrapper = (SessionWrapper) dispatch(-440411056, salt, seed, args, 440411056, offset, tag);
			throw null;
		}
		final SessionWrapper wrapper = (SessionWrapper) dispatch(-440411056, salt, seed, args, 440411056, offset, tag);
		final int after = branchIndex + 29;
		branchCounter = after % 128;
		if (after % 2 == 0) {
			final int trap = 55 / 0;
		}
		return wrapper;
	}

	public static SessionSupplier of(final Provider provider) {
		final Object[] args = {provider};
		final int seed = TickSource.read();
		return (SessionSupplier) dispatch(-1267689375, TickSource.read(), seed, args, 1267689376, DispatchSalt.value(), TickSource.read());
	}
}
