package bridge;

/**
 * The result of an app-to-web single sign-on as the Dart side gets it: the token and the URL.
 */
public final class AppToWebResult {
    public final String token;
    public final String redirectUrl;

    public AppToWebResult(String token, String redirectUrl) {
        this.token = token;
        this.redirectUrl = redirectUrl;
    }
}
