// Stand-in for Play services' GoogleApiAvailability: this machine has no Play services, so every
// check answers SERVICE_MISSING (1), with no resolution intent and no notification shown.
package google.play;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AppInfo {
    public int checkAvailability(Context context, int minVersion) {
        return 1;
    }

    public Intent getErrorResolutionIntent(int errorCode, Context context, String tag) {
        return null;
    }

    public void showErrorNotification(Context context, int errorCode, PendingIntent intent) {
        Log.w("GoogleApiAvailability", "Google Play services is missing (" + errorCode + ")");
    }
}
