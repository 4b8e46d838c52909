/*
 * On message 1, checks availability at ErrorStrings.minVersion and, for a resolvable error, posts
 * a notification that carries a resolution intent. Any other message is logged as unknown.
 */
package google.play;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class GoogleApiHandler extends ipc.Handler2 {
    public final AppInfo availability;
    public final Context appContext;

    public GoogleApiHandler(AppInfo availability, Context context) {
	// Uses the calling thread's looper when it has one and the main looper otherwise, so the
	// handler can be built on a thread without a looper.
	super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
	this.availability = availability;
	this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
	int statusCode;
	switch (message.what) {
	case 1:
	    statusCode = ErrorStrings.minVersion;
	    int errorCode = availability.checkAvailability(appContext, statusCode);
	    // Only error codes 1, 2, 3 and 9 lead to a notification; any other code ends handling with
	    // nothing shown.
	    if ((errorCode != 1) && (errorCode != 2) && (errorCode != 3) && (errorCode != 9)) {
		return;
	    }
	    statusCode = ErrorCodes.code;
	    Intent intent = availability.getErrorResolutionIntent(errorCode, appContext, "n");
	    availability.showErrorNotification(appContext, errorCode, intent != null ? PendingIntent.getActivity(appContext, 0, intent,
		    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : null);
	    return;
	default:
	    Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + message.what);
	}
    }
}
