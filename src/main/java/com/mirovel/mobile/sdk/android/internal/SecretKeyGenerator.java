/*
 * Derives a SecretKey by looking up the SecretKeyFactory for the given algorithm name and
 * generating a secret from the KeySpec. Any failure, such as an unknown algorithm or an unsuitable
 * spec, is rethrown unchanged without a checked declaration. It also caches the process id, read
 * again when callCount is a multiple of 8291971.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;

public class SecretKeyGenerator implements KeyDerivation {
    public static int cachedPid;
    public static int callCount;
    private static int flowState = 0;
    private static int flowParity = 1;

    @Override // com.mirovel.mobile.sdk.android.internal.KeyDerivation
    public SecretKey deriveKey(String str, KeySpec keySpec) {
        try {
            int i6 = flowState;
            int i7 = ((i6 | 4) << 1) - (i6 ^ 4);
            // i7 is flowState + 4, and ~i7 + (i7 << 1) is i7 - 1, so flowParity becomes (flowState
            // + 3) % 128.
            flowParity = (~i7 + (i7 << 1)) % 128;
            SecretKey generateSecret = SecretKeyFactory.getInstance(str).generateSecret(keySpec);
            int i8 = flowState;
            // Equals flowState + 55; from 0 it is 55, which is odd, so the key is returned.
            int i9 = (i8 & ~55 | ~i8 & 55) + ((i8 & 55) << 1);
            flowParity = i9 % 128;
            if (i9 % 2 == 0) {
                throw null;
            }
            return generateSecret;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static int getCachedPid() {
        int i6 = callCount;
        int i7 = i6 % 8291971;
        int i8 = i6 + 1;
        callCount = i8;
        if (i7 == 0) {
            cachedPid = android.os.Process.myPid();
        }
        return cachedPid;
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
