package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

public class ConfigValueCache{

   public static int cachedValue;


   public static int callCount;

   // Refreshes the cached value only once every 8530500 calls.
   public static int getCachedValue() {
     // The first call (count 0) always computes the value. Until then the field holds 0.
     return callCount++ % 8530500 == 0 ? (cachedValue = IntMixer.mix(1901794847))
             : cachedValue;
   }
}
