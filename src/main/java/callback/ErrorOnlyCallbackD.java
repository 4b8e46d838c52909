package callback;

import com.mirovel.mobile.sdk.android.handlers.error.ChainedError;

/**
 * Success carries no value; failures are delivered as ChainedError.
 */
public interface ErrorOnlyCallbackD {
    void onSuccess();

    void onError(ChainedError error);
}
