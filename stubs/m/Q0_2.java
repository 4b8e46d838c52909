// Stand-in for the Flutter engine's activity plug-in binding under its shrunk name: a holds the
// attached activity.
package m;

import android.app.Activity;

public final class Q0_2 implements c4.b_2 {
    public final Activity a;

    public Q0_2(Activity a) {
        this.a = a;
    }

    @Override
    public Activity getActivity() {
        return a;
    }
}
