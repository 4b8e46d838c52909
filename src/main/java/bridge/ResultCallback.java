package bridge;

import results.Result2;

/**
 * Receives the result of a call that the app's native side made for the Dart side.
 */
public interface ResultCallback {
    void invoke(Result2 result);
}
