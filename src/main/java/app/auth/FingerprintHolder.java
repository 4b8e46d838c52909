package app.auth;

/** The plug-in's name for the SdkHolderTwo it builds. */
public interface FingerprintHolder {
}
