package callback;

import com.mirovel.mobile.sdk.android.handlers.error.w_2;

/**
 * Success carries no value; failures are delivered as w_2.
 */
public interface ErrorOnlyCallback {

    void onSuccess();

    void onError(w_2 error);
}
