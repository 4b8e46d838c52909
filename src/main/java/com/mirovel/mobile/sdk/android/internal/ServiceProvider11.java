/*
 * Supplies SessionRequestHandler2 instances through four Provider fields: get calls
 * buildSessionFromFields, which pulls one object from each provider, packs them in a four-slot
 * array and passes it with constants and runtime samples to dispatch. dispatch builds either a new
 * ServiceProvider11, casting the slots to Provider, or a SessionRequestHandler2, casting them to
 * its four dependency types, chosen by whether M_2.g returns 1. The static createProvider and
 * buildSession enter dispatch directly with different constants. Each path updates the static
 * stateSeed and stateIndex shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class ServiceProvider11 implements Provider {

	/**
	 * Counts calls to nextCachedValue; starting at 0, the first call always refreshes.
	 */
	public static int callCounter;

	/**
	 * Last value from IntMixer.nextInt, 0 until the first refresh.
	 */
	public static int cachedValue;

	/**
	 * The array is the fifth dispatch parameter here; the cast throws ClassCastException if
	 * dispatch returns a session handler.
	 */
	public static ServiceProvider11 createProvider(Provider authConfigProvider, Provider configRepositoryProvider, Provider requestFactoryProvider, Provider errorMapperProvider) {
		return (ServiceProvider11) dispatch(TickSource.getInstance(), ProviderFieldInitializer.getProcessUid(), 864032785, AuthRequestHandler6.nextCallId(), new Object[]{authConfigProvider, configRepositoryProvider, requestFactoryProvider, errorMapperProvider}, PairMapper.currentUptime(), -864032785);
	}

	// Refreshes the cached value only once every 7824414 calls.
	public static int nextCachedValue() {
		int remainder = callCounter % 7824414;
		callCounter++;
		// The assignment inside the conditional stores and returns the new value in one step.
		return remainder == 0 ? (cachedValue = IntMixer.nextInt()) : cachedValue;
	}

	/**
	 * The four provider fields fill array slots 0 to 3 in declaration order.
	 */
	private final Provider authConfigProvider;

	private final Provider configRepositoryProvider;

	private final Provider requestFactoryProvider;

	private final Provider errorMapperProvider;

	public ServiceProvider11(Provider authConfigProvider, Provider configRepositoryProvider, Provider requestFactoryProvider, Provider errorMapperProvider) {
		this.authConfigProvider = authConfigProvider;
		this.configRepositoryProvider = configRepositoryProvider;
		this.requestFactoryProvider = requestFactoryProvider;
		this.errorMapperProvider = errorMapperProvider;
	}

	/**
	 * Shared static state; updates reduce modulo 128, keeping values between -127 and 127.
	 */
	private static int stateIndex = 0;

	private static int stateSeed = 1;

	// Builds either this provider or the session handler from the given fields, depending on the mixed arguments.
	public static Object dispatch(int stateA,
	                              int bundleId,
	                              int keyComplement,
	                              int callId,
	                              Object[] fields,
	                              int stateB,
	                              int masterKey) {
		// These complements and combinations of the arguments feed both polynomial arguments of
		// M_2.g; the arithmetic is 32-bit and wraps.
		int notKey = ~keyComplement;
		int notBundle = ~bundleId;
		int objResult1 = ~(notKey | notBundle) | masterKey;
		int maskedBundle = notBundle | masterKey;
		int objResult2 = ~(~masterKey | keyComplement) | ~maskedBundle;
		int objResult3 = ~(bundleId | (notKey | masterKey)) | ~(maskedBundle | keyComplement);
		int hash = M_2.t(stateA, -532493036, 528639218 * callId + (masterKey + keyComplement + stateB));
		// Unlike ErrorHandler3Provider.dispatch, a result other than 1 builds the provider here
		// and a result of 1 builds the handler.
		if (M_2.g(hash, 1845559296,
				stateA * -1548035028 + (callId * 123045422 + (stateB * -1573143025
				+ (objResult3 * 936 + (objResult2 * -936 + (objResult1 * 1872 + (keyComplement * -1573143961 + (masterKey * -1573143961 + 2078511484))))))),
				1848705024,
				586088448 * hash + (-1621098496 * stateA + (1819279360 * callId + (435683328 * stateB + (-437982760 * objResult3
				+ (437982760 * objResult2 + (-875965520 * objResult1 + (873666089 * keyComplement + (masterKey * 873666089 - 1460666368))))))))) != 1) {
			Provider provider1 = (Provider) fields[0];
			Provider provider2 = (Provider) fields[1];
			Provider provider3 = (Provider) fields[2];
			Provider provider4 = (Provider) fields[3];
			ServiceProvider11 instance = new ServiceProvider11(provider1, provider2, provider3, provider4);
			int index = stateIndex;
			int lowBits = index & 0x1f;
			stateSeed = M_2.f(lowBits, ~(index ^ 0x1f | lowBits), 1, 128);
			return instance;
		}
		// The array needs four slots of exactly these types, or the casts throw.
		ObservableRequester authConfig = (ObservableRequester) fields[0];
		ConfigRepository configRepository = (ConfigRepository) fields[1];
		ObservableRequestFactory observableRequestFactory = (ObservableRequestFactory) fields[2];
		ErrorMapper7 errorMapper = (ErrorMapper7) fields[3];
		SessionRequestHandler2 handler = new SessionRequestHandler2(authConfig, configRepository, observableRequestFactory, errorMapper);
		int seed = stateSeed;
		int lowBits = seed & 0x79;
		int mixed = seed ^ 0x79 | lowBits;
		// The operations amount to (stateSeed + 121) % 128; with seed 1 this yields 122.
		stateIndex = (((lowBits | mixed) << 1) - (mixed ^ lowBits)) % 128;
		return handler;
	}

	@Override
	public Object get() {
		int seed = stateSeed;
		int flipped = seed & ~0x5b | ~seed & 0x5b;
		int carry = -(-((seed & 0x5b) << 1));
		// flipped plus carry equals stateSeed + 91, so with seed 1 stateIndex becomes 92.
		stateIndex = ((flipped ^ carry) + ((carry & flipped) << 1)) % 128;

		SessionRequestHandler2 builderResult = buildSessionFromFields();
		int index = stateIndex;
		int lowBits = index & 0x57;
		// Twice (index | 0x57) minus (index ^ 0x57) equals index + 87, so stateSeed becomes
		// (stateIndex + 87) % 128.
		int next = ((index ^ 0x57 | lowBits) << 1) - ~-((index | 0x57) & ~lowBits) - 1;
		stateSeed = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return builderResult;
	}

	/**
	 * Each provider is queried once in field order and cast to the type dispatch reads in that
	 * slot.
	 */
	public SessionRequestHandler2 buildSessionFromFields() {
		int seed = stateSeed;
		int masked = seed | 0x49;
		stateIndex = M_2.f(masked << 1, ~-(~(seed & 0x49) & masked), 1, 128);
		Object[] fields = new Object[]{
				(ObservableRequester) this.authConfigProvider.get(),
				(ConfigRepository) this.configRepositoryProvider.get(),
				(ObservableRequestFactory) this.requestFactoryProvider.get(),
				(ErrorMapper7) this.errorMapperProvider.get()
		};
		int startUptime = TickSource.getStartUptime();
		int count = TickSource.nextCount();
		int threadCount = CallbackTask.sampleThreadCount();
		// Uses the same constants and sample sources as buildSession.
		SessionRequestHandler2 result = (SessionRequestHandler2) dispatch(SessionFactoryFunction.computeCachedValue(), startUptime, -440884013, threadCount, fields, count, 440884014);
		int nextSeed = stateSeed;
		stateIndex = M_2.u(nextSeed ^ 0x72, (nextSeed & 0x72) << 1, -1, 128);
		return result;
	}

	/**
	 * Packs the dependencies in the slot order dispatch reads and casts its result to
	 * SessionRequestHandler2.
	 */
	public static SessionRequestHandler2 buildSession(ObservableRequester authConfig,
	                                                  ConfigRepository configRepository,
	                                                  ObservableRequestFactory observableRequestFactory,
	                                                  ErrorMapper7 errorMapper) {
		Object[] fields = new Object[]{authConfig, configRepository, observableRequestFactory, errorMapper};
		int startUptime = TickSource.getStartUptime();
		int count = TickSource.nextCount();
		int threadCount = CallbackTask.sampleThreadCount();
		return (SessionRequestHandler2) dispatch(SessionFactoryFunction.computeCachedValue(), startUptime, -440884013, threadCount, fields, count, 440884014);
	}
}
