// Stand-in for the Flutter embedding's MessageCodec under its shrunk name.
package messaging;

import io.flutter.plugin.common.MessageCodec;

public interface m_2<T> extends MessageCodec<T> {
}
