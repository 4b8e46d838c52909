// Stand-in for the Flutter embedding's BasicMessageChannel under its shrunk name; w sets the handler.
package d3;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public class r_2<T> extends BasicMessageChannel<T> {
    public r_2(BinaryMessenger messenger, String name, MessageCodec<T> codec, BinaryMessenger.TaskQueue taskQueue) {
        super(messenger, name, codec, taskQueue);
    }

    public void w(MessageHandler<T> handler) {
        setMessageHandler(handler);
    }
}
