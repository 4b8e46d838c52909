package app.async;

import app.settings.SettingsHandlers;
import callbacks.Callback2;
import messaging.MessageBridge;
import messaging.ReplyCallback;

/**
 * Kind 4 hands an asynchronous call's result to its reply. Kind 9 hands a configuration to the
 * stream receiver that the bridge holds when it runs, on the thread it was posted to; with no
 * receiver, nothing is sent.
 */
public final class ResultRunnable implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;

    public ResultRunnable(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 4) {
            ((Callback2) owner).success(value);
            return;
        }
        SettingsHandlers handlers = (SettingsHandlers) ((MessageBridge) owner).target;
        if (handlers != null) {
            ((ReplyCallback) handlers.replyCallback).reply(value);
        }
    }
}
