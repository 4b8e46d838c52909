/*
 * Routes SDK calls to handler objects held as dagger Lazy bindings, converting each caller's
 * callback through a CallbackRegistry first. A callback method wraps its callback and stops if the
 * wrap yields null. Otherwise it casts its Lazy to Provider, calls get(), and either calls the
 * handler directly or packs the handler, arguments and mapped callback into an Object[] for a
 * static dispatch on the handler's class. Around each forward, the static counters seed and phase
 * are rewritten with masked arithmetic that mostly reduces to adding a constant modulo 128. Where
 * a branch tests their parity, the rejected side ends in throw null (NullPointerException) or a
 * division by zero (ArithmeticException). The counters are static and unsynchronized, so calls on
 * any instance or thread change which branch the next call takes.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.net.Uri;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;
import com.mirovel.mobile.sdk.android.model.entity.TransactionMessage;

import dagger.Lazy;

import java.util.Set;

import callbacks.AttachCallback;
import callback.CallbackNoResult;
import callbacks.CredentialCallback;
import callback.EntityCallback;
import callback.EntityErrorCallback;
import callback.EntityOnlyCallback;
import callback.EntityOnlyCallbackB;
import callback.ErrorOnlyCallback;
import callback.ErrorOnlyCallbackB;
import callback.ErrorOnlyCallbackC;
import callback.ErrorOnlyCallbackD;
import callback.ErrorOnlyCallbackE;
import callback.ErrorOnlyCallbackF;
import callback.ErrorOnlyCallbackG;
import callbacks.ProfileCallback;
import callbacks.RequestCallback;
import callback.SetCallback;
import callback.SetErrorCallback;
import callback.SetErrorCallbackB;
import callback.TwoEntityCallback;
import callback.TwoEntityErrorCallback;
import callbacks.UriCallback;

import auth.AuthConsumer;
import auth.AuthOptions;
import auth.AuthScope;
import auth.BiometricCredential;

/**
 * Forwards calls to their implementations, first mapping the callback arguments
 * to their internal counterparts.
 */
public class CallbackRouter {

  // Counters mixed on every call; their parity selects the branch taken.
  private static int seed = 1;
  /**
   * Both counters start at seed 1 and phase 0 and are shared by every instance. The % 128 steps
   * keep each result's magnitude below 128, and taking a value mod 128 keeps its parity, which is
   * what the branch tests depend on.
   */
  private static int phase = 0;
  /**
   * Cached by getTotalMemory. The int cast keeps only the low 32 bits of the long byte count that
   * Runtime returns.
   */
  public static int totalMemory;
  /**
   * Call counter for getTotalMemory. Because it starts at 0, the first call reads the runtime
   * rather than returning the unset cache.
   */
  public static int totalMemoryReads;

  /**
   * Used only by forwardAction, whose instance must be a SubscriptionRunner.
   */
  private final Lazy pluginHandler;

  /**
   * Used only by handleAction as an AuthRequestHandler.
   */
  private final Lazy sessionHandler;

  private final Lazy uriHandler;

  /**
   * Used only by reportResult as an EntityLoader.
   */
  private final Lazy userProvider;

  private final Lazy tokenProvider;

  private final Lazy requestHandler;

  private final Lazy eventHandler;

  private final Lazy stateHandler;

  private final Lazy channelHandler;

  private final Lazy dataHandler;

  private final Lazy updateHandler;

  private final Lazy patchHandler;

  /**
   * Filled from the constructor parameter messageHandler and read by applyOption as an
   * OptionApplier.
   */
  private final Lazy messageHandler2;

  private final Lazy permissionProvider;

  private final Lazy sessionListener;

  private final Lazy readyChecker;

  private final Lazy bindingHandler;

  private final Lazy timeoutHandler;

  private final Lazy resultHandler;

  private final Lazy patchApplier;

  /**
   * Used only by getUserId, whose instance must be a StorageState.
   */
  private final Lazy sessionIdProvider;

  private final Lazy allowanceChecker;

  private final Lazy entryProvider;

  private final Lazy defaultItemProvider;

  private final Lazy currentItemProvider;

  private final Lazy labelProvider;

  private final Lazy statusProvider;

  private final Lazy subscriptionProvider;

  private final Lazy keyLookup;

  private final Lazy itemLookup;

  private final Lazy configProvider;

  private final Lazy recordStore;

  private final Lazy itemRemover;

  /**
   * Used by publishAll as a ScopeUpdater. The similar-sounding submitter field serves submitSet
   * instead.
   */
  private final Lazy publisher;

  private final Lazy registeredItemsProvider;

  private final Lazy submitter;

  private final Lazy attacher;

  private final Lazy errorHandler;

  private final Lazy sessionStarter;

  /**
   * Each callback-taking method converts its callback through this registry, most by a wrap method
   * and storeRecord through the static CallbackRegistry.dispatchCall. A null result skips the
   * forward but still runs the counter steps.
   */
  private final CallbackRegistry mapper;


  /**
   * Every Lazy is stored as given, with no null or type check. Each one is later cast to
   * Provider and its instance to a fixed type. A binding of the wrong kind fails only on
   * first use, with ClassCastException.
   */
  public CallbackRouter(Lazy pluginHandler,
      Lazy sessionHandler,
      Lazy uriHandler,
      Lazy userProvider,
      Lazy tokenProvider,
      Lazy requestHandler,
      Lazy eventHandler,
      Lazy stateHandler,
      Lazy channelHandler,
      Lazy dataHandler,
      Lazy updateHandler,
      Lazy patchHandler,
      Lazy messageHandler,
      Lazy permissionProvider,
      Lazy sessionListener,
      Lazy readyChecker,
      Lazy bindingHandler,
      Lazy timeoutHandler,
      Lazy resultHandler,
      Lazy patchApplier,
      Lazy sessionIdProvider,
      Lazy allowanceChecker,
      Lazy entryProvider,
      Lazy defaultItemProvider,
      Lazy currentItemProvider,
      Lazy labelProvider,
      Lazy statusProvider,
      Lazy subscriptionProvider,
      Lazy keyLookup,
      Lazy itemLookup,
      Lazy configProvider, Lazy recordStore,
      Lazy itemRemover,
      Lazy publisher, Lazy registeredItemsProvider,
      Lazy submitter,
      Lazy attacher,
      Lazy errorHandler,
      Lazy sessionStarter, CallbackRegistry mapper) {
    // No Lazy is read here. Each binding is first resolved inside the method that needs it, so
    // construction itself does no handler work.
    this.pluginHandler = pluginHandler;
    this.sessionHandler = sessionHandler;
    this.uriHandler = uriHandler;
    this.userProvider = userProvider;
    this.tokenProvider = tokenProvider;
    this.requestHandler = requestHandler;
    this.eventHandler = eventHandler;
    this.stateHandler = stateHandler;
    this.channelHandler = channelHandler;
    this.dataHandler = dataHandler;
    this.updateHandler = updateHandler;
    this.patchHandler = patchHandler;
    // The parameter name and the field name differ; applyOption reads the field.
    this.messageHandler2 = messageHandler;
    this.permissionProvider = permissionProvider;
    this.sessionListener = sessionListener;
    this.readyChecker = readyChecker;
    this.bindingHandler = bindingHandler;
    this.timeoutHandler = timeoutHandler;
    this.resultHandler = resultHandler;
    this.patchApplier = patchApplier;
    this.sessionIdProvider = sessionIdProvider;
    this.allowanceChecker = allowanceChecker;
    this.entryProvider = entryProvider;
    this.defaultItemProvider = defaultItemProvider;
    this.currentItemProvider = currentItemProvider;
    this.labelProvider = labelProvider;
    this.statusProvider = statusProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.keyLookup = keyLookup;
    this.itemLookup = itemLookup;
    this.configProvider = configProvider;
    this.recordStore = recordStore;
    this.itemRemover = itemRemover;
    this.publisher = publisher;
    this.registeredItemsProvider = registeredItemsProvider;
    this.submitter = submitter;
    this.attacher = attacher;
    this.errorHandler = errorHandler;
    this.sessionStarter = sessionStarter;
    this.mapper = mapper;
  }

