/*
 * Groups settings, an OffsetClock, the Application and an IntScrambler stored as dispatcher into
 * final fields.
 */
package app.telemetry;

import android.app.Application;

import app.dispatch.Settings;

import app.util.IntScrambler;

public final class Components {
    public final Settings settings;
    public final IntScrambler dispatcher;
    public final Application application;
    public final OffsetClock clock;

    /**
     * The constructor takes the clock second and the dispatcher last, unlike the order the fields
     * are declared in.
     */
    public Components(Settings settings, OffsetClock clock, Application application, IntScrambler dispatcher) {
        this.settings = settings;
        this.clock = clock;
        this.application = application;
        this.dispatcher = dispatcher;
    }
}
