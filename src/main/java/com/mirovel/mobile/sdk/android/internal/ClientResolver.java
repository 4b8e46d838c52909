/*
 * Resolves the BiometricCredential for the current user profile. It reads the profile from the
 * ProfileStore, asks the AuthenticatorManager for that profile's preferred item as a Single, maps
 * it with ResolveMapper, and blocks the calling thread until the result arrives. With no profile
 * it returns null. The static state and lastState fields are shared by all instances and move by
 * fixed offsets on each call. The parity of those sums decides whether the call returns or throws
 * NullPointerException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.exceptions.Exceptions;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import auth.BiometricCredential;

import java.util.Objects;

import io.reactivex.rxjava3.internal.observers.BlockingMultiObserver;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;

public final class ClientResolver {
    /**
     * Supplies the current ProfileId, which decides whether a credential lookup happens at all.
     */
    private final ProfileStore config;
    private final AuthenticatorManager credentials;

    public static int callCount;
    public static int cachedPriority;

    private static int lastState;

    private static int state = 1;

    // Re-reads the runtime value only when the call counter is a multiple of the period.
    public static int getThreadPriority() {
        // On the first call callCount is 0, so the priority is read. The next 7260634 calls return
        // the cached value, and cachedPriority stays 0 until that first read.
        int count = callCount;
        int remainder = count % 7260635;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedPriority;
        }
        return cachedPriority = Thread.currentThread().getPriority();
    }

    public ClientResolver(final ProfileStore config, final AuthenticatorManager credentials) {
        this.config = config;
        this.credentials = credentials;
    }

    public final BiometricCredential getClient() {
        BiometricCredential biometricCredential;
        int i = lastState;
        // (a & b) + (a | b) equals a + b, so i1 is lastState + 41. With lastState 0 it is 41,
        // which is odd, so the call continues. An even sum reads the profile and then throws
        // NullPointerException.
        int i1 = (i & 0x29) + (i | 0x29);
        state = i1 % 128;
        if (i1 % 2 == 0) {
            config.getUserProfile();
            throw null;
        }
        ProfileId userProfile = config.getUserProfile();
        if (userProfile != null) {
            Single<WorkflowStep> single = credentials.getPreferredItem(userProfile);
            Objects.requireNonNull(single, "single is null");
            Maybe mapped = single.toMaybe().map(new ResolveMapper<>(userProfile));
            // blockingGet blocks the calling thread until the Maybe succeeds, completes empty
            // (yielding null) or fails.
            BlockingMultiObserver observer = new BlockingMultiObserver();
            // A NullPointerException passes through unchanged. Any other throwable goes to
            // Exceptions.throwIfFatal first and, if that returns, becomes the cause of a
            // new NullPointerException.
            try {
                mapped.subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                NullPointerException failure = new NullPointerException("subscribeActual failed");
                failure.initCause(e);
                throw failure;
            }
            biometricCredential = (BiometricCredential) observer.blockingGet();
            int i2 = lastState;
            // Reduces to lastState + 107, kept below 128.
            state = (-2 - ~(((i2 | 0x6c) << 1) - (i2 ^ 0x6c))) % 128;
        } else {
            int i2 = state;
            int i3 = i2 & 0x27;
            int i4 = -(-(i2 | 0x27));
            // Reduces to state + 39, kept below 128; a missing profile yields a null credential.
            lastState = ((i3 ^ i4) + ((i4 & i3) << 1)) % 128;
            biometricCredential = null;
        }
        int i2 = lastState;
        // i3 is lastState + 111. With lastState 0 it is 111, which is odd, so the credential is
        // returned; an even sum throws NullPointerException.
        int i3 = (i2 ^ 0x6f) + ((i2 & 0x6f) << 1);
        state = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return biometricCredential;
    }
}
