package callback;

import com.mirovel.mobile.sdk.android.handlers.error.A_2;

/**
 * Success carries no value; failures are delivered as A_2.
 */
public interface ErrorOnlyCallbackC {
    void onSuccess();

    void onError(A_2 error);
}
