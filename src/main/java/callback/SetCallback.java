/*
 * Success delivers a raw, untyped Set; failures arrive as u_2.
 */
package callback;

import com.mirovel.mobile.sdk.android.handlers.error.u_2;

import java.util.Set;

public interface SetCallback {
    void onSuccess(Set result);

    void onError(u_2 error);
}
