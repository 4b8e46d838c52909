package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorType2;
import com.mirovel.mobile.sdk.android.handlers.error.SdkException;

/**
 * The failure of an authentication flow, built by ErrorState.createSource with the state's type,
 * description, details and cause. SchedulerHolder, ThrowableErrorMapper and ErrorTranslator2 sort
 * it by its type.
 */
public final class AuthFlowException extends SdkException {
    private final AuthFlowErrorType type;

    public AuthFlowException(final ErrorState state) {
        super(state.getErrorType(), state.getDescription(), state.getCause());
        this.type = state.getSource();
    }

    public AuthFlowErrorType getErrorType() {
        return type;
    }

    public AuthFlowErrorType getType() {
        return type;
    }

    public enum AuthFlowErrorType implements ErrorType2 {
        GENERAL_ERROR,
        INVALID_REQUEST,
        UNAUTHORIZED,
        FORBIDDEN,
        ACCESS_DENIED,
        NOT_FOUND,
        CONFLICT,
        DECODING_ERROR,
        NETWORK_ERROR,
        SERVER_ERROR,
        INTERNAL_ERROR,
        NETWORK_CONNECTIVITY_PROBLEM,
        SERVER_NOT_REACHABLE,
        DEVICE_DEREGISTERED,
        USER_DEREGISTERED,
        USER_NOT_AUTHENTICATED,
        ALREADY_REGISTERED,
        UNAUTHENTICATED_USER_NOT_FOUND,
        AUTHENTICATOR_NOT_FOUND,
        AUTHENTICATOR_NOT_REGISTERED,
        AUTHENTICATOR_CANCELED,
        AUTHENTICATOR_INVALID,
        INVALID_AUTHENTICATOR,
        INVALID_AUTHENTICATION_STEP,
        CUSTOM_AUTHENTICATION_DISABLED,
        UNKNOWN
    }
}
