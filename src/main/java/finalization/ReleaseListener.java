package finalization;

import webview.ManagerChannel;

/** Told when the host lets go of an instance that the Dart side knows; kind 6 reports it on channel. */
public final class ReleaseListener {
    public final ManagerChannel channel;
    public final int kind;

    public ReleaseListener(ManagerChannel channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }
}
