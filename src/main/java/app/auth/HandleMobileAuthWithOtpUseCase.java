package app.auth;

import app.pin.auth.PinAuthenticationHandler;

/** Holds the app's PIN prompt for a mobile authentication with an OTP. */
public final class HandleMobileAuthWithOtpUseCase {
    public final PinAuthenticationHandler pinHandler;

    public HandleMobileAuthWithOtpUseCase(PinAuthenticationHandler pinHandler) {
        this.pinHandler = pinHandler;
    }
}
