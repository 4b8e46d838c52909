// Stand-in for the Flutter engine's Dart messenger (host program) under a renamed name, with its
// members as the app's code calls them: a task queue for options, sending a message with an
// optional reply, and setting a channel's handler on a task queue.
package dart;

import java.nio.ByteBuffer;

import google.play.ProfileInstallerHelper;
import messaging.Consumer;
import messaging.ErrorStrings;
import messaging.Listener;

public interface CallbackHolder {
    ProfileInstallerHelper makeChannelHandle(Listener options);

    void sendMessage(String channel, ByteBuffer message, Consumer reply);

    void setStreamHandler(String channel, ErrorStrings handler, ProfileInstallerHelper taskQueue);
}
