/*
 * Delivers a SignOnResult on success or a MirovelAppToWebSingleSignOnError on failure.
 */
package callback;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAppToWebSingleSignOnError;

import sso.SignOnResult;

public interface AppToWebSsoCallback {

    void onSuccess(SignOnResult result);

    void onError(MirovelAppToWebSingleSignOnError error);
}
