// Stand-in for the host's activity under the name the app's plug-in casts its attached activity to.
package app.activity;

import android.app.Activity;

public class ActivityBinding extends Activity {
}
