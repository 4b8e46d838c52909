package com.mirovel.mobile.sdk.android.internal;

import r4.b_2;
import r4.f_2;
import r4.g_2;

class RequestMapper2 implements g_2
{
   public static int callCount;
   public static int cachedMaxMemory;
   private final SchedulerHolder chain;

   public RequestMapper2(final SchedulerHolder chain) {
      this.chain = chain;
   }

   @Override
   public f_2 apply(final b_2 chainStep) {
      return SchedulerHolder.resumeCompletable(this.chain, chainStep);
   }

    // Reads the maximum heap size again only once every 8306757 calls.
    public static int getMaxMemory() {
        int prevCount = RequestMapper2.callCount;
        int refreshKey = prevCount % 8306757;
        RequestMapper2.callCount = prevCount + 1;
        int finalVal=refreshKey != 0 ? RequestMapper2.cachedMaxMemory
                : (RequestMapper2.cachedMaxMemory = (int)Runtime.getRuntime().maxMemory());
        return finalVal;
    }
}
