package app.metrics;

/**
 * The app's version as its package declares it.
 */
public final class AppVersion {
    public final long versionCode;
    public final String versionName;

    public AppVersion(long versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }
}