  /**
   * The first step reduces to seed = (phase + 117) % 128, because (phase & 0x75 | phase ^ 0x75) is
   * phase | 0x75, and twice the OR minus the XOR is the sum. From the initial phase 0, seed
   * becomes 117.
   */
  public void reportResult(SetCallback callback) {
    int phaseValue = phase;
    int x = phaseValue ^ 0x75;
    seed = (((phaseValue & 0x75 | x) << 1) - x) % 128;
    SetCallback mapped = mapper.wrapFlowCallback(callback);
    // A null mapping means the EntityLoader is never fetched or dispatched. Only the counters
    // move.
    if (mapped != null) {
      int seedValue = seed;
      int x1 = seedValue & 0x79;
      // The phase written here comes from M_2.f and is overwritten two steps later in this branch.
      phase = M_2.f((seedValue ^ 0x79 | x1) << 1, ~-((seedValue | 0x79) & ~x1), 1, 128);
      // The loader is resolved only after a non-null mapping. It goes into args with the mapped
      // callback; the TickSource readings and fixed constants are passed to EntityLoader.dispatch
      // as they stand.
      Object[] args = {(EntityLoader) ((Provider) userProvider).get(), mapped};
      int salt = TickSource.get();
      int nonce = TickSource.get();
      int check = TickSource.get();
      EntityLoader.dispatch(TickSource.get(), 1303003725, salt, args, check, -1303003724, nonce);
      int seedValue1 = seed;
      int x2 = seedValue1 & 0x57;
      int x3 = seedValue1 ^ 0x57 | x2;
      // x2 plus x3 reduces to seed + 87.
      phase = ((x2 ^ x3) + ((x3 & x2) << 1)) % 128;
    }
    int seedValue = seed;
    // x1 reduces to seed + 73 because -~y is y + 1. The division therefore throws
    // ArithmeticException exactly when seed is even, which means phase was odd on entry. From
    // phase 0, seed 117 gives x1 = 190 and the method returns.
    int x1 = (seedValue & 0x49) - ~(seedValue | 0x49) - 1;
    phase = x1 % 128;
    if (x1 % 2 != 0) {
      int trap = 89 / 0;
    }
  }

  /**
   * x = seed + 111 is odd for an even seed. That branch still reads the id, then the division
   * throws ArithmeticException, so only an odd seed returns a value. For example, seed 1 gives x =
   * 112, and phase ends at 8.
   */
  public String getUserId() {
    int x = seed + 111;
    phase = x % 128;
    String userId;
    if (x % 2 != 0) {
      userId = ((StorageState) ((Provider) sessionIdProvider).get()).toText();
      int trap = 44 / 0;
    } else {
      userId = ((StorageState) ((Provider) sessionIdProvider).get()).toText();
    }
    int seedValue = seed;
    // The XOR plus twice the AND reduces to seed + 7.
    phase = ((seedValue & ~7 | ~seedValue & 7) + ((seedValue & 7) << 1)) % 128;
    return userId;
  }

  /**
   * phase is never written here, so with p as phase on entry: seed = p + 47, then x = p + 63 in
   * the mapped path, then x2 = p + 125. Both failure sides are taken only for odd p. With p = 0, x
   * = 63 takes the plain dispatch, x2 = 125 is odd, and seed ends at 125.
   */
  public void forwardError(AuthOptions options, String[] values, EntityOnlyCallbackB callback) {
    int phaseValue = phase;
    seed = ((phaseValue & 0x2f) + (phaseValue | 0x2f)) % 128;
    EntityOnlyCallbackB mapped = mapper.wrapPinCallback(callback);
    if (mapped != null) {
      int phaseValue1 = phase;
      int x = (phaseValue1 & 0x40) + (phaseValue1 | 0x40) - 1;
      seed = x % 128;
      if (x % 2 == 0) {
        // Both branches build the same args and make the same dispatch. The even branch then
        // divides by zero after the request has already gone out.
        Object[] args = {(AuthRequestHandler5) ((Provider) errorHandler).get(), options, values, mapped};
        int salt = TickSource.get();
        int check = TickSource.get();
        int salt1 = TickSource.get();
        AuthRequestHandler5.dispatch(TickSource.get(), -1590362323, salt1, check, 1590362324, args, salt);
        int trap = 97 / 0;
      } else {
        Object[] args = {(AuthRequestHandler5) ((Provider) errorHandler).get(), options, values, mapped};
        int salt = TickSource.get();
        int check = TickSource.get();
        int salt1 = TickSource.get();
        AuthRequestHandler5.dispatch(TickSource.get(), -1590362323, salt1, check, 1590362324, args, salt);
      }
    }
    int phaseValue1 = phase;
    int x = phaseValue1 & 0x7d;
    int x1 = phaseValue1 ^ 0x7d | x;
    int x2 = ((x | x1) << 1) - (x1 ^ x);
    // x2 is p + 125: the OR-and-XOR mix sums the masked halves of p and 0x7d.
    seed = x2 % 128;
    if (x2 % 2 == 0) {
      // throw null raises NullPointerException.
      throw null;
    }
  }

