package app.bridge2;

/** A user profile as the Dart side receives it: its id. */
public final class ProfileData {
    public final String profileId;

    public ProfileData(String profileId) {
        this.profileId = profileId;
    }
}
