package app.messaging;

import io.flutter.embedding.engine.FlutterEngine;

import uk.orth.push.FirebaseMessagingReceiver;

/**
 * A Flutter engine started to process a push message in the background, and the receiver whose
 * broadcast waits for it.
 */
public final class FlutterBackgroundHandler {
    public static final String TAG = "FlutterBackgroundHandler";
    public final FlutterEngine engine;
    public final FirebaseMessagingReceiver receiver;

    public FlutterBackgroundHandler(FlutterEngine engine, FirebaseMessagingReceiver receiver) {
        this.engine = engine;
        this.receiver = receiver;
    }
}
