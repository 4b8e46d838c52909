// Stand-in for the Flutter embedding's BinaryMessenger (the host engine) under a renamed name, with
// its members as the app's code calls them: a task queue for options, sending a message with or
// without a reply, and setting a channel's handler with or without a task queue.
package messaging;

import java.nio.ByteBuffer;

import google.play.ProfileInstallerHelper;

public interface BinaryMessenger {
    ProfileInstallerHelper makeChannelHandle(Listener options);

    void sendMessage(String channel, ByteBuffer message, Consumer reply);

    void sendBinary(String channel, ByteBuffer message);

    void setMessageHandler(String channel, ErrorStrings handler);

    void setStreamHandler(String channel, ErrorStrings handler, ProfileInstallerHelper taskQueue);
}
