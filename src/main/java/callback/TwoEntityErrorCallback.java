package callback;

import com.mirovel.mobile.sdk.android.handlers.error.ReflectiveProvider;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

/**
 * Same success shape as TwoEntityCallback, but errors arrive as ReflectiveProvider.
 */
public interface TwoEntityErrorCallback {
    void onSuccess(ProfileId profileId, CustomInfo customInfo);

    void onError(ReflectiveProvider error);
}
