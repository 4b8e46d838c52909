package app.bridge2;

/** The calls that the Dart side makes into the app, one channel each (see HostApiSetup). */
public interface HostApi {
    /** The profile with this id; a profile that isn't there is an error reply. */
    Object findUserProfile(String profileId);
}
