package callback;

import com.mirovel.mobile.sdk.android.handlers.error.l_2;

/**
 * Success carries no value; the error parameter is an l_2.
 */
public interface CallbackWithError {

    void onSuccess();

    void onError(l_2 exception);
}
