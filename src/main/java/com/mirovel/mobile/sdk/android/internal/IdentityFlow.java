/*
 * Runs an identity request. start builds a Completable whose subscription checks a stored token;
 * only after that succeeds does it fetch the user profile from the repository. It then hands the
 * profile to SuccessConsumer, or any error to IdentityErrorConsumer. SuccessConsumer returns
 * through deliverResult to resolveIdentity. resolveIdentity asks the provider registry for a
 * handler matching the request and authenticates with an IdentityCallback that wraps the caller's
 * callback. Messages for failures come from decryptString. The static counters index, phase,
 * stateNext and stateCurrent are shared by every instance and are moved modulo 128 as the flow
 * methods run.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.b_2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import callback.EntityOnlyCallbackB;

import com.mirovel.mobile.sdk.android.handlers.error.ErrorCode6;
import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;

import auth.IdentityRequest;

public final class IdentityFlow {
  private static byte[] encodedStrings = null;
  private static int keyOffset = 0;

  static {
    // encodedStrings and keyOffset are declared above this block, so their initializers run first
    // and initStrings then overwrites them. The counters are declared below without initializers,
    // so the values set here stay. seed is mixed into every character decryptString produces.
    initStrings();
    stateNext = 0;
    stateCurrent = 1;
    index = 0;
    phase = 1;
    seed = 945879149442160171L;
  }

  /**
   * Installs the table that decryptKey reads. An empty table still lets a call with k0 == 0
   * return, because that call writes its single byte before reading the table.
   */
  public static void initStrings() {
    encodedStrings = new byte[] {};
    keyOffset = 23;
  }

  /**
   * Completes the emitter when the token store accepts the decrypted token string. Otherwise it
   * emits an ErrorAdapter built from CHECK_FAILED, carrying a decrypted message.
   */
  static private final void handleSubscription(
      IdentityFlow identity,
      CompletableEmitter challengeCallback

  ) {
    Object[] tokenOut = new Object[1];
    decryptString(
        "",
        25163 - TextUtils.indexOf(
                "",
                "",
                0),
        tokenOut);
    // intern() hands the token store the pooled canonical copy of the decrypted string.
    if (identity.tokenStore.checkToken(((String) tokenOut[0]).intern())) {
      challengeCallback.onComplete();
      index = (phase + 35) % 128;
    } else {
      ErrorInfo4 errorInfo = new ErrorInfo4
          (ErrorAdapter.ClientSettings.CHECK_FAILED);
      Object[] messageOut = new Object[1];
      decryptString(

          "",

          Color.red(0) + 24671,
          messageOut);
      ErrorAdapter errorAdapter = errorInfo
          .withMessage(((String) messageOut[0]).intern())
          .createAdapter();
      challengeCallback.onError(errorAdapter);
    }
    phase = (index + 87) % 128;
  }

  @
      SuppressLint("CheckResult")
  public final void start(
      IdentityRequest parameters,
      String[] scopes,
      EntityOnlyCallbackB callback) {
    // andThen subscribes to repository.getUser() only after the token check completes, so a failed
    // check goes straight to the error consumer without a profile fetch. Results are observed on
    // the scheduler from q4.b_2.a(). The Disposable returned by subscribe is not kept, which is
    // why CheckResult is suppressed.
    createSubscriber()
        .andThen(repository.getUser())
        .observeOn(q4.b_2.a())
        .subscribe(new b_2(
            new SuccessConsumer(this, parameters, scopes, callback),
            new IdentityErrorConsumer(callback, this),
            3

        ));
    int next = phase + 75;
    index = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
  }

  /**
   * Static entry that lets SuccessConsumer reach the private resolveIdentity with the values it
   * captured.
   */
  static public final void deliverResult(
      IdentityFlow identity,
      ProfileId profileId,
      IdentityRequest parameters,
      String[] scopes,
      EntityOnlyCallbackB callback) {
    phase = (index + 55) % 128;
    identity.resolveIdentity(profileId, parameters, scopes, callback);
    phase = (index + 39) % 128;
  }

  /**
   * Called by SubscribeAction for each subscriber, so the token check runs once per subscription
   * rather than once per flow.
   */
  static public void subscribeFlow(
      IdentityFlow identity,
      CompletableEmitter challengeCallback) {
    int next = index + 11;
    phase = next % 128;
    int parity = next % 2;
    handleSubscription(identity,
        challengeCallback);
    if (parity == 0) {
      int trap = 29 / 0;
    }
    int after = phase + 23;
    index = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
  }

  private final Completable createSubscriber() {
    // Completable.create defers SubscribeAction until subscription, so nothing is checked at this
    // point.
    Completable singleObservable = Completable.create(new SubscribeAction(this));
    index = (phase + 51) % 128;
    return singleObservable;
  }

  // Decodes an encrypted string literal and stores the result in out[0].
  private static void decryptString(String s, int sid, Object[] out) {
    try {
      char[] chars = s != null ? s.toCharArray() : null;
      // IntPair carries the loop position in first and a running key, seeded with sid, in second.
      // The loops below never advance first themselves; they depend on the invoked helpers to move
      // it forward.
      IntPair state = new IntPair();
      state.second = sid;
      long[] values = new long[chars.length];
      state.first = 0;
      while (state.first < chars.length) {
        char c = chars[state.first];
        try {
          // resolve is only reached when getCached returns null for this fixed key. The three ints
          // come from Android calls made on fixed inputs.
          Object cached = ReflectionCache.getCached(1589416532);
          Object method = cached;
          if (cached == null) {
            int first = 2763 - KeyEvent.keyCodeFromString("");
            int second = 48 - (PointF.length(0, 0) > 0 ? 1 : (PointF.length(0, 0) == 0 ? 0 : -1));
            int third = 37538 + TextUtils.getCapsMode("", 0, 0);
            byte k0 = 0;
            byte k1 = 0;
            byte k2 = 1;
            Class[] types = new Class[] { int.class, Object.class, Object.class };

            method = ReflectionCache.resolve(
                first,
                second,
                (char) third,
                1945094105,
                false,
                decryptKey(k0, k1, k2),
                types

            );
          }

          Object[] args = new Object[] { (int) c, state, state };
          // Each char is passed to the helper as an int, and the long it returns is XORed with
          // seed ^ 0x61b89ad2dfdac3e5L before it is stored.
          values[state.first] = ((long) ((Method) method).invoke(null, args)) ^ (seed ^ 0x61b89ad2dfdac3e5L);
        } catch (Throwable t) {
          // Method.invoke wraps helper failures in InvocationTargetException, so throwing getCause
          // surfaces the helper's own exception.
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }

        try {
          Object cached = ReflectionCache.getCached(-1595477738);
          Object method = cached;
          if (cached == null) {
            int first = 2669 + (AudioTrack.getMinVolume() > 0 ? 1 : (AudioTrack.getMinVolume() == 0 ? 0 : -1));
            int second = 47 - View.getDefaultSize(0, 0);
            int third = 20366 - (KeyEvent.getMaxKeyCode() >> 16);
            byte k0 = 0;
            byte k1 = 0;
            byte k2 = 0;
            Class[] types = new Class[] { Object.class, Object.class };

            method = ReflectionCache.resolve(
                first,
                second,
                (char) third,
                -1917475685,
                false,
                decryptKey(k0, k1, k2),
                types

            );
          }

          Object[] args = new Object[] { state, state };
          ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }

      }
      // The second pass narrows each stored long to a char, which keeps its low 16 bits. It uses
      // the same advancing helper to step state.first.
      char[] resultChars = new char[chars.length];
      state.first = 0;
      stateNext = (stateCurrent + 53) % 128;
      while (state.first < chars.length) {
        stateCurrent = (stateNext + 9) % 128;
        resultChars
            [state.first] = (char) values[state.first];
        try {
          Object cached = ReflectionCache.getCached(-1595477738);
          Object method = cached;
          if (cached == null) {
            int first = 2669 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int second = 47 + (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int third = 20367 + ImageFormat.getBitsPerPixel(0);
            byte k0 = 0;
            byte k1 = 0;
            byte k2 = 0;
            Class[] types = new Class[] { Object.class, Object.class };

            method = ReflectionCache.resolve(
                first,
                second,
                (char) third,
                -1917475685,
                false,
                decryptKey(k0, k1, k2),
                types

            );
          }

          Object[] args = new Object[] { state, state };
          ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }

      }
      out[0] = new String(resultChars);
    } catch (Throwable t) {
      // Wrapping the Throwable lets checked exceptions escape this method, which has no throws
      // clause.
      throw rethrowUnchecked(t);
    }
  }

  /**
   * When the registry returns no handler, the callback gets an INVALID_IDENTITY_PROVIDER error
   * with a decrypted label and no authentication runs.
   */
  private final void resolveIdentity(
      ProfileId user,
      IdentityRequest parameters,
      String[] scopes,
      EntityOnlyCallbackB callback
  ) {
    AuthRequestHandler2 handler = providerRegistry.select(parameters);
    if (handler != null) {
      // Wrapping the callback in IdentityCallback means the caller receives only the CustomInfo
      // and never the token. The true flag is passed on as given.
      handler.authenticate(
          user,
          parameters,
          scopes,
          true,
          new IdentityCallback(callback)

      );
      index = (phase + 107) % 128;
    } else {
      ErrorBuilder6 errorBuilder = new ErrorBuilder6(
          ErrorCode6
              .INVALID_IDENTITY_PROVIDER);
      Object[] labelOut = new Object[1];
      decryptString(
          "",
          (ViewConfiguration.getTapTimeout() >> 16) + 47699,
          labelOut);
      callback.onError(
          errorBuilder
              .withLabel(
                  ((String) labelOut[0])
                      .intern())
              .build());
      phase = (index + 105) % 128;
    }

    int next = phase + 89;
    index = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
  }

  /**
   * Static accessor for the private dispatcher field, which is set in the constructor.
   */
  static public final ErrorMapper10 getDispatcher(IdentityFlow identity) {
    int next = phase + 5;
    index = next % 128;
    int parity = next % 2;
    ErrorMapper10 dispatcher10 = identity.dispatcher;
    if (parity != 0) {
      int trap = 31 / 0;
    }
    return dispatcher10;
  }

  /**
   * Erasure makes the cast unchecked, so any Throwable is thrown as it is. The RuntimeException
   * return type lets callers write throw rethrowUnchecked(t), although the method never returns.
   */
  static private final <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
    throw (T) throwable;
  }

  /**
   * Collaborators are fixed at construction and shared by every flow step of this instance.
   */
  private final ProfileIdRepository repository;
  private final ErrorMapper10 dispatcher;
  private final SessionAuthenticator tokenStore;
  private final ProviderSelector providerRegistry;
  private static int stateNext;
  private static long seed;
  private static int stateCurrent;
  private static int index;
  private static int phase;

  // Builds the lookup key for a reflectively resolved helper.
  private static String decryptKey(byte k0, int k1, byte k2) {
    // The output length is 2*k0 + 1, so k0 == 0 yields a single byte.
    int length = k0 * 2 + 1;
    int classification = k2 + 108;
    byte[] data = encodedStrings;
    int status = 3 - k1 * 4;
    byte[] decoded = new byte[length];
    int initialPosition;
    // Either way the first byte comes from classification before the table is read. A null table
    // only changes that first value, which is then derived from status.
    if (data == null) {
      initialPosition = 0;
      classification = status + -classification;
    } else {
      initialPosition = 0;
    }
    while (true) {
      decoded[initialPosition] = (byte) classification;
      status++;
      if (++initialPosition == length) {
        // new String(bytes, 0) is the hibyte constructor: each byte becomes a char whose high byte
        // is 0.
        return new String(decoded, 0);
      }
      // status is incremented before each read, so later bytes subtract table entries starting at
      // index 4 - 4*k1.
      classification += -data[status];
    }
  }

  /**
   * The constructor only stores references; no check or fetch starts until start is called.
   */
  public IdentityFlow(
      ProfileIdRepository profileRepository,
      SessionAuthenticator tokenStore,
      ErrorMapper10 exceptionMapper,
      ProviderSelector providerRegistry
  ) {
    this.repository = profileRepository;
    this.tokenStore = tokenStore;
    this.dispatcher = exceptionMapper;
    this.providerRegistry = providerRegistry;
  }
}
