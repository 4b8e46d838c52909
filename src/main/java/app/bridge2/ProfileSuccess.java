package app.bridge2;

import java.util.Map;

/** The result of a registration or an authentication: the profile, and the server's custom info when it sent one. */
public final class ProfileSuccess {
    public final ProfileData userProfile;
    public final Map<String, Object> customInfo;

    public ProfileSuccess(ProfileData userProfile) {
        this(userProfile, null);
    }

    public ProfileSuccess(ProfileData userProfile, Map<String, Object> customInfo) {
        this.userProfile = userProfile;
        this.customInfo = customInfo;
    }
}
