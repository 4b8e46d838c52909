package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.functions.Function;
import lombok.AllArgsConstructor;

@AllArgsConstructor
final class AuthResultErrorMapper<T, R> implements Function
{

  private static int flowState = 1;
  public static int cachedUid;
  public static int counter;
  private static int parityState;

  private AuthResult owner;

  // Returns the cached uid, refreshing it once every 7974399 calls.
  public static int getUid() {
    if (counter++ % 7974399 == 0) {
      cachedUid = android.os.Process.myUid();
    }

    return cachedUid;
  }

  @Override
  public Object apply(final Object t)
  {
    // Control-flow state updates around the actual work.
    int flow = flowState;
    // sum equals flow + 0x73. The initial flowState of 1 gives 116, which is even, so check is 0.
    int sum = (flow & 0x73) + (flow | 0x73);
    parityState = sum % 128;
    int check = sum % 2;
    SingleSource response = handleError((Throwable) t);
    if (check != 0) {
      int unused = 6 / 0;
    }
    int nextFlow = flowState;
    // mixed is nextFlow ^ 0x1d and carry is the doubled shared bits. Their sum makes parityState
    // nextFlow + 29 mod 128.
    int mixed = nextFlow & ~0x1d | ~nextFlow & 0x1d;
    int carry = -(-((nextFlow & 0x1d) << 1));
    parityState = ((mixed & carry) + (carry | mixed)) % 128;
    return response;
  }

  public final SingleSource handleError(final Throwable th)
  {
    int parity = parityState;
    // These three lines reduce to sum = parity + 0x35. With parity 116 that is 169, so flowState
    // becomes 41 and check is 1.
    int doubled = (parity ^ 0x35 | parity & 0x35) << 1;
    int negated = -(~parity & 0x35 | parity & ~0x35);
    int sum = ((doubled | negated) << 1) - (negated ^ doubled);
    flowState = sum % 128;
    int check = sum % 2;
    // This uses the failure mapper, not the error mapper that ErrorMapper uses.
    MappedError error = AuthResult.getFailureMapper(owner).toError(th);
    if (check == 0) {
      Single.error(error);
      throw null;
    }
    Single cVar = Single.error(error);
    int nextParity = parityState;
    // This equals parity + 0x43. With parity 116 it gives 183, which is odd, so the wrapped error
    // is returned.
    int next = (nextParity & 0x44) + (nextParity | 0x44) - 1;
    flowState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return cVar;
  }
}
