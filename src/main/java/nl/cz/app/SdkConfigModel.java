package nl.cz.app;

import android.content.Context;

import y3.ApiConfig;

/**
 * The app's configuration of the authentication SDK, read from res/values/auth.xml. getBaseUrl is
 * the server that the SDK's HTTP calls go to (the auth_server_url setting).
 */
public final class SdkConfigModel implements ApiConfig {
    private final Context context;

    public SdkConfigModel(Context context) {
        this.context = context;
    }

    @Override
    public String getAppIdentifier() {
        return context.getString(R.string.auth_app_identifier);
    }

    @Override
    public String getAppPlatform() {
        return context.getString(R.string.auth_app_platform);
    }

    @Override
    public String getAppVersion() {
        return context.getString(R.string.auth_app_version);
    }

    @Override
    public String getRedirectUri() {
        return context.getString(R.string.auth_redirect_uri);
    }

    @Override
    public String getBaseUrl() {
        return context.getString(R.string.auth_server_url);
    }

    @Override
    public String getResourceBaseUrl() {
        return context.getString(R.string.auth_resource_url);
    }

    /** No pinned key store: the stand-in server on this machine speaks plain HTTP. */
    @Override
    public int getCertificatePinningKeyStore() {
        return 0;
    }

    @Override
    public String getKeyStoreHash() {
        return null;
    }

    @Override
    public String getDeviceName() {
        return context.getString(R.string.auth_device_name);
    }

    @Override
    public String getServerPublicKey() {
        return null;
    }

    @Override
    public String getServerType() {
        return context.getString(R.string.auth_server_type);
    }

    @Override
    public String getServerVersion() {
        return context.getString(R.string.auth_server_version);
    }
}
