/*
 * Supplies ErrorHandler3 instances through six Provider fields: get calls buildClientFromFields,
 * which pulls one object from each provider, packs them in a six-slot array and passes it to
 * dispatch. dispatch serves every construction path; depending on whether M_2.g returns 1, it
 * casts the array to the handler's dependency types and builds an ErrorHandler3, or casts it to
 * Provider and builds a new ErrorHandler3Provider. The static createProvider and buildClient reach
 * dispatch directly with their own constants and runtime samples. Each path also rewrites the
 * static stateSeed and stateIndex, which all instances share.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ErrorHandler3Provider implements Provider {
	/**
	 * Counts calls to nextFreeMemory; it starts at 0, so the first call always samples, and later
	 * calls sample whenever the count is a multiple of 9127921.
	 */
	public static int callCounter;
	/**
	 * Last sampled free-memory figure, 0 until the first sample.
	 */
	public static int cachedValue;

	// Refreshes the cached free memory only once every 9127921 calls.
	public static int nextFreeMemory() {
		int remainder = callCounter % 9127921;
		callCounter++;
		// The int cast keeps only the low 32 bits of the long byte count, so more than 2147483647
		// free bytes wraps to a different value.
		cachedValue = remainder == 0 ? (int) Runtime.getRuntime().freeMemory() : cachedValue;
		return cachedValue;
	}

	/**
	 * Passes the six providers to dispatch in slot order 0 to 5, with memory, elapsed-time and
	 * thread-id samples; the cast throws ClassCastException if dispatch returns a handler instead
	 * of a provider.
	 */
	public static ErrorHandler3Provider createProvider(Provider sdkRequestHandlerProvider, Provider appInfoBuilderProvider, Provider resolverSettingsProvider, Provider errorMapperProvider, Provider decoderProvider, Provider pgpKeyHelperProvider) {
		return (ErrorHandler3Provider) dispatch(1152309206,
				HolderProvider.freeMemory(),
				new Object[]{sdkRequestHandlerProvider, appInfoBuilderProvider, resolverSettingsProvider, errorMapperProvider, decoderProvider, pgpKeyHelperProvider},
				-1152309205,
				ClientProvider7.getTotalMemory(),
				ElapsedTimeCallable2.readElapsedRealtime(),
				KeyManagerLoader.getThreadId());
	}

	/**
	 * The dependencies go into the array in the order dispatch reads them (index 0 to 5), and the
	 * result is cast to ErrorHandler3.
	 */
	public static ErrorHandler3 buildClient(SdkRequestHandler2 sdkRequestHandler2, AppInfoBuilder appInfoBuilder, PreferenceStore3 resolverSettings, ErrorMapper5 errorMapper5, TextCodec decoder, PgpKeyHelper pgpKeyHelper) {
		Object[] fields = {sdkRequestHandler2, appInfoBuilder, resolverSettings, errorMapper5, decoder, pgpKeyHelper};
		int cachedSample = ResultCallable3.nextCachedValue();
		int totalMemory = ClientProvider7.getTotalMemory();
		return (ErrorHandler3) dispatch(231680189, cachedSample, fields, -231680189, ThrowableConsumer.sampledValue(), RegistrationErrorConsumer.sample(), totalMemory);
	}

	/**
	 * Each of the six provider fields feeds the array slot matching its declaration order in
	 * buildClientFromFields.
	 */
	private final Provider sdkRequestHandlerProvider;

	private final Provider appInfoBuilderProvider;

	private final Provider resolverSettingsProvider;

	private final Provider errorMapperProvider;

	private final Provider decoderProvider;

	private final Provider pgpKeyHelperProvider;

	public ErrorHandler3Provider(Provider sdkRequestHandlerProvider, Provider appInfoBuilderProvider, Provider resolverSettingsProvider, Provider errorMapperProvider, Provider decoderProvider, Provider pgpKeyHelperProvider) {
		this.sdkRequestHandlerProvider = sdkRequestHandlerProvider;
		this.appInfoBuilderProvider = appInfoBuilderProvider;
		this.resolverSettingsProvider = resolverSettingsProvider;
		this.errorMapperProvider = errorMapperProvider;
		this.decoderProvider = decoderProvider;
		this.pgpKeyHelperProvider = pgpKeyHelperProvider;
	}

	/**
	 * Static state shared by every instance; each update reduces modulo 128, so the values stay
	 * between -127 and 127, and stateSeed starts at 1 and stateIndex at 0.
	 */
	private static int stateSeed;
	private static int stateIndex;

	static {
		stateSeed = 1;
	}

	// Builds either the error handler or this provider from the given fields, depending on the mixed arguments.
	public static Object dispatch(int stateA, int bundleId, Object[] fields, int keyComplement, int runtimeSample, int stateB, int masterKey) {
		// These complements and their bitwise combinations feed both polynomial arguments of
		// M_2.g; all products and sums are 32-bit and wrap on overflow.
		int notKey = ~keyComplement;
		int notState = ~stateA;
		int notBundle = ~bundleId;
		int objResult1 = ~(notKey | notBundle) | notState;
		int objResult2 = ~(notBundle | (notState | notKey));
		int hash = M_2.t(stateB, 505796074, -112346298 * runtimeSample + (stateA + keyComplement + masterKey));
		// A result other than 1 builds the handler from the array; a result of 1 falls through to
		// building a provider. The array needs at least six slots of the matching types, or the
		// casts below throw.
		if (M_2.g(hash, 1512636416,
				stateB * 745806526 + (runtimeSample * 1075253458 + (masterKey * -1233302909
				+ (objResult2 * 751 + (objResult1 * -751 + (notKey * 751 + (keyComplement * -1233302158 + (stateA * -1233303660 + 1670658458))))))),
				-1737162752,
				417529856 * hash + (310902784 * stateB + (859308032 * runtimeSample + (1639186432 * masterKey + (95578661 * objResult2
				+ (-95578661 * objResult1 + (notKey * 95578661 + (1734765094 * keyComplement + (1543607772 * stateA - 1525940224))))))))) != 1) {
			SdkRequestHandler2 sdkRequestHandler2 = (SdkRequestHandler2) fields[0];
			AppInfoBuilder appInfoBuilder = (AppInfoBuilder) fields[1];
			PreferenceStore3 resolverSettings = (PreferenceStore3) fields[2];
			ErrorMapper5 errorMapper5 = (ErrorMapper5) fields[3];
			TextCodec decoder = (TextCodec) fields[4];
			PgpKeyHelper pgpKeyHelper = (PgpKeyHelper) fields[5];
			ErrorHandler3 handler = new ErrorHandler3(
					sdkRequestHandler2,
					appInfoBuilder,
					resolverSettings,
					errorMapper5,
					decoder,
					pgpKeyHelper
			);
			int index = stateIndex;
			// After a handler is built, stateSeed is derived from the current stateIndex.
			stateSeed = M_2.u(index ^ 0x38, (index & 0x38) << 1, -1, 128);
			return handler;
		}
		Provider provider1 = (Provider) fields[0];
		Provider provider2 = (Provider) fields[1];
		Provider provider3 = (Provider) fields[2];
		Provider provider4 = (Provider) fields[3];
		Provider provider5 = (Provider) fields[4];
		Provider provider6 = (Provider) fields[5];
		ErrorHandler3Provider instance = new ErrorHandler3Provider(provider1, provider2, provider3, provider4, provider5, provider6);
		int seed = stateSeed;
		// The bit operations amount to (stateSeed + 17) % 128; with the initial seed 1 this gives
		// 34 - 16 = 18.
		stateIndex = (((seed | 0x11) << 1) - (~seed & 0x11 | seed & ~0x11)) % 128;
		return instance;
	}

	@Override
	public Object get() {
		// The next lines amount to stateIndex = (stateSeed + 103) % 128; with seed 1, lowBits is
		// 1, (0x67 & ~1) is 102, and 102 - ~2 - 1 gives 104.
		int seed = stateSeed;
		int lowBits = seed & 0x67;
		int next = ((seed | 0x67) & ~lowBits) - ~(lowBits << 1) - 1;
		stateIndex = next % 128;
		if ((next % 2) != 0) {
			buildClientFromFields();
			throw null;
		} else {
			return buildClientFromFields();
		}
	}

	/**
	 * Each provider is queried once, in field order, and cast to the type dispatch expects in that
	 * slot; a provider yielding another type throws ClassCastException here.
	 */
	public ErrorHandler3 buildClientFromFields() {
		int index = stateIndex;
		// Equivalent to (stateIndex + 87) % 128; for stateIndex 104 that is 191 % 128 = 63.
		stateSeed = (-2 - ~((index & 0x58) + (index | 0x58))) % 128;
		Object[] fields = {
				(SdkRequestHandler2) this.sdkRequestHandlerProvider.get(),
				(AppInfoBuilder) this.appInfoBuilderProvider.get(),
				(PreferenceStore3) this.resolverSettingsProvider.get(),
				(ErrorMapper5) this.errorMapperProvider.get(),
				(TextCodec) this.decoderProvider.get(),
				(PgpKeyHelper) this.pgpKeyHelperProvider.get()
		};
		int cachedSample = ResultCallable3.nextCachedValue();
		int totalMemory = ClientProvider7.getTotalMemory();
		// Uses the same constants and samples as buildClient.
		ErrorHandler3 handler = (ErrorHandler3) dispatch(231680189, cachedSample, fields, -231680189, ThrowableConsumer.sampledValue(), RegistrationErrorConsumer.sample(), totalMemory);
		int nextIndex = stateIndex;
		int flipped = nextIndex ^ 0x27;
		int doubled = (nextIndex & 0x27 | flipped) << 1;
		int negated = -flipped;
		// Twice (x | 0x27) minus (x ^ 0x27) equals x + 0x27, so stateSeed becomes (stateIndex +
		// 39) % 128; for 104 that is 143 % 128 = 15.
		int next = ((doubled | negated) << 1) - (doubled ^ negated);
		stateSeed = next % 128;
		if ((next % 2) == 0) {
			int ignoredDivByZero = 51 / 0;
		}
		return handler;
	}
}
