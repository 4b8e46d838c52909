package callback;

import com.mirovel.mobile.sdk.android.handlers.error.ReflectiveProvider;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

/**
 * Same success shape as EntityOnlyCallback, but errors arrive as ReflectiveProvider.
 */
public interface EntityOnlyCallbackB {
    void onSuccess(CustomInfo customInfo);

    void onError(ReflectiveProvider error);
}
