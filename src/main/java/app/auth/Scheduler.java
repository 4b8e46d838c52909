package app.auth;

import android.content.Context;

import app.flutter.MirovelSdk;

/** Holds the context and the SDK handle for the SDK's scheduled work. */
public final class Scheduler implements AuthorizationHolder {
    public final Context context;
    public final MirovelSdk sdk;

    public Scheduler(Context context, MirovelSdk mirovelSDK) {
        this.context = context;
        this.sdk = mirovelSDK;
    }
}
