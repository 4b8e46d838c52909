package uk.orth.push;

import android.content.BroadcastReceiver;

/**
 * Receives push messages; a holds the broadcast's pending result while a Flutter engine started
 * for the message is still working on it.
 */
public abstract class FirebaseMessagingReceiver extends BroadcastReceiver {
    public BroadcastReceiver.PendingResult a;
}
