/*
 * Exposes key operations for one profile, built around a key alias, a CredentialRepository and a
 * SecurePreferences instance, and returns them as RxJava Single and Completable values. Each of
 * the six wrapper methods packs its arguments into an Object array and calls the static dispatch
 * with two codes and values from TickSource.sample. dispatch computes an operation number from
 * those inputs and sends the array to one of its handlers. The key handlers start from
 * keyStore.readSecret() and pass its value to a mapper holding this instance and the profile. The
 * mappers read the alias and repository back through dispatch.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import javax.crypto.SecretKey;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public final class Result {

    /**
     * parityState and parityShadow are shared static fields. The handlers rewrite them after
     * building their result, each new value derived from the other field's current value and
     * reduced modulo 128.
     */
    private static int parityState = 1;
    /**
     * memorySampleCalls and lastTotalMemory are used only by sampleTotalMemory, as a call counter
     * and the cached value it returns.
     */
    public static int memorySampleCalls;
    public static int lastTotalMemory;
    private static int parityShadow;
    /**
     * The alias is returned as is by readKeyAlias, and the repository as is by operation 3 of
     * dispatch.
     */
    private final String keyAlias;
    private final CredentialRepository cryptoHelper;
    /**
     * Every readSecret-based handler starts its reactive chain from this field.
     */
    private final SecurePreferences keyStore;

    /**
     * No argument is checked here. A null keyStore only fails later, with a NullPointerException,
     * when a handler calls readSecret on it.
     */
    public Result(final String keyAlias, final CredentialRepository cryptoHelper, final SecurePreferences keyStore) {
        this.keyAlias = keyAlias;
        this.cryptoHelper = cryptoHelper;
        this.keyStore = keyStore;
    }

    /**
     * The array must be {Result, ProfileId}, because the handlers cast args[0] and args[1]. The
     * selected handler must return a Single, or the cast here throws ClassCastException.
     */
    public final Single<Boolean> hasKey(final ProfileId profileId) {
        Object[] args = {this, profileId};
        int noiseC = TickSource.sample();
        int noiseA = TickSource.sample();
        int noiseB = TickSource.sample();
        // The argument order is fixed: the seed, the first code, noise, the second code and then
        // two more noise values. dispatch weights each position differently, so swapping two of
        // them changes the operation chosen.
        return (Single) dispatch(TickSource.sample(), -1795304531, noiseA, 1795304536, noiseB, noiseC, args);
    }

    public final Completable removeKey(final ProfileId profileId) {
        Object[] args = {this, profileId};
        int noiseC = TickSource.sample();
        int noiseA = TickSource.sample();
        int noiseB = TickSource.sample();
        return (Completable) dispatch(TickSource.sample(), 1082672315, noiseA, -1082672314, noiseB, noiseC, args);
    }

    /**
     * The byte array goes into args by reference, so changes the caller makes before the chain
     * runs are seen by the mapper.
     */
    public final Completable storeKey(final ProfileId profileId, final byte[] secretKey) {
        Object[] args = {this, profileId, secretKey};
        int noiseC = TickSource.sample();
        int noiseA = TickSource.sample();
        int noiseB = TickSource.sample();
        return (Completable) dispatch(TickSource.sample(), -282687814, noiseA, 282687816, noiseB, noiseC, args);
    }

    public final Single<SecretKey> getSecretKey(final ProfileId profileId) {
        Object[] args = {this, profileId};
        int noiseC = TickSource.sample();
        int noiseA = TickSource.sample();
        int noiseB = TickSource.sample();
        return (Single) dispatch(TickSource.sample(), 925093663, noiseA, -925093663, noiseB, noiseC, args);
    }

    /**
     * Static accessor that lets the mapper classes fetch the alias of a given instance through
     * dispatch instead of reading the private field.
     */
    public static final String getKeyAlias(final Result encryptedKeyStore) {
        Object[] args = {encryptedKeyStore};
        int noiseC = TickSource.sample();
        int noiseA = TickSource.sample();
        int noiseB = TickSource.sample();
        return (String) dispatch(TickSource.sample(), -1484210912, noiseA, 1484210916, noiseB, noiseC, args);
    }

    /**
     * Returns the stored repository reference itself, not a copy.
     */
    public static final CredentialRepository getCryptoHelper(final Result encryptedKeyStore) {
        Object[] args = {encryptedKeyStore};
        int noiseC = TickSource.sample();
        int noiseA = TickSource.sample();
        int noiseB = TickSource.sample();
        return (CredentialRepository) dispatch(TickSource.sample(), 323711947, noiseA, -323711944, noiseB, noiseC, args);
    }

    // Selects the operation from the mixed arguments and runs it on args
    public static Object dispatch(int seed, int codeHigh, int noiseA, int codeLow, int noiseB, int noiseC, Object[] args) {
        // firstTerm, secondTerm and thirdTerm are bitwise mixes of codeHigh, codeLow and noiseC.
        // They enter both of the linear sums passed to M_2.g, along with base.
        int notHigh = ~codeHigh;
        int lowMask = ~noiseC | notHigh;
        int firstTerm = ~(~codeLow | notHigh | noiseC) | ~(lowMask | codeLow) | ~(codeHigh | codeLow | noiseC);
        int invertedMask = ~lowMask;
        int secondTerm = ~(noiseC | codeHigh) | (codeLow | invertedMask);
        int thirdTerm = ~(notHigh | codeLow) | invertedMask;
        int base = M_2.t(seed, -1037598838, 933655473 * noiseB + (codeHigh + codeLow + noiseA));
        int operation = M_2.g(base, 556466176,
                seed * -747900794 + (noiseB * 1532828727 + (noiseA * -727609241
                + (thirdTerm * 956 + (secondTerm * -956 + (firstTerm * 956 + (codeLow * -727608285 + (codeHigh * -727610197 - 1081761860))))))),
                -1911357440,
                -1633878016 * base + (-393216000 * seed + (-1691877376 * noiseB + (1604845568 * noiseA + (-1134012188 * thirdTerm
                + (1134012188 * secondTerm + (firstTerm * -1134012188 + (470833381 * codeLow + (-1556109539 * codeHigh - 925892608)))))))));
        // Operations 1 to 5 each return from their own branch. Any other value, whatever M_2.g
        // yields, falls through to the innermost block, which returns the SecretFlowMapper chain.
        if (operation != 1) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        if (operation != 5) {
                            // If args has the wrong shape, this throws ClassCastException or
                            // ArrayIndexOutOfBoundsException before any reactive work is set up.
                            Result result = (Result) args[0];
                            ProfileId profileId = (ProfileId) args[1];
                            // flatMap makes the Single take its value from whatever source the
                            // mapper returns for the secret that readSecret emits.
                            Single keyFlow = result.keyStore.readSecret().flatMap(new SecretFlowMapper<>(result, profileId));
                            int state = parityState;
                            int overlap = state & 0x11;
                            parityShadow = M_2.f(overlap, ~-(-(state ^ 0x11 | overlap)), 1, 128);
                            return keyFlow;
                        }
                        return createCheckFlow(args);
                    }
                    return readKeyAlias(args);
                }
                // Operation 3 only needs args[0]. It returns the repository, while the parity
                // fields are rewritten around the read.
                Result result = (Result) args[0];
                int state = parityState;
                parityShadow = ((state ^ 0x65) + ((state & 0x65) << 1)) % 128;
                CredentialRepository repository = result.cryptoHelper;
                int difference = state ^ 0x73;
                int carry = -(-((state & 0x73) << 1));
                parityShadow = (((difference | carry) << 1) - (carry ^ difference)) % 128;
                return repository;
            }
            // Operation 2 expects a third element, the raw key bytes, in args.
            return createStoreStep(args);
        }
        Result result = (Result) args[0];
        ProfileId profileId = (ProfileId) args[1];
        // flatMapCompletable makes this Completable finish when the source returned by
        // ResultMapper1 finishes, and fail if that source fails.
        Completable step = result.keyStore.readSecret().flatMapCompletable(new ResultMapper1<>(result, profileId));
        int shadow = parityShadow;
        int doubled = (shadow ^ 0x69 | shadow & 0x69) << 1;
        int negated = -(~shadow & 0x69 | shadow & ~0x69);
        parityState = ((doubled & negated) + (negated | doubled)) % 128;
        return step;
    }

    private static Object createCheckFlow(Object[] args) {
        Result result = (Result) args[0];
        ProfileId profileId = (ProfileId) args[1];
        // Builds the same readSecret chain as the fallback branch, but with SecretCheckMapper as
        // the mapper.
        Single keyFlow = result.keyStore.readSecret().flatMap(new SecretCheckMapper<>(result, profileId));
        int state = parityState;
        int sum = (state ^ 0x31) + ((state & 0x31) << 1);
        parityShadow = sum % 128;
        if (sum % 2 != 0) {
            int trap = 35 / 0;
        }
        return keyFlow;
    }

    private static Object readKeyAlias(Object[] args) {
        Result result = (Result) args[0];
        int probe = TickSource.sample();
        int folded = 0xdf45fbfb & probe | 0xdf45fbfb ^ probe;
        int scaled = ((folded | ~folded) & ~folded) * 521;
        int shifted = ((0xfd009250 ^ scaled | 0xfd009250 & scaled) << 1) - ~-(scaled & 0x2ff6daf | 0xfd009250 & ~scaled) - 1;
        int mixed = shifted ^ 0x38556160;
        int left = ((0x38556160 & shifted | mixed) << 1) - ~-mixed - 1;
        int inverted = ~probe;
        int blended = inverted & 0xdb447ad3 | (~inverted & 0xdb447ad3 | 0x24bb852c & inverted);
        int masked = ~(blended & 0x8f01e9f8 | blended ^ 0x8f01e9f8);
        int weighted = (masked & 0x8b0068d0 | 0x8b0068d0 ^ masked) * 521;
        int difference = left ^ weighted;
        int carry = (weighted & left | difference) << 1;
        int negated = -difference;
        int memoryProbe = TickSource.sample();
        int invertedMemory = ~(0xefee7ef7 ^ memoryProbe | 0xefee7ef7 & memoryProbe);
        int right = -122670278 - ~((invertedMemory & 0x60ea60f0 | 0x60ea60f0 ^ invertedMemory) * -756);
        int complement = ~memoryProbe;
        int rightCarry = -~-(-((complement & 0xefee7ef7 | 0xefee7ef7 ^ complement) * 756));
        // The alias is read before the probe arithmetic below. The value returned is the reference
        // stored by the constructor.
        String alias = result.keyAlias;
        if (((carry | negated) << 1) - (carry ^ negated) > (right ^ rightCarry) + ((rightCarry & right) << 1) - 1) {
            int trap = 83 / 0;
        }
        int shadow = parityShadow;
        int overlap = shadow & 0x61;
        int sum = overlap - ~(shadow ^ 0x61 | overlap) - 1;
        parityState = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return alias;
    }

    private static Object createStoreStep(Object[] args) {
        Result result = (Result) args[0];
        ProfileId profileId = (ProfileId) args[1];
        byte[] secretKey = (byte[]) args[2];
        // SecretKeyWrapper keeps the array reference and only wraps it in a key when readSecret
        // emits.
        Completable step = result.keyStore.readSecret().flatMapCompletable(new SecretKeyWrapper<>(result, profileId, secretKey));
        int state = parityState;
        int overlap = state & 0x55;
        int difference = (state | 0x55) & ~overlap;
        int carry = overlap << 1;
        int sum = ((difference | carry) << 1) - (difference ^ carry);
        parityShadow = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return step;
    }

    // Refreshes the cached total memory once every 7531774 calls
    public static int sampleTotalMemory() {
        // The remainder is computed before the increment. On a fresh counter, call 0 reads
        // Runtime.totalMemory(). Calls 1 to 7531773 return the cached value, and call 7531774
        // reads it again.
        int calls = memorySampleCalls;
        int remainder = calls % 7531774;
        // After Integer.MAX_VALUE calls the counter wraps to a negative number. Java's % then
        // yields non-positive remainders, so a refresh still happens only on exact multiples of
        // 7531774.
        memorySampleCalls = calls + 1;
        if (remainder != 0) {
            return lastTotalMemory;
        }
        // totalMemory() returns a long, and the cast keeps only its low 32 bits.
        return lastTotalMemory = (int) Runtime.getRuntime().totalMemory();
    }
}
