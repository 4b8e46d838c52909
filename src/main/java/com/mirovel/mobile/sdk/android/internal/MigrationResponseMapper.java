package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Function;
import lombok.AllArgsConstructor;

@AllArgsConstructor
final class MigrationResponseMapper implements Function
{

  private static int parityState;
  public static int counter;
  public static int cachedCpuTime;
  private static int flowState = 1;

  private ClientChallengeApi source;

  // Returns the cached CPU time, refreshing it once every 9388193 calls.
  public static int getCpuTime() {
    if (counter++ % 9388193 == 0) {
      cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

    return cachedCpuTime;
  }

  @Override
  public Object apply(final Object t)
  {
    // Control-flow state updates around the actual work.
    int flow = flowState;
    // low plus high always equals flow + 9. With the initial flowState of 1, sum is 10 and check
    // is 0.
    int low = flow & 9;
    int high = flow ^ 9 | low;
    int sum = (low & high) + (high | low);
    parityState = sum % 128;
    int check = sum % 2;
    // The cast fails for anything other than a SessionRequest.
    SessionRequest request = (SessionRequest) t;
    if (check != 0) {
      fetch(request);
      throw null;
    }
    Single<ClientRegistration> result = fetch(request);
    // fetch has already overwritten flowState, and this replaces its value. For example,
    // parityState 10 gives 107.
    flowState = (parityState + 97) % 128;
    return result;
  }

  public final Single<ClientRegistration> fetch(final SessionRequest sessionRequest)
  {
    int parity = parityState;
    // This equals parity + 0x23. With parity 10 it gives 45, so check is 1.
    int sum = (parity ^ 0x23) + ((parity & 0x23) << 1);
    flowState = sum % 128;
    int check = sum % 2;
    Single<ClientRegistration> result = source.requestMigrationResponse(sessionRequest);
    if (check == 0) {
      int unused = 36 / 0;
    }
    int nextParity = parityState;
    int low = nextParity & 0x21;
    // This reduces to parity + 0x21. With parity 10 it gives 43, which is odd, so the result is
    // returned.
    int next = low + (nextParity ^ 0x21 | low);
    flowState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return result;
  }
}
