/*
 * Success carries no value; failures are passed to onError as y_2.
 */
package callback;

import com.mirovel.mobile.sdk.android.handlers.error.y_2;

public interface ErrorOnlyCallbackB {
    void onSuccess();

    void onError(y_2 error);
}
