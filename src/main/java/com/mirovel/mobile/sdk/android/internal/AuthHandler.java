/*
 * Builds the reactive chain that turns a transaction message into a signed transaction, and the
 * error handling around it. The profile id is wrapped in a single. The config repository supplies
 * request parameters, and the remote client then returns a JSON string that is mapped into a
 * SigningTransaction tagged with that profile id. Many public static entry points pack their
 * arguments into an Object array and call dispatch, which hashes six int seeds to choose a private
 * helper. Almost every method also updates the shared static counters indexA/indexB, and
 * decryptString updates stateA/stateB. The parity of those counters chooses between each method's
 * two branches.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.q;

import F4.d_2;
import F4.g_2;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;
import com.mirovel.mobile.sdk.android.model.entity.TransactionMessage;

import java.lang.reflect.Method;

import r4.D_2;
import r4.E_2;
import r4.H_2;
import r4.I_2;
import r4.b_2;
import r4.k_2;

public class AuthHandler {

  /**
   * stateA and stateB are read and rewritten only by decryptString, always as a sum reduced modulo
   * 128, so they stay in the range 0 to 127.
   */
  private static int stateA;
  private static int stateB;

  /**
   * indexA and indexB are rewritten modulo 128 by nearly every other method. Their parity selects
   * the branch taken on the next call, so calls from several threads race on them.
   */
  private static int indexA;
  private static int indexB;

  /**
   * Mixed into every value that decryptString computes; the AND branch multiplies it first and the
   * XOR branch XORs it with a constant.
   */
  private static long seedKey;

  private final Storage storage;
  private final ConfigRepository serviceFactory;
  private final ProfileRepository2 userRepository;
  private final ApiCallWrapper remoteClient;
  private final PreferenceStore3 sessionManager;
  private final JsonMapper2 entityMapper;
  private final SchedulerHolder proxyFactory;

  static {
    // initStatics runs first so encodedBytes exists before any decodeString call. Its assignments
    // survive because those fields are declared without initializers; an initializer added at
    // their declaration near the end of the class would run afterwards and replace these values.
    initStatics();
    indexA = 0;
    indexB = 1;
    seedKey = 347776289220208995L;
    stateA = 0;
    stateB = 1;
  }

  public AuthHandler(ApiCallWrapper remoteClient, Storage storage, ProfileRepository2 userRepository, PreferenceStore3 sessionManager, ConfigRepository serviceFactory, JsonMapper2 entityMapper, SchedulerHolder proxyFactory) {
    // Only stores the collaborators; no call is made on them until a pipeline method runs.
    this.remoteClient = remoteClient;
    this.storage = storage;
    this.userRepository = userRepository;
    this.serviceFactory = serviceFactory;
    this.sessionManager = sessionManager;
    this.entityMapper = entityMapper;
    this.proxyFactory = proxyFactory;
  }

  // Decodes an obfuscated string literal; the result is stored in out[0].
  private static void decryptString(String text, int key, Object[] out) {
    // First pass: for each input char, a method found through ReflectionCache under key 1589416532
    // turns the char and the shared IntPair into a long, which is masked with seedKey and stored.
    // A second method, under key -1595477738, is then invoked with the IntPair. Nothing shown here
    // increments state.first, so each loop ends only when that invoked method advances it to
    // chars.length.
    try {
      int counter = stateA;
      stateB = (counter + 51) % 128;
      char[] chars;
      if (text != null) {
        int step = counter + 3;
        stateB = step % 128;
        if (step % 2 == 0) {
          text.toCharArray();
          throw null;
        }
        chars = text.toCharArray();
      } else {
        chars = null;
      }
      // state.second carries the caller's key into every reflective call, and state.first serves
      // as the loop index of both passes.
      IntPair state = new IntPair();
      state.second = key;
      int length = chars.length;
      long[] longs = new long[length];
      state.first = 0;
      Throwable failure;
      while (true) {
        int index = state.first;
        if (index >= chars.length) {
          // Second pass: each stored long is narrowed to a char, and the same advancing method
          // runs after every char. The finished String is written to out[0], the only way the
          // result reaches the caller.
          char[] outChars = new char[length];
          state.first = 0;
          while (true) {
            int outIndex = state.first;
            if (outIndex >= chars.length) {
              out[0] = new String(outChars);
              return;
            }
            int step = stateB + 77;
            stateA = step % 128;
            if (step % 2 != 0) {
              outChars[outIndex] = (char) longs[outIndex];
              try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                // The cached Method is reused when present. Otherwise it is resolved from three
                // arguments computed by framework calls on zero or empty inputs, a fixed key, and
                // a one-char name built by decodeString.
                Object method = ReflectionCache.lookup(-1595477738);
                if (method == null) {
                  float length1 = PointF.length(0.0F, 0.0F);
                  int first = (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 2669;
                  float length2 = PointF.length(0.0F, 0.0F);
                  int second = 47 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1);
                  char third = (char) (View.getDefaultSize(0, 0) + 20366);
                  byte zero = (byte) 0;
                  byte one = (byte) (zero + 1);
                  method = ReflectionCache.resolve(first, second, third, -1917475685, false, decodeString(zero, one, (byte) (one - 1)),
                      new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break;
              }
              throw null;
            }
            outChars[outIndex] = (char) longs[outIndex];
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = ReflectionCache.lookup(-1595477738);
              if (method == null) {
                int first = 2669 - View.combineMeasuredStates(0, 0);
                int second = ImageFormat.getBitsPerPixel(0) + 48;
                char third = (char) (20366 - (KeyEvent.getMaxKeyCode() >> 16));
                byte zero = (byte) 0;
                byte one = (byte) (zero + 1);
                method = ReflectionCache.resolve(first, second, third, -1917475685, false, decodeString(zero, one, (byte) (one - 1)),
                    new Class[]{Object.class, Object.class});
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break;
            }
          }
          break;
        }
        // Parity of stateA + 51 picks the combine step: the even branch ANDs the reflective result
        // with seedKey times a constant, and the odd branch XORs it with seedKey XOR another
        // constant.
        int step = stateA + 51;
        stateB = step % 128;
        int parity = step % 2;
        Class<Integer> intType = int.class;
        if (parity == 0) {
          char ch0 = chars[index];
          long value;
          try {
            Object[] args = new Object[3];
            args[2] = state;
            args[1] = state;
            args[0] = (int) ch0;
            Object method = ReflectionCache.lookup(1589416532);
            if (method == null) {
              int first = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2763;
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              int second = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 47;
              char third = (char) (TextUtils.indexOf("", "", 0) + 37538);
              byte zero = (byte) 0;
              byte same = (byte) zero;
              method = ReflectionCache.resolve(first, second, third, 1945094105, false, decodeString(zero, same, (byte) same),
                  new Class[]{intType, Object.class, Object.class});
            }
            value = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break;
          }
          longs[index] = value & seedKey * 7041548247883236325L;
          try {
            Object[] args1 = new Object[2];
            args1[1] = state;
            args1[0] = state;
            Object method2 = ReflectionCache.lookup(-1595477738);
            if (method2 == null) {
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              int first = 2670 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              int second = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 47;
              float length1 = PointF.length(0.0F, 0.0F);
              char third = (char) ((length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 20366);
              byte zero = (byte) 0;
              byte one = (byte) (zero + 1);
              method2 = ReflectionCache.resolve(first, second, third, -1917475685, false, decodeString(zero, one, (byte) (one - 1)),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method2).invoke(null, args1);
            continue;
          } catch (Throwable e) {
            failure = e;
          }
        } else {
          char ch0 = chars[index];
          long value;
          try {
            Object[] args = new Object[3];
            args[2] = state;
            args[1] = state;
            args[0] = (int) ch0;
            Object method2 = ReflectionCache.lookup(1589416532);
            if (method2 == null) {
              int first = 2763 - KeyEvent.normalizeMetaState(0);
              int second = 47 - TextUtils.indexOf("", '0', 0, 0);
              char third = (char) (Color.red(0) + 37538);
              byte zero = (byte) 0;
              byte same = (byte) zero;
              method2 = ReflectionCache.resolve(first, second, third, 1945094105, false, decodeString(zero, same, (byte) same),
                  new Class[]{intType, Object.class, Object.class});
            }
            value = (Long) ((Method) method2).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break;
          }
          longs[index] = value ^ (seedKey ^ 0x61b89ad2dfdac3e5L);
          try {
            Object[] args2 = new Object[2];
            args2[1] = state;
            args2[0] = state;
            Object method3 = ReflectionCache.lookup(-1595477738);
            if (method3 == null) {
              int first = 2669 - (ViewConfiguration.getEdgeSlop() >> 16);
              int second = TextUtils.getTrimmedLength("") + 47;
              char third = (char) (20366 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
              byte zero = (byte) 0;
              byte one = (byte) (zero + 1);
              method3 = ReflectionCache.resolve(first, second, third, -1917475685, false, decodeString(zero, one, (byte) (one - 1)),
                  new Class[]{Object.class, Object.class});
            }
            ((Method) method3).invoke(null, args2);
            continue;
          } catch (Throwable e) {
            failure = e;
          }
        }
        break;
      }
      // Any reflective failure ends up here. An InvocationTargetException-style wrapper is
      // unwrapped so the underlying cause propagates, otherwise the failure itself is thrown, and
      // rethrow lets either escape without a checked declaration.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private D_2<ProfileId> loadEntities(TransactionMessage transactionMessage) {
    // The profile id string from the message becomes a single through singleOf, and the
    // EntityMapper3 and ModelMapper stages, both bound to this handler, are chained onto it in
    // that order.
    g_2 pipeline = singleOf(transactionMessage.getProfileId()).g(new EntityMapper3(this)).g(new ModelMapper(this));
    int modA = indexA + 51;
    indexB = modA % 128;
    if (modA % 2 == 0) {
      throw null;
    }
    return pipeline;
  }

  private H_2 fetchWithHandler(TransactionMessage transactionMessage, RequestParams requestParams) {
    // Extends the profile-id chain of loadEntities with a ResultMapper6 stage that carries the
    // request parameters and the original message.
    g_2 pipeline = loadEntities(transactionMessage).g(new ResultMapper6(this, requestParams, transactionMessage));
    indexB = (indexA + 43) % 128;
    return pipeline;
  }

  // Picks one of the helper routines below from the mixed key arguments.
  public static Object dispatch(int seedA, int seedB, int seedC, int seedD, int seedE, int seedF, Object[] args) {
    // The six seeds are folded together with bitwise mixes and the M_2.t and M_2.g helpers into a
    // route number. Routes 1 to 5 go to successOrMissing, fetchForUser, proceed, errorDispatch and
    // resultOrError, and any other value goes to composeHandler. Each route expects its own layout
    // of args, so a caller must pair its seed constants with the matching array layout.
    int mixA = ~(seedE | seedA);
    int mixB = seedF | mixA;
    int mixC = ~(seedA | ~seedF) | seedE;
    int partial = M_2.t(seedC, 1521317780, -1932811043 * seedB + (seedE + seedF + seedD));
    int hash = M_2.g(partial, -394526720,
        seedC * -1188939004 + (seedB * -1844343719 + (seedD * 1794637741
            + (mixC * 161 + (mixB * 161 + (mixA * -161 + (seedF * 1794637580 + (seedE * 1794637580 + 2133191799))))))),
        821297152,
        -1444151296 * partial + (-1398800384 * seedC + (-2098724864 * seedB + (201850880 * seedD + (1121407813 * mixC
            + (mixB * 1121407813 + (-1121407813 * mixA + (-919556932 * seedF + (seedE * -919556932 - 154402816)))))))));

    if (hash != 1) {
      if (hash != 2) {
        if (hash != 3) {
          if (hash != 4) {
            if (hash != 5) return composeHandler(args);
            else return resultOrError(args);
          } else return errorDispatch(args);
        } else return proceed(args);
      } else {
        // Route 2 expects args as handler, request params, transaction message, profile id, the
        // same order that proceedAll and proceedInstance build.
        AuthHandler handler = (AuthHandler) args[0];
        RequestParams requestParams = (RequestParams) args[1];
        TransactionMessage transactionMessage = (TransactionMessage) args[2];
        ProfileId profileId = (ProfileId) args[3];

        indexB = (indexA + 49) % 128;
        D_2<SigningTransaction> sigPipe = handler.fetchForUser(requestParams, profileId, transactionMessage);
        indexA = (indexB + 5) % 128;
        return sigPipe;
      }
    } else return successOrMissing(args);
  }

  private static void parseAndNotify(String text, E_2 callback) {
    // The ProfileId constructor and the callback's b call share one try block, so an exception
    // from either is reported through the callback's a method instead of propagating.
    try {
      ProfileId id = new ProfileId(text);
      ((F4.c_2) callback).b(id);
    } catch (Exception ex) {
      // Builds a NETWORK-kind AuthException with the caught exception as cause and a fixed message
      // from StringConstants.
      AuthException exc = new ErrorBuilder9(AuthException.AuthErrorKind.NETWORK)
          .message(StringConstants.formattedLabelFour)
          .cause(ex)
          .build();
      ((F4.c_2) callback).a(exc);
      return;
    }
    // The counter is only updated on the success path; the error path returns early.
    indexB = (indexA + 111) % 128;
  }

  public D_2<SigningTransaction> fetchTransaction(TransactionMessage transactionMessage) {
    // Request parameters come from fetchConfig, and ResponseMapper3, holding this handler and the
    // message, continues the chain from them.
    D_2 pipeline = fetchConfig().g(new ResponseMapper3(this, transactionMessage));
    Object[] args = {proxyFactory};
    int transactionKey = TickSource.currentKey();
    int schedulerKey = TickSource.current();
    // The scheduler passed to d is obtained by sending proxyFactory through
    // SchedulerHolder.dispatch with a fixed pair of seed constants.
    D_2 result = pipeline.d((I_2) SchedulerHolder.dispatch(TickSource.next(), ModelStringMapper.sample(), args, schedulerKey, -1547560091, transactionKey, 1547560091));
    indexA = (indexB + 123) % 128;
    return result;
  }

  private D_2<RequestParams> fetchConfig() {
    Object[] args = {this.serviceFactory};
    int priority = TickSource.getThreadPriority();
    int configKey = TickSource.current();
    // The parameter source is produced by ConfigRepository.dispatch with serviceFactory as its
    // only argument, under a fixed seed pair.
    k_2 source = (k_2) ConfigRepository.dispatch(ResolverFinishTask.nextThreadId(), priority, -1219418192, TickSource.getThreadPriority(), 1219418194, configKey, args);
    // The EMPTY_RESULT error and its decoded message are built eagerly on every call, before
    // anything subscribes, and handed to source.g as a failing single.
    ErrorBuilder9 builder = new ErrorBuilder9(AuthException.AuthErrorKind.EMPTY_RESULT);
    int decode = 47653 - KeyEvent.keyCodeFromString("");
    Object[] objArr = new Object[1];
    decryptString("",
        decode, objArr);
    q res = source.g(D_2.e(builder.message(((String) objArr[0]).intern()).build()));
    int modA = indexA + 13;
    indexB = modA % 128;
    if (modA % 2 == 0) {
      int unused = 44 / 0;
    }
    return res;
  }


  private static D_2<ProfileId> singleOf(String profileId) {
    // Wraps the string in a TopicSubscriber and then in a d_2 with mode 0; nothing runs until the
    // returned single is subscribed.
    TopicSubscriber subscriber = new TopicSubscriber(profileId);
    d_2 wrapper = new d_2(subscriber, 0);
    indexA = (indexB + 119) % 128;
    return wrapper;
  }

  private H_2 errorResult(ProfileId profileId, Throwable throwable) {
    // Both branches forward to recoverOnError; the wrapper exists only so other classes can reach
    // it through errorStatic.
    int modA = indexA + 15;
    indexB = modA % 128;
    if (modA % 2 == 0) {
      recoverOnError(profileId, throwable);
      throw null;
    }
    return recoverOnError(profileId, throwable);
  }

  private D_2<ProfileId> loadCached(ProfileId profileId) {
    // Asks the user repository to check the profile id string. m(Boolean.FALSE) supplies false as
    // the fallback value, and ProfileCheckMapper turns the Boolean into the next step for this
    // profile.
    g_2 pipeline = userRepository.checkName(profileId.getProfileId()).m(Boolean.FALSE).g(new ProfileCheckMapper(profileId));
    indexA = (indexB + 117) % 128;
    return pipeline;
  }

  private D_2<String> fetchValue(ProfileId profileId, String value) {
    int modB = indexB + 49;
    indexA = modB % 128;
    if (modB % 2 != 0) {
      // The storage lookup is scheduled with O4.e_2.b and its errors are mapped by
      // ErrorFunction.INSTANCE; the odd branch builds the same chain before throwing.
      storage.fetchValue(profileId, value).q(O4.e_2.b).l(ErrorFunction.INSTANCE);
      throw null;
    }
    return storage.fetchValue(profileId, value).q(O4.e_2.b).l(ErrorFunction.INSTANCE);
  }

  private static Object resultOrError(Object[] args) {
    // Expects args as profile id, Boolean. A null Boolean fails on unboxing. True yields a
    // succeeding single of the profile id, and false yields a CHECK_FAILED error.
    ProfileId profileId = (ProfileId) args[0];
    if ((Boolean) args[1]) {
      int modB2 = indexB + 71;
      indexA = modB2 % 128;
      if (modB2 % 2 != 0) {
        D_2.i(profileId);
        throw null;
      }
      return D_2.i(profileId);
    }
    ErrorBuilder9 builder = new ErrorBuilder9(AuthException.AuthErrorKind.CHECK_FAILED);
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // The decode key depends on the sign of elapsedRealtime, so the message text passed to
    // decryptString follows the key computed here.
    int varDecode = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 12372;
    Object[] objArr = new Object[1];
    decryptString("",
        varDecode, objArr);
    d_2 wrapper = D_2.e(builder.message(((String) objArr[0]).intern()).build());
    indexB = (indexA + 9) % 128;
    return wrapper;
  }

  private static Object successOrMissing(Object[] args) {
    // Same layout and success path as resultOrError, but the false case yields a NETWORK error
    // with the fixed StringConstants message instead of a decoded one.
    ProfileId profileId = (ProfileId) args[0];
    if ((Boolean) args[1]) {
      int modB2 = indexB + 29;
      indexA = modB2 % 128;
      if (modB2 % 2 != 0) {
        d_2 wrapper = D_2.i(profileId);
        int unused = 88 / 0;
        return wrapper;
      }
      return D_2.i(profileId);
    }
    d_2 wrapper = D_2.e(new ErrorBuilder9(AuthException.AuthErrorKind.NETWORK).message(StringConstants.formattedLabelFour).build());
    indexB = (indexA + 119) % 128;
    return wrapper;
  }

  private D_2<ProfileId> loadRemote(ProfileId profileId) {
    // Mirrors loadCached but checks whether the session manager holds a key for the profile id,
    // again treating an absent result as false, with EntityBooleanMapper deciding what follows.
    g_2 pipeline = sessionManager.containsKey(profileId.getProfileId()).m(Boolean.FALSE).g(new EntityBooleanMapper(profileId));
    indexA = (indexB + 87) % 128;
    return pipeline;
  }


  private static Object errorDispatch(Object[] args) {
    // Expects args as a single Throwable and wraps it, as cause, in an UNKNOWN-kind AuthException
    // with a decoded message.
    Throwable throwable = (Throwable) args[0];
    ErrorBuilder9 builder = new ErrorBuilder9(AuthException.AuthErrorKind.UNKNOWN);
    int decode = View.resolveSizeAndState(0, 0, 0) + 9587;
    Object[] objArr = new Object[1];
    decryptString("",
        decode, objArr);
    d_2 wrapper = D_2.e(builder.message(((String) objArr[0]).intern()).cause(throwable).build());
    int modA = indexA + 3;
    indexB = modA % 128;
    if (modA % 2 == 0) {
      throw null;
    }
    return wrapper;
  }

  private H_2 fetchString(ProfileId profileId, String value) {
    // Returns the storage-lookup single from fetchValue typed as H_2 for callers such as
    // fetchStringStatic.
    int modB = indexB + 79;
    indexA = modB % 128;
    if (modB % 2 != 0) {
      fetchValue(profileId, value);
      throw null;
    }
    D_2<String> pipeline = fetchValue(profileId, value);
    int modB2 = indexB + 89;
    indexA = modB2 % 128;
    if (modB2 % 2 != 0) {
      throw null;
    }
    return pipeline;
  }

  private SigningTransaction createEntry(ProfileId profileId, String entityString) {
    // Delegates to createFromString and returns its transaction unchanged.
    int modA = indexA + 45;
    indexB = modA % 128;
    int parity = modA % 2;
    SigningTransaction transaction = createFromString(entityString, profileId);
    if (parity == 0) {
      int unused = 18 / 0;
    }
    return transaction;
  }

  private SigningTransaction createFromString(String entityString, ProfileId profileId) {
    int modA = indexA + 13;
    indexB = modA % 128;
    if (modA % 2 == 0) {
      entityMapper.fromJson(entityString, SigningTransaction.class).setEntity(profileId);
      throw null;
    }
    // Parses the JSON with entityMapper and then attaches the profile id. A parse failure
    // propagates out of this method, and a null parse result would fail at setEntity.
    SigningTransaction transaction = entityMapper.fromJson(entityString, SigningTransaction.class);
    transaction.setEntity(profileId);
    indexA = (indexB + 33) % 128;
    return transaction;
  }

  private static Object composeHandler(Object[] args) {
    // The casts check each element's type before re-dispatching, so a wrongly ordered array fails
    // here with ClassCastException rather than deeper in the chain.
    Object[] copy = {(AuthHandler) args[0], (RequestParams) args[1], (TransactionMessage) args[2], (ProfileId) args[3]};
    indexB = (indexA + 123) % 128;
    int requestId = TickSource.getFreeMemory();
    int pid = ProcessIdCallable2.getPid();
    // Re-enters dispatch with the same seed pair that proceedInstance uses, keeping the
    // four-element layout.
    H_2 result = (H_2) dispatch(requestId, ResultChecker.nextPriority(), ServiceProvider9.getStartTime(), pid, 1618332653, -1618332651, copy);
    int modA = indexA + 111;
    indexB = modA % 128;
    if (modA % 2 == 0) throw null;
    else return result;
  }

  private D_2<SigningTransaction> recoverOnError(ProfileId profileId, Throwable throwable) {
    indexB = (indexA + 81) % 128;
    // The default result is a failing single carrying the original throwable unchanged.
    d_2 wrapper = D_2.e(throwable);
    if (throwable instanceof AuthException) {
      AuthException.AuthErrorKind k = ((AuthException) throwable).getKind();
      // Only UNAUTHORIZED and UNKNOWN errors first run cacheSource to delete the session key for
      // this profile. The same failure is chained after it with c, so the caller still receives
      // the error. Every other kind passes through untouched.
      if (k == AuthException.AuthErrorKind.UNAUTHORIZED || k == AuthException.AuthErrorKind.UNKNOWN) {
        q callback = cacheSource(profileId).c(D_2.e(throwable));
        indexA = (indexB + 57) % 128;
        return callback;
      }
    }
    return wrapper;
  }

  private b_2 cacheSource(ProfileId caller) {
    indexB = (indexA + 121) % 128;
    // Deletes the session key for the profile id, schedules it with O4.e_2.c, and wraps the result
    // in an A4.g_2 with mode 8.
    A4.c_2 action = sessionManager.deleteKey(caller.getProfileId()).l(O4.e_2.c);
    A4.g_2 operator = new A4.g_2(action, 8);
    indexB = (indexA + 113) % 128;
    return operator;
  }

  /**
   * Public static bridge to the private loadCached, for code that holds a handler but cannot call
   * the instance method.
   */
  public static D_2 fetchEntity(AuthHandler handler, ProfileId profileId) {
    int modA = indexA + 25;
    indexB = modA % 128;
    int parity = modA % 2;
    D_2<ProfileId> pipeline = handler.loadCached(profileId);
    if (parity == 0) {
      int unused = 21 / 0;
    }
    int modB = indexB + 41;
    indexA = modB % 128;
    if (modB % 2 != 0) {
      int unused = 88 / 0;
    }
    return pipeline;
  }

  private D_2<SigningTransaction> fetchForUser(RequestParams requestParams, ProfileId profileId, TransactionMessage transactionMessage) {
    // Sends the transaction id, the request parameters' toString form and the profile id to the
    // remote client, so the toString format of RequestParams is part of the request.
    // ModelStringMapper maps the reply, FailureMapper2 goes in through j, and ErrorFunction2 goes
    // in through l; all three are bound to this handler and profile.
    g_2 pipeline = remoteClient.fetchValue(transactionMessage.getTransactionId(), requestParams.toString(), profileId)
        .g(new ModelStringMapper(this, profileId))
        .j(new FailureMapper2(this, profileId))
        .l(new ErrorFunction2(this, profileId));
    indexB = (indexA + 85) % 128;
    return pipeline;
  }

  public static void sendString(String text, E_2 callback) {
    // Static bridge to parseAndNotify; the callback receives either the parsed id or the NETWORK
    // error.
    indexB = (indexA + 37) % 128;
    parseAndNotify(text, callback);
    indexA = (indexB + 81) % 128;
  }

  /**
   * Static bridge to fetchString for callers outside this class.
   */
  public static H_2 fetchStringStatic(AuthHandler handler, ProfileId profileId, String value) {
    int modB2 = indexB + 71;
    indexA = modB2 % 128;
    if (modB2 % 2 != 0) {
      handler.fetchString(profileId, value);
      throw null;
    }
    H_2 result = handler.fetchString(profileId, value);
    indexA = (indexB + 73) % 128;
    return result;
  }

  public static H_2 errorStatic(AuthHandler handler, ProfileId profileId, Throwable throwable) {
    // Static bridge to errorResult, so the recovery rules of recoverOnError apply.
    indexA = (indexB + 69) % 128;
    H_2 pipeline = handler.errorResult(profileId, throwable);
    int modB = indexB + 43;
    indexA = modB % 128;
    if (modB % 2 != 0) {
      throw null;
    }
    return pipeline;
  }

  private static Object proceed(Object[] args) {
    // Expects args as handler, transaction message, request params. This order differs from route
    // 2, which puts the params before the message.
    AuthHandler handler = (AuthHandler) args[0];
    TransactionMessage transactionMessage = (TransactionMessage) args[1];
    RequestParams requestParams = (RequestParams) args[2];
    int modB2 = indexB + 111;
    indexA = modB2 % 128;
    if (modB2 % 2 != 0) {
      handler.fetchWithHandler(transactionMessage, requestParams);
      throw null;
    }
    H_2 result = handler.fetchWithHandler(transactionMessage, requestParams);
    indexA = (indexB + 49) % 128;
    return result;
  }

  private static H_2 buildResult(ProfileId profileId, Boolean flag) {
    // Packs profile id and Boolean, the layout that resultOrError and successOrMissing read, then
    // dispatches with the seed pair -562442896 and 562442897.
    Object[] objArr = {profileId, flag};
    int pid = ProcessIdCallable2.getPid();
    int cachedValue = EntityBooleanMapper.nextValue();
    return (H_2) dispatch(pid, IdGenerator.nextCount(), TickSource.getFreeMemory(), cachedValue, -562442896, 562442897, objArr);
  }

  public static SigningTransaction createEntryStatic(AuthHandler handler, ProfileId profileId, String entityString) {
    // Static bridge to createEntry; parse failures from the mapper propagate to the caller.
    indexA = (indexB + 111) % 128;
    SigningTransaction transaction = handler.createEntry(profileId, entityString);
    indexA = (indexB + 83) % 128;
    return transaction;
  }

  public static H_2 buildResultFlag(ProfileId profileId, Boolean flag) {
    int modB2 = indexB + 89;
    indexA = modB2 % 128;
    if (modB2 % 2 != 0) {
      Object[] objArr = {profileId, flag};
      int pid = ProcessIdCallable2.getPid();
      int cachedValue = EntityBooleanMapper.nextValue();
      H_2 result = (H_2) dispatch(pid, IdGenerator.nextCount(), TickSource.getFreeMemory(), cachedValue, -562442896, 562442897, objArr);
      int unused = 21 / 0;
      return result;
    }
    // Builds the same array and seed pair as buildResult.
    Object[] objArr = {profileId, flag};
    int pid = ProcessIdCallable2.getPid();
    int cachedValue = EntityBooleanMapper.nextValue();
    return (H_2) dispatch(pid, IdGenerator.nextCount(), TickSource.getFreeMemory(), cachedValue, -562442896, 562442897, objArr);
  }

  public static H_2 failure(Throwable throwable) {
    int modA = indexA + 9;
    indexB = modA % 128;
    int parity = modA % 2;
    // Packs a single Throwable, the layout errorDispatch reads, and dispatches with the seed pair
    // -872218585 and 872218589.
    Object[] args = {throwable};
    int threadId = SimpleProvider.nextThreadId();
    int startTime = ServiceProvider9.getStartTime();
    int freeMemory = IdGenerator.nextCount();
    int activeThreads = ValueSource.sample();
    H_2 result;
    if (parity == 0) {
      result = (H_2) dispatch(threadId, freeMemory, activeThreads, startTime, -872218585, 872218589, args);
      int unused = 31 / 0;
    } else {
      result = (H_2) dispatch(threadId, freeMemory, activeThreads, startTime, -872218585, 872218589, args);
    }
    int modA2 = indexA + 121;
    indexB = modA2 % 128;
    if (modA2 % 2 == 0) {
      int unused = 55 / 0;
    }
    return result;
  }

  private static H_2 buildResultAlt(ProfileId profileId, Boolean flag) {
    // Uses a different seed pair from buildResult, -1352041916 and 1352041921, over the same
    // profile id and Boolean layout.
    Object[] objArr = {profileId, flag};
    int threadKey = TickSource.current();
    int cachedValue = EntityBooleanMapper.nextValue();
    return (H_2) dispatch(threadKey, TickSource.current(), TickSource.current(), cachedValue, -1352041916, 1352041921, objArr);
  }

  /**
   * Delegates to loadRemote, the session-key check, not to loadCached.
   */
  public static D_2 loadCachedStatic(AuthHandler handler, ProfileId profileId) {
    int modA = indexA + 99;
    indexB = modA % 128;
    if (modA % 2 == 0) {
      handler.loadRemote(profileId);
      throw null;
    }
    return handler.loadRemote(profileId);
  }

  public static H_2 buildResultBool(ProfileId profileId, Boolean flag) {
    int modB2 = indexB + 51;
    indexA = modB2 % 128;
    if (modB2 % 2 == 0) {
      Object[] objArr = {profileId, flag};
      int threadKey = TickSource.current();
      int cachedValue = EntityBooleanMapper.nextValue();
      return (H_2) dispatch(threadKey, TickSource.current(), TickSource.current(), cachedValue, -1352041916, 1352041921, objArr);
    }
    // Same array layout and seed pair as buildResultAlt.
    Object[] objArr = {profileId, flag};
    int threadKey = TickSource.current();
    int cachedValue = EntityBooleanMapper.nextValue();
    H_2 result = (H_2) dispatch(threadKey, TickSource.current(), TickSource.current(), cachedValue, -1352041916, 1352041921, objArr);
    throw null;
  }

  public static H_2 proceedWithUser(AuthHandler handler, TransactionMessage transactionMessage, RequestParams requestParams) {
    // Builds the handler, message, params layout that proceed reads.
    Object[] objArr = {handler, transactionMessage, requestParams};
    int freeMemory = IdGenerator.nextCount();
    int cachedValue = EntityBooleanMapper.nextValue();
    return (H_2) dispatch(freeMemory, IdGenerator.nextCount(), ProcessIdCallable2.getPid(), cachedValue, -1555093783, 1555093786, objArr);
  }

  public static H_2 proceedAll(AuthHandler handler, RequestParams requestParams, TransactionMessage transactionMessage, ProfileId profileId) {
    // Builds the four-element layout that route 2 and composeHandler read, under the seed pair
    // -1067146564 and 1067146564.
    Object[] objArr = {handler, requestParams, transactionMessage, profileId};
    int startTime = ServiceProvider9.getStartTime();
    int priority = ResultChecker.nextPriority();
    return (H_2) dispatch(startTime, EntityBooleanMapper.nextValue(), TickSource.getFreeMemory(), priority, -1067146564, 1067146564, objArr);
  }

  private H_2 proceedInstance(RequestParams requestParams, TransactionMessage transactionMessage, ProfileId profileId) {
    // Instance form of the composeHandler path: same layout and the same seed pair 1618332653 and
    // -1618332651, with this as the handler.
    Object[] objArr = {this, requestParams, transactionMessage, profileId};
    int requestId = TickSource.getFreeMemory();
    int pid = ProcessIdCallable2.getPid();
    return (H_2) dispatch(requestId, ResultChecker.nextPriority(), ServiceProvider9.getStartTime(), pid, 1618332653, -1618332651, objArr);
  }

  private static H_2 failureStatic(Throwable throwable) {
    // Same layout and seed pair as failure, without the counter updates.
    Object[] objArr = {throwable};
    int threadId = SimpleProvider.nextThreadId();
    int startTime = ServiceProvider9.getStartTime();
    return (H_2) dispatch(threadId, IdGenerator.nextCount(), ValueSource.sample(), startTime, -872218585, 872218589, objArr);
  }

  private static String decodeString(byte offset, int base, byte count) {
    // Writes size = count * 4 + 1 bytes. The first byte is 109 - base (or size minus that if
    // source is null), and each later byte subtracts the next source byte from the running value.
    // For example, count 0 gives size 1, so one byte is written and the method returns before
    // source is read. Every call in this class passes count 0, which matters because initStatics
    // leaves encodedBytes empty.
    int index = 3 - offset * 2;
    int size = count * 4 + 1;
    int current = 109 - base;
    byte[] source = encodedBytes;
    byte[] resultBytes = new byte[size];
    int position;
    if (source == null) {
      current = -current + size;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      int next = position + 1;
      resultBytes[position] = (byte) current;
      if (next == size) {
        // The String(byte[], int) constructor with high byte 0 makes each byte the low eight bits
        // of one char.
        return new String(resultBytes, 0);
      }
      current = -source[index] + current;
      position = next;
    }
  }

  public static void initStatics() {
    // Sets the shared table for decodeString and dataOffset; the static block calls it before
    // anything else.
    encodedBytes = new byte[]{};
    dataOffset = 15;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets T be inferred as RuntimeException at the call site, so checked
    // throwables leave decryptString without a throws clause. The return type lets callers write
    // throw rethrow(...) to end a path.
    throw (T) thrown;
  }

  private static byte[] encodedBytes;
  private static int dataOffset;
}
