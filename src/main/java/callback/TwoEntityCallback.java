package callback;

import com.mirovel.mobile.sdk.android.handlers.error.SystemErrorHandler;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

/**
 * Success delivers two values together; errors arrive as SystemErrorHandler.
 */
public interface TwoEntityCallback {
    void onSuccess(ProfileId profileId, CustomInfo customInfo);

    void onError(SystemErrorHandler error);
}
