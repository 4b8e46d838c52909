/*
 * Success delivers one CustomInfo value; failures are passed to onError as O.
 */
package callback;

import com.mirovel.mobile.sdk.android.handlers.error.O;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

public interface EntityOnlyCallbackB {
    void onSuccess(CustomInfo customInfo);

    void onError(O error);
}
