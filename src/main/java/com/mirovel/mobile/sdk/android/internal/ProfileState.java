package com.mirovel.mobile.sdk.android.internal;

import util.IntMixer;

import io.reactivex.rxjava3.functions.Consumer;

import w3.AppInfo;

/**
 * Consumer that passes the stored AppInfo on to DeregistrationRequestHandler.finishAcceptance.
 */
class ProfileState implements Consumer {

   public static int invocationCounter;
   public static int cachedCount;
   private final AppInfo target;

   public ProfileState(AppInfo target) {
      this.target = target;
   }

   // Refreshes the cached value only once every 9077645 calls.
   public static int nextCount() {
      int i = invocationCounter;
      int interval = 9077645;
      invocationCounter = (i + 1);
      // invocationCounter defaults to 0, so the first call fetches IntMixer.nextValue().
      return (i % interval != 0 ? cachedCount : (cachedCount = IntMixer.nextValue()));
   }

   @Override
   public void accept(Object param) {
      AppInfo target = this.target;
      // Only null is accepted; any other value fails the cast.
      if (param != null) {
         throw new ClassCastException();
      }
      // Only a null parameter reaches this call, so the second argument is always null.
      DeregistrationRequestHandler.finishAcceptance(target, null);
   }

}
