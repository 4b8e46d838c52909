package callback;

import com.mirovel.mobile.sdk.android.handlers.error.DelegateLoader;

/**
 * Success carries no value; failures are delivered as DelegateLoader.
 */
public interface ErrorOnlyCallbackC {
    void onSuccess();

    void onError(DelegateLoader error);
}
