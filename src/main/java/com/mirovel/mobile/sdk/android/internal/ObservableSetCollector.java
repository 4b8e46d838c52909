/*
 * Builds a set of BiometricCredential for a profile by collecting AuthenticatorManager's filtered
 * stream into a HashSet. The static guardIndex and hash are shared by all instances and rewritten
 * on every call, and some of their values make collectToSet throw instead of returning.
 * getFreeMemory caches Runtime.freeMemory and takes a new sample only when its call count is a
 * multiple of 7012317.
 */
package com.mirovel.mobile.sdk.android.internal;

import W4.H_2;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.util.HashSet;
import java.util.Set;

import auth.BiometricCredential;

public final class ObservableSetCollector {
    public static int callCounter = 0;
    private final AuthenticatorManager source;
    public static int cachedFreeMemory = 0;

    // Obfuscation state; it only steers the opaque predicates below.
    private static int guardIndex = 0;
    private static int hash = 1;

    public ObservableSetCollector(AuthenticatorManager source) {
        this.source = source;
    }

    public static int getFreeMemory() {
        int count = callCounter;
        int refreshCheck = count % 7012317;
        callCounter++;
        if (refreshCheck != 0) {
            return cachedFreeMemory;
        }
        cachedFreeMemory = (int) Runtime.getRuntime().freeMemory();
        return cachedFreeMemory;
    }

    public final Set<BiometricCredential> collectToSet(ProfileId profileId) {
        int v = hash;
        // a is 2(v | 109) and b is -(v ^ 109), and (a & b) + (a | b) equals a + b = v + 109; with
        // hash 1 this stores 110.
        int a = (v | 109) << 1;
        int b = -(~(v & 109) & (v | 109));
        int mixed = (a & b) + (b | a);
        guardIndex = mixed % 128;
        if (mixed % 2 != 0) {
            // Always throws ArithmeticException.
            int alwaysThrows = 35 / 0;
        }
        Set<BiometricCredential> result;
        // A null profileId skips the stream and yields the shared H_2.c.
        if (profileId != null) {
            // Accumulates through AuthCredentialSetAccumulator.INSTANCE into a new HashSet, then
            // hands another empty HashSet to m before c produces the returned set.
            result = (Set<BiometricCredential>) this.source.buildFilteredStream(profileId)
                    .collectInto(new HashSet<>(), AuthCredentialSetAccumulator.INSTANCE)
                    .m(new HashSet<>())
                    .c();
            int index = guardIndex;
            hash = M_2.u(index & 48, index | 48, -1, 128);
        } else {
            int index = guardIndex;
            int low = index & 61;
            int rest = (index | 61) & ~low;
            int carry = low << 1;
            // rest + carry is index ^ 61 plus twice index & 61, which is index + 61, and this
            // expression equals that sum.
            int next = ((rest | carry) << 1) - (carry ^ rest);
            hash = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            result = H_2.c;
        }
        int index = guardIndex;
        int mixedIndex = index ^ 101;
        int carry = (index & 101) << 1;
        int next = ((mixedIndex | carry) << 1) - (carry ^ mixedIndex);
        hash = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }
}
