package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

import callback.ErrorOnlyCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class SessionSuccessConsumer<T> implements Consumer {

    public static int cachedUptime;
    private static int acceptFlow;
    public static int callCount;
    private static int resultFlow = 1;
    private SessionRequestHandler2 $this;
    private ErrorOnlyCallback subscriber$inlined;

    public SessionSuccessConsumer(SessionRequestHandler2 sessionRequestHandler2, ErrorOnlyCallback errorOnlyCallback) {
        this.$this = sessionRequestHandler2;
        this.subscriber$inlined = errorOnlyCallback;
    }

    // Refreshes the cached uptime only once every 5741396 calls
    public static int sampleUptime() {
        int count = SessionSuccessConsumer.callCount;
        int remainder = count % 5741396;
        SessionSuccessConsumer.callCount = count + 1;
        if (remainder != 0) {
            return cachedUptime;
        }
        return cachedUptime = (int) SystemClock.uptimeMillis();
    }

    @Override
    public void accept(Object value) {
        int flow = acceptFlow;
        resultFlow = (((flow | 0x51) << 1) - (flow ^ 0x51)) % 128;
        onResult((Boolean) value);
        acceptFlow = (resultFlow + 5) % 128;
    }

    public final void onResult(Boolean loggedIn) {
        int flow = acceptFlow;
        resultFlow = ((flow & ~0x23 | ~flow & 0x23) + ((flow & 0x23) << 1)) % 128;
        SessionRequestHandler2.repositoryOf($this).subscribe(subscriber$inlined);
        int current = resultFlow;
        int shifted = (current ^ 5 | current & 5) << 1;
        int negated = -(~current & 5 | current & ~5);
        int next = (shifted & negated) + (negated | shifted);
        acceptFlow = next % 128;
        if (next % 2 != 0) {
            int trap = 25 / 0;
        }
    }
}