  /**
   * phase becomes seed + 15, since (seed ^ 15) and twice (seed & 15) sum to seed + 15.
   */
  public void handleData(char[] chars, ErrorOnlyCallbackE callback) {
    int seedValue = seed;
    int x = seedValue & 0xf;
    int x1 = (seedValue | 0xf) & ~x;
    int x2 = x << 1;
    phase = ((x1 & x2) + (x1 | x2)) % 128;
    ErrorOnlyCallbackE mapped = mapper.wrapStreamCallback(callback);
    if (mapped != null) {
      int seedValue1 = seed;
      int x3 = seedValue1 & ~0x3b | ~seedValue1 & 0x3b;
      int x4 = (seedValue1 & 0x3b) << 1;
      // x5 reduces to seed + 59, which is odd for an even seed. In that case subscribe has already
      // run before the NullPointerException.
      int x5 = (x3 & x4) + (x4 | x3);
      phase = x5 % 128;
      if (x5 % 2 != 0) {
        ((CharSubscriber) ((Provider) tokenProvider).get()).subscribe(chars, mapped);
        throw null;
      }
      ((CharSubscriber) ((Provider) tokenProvider).get()).subscribe(chars, mapped);
    }
    int phaseValue = phase;
    int x3 = phaseValue ^ 0x51;
    int x4 = -(-((phaseValue & 0x51) << 1));
    // seed ends as phase + 81, with phase taken from whichever write above ran last.
    seed = ((x3 & x4) + (x4 | x3)) % 128;
  }

  /**
   * phase becomes seed + 67, then is replaced by the M_2.f value; seed is left as it was. There is
   * no parity test, so only the provider call can throw here.
   */
  public BiometricCredential getConfig() {
    phase = (seed + 67) % 128;
    BiometricCredential credential = ((ClientResolver) ((Provider) configProvider).get()).getClient();
    int seedValue = seed;
    phase = M_2.f((seedValue ^ 0x69 | seedValue & 0x69) << 1, ~-(~seedValue & 0x69 | seedValue & ~0x69), 1, 128);
    return credential;
  }

  /**
   * ~x + (x << 1) equals x - 1, so seed = phase + 93. An odd phase makes seed even, and the
   * callback is wrapped but never forwarded before throw null. From phase 0: seed 93, phase 14
   * after the forward, and x5 = 174 is even, so the method returns.
   */
  public void handleMessage(ProfileId profileId, TwoEntityCallback callback) {
    int x = phase + 94;
    int x1 = ~x + (x << 1);
    seed = x1 % 128;
    if (x1 % 2 == 0) {
      mapper.wrapCompletableCallback(callback);
      throw null;
    }
    TwoEntityCallback mapped = mapper.wrapCompletableCallback(callback);
    if (mapped != null) {
      ((ResponseErrorHandler) ((Provider) eventHandler).get()).handleNullUser(profileId, mapped);
      int seedValue = seed;
      int x2 = seedValue & ~0x31 | ~seedValue & 0x31;
      int x3 = (seedValue & 0x31) << 1;
      // This step reduces to seed + 49.
      phase = (((x2 | x3) << 1) - (x3 ^ x2)) % 128;
    }
    int seedValue = seed;
    int x2 = seedValue ^ 0x51;
    int x3 = (seedValue & 0x51 | x2) << 1;
    int x4 = -x2;
    // x3 + x4 is twice (seed | 0x51) minus (seed ^ 0x51), which is seed + 81. It is odd, and
    // divides by zero, only for an even seed.
    int x5 = (x3 & x4) + (x3 | x4);
    phase = x5 % 128;
    if (x5 % 2 != 0) {
      int trap = 39 / 0;
    }
  }

  /**
   * seed = phase + 75, so an odd phase wraps the callback and then throws NullPointerException
   * without forwarding. From phase 0: seed 75, then 61 after the dispatch, and x2 = 104 is even,
   * so the method returns.
   */
  public void handleAction(String[] values, CallbackNoResult callback) {
    int phaseValue = phase;
    int x = phaseValue & 0x4b;
    int x1 = ((phaseValue | 0x4b) & ~x) + (x << 1);
    seed = x1 % 128;
    if (x1 % 2 == 0) {
      mapper.wrapDataCallback(callback);
      throw null;
    }
    CallbackNoResult mapped = mapper.wrapDataCallback(callback);
    if (mapped != null) {
      // args carries the handler, values and mapped callback. The other dispatch arguments come
      // from TokenSupplier2, TokenRequestMapper, TokenRunnable and TickSource and are passed as
      // they stand.
      Object[] args = {(AuthRequestHandler) ((Provider) sessionHandler).get(), values, mapped};
      int check = TickSource.get();
      int processUid = TokenRequestMapper.getProcessUid();
      int threadId = TokenSupplier2.currentThreadId();
      AuthRequestHandler.dispatch(TokenRunnable.getBootTime(), -1359728317, args, 1359728318, processUid, check, threadId);
      int phaseValue1 = phase;
      seed = (((phaseValue1 | 0x3d) << 1) - (~phaseValue1 & 0x3d | phaseValue1 & ~0x3d)) % 128;
    }
    int seedValue = seed;
    // x2 is seed + 43, odd only when seed is even.
    int x2 = ((seedValue | 0x2b) << 1) - (seedValue ^ 0x2b);
    phase = x2 % 128;
    if (x2 % 2 != 0) {
      throw null;
    }
  }

  /**
   * Both seed writes derive from the same unchanged phase, so the first is overwritten and seed
   * ends at (phase + 69) % 128. The set is returned as the store gave it.
   */
  public Set<AuthOptions> getRegisteredItems() {
    seed = (phase + 91) % 128;
    Set<AuthOptions> items = ((RegisteredItemStore) ((Provider) registeredItemsProvider).get()).getItems();
    int phaseValue = phase;
    seed = (((phaseValue | 0x45) << 1) - (phaseValue ^ 0x45)) % 128;
    return items;
  }

  /**
   * phase becomes seed + 47, and x2 below is seed + 47 again. seed is never written here, so an
   * even seed runs the permission check and then throws NullPointerException instead of returning
   * the result. With seed 1, phase is 48 and the check's value is returned.
   */
  public boolean isAllowed(ProfileId profileId) {
    int seedValue = seed;
    int x = (seedValue ^ 0x2f | seedValue & 0x2f) << 1;
    int x1 = -(~seedValue & 0x2f | seedValue & ~0x2f);
    phase = ((x ^ x1) + ((x1 & x) << 1)) % 128;
    boolean allowed = ((EntityValidator) ((Provider) permissionProvider).get()).isEntityAccepted(profileId);
    int seedValue1 = seed;
    int x2 = ((seedValue1 | 0x30) << 1) - (seedValue1 ^ 0x30) - 1;
    phase = x2 % 128;
    if (x2 % 2 != 0) {
      throw null;
    }
    return allowed;
  }

