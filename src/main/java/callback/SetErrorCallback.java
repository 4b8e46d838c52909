package callback;

import com.mirovel.mobile.sdk.android.handlers.error.WrappedError;

import java.util.Set;

/**
 * Success delivers a raw, untyped Set; errors arrive as WrappedError.
 */
public interface SetErrorCallback {
    void onSuccess(Set result);

    void onError(WrappedError error);
}
