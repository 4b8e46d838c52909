package appstate;

import android.content.Context;

/**
 * The application context that the agent was set up with.
 */
public final class AppContextHolder {
    private static volatile Context context;

    private AppContextHolder() {
    }

    public static void set(Context value) {
        context = value;
    }

    public static Context get() {
        return context;
    }
}
