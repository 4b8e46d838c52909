/*
 * Holds an authenticator client, a user profile and an error mapper. completeRegistration,
 * fetchString, loadString, getClient and getHelper all route through dispatch, which picks one of
 * four routines from a key pair and an argument array. completeRegistration reaches buildFlow,
 * which wraps a StringFetchTask in a d_2, maps its output with RequestMapper and attaches
 * ErrorMapper, whose apply expects a Throwable. RequestMapper and ErrorMapper reach this
 * instance's client and helper by calling dispatch with the same key pairs that getClient and
 * getHelper use. The static flowState and flowCounter fields are shared by all instances and
 * rewritten as a side effect of each routine.
 */
package com.mirovel.mobile.sdk.android.internal;

import F4.d_2;
import F4.g_2;

import androidx.datastore.preferences.protobuf.M_2;

import r4.D_2;

public final class AuthFlow {
  private static int flowState = 1;
  /**
   * Counts getThreadId calls, and that count decides when cachedThreadId is refreshed.
   */
  public static int threadIdCallCount = 0;
  public static int cachedThreadId;
  private static int flowCounter;
  private final CustomAuthenticatorApi client;
  private final UserProfile session;
  private final ExceptionMapper3 helper;

  public AuthFlow(CustomAuthenticatorApi client, UserProfile session, ExceptionMapper3 helper) {
    this.client = client;
    this.session = session;
    this.helper = helper;
  }

  /**
   * Expects args as {flow, token, id, secret}, the order completeRegistration packs. The id goes
   * only to the StringFetchTask. RequestMapper stores the secret as its key and the token as its
   * name, then later passes both to the client's completeRegistration.
   */
  private static Object buildFlow(Object[] args) {
    AuthFlow flow = (AuthFlow) args[0];
    String token = (String) args[1];
    Utf8ByteString id = (Utf8ByteString) args[2];
    String secret = (String) args[3];
    StringFetchTask task = new StringFetchTask(flow, id);
    g_2 pipeline = new d_2(task, 2).g(new RequestMapper<>(secret, flow, token)).l(new ErrorMapper<>(flow));
    int counter = flowCounter;
    int next = (counter & 0x63) + (counter | 0x63);
    flowState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return pipeline;
  }

  /**
   * Uses the same key pair as loadString. The args {flow, id} have the shape the selector-1 branch
   * of dispatch reads, with args[1] taken as a Utf8ByteString.
   */
  public static String fetchString(AuthFlow flow, Utf8ByteString id) {
    Object[] args = {flow, id};
    int noise = TickSource.next();
    int tweak = TickSource.next();
    int salt = TickSource.next();
    return (String) dispatch(TickSource.next(), salt, tweak, 523438747, noise, -523438746, args);
  }

  /**
   * Returns the instance's helper. dispatch falls back to this routine for any selector other than
   * 1, 2 or 3.
   */
  private static Object readHelper(Object[] args) {
    AuthFlow flow = (AuthFlow) args[0];
    int counter = flowCounter;
    flowState = (counter + 79) % 128;
    ExceptionMapper3 helper = flow.helper;
    int doubled = (counter | 0x77) << 1;
    int negated = -(~counter & 0x77 | counter & ~0x77);
    int next = (doubled ^ negated) + ((negated & doubled) << 1);
    flowState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return helper;
  }

