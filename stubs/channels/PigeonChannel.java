// Stand-in for the Flutter embedding's BasicMessageChannel under the name the PDF plug-in uses.
package channels;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public class PigeonChannel extends BasicMessageChannel<Object> {
    public PigeonChannel(BinaryMessenger messenger, String name, MessageCodec<Object> codec, BinaryMessenger.TaskQueue taskQueue) {
        super(messenger, name, codec, taskQueue);
    }
}
