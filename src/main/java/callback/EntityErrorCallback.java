package callback;

import com.mirovel.mobile.sdk.android.handlers.error.s_2;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

/**
 * Success delivers a single ProfileId value; errors arrive as s_2.
 */
public interface EntityErrorCallback {
    void onSuccess(ProfileId profileId);

    void onError(s_2 error);
}
