package callback;

import com.mirovel.mobile.sdk.android.handlers.error.E_2;
import com.mirovel.mobile.sdk.android.model.entity.b_2;

/**
 * Success delivers a single b_2 value; errors arrive as E_2.
 */
public interface EntityOnlyCallback {
    void onSuccess(b_2 customInfo);

    void onError(E_2 error);
}
