/*
 * Success carries no value; failures are passed to onError as i_2.
 */
package callback;

import com.mirovel.mobile.sdk.android.handlers.error.i_2;

public interface VoidCallback {
    void onSuccess();

    void onError(i_2 error);
}
