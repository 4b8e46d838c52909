package callback;

import com.mirovel.mobile.sdk.android.handlers.error.HandlerException;

/**
 * Success carries no value; the error parameter is a HandlerException.
 */
public interface ErrorOnlyCallbackF {
    void onSuccess();

    void onError(HandlerException exception);
}
