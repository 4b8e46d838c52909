package callback;

import com.mirovel.mobile.sdk.android.handlers.error.RequestErrorHandler;

/**
 * Success carries no value; failures are delivered as RequestErrorHandler.
 */
public interface ErrorOnlyCallbackG {

    void onSuccess();

    void onError(RequestErrorHandler error);
}
