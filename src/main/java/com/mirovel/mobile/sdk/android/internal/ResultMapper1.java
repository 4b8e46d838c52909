/*
 * RxJava Function that receives the char[] emitted by the preferences read and turns it into a
 * Completable for one profile. createStep fetches the repository and the alias through
 * Result.dispatch, using the same codes as getCryptoHelper and getKeyAlias. It then passes
 * {forProfile result, alias, pin} to EncryptedKeyStore.dispatch. The static fields counter and
 * toggle are rewritten on each call, each from the other, modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

final class ResultMapper1<T, R> implements Function {

    private static int counter;
    private static int toggle = 1;
    private ProfileId profileId;
    private Result result;

    public ResultMapper1(final Result result, final ProfileId profileId) {
        this.result = result;
        this.profileId = profileId;
    }

    @Override
    public Object apply(final Object value) {
        int current = counter;
        int difference = current ^ 0x1f;
        int carry = (current & 0x1f | difference) << 1;
        int negated = -difference;
        int sum = (carry ^ negated) + ((carry & negated) << 1);
        toggle = sum % 128;
        int parity = sum % 2;
        // The upstream value must be a char[], or this throws ClassCastException.
        char[] pin = (char[]) value;
        if (parity == 0) {
            createStep(pin);
            throw null;
        }
        return createStep(pin);
    }

    public final CompletableSource createStep(final char[] pin) {
        int current = counter;
        int sum = -2 - ~((current & 0x1a) + (current | 0x1a));
        toggle = sum % 128;
        Completable step;
        if (sum % 2 == 0) {
            Object[] args = new Object[3];
            Object[] helperArgs = {result};
            int noiseC = TickSource.sample();
            int noiseA = TickSource.sample();
            int noiseB = TickSource.sample();
            // These are the same codes Result.getCryptoHelper passes, so this gets the same
            // repository. The forProfile result fills slot 0.
            args[0] = ((CredentialRepository) Result.dispatch(TickSource.sample(), 323711947, noiseA, -323711944, noiseB, noiseC, helperArgs)).forProfile(profileId);
            Object[] aliasArgs = {result};
            int aliasNoiseC = TickSource.sample();
            int aliasNoiseA = TickSource.sample();
            int aliasNoiseB = TickSource.sample();
            // These codes match Result.getKeyAlias, so slot 1 holds the owner's alias.
            args[1] = (String) Result.dispatch(TickSource.sample(), -1484210912, aliasNoiseA, 1484210916, aliasNoiseB, aliasNoiseC, aliasArgs);
            // The pin array is handed on by reference and is not copied or cleared here.
            args[2] = pin;
            int lastNoise = TickSource.sample();
            int previousNoise = TickSource.sample();
            step = (Completable) EncryptedKeyStore.dispatch(args, 1414038589, -1414038573, TickSource.sample(), TickSource.sample(), previousNoise, lastNoise);
            int trap = 34 / 0;
        } else {
            Object[] args = new Object[3];
            Object[] helperArgs = {result};
            int noiseC = TickSource.sample();
            int noiseA = TickSource.sample();
            int noiseB = TickSource.sample();
            // Slot order matters: repository for the profile, then alias, then pin.
            // EncryptedKeyStore.dispatch receives the array positionally.
            args[0] = ((CredentialRepository) Result.dispatch(TickSource.sample(), 323711947, noiseA, -323711944, noiseB, noiseC, helperArgs)).forProfile(profileId);
            Object[] aliasArgs = {result};
            int aliasNoiseC = TickSource.sample();
            int aliasNoiseA = TickSource.sample();
            int aliasNoiseB = TickSource.sample();
            args[1] = (String) Result.dispatch(TickSource.sample(), -1484210912, aliasNoiseA, 1484210916, aliasNoiseB, aliasNoiseC, aliasArgs);
            args[2] = pin;
            int lastNoise = TickSource.sample();
            int previousNoise = TickSource.sample();
            // The result is cast to Completable, so the operation EncryptedKeyStore.dispatch
            // selects from these codes must return one.
            step = (Completable) EncryptedKeyStore.dispatch(args, 1414038589, -1414038573, TickSource.sample(), TickSource.sample(), previousNoise, lastNoise);
        }
        int latest = toggle;
        // The sum of (x & 0x6b) and (x | 0x6b) equals x + 0x6b. For example, toggle 5 gives 1 +
        // 111 = 112, so counter becomes 112.
        int total = (latest & 0x6b) + (latest | 0x6b);
        counter = total % 128;
        if (total % 2 != 0) {
            throw null;
        }
        return step;
    }
}
