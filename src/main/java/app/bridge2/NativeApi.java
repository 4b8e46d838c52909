package app.bridge2;

import messaging.g_2;

/** The calls that the app makes towards the Dart side, on the engine's messenger. */
public final class NativeApi {
    public final g_2 messenger;

    public NativeApi(g_2 messenger) {
        this.messenger = messenger;
    }
}
