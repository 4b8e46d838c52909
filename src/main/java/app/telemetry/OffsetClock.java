/*
 * Gives a clock reading equal to SystemClock.elapsedRealtime plus the current offset of an
 * OffsetSource.
 */
package app.telemetry;

import android.os.SystemClock;

import app.resource.OffsetSource;
import settings.EventSettings;
import setup.Configuration;

public final class OffsetClock implements EventSettings, Configuration {
    public final OffsetSource offsetSource;

    public OffsetClock(OffsetSource offsetSource) { this.offsetSource = offsetSource; }

    // Elapsed realtime shifted by the source's offset.
    public final long currentElapsedTime() {
        // The offset is read on every call, so a change to the source applies to the next reading.
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
        long offset = this.offsetSource.offset;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        return offset + elapsedRealtime;
    }
}
