package callback;

import com.mirovel.mobile.sdk.android.handlers.error.RegistrationException;

import java.util.Set;

/**
 * Success delivers a raw, untyped Set; errors arrive as RegistrationException.
 */
public interface SetCallback {
    void onSuccess(Set result);

    void onError(RegistrationException error);
}
