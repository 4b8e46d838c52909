// Stand-in for the analytics tracker's logger under its shrunk name: z writes a warning with its arguments
// under the tag last set through a8.a_2.a.
package Y0;

import android.util.Log;

import java.util.Arrays;

public final class b_2 {
    private b_2() {
    }

    public static void z(Object... args) {
        Log.w(a8.a_2.tag, Arrays.toString(args));
    }
}
