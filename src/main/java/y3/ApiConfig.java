package y3;

/**
 * The app's configuration of the SDK: who the app is, the authentication server it talks to
 * (getBaseUrl) and how that server is trusted.
 */
public interface ApiConfig {
    String getAppIdentifier();

    String getAppPlatform();

    String getAppVersion();

    String getRedirectUri();

    String getBaseUrl();

    String getResourceBaseUrl();

    int getCertificatePinningKeyStore();

    String getKeyStoreHash();

    String getDeviceName();

    String getServerPublicKey();

    String getServerType();

    String getServerVersion();
}
