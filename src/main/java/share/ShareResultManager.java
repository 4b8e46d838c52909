package share;

import callbacks.Callback2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the reply of the share call under way. resultSent is true once that reply has been given,
 * so each call is answered once.
 */
public final class ShareResultManager {
    public final AtomicBoolean resultSent = new AtomicBoolean(true);
    public Callback2 callback;
}
