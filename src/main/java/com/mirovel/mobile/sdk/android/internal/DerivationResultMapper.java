/*
 * Maps a derived key, given as a HexByteString, to a b_2 result by calling
 * ProfileRepository.encrypt with the profile id and password captured at construction.
 * ProfileRepository.createEncryptedSession places it after KeyWrapMapper in its chain, so its
 * input is the HexByteString that KeyWrapMapper produces. The static startTimeSeed keeps a cached
 * copy of the process start time in callCount and cachedStartTime.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class DerivationResultMapper<T, R> implements Function {

    /**
     * Call counter for startTimeSeed; it is advanced on every call.
     */
    public static int callCount;
    /**
     * Holds the last start time read by startTimeSeed, already truncated to int.
     */
    public static int cachedStartTime;
    private static int stateIndex;
    private static int stateFlag = 1;

    private ProfileRepository repository;
    private ProfileId profileId;
    private char[] password;

    public DerivationResultMapper(ProfileRepository repository, ProfileId profileId, char[] password) {
        this.repository = repository;
        this.profileId = profileId;
        this.password = password;
    }

    // The cached value is refreshed once every 8987176 calls.
    public static int startTimeSeed() {
        int currentCount = callCount;
        int remainder = currentCount % 8987176;
        callCount = currentCount + 1;
        if (remainder != 0) {
            return cachedStartTime;
        }
        // getStartElapsedRealtime returns a long, so the cast keeps only its low 32 bits.
        return cachedStartTime = (int) android.os.Process.getStartElapsedRealtime();
    }

    @Override
    public Object apply(Object o) {
        int q = stateIndex + 27;
        stateFlag = q % 128;
        int n = q % 2;
        // An input of any other type fails here with ClassCastException.
        HexByteString derivedKey = (HexByteString) o;
        if (n == 0) {
            mapResult(derivedKey);
            throw null;
        }
        return mapResult(derivedKey);
    }

    /**
     * Routes through the four-argument ProfileRepository.encrypt, which packs this repository, the
     * profile id, the key and the password into an array for ProfileRepository.dispatch; the b_2
     * comes back typed as f_2.
     */
    public final f_2 mapResult(HexByteString derivedKey) {
        int s = stateIndex;
        int n = (s ^ 8) + ((s & 8) << 1) - 1;
        stateFlag = n % 128;
        int n2 = n % 2;
        ProfileRepository repository = this.repository;
        b_2 chainStep;
        if (n2 == 0) {
            chainStep = repository.encrypt(profileId, derivedKey, password);
            int n3 = 1 / 0;
        } else {
            chainStep = repository.encrypt(profileId, derivedKey, password);
        }
        int y = stateFlag;
        int z = ((y ^ 3 | y & 3) << 1) - (~y & 3 | y & ~3);
        stateIndex = z % 128;
        if (z % 2 != 0) {
            throw null;
        }
        return chainStep;
    }
}
