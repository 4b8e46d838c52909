package callback;

import com.mirovel.mobile.sdk.android.handlers.error.s_2;
import com.mirovel.mobile.sdk.android.model.entity.e_2;

/**
 * Success delivers a single e_2 value; errors arrive as s_2.
 */
public interface EntityErrorCallback {
    void onSuccess(e_2 profileId);

    void onError(s_2 error);
}
