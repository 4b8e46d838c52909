package callback;

import com.mirovel.mobile.sdk.android.handlers.error.C_2;

/**
 * Success carries no value; failures are delivered as C_2.
 */
public interface ErrorOnlyCallbackD {
    void onSuccess();

    void onError(C_2 error);
}
