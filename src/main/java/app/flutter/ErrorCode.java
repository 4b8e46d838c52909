package app.flutter;

/** The error codes that the app's use cases report to the Dart side. */
public enum ErrorCode {
    NOT_FOUND_USER_PROFILE,
    GENERIC_ERROR
}
