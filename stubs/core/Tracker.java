// Stand-in for the Matomo tracker under a renamed name: sends tracked events.
package core;

import analytics.TrackEvent;

public interface Tracker {
    void track(TrackEvent event);
}
