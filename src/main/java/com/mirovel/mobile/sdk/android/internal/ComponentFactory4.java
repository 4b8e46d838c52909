/*
 * Supplies a UserAuthenticator3 to Dagger: get() calls resolveComponent, which reads one value
 * from each of the twelve stored providers, packs them into an Object array and passes it to
 * dispatchBuild. dispatchBuild compares the result of M_2.g with 1 and builds either a
 * UserAuthenticator3 from the twelve values or a new ComponentFactory4 from twelve providers.
 * build and createComponent reuse it with other integer arguments. The static guardIndex and
 * guardSeed are shared by all instances, rewritten on each call, and decide which branch get()
 * takes.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class ComponentFactory4 implements Provider {
    // Obfuscation state; it only steers the opaque predicates below.
    private static int guardIndex = 0;

    /**
     * A provider's position matters: resolveComponent puts its value at the matching args index,
     * and dispatchBuild casts that index to one fixed type, so a reordered provider fails with
     * ClassCastException.
     */
    private final Provider providerA;
    private final Provider providerB;
    private final Provider providerC;
    private final Provider providerD;
    private final Provider providerE;
    private final Provider providerF;
    private final Provider providerG;
    private final Provider providerH;
    private final Provider providerI;
    private final Provider providerJ;
    private final Provider providerK;
    private final Provider providerL;
    private static int guardSeed = 1;
    public static int cachedMaxMemory = 0;

    public static int callCounter = 0;

    /**
     * Stores the providers without checks; a null one fails only later, when resolveComponent
     * calls get() on it.
     */
    public ComponentFactory4(Provider a, Provider b, Provider c, Provider d,
                             Provider e, Provider f, Provider g, Provider h,
                             Provider i, Provider j, Provider k, Provider l) {
        this.providerA = a;
        this.providerB = b;
        this.providerC = c;
        this.providerD = d;
        this.providerE = e;
        this.providerF = f;
        this.providerG = g;
        this.providerH = h;
        this.providerI = i;
        this.providerJ = j;
        this.providerK = k;
        this.providerL = l;
    }

    public static ComponentFactory4 build(Provider a, Provider b, Provider c, Provider d,
                                          Provider e, Provider f, Provider g, Provider h,
                                          Provider i, Provider j, Provider k, Provider l) {
        // Parameter order becomes array order: dispatchBuild reads index 0 as a and index 11 as l.
        Object[] args = new Object[]{a, b, c, d, e, f, g, h, i, j, k, l};
        int cached = SuccessRunnable3.getCachedValue();
        return (ComponentFactory4) dispatchBuild(786554666, args, -786554665,
                ServiceProvider8.getStartElapsedRealtime(),
                PackageSignatures.getActiveThreadCount(),
                HeapProvider.cachedMemory(), cached);
    }

    /**
     * Samples Runtime.maxMemory only when the call count is a multiple of 9567594. The first call
     * (count 0) samples, the next 9567593 calls return the cached value, and call 9567594 samples
     * again.
     */
    public static int getMaxMemory() {
        int c = callCounter;
        int refresh = c % 9567594;
        callCounter = c + 1;
        if (refresh != 0) {
            return cachedMaxMemory;
        }
        cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
        return cachedMaxMemory;
    }

    public static Object dispatchBuild(int val, Object[] args, int neg, int d1, int d2, int d3, int hash) {
        // val, neg and hash are folded by bitwise steps into termA, termB and termC, which feed
        // the branch test together with d1, d2 and d3; all int arithmetic here wraps on overflow.
        int notVal = ~val;
        int maskA = ~hash | notVal;
        int maskB = ~maskA;
        int termA = ~(notVal | neg) | maskB;
        int termB = ~(notVal | ~neg | hash) | ~(maskA | neg) | ~(val | neg | hash);
        int termC = ~(hash | val) | (neg | maskB);
        int trampoline = M_2.t(d3, -1076018391, 5090439 * d2 + (val + neg + d1));
        // Opaque predicate that picks which object is constructed from args.
        if (M_2.g(trampoline, -1125187584,
                741505039 * d3 + (1582232257 * d2 + (-1092730761 * d1
                + (termC * 307 + (termB * -307 + (termA * -307 + (neg * -1092731068 + (val * -1092730454 + 799718796))))))),
                -410583040,
                1028194304 * trampoline + (-1222115328 * d3 + (1616379904 * d2 + (1256718336 * d1 + (168349733 * termC
                + (-168349733 * termB + (termA * -168349733 + (1088368604 * neg + (1425068070 * val - 1475346432))))))))) != 1) {
            // Each element is cast to the type its index stands for, so args must hold exactly
            // these twelve types in this order.
            UserAuthenticator3 component = new UserAuthenticator3((SessionAuthenticator) args[0], (ProfileStore) args[1],
                    (ProfileRepository) args[2], (CredentialRepository) args[3],
                    (RequestFactory2) args[4], (TokenRequestGateway) args[5],
                    (HttpClient) args[6], (ErrorMapper) args[7],
                    (ComponentHolder) args[8], (SchedulerHolder) args[9],
                    (UserClient) args[10], (ByteCharWiper) args[11]);
            int next = guardSeed + 50;
            guardIndex = (~next + (next << 1)) % 128;
            return component;
        }
        ComponentFactory4 factory = new ComponentFactory4((Provider) args[0], (Provider) args[1],
                (Provider) args[2], (Provider) args[3], (Provider) args[4],
                (Provider) args[5], (Provider) args[6], (Provider) args[7],
                (Provider) args[8], (Provider) args[9], (Provider) args[10],
                (Provider) args[11]);
        guardIndex = (guardSeed + 27) % 128;
        return factory;
    }

    public static UserAuthenticator3 createComponent(SessionAuthenticator a, ProfileStore b,
                                                     ProfileRepository c, CredentialRepository d,
                                                     RequestFactory2 e, TokenRequestGateway f,
                                                     HttpClient g, ErrorMapper h,
                                                     ComponentHolder i, SchedulerHolder j,
                                                     UserClient k, ByteCharWiper l) {
        Object[] args = new Object[]{a, b, c, d, e, f, g, h, i, j, k, l};
        int cached = IdentityProviderMatcher.sample();
        return (UserAuthenticator3) dispatchBuild(146925076, args, -146925076,
                ErrorConsumer8.getTid(),
                BooleanConverter.getMaxMemory(),
                BooleanConverter.getMaxMemory(), cached);
    }

    @Override
    public Object get() {
        int v = guardIndex;
        // (v ^ 93) + ((v & 93) << 1) equals v + 93, because xor adds without carries and the
        // shifted and adds them back. With guardIndex 0 this gives 93, which is odd, so the first
        // branch is skipped.
        int g1 = (v ^ 93) + ((v & 93) << 1);
        guardSeed = g1 % 128;
        if (g1 % 2 == 0) {
            this.resolveComponent();
            throw null;
        }
        UserAuthenticator3 result = this.resolveComponent();
        // This is recomputed from guardIndex as resolveComponent and dispatchBuild left it, so the
        // check depends on those calls.
        guardSeed = (guardIndex + 55) % 128;
        if (guardSeed % 2 == 0) {
            throw null;
        }
        return result;
    }

    public UserAuthenticator3 resolveComponent() {
        // low is v & 5 and high is v | 5 because the double negation cancels, so the expression
        // works out to v + 5; guardSeed 93 stores 98 in guardIndex.
        int v = guardSeed;
        int low = v & 5;
        int high = -(-(v | 5));
        guardIndex = (((low | high) << 1) - (high ^ low)) % 128;
        // Each provider's get() runs once per call, from A to L; this class keeps no result
        // between calls.
        Object[] args = new Object[]{
            (SessionAuthenticator) providerA.get(),
            (ProfileStore) providerB.get(),
            (ProfileRepository) providerC.get(),
            (CredentialRepository) providerD.get(),
            (RequestFactory2) providerE.get(),
            (TokenRequestGateway) providerF.get(),
            (HttpClient) providerG.get(),
            (ErrorMapper) providerH.get(),
            (ComponentHolder) providerI.get(),
            (SchedulerHolder) providerJ.get(),
            (UserClient) providerK.get(),
            (ByteCharWiper) providerL.get()
        };
        int cached = IdentityProviderMatcher.sample();
        UserAuthenticator3 component = (UserAuthenticator3) dispatchBuild(146925076, args, -146925076,
                ErrorConsumer8.getTid(), BooleanConverter.getMaxMemory(), BooleanConverter.getMaxMemory(), cached);
        guardSeed = M_2.f(((guardIndex | 16) << 1), guardIndex ^ 16, 1, 128);
        return component;
    }
}
