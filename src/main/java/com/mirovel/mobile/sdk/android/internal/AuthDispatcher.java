/*
 * Runs one signing step of a workflow and reports the outcome through ActionHandler.Callback2.
 * handle resolves the request id through the resolver config and passes the resolved step to
 * promptForAuthentication; from there a PIN is authenticated against a policy request, and the
 * result either stores a token response and sends a signing request, or leads to deregistration or
 * an error. Many private steps are reached through the static dispatch router, which picks a
 * branch from a route value computed from seven int arguments and reads a fixed argument layout
 * for that branch, and through public static call* wrappers meant for the consumer classes used in
 * the pipelines. User-facing messages are produced at runtime by decodeString, whose per-char work
 * is done by methods looked up through ReflectionCache. The static counters flowCounter,
 * flowToggle, cipherCounter and cipherToggle are stepped modulo 128 by almost every method and are
 * shared by every instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;
import A4.k_2;
import A4.l_2;
import A4.q;

import F4.d_2;
import F4.g_2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import authenticators.AuthenticatorHandle;

import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import identity.ErrorStrings;

import java.lang.reflect.Method;
import java.util.NoSuchElementException;

import mobileauth.AuthenticationSession;

import io.reactivex.rxjava3.core.Scheduler;
import r4.D_2;
import r4.H_2;
import r4.r_2;

import w4.j_2;

public class AuthDispatcher implements ActionHandler {

  /**
   * Byte table read by the buildMemberName helpers when they build member names for
   * ReflectionCache lookups; it is assigned by initDecodeTable during class initialisation.
   */
  private static byte[] decodeTable = null;
  private static int decodeSeed = 0;
  /**
   * Counters stepped by decodeString; every update is reduced modulo 128, so each stays in the
   * range 0 to 127. Being static, they are shared by all instances.
   */
  private static int cipherCounter;
  private static int cipherToggle;
  /**
   * Counters stepped by nearly every method outside string decoding, also modulo 128. isAvailable
   * derives its return value from flowCounter, so the value depends on which calls ran before it.
   */
  private static int flowCounter;
  private static int flowToggle;
  /**
   * Passed beside every shifted char to the reflective method in decodeString; it is set once in
   * the static initialiser and not changed afterwards.
   */
  private static int cipherKey;

  /**
   * Asked isSameProfile for the transaction entity in isProfileStored, and given the token
   * response to save when that check is true.
   */
  private final ProfileStore tokenStore;
  /**
   * Its requestAuth sends both the plain request built in sendRequest and the signing request
   * built in sendSigningRequest, each with the entity and transaction id.
   */
  private final AuthRequestHandler4 userRepository;
  /**
   * Supplies the registered authenticators that findAuthenticator searches by id.
   */
  private final AuthenticatorManager deviceRepository;
  /**
   * Its resolve is called with the request id at the start of handle and yields the source the
   * whole flow subscribes to.
   */
  private final ResolverConfig authenticatorRegistry;
  /**
   * fetch is used by fetchUserSingle and deregister by deregisterAuthenticator; both get the
   * workflow step and the transaction entity.
   */
  private final UriStorage userClient;
  /**
   * authenticate receives the step, policy request, entity, pin and transaction id in
   * authenticateWithPolicy.
   */
  private final ResourceRepository2 resourceClient;
  /**
   * Maps throwables to the error object handed to Callback2.onError in reportError and
   * handleAuthFailure.
   */
  private final ErrorMapper8 errorMapper;
  /**
   * Cleared at the start of promptForAuthentication, before the resolved step is examined.
   */
  private final BaseUrlIds stateHolder;
  /**
   * Builds the plain request for sendRequest and the signing request for sendSigningRequest.
   */
  private final RequestFactory registrationHandler;
  /**
   * Forms the whole argument array given to RequestFactory2.dispatch in authenticateWithPin.
   */
  private final RequestFactory2 policyRequestProvider;
  /**
   * buildRequest is called with the transaction when the resolved pair carries no authenticator
   * handle.
   */
  private final DeviceIntegrityChecker callbackDispatcher;

  static {
    // initDecodeTable runs before the counters and cipherKey are set, so decodeTable is already
    // assigned when a later decodeString call needs buildMemberName.
    initDecodeTable();
    cipherCounter = 0;
    cipherToggle = 1;
    flowCounter = 0;
    flowToggle = 1;
    cipherKey = 1888964161;
  }

  public AuthDispatcher(final AuthRequestHandler4 userRepository, final ProfileStore tokenStore,
      final AuthenticatorManager deviceRepository, final ResolverConfig authenticatorRegistry,
      final UriStorage userClient, final ResourceRepository2 resourceClient,
      final ErrorMapper8 errorMapper, final BaseUrlIds stateHolder,
      final RequestFactory registrationHandler, final RequestFactory2 policyRequestProvider,
      final DeviceIntegrityChecker callbackDispatcher) {
    // The eleven collaborators are stored as given; the parameter order differs from the field
    // order, with userRepository first and tokenStore second, so callers must follow the parameter
    // list.
    this.policyRequestProvider = policyRequestProvider;
    this.tokenStore = tokenStore;
    this.userRepository = userRepository;
    this.deviceRepository = deviceRepository;
    this.authenticatorRegistry = authenticatorRegistry;
    this.userClient = userClient;
    this.resourceClient = resourceClient;
    this.errorMapper = errorMapper;
    this.stateHolder = stateHolder;
    this.registrationHandler = registrationHandler;
    this.callbackDispatcher = callbackDispatcher;
  }

  // Decodes an obfuscated string: shifts every char, rotates the result and optionally reverses it.
  private static void decodeString(boolean reverse, String encoded, int rotation, int charOffset, int length, Object[] out) {
    // Each of the length output chars is built by adding charOffset to the source char and passing
    // it with cipherKey to a reflectively found method, whose returned char replaces it. The array
    // is then rotated left by rotation and, when reverse is set, reversed. Because the method
    // returns nothing, the text is placed in out[0].
    try {
      cipherCounter = (cipherToggle + 101) % 128;
      // A null encoded stays null, so any positive length fails at source[index] with
      // NullPointerException; a non-null source must hold at least length chars.
      char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
      // CipherState carries index and current between this loop and the reflective calls, which
      // receive the state object itself as both arguments.
      CipherState state = new CipherState();
      char[] result = new char[length];
      state.index = 0;
      Throwable failure;
      decode:
      while (true) {
        // Nothing in this loop body increments state.index; the loop advances only through the
        // reflective call made after each char, so that call must succeed for the loop to end.
        int index = state.index;
        if (index >= length) {
          // Left rotation by rotation places: with length 5, rotation 2 and chars abcde, the
          // copy's first two chars go to the tail and the rest to the head, giving cdeab. A
          // rotation above length makes arraycopy throw IndexOutOfBoundsException; zero or
          // negative values skip the step.
          if (rotation > 0) {
            state.offset = rotation;
            // The separate copy is needed because the two arraycopy calls write into result ranges
            // they would otherwise still have to read.
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int tailOffset = state.offset;
            System.arraycopy(copy, 0, result, length - tailOffset, tailOffset);
            int headOffset = state.offset;
            System.arraycopy(copy, headOffset, result, 0, length - headOffset);
          }
          // Reversal reuses state.index, reset to 0, and relies on the same advancing call as the
          // main loop.
          if (reverse) {
            char[] reversed = new char[length];
            state.index = 0;
            while (true) {
              int reverseIndex = state.index;
              if (reverseIndex >= length) {
                result = reversed;
                break;
              }
              // Mirrors positions: with length 4, index 0 takes the char at 3 and index 3 the char
              // at 0.
              reversed[reverseIndex] = result[length - reverseIndex - 1];
              try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                // The method is taken from ReflectionCache by a fixed id; only when that returns
                // null is it resolved from a module index, name length, marker, id and a name from
                // buildMemberName, each computed from platform calls on constant inputs.
                Object method = ReflectionCache.getCached(246067354);
                if (method == null) {
                  int moduleIndex = KeyEvent.keyCodeFromString("") + 2293;
                  int nameLength = 47 - Color.alpha(0);
                  char marker = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                  byte zero = (byte) 0;
                  byte seed = (byte) zero;
                  method = ReflectionCache.resolve(moduleIndex, nameLength, marker, 603579671, false,
                      buildMemberName(zero, seed, (byte) seed), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // Storing the throwable and leaving the labelled loop sends control to the shared
                // rethrow code after the loop.
                failure = e;
                break decode;
              }
            }
          }
          // out must have at least one element; the decoded text is written to out[0] and nothing
          // else in out is touched.
          out[0] = new String(result);
          return;
        }
        cipherToggle = (cipherCounter + 75) % 128;
        // The addition is done in int and narrowed to char, so it wraps at 65536; a source char 65
        // with charOffset 159 becomes 224 before the reflective step. state.current keeps the raw
        // source char.
        char shifted = result[index] = (char) (charOffset + (state.current = source[index]));
        int key = AuthDispatcher.cipherKey;
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) shifted;
          // A different cache id from the advancing call, because this method takes two ints and
          // returns a Character.
          Object method = ReflectionCache.getCached(-1544088965);
          if (method == null) {
            int moduleIndex = 2009 - View.MeasureSpec.getMode(0);
            int nameLength = Color.rgb(0, 0, 0) + 16777263;
            char marker = (char) (ViewConfiguration.getTapTimeout() >> 16);
            byte zero = (byte) 0;
            byte seed = (byte) zero;
            String name = buildMemberName(zero, seed, (byte) (seed + 1));
            Class[] parameterTypes = new Class[2];
            // Both parameter types are int, matching the shifted char widened to int and the key.
            parameterTypes[1] = parameterTypes[0] = int.class;
            method = ReflectionCache.resolve(moduleIndex, nameLength, marker, -1901836298, false, name, parameterTypes);
          }
          // The returned object is cast to Character and unboxed; any other return type would
          // throw ClassCastException here.
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        // The reflective result replaces the shifted char written at the start of this step.
        result[index] = charValue;
        try {
          Object[] args = new Object[2];
          args[1] = state;
          args[0] = state;
          Object method = ReflectionCache.getCached(246067354);
          if (method == null) {
            int moduleIndex = -16774923 - Color.rgb(0, 0, 0);
            int nameLength = 47 - ExpandableListView.getPackedPositionType(0L);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            char marker = (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
            byte zero = (byte) 0;
            byte seed = (byte) zero;
            method = ReflectionCache.resolve(moduleIndex, nameLength, marker, 603579671, false,
                buildMemberName(zero, seed, (byte) seed), new Class[]{Object.class, Object.class});
          }
          ((Method) method).invoke(null, args);
          // The loop continues only after the advancing call returns normally.
          continue;
        } catch (Throwable e) {
          failure = e;
        }
        break;
      }
      // Reflective invoke wraps a thrown exception in InvocationTargetException, so throwing
      // getCause gives the caller the target method's own exception; lookup failures without a
      // cause are rethrown as they are.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // sneakyThrow lets any checked Throwable leave a method that declares none, without wrapping
      // it.
      throw sneakyThrow(undeclared);
    }
  }

  private static H_2 stepOrError(final WorkflowStep workflowStep, final Boolean present) {
    d_2 result;
    // present is unboxed, so a null Boolean throws NullPointerException here. When it is false,
    // D_2.e receives a NoSuchElementException whose message comes from decodeString with reversal.
    if (!present) {
      long threadTime = SystemClock.currentThreadTimeMillis();
      int rotation = 9 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
      int charOffset = TextUtils.getOffsetAfter("", 0) + 159;
      int length = 34 - TextUtils.indexOf("", '0', 0);
      Object[] decoded = new Object[1];
      decodeString(true, "",
          rotation, charOffset, length, decoded);
      // intern returns the canonical String instance for the decoded text.
      String decodedText = ((String) decoded[0]).intern();
      result = D_2.e(new NoSuchElementException(decodedText));
    } else {
      int counter = flowCounter + 69;
      flowToggle = counter % 128;
      if (counter % 2 == 0) {
        D_2.i(workflowStep);
        throw null;
      }
      // When present is true, D_2.i receives the workflow step unchanged.
      result = D_2.i(workflowStep);
    }
    int counter = flowToggle + 55;
    flowCounter = counter % 128;
    if (counter % 2 != 0) {
      throw null;
    }
    return result;
  }

  private D_2<WorkflowStep> fetchUserSingle(final SigningTransaction signingTransaction, final WorkflowStep workflowStep) {
    // The fetch for the step and entity is chained through g with an InstanceSource holding the
    // same step.
    g_2 result = userClient.fetch(workflowStep, signingTransaction.getEntity()).g(new InstanceSource(workflowStep));
    flowCounter = (flowToggle + 115) % 128;
    return result;
  }

  private H_2 fetchUser(final SigningTransaction signingTransaction, final WorkflowStep workflowStep) {
    int counter = flowToggle + 81;
    flowCounter = counter % 128;
    int parity = counter % 2;
    // fetchUserSingle is evaluated before findAuthenticator, since Java evaluates arguments left
    // to right.
    D_2<WorkflowStep> userSingle = fetchUserSingle(signingTransaction, workflowStep);
    if (parity != 0) {
      D_2.s(userSingle, findAuthenticator(workflowStep.getAuthenticatorId()), PairBuilder.INSTANCE);
      throw null;
    }
    // The user source and the authenticator source go to D_2.s together with PairBuilder.INSTANCE;
    // promptForAuthentication reads a StepPair of WorkflowStep and AuthenticatorHandle, the same
    // two element types.
    q zipped = D_2.s(userSingle, findAuthenticator(workflowStep.getAuthenticatorId()), PairBuilder.INSTANCE);
    int next = flowCounter + 117;
    flowToggle = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return zipped;
  }

  private static TokenResponse buildTokenResponse(final RegistrationResult registrationResult, final String profileId) {
    // The registration callback is read first because it is both stored in the token response and
    // later sent by sendSigningRequest.
    RegistrationCallback registrationCallback = registrationResult.getRegistrationCallback();
    int rotation = TextUtils.getOffsetBefore("", 0) + 5;
    int charOffset = 165 - KeyEvent.keyCodeFromString("");
    long realtime = SystemClock.elapsedRealtimeNanos();
    int length = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 5;
    Object[] decoded = new Object[1];
    // Decoded without reversal; the text becomes the first TokenResponse argument.
    decodeString(false, "", rotation, charOffset, length, decoded);
    String decodedText = ((String) decoded[0]).intern();
    // Only the decoded text, the registration callback and the profile id carry values; the other
    // four arguments are null or 0.
    TokenResponse tokenResponse = new TokenResponse(decodedText, registrationCallback, null, null, 0, null, profileId);
    int counter = flowToggle + 109;
    flowCounter = counter % 128;
    if (counter % 2 != 0) {
      int trap = 77 / 0;
    }
    return tokenResponse;
  }

  // Routes a packed call to one of the handlers below; the route is derived from the key arguments.
  public static Object dispatch(int selector, Object[] args, int keyA, int keyB, int keyC, int keyD, int keyE) {
    // The bitwise mixes and the two M_2 calls turn the seven ints into one route value; every
    // caller pairs a fixed selector with a fixed keyB and fills the remaining keys from
    // TickSource.value().
    try {
      int notB = ~keyB;
      int notSelector = ~selector;
      int notA = ~keyA;
      int mixA = ~(notB | notSelector | notA) | ~(selector | keyA);
      int mixB = ~(notB | notA);
      int mixC = selector | mixB;
      int mixD = ~(keyA | keyB) | (mixB | ~(notSelector | keyB));
      int folded = M_2.t(keyD, 1729652556, 296844165 * keyE + (keyB + selector + keyC));
      int route = M_2.g(folded, 938541056,
          keyD * 1773125444 + (keyE * -698251017 + (keyC * -1181629109
              + (mixD * 118 + (mixC * -236 + (mixA * -118 + (selector * -1181628991 + (keyB * -1181628991 + 1322814002))))))),
          -109772800,
          2117271552 * folded + (-265289728 * keyD + (-279707648 * keyE + (-1606156288 * keyC + (-2088888926 * mixD
              + (-117189444 * mixC + (2088888926 * mixA + (599922083 * selector + (keyB * 599922083 - 580124672)))))))));
      // Route 1 goes to reportNotRegistered, 2 to dispatchSuccess, 3 to dispatchResolvedStep, 4 to
      // the deregistration branch, 5 to dispatchFailure, and any other value to the inline success
      // branch; each branch casts args to its own fixed layout.
      if (route != 1) {
        if (route != 2) {
          if (route != 3) {
            if (route != 4) {
              if (route != 5) {
                // Reads the two-element layout callback then custom info, as built by
                // notifySuccess and deliverCustomInfo, and passes the custom info to onSuccess.
                ActionHandler.Callback2 callback2 = (ActionHandler.Callback2) args[0];
                CustomInfo customInfo = (CustomInfo) args[1];
                flowCounter = (flowToggle + 97) % 128;
                callback2.onSuccess(customInfo);
                flowToggle = (flowCounter + 7) % 128;
                return null;
              }
              return dispatchFailure(args);
            }
            // Reads the six-element layout dispatcher, transaction, step, registration result,
            // session slot, callback, which handleDeregistration and handleAuthResponse build.
            AuthDispatcher dispatcher = (AuthDispatcher) args[0];
            SigningTransaction signingTransaction = (SigningTransaction) args[1];
            WorkflowStep workflowStep = (WorkflowStep) args[2];
            // RegistrationResult is read through its ServerResponse type, which provides status,
            // data and isDeregistered.
            ServerResponse response = (RegistrationResult) args[3];
            if (args[4] != null) {
              throw new ClassCastException();
            }
            ActionHandler.Callback2 callback2 = (ActionHandler.Callback2) args[5];
            // The custom info carries the same status and data fields that the success path of
            // handleAuthResponse uses.
            CustomInfo customInfo = new CustomInfo(response.getStatus(), response.getData());
            if (!response.isDeregistered()) {
              throw null;
            }
            // deregisterAuthenticator calls deregister on userClient; the DeregistrationHandler
            // receives the custom info and callback, and the A4.b_2 pairs it with j_2.e.
            r4.b_2 deregistration = dispatcher.deregisterAuthenticator(signingTransaction, workflowStep);
            Scheduler mainThread = q4.b_2.a();
            DeregistrationHandler deregistrationHandler = new DeregistrationHandler(null, customInfo, callback2);
            w4.a_2 emptyAction = j_2.e;
            A4.b_2 observer = new A4.b_2(emptyAction, deregistrationHandler, 2);
            try {
              // A NullPointerException from the subscription passes through unchanged; any other
              // throwable is given to M_2.j together with a fixed message.
              deregistration.j(new k_2(observer, mainThread));
              return null;
            } catch (NullPointerException e) {
              throw e;
            } catch (Throwable e) {
              throw M_2.j(e, e, "Actually not, but can't pass out an exception otherwise...", e);
            }
          }
          return dispatchResolvedStep(args);
        }
        return dispatchSuccess(args);
      }
      return reportNotRegistered(args);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private void handleResolvedStep(final SigningTransaction signingTransaction, final ActionHandler.Callback2 callback2,
      final StepPair resolved) {
    flowToggle = (flowCounter + 125) % 128;
    // handleResolvedStep adds only counter updates around promptForAuthentication.
    promptForAuthentication(signingTransaction, resolved, callback2);
    flowToggle = (flowCounter + 113) % 128;
  }

  private void promptForAuthentication(final SigningTransaction signingTransaction,
      final StepPair<WorkflowStep, AuthenticatorHandle> resolved, final ActionHandler.Callback2 callback2) {
    // stateHolder is cleared before the step is read, so no state from an earlier transaction is
    // kept.
    stateHolder.clear();
    WorkflowStep workflowStep = resolved.getFirst();
    // The pair holds the workflow step first and the authenticator handle second; a missing handle
    // triggers buildRequest on callbackDispatcher with the transaction.
    if (resolved.getSecond() == null) {
      callbackDispatcher.buildRequest(signingTransaction);
      AuthDispatcher dispatcher = this;
      // The anonymous object captures the dispatcher, transaction, step and callback; its accept
      // method continues the flow through startAuthenticator and it keeps its own decoding state.
      new Object() {
        private static byte[] decodeTable = null;
        private static int decodeSeed = 0;
        private static int cipherCounter;
        private static int cipherToggle;
        private static int flowCounter;
        private static int flowToggle;
        private static char roundKeyA;
        private static char roundKeyB;
        private static char roundKeyC;
        private static char roundKeyD;
        private AuthenticatorHandle authenticatorHandle;
        private AuthenticationSession session;

        static {
          // As in the outer class, the table is assigned before the round keys so member names can
          // be built once decodeString runs.
          initDecodeTable();
          cipherCounter = 0;
          cipherToggle = 1;
          flowCounter = 0;
          flowToggle = 1;
          roundKeyA = '\ue6d8';
          roundKeyB = '\ua9fe';
          roundKeyC = '\u0964';
          roundKeyD = '\u0945';
        }

        // Decodes an obfuscated string two chars at a time over 16 rounds.
        private static void decodeString(String encoded, int length, Object[] out) throws Throwable {
          // Chars are processed in blocks of two; each block goes through 16 rounds, each updating
          // one half from the other through a reflectively found method, and the finished pair is
          // written back at the same position.
          Object source;
          if (encoded != null) {
            cipherToggle = (cipherCounter + 7) % 128;
            source = encoded.toCharArray();
          } else {
            source = encoded;
          }
          // chars.length must be even; with an odd length the read of chars[index + 1] for the
          // last block throws ArrayIndexOutOfBoundsException.
          char[] chars = (char[]) source;
          CipherState state = new CipherState();
          // result has the input length, but only the first length chars go into the output, so
          // length may not exceed chars.length.
          char[] result = new char[chars.length];
          state.index = 0;
          char[] block = new char[2];
          cipherToggle = (cipherCounter + 3) % 128;
          blocks:
          while (true) {
            int index = state.index;
            if (index >= chars.length) {
              break;
            }
            cipherToggle = (cipherCounter + 101) % 128;
            block[0] = chars[index];
            index++;
            block[1] = chars[index];
            // sum starts at 58224 and falls by 40503 after each round, so round 0 uses 58224,
            // round 1 uses 17721 and round 2 uses -22782.
            int sum = 58224;
            int round = 0;
            Throwable failure;
            while (true) {
              if (round < 16) {
                char right = block[1];
                char left = block[0];
                // + binds tighter than ^, so this is (left + sum) XOR ((left << 4) + key); the
                // long XOR is cast to int and then to char, so only its low 16 bits count.
                int mixedLeft = left + sum ^ (left << 4) + (char) (int) (roundKeyC ^ 0x2c1db0caaa87282L);
                int shiftedLeft = left >>> 5;
                char keyD = roundKeyD;
                Object[] args;
                Object method;
                try {
                  args = new Object[4];
                  args[3] = (int) keyD;
                  args[2] = shiftedLeft;
                  args[1] = mixedLeft;
                  // Argument order is the half being replaced, the mixed value, the shifted value
                  // and the round key, matching the four int parameter types.
                  args[0] = (int) right;
                  method = ReflectionCache.getCached(2056997180);
                } catch (Throwable e) {
                  failure = e;
                  break;
                }
                Class<Integer> intType = int.class;
                char charValue;
                try {
                  if (method == null) {
                    long uptime = SystemClock.uptimeMillis();
                    int moduleIndex = 1300 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                    int nameLength = ExpandableListView.getPackedPositionChild(0L) + 49;
                    char marker = (char) (MotionEvent.axisFromString("") + 1);
                    byte zero = (byte) 0;
                    byte seed = (byte) zero;
                    method = ReflectionCache.resolve(moduleIndex, nameLength, marker, 1472732337, false,
                        buildMemberName(zero, seed, (byte) seed), new Class[]{intType, intType, intType, intType});
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break;
                }
                // The new right half is stored before the left half is mixed, so the second call
                // in the round already sees the updated right half.
                block[1] = charValue;
                char currentLeft = block[0];
                // Mirrors the first mix with roundKeyA, now applied to the char just returned.
                int mixedRight = charValue + sum ^ (charValue << 4) + (char) (int) (roundKeyA ^ 0x2c1db0caaa87282L);
                int shiftedRight = charValue >>> 5;
                char keyB = roundKeyB;
                char newLeft;
                try {
                  Object[] secondArgs = new Object[4];
                  secondArgs[3] = (int) keyB;
                  secondArgs[2] = shiftedRight;
                  secondArgs[1] = mixedRight;
                  secondArgs[0] = (int) currentLeft;
                  Object secondMethod = ReflectionCache.getCached(2056997180);
                  if (secondMethod == null) {
                    int moduleIndex = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1299;
                    float minVolume = AudioTrack.getMinVolume();
                    int nameLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 48;
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    char marker = (char) (1
                        - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
                    byte zero = (byte) 0;
                    byte seed = (byte) zero;
                    secondMethod = ReflectionCache.resolve(moduleIndex, nameLength, marker, 1472732337, false,
                        buildMemberName(zero, seed, (byte) seed), new Class[]{intType, intType, intType, intType});
                  }
                  newLeft = (Character) ((Method) secondMethod).invoke(null, secondArgs);
                } catch (Throwable e) {
                  failure = e;
                  break;
                }
                block[0] = newLeft;
                // The round counter and sum change only after both halves are updated, keeping the
                // two calls of a round on the same sum.
                sum -= 40503;
                round++;
                cipherCounter = (cipherToggle + 103) % 128;
                continue;
              }
              // Both chars of the finished block are written at state.index and the next slot,
              // which is why blocks must be two chars wide.
              int blockIndex = state.index;
              result[blockIndex] = block[0];
              result[blockIndex + 1] = block[1];
              try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                // The advancing method has a different cache id from the outer class's; the block
                // loop continues only after it returns normally.
                Object method = ReflectionCache.getCached(-1154817160);
                if (method == null) {
                  long realtime = SystemClock.elapsedRealtimeNanos();
                  int moduleIndex = 2812
                      - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
                  float pointLength = PointF.length(0.0F, 0.0F);
                  int nameLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 46;
                  char marker = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                  byte zero = (byte) 0;
                  byte seed = (byte) (zero + 1);
                  method = ReflectionCache.resolve(moduleIndex, nameLength, marker, -1770408203, false,
                      buildMemberName(zero, seed, (byte) (seed - 1)), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
                continue blocks;
              } catch (Throwable e) {
                failure = e;
              }
              break;
            }
            // Unwraps InvocationTargetException as in the outer decodeString, so the caller sees
            // the target method's exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
              throw cause;
            }
            throw failure;
          }
          // Truncates to length; a length above the input size makes this String constructor throw
          // StringIndexOutOfBoundsException.
          out[0] = new String(result, 0, length);
        }

        public void acceptAuthenticationRequest() {
          int counter = flowToggle + 93;
          flowCounter = counter % 128;
          if (counter % 2 != 0) {
            // Continues with startAuthenticator, passing the captured transaction, step and
            // callback, and null for the authenticator handle and the session.
            dispatcher.startAuthenticator(signingTransaction, workflowStep, null, null, callback2);
            int trap = 84 / 0;
          } else {
            dispatcher.startAuthenticator(signingTransaction, workflowStep, null, null, callback2);
          }
          int next = flowCounter + 77;
          flowToggle = next % 128;
          if (next % 2 == 0) {
            throw null;
          }
        }

        public void denyAuthenticationRequest() {
          throw null;
        }

        public void fallbackToPin() {
          flowCounter = (flowToggle + 1) % 128;
          throw null;
        }

        // Builds a member name from the decode table for reflective lookup.
        private static String buildMemberName(short count, int seed, byte offset) {
          // Writes seed + 113 as the first byte and then subtracts successive decodeTable entries,
          // one per further byte; when the table is null the start value is turned into size minus
          // itself and the read position moves one place.
          int value = seed + 113;
          byte[] table = decodeTable;
          // The byte count is 1 - 2 * count: count 0 gives 1 byte and count -1 gives 3; any count
          // of 1 or more gives a negative size and NegativeArraySizeException.
          int size = 1 - count * 2;
          int position = offset * 2 + 4;
          byte[] bytes = new byte[size];
          int index;
          if (table == null) {
            value = -value + size;
            position++;
            index = 0;
          } else {
            index = 0;
          }
          while (true) {
            bytes[index] = (byte) value;
            if (++index == size) {
              // The String(byte[], int) constructor with high byte 0 maps each byte to one char
              // from 0 to 255, using byte & 0xff.
              return new String(bytes, 0);
            }
            // Each later byte equals the previous value minus the table entry; the narrowing to
            // byte keeps the low eight bits.
            value = -table[position] + value;
            position++;
          }
        }

        public static void initDecodeTable() {
          // Called only from this class's static initialiser, so the table and seed are set once
          // per class load.
          decodeTable = new byte[]{};
          decodeSeed = 19;
        }
      };
      throw null;
    }
    throw new ClassCastException();
  }

  private static Object reportNotRegistered(Object[] args) {
    // Reads the two-element layout callback then throwable, as built by notifyNotRegistered and
    // callNotifyNotRegistered.
    ActionHandler.Callback2 callback2 = (ActionHandler.Callback2) args[0];
    Throwable throwable = (Throwable) args[1];
    // The error carries the AUTHENTICATOR_NOT_REGISTERED code; the builder adds a decoded message
    // and the original throwable as cause.
    ErrorInfo2 error = new ErrorInfo2(com.mirovel.mobile.sdk.android.handlers.error.ErrorCode2.AUTHENTICATOR_NOT_REGISTERED);
    int rotation = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 65;
    int charOffset = 156 - (KeyEvent.getMaxKeyCode() >> 16);
    int length = 71 - (ViewConfiguration.getWindowTouchSlop() >> 8);
    Object[] decoded = new Object[1];
    decodeString(false, "",
        rotation, charOffset, length, decoded);
    // withMessage, withCause and build are chained on the same builder, so the callback gets one
    // error holding all three parts.
    callback2.onError(error.withMessage(((String) decoded[0]).intern()).withCause(throwable).build());
    int counter = flowToggle + 103;
    flowCounter = counter % 128;
    if (counter % 2 != 0) {
      throw null;
    }
    return null;
  }

  @SuppressLint("CheckResult")
  public void authenticateWithPin(final SigningTransaction signingTransaction, final WorkflowStep workflowStep, final String pin,
      final ActionHandler.Callback2 callback2, final AuthenticationSession mobileAuthenticationClient) {
    // policyRequestProvider is the whole argument array given to RequestFactory2.dispatch, whose
    // result is cast to D_2.
    Object[] args = {policyRequestProvider};
    int shiftKey = TickSource.value();
    int saltKey = TickSource.value();
    // The policy source is chained through g with a PolicyAuthenticationFunction holding this
    // dispatcher, the step, the transaction and the pin, and then through k with the scheduler
    // from q4.b_2.a().
    D_2 policySingle = ((D_2) RequestFactory2.dispatch(TickSource.value(), shiftKey, 634924956, -634924954,
        TickSource.value(), args, saltKey))
        .g(new PolicyAuthenticationFunction(this, workflowStep, signingTransaction, pin)).k(q4.b_2.a());
    // Success goes to AuthenticationResultConsumer, which gets the transaction, callback, session
    // and step; failures go to AuthenticationErrorConsumer with the session and callback.
    AuthenticationResultConsumer resultConsumer =
        new AuthenticationResultConsumer(this, signingTransaction, callback2, mobileAuthenticationClient, workflowStep);
    AuthenticationErrorConsumer errorConsumer = new AuthenticationErrorConsumer(this, mobileAuthenticationClient, callback2);
    // Nothing runs until o is called with the A4.b_2 that holds both consumers.
    policySingle.o(new A4.b_2(resultConsumer, errorConsumer, 3));
    flowToggle = (flowCounter + 57) % 128;
  }

  public void startAuthenticator(final SigningTransaction signingTransaction, final WorkflowStep workflowStep,
      final AuthenticatorHandle pinAuthenticator, final AuthenticationSession mobileAuthenticationClient,
      final ActionHandler.Callback2 callback2) {
    AuthDispatcher dispatcher = this;
    // The anonymous object captures the dispatcher, transaction, step and callback; its
    // returnSuccess hands a received string on to authenticateWithPin.
    new Object() {
      private static byte[] decodeTable = null;
      private static int decodeSeed = 0;
      private static int cipherCounter;
      private static int cipherToggle;
      private static int flowCounter;
      private static int flowToggle;
      private static char[] charTable;
      private static int tableKey;
      private static boolean useChars;
      private static boolean useBytes;
      private AuthenticationSession session;

      static {
        initDecodeTable();
        cipherCounter = 0;
        cipherToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        charTable = new char[]{};
        tableKey = -80595246;
        useChars = true;
        useBytes = true;
      }

      // Decodes an obfuscated string by looking its chars up in a decoded char table.
      private static void decodeString(String encoded, String encodedBytes, int[] encodedInts, int offset, Object[] out)
          throws Throwable {
        // First decodes every charTable entry and tableKey through reflective calls, then builds
        // the output from one of three inputs: the bytes of encodedBytes, encodedInts, or the
        // chars of encoded, chosen by useBytes and useChars.
        Object bytesSource = encodedBytes;
        if (encodedBytes != null) {
          int counter = cipherToggle + 51;
          cipherCounter = counter % 128;
          if (counter % 2 != 0) {
            // ISO-8859-1 gives one byte per char; Java bytes are signed, so chars from 128 to 255
            // become negative values and offset must move them into the table's index range.
            encodedBytes.getBytes("ISO-8859-1");
            throw null;
          }
          bytesSource = encodedBytes.getBytes("ISO-8859-1");
        }
        byte[] bytes = (byte[]) bytesSource;
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        CipherState state = new CipherState();
        // A null charTable skips entry decoding, so the later lookups would throw
        // NullPointerException on the table.
        char[] table = charTable;
        Class<Integer> intType = int.class;
        Throwable failure;
        decode:
        {
          if (table != null) {
            int tableLength = table.length;
            char[] decodedTable = new char[tableLength];
            // Each table entry is passed alone to a one-int method and replaced by the returned
            // char, giving a decoded table of the same length.
            for (int position = 0; position < tableLength; position++) {
              char entry = table[position];
              char charValue;
              try {
                Object[] args = {(int) entry};
                Object method = ReflectionCache.getCached(-1999282790);
                if (method == null) {
                  float complexValue = TypedValue.complexToFloat(0);
                  int moduleIndex = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 876;
                  int nameLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 47;
                  char marker = (char) ExpandableListView.getPackedPositionType(0L);
                  byte seed = (byte) -1;
                  method = ReflectionCache.resolve(moduleIndex, nameLength, marker, -1517942761, false,
                      buildMemberName((byte) 55, seed, (byte) (seed + 1)), new Class[]{intType});
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              decodedTable[position] = charValue;
            }
            cipherToggle = (cipherCounter + 123) % 128;
            table = decodedTable;
          }
          // tableKey is decoded once and the resulting int is applied to every output char.
          int key = tableKey;
          int keyValue;
          try {
            Object[] args = {key};
            Object method = ReflectionCache.getCached(-1640205964);
            if (method == null) {
              int moduleIndex = View.resolveSize(0, 0) + 525;
              float maxVolume = AudioTrack.getMaxVolume();
              int nameLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 46;
              char marker = (char) (21845 - ImageFormat.getBitsPerPixel(0));
              byte base = (byte) 2;
              byte seed = (byte) (base - 3);
              method = ReflectionCache.resolve(moduleIndex, nameLength, marker, -1284561671, false,
                  buildMemberName(base, seed, (byte) (seed + 1)), new Class[]{intType});
            }
            keyValue = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break decode;
          }
          // The byte path returns directly, so encodedInts and encoded are used only when useBytes
          // is false.
          if (useBytes) {
            int counter = cipherCounter + 31;
            cipherToggle = counter % 128;
            char[] result;
            if (counter % 2 == 0) {
              result = new char[state.length = bytes.length];
              state.index = 1;
            } else {
              result = new char[state.length = bytes.length];
              state.index = 0;
            }
            while (true) {
              int index = state.index;
              int end = state.length;
              if (index >= end) {
                out[0] = new String(result);
                return;
              }
              cipherCounter = (cipherToggle + 89) % 128;
              end--;
              // end is decremented first, so index 0 reads the last byte: with 3 bytes, output 0
              // comes from bytes[2] and output 2 from bytes[0], each looked up at byte + offset
              // and reduced by the key.
              result[index] = (char) (table[bytes[end - index] + offset] - keyValue);
              try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Object method = ReflectionCache.getCached(-124839421);
                if (method == null) {
                  long realtime = SystemClock.elapsedRealtimeNanos();
                  int moduleIndex = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1)
                      + 1346;
                  int nameLength = 55 - ExpandableListView.getPackedPositionGroup(0L);
                  char marker = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                  byte base = (byte) 0;
                  byte seed = (byte) (base - 1);
                  method = ReflectionCache.resolve(moduleIndex, nameLength, marker, -706982002, false,
                      buildMemberName(base, seed, (byte) (seed + 1)), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
            }
          }
          if (!useChars) {
            // The int path sets the output length from encodedInts and fills it itself, moving
            // state.index without a reflective call.
            char[] result = new char[state.length = encodedInts.length];
            state.index = 0;
            while (true) {
              int index = state.index;
              int end = state.length;
              if (index >= end) {
                break;
              }
              int counter = cipherToggle + 77;
              cipherCounter = counter % 128;
              if (counter % 2 != 0) {
                result[index] = (char) (table[encodedInts[end * index] % offset] % keyValue);
                index >>= 1;
              } else {
                end--;
                // Reads the ints from the end, looks each up at value - offset and subtracts the
                // key, so with 4 ints output 0 comes from encodedInts[3].
                result[index] = (char) (table[encodedInts[end - index] - offset] - keyValue);
                index++;
              }
              state.index = index;
            }
            out[0] = new String(result);
            return;
          }
          // The char path writes one output char per char of encoded, and each step again moves on
          // only through the reflective call.
          char[] result = new char[state.length = chars.length];
          state.index = 0;
          while (true) {
            int index = state.index;
            int end = state.length;
            if (index >= end) {
              out[0] = new String(result);
              return;
            }
            int counter = cipherCounter + 1;
            cipherToggle = counter % 128;
            if (counter % 2 == 0) {
              result[index] = (char) (table[chars[end - index] + offset] + keyValue);
              try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Object method = ReflectionCache.getCached(-124839421);
                if (method == null) {
                  int moduleIndex = 1347 - (ViewConfiguration.getTapTimeout() >> 16);
                  int nameLength = Color.green(0) + 55;
                  char marker = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                  byte base = (byte) 0;
                  byte seed = (byte) (base - 1);
                  method = ReflectionCache.resolve(moduleIndex, nameLength, marker, -706982002, false,
                      buildMemberName(base, seed, (byte) (seed + 1)), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break;
              }
            } else {
              end--;
              // Reads from the end: with 3 chars, output 0 comes from chars[2], looked up at char
              // - offset and reduced by the key.
              result[index] = (char) (table[chars[end - index] - offset] - keyValue);
              try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Object method = ReflectionCache.getCached(-124839421);
                if (method == null) {
                  int moduleIndex = ExpandableListView.getPackedPositionGroup(0L) + 1347;
                  float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  int nameLength = 55 - (complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1);
                  char marker = (char) ExpandableListView.getPackedPositionGroup(0L);
                  byte base = (byte) 0;
                  byte seed = (byte) (base - 1);
                  method = ReflectionCache.resolve(moduleIndex, nameLength, marker, -706982002, false,
                      buildMemberName(base, seed, (byte) (seed + 1)), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break;
              }
            }
          }
        }
        // Unwraps the target exception of a failed reflective call in the same way as the other
        // decoders.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }

      public void returnError(Exception e) {
        throw null;
      }

      // The received string becomes the pin for authenticateWithPin; no session object is passed.
      public void returnSuccess(String result) {
        int counter = flowToggle + 105;
        flowCounter = counter % 128;
        if (counter % 2 != 0) {
          dispatcher.authenticateWithPin(signingTransaction, workflowStep, result, callback2, null);
          int trap = 99 / 0;
          return;
        }
        dispatcher.authenticateWithPin(signingTransaction, workflowStep, result, callback2, null);
      }

      // Builds a member name from the decode table for reflective lookup.
      private static String buildMemberName(int base, byte seed, byte scale) {
        // Writes base + 66 first and then adds successive table entries starting after seed + 4;
        // the byte count is 1 - 3 * scale, so scale 0 gives one byte and scale -1 gives four.
        byte[] table = decodeTable;
        int scaled = scale * 3;
        int value = base + 66;
        int position = seed + 4;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (table == null) {
          // With no table the start value also gets the starting position added.
          value += position;
          index = 0;
        } else {
          index = 0;
        }
        while (true) {
          // position moves forward before each byte is written, so the first entry read is at seed
          // + 5.
          position++;
          bytes[index] = (byte) value;
          if (index == last) {
            return new String(bytes, 0);
          }
          index++;
          value = table[position] + value;
        }
      }

      public static void initDecodeTable() {
        // Runs from this class's static initialiser before the char table and flags are set.
        decodeTable = new byte[]{};
        decodeSeed = 240;
      }
    };
    // pinAuthenticator must not be null, because start is called on it directly after the
    // anonymous object is built.
    pinAuthenticator.start();
    int counter = flowToggle + 115;
    flowCounter = counter % 128;
    if (counter % 2 != 0) {
      int trap = 68 / 0;
    }
  }

  private void handleAuthResponse(final SigningTransaction signingTransaction, final ActionHandler.Callback2 callback2,
      final AuthenticationSession mobileAuthenticationClient, final WorkflowStep workflowStep,
      final RegistrationResult registrationResult) {
    try {
      flowCounter = (flowToggle + 51) % 128;
      // The success flag alone picks the path: a successful result is stored and sent, any other
      // goes through dispatch in the six-element layout that the deregistration branch reads.
      if (registrationResult.isSuccessful()) {
        // Status and data are copied into a CustomInfo that later reaches the callback through
        // sendSigningRequest.
        final CustomInfo customInfo = new CustomInfo(registrationResult.getStatus(), registrationResult.getData());
        // The token response takes its profile id from the transaction entity, not from the
        // registration result.
        storeAndSend(signingTransaction,
            buildTokenResponse(registrationResult, signingTransaction.getEntity().getProfileId()), customInfo,
            callback2, mobileAuthenticationClient);
      } else {
        Object[] args = {this, signingTransaction, workflowStep, registrationResult, mobileAuthenticationClient, callback2};
        int seedKey = TickSource.value();
        int entryKey = TickSource.value();
        int seedKeyAgain = TickSource.value();
        // Same selector and keyB as handleDeregistration, with the same argument layout.
        dispatch(360899678, args, seedKey, -360899674, entryKey, TickSource.value(), seedKeyAgain);
      }
      int counter = flowCounter + 21;
      flowToggle = counter % 128;
      if (counter % 2 == 0) {
        throw null;
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private boolean isProfileStored(final SigningTransaction signingTransaction) {
    flowCounter = (flowToggle + 11) % 128;
    // The decision depends only on tokenStore.isSameProfile for the transaction entity.
    boolean stored = tokenStore.isSameProfile(signingTransaction.getEntity());
    flowToggle = (flowCounter + 121) % 128;
    return stored;
  }

  private H_2 authenticateWithPolicy(final WorkflowStep workflowStep, final SigningTransaction signingTransaction,
      final String pin, final PolicyRequest policyRequest) {
    flowCounter = (flowToggle + 53) % 128;
    // The pin and transaction id go straight to resourceClient.authenticate with the step, policy
    // request and entity.
    D_2<RegistrationResult> result = resourceClient.authenticate(workflowStep, policyRequest,
        signingTransaction.getEntity(), pin, signingTransaction.getTransactionId());
    flowCounter = (flowToggle + 81) % 128;
    return result;
  }

  private static boolean matchesId(final String id, final ErrorStrings candidate) {
    int counter = flowCounter + 33;
    flowToggle = counter % 128;
    int parity = counter % 2;
    // A null id from the candidate throws NullPointerException at equals; a null id argument just
    // gives false.
    String candidateId = candidate.getId();
    if (parity == 0) {
      candidateId.equals(id);
      throw null;
    }
    return candidateId.equals(id);
  }

  private static void reportDeregistered(final AuthenticationSession mobileAuthenticationClient, final CustomInfo customInfo,
      final ActionHandler.Callback2 callback2) {
    // The session is finished before the callback receives the error, so the callback sees an
    // already finished session.
    mobileAuthenticationClient.finish();
    // The error carries AUTHENTICATOR_DEREGISTERED, a decoded message read with reversal, and the
    // custom info wrapped in CustomInfoHolder.
    ErrorInfo2 error = new ErrorInfo2(com.mirovel.mobile.sdk.android.handlers.error.ErrorCode2.AUTHENTICATOR_DEREGISTERED);
    int rotation = 79 - ExpandableListView.getPackedPositionChild(0L);
    int charOffset = 156 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
    float complexValue = TypedValue.complexToFloat(0);
    int length = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 137;
    Object[] decoded = new Object[1];
    decodeString(true, "",
        rotation, charOffset, length, decoded);
    callback2.onError(error.withMessage(((String) decoded[0]).intern()).withCustomInfo(new CustomInfoHolder(customInfo)).build());
    flowCounter = (flowToggle + 73) % 128;
  }

  private void sendSigningRequest(final SigningTransaction signingTransaction, final RegistrationCallback registrationCallback,
      final CustomInfo customInfo, final ActionHandler.Callback2 callback2,
      final AuthenticationSession mobileAuthenticationClient) {
    // The signing request is built from the transaction and the registration callback held by the
    // token response.
    SigningRequest signingRequest = registrationHandler.createSigningRequest(signingTransaction, registrationCallback);
    r4.b_2 request = userRepository.requestAuth(signingTransaction.getEntity(), signingTransaction.getTransactionId(),
        signingRequest);
    Scheduler mainThread = q4.b_2.a();
    // The request is wrapped in c_2 with the scheduler from q4.b_2.a(), and the result is wrapped
    // again with a SessionFinisher for the session.
    c_2 observedRequest = new c_2(request, mainThread, 3);
    SessionFinisher sessionFinisher = new SessionFinisher(mobileAuthenticationClient);
    r4.b_2 finishingRequest = new c_2(observedRequest, sessionFinisher, 2);
    CustomInfoSuccessAction successAction = new CustomInfoSuccessAction(callback2, customInfo);
    CallbackErrorConsumer errorConsumer = new CallbackErrorConsumer(this, callback2);
    // Nothing is sent until j is called; the A4.b_2 holds CallbackErrorConsumer and
    // CustomInfoSuccessAction, and the success action delivers the custom info to the callback.
    finishingRequest.j(new A4.b_2(errorConsumer, successAction, 2));
    flowToggle = (flowCounter + 85) % 128;
  }

  private D_2<AuthenticatorHandle> findAuthenticator(final String authenticatorId) {
    // Passes the registered authenticators through AuthenticatorIdFilter for the id, then
    // firstOrError, then AuthenticatorMapper; no matching id produces the firstOrError result
    // rather than a null.
    g_2 result = r_2.fromIterable(deviceRepository.getRegisteredAuthenticators()).filter(new AuthenticatorIdFilter(authenticatorId))
        .firstOrError().j(AuthenticatorMapper.INSTANCE);
    int counter = flowToggle + 43;
    flowCounter = counter % 128;
    if (counter % 2 != 0) {
      int trap = 13 / 0;
    }
    return result;
  }

  public static void callHandleAuthResponse(final AuthDispatcher dispatcher, final SigningTransaction signingTransaction,
      final ActionHandler.Callback2 callback2, final AuthenticationSession mobileAuthenticationClient,
      final WorkflowStep workflowStep, final RegistrationResult registrationResult) {
    int counter = flowCounter + 61;
    flowToggle = counter % 128;
    int parity = counter % 2;
    // Public static access to handleAuthResponse for consumers outside this class, with counter
    // updates around the call.
    dispatcher.handleAuthResponse(signingTransaction, callback2, mobileAuthenticationClient, workflowStep, registrationResult);
    if (parity == 0) {
      int trap = 48 / 0;
    }
    int next = flowCounter + 89;
    flowToggle = next % 128;
    if (next % 2 == 0) {
      int trap = 18 / 0;
    }
  }

  public static H_2 callStepOrError(final WorkflowStep workflowStep, final Boolean present) {
    flowToggle = (flowCounter + 103) % 128;
    // Public static access to stepOrError, so the null and false handling of present applies here
    // too.
    H_2 result = stepOrError(workflowStep, present);
    flowCounter = (flowToggle + 33) % 128;
    return result;
  }

  public void sendRequest(final SigningTransaction signingTransaction) {
    int counter = flowCounter + 67;
    flowToggle = counter % 128;
    if (counter % 2 == 0) {
      // The plain request from registrationHandler.createRequest is sent with the entity and
      // transaction id, then wrapped in A4.g_2 with 8 and i is called; no callback is involved.
      r4.b_2 request = userRepository.requestAuth(signingTransaction.getEntity(), signingTransaction.getTransactionId(),
          registrationHandler.createRequest(signingTransaction));
      new A4.g_2(request, 8).i();
      int trap = 29 / 0;
      return;
    }
    r4.b_2 request = userRepository.requestAuth(signingTransaction.getEntity(), signingTransaction.getTransactionId(),
        registrationHandler.createRequest(signingTransaction));
    new A4.g_2(request, 8).i();
  }

  private r4.b_2 deregisterAuthenticator(final SigningTransaction signingTransaction, final WorkflowStep workflowStep) {
    flowCounter = (flowToggle + 103) % 128;
    // The deregistration for the step and entity is wrapped in A4.g_2 with 8, the same wrapping
    // that sendRequest uses.
    r4.b_2 deregistration = userClient.deregister(workflowStep, signingTransaction.getEntity());
    A4.g_2 result = new A4.g_2(deregistration, 8);
    int counter = flowCounter + 87;
    flowToggle = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
    return result;
  }

  public static void deliverCustomInfo(final ActionHandler.Callback2 callback2, final CustomInfo customInfo) {
    // Builds the callback then custom info layout read by dispatchSuccess and by the inline
    // success branch, paired with a selector and keyB of its own.
    Object[] args = {callback2, customInfo};
    int tableKey = TickSource.value();
    int seedKey = TickSource.value();
    int shiftKey = TickSource.value();
    dispatch(-1337267423, args, tableKey, 1337267425, seedKey, TickSource.value(), shiftKey);
  }

  public static void callFinishSession(final AuthenticationSession mobileAuthenticationClient, final Throwable throwable) {
    int counter = flowCounter + 99;
    flowToggle = counter % 128;
    int parity = counter % 2;
    // Public static access to finishSession; the throwable is accepted but not passed on.
    finishSession(mobileAuthenticationClient, throwable);
    if (parity == 0) {
      int trap = 31 / 0;
    }
    flowCounter = (flowToggle + 61) % 128;
  }

  private static void notifyNotRegistered(final ActionHandler.Callback2 callback2, final Throwable throwable) {
    // Builds the callback then throwable layout read by reportNotRegistered.
    Object[] args = {callback2, throwable};
    int seedKey = TickSource.value();
    int maskKey = TickSource.value();
    int tableKey = TickSource.value();
    dispatch(-1024653436, args, seedKey, 1024653437, maskKey, TickSource.value(), tableKey);
  }

  @Override
  @SuppressLint("CheckResult")
  public void handle(final SigningTransaction signingTransaction, final ActionHandler.Callback2 callback2) {
    try {
      // The request id is what authenticatorRegistry.resolve gets, and so it picks the
      // authenticator data for the whole flow.
      final String userProfileId = signingTransaction.getRequest().getId();
      r4.k_2 resolution = authenticatorRegistry.resolve(userProfileId);
      // RegistrationCheck gets this dispatcher and the transaction; ResolvedStepConsumer gets both
      // plus the callback; ResolveErrorConsumer gets only the callback.
      RegistrationCheck registrationCheck = new RegistrationCheck(this, signingTransaction);
      ResolvedStepConsumer stepConsumer = new ResolvedStepConsumer(this, signingTransaction, callback2);
      ResolveErrorConsumer errorConsumer = new ResolveErrorConsumer(callback2);
      A4.b_2 observer = new A4.b_2(stepConsumer, errorConsumer, 3);
      try {
        l_2 adapter = new l_2(observer, null, 4);
        try {
          // Subscribing through d with a C4.j_2 holding the adapter and the RegistrationCheck
          // starts the resolution.
          resolution.d(new C4.j_2(adapter, registrationCheck, 0));
        } catch (NullPointerException e) {
          throw e;
        } catch (Throwable e) {
          a.b_2.D(e);
          Throwable wrapped = new NullPointerException("subscribeActual failed");
          wrapped.initCause(e);
          throw wrapped;
        }
      } catch (NullPointerException e) {
        throw e;
      } catch (Throwable e) {
        a.b_2.D(e);
        Throwable wrapped = new NullPointerException("subscribeActual failed");
        wrapped.initCause(e);
        throw wrapped;
      }
      int counter = flowToggle + 43;
      flowCounter = counter % 128;
      if (counter % 2 != 0) {
        int trap = 59 / 0;
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  private static Object dispatchSuccess(Object[] args) {
    // Reads the callback then custom info layout and passes it on to dispatch with the selector
    // and keyB that notifySuccess uses.
    ActionHandler.Callback2 callback2 = (ActionHandler.Callback2) args[0];
    CustomInfo customInfo = (CustomInfo) args[1];
    int counter = flowToggle + 83;
    flowCounter = counter % 128;
    if (counter % 2 == 0) {
      Object[] forwarded = {callback2, customInfo};
      int shiftKey = TickSource.value();
      int shiftKeyAgain = TickSource.value();
      int saltKey = TickSource.value();
      dispatch(99859428, forwarded, shiftKey, -99859428, shiftKeyAgain, TickSource.value(), saltKey);
      return null;
    }
    Object[] forwarded = {callback2, customInfo};
    int shiftKey = TickSource.value();
    int shiftKeyAgain = TickSource.value();
    int saltKey = TickSource.value();
    dispatch(99859428, forwarded, shiftKey, -99859428, shiftKeyAgain, TickSource.value(), saltKey);
    throw null;
  }

  public static H_2 callFetchUser(final AuthDispatcher dispatcher, final SigningTransaction signingTransaction,
      final WorkflowStep workflowStep) {
    int counter = flowToggle + 19;
    flowCounter = counter % 128;
    if (counter % 2 != 0) {
      dispatcher.fetchUser(signingTransaction, workflowStep);
      throw null;
    }
    // Public static access to fetchUser; the result combines the user fetch with the authenticator
    // found for the step's authenticator id.
    H_2 result = dispatcher.fetchUser(signingTransaction, workflowStep);
    int next = flowToggle + 65;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return result;
  }

  private void reportError(final ActionHandler.Callback2 callback2, final Throwable throwable) {
    flowCounter = (flowToggle + 37) % 128;
    // The callback gets whatever errorMapper.map returns for the throwable, with no session to
    // finish.
    callback2.onError(errorMapper.map(throwable));
    int counter = flowToggle + 111;
    flowCounter = counter % 128;
    if (counter % 2 != 0) {
      throw null;
    }
  }

  private static Object dispatchResolvedStep(Object[] args) {
    // Reads the four-element layout dispatcher, transaction, callback, pair, as built by
    // callHandleResolvedStep.
    AuthDispatcher dispatcher = (AuthDispatcher) args[0];
    SigningTransaction signingTransaction = (SigningTransaction) args[1];
    ActionHandler.Callback2 callback2 = (ActionHandler.Callback2) args[2];
    StepPair resolved = (StepPair) args[3];
    int counter = flowCounter + 107;
    flowToggle = counter % 128;
    int parity = counter % 2;
    dispatcher.handleResolvedStep(signingTransaction, callback2, resolved);
    if (parity == 0) {
      int trap = 90 / 0;
    }
    return null;
  }

  public static void callHandleResolvedStep(final AuthDispatcher dispatcher, final SigningTransaction signingTransaction,
      final ActionHandler.Callback2 callback2, final StepPair resolved) {
    // The array order must match what dispatchResolvedStep reads: dispatcher, transaction,
    // callback, then the resolved pair.
    Object[] args = {dispatcher, signingTransaction, callback2, resolved};
    int shiftKey = TickSource.value();
    int offsetKey = TickSource.value();
    int saltKey = TickSource.value();
    dispatch(1824590378, args, shiftKey, -1824590375, offsetKey, TickSource.value(), saltKey);
  }

  public static void callReportError(final AuthDispatcher dispatcher, final ActionHandler.Callback2 callback2,
      final Throwable throwable) {
    int counter = flowCounter + 103;
    flowToggle = counter % 128;
    int parity = counter % 2;
    // Public static access to reportError with counter updates around the call.
    dispatcher.reportError(callback2, throwable);
    if (parity == 0) {
      int trap = 98 / 0;
    }
    int next = flowCounter + 111;
    flowToggle = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
  }

  private void handleDeregistration(final SigningTransaction signingTransaction, final WorkflowStep workflowStep,
      final RegistrationResult registrationResult, final AuthenticationSession mobileAuthenticationClient,
      final ActionHandler.Callback2 callback2) {
    // The session sits at index 4 and the callback at index 5, the positions the deregistration
    // branch of dispatch reads.
    Object[] args = {this, signingTransaction, workflowStep, registrationResult, mobileAuthenticationClient, callback2};
    int seedKey = TickSource.value();
    int entryKey = TickSource.value();
    int seedKeyAgain = TickSource.value();
    dispatch(360899678, args, seedKey, -360899674, entryKey, TickSource.value(), seedKeyAgain);
  }

  public static boolean callMatchesId(final String id, final ErrorStrings candidate) {
    flowCounter = (flowToggle + 103) % 128;
    // Public static access to matchesId, so the same null handling applies.
    boolean matches = matchesId(id, candidate);
    flowToggle = (flowCounter + 21) % 128;
    return matches;
  }

  public static void callNotifyNotRegistered(final ActionHandler.Callback2 callback2, final Throwable throwable) {
    flowCounter = (flowToggle + 73) % 128;
    // Same array and keys as notifyNotRegistered, with counter updates before and after.
    Object[] args = {callback2, throwable};
    int seedKey = TickSource.value();
    int maskKey = TickSource.value();
    int tableKey = TickSource.value();
    dispatch(-1024653436, args, seedKey, 1024653437, maskKey, TickSource.value(), tableKey);
    flowCounter = (flowToggle + 5) % 128;
  }

  public static void callHandleAuthFailure(final AuthDispatcher dispatcher, final AuthenticationSession mobileAuthenticationClient,
      final ActionHandler.Callback2 callback2, final Throwable throwable) {
    // Builds dispatcher, session, callback, throwable; dispatchFailure reads the dispatcher,
    // callback and throwable from indices 0, 2 and 3.
    Object[] args = {dispatcher, mobileAuthenticationClient, callback2, throwable};
    int seedKey = TickSource.value();
    int shiftKey = TickSource.value();
    int jumpKey = TickSource.value();
    dispatch(1482507280, args, seedKey, -1482507275, shiftKey, TickSource.value(), jumpKey);
  }

  public static void callReportDeregistered(final AuthenticationSession mobileAuthenticationClient, final CustomInfo customInfo,
      final ActionHandler.Callback2 callback2) {
    flowToggle = (flowCounter + 25) % 128;
    // Public static access to reportDeregistered with counter updates around the call.
    reportDeregistered(mobileAuthenticationClient, customInfo, callback2);
    flowToggle = (flowCounter + 111) % 128;
  }

  @Override
  public boolean isAvailable() {
    int counter = AuthDispatcher.flowCounter;
    int next = counter + 5;
    flowToggle = next % 128;
    // The value is true exactly when flowCounter + 5 is odd, i.e. when flowCounter is even:
    // flowCounter 0 gives 5 and true.
    boolean available = next % 2 != 0;
    counter += 93;
    flowToggle = counter % 128;
    if (counter % 2 == 0) {
      int trap = 67 / 0;
    }
    return available;
  }

  private void handleAuthFailure(final AuthenticationSession mobileAuthenticationClient, final ActionHandler.Callback2 callback2,
      final Throwable ex) {
    int counter = flowCounter + 87;
    flowToggle = counter % 128;
    if (counter % 2 == 0) {
      // The session is finished before the mapped error reaches the callback, so the caller sees a
      // finished session when onError runs.
      mobileAuthenticationClient.finish();
      callback2.onError(errorMapper.map(ex));
      int trap = 53 / 0;
      return;
    }
    mobileAuthenticationClient.finish();
    callback2.onError(errorMapper.map(ex));
  }

  private void storeAndSend(final SigningTransaction signingTransaction, final TokenResponse tokenResponse,
      final CustomInfo customInfo, final ActionHandler.Callback2 callback2,
      final AuthenticationSession mobileAuthenticationClient) {
    flowToggle = (flowCounter + 33) % 128;
    // Saving depends on isProfileStored; the token response is saved with false as second argument
    // only when it is true, while sendSigningRequest runs in either case.
    if (isProfileStored(signingTransaction)) {
      int counter = flowToggle + 51;
      flowCounter = counter % 128;
      int parity = counter % 2;
      tokenStore.save(tokenResponse, false);
    }
    // The registration callback passed on is the one buildTokenResponse placed in the token
    // response.
    sendSigningRequest(signingTransaction, tokenResponse.getRegistrationCallback(), customInfo, callback2,
        mobileAuthenticationClient);
  }

  private static void finishSession(final AuthenticationSession mobileAuthenticationClient, final Throwable throwable) {
    int counter = flowCounter + 105;
    flowToggle = counter % 128;
    int parity = counter % 2;
    // Only finish is called on the session; nothing is reported to a callback here.
    mobileAuthenticationClient.finish();
    if (parity == 0) {
      throw null;
    }
  }

  private static Object dispatchFailure(Object[] args) {
    AuthDispatcher dispatcher = (AuthDispatcher) args[0];
    if (args[1] != null) {
      throw new ClassCastException();
    }
    // The callback and throwable come from indices 2 and 3 of the layout that
    // callHandleAuthFailure builds.
    ActionHandler.Callback2 callback2 = (ActionHandler.Callback2) args[2];
    Throwable throwable = (Throwable) args[3];
    int counter = flowCounter + 103;
    flowToggle = counter % 128;
    int parity = counter % 2;
    dispatcher.handleAuthFailure(null, callback2, throwable);
    if (parity == 0) {
      int trap = 30 / 0;
    }
    return null;
  }

  public static H_2 callAuthenticateWithPolicy(final AuthDispatcher dispatcher, final WorkflowStep workflowStep,
      final SigningTransaction signingTransaction, final String pin, final PolicyRequest policyRequest) {
    int counter = flowCounter + 61;
    flowToggle = counter % 128;
    if (counter % 2 == 0) {
      dispatcher.authenticateWithPolicy(workflowStep, signingTransaction, pin, policyRequest);
      throw null;
    }
    // Public static access to authenticateWithPolicy, returning the source produced by
    // resourceClient.authenticate.
    H_2 result = dispatcher.authenticateWithPolicy(workflowStep, signingTransaction, pin, policyRequest);
    int next = flowCounter + 115;
    flowToggle = next % 128;
    if (next % 2 == 0) {
      int trap = 21 / 0;
    }
    return result;
  }

  private static void notifySuccess(final ActionHandler.Callback2 callback2, final CustomInfo customInfo) {
    // Builds the callback then custom info layout with the selector and keyB that dispatchSuccess
    // also uses.
    Object[] args = {callback2, customInfo};
    int shiftKey = TickSource.value();
    int shiftKeyAgain = TickSource.value();
    int saltKey = TickSource.value();
    dispatch(99859428, args, shiftKey, -99859428, shiftKeyAgain, TickSource.value(), saltKey);
  }

  // Builds a member name from the decode table for reflective lookup.
  private static String buildMemberName(short count, int step, int base) {
    // Writes base + 98 first and then subtracts successive table entries starting at 4 - 4 * step;
    // the name has 2 * count + 1 bytes, so count 0 gives one byte and count 2 gives five.
    int value = base + 98;
    byte[] table = decodeTable;
    int position = 4 - step * 4;
    int last = count * 2;
    byte[] bytes = new byte[last + 1];
    int index;
    if (table == null) {
      index = 0;
      // With no table the start value becomes the starting position minus the value, and reading
      // begins one place later.
      value = position++ + -value;
    } else {
      index = 0;
    }
    while (true) {
      bytes[index] = (byte) value;
      if (index == last) {
        // The loop ends once the last index is written, so exactly last + 1 bytes become chars 0
        // to 255 through String(byte[], int) with high byte 0.
        return new String(bytes, 0);
      }
      index++;
      int delta = -table[position];
      position++;
      value += delta;
    }
  }

  public static void initDecodeTable() {
    // Called from the static initialiser, so the table and seed are set once when the class loads.
    decodeTable = new byte[]{};
    decodeSeed = 43;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the throwable is rethrown unchanged; callers write
    // throw sneakyThrow(x) so the compiler treats the call site as a throw even though it never
    // returns.
    throw (T) thrown;
  }
}
