// Stand-in for the Matomo tracker's TrackMe under a renamed name: the parameters of one tracked
// event, by index.
package analytics;

import java.util.HashMap;
import java.util.Map;

public final class TrackEvent {
    public final Map<Integer, String> values = new HashMap<>();

    public void set(int index, String value) {
        values.put(index, value);
    }
}
