package callback;

import com.mirovel.mobile.sdk.android.handlers.error.e_2;

/**
 * Success carries no value; failures are delivered as e_2.
 */
public interface VoidErrorCallback {
    void onSuccess();

    void onError(e_2 error);
}
