/*
 * Turns a registration outcome into a Result for a ReplyCallback. Errors become a JSON error body
 * wrapped as a Failure, and successes become a ProfileSuccess with fixed ProfileData.
 */
package app.auth;

import app.bridge2.ProfileData;
import app.bridge2.ProfileSuccess;
import app.bridge2.ReplyCallback;
import app.errors.ErrorBody;
import app.mapper.ProfileMapper;
import app.result.Failure;
import app.result.Result;
import callback.EntityOnlyCallbackB;
import com.mirovel.mobile.sdk.android.handlers.error.O;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

public final class RegistrationCallback2 implements EntityOnlyCallbackB {
   public final ReplyCallback callback;

   public RegistrationCallback2(ReplyCallback callback) {
      super();
      this.callback = callback;
   }

   @Override
   public void onError(O mirovelRegistrationError) {
      util.Preconditions.checkNotNull(mirovelRegistrationError, "mirovelRegistrationError");
      Result.Companion companion = Result.Companion;
      Failure failure = android.support.v4.media.session.a_2.y((new ErrorBody(mirovelRegistrationError.c().c(), mirovelRegistrationError.getMessage())).toJson());
      this.callback.invoke(new Result((failure)));
   }

   @Override
   public void onSuccess(CustomInfo entity) {
      ProfileData data = new ProfileData("stateless");
      if (entity == null) {
         ProfileSuccess success = new ProfileSuccess(data);
         this.callback.invoke(new Result((Object)success));
      } else {
         Result.Companion companion = Result.Companion;
         ProfileSuccess success = new ProfileSuccess(data, ProfileMapper.toProfile(entity));
         this.callback.invoke(new Result((Object)success));
      }
   }
}