  /** Returns the runtime's total memory, read again only on every 7449119th call. */
  public static int getTotalMemory() {
    int reads = totalMemoryReads;
    int x = reads % 7449119;
    totalMemoryReads = reads + 1;
    if (x != 0) {
      return totalMemory;
    }
    return totalMemory = (int) Runtime.getRuntime().totalMemory();
  }

  /**
   * seed becomes phase + 97, and phase then becomes seed + 101 (x - 1, where x is seed + 102).
   * There are no parity tests.
   */
  public String getLabel() {
    int phaseValue = phase;
    seed = ((phaseValue & 0x61) + (phaseValue | 0x61)) % 128;
    String label = ((LabelSource) ((Provider) labelProvider).get()).getLabel();
    int seedValue = seed;
    int x = (seedValue ^ 0x66) + ((seedValue & 0x66) << 1);
    phase = (~x + (x << 1)) % 128;
    return label;
  }

  /**
   * phase comes from M_2.f, so the parity used below is not derived from seed in this method. In
   * the mapped path, seed becomes phase + 21 and then phase + 31. The final seed is phase + 97 and
   * throws NullPointerException when even, that is, when phase is odd.
   */
  public void forwardAction(AuthOptions options, String[] values, TwoEntityErrorCallback callback) {
    int seedValue = seed;
    int x = seedValue & 0xf;
    phase = M_2.f((seedValue | 0xf) & ~x, ~-(-(x << 1)), 1, 128);
    TwoEntityErrorCallback mapped = mapper.wrapTwoEntityErrorCallback(callback);
    if (mapped != null) {
      seed = (phase + 21) % 128;
      // Only the runner, options, values and mapped callback go into args. The remaining dispatch
      // arguments are clock, elapsed-time and ClientSessionSource readings and fixed constants.
      Object[] args = {(SubscriptionRunner) ((Provider) pluginHandler).get(), options, values, mapped};
      int salt = TickSource.get();
      int elapsed = ElapsedTimeCallable.getElapsedRealtime();
      SubscriptionRunner.dispatch(TickSource.now(), salt, args, -721891777, 721891777, ClientSessionSource.get(), elapsed);
      int phaseValue = phase;
      int x1 = phaseValue & 0x1f;
      int x2 = phaseValue ^ 0x1f | x1;
      seed = ((x1 ^ x2) + ((x2 & x1) << 1)) % 128;
    }
    int phaseValue = phase;
    int x1 = (phaseValue ^ 0x61) + ((phaseValue & 0x61) << 1);
    seed = x1 % 128;
    if (x1 % 2 == 0) {
      throw null;
    }
  }

  /**
   * seed becomes phase + 23, then (phase + 82) - 1 = phase + 81, because ~x + 2x is x - 1. The
   * credential set is returned unchanged, and no branch can throw.
   */
  public Set<BiometricCredential> getCredentials(ProfileId profileId) {
    int phaseValue = phase;
    int x = phaseValue & 0x17;
    int x1 = -(-(phaseValue ^ 0x17 | x));
    seed = (((x | x1) << 1) - (x1 ^ x)) % 128;
    Set<BiometricCredential> credentials = ((CredentialLister) ((Provider) subscriptionProvider).get()).listCredentials(profileId);
    int x2 = phase + 82;
    seed = (~x2 + (x2 << 1)) % 128;
    return credentials;
  }

  /**
   * phase = seed + 39 and then seed = phase + 83, which is seed + 122 mod 128. For example, seed 1
   * gives phase 40 and seed 123.
   */
  public Set<ProfileId> getProfileIds() {
    int seedValue = seed;
    int x = seedValue & 0x27;
    int x1 = -(-(seedValue ^ 0x27 | x));
    phase = ((x ^ x1) + ((x1 & x) << 1)) % 128;
    Set<ProfileId> profileIds = ((ProfileIdStore) ((Provider) entryProvider).get()).getProfileIds();
    seed = (phase + 83) % 128;
    return profileIds;
  }

  /**
   * With p as phase, seed = p + 11, then p + 3, then p + 79. Each failure side is reached only for
   * odd p. The labeled block lets a null mapping skip update but still run the closing counter
   * step. From p = 0, seed ends at 79.
   */
  public void handleCredential(BiometricCredential credential, EntityCallback callback) {
    int phaseValue = phase;
    int x = phaseValue & 0xb;
    int x1 = -(-(phaseValue ^ 0xb | x));
    int x2 = (x ^ x1) + ((x1 & x) << 1);
    seed = x2 % 128;
    forward:
    {
      EntityCallback mapped;
      if (x2 % 2 == 0) {
        mapped = mapper.wrapEntityCallback(callback);
        int trap = 39 / 0;
        if (mapped == null) {
          break forward;
        }
      } else {
        mapped = mapper.wrapEntityCallback(callback);
        if (mapped == null) {
          break forward;
        }
      }
      int phaseValue1 = phase;
      int x3 = (phaseValue1 ^ 3) + ((phaseValue1 & 3) << 1);
      seed = x3 % 128;
      if (x3 % 2 == 0) {
        ((CredentialUpdater) ((Provider) updateHandler).get()).update(credential, mapped);
        throw null;
      }
      ((CredentialUpdater) ((Provider) updateHandler).get()).update(credential, mapped);
    }
    int phaseValue1 = phase;
    int x3 = phaseValue1 & 0x4f;
    int x4 = (phaseValue1 | 0x4f) & ~x3;
    int x5 = x3 << 1;
    int x6 = ((x4 | x5) << 1) - (x4 ^ x5);
    seed = x6 % 128;
    if (x6 % 2 == 0) {
      throw null;
    }
  }

  /**
   * There are no parity tests. The steps are phase = seed + 59, then seed = phase + 85, then phase
   * = seed + 45 (-2 - ~y is y - 1), then seed = phase + 87.
   */
  public void handleProfileRequest(ProfileId profileId, String[] values, EntityErrorCallback callback) {
    int seedValue = seed;
    int x = seedValue & ~0x3b | ~seedValue & 0x3b;
    int x1 = -(-((seedValue & 0x3b) << 1));
    phase = ((x & x1) + (x1 | x)) % 128;
    EntityErrorCallback mapped = mapper.wrapEntityErrorCallback(callback);
    if (mapped != null) {
      int phaseValue = phase;
      int x2 = phaseValue ^ 0x55;
      int x3 = -(-((phaseValue & 0x55) << 1));
      seed = ((x2 ^ x3) + ((x3 & x2) << 1)) % 128;
      ((ProfileRequestHandler) ((Provider) stateHandler).get()).handle(profileId, values, mapped);
      phase = (-2 - ~(seed + 46)) % 128;
    }
    seed = (phase + 87) % 128;
  }

