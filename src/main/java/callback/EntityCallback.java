package callback;

import com.mirovel.mobile.sdk.android.handlers.error.MemoryErrorHandler;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

/**
 * Success delivers a single CustomInfo value; errors arrive as MemoryErrorHandler.
 */
public interface EntityCallback {
    void onSuccess(CustomInfo customInfo);

    void onError(MemoryErrorHandler error);
}
