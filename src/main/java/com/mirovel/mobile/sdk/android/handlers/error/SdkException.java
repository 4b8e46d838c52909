/*
 * Abstract checked exception base that keeps an ErrorDetails value and the message beside
 * Exception's own message and cause. Its two getters also rewrite a pair of static counters, each
 * writing the one the other reads. getPid caches the process id and refreshes it only when a call
 * counter reaches a multiple of 7021645.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

import androidx.datastore.preferences.protobuf.M_2;

public abstract class SdkException extends Exception {
    private final ErrorDetails errorDetails;
    private final String message;

    /**
     * Starts at 1, while detailsSeed starts at 0.
     */
    private static int messageSeed = 1;
    private static int detailsSeed;
    public static int pidCallCount;
    public static int cachedPid;

    public SdkException(final ErrorDetails errorDetails, final String message, final Throwable cause) {
        super(message, cause);
        this.errorDetails = errorDetails;
        this.message = message;
    }

    public final ErrorDetails getErrorDetails() {
        int seed = detailsSeed;
        // 2 * (a | b) - (a ^ b) equals a + b, so mixed is detailsSeed + 113; from the initial 0,
        // messageSeed becomes 113.
        int mixed = 2 * (seed | 113) - (seed ^ 113);
        messageSeed = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        ErrorDetails errorDetails = this.errorDetails;
        int masked = seed & 87;
        messageSeed = M_2.f(masked, ~(seed ^ 87 | masked), 1, 128);
        return errorDetails;
    }

    @Override
    public String getMessage() {
        int seed = messageSeed;
        String message = this.message;
        // (seed & 85 | seed ^ 85) equals seed | 85, so the first argument is (seed | 85) << 1.
        int toggled = seed ^ 85;
        detailsSeed = M_2.f((seed & 85 | toggled) << 1, toggled - 1, 1, 128);
        return message;
    }

    /**
     * The first call sees count 0 and fills cachedPid. Later calls return the cached id and reread
     * it only when the count is again a multiple of 7021645.
     */
    public static int getPid() {
        int count = pidCallCount;
        int remainder = count % 7021645;
        pidCallCount = count + 1;
        if (remainder == 0) {
            cachedPid = android.os.Process.myPid();
        }
        return cachedPid;
    }
}
