/*
 * A Provider that builds ExceptionMapper4 objects from the ErrorBodyConverter its upstream
 * provider returns. All building goes through the static dispatch method. When the M_2 predicate
 * over its integer arguments equals 1, dispatch wraps args[0] in an ExceptionMapper4. Otherwise it
 * wraps args[0] in a new RequestFactory5. createRequest and buildRequest pass -307789413/307789414
 * and cast the result to ExceptionMapper4. wrap passes 2070115557/-2070115557 and casts to
 * RequestFactory5. The static seeds stateSeed and stateSeedAlt are shared by every instance and
 * are stepped modulo 128 on each get and build.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class RequestFactory5 implements Provider {
  private static int stateSeed;
  private static int stateSeedAlt = 1;
  public static int invocationCount;
  public static int maxMemoryCache;

  private final Provider provider;

  public RequestFactory5(final Provider provider) {
    this.provider = provider;
  }

  /**
   * Only the converter reaches the built object. The thread, clock and uid samples and the two
   * constants only feed the branch predicate inside dispatch.
   */
  public static ExceptionMapper4 createRequest(
      final ErrorBodyConverter<ErrorResponse4> errorBodyConverter) {
    final Object[] param = {errorBodyConverter};
    final int callerTid = SuccessRunnable.getThreadId();
    final int entryTime = TickSource.getStartElapsedRealtime();
    final int now = TickSource.getElapsedCpuTime();
    final int timestamp = CookieManagerSupplier.getCachedUid();
    return (ExceptionMapper4)
            dispatch(timestamp,-307789413, now, param, 307789414, callerTid, entryTime);
  }

  /**
   * Runtime.maxMemory returns a long, and the int cast keeps only its low 32 bits. The value is
   * read on the first call and then again on every 9292758th call.
   */
  public static int getMaxMemory() {
    int i = invocationCount;
    int remainder = i % 9292758;
    invocationCount = i + 1;
    if (remainder != 0) {
      return maxMemoryCache;
    }
    int value = (int) Runtime.getRuntime().maxMemory();
    maxMemoryCache = value;
    return value;
  }

  // The opaque predicate over the key arguments selects which object gets built from args[0].
  public static Object dispatch(int param1, int param2, int param3, Object[] args, int param5, int param6, int param7) {
    // These masks are bitwise mixes of param2, param5 and param6. They enter the predicate's
    // linear terms with fixed multipliers.
    int notParam2 = ~param2;
    int notParam5 = ~param5;
    int mask1 = notParam2 | notParam5;
    int mask2 = ~(mask1 | param6);
    int notParam6 = ~param6;
    int mask3 = ~(notParam5 | notParam6) | ~(notParam2 | param5) | ~(notParam5 | param2);
    int mask4 = ~(notParam6 | mask1);

    // result is derived from param1 and a weighted sum of param2, param3, param5 and param7. It
    // then appears again as the leading term of the predicate's second expression.
    int result = M_2.t(param1, -1869228383, 1938118820 * param3 + (param2 + param5 + param7));

    if (M_2.g(result, 1239351296,
            param1 * 1557372491 + (param3 * -1260466036 + (param7 * 647973227
            + (mask4 * 851 + (mask3 * 851 + (mask2 * 1702 + (param5 * 647972376 + (param2 * 647972376 - 1941852458))))))),
            490405888,
            1516044288 * result + (1374945280 * param1 + (-1907359744 * param3 + (1903427584 * param7 + (-1345052743 * mask4
            + (mask3 * -1345052743 + (1604861810 * mask2 + (-1046486968 * param5 + (param2 * -1046486968 + 2037645312)))))))))
            == 1) {
      ErrorBodyConverter errorBodyConverter = (ErrorBodyConverter) args[0];
      ExceptionMapper4 exceptionMapper4 = new ExceptionMapper4(errorBodyConverter);

      // flipped is seed XOR 0x69 and carry is the shared bits doubled, so their carry-add equals
      // seed + 105. For example, stateSeed 0 gives stateSeedAlt 105.
      int seed = stateSeed;
      int flipped = seed & ~0x69 | ~seed & 0x69;
      int carry = (seed & 0x69) << 1;
      stateSeedAlt = ((flipped ^ carry) + ((carry & flipped) << 1)) % 128;
      return exceptionMapper4;
    }

    // Any predicate value other than 1 treats args[0] as a Provider. stateSeed then becomes
    // stateSeedAlt + 43 mod 128, so 1 becomes 44.
    Provider provider = (Provider) args[0];
    RequestFactory5 requestFactory5 = new RequestFactory5(provider);
    stateSeed = (stateSeedAlt + 43) % 128;

    return requestFactory5;
  }

  @Override
  public Object get() {
    // ~shifted + (shifted << 1) equals shifted - 1, so stateSeedAlt = (stateSeed + 85) % 128.
    int shifted = stateSeed + 86;
    stateSeedAlt = (~shifted + (shifted << 1)) % 128;

    ExceptionMapper4 exceptionMapper = buildRequest();
    int seed = stateSeedAlt;
    // doubled is 2*(seed|0x31) and negated is -(seed^0x31), and their sum is seed + 49. So 85
    // becomes 134 % 128 = 6.
    int common = seed & 0x31;
    int doubled = (seed ^ 0x31 | common) << 1;
    int negated = -((seed | 0x31) & ~common);
    stateSeed = ((doubled & negated) + (negated | doubled)) % 128;

    return exceptionMapper;
  }

  public ExceptionMapper4 buildRequest() {
    int seed = stateSeed;
    // The XOR-plus-carry form equals stateSeed + 91, and its parity picks which dispatch call
    // runs. stateSeed 0 gives 91, which is odd, so the second call is used.
    int sum = (seed ^ 0x5b) + ((seed & 0x5b) << 1);
    stateSeedAlt = sum % 128;
    int parity = sum % 2;
    // The upstream provider's get runs once per build, so each mapper wraps whatever converter
    // that call returns.
    Object[] param = {provider.get()};
    int callerTid = SuccessRunnable.getThreadId();
    int entryTime = TickSource.getStartElapsedRealtime();
    int now = TickSource.getElapsedCpuTime();
    int timestamp = CookieManagerSupplier.getCachedUid();

    if (parity == 0) {
      ExceptionMapper4 discarded = (ExceptionMapper4)
              dispatch(timestamp, -307789413, now, param, 307789414, callerTid, entryTime);
      throw null;
    }

    ExceptionMapper4 exceptionMapper =
            (ExceptionMapper4)
                    dispatch(timestamp, -307789413, now, param, 307789414, callerTid, entryTime);

    // get overwrites stateSeed again after this method returns.
    stateSeed = (stateSeedAlt + 5) % 128;

    return exceptionMapper;
  }

  /**
   * This call uses different clock sources and a different constant pair from createRequest. Its
   * result is cast to the type built when the predicate is not 1.
   */
  public static RequestFactory5 wrap(final Provider provider) {
    final Object[] param = {provider};
    final int callerTid = TickSource.getPid();
    final int entryTime = AuthFlow.getThreadId();
    final int now = TickSource.getCachedUptime();
    final int timestamp = TickSource.getCachedTime();
    return (RequestFactory5) dispatch(timestamp, 2070115557, now, param, -2070115557, callerTid, entryTime);
  }
}
