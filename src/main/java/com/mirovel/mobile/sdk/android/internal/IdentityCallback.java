/*
 * Adapts an authentication handler's listener to an EntityOnlyCallbackB. On success it passes only
 * the CustomInfo on and drops the token. On error it forwards the error object unchanged. Each
 * call also updates the static stateIndex and stateValue, which the % 128 keeps in 0..127.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.ReflectiveProvider;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import callback.EntityOnlyCallbackB;

final public class IdentityCallback implements AuthRequestHandler2.Listener {
  private static int stateIndex = 1;
  private static int stateValue;
  public static int cachedMaxMemory;
  private EntityOnlyCallbackB callback;

  public static int callCount;

  /**
   * Queries Runtime.maxMemory only when the call count is a multiple of 6461354, including the
   * first call at count 0, and otherwise returns the cached value. The cast to int wraps limits
   * above Integer.MAX_VALUE.
   */
  public static int getMaxMemory() {
    int count = callCount;
    int remainder = count % 6461354;
    callCount = count + 1;
    if (remainder != 0) {
      return cachedMaxMemory;
    }
    int maxMemory = (int) Runtime.getRuntime().maxMemory();
    cachedMaxMemory = maxMemory;
    return maxMemory;
  }

  public IdentityCallback(EntityOnlyCallbackB callback) {
    this.callback = callback;
  }

  @Override
  public void onSuccess(TokenResponse token, CustomInfo info) {
    int next = stateIndex + 34;
    // ~x + 2x equals x - 1, so stateValue becomes (stateIndex + 33) % 128; for example, stateIndex
    // 1 gives 34.
    int mixed = ~next + (next << 1);
    stateValue = mixed % 128;
    if (mixed % 2 != 0) {
      this.callback.onSuccess(info);
      throw null;
    }
    this.callback.onSuccess(info);
  }

  @Override
  public void onError(ReflectiveProvider error) {
    int current = stateValue;
    int low = current & 0x3F;
    int combined = current ^ 0x3F | low;
    // low + ((current ^ 0x3F) | low) equals (current & 0x3F) + (current | 0x3F), which is current
    // + 63, so stateValue 34 gives stateIndex 97.
    int next = (low & combined) + (combined | low);
    stateIndex = next % 128;
    if (next % 2 == 0) {
      this.callback.onError(error);
      throw null;
    }
    this.callback.onError(error);
    int latest = stateIndex;
    int common = latest & 0x6B;
    int either = latest | 0x6B;
    // 2*(latest | 0x6B) - (latest ^ 0x6B) equals latest + 107, so stateValue becomes (stateIndex +
    // 107) % 128.
    stateValue = (((common | either) << 1) - (either ^ common)) % 128;
  }
}
