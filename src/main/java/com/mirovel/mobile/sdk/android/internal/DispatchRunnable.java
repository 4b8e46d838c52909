/*
 * An RxJava Action that, when run, packs its stored callback and CustomInfo entity into an
 * argument array and passes it to AuthenticatorRegistrationHandler.dispatch along with several
 * process-derived integers. elapsedRealtime keeps the process start time in a static cache shared
 * by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import callback.EntityOnlyCallback;

import io.reactivex.rxjava3.functions.Action;

class DispatchRunnable implements Action {
   public static int callCounter;
   public static int startTime;
   private final EntityOnlyCallback client;
   private final CustomInfo entity;

   public DispatchRunnable(EntityOnlyCallback client, CustomInfo entity) {
      this.client = client;
      this.entity = entity;
   }

   public static int elapsedRealtime() {
      int count = callCounter;
      int remainder = count % 9933569;
      callCounter = count + 1;
      // On the first call the counter is 0, so the start time is read. Later calls return the
      // cached value until the counter is again a multiple of the divisor.
      return remainder != 0 ? startTime : (startTime = (int)android.os.Process.getStartElapsedRealtime());
   }

   @Override
   public void run() {
      // dispatch receives the callback and then the entity, by position in this array.
      Object[] args = new Object[]{this.client, this.entity};
      int cpuTime = AuthErrorConsumer.seed();
      AuthenticatorRegistrationHandler.dispatch(DeliveryTask.getProcessId(), cpuTime, ValueSupplier2.getStartUptime(), args, 381952326, TickSource.getElapsedRealtime(), -381952324);
   }
}
