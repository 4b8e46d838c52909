// Stand-in for AppCompat's DrawableUtils under a renamed name: whether a drawable can be mutated
// without harm; every framework drawable can on current Android versions.
package widget;

import android.graphics.drawable.Drawable;

public final class DrawableSupport {
    private DrawableSupport() {
    }

    public static boolean canSafelyMutate(Drawable drawable) {
        return drawable != null;
    }
}
