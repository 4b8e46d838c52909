package H3;

import io.flutter.plugin.common.BinaryMessenger;

/** The SDK plug-in's calls towards Dart (channels dev.flutter.pigeon.NativeCallFlutterApi.*): the messenger they go on. */
public final class c_2 {
    public final BinaryMessenger a_3;

    public c_2(BinaryMessenger a_3) {
        this.a_3 = a_3;
    }
}
