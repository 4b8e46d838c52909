/*
 * Supplies DeviceIdProvider instances as a dependency provider, taking a fresh ContentResolver
 * from an upstream Provider on each request. Every construction path goes through dispatch, which
 * either builds a DeviceIdProvider from args[0] or wraps args[0] in a new
 * ContentResolverProvider2. The choice depends on M_2.g applied to arithmetic over the key pair
 * and sampled runtime values. createDeviceIdProvider and getResolver pass 1697328257 with its
 * negation, while wrap passes -1238005315 with 1238005316, so the pair sums are 0 and 1
 * respectively.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import android.content.ContentResolver;
import android.os.Process;

import androidx.datastore.preferences.protobuf.M_2;

public final class ContentResolverProvider2 implements Provider {
  /**
   * Last thread id read by getTid, reused between refreshes.
   */
  public static int cachedTid;
  private static int flowState = 1;
  public static int callCount;
  private static int flowSeed;
  /**
   * Upstream provider whose result getResolver casts to ContentResolver.
   */
  private final Provider supplier;

  public ContentResolverProvider2(Provider supplier) {
    this.supplier = supplier;
  }

  // Builds either a DeviceIdProvider from a ContentResolver or a wrapper around a supplier,
  // depending on the outcome of the opaque check on the key arguments.
  public static Object dispatch(int key, int noise1, int noise2, int keyComplement, Object[] args, int noise3, int noise4) {
    // These three masks are bitwise combinations of key, noise2 and keyComplement that feed the
    // weighted sums tested by M_2.g.
    int inverted = ~keyComplement;
    int firstMask = ~(~noise2 | inverted | key);
    int secondMask = ~(inverted | ~key) | ~(key | noise2);
    int thirdMask = ~(noise2 | keyComplement) | key;
    int mixed = M_2.t(noise1, -298114539, -407681510 * noise4 + (key + keyComplement + noise3));
    if (M_2.g(mixed, 813891584,
        noise1 * 969284153 + (noise4 * 289608994 + (noise3 * 57881749
        + (thirdMask * 205 + (secondMask * -205 + (firstMask * -205 + (keyComplement * 57881954 + (key * 57881544 - 1472685786))))))), 454098944,
        -1296629760 * mixed + (-2108424192 * noise1 + (-328728576 * noise4 + (-1845231616 * noise3 + (-346253991 * thirdMask
        + (346253991 * secondMask + (firstMask * 346253991 + (2103481690 * keyComplement + (-1498977624 * key + 672923648))))))))) != 1) {
      // On this branch args[0] must be a ContentResolver, or the cast throws ClassCastException.
      ContentResolver resolver = (ContentResolver) args[0];
      DeviceIdProvider provider = new DeviceIdProvider(resolver);
      int seed = flowSeed;
      int low = seed & 0x2b;
      int high = -(-(seed ^ 0x2b | low));
      flowState = ((low ^ high) + ((high & low) << 1)) % 128;
      return provider;
    }
    // On this branch args[0] must be a Provider.
    Provider wrapped = (Provider) args[0];
    ContentResolverProvider2 wrapper = new ContentResolverProvider2(wrapped);
    flowSeed = (flowState + 105) % 128;
    return wrapper;
  }

  public static DeviceIdProvider createDeviceIdProvider(ContentResolver resolver) {
    Object[] args = {resolver};
    int freeMemory = TickSource.getFreeMemory();
    int startTime = TickSource.currentStartTime();
    int threadId = ThreadIdSampler.sampleThreadId();
    return (DeviceIdProvider) dispatch(1697328257, ContextProvider.getPriority6(), freeMemory, -1697328257, args, startTime, threadId);
  }

  // Refreshes the cached thread id only once per counter cycle.
  public static int getTid() {
    // The post-increment makes the first call (count 0) refresh, and after that every 8485546th
    // call; calls in between return the cached id.
    if (callCount++ % 8485546 != 0) {
      return cachedTid;
    }
    cachedTid = Process.myTid();
    return cachedTid;
  }

  @Override
  public Object get() {
    int seed = flowSeed;
    int toggled = seed & ~0x7d | ~seed & 0x7d;
    int carry = -(-((seed & 0x7d) << 1));
    int step = (toggled & carry) + (carry | toggled);
    flowState = step % 128;
    if (step % 2 == 0) {
      getResolver();
      throw null;
    }
    return getResolver();
  }

  /**
   * Asks the supplier for a ContentResolver on every call, so each call builds a new
   * DeviceIdProvider.
   */
  public DeviceIdProvider getResolver() {
    int seed = flowSeed;
    int low = seed & 3;
    int high = seed | 3;
    // Sums to flowSeed plus 3, so a flowSeed of 0 gives 3.
    int step = (low & high) + (high | low);
    flowState = step % 128;
    int parity = step % 2;
    Object[] args = {(ContentResolver) this.supplier.get()};
    int freeMemory = TickSource.getFreeMemory();
    int startTime = TickSource.currentStartTime();
    int threadId = ThreadIdSampler.sampleThreadId();
    if (parity == 0) {
      DeviceIdProvider provider = (DeviceIdProvider) dispatch(1697328257, ContextProvider.getPriority6(), freeMemory, -1697328257, args, startTime, threadId);
      throw null;
    }
    return (DeviceIdProvider) dispatch(1697328257, ContextProvider.getPriority6(), freeMemory, -1697328257, args, startTime, threadId);
  }

  public static ContentResolverProvider2 wrap(Provider supplier) {
    Object[] args = {supplier};
    int processId = TickSource.sampleProcessId();
    int uptime = TickSource.getStartUptime();
    int noise = TickSource.next();
    return (ContentResolverProvider2) dispatch(-1238005315, TickSource.getFreeMemory(), processId, 1238005316, args, uptime, noise);
  }
}
