package callback;

import com.mirovel.mobile.sdk.android.handlers.error.O;
import com.mirovel.mobile.sdk.android.model.entity.b_2;
import com.mirovel.mobile.sdk.android.model.entity.e_2;

/**
 * Same success shape as TwoEntityCallback, but errors arrive as O.
 */
public interface TwoEntityErrorCallback {
    void onSuccess(e_2 profileId, b_2 customInfo);

    void onError(O error);
}
