package app.channel;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;

/**
 * An event stream towards the Dart side; its events are encoded with the given message codec.
 */
public final class StreamChannel extends EventChannel {
    public final int kind;

    public StreamChannel(BinaryMessenger messenger, String name, StandardMessageCodec codec, int kind) {
        super(messenger, name, new StandardMethodCodec(codec));
        this.kind = kind;
    }
}
