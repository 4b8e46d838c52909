/*
 * Holds seven authentication collaborators and hands one of them out, either directly or chosen
 * from the type of a workflow step or signing transaction. Each public getter packs this instance
 * and its argument into an array and calls dispatch with four TickSource readings and a constant
 * pair for clock and memory. dispatch folds these into a selector through M_2 and routes to one of
 * four paths: three private resolvers or an inline return of keyProvider. Every path rewrites the
 * static flowState and flowCounter fields, which are shared by all instances and calls.
 * getProcessUid keeps its own separate static cache of the process uid.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

import auth.Completable;

public final class ApiComponent {

    /**
     * The field names do not follow the stored types or the constructor's parameter order; for
     * example, networkProvider holds the PinAuthenticator2 passed last as
     * registrationActionSaltProvider, and tokenProvider holds the BiometricAuthHandler passed
     * first.
     */
    private final PinAuthenticator2 networkProvider;
    private final BiometricAuthHandler tokenProvider;
    private final AuthenticationHandler2 dataProvider;
    private final AuthRequestHandler6 sessionProvider;
    private final FingerprintAuthenticator storageProvider;
    private final AuthDispatcher settingsProvider;
    private final UserAuthenticator keyProvider;
    /**
     * Static and shared by every instance: each resolver reads one of these two and writes the
     * other. Results are reduced with % 128, so with non-negative inputs they stay in 0..127.
     */
    private static int flowState = 0;
    private static int flowCounter = 1;
    /**
     * Backing fields for getProcessUid: the cached uid and the number of calls made so far.
     */
    public static int uid;
    public static int uidCallCount;

    /**
     * Stores the seven references as given, with no null checks; nothing here touches the static
     * flow fields.
     */
    public ApiComponent(BiometricAuthHandler biometricAuthenticationHandler, AuthenticationHandler2 authenticationDataProvider, AuthRequestHandler6 authenticatorActionHandler, FingerprintAuthenticator authenticatorAuthenticateStrategy, AuthDispatcher authenticationActionDispatcher, UserAuthenticator authenticationActionStore, PinAuthenticator2 registrationActionSaltProvider) {
        this.tokenProvider = biometricAuthenticationHandler;
        this.dataProvider = authenticationDataProvider;
        this.sessionProvider = authenticatorActionHandler;
        this.storageProvider = authenticatorAuthenticateStrategy;
        this.settingsProvider = authenticationActionDispatcher;
        this.keyProvider = authenticationActionStore;
        this.networkProvider = registrationActionSaltProvider;
    }

    // Mixes the arguments into a selector that picks the routine to run.
    public static Object dispatch(int callId, int token, int clock, int memory, int durationMilliseconds, int version, Object[] args) {
        // These complements and bitwise terms depend only on clock, memory and
        // durationMilliseconds, and feed only the selector arithmetic below; args is not read
        // until a branch has been chosen.
        int notClock = ~clock;
        int notDuration = ~durationMilliseconds;
        int notMemory = ~memory;
        int crossTerm = ~(notClock | notDuration) | ~(notMemory | durationMilliseconds);
        int clockMemoryNor = ~(clock | memory);
        int spreadTerm = ~(durationMilliseconds | notClock) | ~(notMemory | notDuration) | clockMemoryNor;
        int combinedTerm = clockMemoryNor | crossTerm;
        // Both M_2 calls take linear combinations of all six integer arguments and the bitwise
        // terms, so changing any seed or constant passed in by a getter can change which branch
        // runs.
        int transformed = M_2.t(version, 640148872, -1585779005 * callId + (clock + memory + token));
        int selector = M_2.g(transformed, 145489920,
                version * 669414472 + (callId * -1079815989 + (token * -1291221671
                + (combinedTerm * 901 + (spreadTerm * -901 + (crossTerm * -1802 + (memory * -1291220770 + (clock * -1291220770 + 263398195))))))),
                -1699479552,
                2089549824 * transformed + (-734003200 * version + (1159200768 * callId + (84410368 * token + (224423437 * combinedTerm
                + (-224423437 * spreadTerm + (-448846874 * crossTerm + (308833806 * memory + (clock * 308833806 + 153878528)))))))));
        // Selector 1 goes to resolveNetworkProvider, 2 to resolveSessionProvider, 3 to the inline
        // keyProvider return, and any other value to resolveTokenProvider.
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    return resolveTokenProvider(args);
                }
                // args[0] must be an ApiComponent on this path; the second argument slot is
                // ignored.
                ApiComponent component = (ApiComponent) args[0];
                int counter = ApiComponent.flowCounter;
                // This value is overwritten below before anything reads it; the later form ((c |
                // 9) << 1) - (c ^ 9) equals c + 9, so flowCounter 1 leaves flowState at 10.
                flowState = (-2 - ~(((counter | 0x66) << 1) - (counter ^ 0x66))) % 128;
                UserAuthenticator authenticator = component.keyProvider;
                flowState = (((counter | 9) << 1) - (counter ^ 9)) % 128;
                return authenticator;
            }
            return resolveSessionProvider(args);
        }
        return resolveNetworkProvider(args);
    }

    /**
     * args[0] must be an ApiComponent and args[1] a WorkflowStep; the step's Completable type
     * picks the collaborator through the WhenMappings table.
     */
    private static Object resolveTokenProvider(Object[] args) {
        ApiComponent component = (ApiComponent) args[0];
        WorkflowStep workflowStep = (WorkflowStep) args[1];
        int counter = ApiComponent.flowCounter;
        // (c & 5) + (c | 5) equals c + 5, so flowCounter 1 gives a step of 6.
        int step = (counter & 5) + (counter | 5);
        flowState = step % 128;
        int parity = step % 2;
        Completable workflowType = workflowStep.getType();
        if (parity != 0) {
            int mapped = WhenMappings.$EnumSwitchMapping$0[workflowType.ordinal()];
            throw null;
        }
        Object provider;
        int nextState;
        int advanced;
        // Label 1 is BIOMETRIC and returns tokenProvider, label 2 is CUSTOM and returns
        // dataProvider; any other constant maps to 0 in the table and falls to keyProvider.
        switch (WhenMappings.$EnumSwitchMapping$0[workflowType.ordinal()]) {
            case 1:
                provider = component.tokenProvider;
                advanced = ApiComponent.flowCounter + 7;
                nextState = advanced % 128;
                break;
            case 2:
                provider = component.dataProvider;
                advanced = ApiComponent.flowCounter + 107;
                nextState = advanced % 128;
                break;
            default:
                {
                    provider = component.keyProvider;
                    int current = ApiComponent.flowCounter;
                    nextState = IntMixer.sumMod(current & 0x4e, current | 0x4e, 1, 128);
                    break;
                }
        }
        flowState = nextState;
        int latest = ApiComponent.flowCounter;
        // (l ^ 0x56) + ((l & 0x56) << 1) equals l + 86, so this is l + 85; with flowCounter 1 it
        // is 86.
        int finalStep = (latest ^ 0x56) + ((latest & 0x56) << 1) - 1;
        flowState = finalStep % 128;
        if (finalStep % 2 != 0) {
            throw null;
        }
        return provider;
    }

    /**
     * args[1] must be a SigningTransaction; its AuthenticatorInfo is tested in a fixed order, and
     * the first predicate that holds picks the collaborator, so a type that answers true to
     * several goes to the earliest branch.
     */
    private static Object resolveSessionProvider(Object[] args) {
        ApiComponent component = (ApiComponent) args[0];
        SigningTransaction signingTransaction = (SigningTransaction) args[1];
        int state = flowState;
        int shared = state & 0x2b;
        int merged = state ^ 0x2b | shared;
        // shared is state & 0x2b and merged works out to state | 0x2b, so the sum is state + 43;
        // with flowState 0 this stores 43.
        ApiComponent.flowCounter = ((shared & merged) + (merged | shared)) % 128;
        AuthenticatorInfo authenticatorType = signingTransaction.getType();
        Object provider;
        int nextCounter;
        // The double negation leaves the boolean unchanged: a limited method returns
        // networkProvider.
        if (!!authenticatorType.isLimitedMethod()) {
            int current = flowState;
            ApiComponent.flowCounter = ((current & ~0x25 | ~current & 0x25) + ((current & 0x25) << 1)) % 128;
            provider = component.networkProvider;
            int flipped = current ^ 0x35;
            nextCounter = M_2.f((current & 0x35 | flipped) << 1, ~-flipped, 1, 128);
            ApiComponent.flowCounter = nextCounter;
        } else if (authenticatorType.isAuthenticatorMethod()) {
            int counter = ApiComponent.flowCounter;
            int combined = counter | 5;
            // combined << 1 minus (c ^ 5) equals c + 5, the same step as in resolveTokenProvider.
            int step = (combined << 1) - (~(counter & 5) & combined);
            flowState = step % 128;
            if (step % 2 != 0) {
                FingerprintAuthenticator strategy = component.storageProvider;
                throw null;
            }
            provider = component.storageProvider;
        } else if (authenticatorType.isSecondaryMethod()) {
            int counter = ApiComponent.flowCounter;
            int common = counter & 0x1d;
            // common + (c ^ 0x1d | common) equals c + 29.
            int step = common + (counter ^ 0x1d | common);
            flowState = step % 128;
            if (step % 2 != 0) {
                AuthDispatcher dispatcher = component.settingsProvider;
                throw null;
            }
            provider = component.settingsProvider;
        } else {
            // Any type that is none of limited, authenticator or secondary falls back to
            // sessionProvider.
            provider = component.sessionProvider;
            nextCounter = (flowState + 111) % 128;
            ApiComponent.flowCounter = nextCounter;
        }
        // All the flowCounter writes made inside the branches are overwritten here; the final
        // value is flowState + 71, since latestMerged equals latest | 0x47 and contains
        // latestShared.
        int latest = flowState;
        int latestShared = latest & 0x47;
        int latestMerged = latest ^ 0x47 | latestShared;
        ApiComponent.flowCounter = (((latestShared | latestMerged) << 1) - (latestMerged ^ latestShared)) % 128;
        return provider;
    }

    private static Object resolveNetworkProvider(Object[] args) {
        ApiComponent component = (ApiComponent) args[0];
        int counter = ApiComponent.flowCounter;
        // ((c | 0x1d) << 1) - (c ^ 0x1d) equals c + 29, so flowCounter 1 gives 30.
        int step = ((counter | 0x1d) << 1) - (counter ^ 0x1d);
        flowState = step % 128;
        int parity = step % 2;
        PinAuthenticator2 provider = component.networkProvider;
        if (parity != 0) {
            throw null;
        }
        return provider;
    }

    /**
     * Java evaluates the arguments left to right, so the four reads fill durationSeed, tokenSeed,
     * callId and version in that order. The result is cast to AuthFlow2, so the collaborator
     * dispatch returns must be of that type.
     */
    public final AuthFlow2 getStorage(WorkflowStep workflowStep) {
        Object[] args = {this, workflowStep};
        int durationSeed = TickSource.read();
        int tokenSeed = TickSource.read();
        return (AuthFlow2) dispatch(TickSource.read(), tokenSeed, 412572852, -412572852, durationSeed, TickSource.read(), args);
    }

    /**
     * Same pattern as getStorage with a different clock and memory pair; the result is cast to
     * UserAuthenticator.
     */
    public final UserAuthenticator getSettings() {
        Object[] args = {this};
        int durationSeed = TickSource.read();
        int tokenSeed = TickSource.read();
        return (UserAuthenticator) dispatch(TickSource.read(), tokenSeed, -909210422, 909210425, durationSeed, TickSource.read(), args);
    }

    /**
     * The result is cast to PinAuthenticator2, the type held in networkProvider.
     */
    public final PinAuthenticator2 getNetworkConfig() {
        Object[] args = {this};
        int durationSeed = TickSource.read();
        int tokenSeed = TickSource.read();
        return (PinAuthenticator2) dispatch(TickSource.read(), tokenSeed, 399152910, -399152909, durationSeed, TickSource.read(), args);
    }

    // Returns the cached process uid, refreshing it once every 9472269 calls.
    public static int getProcessUid() {
        // The first call sees count 0 and fetches the uid, so the cache is filled before any
        // cached read; later calls fetch again only when count is a multiple of 9472269.
        int count = ApiComponent.uidCallCount;
        int remainder = count % 9472269;
        ApiComponent.uidCallCount = count + 1;
        if (remainder != 0) {
            return uid;
        }
        return uid = android.os.Process.myUid();
    }

    /**
     * args carries the SigningTransaction in slot 1, and the result is cast to ActionHandler.
     */
    public final ActionHandler getSessionHandler(SigningTransaction signingTransaction) {
        Object[] args = {this, signingTransaction};
        int durationSeed = TickSource.read();
        int tokenSeed = TickSource.read();
        return (ActionHandler) dispatch(TickSource.read(), tokenSeed, -1220144163, 1220144165, durationSeed, TickSource.read(), args);
    }

    /**
     * Maps Completable ordinals to the switch labels used in resolveTokenProvider; each class
     * keeps its own copy of the flow fields.
     */
    public static final class WhenMappings {
        private static int flowState;
        private static int flowCounter;
        public static final int[] $EnumSwitchMapping$0;

        static {
            WhenMappings.flowCounter = 1;
            // The table is sized by the enum at run time and starts all zero, and zero means the
            // default branch.
            int[] mapping = new int[Completable.values().length];
            biometric: {
                // If a constant is missing at run time, the NoSuchFieldError is caught and its
                // slot is left at 0 instead of stopping class initialisation.
                try {
                    mapping[Completable.BIOMETRIC.ordinal()] = 1;
                } catch (NoSuchFieldError e) {
                    break biometric;
                }
                int counter = WhenMappings.flowCounter;
                WhenMappings.flowState = M_2.f(counter ^ 0x33, ~((counter & 0x33) << 1), 1, 128);
            }
            custom: {
                try {
                    mapping[Completable.CUSTOM.ordinal()] = 2;
                } catch (NoSuchFieldError e) {
                    break custom;
                }
                int state = WhenMappings.flowState;
                int flipped = state ^ 0x79;
                int doubled = (state & 0x79 | flipped) << 1;
                int negated = -flipped;
                // doubled is (state | 0x79) << 1 and negated is -(state ^ 0x79), and the
                // expression equals their sum, which is state + 121.
                WhenMappings.flowCounter = (((doubled | negated) << 1) - (doubled ^ negated)) % 128;
            }
            $EnumSwitchMapping$0 = mapping;
            int counter = WhenMappings.flowCounter;
            WhenMappings.flowState = M_2.f(counter ^ 0x2b, ~((counter & 0x2b) << 1), 1, 128);
        }
    }
}
