package callback;

import com.mirovel.mobile.sdk.android.handlers.error.StartTimeSeedHandler;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

/**
 * Success delivers a single ProfileId value; errors arrive as StartTimeSeedHandler.
 */
public interface EntityErrorCallback {
    void onSuccess(ProfileId profileId);

    void onError(StartTimeSeedHandler error);
}
