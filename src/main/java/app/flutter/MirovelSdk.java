package app.flutter;

/**
 * The app's handle on the mobile authentication SDK, which every use case and holder of app.auth
 * keeps. Its calls into the SDK join here as the SDK's client classes come into the build.
 */
public class MirovelSdk {
}
