package app.auth;

/** The plug-in's name for the SdkHolderThree it builds. */
public interface TokenHolder {
}