  /**
   * x = seed + 41 is odd for an even seed. In that case the presence check runs and its result is
   * dropped for a NullPointerException; otherwise the check's result is returned.
   */
  public boolean handleRequest(ProfileId profileId) {
    int x = seed + 41;
    phase = x % 128;
    if (x % 2 != 0) {
      ((ResultChecker) ((Provider) allowanceChecker).get()).isEntityPresent(profileId);
      throw null;
    }
    return ((ResultChecker) ((Provider) allowanceChecker).get()).isEntityPresent(profileId);
  }

  public void storeRecord(TransactionMessage message, EntityOnlyCallback callback) {
    int seedValue = seed;
    int x = (seedValue ^ 0x5b | seedValue & 0x5b) << 1;
    int x1 = -(~seedValue & 0x5b | seedValue & ~0x5b);
    // phase becomes seed + 91, because (x & x1) + (x1 | x) is x + x1.
    phase = ((x & x1) + (x1 | x)) % 128;
    Object[] args = {mapper, callback};
    int cachedThreadId = ThreadIdCache5.getThreadId();
    int threadId = ThreadIdProvider5.getThreadId();
    // Unlike the other methods, the mapping goes through the static CallbackRegistry.dispatchCall
    // with args {mapper, callback}. The returned Object is cast, so a result of another type fails
    // with ClassCastException.
    EntityOnlyCallback mapped = (EntityOnlyCallback) CallbackRegistry.dispatchCall(ThrottledClock.getElapsedTime(), 1414690924, threadId, args, -1414690921, cachedThreadId, FreeMemoryCounter.freeMemoryValue());
    if (mapped != null) {
      // x2 = seed + 5 is odd for an even seed, in which case fetch runs and then the division
      // throws.
      int x2 = seed + 5;
      phase = x2 % 128;
      if (x2 % 2 != 0) {
        ((ObservableRequestHandler) ((Provider) recordStore).get()).fetch(message, mapped);
        int trap = 85 / 0;
      } else {
        ((ObservableRequestHandler) ((Provider) recordStore).get()).fetch(message, mapped);
      }
    }
    phase = (seed + 39) % 128;
  }

  /**
   * phase becomes seed + 51 (-2 - ~y is y - 1), then seed + 69. There are no branches.
   */
  public ProfileId getCurrentItem() {
    phase = (-2 - ~(seed + 52)) % 128;
    ProfileId current = ((SessionWrapper) ((Provider) currentItemProvider).get()).getEntity();
    int seedValue = seed;
    phase = ((seedValue & 0x45) + (seedValue | 0x45)) % 128;
    return current;
  }

  /**
   * remove runs on both sides. For an even seed, x is odd and NullPointerException follows the
   * removal. The later x1 = seed + 27 is also odd only for an even seed. With seed 1, phase ends
   * at 28.
   */
  public void removeItem(BiometricCredential credential) {
    int x = seed + 21;
    phase = x % 128;
    if (x % 2 != 0) {
      ((EntitySubscriber) ((Provider) itemRemover).get()).remove(credential);
      throw null;
    }
    ((EntitySubscriber) ((Provider) itemRemover).get()).remove(credential);
    int seedValue = seed;
    int x1 = (seedValue & 0x1b) - ~-(-(seedValue | 0x1b)) - 1;
    phase = x1 % 128;
    if (x1 % 2 != 0) {
      int trap = 49 / 0;
    }
  }

  /**
   * seed = phase + 99, and x1 = phase + 61 is even for an odd phase. In that case authenticate
   * runs and then the division throws. The final phase is seed + 75.
   */
  public void dispatchChange(ProfileId profileId, BiometricCredential credential, TwoEntityCallback callback) {
    int phaseValue = phase;
    int x = phaseValue & 0x63;
    seed = (((phaseValue ^ 0x63 | x) << 1) - ((phaseValue | 0x63) & ~x)) % 128;
    TwoEntityCallback mapped = mapper.wrapCompletableCallback(callback);
    if (mapped != null) {
      int phaseValue1 = phase;
      int x1 = (phaseValue1 ^ 0x3d) + ((phaseValue1 & 0x3d) << 1);
      seed = x1 % 128;
      if (x1 % 2 == 0) {
        ((ResponseErrorHandler) ((Provider) eventHandler).get()).authenticate(profileId, credential, mapped);
        int trap = 84 / 0;
      } else {
        ((ResponseErrorHandler) ((Provider) eventHandler).get()).authenticate(profileId, credential, mapped);
      }
    }
    int seedValue = seed;
    int x1 = seedValue & 0x4b;
    phase = (x1 + (seedValue ^ 0x4b | x1)) % 128;
  }

  /**
   * seed = phase + 19. Inside the mapped path, phase is written as seed + 35 and then as seed +
   * 111. The final x is seed + 69 (y - 1, where y is seed + 70), so an odd phase on entry ends in
   * NullPointerException. From phase 0: seed 19 and x 88.
   */
  public void closeChannel(RequestCallback callback) {
    int phaseValue = phase;
    seed = (((phaseValue | 0x13) << 1) - (phaseValue ^ 0x13)) % 128;
    RequestCallback mapped = mapper.wrapTokenCallback(callback);
    if (mapped != null) {
      phase = (seed + 35) % 128;
      ((DeviceDeregistrationHandler) ((Provider) requestHandler).get()).deregister(mapped);
      phase = (seed + 111) % 128;
    }
    int seedValue = seed;
    int x = -2 - ~((seedValue & 0x46) + (seedValue | 0x46));
    phase = x % 128;
    if (x % 2 != 0) {
      throw null;
    }
  }

  /**
   * There are no parity tests. phase goes to seed + 71, then seed + 61 and the M_2.f value in the
   * mapped path. The final seed is phase + 63, using whichever phase was written last.
   */
  public void sendMessage(ErrorOnlyCallbackB callback) {
    int seedValue = seed;
    int x = seedValue & 0x47;
    int x1 = -(-(seedValue ^ 0x47 | x));
    phase = ((x & x1) + (x1 | x)) % 128;
    ErrorOnlyCallbackB mapped = mapper.wrapNotifyCallback(callback);
    if (mapped != null) {
      int seedValue1 = seed;
      phase = (((seedValue1 | 0x3d) << 1) - (seedValue1 ^ 0x3d)) % 128;
      ((DeviceRequestHandler) ((Provider) sessionListener).get()).dispatchRequest(mapped);
      int seedValue2 = seed;
      int x2 = seedValue2 & 0x41;
      phase = M_2.f((seedValue2 | 0x41) & ~x2, ~-(-(x2 << 1)), 1, 128);
    }
    int phaseValue = phase;
    int x2 = phaseValue & 0x3f;
    int x3 = (phaseValue ^ 0x3f | x2) << 1;
    int x4 = -((phaseValue | 0x3f) & ~x2);
    seed = (((x3 | x4) << 1) - (x4 ^ x3)) % 128;
  }

