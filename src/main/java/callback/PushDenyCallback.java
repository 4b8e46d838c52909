/*
 * Success carries no value; failures arrive as a MirovelDenyMobileAuthWithPushRequestError.
 */
package callback;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelDenyMobileAuthWithPushRequestError;

public interface PushDenyCallback {

    void onSuccess();

    void onError(MirovelDenyMobileAuthWithPushRequestError error);
}
