/*
 * Success delivers a raw, untyped Set; failures arrive as G_2.
 */
package callback;

import com.mirovel.mobile.sdk.android.handlers.error.G_2;

import java.util.Set;

public interface SetErrorCallback {
    void onSuccess(Set result);

    void onError(G_2 error);
}
