/*
 * Success delivers a ProfileId and a CustomInfo together in one call; failures arrive as c_2.
 */
package callback;

import com.mirovel.mobile.sdk.android.handlers.error.c_2;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

public interface TwoEntityCallback {
    void onSuccess(ProfileId profileId, CustomInfo customInfo);

    void onError(c_2 error);
}
