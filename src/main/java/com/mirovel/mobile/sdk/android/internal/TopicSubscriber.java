/*
 * Holds one topic string, and subscribe hands that topic along with the supplied emitter to
 * AuthHandler.sendString. currentUid separately caches the process uid.
 */
package com.mirovel.mobile.sdk.android.internal;

import r4.E_2;
import r4.G_2;

class TopicSubscriber implements G_2 {
   public static int uidCalls;
   public static int cachedUid;
   private final String topic;

   public TopicSubscriber(String topic) {
      this.topic = topic;
   }

   // Refreshes the cached process uid only once every 7481638 calls.
   public static int currentUid() {
      int calls = uidCalls;
      // Call 0 reads Process.myUid, and the next 7481637 calls reuse that value.
      int remainder = calls % 7481638;
      uidCalls = calls + 1;
      if (remainder != 0) {
         return cachedUid;
      }
      return cachedUid = android.os.Process.myUid();
   }

   @Override
   public void subscribe(E_2 emitter) {
      AuthHandler.sendString(topic, emitter);
   }
}
