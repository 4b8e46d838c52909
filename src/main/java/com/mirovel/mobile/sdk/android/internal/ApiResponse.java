/*
 * Holds a response's data string and integer status, which Gson fills from the "data" and "status"
 * JSON keys, and sorts the status into ranges. isSuccess covers 2000–2999, isRetryable covers
 * 4000–4999, and isServerError starts at 5000 with an upper bound that depends on the counter
 * state. Every accessor also rewrites the static counter and parity fields, each taken mod 128 and
 * shared by all instances, so one call's bookkeeping depends on how earlier calls left them.
 * refreshThreadCount is a separate sampler of Thread.activeCount() that keeps its result in a
 * cache.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import com.google.gson.annotations.SerializedName;

public abstract class ApiResponse {
  @SerializedName("data")
  private String data;
  @SerializedName("status")
  private int status;

  /**
   * Last value read from Thread.activeCount(); it stays 0 until refreshThreadCount first runs.
   */
  public static int threadCount;

  private static int counter;

  /**
   * Number of refreshThreadCount calls so far, used to decide when the cached thread count is
   * refreshed.
   */
  public static int callCount;

  private static int parity = 1;

  /**
   * Samples Thread.activeCount() on the first call (callCount 0) and on every 6726971st call after
   * that, returning the cached threadCount in between; calls 0 and 6726971 sample, while calls 1
   * to 6726970 reuse the cached value.
   */
  public static int refreshThreadCount() {
    int calls = callCount;
    int remainder = calls % 6726971;
    callCount = calls + 1;
    if (remainder != 0) {
      return threadCount;
    }
    return threadCount = Thread.activeCount();
  }

  /**
   * The bit expressions reduce to additions: step is parity + 85 and step2 is counter + 63, each
   * reduced mod 128. From the initial parity of 1, step is 86 and counter becomes 86; then step2
   * is 149 and parity becomes 21, and the stored status is returned.
   */
  public int getStatus() {
    int current = parity;
    int step = (current & 0x56) + (current | 0x56) - 1;
    int next = step % 128;
    counter = next;
    if (step % 2 != 0) {
      throw null;
    }
    int status = this.status;
    int step2 = ((next | 0x3f) << 1) - (next ^ 0x3f);
    parity = step2 % 128;
    if (step2 % 2 == 0) {
      throw null;
    }
    return status;
  }

  /**
   * Only the status decides the result: true for 2000 ≤ status < 3000, false otherwise. The other
   * lines just rewrite counter and parity, and both exits leave counter at parity + 19 mod 128.
   */
  public boolean isSuccess() {
    int current = counter;
    int mixed = current ^ 0x19;
    boolean result = true;
    int doubled = (current & 0x19 | mixed) << 1;
    int negated = -mixed;
    parity = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
    int status = this.status;
    if (status >= 2000) {
      int low = current & 0x6b;
      int high = -(-(current | 0x6b));
      int next = ((low ^ high) + ((high & low) << 1)) % 128;
      parity = next;
      if (status < 3000) {
        int next2 = (((next | 0x63) << 1) - (next ^ 0x63)) % 128;
        counter = next2;
        int step = ((next2 | 0x5c) << 1) - (next2 ^ 0x5c);
        parity = (~step + (step << 1)) % 128;
        counter = (parity + 19) % 128;
        return result;
      }
    }
    int latest = parity;
    int shared = latest & 0x4d;
    counter = (shared + (latest ^ 0x4d | shared)) % 128;
    result = false;
    counter = (parity + 19) % 128;
    return result;
  }

  /**
   * Returns the data field exactly as Gson set it; the arithmetic around it only rewrites parity
   * and counter.
   */
  public String getData() {
    int current = counter;
    int next = M_2.f((current ^ 0x47 | current & 0x47) << 1, ~-(~current & 0x47 | current & ~0x47), 1, 128);
    parity = next;
    String data = this.data;
    counter = ((next & 0x61) + (next | 0x61)) % 128;
    return data;
  }

  /**
   * sum is counter + 11, and its parity picks the range test. When sum is odd, the status must lie
   * in 4000–4999. When sum is even, the test needs status ≥ 5600 and < 5000 at once, which no
   * value meets, so only the odd case can produce true.
   */
  public boolean isRetryable() {
    int current = counter;
    int shared = current & 0xb;
    int exclusive = (current | 0xb) & ~shared;
    int carry = -(-(shared << 1));
    int sum = (exclusive & carry) + (exclusive | carry);
    int next = sum % 128;
    parity = next;
    int sumParity = sum % 2;
    boolean result = false;
    if ((sumParity == 0 ? status >= 5600 : status >= 4000) && status < 5000) {
      // In the odd case next is odd, so next + 89 is even; result is set false here and becomes
      // true at the flip below.
      int mixed = next ^ 0x59;
      int doubled = (next & 0x59 | mixed) << 1;
      int negated = -mixed;
      int step = (doubled & negated) + (doubled | negated);
      int next2 = step % 128;
      counter = next2;
      if (step % 2 != 0) {
        result = true;
      }
      result ^= true;
      int shared2 = next2 & 0x4b;
      parity = M_2.f((next2 | 0x4b) & ~shared2, ~(shared2 << 1), 1, 128);
    } else {
      counter = (((next | 0x33) << 1) - (next ^ 0x33)) % 128;
    }
    int latest = counter;
    int latestShared = latest & 0x23;
    int latestExclusive = (latest | 0x23) & ~latestShared;
    int latestCarry = latestShared << 1;
    int total = (latestExclusive & latestCarry) + (latestExclusive | latestCarry);
    parity = total % 128;
    if (total % 2 == 0) {
      throw null;
    }
    return result;
  }

  /**
   * Returns true when status ≥ 5000 and below a bound chosen by the parity of parity + 85: the
   * bound is 26817 when that sum is odd and 6000 when it is even. From the initial parity of 1 the
   * sum is 86, so the range is 5000–5999.
   */
  public boolean isServerError() {
    int current = parity;
    int shared = current & 0x6f;
    int merged = current ^ 0x6f | shared;
    counter = ((shared & merged) + (shared | merged)) % 128;
    int status = this.status;
    boolean result;
    if (status >= 5000) {
      int low = current & 0x55;
      int high = -(-(current | 0x55));
      int step = ((low | high) << 1) - (low ^ high);
      int next = step % 128;
      counter = next;
      if (step % 2 != 0 ? status < 26817 : status < 6000) {
        int shared2 = next & 0x4d;
        int doubled = (next ^ 0x4d | shared2) << 1;
        int negated = -(~shared2 & (next | 0x4d));
        int next2 = (((doubled | negated) << 1) - (doubled ^ negated)) % 128;
        parity = next2;
        int step2 = ((next2 | 4) << 1) - (next2 ^ 4);
        counter = (~step2 + (step2 << 1)) % 128;
        result = true;
      } else {
        counter = M_2.f((current | 0x30) << 1, current ^ 0x30, 1, 128);
        result = false;
      }
    } else {
      counter = M_2.f((current | 0x30) << 1, current ^ 0x30, 1, 128);
      result = false;
    }
    int latest = counter;
    int latestDoubled = (latest ^ 0x2f | latest & 0x2f) << 1;
    int latestNegated = -(~latest & 0x2f | latest & ~0x2f);
    parity = (((latestDoubled | latestNegated) << 1) - (latestNegated ^ latestDoubled)) % 128;
    return result;
  }
}