  // Picks the target routine from the key pair; the other arguments only mix the result.
  public static Object dispatch(int seed, int salt, int tweak, int keyLow, int noise, int keyHigh, Object[] args) {
    int highOrNoise = keyHigh | noise;
    int notLow = ~keyLow;
    int notNoise = ~noise;
    int lowAndNoise = ~(notLow | notNoise);
    int mixedBits = ~(noise | notLow) | ~(notNoise | keyHigh);
    // hash feeds selector, so the branch taken depends on the results of M_2.t and M_2.g as well
    // as on the constants written here.
    int hash = M_2.t(seed, -1243605516, 1389894630 * salt + (keyHigh + keyLow + tweak));
    int selector = M_2.g(hash, 182059008,
        seed * -147040884 + (salt * -349388198 + (tweak * -88671137
        + (mixedBits * 12 + (lowAndNoise * 12 + (highOrNoise * -12 + (keyLow * -88671149 + (keyHigh * -88671125 - 261777699))))))), -132513792,
        -1553596416 * hash + (-548405248 * seed + (1607991296 * salt + (-1889271808 * tweak + (1543273332 * mixedBits
        + (lowAndNoise * 1543273332 + (-1543273332 * highOrNoise + (862422157 * keyLow + (-345998475 * keyHigh + 1335230464)))))))));
    // Selector 1 runs the inline lookup below, 2 builds the pipeline, 3 reads the client, and any
    // other value reads the helper.
    if (selector != 1) {
      if (selector != 2) {
        if (selector != 3) {
          return readHelper(args);
        }
        return readClient(args);
      }
      return buildFlow(args);
    }
    // Inline routine for selector 1 expects args {flow, id} and returns the session's describe
    // result for id. flowCounter is set before the lookup and flowState after it.
    AuthFlow flow = (AuthFlow) args[0];
    Utf8ByteString id = (Utf8ByteString) args[1];
    int state = flowState;
    flowCounter = (-2 - ~(((state | 0x12) << 1) - (state ^ 0x12))) % 128;
    String value = flow.session.describe(id);
    int counter = flowCounter;
    int both = counter & 0x6b;
    int doubled = (counter ^ 0x6b | both) << 1;
    int negated = -((counter | 0x6b) & ~both);
    flowState = ((doubled & negated) + (doubled | negated)) % 128;
    return value;
  }

  /**
   * Uses the same key pair as RequestMapper.request, which therefore reaches the same routine to
   * get the owner's client.
   */
  public static final CustomAuthenticatorApi getClient(AuthFlow flow) {
    Object[] args = {flow};
    int noise = TickSource.next();
    int tweak = TickSource.next();
    int salt = TickSource.next();
    return (CustomAuthenticatorApi) dispatch(TickSource.next(), salt, tweak, 1793414726, noise, -1793414723, args);
  }

  public static final ExceptionMapper3 getHelper(AuthFlow flow) {
    Object[] args = {flow};
    int noise = TickSource.next();
    int tweak = TickSource.next();
    int salt = TickSource.next();
    return (ExceptionMapper3) dispatch(TickSource.next(), salt, tweak, -13159790, noise, 13159790, args);
  }

  private static final String loadString(AuthFlow flow, Utf8ByteString id) {
    Object[] args = {flow, id};
    int noise = TickSource.next();
    int tweak = TickSource.next();
    int salt = TickSource.next();
    return (String) dispatch(TickSource.next(), salt, tweak, 523438747, noise, -523438746, args);
  }

  /**
   * Puts this instance first because every routine that dispatch can pick reads args[0] as the
   * AuthFlow.
   */
  public final D_2<AccessTokenHolder> completeRegistration(String token, Utf8ByteString id, String secret) {
    Object[] args = {this, token, id, secret};
    int noise = TickSource.next();
    int tweak = TickSource.next();
    int salt = TickSource.next();
    return (D_2) dispatch(TickSource.next(), salt, tweak, 1223712755, noise, -1223712753, args);
  }

  private static Object readClient(Object[] args) {
    AuthFlow flow = (AuthFlow) args[0];
    int state = flowState;
    int low = state & 5;
    flowCounter = (low + (state ^ 5 | low)) % 128;
    CustomAuthenticatorApi client = flow.client;
    int both = state & 0x6f;
    int either = -(-(state ^ 0x6f | both));
    int next = (both ^ either) + ((either & both) << 1);
    flowCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return client;
  }

  /**
   * Refreshes the cache when the pre-increment count is a multiple of 8999372. Call 0 reads the
   * thread id, calls 1 to 8999371 return the cached value, and call 8999372 reads it again. The
   * long id is truncated to int.
   */
  public static int getThreadId() {
    return threadIdCallCount++ % 8999372 != 0 ? cachedThreadId : (cachedThreadId = (int) Thread.currentThread().getId());
  }
}
