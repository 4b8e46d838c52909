// Stand-in for AppCompat's ResourceManagerInternal under a renamed name: the tint mode used when
// none is given.
package widget;

import android.graphics.PorterDuff;

public final class DrawableManager {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    private DrawableManager() {
    }
}
