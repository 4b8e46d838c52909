package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor that forwards each call to an AuthInterceptor.
 */
public final class CryptoFactory implements Interceptor {

    private static int callCounter = 1;
    private static int lastIndex = 0;

    private final AuthInterceptor delegate;

    public CryptoFactory(final AuthInterceptor delegate) {
        this.delegate = delegate;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        int step = lastIndex + 107;
        callCounter = step % 128;
        if (step % 2 == 0) {
            Response response = delegate.intercept(chain);
            int trap = 59 / 0;
            return response;
        }
        return delegate.intercept(chain);
    }

    public static int priorityCalls = 0;
    public static int cachedPriority = 0;

    public static int currentPriority() {
        // Reads the thread priority on the first call and every 8897730th call after. Between
        // reads the cached value is returned, so a priority change can go unseen.
        return priorityCalls++ % 8897730 != 0 ? cachedPriority : (cachedPriority = Thread.currentThread().getPriority());
    }

}
