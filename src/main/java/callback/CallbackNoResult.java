package callback;

import com.mirovel.mobile.sdk.android.handlers.error.TransactionException;

/**
 * Success carries no value; failures are delivered as TransactionException.
 */
public interface CallbackNoResult {
    void onSuccess();

    void onError(TransactionException error);
}
