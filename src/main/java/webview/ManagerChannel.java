package webview;

import messaging.Messenger;

/** The webview plug-in's channel to the Dart side's instance manager. */
public final class ManagerChannel {
    public final Messenger messenger;

    public ManagerChannel(Messenger messenger) {
        this.messenger = messenger;
    }
}
