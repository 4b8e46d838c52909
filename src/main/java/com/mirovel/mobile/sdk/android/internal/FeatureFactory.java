/*
 * Serves SubscriptionRunner instances as a Dagger Provider. create and createFeature pack their
 * five arguments into an array. They pass it to dispatch along with values sampled from
 * ClientFactory3, TickSource, ReflectiveInvoker and CompositeProvider. The predicate in dispatch
 * then decides whether a FeatureFactory or a SubscriptionRunner is built from that array. get goes
 * through buildFeature, which pulls one value from each held provider and builds the runner by the
 * same route. guardState and guardIndex are static mod-128 counters rewritten on each pass and
 * shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class FeatureFactory implements Provider {
   private final Provider firstProvider;
   private final Provider secondProvider;
   private final Provider thirdProvider;
   private final Provider fourthProvider;
   private final Provider fifthProvider;
   public static int callCount;
   public static int cachedPid;
   private static int guardState = 0;
   private static int guardIndex = 1;

   public FeatureFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider) {
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
      this.fifthProvider = fifthProvider;
   }

   /**
    * Both branches read args[0] to args[4] in the same order, so args needs five objects of the
    * chosen branch's types or a ClassCastException follows. The result is returned as Object and
    * each caller casts it. Each call site therefore depends on its opcode pair steering the
    * predicate to the matching branch.
    */
   public static Object dispatch(int seed, int opcode, int primaryNoise, int secondaryNoise, int opcodeComplement, Object[] args, int tertiaryNoise) {
      int invComplement = ~opcodeComplement;
      int invOpcode = ~opcode;
      int invTertiary = ~tertiaryNoise;
      // These mixed values feed only the predicate below; they never reach the objects that get
      // built.
      int firstMix = ~(invComplement | invOpcode | invTertiary) | ~(opcode | tertiaryNoise);
      int secondMix = ~(invComplement | invTertiary);
      int thirdMix = opcode | secondMix;
      int fourthMix = ~(tertiaryNoise | opcodeComplement) | (secondMix | ~(invOpcode | opcodeComplement));
      int mixed = M_2.t(seed, 1729652556, 296844165 * primaryNoise + (opcodeComplement + opcode + secondaryNoise));
      // The predicate over the mixed inputs decides which of the two objects is built.
      if (M_2.g(mixed, 938541056,
            seed * 1773125444 + (primaryNoise * -698251017 + (secondaryNoise * -1181629109
            + (fourthMix * 118 + (thirdMix * -236 + (firstMix * -118 + (opcode * -1181628991 + (opcodeComplement * -1181628991 + 1322814002))))))),
            -109772800,
            2117271552 * mixed + (-265289728 * seed + (-279707648 * primaryNoise + (-1606156288 * secondaryNoise + (-2088888926 * fourthMix
            + (-117189444 * thirdMix + (2088888926 * firstMix + (599922083 * opcode + (opcodeComplement * 599922083 - 580124672))))))))) != 1) {
         ObservableRequester authConfig = (ObservableRequester)args[0];
         ConditionalFlow componentHolder = (ConditionalFlow)args[1];
         ObservableRequestFactory requestFactory = (ObservableRequestFactory)args[2];
         AuthenticationManager authenticationManager = (AuthenticationManager)args[3];
         ErrorMapper10 errorMapper = (ErrorMapper10)args[4];
         SubscriptionRunner feature = new SubscriptionRunner(authConfig, componentHolder, requestFactory, authenticationManager, errorMapper);
         // Example: with guardIndex 1, guardState becomes (1 + 33) % 128 = 34.
         guardState = (guardIndex + 33) % 128;
         return feature;
      }
      Provider first = (Provider)args[0];
      Provider second = (Provider)args[1];
      Provider third = (Provider)args[2];
      Provider fourth = (Provider)args[3];
      Provider fifth = (Provider)args[4];
      FeatureFactory factory = new FeatureFactory(first, second, third, fourth, fifth);
      int state = guardState;
      // (state | 0x7d) * 2 - (state ^ 0x7d) equals state + 0x7d, so guardIndex becomes (state +
      // 125) % 128. From state 34 that is 159 % 128 = 31.
      guardIndex = (((state | 0x7d) << 1) - (state ^ 0x7d)) % 128;
      return factory;
   }

   public static FeatureFactory create(Provider first, Provider second, Provider third, Provider fourth, Provider fifth) {
      Object[] args = new Object[]{first, second, third, fourth, fifth};
      // Tertiary and primary noise both come from ClientFactory3.getProcessUid, which is read
      // twice.
      int tertiaryNoise = ClientFactory3.getProcessUid();
      int secondaryNoise = TickSource.sample();
      int primaryNoise = ClientFactory3.getProcessUid();
      return (FeatureFactory)dispatch(ResultCallable.nextStartTime(), 926494062, primaryNoise, secondaryNoise, -926494061, args, tertiaryNoise);
   }

   /**
    * Follows the same caching pattern as the other getPid, but with modulus 8267600 and its own
    * counter.
    */
   public static int getPid() {
      int count = callCount;
      int remainder = count % 8267600;
      callCount = count + 1;
      if (remainder != 0) {
         return cachedPid;
      }
      return cachedPid = android.os.Process.myPid();
   }

   @Override
   public Object get() {
      int state = guardState;
      int shared = state & 0x45;
      // These steps reduce to sum = state + 0x45, because doubled is (state | 0x45) * 2 and
      // negated is -(state ^ 0x45). With state 0, sum is 69, which is odd, so the branch that
      // builds and returns the runner is taken.
      int doubled = (state ^ 0x45 | shared) << 1;
      int negated = -((state | 0x45) & ~shared);
      int sum = (doubled ^ negated) + ((negated & doubled) << 1);
      guardIndex = sum % 128;
      if (sum % 2 == 0) {
         buildFeature();
         throw null;
      }
      SubscriptionRunner feature = buildFeature();
      // Continuing the example: guardIndex 69 gives guardState (69 + 97) % 128 = 38.
      guardState = (guardIndex + 97) % 128;
      return feature;
   }

   public static SubscriptionRunner createFeature(ObservableRequester authConfig, ConditionalFlow componentHolder, ObservableRequestFactory requestFactory, AuthenticationManager authenticationManager, ErrorMapper10 errorMapper) {
      // The array order matches the SubscriptionRunner constructor order used in dispatch.
      Object[] args = new Object[]{authConfig, componentHolder, requestFactory, authenticationManager, errorMapper};
      int tertiaryNoise = TickSource.sample();
      int secondaryNoise = ReflectiveInvoker.getUptimeMillis();
      int primaryNoise = CompositeProvider.currentThreadCount();
      return (SubscriptionRunner)dispatch(TickSource.sample(), -1668046542, primaryNoise, secondaryNoise, 1668046542, args, tertiaryNoise);
   }

   public SubscriptionRunner buildFeature() {
      guardIndex = (guardState + 95) % 128;
      // Each provider's get is called once per build, first to fifth. A value of the wrong type
      // fails here with ClassCastException, before dispatch runs.
      Object[] args = new Object[]{(ObservableRequester)this.firstProvider.get(), (ConditionalFlow)this.secondProvider.get(), (ObservableRequestFactory)this.thirdProvider.get(), (AuthenticationManager)this.fourthProvider.get(),
            (ErrorMapper10)this.fifthProvider.get()};
      int tertiaryNoise = TickSource.sample();
      int secondaryNoise = ReflectiveInvoker.getUptimeMillis();
      int primaryNoise = CompositeProvider.currentThreadCount();
      SubscriptionRunner feature = (SubscriptionRunner)dispatch(TickSource.sample(), -1668046542, primaryNoise, secondaryNoise, 1668046542, args, tertiaryNoise);
      int state = guardState;
      int flipped = state ^ 0xf;
      // This reduces to (state + 15) % 128, since (state & 0xf | flipped) is state | 0xf.
      guardIndex = (((state & 0xf | flipped) << 1) - flipped) % 128;
      return feature;
   }
}
