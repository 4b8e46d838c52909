/*
 * Turns registration outcomes into Result2 values for one Function1. An error becomes an ErrorBody
 * built from the provider's code and message, and success wraps the profile id in ProfileData
 * inside a ProfileSuccess.
 */
package app.auth;

import android.support.v4.media.session.a_2;

import app.bridge2.ProfileData;
import app.bridge2.ProfileSuccess;
import kotlin.jvm.functions.Function1;
import app.errors.ErrorBody;
import app.mapper.CustomInfoMapper;
import results.Result2;
import results.ResultCompanion;
import util.Preconditions;
import callback.TwoEntityErrorCallback;
import com.mirovel.mobile.sdk.android.handlers.error.ReflectiveProvider;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

public final class RegistrationCallback implements TwoEntityErrorCallback {
    public final Function1 resultCallback;

    public RegistrationCallback(Function1 resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onError(ReflectiveProvider mirovelRegistrationError) {
        Preconditions.checkNotNull(mirovelRegistrationError, "mirovelRegistrationError");
        ResultCompanion result = Result2.companion;
        // The code comes from mirovelRegistrationError.c().c() and the message from getMessage().
        // The built ErrorBody is passed through a_2.y before being wrapped in Result2.
        resultCallback.invoke(new Result2(a_2.y(new ErrorBody(
                mirovelRegistrationError.c().c(),
                mirovelRegistrationError.getMessage()).build())));
    }

    @Override
    public final void onSuccess(ProfileId userProfile, CustomInfo customInfo) {
        Preconditions.checkNotNull(userProfile, "userProfile");
        ProfileData profile = new ProfileData(userProfile.getProfileId());
        // A null customInfo selects the one-argument ProfileSuccess, so CustomInfoMapper.map only
        // receives a non-null value.
        if (customInfo == null) {
            resultCallback.invoke(new Result2(new ProfileSuccess(profile)));
        } else {
            ResultCompanion result = Result2.companion;
            resultCallback.invoke(new Result2(new ProfileSuccess(profile, CustomInfoMapper.map(customInfo))));
        }
    }
}
