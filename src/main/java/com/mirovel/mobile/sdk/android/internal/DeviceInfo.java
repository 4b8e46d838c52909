/*
 * Reports the device's Android SDK level and release string through SessionStore, copying both
 * from Build.VERSION when each instance is created. Every method also rewrites the two shared
 * static counters, seed and dispatchIndex, each reduced % 128. Some branches depend on the parity
 * of those counters, so the order of calls across all instances affects later outcomes. isActive
 * and isRegistered compare getSdkVersion against fixed thresholds, and getUserId returns the
 * release string.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Build;

public final class DeviceInfo implements SessionStore {

  public static int callCount;
  public static int tid;

  private static int seed = 1;
  private final int sdkVersion = Build.VERSION.SDK_INT;
  private final String release = Build.VERSION.RELEASE;
  private static int dispatchIndex;

  /**
   * Calls Process.myTid only on the first call and on every 6093289th call after it, and otherwise
   * returns the thread id read last time.
   */
  public static int getThreadId() {
    int n = callCount;
    int r = n % 6093289;
    callCount = n + 1;
    if (r != 0) return tid;
    return tid = android.os.Process.myTid();
  }

  /**
   * Returns the SDK_INT captured at construction. The arithmetic before it mixes
   * TickSource.getStartUptime with this object's identity hash. When the comparison holds, the
   * division by zero throws ArithmeticException, so the method does not return.
   */
  public int getSdkVersion() {
    dispatchIndex = (seed + 113) % 128;
    int version = sdkVersion;
    int uptime = TickSource.getStartUptime();
    int inverted = ~uptime;
    int a = ~(~inverted & 0xcf01d8f7 | inverted & 0x30fe2708 | 0xcf01d8f7 & inverted);
    int b = ~(0x2166d984 ^ uptime | 0x2166d984 & uptime);
    int c = inverted & 0x2166d984 | (~inverted & 0x2166d984 | 0xde99267b & inverted);
    int d = ~(c & 0x30fe2708 | c ^ 0x30fe2708);
    int e = 0xdf99feff & uptime;
    int f = (uptime | 0xdf99feff) & ~e;
    int g = ~(f & e | f ^ e);
    int h = d & g;
    int left = -498537828 - ~((a & b | (~b & a | ~a & b)) * 210) - ~(((g | d) & ~h | h) * 210) - 1;
    int hash = System.identityHashCode(this);
    int notHash = ~hash;
    int j = ~hash & (notHash | hash);
    int k = ~(j & ~0x280424 | 0xffd7fbdb ^ j);
    int l = 0xb3abffb7 & notHash | 0x4c540048 & hash;
    int m = 0xb3abffb7 & hash;
    int n = ~(m & l | l ^ m);
    int o = k & n;
    int p = (k | n) & ~o;
    int q = (p & o | p ^ o) * -272;
    int r = 0x6d60cbeb ^ q;
    int s = (q & 0x6d60cbeb) << 1;
    int t = ((r | s) << 1) - (s ^ r);
    int u = notHash & 0x6c554359 | hash & 0x93aabca6;
    int v = 0x6c554359 & hash;
    int w = ~(v & u | u ^ v);
    int x = (w & 0x9382b882 | (~w & 0x9382b882 | 0x6c7d477d & w)) * -272;
    int y = ~x & t | ~t & x;
    int z = -(-((x & t) << 1));
    int sum = (y ^ z) + ((z & y) << 1);
    int hashMix = 0x93aabca6 ^ hash;
    int hashMask = hash & 0x93aabca6;
    int hashNot = ~(hashMask & hashMix | hashMix ^ hashMask);
    int right = -~((hashNot & 0x20294735 | 0x20294735 ^ hashNot) * 272);
    if (left <= -2 - ~((sum & right) + (right | sum))) {
      int trap = 96 / 0;
    }

    return version;
  }

  @Override
  public boolean isActive() {
    int i = dispatchIndex;
    int masked = i & 0x4f;
    int next = masked - ~(i ^ 0x4f | masked) - 1;
    seed = next % 128;
    boolean flag;
    // The threshold depends on the parity of the new counter value: 93 when it is even and 27 when
    // it is odd. A version at or above the threshold gives true.
    if (next % 2 == 0 ? getSdkVersion() >= 93 : getSdkVersion() >= 27) {
      dispatchIndex = (seed + 125) % 128;
      flag = true;
    } else {
      int current = dispatchIndex;
      int low = current & 0x3d;
      int high = -(-(current ^ 0x3d | low));
      seed = (((low | high) << 1) - (high ^ low)) % 128;
      flag = false;
    }
    int after = dispatchIndex;
    int mixed = ((after ^ 0x27 | after & 0x27) << 1) - ~-(~after & 0x27 | after & ~0x27) - 1;
    seed = mixed % 128;
    // An even recomputed value ends in ArithmeticException, so a normal return needs an odd value
    // here.
    if (mixed % 2 == 0) {
      int trap = 4 / 0;
    }
    return flag;
  }

  @Override
  public String getUserId() {
    int i = dispatchIndex;
    int low = i & 0x3b;
    int sum = low + (i ^ 0x3b | low);
    int next = sum % 128;
    seed = next;
    String str;
    // Both branches pick release, but the even branch divides by zero and throws before it can
    // return.
    if (sum % 2 == 0) {
      str = release;
      int trap = 67 / 0;
    } else {
      str = release;
    }
    next += 51;
    dispatchIndex = next % 128;
    return str;
  }

  @Override
  public boolean isRegistered() {
    int current = seed;
    int sum = (current & 0x68) + (current | 0x68);
    dispatchIndex = (~sum + (sum << 1)) % 128;
    boolean flag;
    // Gives true on API level 28 or newer and false otherwise. Each branch moves seed or
    // dispatchIndex in its own way.
    if (getSdkVersion() >= 28) {
      flag = true;
      seed = (dispatchIndex + 19) % 128;
    } else {
      TickSource.sampleProcessId();
      System.identityHashCode(this);
      flag = false;
    }
    int after = seed;
    dispatchIndex = ((after ^ 0x5b) + ((after & 0x5b) << 1)) % 128;
    return flag;
  }
}
