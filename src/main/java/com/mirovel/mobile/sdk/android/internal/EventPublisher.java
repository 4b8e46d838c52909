/*
 * Implements subscribe by passing the held ConfigHolder and the given emitter to
 * ConfigHolder.callEmitCurrentProfile, keeping no state between calls; a static helper caches the
 * process start uptime.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.E_2;
import r4.G_2;

public class EventPublisher implements G_2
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
        // The first call samples the start uptime, and the long value is truncated to int.
        return (next != 0) ? EventPublisher.startUptime : (EventPublisher.startUptime = (int)android.os.Process.getStartUptimeMillis());
    }
    
    @Override
    public void subscribe(final E_2 emitter) {
        ConfigHolder.callEmitCurrentProfile(this.source, emitter);
    }
}
