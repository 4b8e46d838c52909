// Stand-in for AppCompat's tint filter cache under a renamed name: one color filter per color and
// mode.
package widget;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.util.HashMap;
import java.util.Map;

public final class TintManager {
    private static final Map<String, PorterDuffColorFilter> filters = new HashMap<>();

    private TintManager() {
    }

    public static synchronized PorterDuffColorFilter getColorFilter(int color, PorterDuff.Mode mode) {
        return filters.computeIfAbsent(color + ":" + mode, key -> new PorterDuffColorFilter(color, mode));
    }
}
