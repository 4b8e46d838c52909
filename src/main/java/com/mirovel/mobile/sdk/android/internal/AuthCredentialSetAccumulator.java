package com.mirovel.mobile.sdk.android.internal;

import java.util.HashSet;

import io.reactivex.rxjava3.functions.BiConsumer;

import auth.BiometricCredential;

/**
 * Adds each UserIdentity to the HashSet it is given; other types fail the casts in accept.
 */
final class AuthCredentialSetAccumulator<U, T> implements BiConsumer {
    public static final AuthCredentialSetAccumulator INSTANCE = new AuthCredentialSetAccumulator();
    // Obfuscation state; it only steers the opaque predicates below.
    private static int guardIndex = 0;
    private static int guard = 1;
    private static int theGuard = 1;
    private static int dummySlot = 0;

    static {
        int v = guard;
        dummySlot = (((v | 39) << 1) - (v ^ 39)) % 128;
    }

    public AuthCredentialSetAccumulator() {
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // From guardIndex 0: theGuard 27, addElement sets guardIndex 16 and theGuard 97, then a =
        // 142 is even, so no throw.
        theGuard = (guardIndex + 27) % 128;
        addElement((HashSet<BiometricCredential>) obj, (UserIdentity) obj2);
        int v = theGuard;
        int a = (v ^ 45) + (((v & 45) << 1));
        guardIndex = a % 128;
        if (a % 2 != 0) {
            throw null;
        }
    }

    public final void addElement(HashSet<BiometricCredential> set, UserIdentity a) {
        int v = theGuard;
        guardIndex = ((v ^ 117) + ((v & 117) << 1)) % 128;
        set.add(a);
        int v2 = guardIndex;
        theGuard = ((v2 ^ 81) + ((81 & v2) << 1)) % 128;
    }
}
