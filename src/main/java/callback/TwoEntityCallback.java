package callback;

import com.mirovel.mobile.sdk.android.handlers.error.c_2;
import com.mirovel.mobile.sdk.android.model.entity.b_2;
import com.mirovel.mobile.sdk.android.model.entity.e_2;

/**
 * Success delivers two values together; errors arrive as c_2.
 */
public interface TwoEntityCallback {
    void onSuccess(e_2 profileId, b_2 customInfo);

    void onError(c_2 error);
}
