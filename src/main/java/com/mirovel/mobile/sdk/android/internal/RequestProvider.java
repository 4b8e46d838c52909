/*
 * Decorates a dagger Provider so that get() pulls an AuthInterceptor from the wrapped provider and
 * returns it inside a DelegatingAuthInterceptor built by invokeHelper. invokeHelper takes its
 * object from args[0], and when M_2.g on its mixed seeds is not 1 it wraps that object in a new
 * RequestProvider instead; wrap uses it that way for providers. Callers feed seeds from cached
 * process, memory, thread, timing and uid samplers. The static state and counter fields are shared
 * by every instance and stepped modulo 128 by the request paths.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class RequestProvider implements Provider
{
	public static int callCount;
	public static int cachedThreadId;
	
	private final Provider wrappedProvider;
	private static int state = 1;
	private static int counter;
	
	public RequestProvider(final Provider wrappedProvider)
	{
		this.wrappedProvider = wrappedProvider;
	}
	
	/**
	 * Builds either a DelegatingAuthInterceptor or a RequestProvider from {@code args[0]},
	 * depending on the outcome of the seed arithmetic.
	 */
	public static Object invokeHelper(int selector, int offset, int seedA, int seedB, int seedC, int seedD, Object[] args)
	{
		// By De Morgan, termA is (selector & seedD) | (selector & ~offset) | (seedD & ~offset),
		// termB is selector & ~seedD, and termC is offset | termB | (seedD & ~selector).
		int notSelector = ~selector;
		int notSeedD = ~seedD;
		int termA = ~(notSelector | notSeedD) | ~(notSelector | offset) | ~(notSeedD | offset);
		int termB = ~(seedD | notSelector);
		int termC = offset | termB | ~(notSeedD | selector);
		int mixed = M_2.t(seedC, 1930545336, 1997535707 * seedB + (offset + selector + seedA));
		if (M_2.g(mixed, -2139684864,
				seedC * 931574424 + (seedB * 1502648999 + (seedA * -2054694363
				+ (termC * 890 + (termB * -890 + (termA * -890 + (selector * -2054693473 + (offset * -2054695253 + 138751921))))))),
				-174260224,
				392888320 * mixed + (-2070937600 * seedC + (-1408630784 * seedB + (1262354432 * seedA + (-1679707278 * termC
				+ (1679707278 * termB + (termA * 1679707278 + (-417352845 * selector + (-1352905585 * offset + 1468203008))))))))) != 1)
		{
			return wrapProvider(args);
		}
		// On this path args[0] must be an AuthInterceptor, otherwise the cast throws
		// ClassCastException.
		AuthInterceptor interceptor = (AuthInterceptor) args[0];
		DelegatingAuthInterceptor factory = new DelegatingAuthInterceptor(interceptor);
		int current = state;
		// Xor plus the doubled and-carry equals current + 0x47, so state 1 gives counter 72.
		counter = ((current ^ 0x47) + ((current & 0x47) << 1)) % 128;
		return factory;
	}

	// Refreshes the cached value only once every 6857774 calls.
	public static int getThreadId() {
		int ranAt = callCount % 6857774;
		++callCount;
		if(ranAt != 0)
			return cachedThreadId;
		// Thread ids are longs; the cast keeps only the low 32 bits.
		return cachedThreadId = (int) Thread.currentThread().getId();
	}
	
	@Override
	public Object get()
	{
		int next = counter + 27;
		state = next % 128;
		if (next % 2 == 0) {
			createRequest();
			throw null;
		}
		return createRequest();
	}
	
	public DelegatingAuthInterceptor createRequest()
	{
		int current = counter;
		// The expression reduces to counter + 13, so counter 72 gives state 85.
		state = (-2 - ~((current & 0xe) + (current | 0xe))) % 128;
		// wrappedProvider.get() runs once per request and must yield an AuthInterceptor.
		Object[] args = {(AuthInterceptor) wrappedProvider.get()};
		var processSeed = ProcessIdCache.getProcessId();
		// selector plus offset is 1 here, while wrap passes a pair summing to 0.
		var selector = 1636915798;
		var offset = -1636915797;
		var memorySeed = TotalMemoryCache.getTotalMemory();
		var threadSeed = ThreadCountSampler.sampleThreadCount();
		var idSeed = TickSource.nextCachedId();
		var res = (DelegatingAuthInterceptor)invokeHelper(selector, offset, memorySeed, threadSeed, idSeed, processSeed, args);
		int latest = state;
		// (a | b) * 2 - (a ^ b) equals a + b, so next is state + 43.
		int next = ((latest | 0x2b) << 1) - (~latest & 0x2b | latest & ~0x2b);
		counter = next % 128;
		if (next % 2 != 0) {
			int crash = 63 / 0;
		}
		return res;
	}
	
	/**
	 * @param authInterceptor the interceptor to build the factory from.
	 * @return a new DelegatingAuthInterceptor.
	 */
	public static DelegatingAuthInterceptor createRequest(final AuthInterceptor authInterceptor)
	{
		{
			Object[] args = new Object[1];
			args[0] = authInterceptor;
			var processSeed = ProcessIdCache.getProcessId();
			var selector = 1636915798;
			var offset = -1636915797;
			var memorySeed = TotalMemoryCache.getTotalMemory();
			var threadSeed = ThreadCountSampler.sampleThreadCount();
			var idSeed = TickSource.nextCachedId();
			return (DelegatingAuthInterceptor)invokeHelper(selector, offset, memorySeed, threadSeed, idSeed, processSeed, args);
		}
	}
	
	private static Object wrapProvider(Object[] args)
	{
			Provider provider = (Provider)args[0];
			RequestProvider wrapper = new RequestProvider(provider);
			
			int current = counter;
			// The expression reduces to counter + 45 before the modulo 128.
			int next = (current & ~0x2d | ~current & 0x2d) - ~-(-((current & 0x2d) << 1)) - 1;
			state = next % 128;
			if (next % 2 == 0) {
				int crash = 27 / 0;
			}
			return wrapper;
	}

	/**
	 *
	 * @param wrappedProvider a Provider to decorate with a RequestProvider class.
	 * @return a new RequestProvider wrapping the given provider.
	 */
	public static RequestProvider wrap(final Provider wrappedProvider)
	{
		Object[] args = new Object[1];
		args[0] = wrappedProvider;
		var processSeed = ProcessIdCache.getProcessId();
		var selector = -1687945157;
		var offset = 1687945157;
		var elapsedSeed = ElapsedSeedSource.nextElapsedSeed();
		var uptimeSeed = StartUptimeSource.nextStartUptime();
		var uidSeed = UidCache.getUid();
		return (RequestProvider)invokeHelper
			(selector, offset, elapsedSeed, uptimeSeed, uidSeed, processSeed, args);
	}

}
