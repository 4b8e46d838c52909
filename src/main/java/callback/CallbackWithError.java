package callback;

import com.mirovel.mobile.sdk.android.handlers.error.RegistrationException;

/**
 * Success carries no value; the error parameter is a RegistrationException.
 */
public interface CallbackWithError {

    void onSuccess();

    void onError(RegistrationException exception);
}
