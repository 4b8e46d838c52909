package security;

/**
 * The application id that requests of the agent are signed for.
 */
public final class TrustedSignatures {
    public final String applicationId;

    public TrustedSignatures(String applicationId) {
        this.applicationId = applicationId;
    }
}
