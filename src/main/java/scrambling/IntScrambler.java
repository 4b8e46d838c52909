package scrambling;

import android.content.Context;

/**
 * The agent's handle on the application it runs in.
 */
public final class IntScrambler {
    public final Context context;

    public IntScrambler(Context context) {
        this.context = context;
    }

    public static IntScrambler of(Context context) {
        return new IntScrambler(context);
    }
}
