package callback;

import com.mirovel.mobile.sdk.android.handlers.error.DelegateProvider;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

/**
 * Success delivers a single CustomInfo value; errors arrive as DelegateProvider.
 */
public interface EntityOnlyCallback {
    void onSuccess(CustomInfo customInfo);

    void onError(DelegateProvider error);
}
