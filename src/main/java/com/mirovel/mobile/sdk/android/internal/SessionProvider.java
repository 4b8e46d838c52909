/*
 * Intercepts each OkHttp call, proceeds once, and checks the response with shouldReauthenticate.
 * On a reauthentication response, it gets a RequestChain from the lazy provider, blocks on the
 * completable that RequestChain.dispatch returns, and then sends the same request again. If
 * anything in that step throws, the first response is returned instead. The static ints flag and
 * toggleCounter are rewritten in turn by intercept and shouldReauthenticate on every pass, and
 * their parity picks branches.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.Lazy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import android.annotation.SuppressLint;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SessionProvider implements Interceptor {

    private final ProfileStore tokenProvider;
    /**
     * Resolved through get() only when a retry is about to be attempted.
     */
    private final Lazy sessionProvider;

    public SessionProvider(final ProfileStore profileService, final Lazy sessionProvider) {
        this.tokenProvider = profileService;
        this.sessionProvider = sessionProvider;
    }


    @SuppressLint("CheckResult")
    @Override
    public Response intercept(final Chain chain) throws IOException {
        // Advances the shared counter; with flag 1 the step is 36, which is even, so the normal
        // path runs.
        int step = flag + 35;
        toggleCounter = step % 128;
        if (step % 2 != 0) {
            shouldReauthenticate(chain.proceed(chain.request()));
            throw null;
        }
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (shouldReauthenticate(response)) {
            Response retried;
            try {
                // sessionProvider must be a Lazy that yields a RequestChain. Any exception
                // while renewing or retrying returns the first response.
                Object[] args = {(RequestChain) ((Lazy) sessionProvider).get()};
                int cachedValue = ResultCallable3.nextCachedValue();
                int freeMemory = HolderProvider.freeMemory();
                int elapsedRealtime = ElapsedTimeCallable2.readElapsedRealtime();
                // The three readings and a second cachedValue read go to dispatch with the fixed
                // constants, and blockingAwait holds the calling thread until the completable
                // ends.
                Completable.wrap((CompletableSource) RequestChain.dispatch(
                        1117953996,
                        -1117953996,
                        freeMemory,
                        ResultCallable3.nextCachedValue(),
                        elapsedRealtime,
                        cachedValue,
                        args
                )).blockingAwait();
                retried = chain.proceed(request);
            } catch (Exception ex) {
                return response;
            }
            int current = flag;
            int doubled = ((current | 0x3c) << 1) - (current ^ 0x3c);
            // The bit steps reduce to flag + 59, so flag 0 gives 59.
            toggleCounter = (~doubled + (doubled << 1)) % 128;
            return retried;
        }
        int current = flag;
        int xored = current ^ 0x69;
        int doubled = (current & 0x69 | xored) << 1;
        int negated = -xored;
        // The bit steps reduce to flag + 105, modulo 128.
        toggleCounter = ((doubled & negated) + (doubled | negated)) % 128;
        return response;
    }

    public static int uidCalls = 0;
    public static int cachedUid = 0;

    public static int getUid() {
        // uidCalls post-increments, so the first call and every 8452140th call after it read
        // Process.myUid, and the others return the cached value.
        return uidCalls++ % 8452140 != 0 ? cachedUid : (cachedUid = android.os.Process.myUid());
    }

    private final boolean shouldReauthenticate(final Response response) {
        // toggleCounter + 21 goes to flag, and its parity picks the status compared: an odd step
        // such as 57 checks 401, an even one checks 24605.
        int step = toggleCounter + 21;
        flag = step % 128;
        int parity = step % 2;
        int code = response.code();
        boolean retry;
        int current;
        if (parity == 0 ? code == 24605 : code == 401) {
            int check = toggleCounter + 91;
            flag = check % 128;
            if (check % 2 == 0) {
                tokenProvider.isRemembered();
                throw null;
            }
            if (tokenProvider.isRemembered()) {
                int value = flag;
                int common = value & 0x19;
                // This reduces to flag + 25, since (v & 0x19) + (v | 0x19) = v + 0x19.
                int combined = -(-(value ^ 0x19 | common));
                toggleCounter = ((common & combined) + (combined | common)) % 128;
                retry = true;
            } else {
                current = flag;
                // The sum of xor and doubled and equals flag + 11, so flag 57 gives 68.
                toggleCounter = ((current ^ 0xb) + ((current & 0xb) << 1)) % 128;
                retry = false;
            }
        } else {
            current = flag;
            toggleCounter = ((current ^ 0xb) + ((current & 0xb) << 1)) % 128;
            retry = false;
        }
        int value = flag;
        int common = value & 0x63;
        int combined = -(-(value ^ 0x63 | common));
        // This reduces to flag + 99, whose parity decides the exit path.
        int total = ((common | combined) << 1) - (combined ^ common);
        toggleCounter = total % 128;
        if (total % 2 != 0) {
            throw null;
        }
        return retry;
    }

    /**
     * Static, so every instance and thread shares both counters.
     */
    private static int flag = 1;
    private static int toggleCounter = 0;
}
