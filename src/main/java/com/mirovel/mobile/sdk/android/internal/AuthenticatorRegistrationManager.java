/*
 * Runs the checks that gate authenticator registration and deregistration for a profile and routes
 * the outcomes to a TwoEntityCallback. Both public entry points begin with checkIfUserExists,
 * which chains a name lookup, the checkRegistered query and DeregistrationResultMapper.
 * registerAuthenticator adds verifyAuthenticator and then hands off to RequestRunnable, while
 * requestDeregistration fetches the preferred authenticator for
 * AuthenticatorRegistrationResultConsumer. The failure consumers hold this manager, which exposes
 * the shared SystemErrorMapper through getErrorBuilder.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.k_2;

import android.annotation.SuppressLint;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import io.reactivex.rxjava3.core.Scheduler;
import r4.D_2;

import callback.TwoEntityCallback;

public final class AuthenticatorRegistrationManager {

  private final ProfileRepository registrationRepository;
  private final ProfileRepository2 clientFactory;
  private final AuthenticatorManager userStorage;
  private final ApiComponent clientRegistry;
  private final SystemErrorMapper errorBuilder;

  public AuthenticatorRegistrationManager(ProfileRepository secretKeyDeriver, ProfileRepository2 clientFactory,
      AuthenticatorManager userStorage, ApiComponent clientRegistry, SystemErrorMapper errorBuilder) {

    this.registrationRepository = secretKeyDeriver;
    this.clientFactory = clientFactory;
    this.userStorage = userStorage;
    this.clientRegistry = clientRegistry;
    this.errorBuilder = errorBuilder;
  }

  /**
   * Queried by RegistrationStateMapper only after the name lookup for the profile has produced
   * true.
   */
  D_2<Boolean> checkRegistered(final ProfileId profileId) {
    return registrationRepository.checkValid(profileId);
  }

  @SuppressLint("CheckResult")
  public void registerAuthenticator(final ProfileId profileId, final WorkflowStep authMethod, final TwoEntityCallback callback) {
    // the user has to exist and the authenticator has to be known for him before the flow is started
    final r4.b_2 userCheck = checkIfUserExists(profileId);
    final r4.b_2 verification = userCheck.a(verifyAuthenticator(authMethod, profileId));
    final Scheduler scheduler = q4.b_2.a();
    final RequestRunnable onComplete = new RequestRunnable(this, profileId, authMethod, callback);
    final AuthenticatorRegistrationErrorConsumer onError = new AuthenticatorRegistrationErrorConsumer<>(callback, this);
    final A4.b_2 observer = new A4.b_2(onError, onComplete, 2);
    try {
      verification.j(new k_2(observer, scheduler));
    } catch (final NullPointerException e) {
      throw e;
    } catch (final Throwable e) {
      throw M_2.j(e, e, "Actually not, but can't pass out an exception otherwise...", e);
    }
  }

  @SuppressLint("CheckResult")
  public void requestDeregistration(final ProfileId profileId, final TwoEntityCallback callback) {
    // fetch the user's authenticator once the user check has passed
    final D_2 authenticator = checkIfUserExists(profileId).c(userStorage.getPreferredItem(profileId)).k(q4.b_2.a());
    // ErrorReporter maps any failure of this chain with getErrorBuilder().mapError before calling
    // onError.
    authenticator.o(new A4.b_2(new AuthenticatorRegistrationResultConsumer<>(this, profileId, callback), new ErrorReporter<>(callback, this), 3));
  }

  void handleUserDoesNotExist(final ProfileId profileId, final WorkflowStep authMethod, final TwoEntityCallback callback) {
    // The listener keeps this flow and this manager, so a cancelled flow can still lead to
    // deregisterDefaultAuthenticator for the same profile.
    final AuthFlow2 authFlow = createAuthenticatorClient(authMethod);
    authFlow.authenticate(profileId, authMethod, new AuthenticatorListener(callback, authFlow, this, profileId));
  }

  void deregisterDefaultAuthenticator(final ProfileId profileId, final TwoEntityCallback callback) {
    final DeregistrationListener listener = new DeregistrationListener(callback);
    // Always deregisters WorkflowStep.Defaults.getDefault(), not the step used by the cancelled
    // flow. DeregistrationListener drops a further cancellation, so the callback then hears
    // nothing.
    clientRegistry.createDeregistrationClient().deregister(profileId, WorkflowStep.Defaults.getDefault(), listener);
  }

  private AuthFlow2 createAuthenticatorClient(final WorkflowStep authMethod) {
    return clientRegistry.getStorage(authMethod);
  }

  SystemErrorMapper getErrorBuilder() {
    return errorBuilder;
  }

  // check if user exists in profile repository
  private r4.b_2 checkIfUserExists(final ProfileId profileId) {
    // The lookup is by the profile's id string. RegistrationStateMapper turns true into the
    // checkRegistered query and false into a plain false, and DeregistrationResultMapper turns the
    // final value into i_2.c for true or a USER_DEREGISTERED error for false.
    return new D_2<Boolean>(clientFactory.checkName(profileId.getProfileId())).m(Boolean.FALSE).g(new RegistrationStateMapper<>(this, profileId)).h(DeregistrationResultMapper.INSTANCE);
  }

  // check that the authenticator is known for the user
  private r4.b_2 verifyAuthenticator(final WorkflowStep authMethod, final ProfileId profileId) {
    // NotRegisteredResultMapper turns true into i_2.c and false into an
    // AUTHENTICATOR_NOT_REGISTERED error.
    return userStorage.checkItemValidity(authMethod, profileId).m(Boolean.FALSE).h(NotRegisteredResultMapper.INSTANCE);
  }
}
