/*
 * Produces ErrorHandler2 objects from five wrapped Providers, or a new ResultProvider3 around five
 * Providers. dispatch decides which one to build from its integer keys through the M_2 checks.
 * createHandler and createHandlerFor use the key pair -2141465466 and 2141465467, while wrap uses
 * -1619423422 and 1619423422. The static lastState and nextState fields are shared and rewritten
 * on each call, reduced modulo 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ResultProvider3 implements Provider {
    public static int cachedMemory;
    /**
     * The five providers must yield, in order, AuthFlow, UriStorage, AuthenticatorManager,
     * SchedulerHolder and ErrorTranslator2, because createHandler casts them in that order.
     */
    private final Provider firstProvider;
    private final Provider secondProvider;
    public static int callCount;
    private final Provider thirdProvider;
    private final Provider fourthProvider;
    private final Provider fifthProvider;
    private static int lastState;
    private static int nextState = 1;

    public ResultProvider3(final Provider firstProvider,
                           final Provider secondProvider,
                           final Provider thirdProvider,
                           final Provider fourthProvider,
                           final Provider fifthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    // Refreshes the cached memory value once every 7232181 calls.
    public static int getCachedMemory() {
        // The long byte count is cast to int, which keeps only its low 32 bits.
        return callCount++ % 7232181 != 0 ? cachedMemory : (cachedMemory = (int) Runtime.getRuntime().totalMemory());
    }

    // Picks which object to build from the mixed keys.
    public static Object dispatch(Object[] args, int first, int second, int third, int fourth, int fifth, int sixth) {
        int notThird = ~third;
        int term1 = ~(second | notThird);
        int term2 = fourth | term1;
        int notFourth = ~fourth;
        int term3 = term1 | ~(notThird | notFourth);
        int term4 = ~(notThird | fourth) | ~(notFourth | third);
        // hash and weighted mixes of first through sixth go to M_2.g. Only a result of exactly 1
        // reaches buildResult.
        int hash = M_2.t(sixth, -1342203445, 513088896 * fifth + (third + fourth + first));
        if (M_2.g(hash, -1523187712,
                sixth * -1080704249 + (fifth * -2127225984 + (first * -363641803
                + (term4 * 521 + (term3 * 1042 + (term2 * -1042 + (fourth * -363641282 + (third * -363642324 - 614971735))))))),
                -227409920,
                -350355456 * hash + (1382285312 * sixth + (-771751936 * fifth + (984350720 * first + (319330565 * term4
                + (638661130 * term3 + (-638661130 * term2 + (1303681286 * fourth + (665020156 * third + 661520384))))))))) != 1) {
            // This branch wraps five Provider providers in a new ResultProvider3 instead of building a
            // handler.
            Provider flowSource = (Provider) args[0];
            Provider storageSource = (Provider) args[1];
            Provider managerSource = (Provider) args[2];
            Provider schedulerSource = (Provider) args[3];
            Provider translatorSource = (Provider) args[4];
            ResultProvider3 resultProvider = new ResultProvider3(flowSource, storageSource, managerSource, schedulerSource, translatorSource);
            int state = lastState;
            int low = state & 0x1d;
            int doubled = (state ^ 0x1d | low) << 1;
            int negated = -((state | 0x1d) & ~low);
            // The xor-plus-carry form adds doubled and negated. With lastState 0, doubled is 58
            // and negated is -29, so nextState becomes 29.
            nextState = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
            return resultProvider;
        }
        return buildResult(args);
    }

    public static ErrorHandler2 createHandlerFor(AuthFlow authFlow,
                                                 UriStorage uriStorage,
                                                 AuthenticatorManager authenticatorManager,
                                                 SchedulerHolder schedulerHolder,
                                                 ErrorTranslator2 errorTranslator) {
        Object[] args = {authFlow, uriStorage, authenticatorManager, schedulerHolder, errorTranslator};
        int second = TickSource.getProfileId();
        // The args array uses the same slot order as createHandler, so buildResult's casts match
        // either caller.
        return (ErrorHandler2) dispatch(args, TickSource.sample(), second, -2141465466, 2141465467, TickSource.sample(), ProcessingTask.getTotalMemory());
    }

    @Override
    public Object get() {
        int state = lastState;
        int flipped = state ^ 0x3b;
        int doubled = (state & 0x3b | flipped) << 1;
        int negated = -flipped;
        // (a & b) + (a | b) equals a + b, so lastState 0 gives 118 - 59 = 59 for nextState.
        int mixed = (doubled & negated) + (doubled | negated);
        nextState = mixed % 128;
        int parity = mixed % 2;
        ErrorHandler2 handler = createHandler();
        if (parity == 0) {
            int trap = 25 / 0;
        }
        return handler;
    }

    public static ResultProvider3 wrap(Provider firstProvider,
                                       Provider secondProvider,
                                       Provider thirdProvider,
                                       Provider fourthProvider,
                                       Provider fifthProvider) {
        Object[] args = {firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider};
        int second = TopicSubscriber.currentUid();
        // The cast needs dispatch to take the provider-wrapping branch.
        return (ResultProvider3) dispatch(args, TickSource.sample(), second, -1619423422, 1619423422, TickSource.sample(), SdkConfig.getMaxMemory());
    }

    public ErrorHandler2 createHandler() {
        int state = lastState;
        // With lastState 0, (0x3d << 1) - 0x3d gives 61 for nextState.
        nextState = (((state | 0x3d) << 1) - (state ^ 0x3d)) % 128;
        // All five get() calls run on every call, in slot order, before dispatch.
        Object[] args = {(AuthFlow) firstProvider.get(), (UriStorage) secondProvider.get(), (AuthenticatorManager) thirdProvider.get(),
                (SchedulerHolder) fourthProvider.get(), (ErrorTranslator2) fifthProvider.get()};
        int second = TickSource.getProfileId();
        ErrorHandler2 handler = (ErrorHandler2) dispatch(args, TickSource.sample(), second, -2141465466, 2141465467, TickSource.sample(), ProcessingTask.getTotalMemory());
        int current = nextState;
        int low = current & 0x25;
        int doubled = (current ^ 0x25 | low) << 1;
        int negated = -((current | 0x25) & ~low);
        // current is whatever the chosen dispatch branch left in nextState. With current 0,
        // doubled is 74 and negated is -37, so lastState becomes 37.
        int mixed = (doubled & negated) + (negated | doubled);
        lastState = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return handler;
    }

    private static Object buildResult(Object[] args) {
        AuthFlow authFlow = (AuthFlow) args[0];
        UriStorage uriStorage = (UriStorage) args[1];
        AuthenticatorManager authenticatorManager = (AuthenticatorManager) args[2];
        SchedulerHolder schedulerHolder = (SchedulerHolder) args[3];
        ErrorTranslator2 errorTranslator = (ErrorTranslator2) args[4];
        ErrorHandler2 handler = new ErrorHandler2(authFlow, uriStorage, authenticatorManager, schedulerHolder, errorTranslator);
        int state = lastState;
        // The two masked halves combine to state ^ 0xf, and subtracting ~x and 1 adds x. So
        // lastState 0 gives 15 + 0 = 15.
        int mixed = (state & ~0xf | ~state & 0xf) - ~((state & 0xf) << 1) - 1;
        nextState = mixed % 128;
        if (mixed % 2 == 0) {
            int trap = 14 / 0;
        }
        return handler;
    }
}
