/*
 * A Dagger provider that supplies an EnrollmentApi, which ApiServiceFactory builds from a Retrofit
 * instance taken from the delegate provider. The static create and buildService methods pack their
 * arguments into an Object array and pass it to dispatch, which chooses between newProvider and
 * createService. The static counters stateIndex and taskIndex are shared by every path: each step
 * reads one counter and writes the other. In several methods the parity of that value decides
 * whether a result is returned.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ServiceProvider15 implements Provider {

	/**
	 * Builds the EnrollmentApi from the Retrofit instance that delegate yields.
	 */
	private final ApiServiceFactory factory;
	/**
	 * Read on every provideService call and cast to Retrofit, so it must yield a Retrofit.
	 */
	private final Provider delegate;

	/**
	 * Cached result of the last real CPU-time read, returned between refreshes by readCpuTime.
	 */
	public static int cpuTime;
	public static int cpuCallCount;
	/**
	 * Both counters stay in 0..127 through % 128 while their values are nonnegative.
	 */
	private static int stateIndex;
	private static int taskIndex;

	static {
		stateIndex = 1;
	}

	public ServiceProvider15(ApiServiceFactory factory, Provider delegate) {
		this.factory = factory;
		this.delegate = delegate;
	}

	/**
	 * Routes to createService or newProvider, depending on an opaque predicate over the arguments.
	 */
	public static Object dispatch(int hint, int callerId, int maxMem, Object[] args, int buildTag, int callCount, int constraint) {
		// If M_2.g returns 1, newProvider runs and args must be [ApiServiceFactory, Provider]. Any
		// other result runs createService, which needs [ApiServiceFactory, Retrofit].
		int notTag = ~buildTag;
		int notHint = ~hint;
		int mixA = ~(notHint | maxMem) | notTag;
		int mixB = ~(notTag | ~maxMem | hint) | ~(notTag | notHint | maxMem);
		int mixC = ~(maxMem | hint) | ~(buildTag | hint);

		int timeVal = M_2.t(constraint, 1880343047, -1520811122 * callCount + (buildTag + hint + callerId));

		if (M_2.g(timeVal, -1027145728,
				constraint * -2012083377 + (callCount * 644061726 + (callerId * -660833671
				+ (mixC * 140 + (mixB * 140 + (mixA * -140 + (hint * -660833531 + (buildTag * -660833811 - 1995073173))))))),
				814809088,
				-683737088 * timeVal + (408289280 * constraint + (-206831616 * callCount + (393871360 * callerId + (481927660 * mixC
				+ (mixB * 481927660 + (-481927660 * mixA + (875799021 * hint + (-88056299 * buildTag - 1254686720))))))))) != 1) {
			return createService(args);
		}
		else {
			return newProvider(args);
		}
	}

	private static Object createService(Object[] argArr) {
		ApiServiceFactory f = (ApiServiceFactory)argArr[0];
		Retrofit ret = (Retrofit)argArr[1];
		// Updates the obfuscation counters
		int c1 = taskIndex;
		// (c|0x77)+(c&0x77) equals c+119, so a taskIndex of 0 gives a stateIndex of 119.
		stateIndex = (((c1 | 0x77) + (c1 & 0x77)) % 128);
		EnrollmentApi result = f.createEnrollmentApi(ret);
		// A null EnrollmentApi from the factory raises NullPointerException here.
		Preconditions.checkNotNullFromProvides(result);
		int c2 = taskIndex;
		// This equals c2+98-1, so c3 is taskIndex+97, and the result is returned only when c3 is
		// odd.
		int c3 = (c2 ^ 0x62) + ((c2 & 0x62) << 1) - 1;
		stateIndex = (c3 % 128);
		if (c3 % 2 != 0) {
			return result;
		}
		else {
			throw null;
		}
	}

	private static Object newProvider(Object[] argArr) {
		ApiServiceFactory f = (ApiServiceFactory)argArr[0];
		Provider del = (Provider)argArr[1];
		ServiceProvider15 instance = new ServiceProvider15(f, del);
		int c = stateIndex;
		// taskIndex becomes (stateIndex+119)%128, and the same sum decides the branch.
		taskIndex = (((c | 0x77) + (c & 0x77)) % 128);
		if ((((c | 0x77) + (c & 0x77)) % 2) == 0) {
			return instance;
		}
		else {
			throw null;
		}
	}

	@Override
	public Object get() {
		int c = stateIndex;
		// c1, c2 and c3 combine to stateIndex+31, so the initial stateIndex of 1 gives 32, which
		// is even and returns the service.
		int c1 = ((c ^ 0x1f | c & 0x1f) << 1);
		int c2 = -(~c & 0x1f | c & ~0x1f);
		int c3 = ((c1 | c2) << 1) - (c2 ^ c1);
		taskIndex = c3 % 128;
		if (c3 % 2 != 0) {
			provideService();
			throw null;
		}
		else {
			EnrollmentApi temp = provideService();
			int c4 = stateIndex;
			taskIndex = M_2.f((c4 & 0x47), ~((c4 ^ 0x47) | (c4 & 0x47)), 1, 128);
			return temp;
		}
	}

	public EnrollmentApi provideService() {
		int c5 = taskIndex;
		// Sets stateIndex to (taskIndex+7)%128 and branches on the parity of that sum.
		stateIndex = ((c5 + 7) % 128);
		if ((c5 + 7) % 2 == 0) {
			Object[] argsList = new Object[] {factory, (Retrofit) delegate.get()};
			int seed = TickSource.readCpuTime();
			EnrollmentApi result = (EnrollmentApi)dispatch(-1301164143, TickSource.sample(), seed, argsList, 1301164143, TickSource.sample(), TickSource.sample());
			throw null;
		}
		else {
			// delegate.get() runs on each call, so this class caches no Retrofit instance.
			Object[] argsList = new Object[] {factory, (Retrofit) delegate.get()};
			int seed = TickSource.readCpuTime();
			EnrollmentApi result = (EnrollmentApi)dispatch(-1301164143, TickSource.sample(), seed, argsList, 1301164143, TickSource.sample(), TickSource.sample());
			System.identityHashCode(this);
			TickSource.readCpuTime();
			return result;
		}
	}

	public static int readCpuTime() {
		int counter = cpuCallCount;
		// The first call reads the real CPU time because the counter is 0. Later calls read it
		// again only when the count is a multiple of 7485103.
		int mod = counter % 7485103;
		cpuCallCount = counter + 1;
		if (mod == 0) {
			// The cast to int truncates the long millisecond value.
			int elapsed = (int) Process.getElapsedCpuTime();
			cpuTime = elapsed;
			return elapsed;
		}
		else {
			return cpuTime;
		}
	}

	/**
	 * Creates the service from the given factory and Retrofit instance.
	 */
	public static EnrollmentApi buildService(ApiServiceFactory apiServiceFactory, Retrofit retrofit) {
		// The factory and Retrofit order matches what createService expects.
		Object[] args = new Object[] {apiServiceFactory, retrofit};
		int seed = TickSource.readCpuTime();
		return (EnrollmentApi)dispatch(-1301164143, TickSource.sample(), seed, args, 1301164143, TickSource.sample(), TickSource.sample());
	}

	/**
	 * Creates a new Provider instance that retrieves the service from the given ApiServiceFactory/Provider pair.
	 */
	public static ServiceProvider15 create(ApiServiceFactory factory, Provider delegate) {
		// The factory and delegate order matches what newProvider expects.
		Object[] argsList = new Object[] {factory, delegate};
		int seed = TickSource.sample();
		return (ServiceProvider15)dispatch(-318270477, TickSource.sample(), seed, argsList, 318270478, TickSource.sample(), TickSource.sample());
	}
}
