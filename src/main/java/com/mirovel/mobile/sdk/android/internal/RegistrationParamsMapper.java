package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;
import lombok.AllArgsConstructor;

@AllArgsConstructor
final class RegistrationParamsMapper<T, R> implements Function
{

  private static int flowState = 1;
  public static int cachedStartUptime;
  public static int counter;
  private static int parityState;

  private AuthResult owner;

  // Returns the cached process start uptime, refreshing it once every 8610126 calls.
  public static int getStartUptime() {
    if (counter++ % 8610126 == 0) {
      cachedStartUptime = (int) android.os.Process.getStartUptimeMillis();
    }

    return cachedStartUptime;
  }

  @Override
  public Object apply(final Object t)
  {
    // Control-flow state updates around the actual work.
    parityState = (flowState + 33) % 128;
    // A non-ClientRegistration input throws ClassCastException.
    RequestParams params = execute((ClientRegistration) t);
    int parity = parityState;
    int low = parity & 0x47;
    // This reduces to parity + 0x47. With parityState 106 left by execute it gives 177, which is
    // odd, so params is returned.
    int next = ((parity ^ 0x47 | low) << 1) - ~-((parity | 0x47) & ~low) - 1;
    flowState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return params;
  }

  public final RequestParams execute(final ClientRegistration registration)
  {
    int parity = parityState;
    // ((p | k) << 1) - (p ^ k) equals p + k, so sum is parity + 0x7d. Parity 34 gives 159, so
    // check is 1.
    int sum = ((parity | 0x7e) << 1) - (parity ^ 0x7e) - 1;
    flowState = sum % 128;
    int check = sum % 2;
    // AuthResult.dispatch receives the owner first and the registration second.
    Object[] objs = new Object[]{this.owner, registration};
    int uid = TickSource.getDefaultUid();
    int maxMemory = SettingsFunction.getMaxMemory();
    int realtime = CompletableErrorMapper.cachedElapsedRealtime();
    if (check == 0) {
      RequestParams params = (RequestParams) AuthResult.dispatch(StartupTimeCache.getStartUptime(), maxMemory, realtime, uid, 2063486744, objs, -2063486744);
      throw null;
    }
    RequestParams params = (RequestParams) AuthResult.dispatch(StartupTimeCache.getStartUptime(), maxMemory, realtime, uid, 2063486744, objs, -2063486744);
    int flow = flowState;
    // This equals flow + 0x4b. With flowState 31 it gives 106.
    parityState = ((flow & 0x4b) + (flow | 0x4b)) % 128;
    return params;
  }
}
