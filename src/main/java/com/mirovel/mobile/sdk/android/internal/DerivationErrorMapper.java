/*
 * Turns an upstream failure into a fresh key derivation. The Throwable handed to apply is cast,
 * passed to mapError and then ignored. mapError returns the D_2 built by
 * ProfileRepository.deriveKeyFromSession from the repository, profile id and password captured at
 * construction. ProfileRepository.createDerivedSession attaches an instance through the l operator
 * of its key-factory chain. The static uidSeed keeps a cached copy of the process uid in counter
 * and uidValue.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class DerivationErrorMapper<T, R> implements Function {

    /**
     * Call counter for uidSeed; every call advances it, whether or not the cache is refreshed.
     */
    public static int counter;
    /**
     * Last uid read by uidSeed; it stays 0 until uidSeed is first called.
     */
    public static int uidValue;
    private static int stateFlag = 1;
    private static int flowState;

    private ProfileRepository repository;
    private ProfileId profileId;
    /**
     * Holds the caller's array itself, not a copy, so later changes to that array are seen by
     * every later derivation.
     */
    private char[] password;

    public DerivationErrorMapper(ProfileRepository repository, ProfileId profileId, char[] password) {
        this.repository = repository;
        this.profileId = profileId;
        this.password = password;
    }

    // The cached value is refreshed once every 9043084 calls.
    public static int uidSeed() {
        int c = counter;
        int remainder = c % 9043084;
        counter = c + 1;
        if (remainder != 0) {
            return uidValue;
        }
        return uidValue = android.os.Process.myUid();
    }

    @Override
    public Object apply(Object o) {
        int t = stateFlag;
        int n = ((t | 0x3f) << 1) - (t ^ 0x3f);
        flowState = n % 128;
        int n2 = n % 2;
        H_2 result = mapError((Throwable) o);
        if (n2 != 0) {
            int n3 = 20 / 0;
        }
        return result;
    }

    /**
     * The err argument is never read, so every error gives the same kind of result, built only
     * from the three fields; the D_2 is returned as H_2.
     */
    public final H_2 mapError(Throwable err) {
        int s = stateFlag;
        int n = s & 0x53;
        int n2 = n - ~(s ^ 0x53 | n) - 1;
        flowState = n2 % 128;
        int n3 = n2 % 2;
        ProfileRepository repository = this.repository;
        if (n3 == 0) {
            D_2 result = ProfileRepository.deriveKeyFromSession(repository, profileId, password);
            flowState = (-2 - ~(stateFlag + 80)) % 128;
            return result;
        }
        ProfileRepository.deriveKeyFromSession(repository, profileId, password);
        throw null;
    }
}
