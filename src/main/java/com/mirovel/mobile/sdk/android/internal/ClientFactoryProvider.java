/*
 * Builds ObservableSetCollector sessions around an AuthenticatorManager, and wraps an upstream
 * Dagger Provider as a ClientFactoryProvider. The public entry points put their argument in a
 * one-element array and call dispatch with runtime-sampled ints plus a fixed key pair. dispatch
 * hashes these through M_2 and then either builds a session from args[0] or a new provider around
 * it. The static opState and opCachedIndex are shared by every instance and rewritten on each
 * call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class ClientFactoryProvider implements Provider {
   /**
    * Call count and last stored value for resolveIndex.
    */
   public static int indexCounter;
   public static int indexValue;
   private static int opCachedIndex;
   private static int opState = 1;
   private final Provider provider;

   public ClientFactoryProvider(final Provider provider) {
      this.provider = provider;
   }

   /**
    * Taken when dispatch's M_2 check is not 1; args[0] must be an AuthenticatorManager, or the
    * cast throws ClassCastException.
    */
   private static Object createSession(Object[] args) {
      AuthenticatorManager manager = (AuthenticatorManager)args[0];
      ObservableSetCollector session = new ObservableSetCollector(manager);
      int cached = opCachedIndex;
      // (a ^ 27) + ((a & 27) << 1) equals a + 27: with opCachedIndex 10, next is 37, so opState
      // becomes 37 and, being odd, the session is returned; an even sum reaches throw null, which
      // throws NullPointerException.
      int next = (cached ^ 27) + ((cached & 27) << 1);
      opState = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
      return session;
   }

   public static int resolveIndex() {
      int counter = indexCounter;
      // The first call (counter 0) and every call where the count is a multiple of 8857202 refresh
      // indexValue from IntMixer.value(); other calls return the stored value.
      int remainder = counter % 8857202;
      indexCounter = counter + 1;
      return remainder != 0 ? indexValue : (indexValue = IntMixer.value());
   }

   public static ObservableSetCollector openSession(final AuthenticatorManager manager) {
      Object[] args = new Object[]{manager};
      int threadId = RegistrationErrorConsumer.sample();
      int secondThreadId = RegistrationErrorConsumer.sample();
      int processId = ThrowableConsumer.sampledValue();
      // This key pair sums to zero, and the result is cast to ObservableSetCollector, so a
      // ClientFactoryProvider result here would throw ClassCastException.
      return (ObservableSetCollector)dispatch(threadId, ErrorMapperProvider.getThreadPriority(), args, processId, secondThreadId, -1334097857, 1334097857);
   }

   public static Object dispatch(int salt1, int salt2, Object[] args, int salt3, int salt4, int key1, int key2) {
      int notKey1 = ~key1;
      int notKey2 = ~key2;
      int notSalt1 = ~salt1;
      int norSalt1Key2 = ~(salt1 | key2);
      // mixA, mixB and mixC are bitwise combinations of the keys and salt1 that feed only the M_2
      // check below.
      int mixA = ~(notKey1 | notKey2 | notSalt1) | ~(key1 | key2) | norSalt1Key2;
      int mixB = ~(notKey1 | key2);
      int mixC = norSalt1Key2 | (notKey1 | ~(notKey2 | notSalt1));
      int hashed = M_2.t(salt2, 1735201104, 1349231875 * salt3 + (key1 + key2 + salt4));
      // The mixed key values decide whether args hold a manager or a provider
      if (M_2.g(hashed, -417333248,
            salt2 * -1872492752 + (salt3 * -66979019 + (salt4 * 236313959
            + (mixC * 836 + (mixB * -836 + (mixA * -836 + (key2 * 236313123 + (key1 * 236314795 - 374860141))))))),
            639631360,
            1272971264 * hashed + (469762048 * salt2 + (-1337982976 * salt3 + (-88080384 * salt4 + (-325430244 * mixC
            + (325430244 * mixB + (mixA * 325430244 + (237349861 * key2 + (-413510627 * key1 + 1558183936))))))))) != 1) {
         return createSession(args);
      }
      // Provider branch: args[0] must be a Provider.
      Provider wrapped = (Provider)args[0];
      ClientFactoryProvider factory = new ClientFactoryProvider(wrapped);
      int state = opState;
      // Same pattern as in createSession: the state plus 31, reduced mod 128.
      opCachedIndex = ((state ^ 31) + ((state & 31) << 1)) % 128;
      return factory;
   }

   @Override
   public Object get() {
      int state = opState;
      int masked = state & 99;
      // -(-x) is x, and (s ^ 99) | (s & 99) is s | 99, so the next line computes (s & 99) + (s |
      // 99) = s + 99; a state of 5 gives 104.
      int mixed = -(-(state ^ 99 | masked));
      opCachedIndex = ((masked & mixed) + (mixed | masked)) % 128;
      ObservableSetCollector session = this.getSession();
      int cached = opCachedIndex;
      // c & -6 | ~c & 5 is c ^ 5, so this adds 5: a cached value of 104 gives an opState of 109.
      opState = ((cached & -6 | ~cached & 5) + ((cached & 5) << 1)) % 128;
      return session;
   }

   public ObservableSetCollector getSession() {
      // Pulls a fresh AuthenticatorManager from the wrapped provider on each call; nothing is kept
      // per instance.
      opState = (opCachedIndex + 117) % 128;
      Object[] args = new Object[]{(AuthenticatorManager)this.provider.get()};
      int threadId = RegistrationErrorConsumer.sample();
      int secondThreadId = RegistrationErrorConsumer.sample();
      int processId = ThrowableConsumer.sampledValue();
      ObservableSetCollector session = (ObservableSetCollector)dispatch(threadId, ErrorMapperProvider.getThreadPriority(), args, processId, secondThreadId, -1334097857, 1334097857);
      int cached = opCachedIndex;
      int masked = cached & 123;
      int mixed = -(-(cached ^ 123 | masked));
      // As in get, this sums to cached + 123; an even result throws before the session is
      // returned.
      int next = (masked & mixed) + (mixed | masked);
      opState = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
      return session;
   }

   public static ClientFactoryProvider wrap(final Provider provider) {
      Object[] args = new Object[]{provider};
      int elapsed = ElapsedTimeCallable2.readElapsedRealtime();
      int threadCount = SecureRandomProvider.getActiveThreadCount();
      int priority = ErrorMapperProvider.getThreadPriority();
      // This key pair sums to one, and the result is cast to ClientFactoryProvider.
      return (ClientFactoryProvider)dispatch(elapsed, SecureRandomProvider.getActiveThreadCount(), args, priority, threadCount, 58890695, -58890694);
   }
}
