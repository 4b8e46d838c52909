package callback;

import com.mirovel.mobile.sdk.android.handlers.error.M_2;

/**
 * Success carries no value; failures are delivered as M_2.
 */
public interface ErrorOnlyCallbackG {

    void onSuccess();

    void onError(M_2 error);
}
