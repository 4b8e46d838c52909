package callback;

import com.mirovel.mobile.sdk.android.handlers.error.ResourceErrorHandler;

/**
 * Success carries no value; failures are delivered as ResourceErrorHandler.
 */
public interface VoidErrorCallback {
    void onSuccess();

    void onError(ResourceErrorHandler error);
}
