package com.mirovel.mobile.sdk.android.internal;

/**
 * The session ended by a logout or a deregistration, and why. ErrorMapper7's LogoutErrorMapper maps
 * each reason to its ErrorCode10.
 */
public final class LogoutException extends RuntimeException {
    private final LogoutReason reason;

    public LogoutException(LogoutReason reason) {
        this.reason = reason;
    }

    public LogoutReason getReason() {
        return reason;
    }

    public enum LogoutReason {
        DEVICE_DEREGISTERED,
        USER_DEREGISTERED,
        LOCAL_LOGOUT,
        FORCED_LOGOUT,
        SESSION_LOGOUT
    }
}
