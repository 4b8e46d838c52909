package common;

import links.LinkReceiver;

/**
 * State shared across the app's plug-ins: the receiver of incoming links while the Dart side
 * listens; and the block helper of the GCM hash.
 */
public final class Shared {
    public static volatile LinkReceiver receiver;

    private Shared() {
    }

    /** x ^= y, byte by byte over x. */
    public static void xor(byte[] x, byte[] y) {
        for (int i = 0; i < x.length; i++) {
            x[i] ^= y[i];
        }
    }
}
