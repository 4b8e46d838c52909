package callback;

import com.mirovel.mobile.sdk.android.handlers.error.AuthRequestError;

import java.util.Set;

/**
 * Success delivers a raw, untyped Set; errors arrive as AuthRequestError.
 */
public interface SetErrorCallbackB {
    void onSuccess(Set result);

    void onError(AuthRequestError error);
}
