package callback;

import com.mirovel.mobile.sdk.android.handlers.error.MemoryErrorHandler;
import com.mirovel.mobile.sdk.android.model.entity.b_2;

/**
 * Success delivers a single b_2 value; errors arrive as MemoryErrorHandler.
 */
public interface EntityCallback {
    void onSuccess(b_2 customInfo);

    void onError(MemoryErrorHandler error);
}
