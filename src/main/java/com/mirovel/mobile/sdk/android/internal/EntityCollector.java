/*
 * Gathers the biometric credentials held for a profile by asking the authenticator manager for
 * that profile's items and folding them into a set, while updating static counters on each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import W4.H_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import auth.BiometricCredential;

import java.util.HashSet;
import java.util.Set;

public final class EntityCollector {

    private final AuthenticatorManager repository;
    private static int stateA$00;
    public static int cachedValue;
    private static int stepIndex = 1;

    public static int callCount;

    public EntityCollector(AuthenticatorManager repository) {
        this.repository = repository;
    }

    /**
     * Calls IntMixer.nextValue only when callCount is a multiple of 6961152, for example on the
     * first call at count 0; other calls return the stored cachedValue unchanged.
     */
    public static int refreshCachedValue() {
        int count = callCount;
        int remainder = count % 6961152;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = IntMixer.nextValue();
    }

    public final Set<BiometricCredential> collectForEntity(ProfileId profileId) {
        int state = stateA$00;
        int common = state & 0x21;
        int combined = -(-(state ^ 0x21 | common));
        // This reduces to (stateA$00 + 0x21) % 128.
        stepIndex = (((common | combined) << 1) - (common ^ combined)) % 128;
        Set result;
        int left;
        int right;
        if (profileId == null) {
            // No profile: hand back the shared empty set
            result = H_2.c;
            int low = state & 7;
            int high = state | 7;
            left = low & high;
            right = high | low;
        } else {
            // The repository's items for this profile are collected into a new HashSet through
            // CredentialSetAccumulator.
            result = (Set) repository.observeFor(profileId).collectInto(new HashSet<>(), CredentialSetAccumulator.INSTANCE).m(new HashSet<>()).c();
            int current = stateA$00;
            int shared = current & 0x63;
            int diff = (current | 0x63) & ~shared;
            int carry = shared << 1;
            left = diff ^ carry;
            right = (diff & carry) << 1;
        }
        stepIndex = (left + right) % 128;
        int current = stateA$00;
        // This equals current + 0x51: the XOR gives the sum without carries, and the doubled
        // shared bits add the carries.
        int sum = (current & ~0x51 | ~current & 0x51) + ((current & 0x51) << 1);
        stepIndex = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return result;
    }
}
