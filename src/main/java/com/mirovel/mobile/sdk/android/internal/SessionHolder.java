/*
 * Wraps an ErrorHandler3 and reports through verify whether it holds a cached value for a profile
 * id, giving false for a null id. Each verify call rewrites flagState with fixed arithmetic on
 * guardState. getThreadCount serves a thread count that is cached across calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

public final class SessionHolder {
   public static int threadCountCalls;
   private static int guardState;
   private static int flagState = 1;
   public static int cachedThreadCount;
   private final ErrorHandler3 credentials;

   public SessionHolder(ErrorHandler3 credentials) {
      this.credentials = credentials;
   }

   // Refreshes the cached thread count only once every 5903469 calls.
   public static int getThreadCount() {
      int calls = threadCountCalls;
      // Call 0 refreshes the cache, calls 1 to 5903468 return it unchanged, and call 5903469
      // refreshes it again.
      int remainder = calls % 5903469;
      threadCountCalls = calls + 1;
      if (remainder != 0) {
         return cachedThreadCount;
      }
      return cachedThreadCount = Thread.activeCount();
   }

   public final boolean verify(ProfileId profileId) {
      int state = guardState;
      // Because (a & b) + (a | b) equals a + b, step is guardState + 21. With guardState at 0,
      // step is 21, whose odd parity selects the else branch.
      int step = (state & 0x16) + (state | 0x16) - 1;
      flagState = step % 128;
      int parity = step % 2;
      boolean result = false;
      int next;
      check: {
         if (parity == 0) {
            int trap = 13 / 0;
            if (profileId == null) {
               next = M_2.f((state | 0x7e) << 1, state ^ 0x7e, 1, 128);
               break check;
            }
         } else if (profileId == null) {
            next = M_2.f((state | 0x7e) << 1, state ^ 0x7e, 1, 128);
            break check;
         }
         result = credentials.hasCachedValue(profileId);
         int current = guardState;
         // This reduces to current + 0x76, and ~mixed + 2*mixed equals mixed - 1, so next is
         // (current + 117) % 128.
         int mixed = ((current | 0x76) << 1) - (current ^ 0x76);
         next = (~mixed + (mixed << 1)) % 128;
      }
      flagState = next;
      int last = guardState + 41;
      flagState = last % 128;
      if (last % 2 == 0) {
         throw null;
      }
      return result;
   }
}