  /**
   * phase = seed + 27, so x2 = phase + 37 has the same parity as seed. An even seed publishes the
   * scopes and then divides by zero. From seed 1: phase 28, x2 65, seed 65.
   */
  public void publishAll(Set<AuthScope> scopes) {
    int seedValue = seed;
    phase = (((seedValue | 0x1b) << 1) - (seedValue ^ 0x1b)) % 128;
    ((ScopeUpdater) ((Provider) publisher).get()).updateScopes(scopes);
    int phaseValue = phase;
    int x = phaseValue & 0x25;
    int x1 = -(-(phaseValue ^ 0x25 | x));
    int x2 = ((x | x1) << 1) - (x1 ^ x);
    seed = x2 % 128;
    if (x2 % 2 == 0) {
      int trap = 92 / 0;
    }
  }

  public void bindListener(String value, ErrorOnlyCallbackC callback) {
    int seedValue = seed;
    int x = seedValue & 0x37;
    int x1 = seedValue ^ 0x37 | x;
    // x2 is seed + 55, odd for an even seed, which throws before any mapping is made.
    int x2 = (x & x1) + (x1 | x);
    phase = x2 % 128;
    if (x2 % 2 != 0) {
      mapper.wrapBindCallback(callback);
      throw null;
    }
    ErrorOnlyCallbackC mapped = mapper.wrapBindCallback(callback);
    if (mapped != null) {
      int phaseValue = phase;
      int x3 = ((phaseValue | 0x45) << 1) - (phaseValue ^ 0x45);
      // x3 is phase + 69. With phase = seed + 55 from above and seed odd on this path, x3 comes
      // out odd and the load is not followed by a throw.
      seed = x3 % 128;
      if (x3 % 2 == 0) {
        ((SessionRequester) ((Provider) bindingHandler).get()).load(value, mapped);
        throw null;
      }
      ((SessionRequester) ((Provider) bindingHandler).get()).load(value, mapped);
    }
    int seedValue1 = seed;
    int x3 = (seedValue1 & 0x7e) + (seedValue1 | 0x7e);
    // x3 - 1 with x3 = seed + 126 gives phase = seed + 125.
    phase = (~x3 + (x3 << 1)) % 128;
  }

  /**
   * phase becomes seed + 107. After the fetch, x2 = seed + 79 is odd for an even seed, which
   * throws NullPointerException instead of returning the item.
   */
  public ProfileId getDefaultItem() {
    int seedValue = seed;
    int x = (seedValue | 0x6b) << 1;
    int x1 = -(~seedValue & 0x6b | seedValue & ~0x6b);
    phase = (((x | x1) << 1) - (x1 ^ x)) % 128;
    ProfileId defaultItem = ((ProviderResult) ((Provider) defaultItemProvider).get()).getEntity();
    int seedValue1 = seed;
    int x2 = (seedValue1 ^ 0x4f) + ((seedValue1 & 0x4f) << 1);
    phase = x2 % 128;
    if (x2 % 2 != 0) {
      throw null;
    }
    return defaultItem;
  }

  /**
   * seed = phase + 83, then phase = seed + 67. There are no branches, so the verify result is
   * always returned.
   */
  public boolean isReady(ProfileId profileId) {
    int phaseValue = phase;
    seed = (((phaseValue | 0x53) << 1) - (phaseValue ^ 0x53)) % 128;
    boolean ready = ((SessionHolder) ((Provider) readyChecker).get()).verify(profileId);
    int seedValue = seed;
    phase = (((seedValue | 0x43) << 1) - (seedValue ^ 0x43)) % 128;
    return ready;
  }

  /**
   * x3 reduces to phase + 121. The fetcher is resolved before the parity test. An odd phase
   * fetches the value and then throws NullPointerException; an even phase returns it.
   */
  public String getStatus() {
    int phaseValue = phase;
    int x = phaseValue & 0x79;
    int x1 = (phaseValue ^ 0x79 | x) << 1;
    int x2 = -((phaseValue | 0x79) & ~x);
    int x3 = ((x1 | x2) << 1) - (x2 ^ x1);
    seed = x3 % 128;
    int parity = x3 % 2;
    SessionTokenFetcher fetcher = (SessionTokenFetcher) ((Provider) statusProvider).get();
    if (parity == 0) {
      fetcher.fetchSessionValue();
      throw null;
    }
    return fetcher.fetchSessionValue();
  }

  /**
   * seed = phase + 87, and an odd phase throws NullPointerException after wrapping. After execute,
   * phase becomes seed + 53, and the final phase comes from M_2.v.
   */
  public void dispatchChange(ProfileId profileId, ProfileCallback callback) {
    int phaseValue = phase;
    int x = phaseValue ^ 0x57;
    int x1 = (phaseValue & 0x57) << 1;
    int x2 = ((x | x1) << 1) - (x1 ^ x);
    seed = x2 % 128;
    if (x2 % 2 == 0) {
      mapper.wrapTimedCallback(callback);
      throw null;
    }
    ProfileCallback mapped = mapper.wrapTimedCallback(callback);
    if (mapped != null) {
      ((RequestExecutor) ((Provider) dataHandler).get()).execute(profileId, mapped);
      int seedValue = seed;
      int x3 = seedValue & 0x35;
      phase = (((seedValue ^ 0x35 | x3) << 1) - ((seedValue | 0x35) & ~x3)) % 128;
    }
    int seedValue = seed;
    phase = M_2.v((seedValue | 0x3a) << 1, seedValue ^ 0x3a, -1, 128);
  }

  /**
   * x = seed + 49, x1 = seed + 99 and the closing x1 = seed + 117 are all odd only for an even
   * seed. The labeled block skips apply on a null mapping. From seed 1: 50, 100 and 118, so phase
   * ends at 118.
   */
  public void applyOption(String value, ErrorOnlyCallbackD callback) {
    int seedValue = seed;
    int x = ((seedValue | 0x31) << 1) - (seedValue ^ 0x31);
    phase = x % 128;
    forward:
    {
      ErrorOnlyCallbackD mapped;
      if (x % 2 != 0) {
        mapped = mapper.wrapAuthCallback(callback);
        int trap = 84 / 0;
        if (mapped == null) {
          break forward;
        }
      } else {
        mapped = mapper.wrapAuthCallback(callback);
        if (mapped == null) {
          break forward;
        }
      }
      int seedValue1 = seed;
      int x1 = ((seedValue1 ^ 0x63 | seedValue1 & 0x63) << 1) - ~-(~seedValue1 & 0x63 | seedValue1 & ~0x63) - 1;
      phase = x1 % 128;
      if (x1 % 2 != 0) {
        ((OptionApplier) ((Provider) messageHandler2).get()).apply(value, mapped);
        int trap = 64 / 0;
      } else {
        ((OptionApplier) ((Provider) messageHandler2).get()).apply(value, mapped);
      }
    }
    int seedValue1 = seed;
    int x1 = (seedValue1 & 0x75) + (seedValue1 | 0x75);
    phase = x1 % 128;
    if (x1 % 2 != 0) {
      throw null;
    }
  }

