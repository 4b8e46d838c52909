package links;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import messaging.ReplyCallback;

/**
 * Sends the link that opened the app, or that a new intent carries, to the Dart side's stream.
 */
public final class LinkReceiver extends BroadcastReceiver {
    public final ReplyCallback events;
    public final int kind;

    public LinkReceiver(ReplyCallback events, int kind) {
        this.events = events;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String link = intent.getDataString();
        if (link != null) {
            events.reply(link);
        }
    }
}
