// Stand-in for a shrunk Flutter message helper: c decodes a message with the standard codec.
package messaging;

import io.flutter.plugin.common.StandardMessageCodec;

import java.nio.ByteBuffer;

public final class x_2 {
    private x_2() {
    }

    public static Object c(ByteBuffer message) {
        return StandardMessageCodec.INSTANCE.decodeMessage(message);
    }
}
