package app.auth;

import app.pin.auth.ErrorStrings;

/** Holds the app's error strings for the SDK's errors. */
public final class ErrorCodes {
    public final ErrorStrings strings;

    public ErrorCodes(ErrorStrings strings) {
        this.strings = strings;
    }
}
