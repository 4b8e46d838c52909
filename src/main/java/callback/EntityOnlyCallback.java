package callback;

import com.mirovel.mobile.sdk.android.handlers.error.E_2;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

/**
 * Success delivers a single CustomInfo value; errors arrive as E_2.
 */
public interface EntityOnlyCallback {
    void onSuccess(CustomInfo customInfo);

    void onError(E_2 error);
}
