/*
 * Success carries no value; failures are passed to onError as I_2.
 */
package callback;

import com.mirovel.mobile.sdk.android.handlers.error.I_2;

public interface ErrorOnlyCallbackE {

    void onSuccess();

    void onError(I_2 error);
}
