package appinfo;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The app's context as the file helpers use it: its content resolver and cache folder.
 */
public class AppInfo extends ContextWrapper {
    public AppInfo(Context base) {
        super(base);
    }
}
