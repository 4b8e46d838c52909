/*
 * Builds per-profile request objects over an HttpClient and supplies the error-recovery steps they
 * chain. errorSingle is the static way into createErrorSingle, which authorizes the profile again
 * only when the failure means the user is not authenticated. dispatch routes a keyed call to one
 * of the two request builders.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.i_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import r4.D_2;
import r4.H_2;
import r4.I_2;
import r4.b_2;
import r4.f_2;

public final class UserClient {

  /**
   * Both the request paths and the recovery authorization go through this one client, which is
   * fixed at construction.
   */
  private final HttpClient delegate;

  public UserClient(final HttpClient delegate) {
    this.delegate = delegate;
  }

  public final r4.g_2 requestByEntity(final ProfileId profileId) {
    return new ResultMapper9(this, profileId);
  }

  private static final H_2 mapToSingleSafe(final UserClient userClient, final ProfileId profileId,
      final D_2 entityPipeline) {
    // applySingleFallback wraps the pipeline the same way. Each call builds a new mapper, so no
    // two pipelines share one.
    return entityPipeline.l(new ErrorFallbackMapper(userClient, profileId));
  }

  public static H_2 applySingleFallback(final UserClient userClient, final ProfileId profileId,
      final D_2 entityPipeline) {
    return entityPipeline.l(new ErrorFallbackMapper(userClient, profileId));
  }

  private static final f_2 toCompletableWith(final UserClient userClient, final ProfileId profileId, final b_2 single) {
    // applyCompletableFallback below does the same wrapping for callers outside the class.
    return single.h(new EntityErrorFallbackMapper(userClient, profileId));
  }

  public static f_2 applyCompletableFallback(final UserClient userClient, final ProfileId profileId, final b_2 single) {
    return single.h(new EntityErrorFallbackMapper(userClient, profileId));
  }

  /**
   * True only for an SdkException2 or a DeregistrationException whose user is not authenticated.
   * Any other throwable, including an SdkException2 of another type, gives false.
   */
  private final boolean shouldRecover(final Throwable error) {
    return error instanceof SdkException2
        ? ((SdkException2) error).getErrorType() == SdkException2.ClientErrorType.USER_NOT_AUTHENTICATED
        : error instanceof DeregistrationException
            && ((DeregistrationException) error).getReason() == DeregistrationException.DeregistrationReason.USER_NOT_AUTHENTICATED;
  }

  private final b_2 createErrorSingle(final Throwable error, final ProfileId profileId) {
    // An SdkException2 of type USER_NOT_AUTHENTICATED gives a new authorize-based value for the
    // same profile. A timeout, or a null error, which fails both instanceof checks, gives i_2.c.
    return shouldRecover(error)
        ? createSingle(profileId)
        : i_2.c;
  }

  private final b_2 createSingle(final ProfileId profileId) {
    // delegate.authorize is invoked as soon as createSingle runs, so each recoverable error starts
    // one authorize call.
    return new A4.g_2(delegate.authorize(profileId), 8);
  }

  public static final b_2 errorSingle(final UserClient userClient, final Throwable error, final ProfileId profileId) {
    return userClient.createErrorSingle(error, profileId);
  }

  public final <T> I_2 requestObservable(final ProfileId profileId) {
    return new ElapsedTimeMapper(this, profileId);
  }

  // The keyed entry its callers use with args {client, profileId}: key 8686501 gives
  // requestByEntity, key 562568835 requestObservable.
  public static Object dispatch(int seedA, int key, int seedB, Object[] args, int check, int seedC, int seedD) {
    // A wrong type at either index throws ClassCastException, and an array shorter than two throws
    // ArrayIndexOutOfBoundsException.
    final UserClient owner = (UserClient) args[0];
    final ProfileId profileId = (ProfileId) args[1];
    // Any key other than 8686501 reaches requestObservable, not only 562568835.
    return key == 8686501 ? owner.requestByEntity(profileId) : owner.requestObservable(profileId);
  }
}
