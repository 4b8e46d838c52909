/*
 * Turns a registration outcome into a Result2 for the Kotlin callback: an error becomes a Failure
 * holding a JSON ErrorBody, and success becomes a ProfileSuccess built on a ProfileData of
 * "stateless".
 */
package app.auth;

import app.bridge2.ProfileData;
import app.bridge2.ProfileSuccess;
import kotlin.jvm.functions.Function1;
import app.errors.ErrorBody;
import app.mapper.CustomInfoMapper;
import results.Failure;
import results.Result2;
import results.ResultCompanion;
import callback.EntityOnlyCallbackB;
import com.mirovel.mobile.sdk.android.handlers.error.ReflectiveProvider;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

public final class RegistrationCallback2 implements EntityOnlyCallbackB {
   /**
    * Receives exactly one Result2 per onError or onSuccess call.
    */
   public final Function1 callback;

   public RegistrationCallback2(Function1 callback) {
      super();
      this.callback = callback;
   }

   @Override
   public void onError(ReflectiveProvider mirovelRegistrationError) {
      util.Preconditions.checkNotNull(mirovelRegistrationError, "mirovelRegistrationError");
      ResultCompanion companion = Result2.companion;
      // The ErrorBody takes the value of c().c() as its first argument and the error's message as
      // its second; its JSON is passed to a_2.y, which returns the Failure.
      Failure failure = android.support.v4.media.session.a_2.y((new ErrorBody(mirovelRegistrationError.c().c(), mirovelRegistrationError.getMessage())).toJson());
      this.callback.invoke(new Result2((failure)));
   }

   @Override
   public void onSuccess(CustomInfo entity) {
      ProfileData data = new ProfileData("stateless");
      // A null entity still counts as success; the ProfileSuccess then carries only the data, not
      // a mapped CustomInfo.
      if (entity == null) {
         ProfileSuccess success = new ProfileSuccess(data);
         this.callback.invoke(new Result2((Object)success));
      } else {
         ResultCompanion companion = Result2.companion;
         // A non-null entity is converted by CustomInfoMapper.map and added next to the same
         // "stateless" data.
         ProfileSuccess success = new ProfileSuccess(data, CustomInfoMapper.map(entity));
         this.callback.invoke(new Result2((Object)success));
      }
   }
}
