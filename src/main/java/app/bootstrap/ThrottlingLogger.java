/*
 * Routes event-throttling summaries to the diagnostics log: logSummary writes a non-null summary
 * under the "EventThrottlingGrail" tag, while ignoreSummary only checks its argument and drops it.
 */
package app.bootstrap;

import diagnostics.Logger;

import throttling.Listener;

import util.Preconditions;

import scrambling.IntScrambler;

public final class ThrottlingLogger implements Listener {
    public final IntScrambler analytics;

    public ThrottlingLogger(IntScrambler intScrambler) {
        this.analytics = intScrambler;
    }

    @Override
    public final void logSummary(String str) {
        Preconditions.checkParameterNotNull(str, "summary");
        // Dereferences the field, so a null scrambler throws NullPointerException here before
        // anything is logged.
        this.analytics.getClass();
        Logger.log("EventThrottlingGrail", str);
    }

    @Override
    public final void ignoreSummary(String str) {
        Preconditions.checkParameterNotNull(str, "summary");
    }
}
