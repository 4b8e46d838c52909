/*
 * Supplies AuthRequestHandler4 instances for dependency injection from four providers, and builds
 * both itself and those handlers through the shared dispatch. create, createResult and
 * buildHandler pack their arguments into an Object[] and call dispatch with TickSource seeds and a
 * fixed key pair. create passes a pair summing to 1, and the other two pass a pair summing to 0.
 * get delegates to buildHandler, which asks each provider for its value on every call, so a new
 * handler is built each time. The static counters sequence and tempState are shared by all
 * instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.os.SystemClock;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

public final class ObjectProvider3 implements Provider {
	/**
	 * The four providers must yield, in order, the ApiCallWrapper, Storage, PreferenceStore3 and
	 * JsonMapper2 that buildHandler casts them to.
	 */
	private final Provider firstProvider;
	private final Provider secondProvider;
	private final Provider thirdProvider;
	private final Provider fourthProvider;

	public ObjectProvider3(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
		this.fourthProvider = fourthProvider;
	}

	public static ObjectProvider3 create(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
				Object[] args = {firstProvider, secondProvider, thirdProvider, fourthProvider};
				int modeSeed = TickSource.seed();
				int selectorSeed = TickSource.seed();
				int offsetSeed = TickSource.seed();
				return (ObjectProvider3) dispatch(selectorSeed, -609037934, TickSource.seed(), 609037935, offsetSeed, args, modeSeed);
			}

	// Builds either a handler or a provider from args; the seed arithmetic picks which
	public static Object dispatch(int selector, int key, int shift, int keyComplement, int offset, Object[] args, int mode) {
		// The three terms are bitwise mixes of key, mode and keyComplement. Together with the
		// seeds they feed both arguments that M_2.g compares.
		int notKey = ~key;
		int notMode = ~mode;
		int firstTerm = ~(notKey | notMode) | keyComplement;
		int modeOrComplement = notMode | keyComplement;
		int secondTerm = ~(~keyComplement | key) | ~modeOrComplement;
		int thirdTerm = ~(mode | (notKey | keyComplement)) | ~(modeOrComplement | key);
		int mixed = M_2.t(shift, -532493036, 528639218 * offset + (keyComplement + key + selector));
		// If M_2.g returns anything but 1, args are read as handler dependencies; otherwise they
		// are read as four Providers. Each caller's cast of the result must match the branch
		// taken, or a ClassCastException follows.
		if (M_2.g(mixed, 1845559296,
				shift * -1548035028 + (offset * 123045422 + (selector * -1573143025
				+ (thirdTerm * 936 + (secondTerm * -936 + (firstTerm * 1872 + (key * -1573143961 + (keyComplement * -1573143961 + 2078511484))))))),
				1848705024,
				586088448 * mixed + (-1621098496 * shift + (1819279360 * offset + (435683328 * selector + (-437982760 * thirdTerm
				+ (437982760 * secondTerm + (-875965520 * firstTerm + (873666089 * key + (keyComplement * 873666089 - 1460666368))))))))) != 1) {
			ApiCallWrapper apiCallWrapper = (ApiCallWrapper) args[0];
			Storage storage = (Storage) args[1];
			PreferenceStore3 preferenceStore = (PreferenceStore3) args[2];
			JsonMapper2 jsonMapper = (JsonMapper2) args[3];
			AuthRequestHandler4 handler = new AuthRequestHandler4(apiCallWrapper, storage, preferenceStore, jsonMapper);
			int seq = sequence;
			tempState = i_2.B(seq & 0x7a, seq | 0x7a, 1, 128);
			return handler;
		}
		Provider first = (Provider) args[0];
		Provider second = (Provider) args[1];
		Provider third = (Provider) args[2];
		Provider fourth = (Provider) args[3];
		ObjectProvider3 provider = new ObjectProvider3(first, second, third, fourth);
		int temp = tempState;
		// Since 2(a|b) - (a^b) equals a + b, this is (tempState + 19) % 128; for example,
		// tempState 0 gives 19.
		sequence = (((temp | 0x13) << 1) - (temp ^ 0x13)) % 128;
		return provider;
	}

	public static AuthRequestHandler4 createResult(ApiCallWrapper apiCallWrapper, Storage storage, PreferenceStore3 preferenceStore, JsonMapper2 jsonMapper) {
				Object[] args = {apiCallWrapper, storage, preferenceStore, jsonMapper};
				int modeSeed = TickSource.seed();
				int selectorSeed = TickSource.seed();
				int offsetSeed = TickSource.seed();
				return (AuthRequestHandler4) dispatch(selectorSeed, 539888509, TickSource.seed(), -539888509, offsetSeed, args, modeSeed);
			}

	@Override
	public Object get() {
		int seq = sequence;
		int low = seq & 3;
		// The expression reduces to sequence + 3, so sequence 1 gives tempState 4.
		tempState = (((seq ^ 3 | low) << 1) - ((seq | 3) & ~low)) % 128;
		AuthRequestHandler4 handler = buildHandler();
		int temp = tempState;
		// (temp & 0x6b) + (temp | 0x6b) equals temp + 107.
		int sum = (temp & 0x6b) + (temp | 0x6b);
		sequence = sum % 128;
		if (sum % 2 == 0) {
			int unused = 40 / 0;
		}
		return handler;
	}

	public AuthRequestHandler4 buildHandler() {
		int temp = tempState;
		// This reduces to (tempState + 7) % 128.
		sequence = ((temp & 7) + (temp | 7)) % 128;
		// Each provider's get is called once per handler, in order from first to fourth.
		Object[] args = {(ApiCallWrapper) firstProvider.get(), (Storage) secondProvider.get(), (PreferenceStore3) thirdProvider.get(), (JsonMapper2) fourthProvider.get()};
		int modeSeed = TickSource.seed();
		int selectorSeed = TickSource.seed();
		int offsetSeed = TickSource.seed();
		AuthRequestHandler4 handler = (AuthRequestHandler4) dispatch(selectorSeed, 539888509, TickSource.seed(), -539888509, offsetSeed, args, modeSeed);
		int latest = tempState;
		int masked = latest & 0x6f;
		int combined = -(-(latest | 0x6f));
		// masked + combined equals latest + 111, so tempState 4 gives sequence 115.
		sequence = ((masked ^ combined) + ((combined & masked) << 1)) % 128;
		return handler;
	}

	// Re-reads the uptime only once every 8829077 calls
	public static int getUptimeMillis() {
		int count = uptimeCallCount;
		int rem = count % 8829077;
		uptimeCallCount = count + 1;
		if (rem != 0) {
			return uptimeCache;
		}
		// The int cast keeps only the low 32 bits of the uptime, so the cached value wraps after
		// about 24.8 days of uptime.
		return uptimeCache = (int) SystemClock.uptimeMillis();
	}

	private static int sequence = 1;
private static int tempState;
	public static int uptimeCallCount;
public static int uptimeCache;

}
