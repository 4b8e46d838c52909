package callback;

import com.mirovel.mobile.sdk.android.handlers.error.g_2;
import com.mirovel.mobile.sdk.android.model.entity.b_2;

/**
 * Success delivers a single b_2 value; errors arrive as g_2.
 */
public interface EntityCallback {
    void onSuccess(b_2 customInfo);

    void onError(g_2 error);
}
