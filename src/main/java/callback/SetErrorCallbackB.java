/*
 * Success delivers a raw, untyped Set; failures arrive as Q_2.
 */
package callback;

import com.mirovel.mobile.sdk.android.handlers.error.Q_2;

import java.util.Set;

public interface SetErrorCallbackB {
    void onSuccess(Set result);

    void onError(Q_2 error);
}
