package app.share;

import app.channel.Callback2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The share call waiting for the chooser's answer: its reply, and whether none is pending.
 */
public final class ShareManager {
    public final AtomicBoolean pending = new AtomicBoolean(true);
    public volatile Callback2 result;
}
