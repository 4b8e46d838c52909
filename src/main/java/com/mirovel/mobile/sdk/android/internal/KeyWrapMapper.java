/*
 * Wraps a SecretKey with a password. apply casts its input to SecretKey and wrapKey hands the key
 * and the stored password to the repository's PasswordKeyCipher.encryptPassword, yielding a D_2 of
 * HexByteString. ProfileRepository.createEncryptedSession attaches it with g after reading a key
 * through its key provider, and DerivationResultMapper then consumes the result. The static
 * threadCountSeed method caches Thread.activeCount() in the field of the same name.
 */
package com.mirovel.mobile.sdk.android.internal;

import javax.crypto.SecretKey;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class KeyWrapMapper<T, R> implements Function {

    public static int counter;
    private static int stateCounter;
    /**
     * Shares its name with the method below, which Java allows because fields and methods live in
     * separate namespaces.
     */
    public static int threadCountSeed;
    private static int stateFlag = 1;

    private ProfileRepository repository;
    private char[] password;

    public KeyWrapMapper(ProfileRepository repository, char[] password) {
        this.repository = repository;
        this.password = password;
    }

    // The cached value is refreshed once every 8268493 calls.
    public static int threadCountSeed() {
        int c = counter;
        int remainder = c % 8268493;
        counter = c + 1;
        if (remainder != 0) {
            return threadCountSeed;
        }
        return threadCountSeed = Thread.activeCount();
    }

    @Override
    public Object apply(Object o) {
        int s = stateCounter;
        int n = ((s | 0x3d) << 1) - (s ^ 0x3d);
        stateFlag = n % 128;
        int n2 = n % 2;
        // A non-SecretKey input fails the cast with ClassCastException.
        H_2 result = wrapKey((SecretKey) o);
        if (n2 == 0) {
            int n3 = 19 / 0;
        }
        int s2 = stateCounter;
        int n4 = s2 & 0x19;
        int n5 = n4 - ~(s2 ^ 0x19 | n4) - 1;
        stateFlag = n5 % 128;
        if (n5 % 2 == 0) {
            throw null;
        }
        return result;
    }

    public final H_2 wrapKey(SecretKey secretKey) {
        stateCounter = (stateFlag + 63) % 128;
        // The cipher is reached through cipherFactoryOf, which goes through
        // ProfileRepository.dispatch, because the field is private to ProfileRepository.
        D_2<HexByteString> changed = ProfileRepository.cipherFactoryOf(repository).encryptPassword(secretKey, password);
        int n = stateCounter + 43;
        stateFlag = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return changed;
    }
}
