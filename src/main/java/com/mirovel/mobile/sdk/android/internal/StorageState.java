/*
 * Holds a ProfileStore and renders its credentials as text, returning null when the store has
 * none; a static helper caches the process start uptime.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Process;

public final class StorageState {

   public static int callCounter = 0;
   private static int stateSeed = 1;
   public static int startUptime;
   private final ProfileStore source;
   private static int lastState = 0;

   public StorageState(ProfileStore store) {
      this.source = store;
   }

   // Refreshes the cached start uptime only once every 7530679 calls.
   public static int startUptimeMillis() {
      int i = callCounter;
      int interval = 7530679;
      int remainder = i % interval;
      callCounter = (i + 1);
      return (remainder != 0 ? startUptime : (startUptime = (int)Process.getStartUptimeMillis()));
   }

   public final String toText() {
      int state = lastState;
      int common = state & 0x6b;
      int diff = (state | 0x6b) & ~common;
      int carry = -(-(common << 1));
      // next equals lastState + 107. From the initial 0 it is 107, which is odd, so the
      // credentials are read and converted.
      int next = (diff & carry) + (diff | carry);
      stateSeed = next % 128;
      int parity = next % 2;
      String strVal = null;
      ProfileStore store = this.source;
      if (parity == 0) {
         store.getCredentials();
         throw null;
      }

      Credentials credentials = store.getCredentials();
      if (credentials != null) {
         // Credentials.toString() supplies the text, so its format sets the output of toText.
         strVal = credentials.toString();
         lastState = (stateSeed + 39) % 128;
      } else {
         int current = lastState;
         int low = current & 0x25;
         int rest = (current | 0x25) & ~low;
         int shifted = -(-(low << 1));
         // Reduces to lastState + 37 modulo 128.
         stateSeed = (((rest | shifted) << 1) - (rest ^ shifted)) % 128;
      }

      // Overwrites the lastState set in the non-null branch, so both branches end with stateSeed +
      // 71.
      lastState = (stateSeed + 71) % 128;
      return strVal;
   }

}
