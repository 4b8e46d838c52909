/*
 * Success carries no value; failures are passed to onError as K_2.
 */
package callback;

import com.mirovel.mobile.sdk.android.handlers.error.K_2;

public interface ErrorOnlyCallbackF {
    void onSuccess();

    void onError(K_2 exception);
}
