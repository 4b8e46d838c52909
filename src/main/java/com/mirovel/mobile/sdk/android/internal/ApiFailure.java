package com.mirovel.mobile.sdk.android.internal;

/**
 * A failed API call with the kind of failure that the error mappers turn into an SDK error code,
 * and the throwable that caused it. SchedulerHolder retries a PROTOCOL failure.
 */
public final class ApiFailure extends Exception {
    private final FailureKind failureKind;

    public ApiFailure(FailureKind failureKind, Throwable cause) {
        super(cause);
        this.failureKind = failureKind;
    }

    public FailureKind getFailureKind() {
        return failureKind;
    }

    public enum FailureKind {
        NETWORK_CONNECTIVITY_PROBLEM,
        SERVER_NOT_REACHABLE,
        OUTDATED_APP,
        OUTDATED_OS,
        DEVICE_DEREGISTERED,
        REGISTRATION_FAILED,
        REGISTRATION_REJECTED,
        REGISTRATION_INVALID,
        PROTOCOL,
        FAILURE
    }
}
