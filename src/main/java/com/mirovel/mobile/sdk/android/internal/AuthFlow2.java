/*
 * Contract for an authentication step: callers check isReady, then call authenticate with a
 * profile and workflow step. The outcome arrives through Callback2 as success with the profile and
 * custom info, an error handler, or cancellation.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.SystemErrorHandler;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

public interface AuthFlow2 {

    boolean isReady();

    void authenticate(final ProfileId profileId, final WorkflowStep workflowStep, final Callback2 callback);

    interface Callback2 {

        void onSuccess(final ProfileId profileId, final CustomInfo customInfo);

        void onError(final SystemErrorHandler systemErrorHandler);

        void onCancelled();
    }
}
