package callback;

import com.mirovel.mobile.sdk.android.handlers.error.n_2;

/**
 * Success carries no value; failures are delivered as n_2.
 */
public interface CallbackNoResult {
    void onSuccess();

    void onError(n_2 error);
}
