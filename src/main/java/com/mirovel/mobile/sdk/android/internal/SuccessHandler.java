/*
 * Consumer that receives the pair of ProfileId and Utf8ByteString reaching the end of
 * SessionFetcher.fetch's chain. It forwards both parts, with the listener, to the fetcher's
 * ErrorHandler3.requestData. It is built in fetch next to ErrorHandler for the same listener.
 * accept casts the item and delegates to deliverPair, rewriting the static int fields around it.
 * getUid is an independent cached lookup.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import j5.i_2;

import kotlin.Pair;

import callback.ErrorOnlyCallbackB;

import io.reactivex.rxjava3.functions.Consumer;

final class SuccessHandler<T> implements Consumer {
    public static int callCount;
    private static int flags;
    public static int cachedUid;
    private static int state = 1;
    private SessionFetcher outer;
    private ErrorOnlyCallbackB listener;

    public SuccessHandler(SessionFetcher fetcher, ErrorOnlyCallbackB listener) {
        this.outer = fetcher;
        this.listener = listener;
    }

    /**
     * Calls myUid() only when the counter is a multiple of 5952966. Call 1 (counter 0) reads it,
     * calls 2 through 5952966 return cachedUid, and call 5952967 reads it again.
     */
    public static int getUid() {
        int rem = callCount % 5952966;
        callCount += 1;
        if (rem != 0) {
            return cachedUid;
        }
        return (cachedUid = android.os.Process.myUid());
    }

    @Override
    public void accept(Object obj) {
        int mix = state;
        flags = i_2.B(mix ^ 0x5c, (mix & 0x5c) << 1, 1, 128);
        // The item must be a Pair; any other type fails with ClassCastException, and a null item
        // fails inside deliverPair.
        deliverPair((Pair) obj);
        int current = flags;
        int low = current & 0x71;
        int shifted = (current ^ 0x71 | low) << 1;
        int negated = -((current | 0x71) & ~low);
        int tmp = (shifted & negated) + (negated | shifted);
        state = tmp % 128;
        if (tmp % 2 == 0) {
            throw null;
        }
    }

    public final void deliverPair(Pair<ProfileId, Utf8ByteString> pair) {
        int mix = state;
        int high = mix | 0x7b;
        int shifted = high << 1;
        int negated = -(~(mix & 0x7b) & high);
        flags = (((shifted | negated) << 1) - (negated ^ shifted)) % 128;
        // The user store is fetched through the static accessor on each delivery rather than kept
        // in a field here.
        ErrorHandler3 handler = SessionFetcher.getUserStore(outer);
        ProfileId profileId = pair.getFirst();
        Utf8ByteString creds = pair.getSecond();
        // The same listener given to fetch receives the outcome of requestData, so success and
        // failure of this step are reported in one place.
        handler.requestData(profileId, creds, listener);
        flags = (state + 65) % 128;
    }
}
