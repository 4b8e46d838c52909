/*
 * Turns each UserIdentity that reaches apply into the b_2 that Callbacks.createStep builds from
 * the stored ProfileId and the identity's authenticator. apply casts its input and delegates to
 * createSession. The static flagA and index are shared by all instances and only rewritten around
 * that call. maxMemory is a separate sampler that keeps the heap limit cached between refreshes.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import r4.b_2;
import r4.f_2;

import io.reactivex.rxjava3.functions.Function;

final class ProfileSessionFunction<T, R> implements Function {

    private static int flagA;

    public static int callCount;

    public static int cachedMemory;

    private static int index = 1;

    private Callbacks outer;

    private ProfileId profileId;

    public ProfileSessionFunction(final Callbacks callbacks,
                         final ProfileId id
    ) {
        this.outer = callbacks;
        this.profileId = id;
    }

    // Refreshes the cached maximum heap size once every 8405686 calls.
    public static int maxMemory() {
        int count = callCount;
        int remainder = count % 8405686;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedMemory;
        }
        return cachedMemory = (int) Runtime.getRuntime().maxMemory();
    }

    @Override
    public Object apply(final Object input) {
        int current = flagA;
        // ((c | k) << 1) - (c ^ k) equals c + k, so next is flagA + 119. flagA is never written in
        // this class and stays 0, so next is 119, which is odd.
        int next = ((current | 0x77) << 1) - (current ^ 0x77);
        index = next % 128;
        int parity = next % 2;
        f_2 out = createSession((UserIdentity) input);
        if (parity == 0) {
            int unused = 68 / 0;
        }
        int latest = flagA;
        // This is flagA + 80 - 1; with flagA at 0 it gives 79, which is odd, so out is returned.
        int after = (latest & 0x50) + (latest | 0x50) - 1;
        index = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return out;
    }

    public final f_2 createSession(final UserIdentity identity) {
        int current = flagA;
        index = M_2.u(current & 0x38, current | 0x38, -1, 128);
        b_2 result = Callbacks.createStep(outer, this.profileId, identity.getAuthenticator());
        index = (flagA + 55) % 128;
        return result;
    }
}
