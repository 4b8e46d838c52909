/*
 * Turns a SecretKey into a wrapped result by passing the repository's cipher factory, the key and
 * the constructor's password to PasswordKeyCipher.dispatch; ProfileRepository.createDerivedSession
 * puts it in its chain. The static flowCounter and stateFlag are shared by all instances and are
 * stepped on each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import j5.i_2;

import javax.crypto.SecretKey;

import r4.D_2;
import r4.H_2;

import io.reactivex.rxjava3.functions.Function;

final class KeyWrapTransformer<T, R> implements Function {

    public static int pidSeed;
    private static int flowCounter;
    public static int counter;
    private static int stateFlag = 1;

    private ProfileRepository repository;
    private char[] password;

    public KeyWrapTransformer(ProfileRepository repository, char[] password) {
        this.repository = repository;
        this.password = password;
    }

    // The cached value is refreshed once every 7563462 calls.
    public static int pidSeed() {
        // The first call sees counter 0 and loads i_2.d(); calls 1 through 7563461 return that
        // cached value, and call 7563462 loads it again.
        int c = counter;
        int remainder = c % 7563462;
        counter = c + 1;
        if (remainder != 0) {
            return pidSeed;
        }
        return pidSeed = i_2.d();
    }

    @Override
    public Object apply(Object o) {
        stateFlag = (flowCounter + 71) % 128;
        H_2 result = wrapKey((SecretKey) o);
        // ~n + (n << 1) equals n - 1, so flowCounter becomes (stateFlag + 105) % 128, using the
        // stateFlag that wrapKey set last.
        int n = stateFlag + 106;
        flowCounter = (~n + (n << 1)) % 128;
        return result;
    }

    public final H_2 wrapKey(SecretKey secretKey) {
        int p = flowCounter;
        stateFlag = i_2.B(p ^ 0x50, (p & 0x50) << 1, 1, 128);
        // The order is cipher factory, key, password.
        Object[] args = new Object[3];
        args[0] = ProfileRepository.cipherFactoryOf(repository);
        args[1] = secretKey;
        args[2] = password;
        int n = TickSource.value();
        int n2 = TickSource.value();
        D_2 result = (D_2) PasswordKeyCipher.dispatch(n, args, -1373282695, TickSource.value(), 1373282695, TickSource.value(), n2);
        int s = stateFlag;
        int n3 = s & 1;
        int n4 = s ^ 1 | n3;
        // (s & 1) + ((s ^ 1) | (s & 1)) is s + 1, so flowCounter is (stateFlag + 1) % 128; a
        // stateFlag of 127 wraps it to 0.
        flowCounter = ((n3 ^ n4) + ((n4 & n3) << 1)) % 128;
        return result;
    }
}