  public void handleFailure(ErrorOnlyCallback callback) {
    int seedValue = seed;
    int x = seedValue & 0x77;
    int x1 = seedValue ^ 0x77 | x;
    // phase becomes seed + 119.
    phase = ((x ^ x1) + ((x1 & x) << 1)) % 128;
    ErrorOnlyCallback mapped = mapper.wrapResultCallback(callback);
    if (mapped != null) {
      int seedValue1 = seed;
      // x2 is seed + 49. For an even seed, subscribe runs and then the division throws.
      int x2 = ((seedValue1 | 0x31) << 1) - (seedValue1 ^ 0x31);
      phase = x2 % 128;
      if (x2 % 2 != 0) {
        ((SessionRequestHandler2) ((Provider) channelHandler).get()).subscribe(mapped);
        int trap = 33 / 0;
      } else {
        ((SessionRequestHandler2) ((Provider) channelHandler).get()).subscribe(mapped);
      }
      // This write is phase + 17, but it is overwritten by the phase + 79 below, so only the last
      // one survives.
      seed = (-2 - ~(phase + 18)) % 128;
    }
    int phaseValue = phase;
    seed = ((phaseValue & 0x4f) + (phaseValue | 0x4f)) % 128;
  }

  /**
   * seed = phase + 31 at both ends, so it finishes the same whether or not the callback was
   * forwarded. In the mapped path, x = phase + 53 is even for an odd phase; then subscribe runs
   * before the NullPointerException.
   */
  public void handleTimeout(SetErrorCallback callback) {
    int phaseValue = phase;
    seed = (((phaseValue | 0x1f) << 1) - (phaseValue ^ 0x1f)) % 128;
    SetErrorCallback mapped = mapper.wrapErrorCallback(callback);
    if (mapped != null) {
      int x = phase + 53;
      seed = x % 128;
      if (x % 2 == 0) {
        ((SubscriptionManager) ((Provider) timeoutHandler).get()).subscribe(mapped);
        throw null;
      }
      ((SubscriptionManager) ((Provider) timeoutHandler).get()).subscribe(mapped);
    }
    int phaseValue1 = phase;
    int x = (phaseValue1 | 0x1f) << 1;
    int x1 = -(phaseValue1 ^ 0x1f);
    seed = (((x | x1) << 1) - (x1 ^ x)) % 128;
  }

  /**
   * x2 = phase + 53 is even for an odd phase, which throws NullPointerException after wrapping and
   * before forwarding. The later steps set phase to seed + 19 and then seed + 65.
   */
  public void startSession(ErrorOnlyCallbackG callback) {
    int phaseValue = phase;
    int x = phaseValue & ~0x35 | ~phaseValue & 0x35;
    int x1 = -(-((phaseValue & 0x35) << 1));
    int x2 = (x ^ x1) + ((x1 & x) << 1);
    seed = x2 % 128;
    if (x2 % 2 == 0) {
      mapper.wrapSyncCallback(callback);
      throw null;
    }
    ErrorOnlyCallbackG mapped = mapper.wrapSyncCallback(callback);
    if (mapped != null) {
      ((DeviceRegistrationHandler) ((Provider) sessionStarter).get()).startSession(mapped);
      phase = (seed + 19) % 128;
    }
    int seedValue = seed;
    int x3 = seedValue & 0x41;
    int x4 = (seedValue | 0x41) & ~x3;
    int x5 = -(-(x3 << 1));
    phase = ((x4 & x5) + (x4 | x5)) % 128;
  }

  /**
   * x1 = seed + 121 (~x + 2x is x - 1). Its parity is kept before the lookup runs, and an even
   * seed throws ArithmeticException after the set has been collected.
   */
  public Set<BiometricCredential> findByKey(ProfileId profileId) {
    int x = seed + 122;
    int x1 = ~x + (x << 1);
    phase = x1 % 128;
    int parity = x1 % 2;
    Set<BiometricCredential> credentials = ((ObservableSetCollector) ((Provider) itemLookup).get()).collectToSet(profileId);
    if (parity != 0) {
      int trap = 64 / 0;
    }
    return credentials;
  }

  public void handleResult(SetErrorCallbackB callback) {
    int phaseValue = phase;
    // seed comes from M_2.f, so the two parity tests below (seed + 59, then seed + 67) are not
    // derived from phase here. Both tests fire for an even seed.
    seed = M_2.f(phaseValue & ~0x39 | ~phaseValue & 0x39, ~((phaseValue & 0x39) << 1), 1, 128);
    SetErrorCallbackB mapped = mapper.wrapEventCallback(callback);
    if (mapped != null) {
      int seedValue = seed;
      int x = (seedValue ^ 0x3b) + ((seedValue & 0x3b) << 1);
      phase = x % 128;
      if (x % 2 != 0) {
        // args holds the loader and mapped callback. The free-memory, pid, priority and
        // thread-count readings are passed to the dispatch as they stand.
        Object[] args = {(AccountProfileLoader) ((Provider) resultHandler).get(), mapped};
        int freeMemory = ClientCleanupRunnable.getFreeMemory();
        int pid = TickSource.currentPid();
        int priority = ServerVersionGuard.Counter.currentPriority();
        AccountProfileLoader.dispatch(TaskRunnable6.activeThreadCount(), -714101224, pid, 714101226, args, priority, freeMemory);
        int trap = 59 / 0;
      } else {
        Object[] args = {(AccountProfileLoader) ((Provider) resultHandler).get(), mapped};
        int freeMemory = ClientCleanupRunnable.getFreeMemory();
        int pid = TickSource.currentPid();
        int priority = ServerVersionGuard.Counter.currentPriority();
        AccountProfileLoader.dispatch(TaskRunnable6.activeThreadCount(), -714101224, pid, 714101226, args, priority, freeMemory);
      }
    }
    int seedValue = seed;
    int x = seedValue & ~0x43 | ~seedValue & 0x43;
    int x1 = (seedValue & 0x43) << 1;
    int x2 = ((x | x1) << 1) - (x1 ^ x);
    phase = x2 % 128;
    if (x2 % 2 != 0) {
      int trap = 31 / 0;
    }
  }

