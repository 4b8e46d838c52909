// Stand-in for the activity that hosts Flutter under the name the plug-ins cast their activity
// to; the embedding's FlutterActivity extends it.
package host;

import android.app.Activity;

public class HostActivity extends app.activity.ActivityBinding {
}
