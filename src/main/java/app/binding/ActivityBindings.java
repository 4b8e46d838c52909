package app.binding;

import android.content.Context;

import app.activity.ActivityBinding;
import app.bridge2.NativeApi;

/** What the plug-in's graph is built from when an activity attaches. */
public final class ActivityBindings {
    public final Context context;
    public final ActivityBinding activity;
    public final NativeApi nativeApi;

    public ActivityBindings(Context context, ActivityBinding activity, NativeApi nativeApi) {
        this.context = context;
        this.activity = activity;
        this.nativeApi = nativeApi;
    }
}
