package app.auth;

import java.util.Iterator;

import app.flutter.ErrorCode;
import app.flutter.MirovelSdk;
import app.errors.ErrorBody;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;
import util.Preconditions;

public final class GetUserProfileUseCase implements BiometricState {
    public final MirovelSdk sdk;

    public GetUserProfileUseCase(MirovelSdk mirovelSDK) {
        Preconditions.checkNotNullParameter(mirovelSDK, "mirovelSDK");
        this.sdk = mirovelSDK;
    }

    /**
     * Searches the client's profiles in order and returns the first whose id equals profileId. It
     * never returns null: when nothing matches it throws ErrorBody with NOT_FOUND_USER_PROFILE.
     */
    public final ProfileId findUserProfile(String profileId) {
        try {
            // This only null-checks the field. The profiles themselves come from the static
            // MirovelSdk.getClient().
            this.sdk.getClass();
            Iterator iterator = MirovelSdk.getClient().h().g().iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!Preconditions.areEqual(((ProfileId) candidate).getProfileId(), profileId));
            ProfileId userProfile = (ProfileId) candidate;
            if (userProfile == null) {
                throw new ErrorBody(ErrorCode.NOT_FOUND_USER_PROFILE);
            }
            return userProfile;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
