package callback;

import com.mirovel.mobile.sdk.android.handlers.error.ThreadIdSeedHandlerTwo;

/**
 * Success carries no value; failures are delivered as ThreadIdSeedHandlerTwo.
 */
public interface ErrorOnlyCallback {

    void onSuccess();

    void onError(ThreadIdSeedHandlerTwo error);
}
