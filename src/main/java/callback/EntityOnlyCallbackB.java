package callback;

import com.mirovel.mobile.sdk.android.handlers.error.O;
import com.mirovel.mobile.sdk.android.model.entity.b_2;

/**
 * Same success shape as EntityOnlyCallback, but errors arrive as O.
 */
public interface EntityOnlyCallbackB {
    void onSuccess(b_2 customInfo);

    void onError(O error);
}
