package com.mirovel.mobile.sdk.android.internal;

import events.EventEmitter;
import events.SdkEventPublisher;

public class EventPublisher implements SdkEventPublisher
{
    private final ConfigHolder source;
    public static int callCount;
    public static int startUptime;
    
    public EventPublisher(final ConfigHolder source) {
        this.source = source;
    }
    
    // Refreshes the cached start uptime once every 6948650 calls.
    public static int uptimeCached() {
        final int next = EventPublisher.callCount % 6948650;
        ++EventPublisher.callCount;
        return (next != 0) ? EventPublisher.startUptime : (EventPublisher.startUptime = (int)android.os.Process.getStartUptimeMillis());
    }
    
    @Override
    public void subscribe(final EventEmitter emitter) {
        ConfigHolder.respondWithCurrentUserFor(this.source, emitter);
    }
}