  /**
   * seed = phase + 11. The collector is resolved before the test; an odd phase collects and then
   * throws NullPointerException, while an even phase returns the collection.
   */
  public Set<BiometricCredential> lookupAll(ProfileId profileId) {
    int phaseValue = phase;
    int x = (phaseValue & 0xb) + (phaseValue | 0xb);
    seed = x % 128;
    int parity = x % 2;
    EntityCollector collector = (EntityCollector) ((Provider) keyLookup).get();
    if (parity == 0) {
      collector.collectForEntity(profileId);
      throw null;
    }
    return collector.collectForEntity(profileId);
  }

  public void applyPatch(String value, ErrorOnlyCallbackF callback) {
    int seedValue = seed;
    int x = seedValue ^ 3;
    // ~-x is x - 1, so x1 = 2(seed | 3) - x, which equals seed + 3. It is odd, and throws before
    // mapping, for an even seed.
    int x1 = ((seedValue & 3 | x) << 1) - ~-x - 1;
    phase = x1 % 128;
    if (x1 % 2 != 0) {
      mapper.wrapProgressCallback(callback);
      throw null;
    }
    ErrorOnlyCallbackF mapped = mapper.wrapProgressCallback(callback);
    if (mapped != null) {
      int seedValue1 = seed;
      phase = M_2.f((seedValue1 | 0x70) << 1, seedValue1 ^ 0x70, 1, 128);
      ((EntryWriteMapper) ((Provider) patchApplier).get()).requestIfValid(value, mapped);
      // seed = phase + 55, where phase is the M_2.f value written above. The closing step sets
      // phase to seed + 3.
      seed = (phase + 55) % 128;
    }
    int seedValue1 = seed;
    int x2 = seedValue1 & 3;
    int x3 = seedValue1 | 3;
    phase = (((x2 | x3) << 1) - (x3 ^ x2)) % 128;
  }

  /**
   * x2 reduces to phase + 57, and an odd phase throws after wrapping. In the mapped path, phase
   * comes from M_2.f and seed becomes phase + 81. The closing x5 = phase + 29 divides by zero when
   * even.
   */
  public void replaceItem(BiometricCredential credential, CredentialCallback callback) {
    int phaseValue = phase;
    int x = (phaseValue | 0x39) << 1;
    int x1 = -(~phaseValue & 0x39 | phaseValue & ~0x39);
    int x2 = ((x | x1) << 1) - (x1 ^ x);
    seed = x2 % 128;
    if (x2 % 2 == 0) {
      mapper.wrapCredentialCallback(callback);
      throw null;
    }
    CredentialCallback mapped = mapper.wrapCredentialCallback(callback);
    if (mapped != null) {
      int seedValue = seed;
      phase = M_2.f(seedValue & 0x2f, ~(seedValue | 0x2f), 1, 128);
      ((DeregistrationHandler) ((Provider) patchHandler).get()).subscribe(credential, mapped);
      int phaseValue1 = phase;
      int x3 = phaseValue1 & ~0x51 | ~phaseValue1 & 0x51;
      int x4 = -(-((phaseValue1 & 0x51) << 1));
      seed = ((x3 ^ x4) + ((x4 & x3) << 1)) % 128;
    }
    int phaseValue1 = phase;
    int x3 = phaseValue1 ^ 0x1d;
    int x4 = (phaseValue1 & 0x1d) << 1;
    int x5 = (x3 ^ x4) + ((x4 & x3) << 1);
    seed = x5 % 128;
    if (x5 % 2 == 0) {
      int trap = 35 / 0;
    }
  }

  /**
   * phase becomes seed + 71 and, in the mapped path, seed + 3; seed then comes from M_2.f. The
   * closing x4 = phase + 27 throws NullPointerException when even.
   */
  public void handleLink(Uri uri, UriCallback callback) {
    int seedValue = seed;
    int x = seedValue ^ 0x47;
    int x1 = (seedValue & 0x47 | x) << 1;
    int x2 = -x;
    phase = ((x1 & x2) + (x1 | x2)) % 128;
    UriCallback mapped = mapper.wrapAttachCallback(callback);
    if (mapped != null) {
      int seedValue1 = seed;
      int x3 = seedValue1 ^ 3;
      int x4 = -(-((seedValue1 & 3) << 1));
      phase = (((x3 | x4) << 1) - (x4 ^ x3)) % 128;
      ((SingleSignOnRequester) ((Provider) uriHandler).get()).loadUri(uri, mapped);
      int phaseValue = phase;
      int x5 = phaseValue & 0x29;
      seed = M_2.f(x5, ~-(-(phaseValue ^ 0x29 | x5)), 1, 128);
    }
    int phaseValue = phase;
    int x3 = phaseValue ^ 0x1b;
    int x4 = ((phaseValue & 0x1b | x3) << 1) - x3;
    seed = x4 % 128;
    if (x4 % 2 == 0) {
      throw null;
    }
  }

  /**
   * x2 = seed + 41 is odd for an even seed, in which case the consumers are published and then the
   * division throws. Otherwise the method publishes and returns with no counter write after the
   * call.
   */
  public void submitSet(Set<AuthConsumer> consumers) {
    int seedValue = seed;
    int x = seedValue & 0x29;
    int x1 = seedValue ^ 0x29 | x;
    int x2 = (x ^ x1) + ((x1 & x) << 1);
    phase = x2 % 128;
    if (x2 % 2 != 0) {
      ((SdkResult) ((Provider) submitter).get()).publish(consumers);
      int trap = 58 / 0;
      return;
    }
    ((SdkResult) ((Provider) submitter).get()).publish(consumers);
  }

  /**
   * seed = phase + 79, and an odd phase divides by zero after wrapping. Both the null-mapping exit
   * and the forwarded exit set seed to phase + 41. The forwarded path first sets phase to seed +
   * 85, so the two exits start from different phases.
   */
  public void attachItem(TransactionMessage message, AttachCallback callback) {
    int phaseValue = phase;
    int x = phaseValue & 0x4f;
    int x1 = (phaseValue | 0x4f) & ~x;
    int x2 = -(-(x << 1));
    int x3 = (x1 ^ x2) + ((x1 & x2) << 1);
    seed = x3 % 128;
    AttachCallback mapped;
    if (x3 % 2 == 0) {
      mapped = mapper.wrapVoidCallback(callback);
      int trap = 76 / 0;
      if (mapped == null) {
        seed = (phase + 41) % 128;
        return;
      }
    } else {
      mapped = mapper.wrapVoidCallback(callback);
      if (mapped == null) {
        seed = (phase + 41) % 128;
        return;
      }
    }
    ((DenyRequestHandler) ((Provider) attacher).get()).handleDenyRequest(message, mapped);
    int seedValue = seed;
    int x4 = seedValue & ~0x55 | ~seedValue & 0x55;
    int x5 = (seedValue & 0x55) << 1;
    phase = (((x4 | x5) << 1) - (x5 ^ x4)) % 128;
    seed = (phase + 41) % 128;
  }
}
