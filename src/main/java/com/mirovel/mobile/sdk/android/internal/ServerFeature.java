package com.mirovel.mobile.sdk.android.internal;

/**
 * A server type as the app's configuration names it (ApiConfig.getServerType); ServerVersionGuard
 * checks the version of a DEFAULT server only.
 */
public enum ServerFeature {
    DEFAULT("default");

    private final String typeName;

    ServerFeature(String typeName) {
        this.typeName = typeName;
    }

    public String typeName() {
        return typeName;
    }
}
