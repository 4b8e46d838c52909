/*
 * Builds SessionFetcher objects for Dagger from five Providers, and can also build SessionFactory3
 * instances from those Providers. get calls buildResult, which takes one value from each Provider
 * in order, packs the five into an array and passes it to dispatch. dispatch feeds sample values
 * and a selector pair through M_2.t and M_2.g, then passes the same array to createInstance if
 * M_2.g returns 1 or to fromArgs otherwise. stateCounter and stateSlot are shared statics: each
 * step derives one from the other modulo 128 and checks its parity. getCachedPid is a separate
 * call-counted cache of the process id.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class SessionFactory3 implements Provider {
    public static int callCounter;
    public static int cachedPid;
    private static int stateCounter;
    private static int stateSlot = 1;
    /**
     * Each Provider is called once per buildResult, and what it returns must have the type that
     * buildResult casts it to.
     */
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;
    private final Provider fifthProvider;

    public SessionFactory3(Provider first, Provider second, Provider third, Provider fourth, Provider fifth) {
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
    }

    public static int getCachedPid() {
        int currentCount = SessionFactory3.callCounter;
        // Count 0 reads the process id, counts 1 to 6838241 reuse cachedPid, and count 6838242
        // reads it again.
        int refreshInterval = 6838242;
        int mod = currentCount % refreshInterval;
        SessionFactory3.callCounter = currentCount + 1;
        if (mod != 0) {
            return SessionFactory3.cachedPid;
        }
        int pid2 = android.os.Process.myPid();
        SessionFactory3.cachedPid = pid2;
        return pid2;
    }

    /**
     * Both branches read args[0] to args[4], so the array needs at least five elements. create
     * passes the selectors 737726446 and -737726445 and casts the result to SessionFactory3, while
     * buildResult and of pass -231205485 and 231205485 and cast to SessionFetcher. A branch that
     * does not match the cast throws ClassCastException.
     */
    public static Object dispatch(int entropyA, int entropyB, Object[] args, int entropyC, int selectorA, int selectorB, int entropyD) {
        int notSelectorA = ~selectorA;
        int mask1 = ~(notSelectorA | selectorB) | ~(notSelectorA | entropyB) | ~(selectorB | entropyB);
        int mask2 = ~(selectorA | entropyB) | selectorB;
        int mask3 = ~(entropyB | (selectorA | selectorB)) | ~(notSelectorA | ~selectorB | ~entropyB);
        int t = M_2.t(entropyD, 395103901, 862446602 * entropyC + (selectorA + selectorB + entropyA));
        // Opaque predicate choosing which object is built from args
        if (M_2.g(t, 2025127936,
                entropyD * 120803543 + (entropyC * 1640285726 + (entropyA * 1384179971
                + (mask3 * 503 + (mask2 * -1006 + (mask1 * 503 + (selectorB * 1384180977 + (selectorA * 1384179468 + 550727958))))))),
                -275709952,
                -1108934656 * t + (-674496512 * entropyD + (-128450560 * entropyC + (-1489240064 * entropyA + (402996989 * mask3
                + (-805993978 * mask2 + (mask1 * 402996989 + (-683246085 * selectorB + (-1892237052 * selectorA - 438566912))))))))) != 1) {
            return SessionFactory3.fromArgs(args);
        }
        return SessionFactory3.createInstance(args);
    }

    /**
     * args[0] to args[4] must be Provider providers, or the casts throw ClassCastException.
     */
    private static Object createInstance(Object[] args) {
        Provider first = (Provider) args[0];
        Provider second = (Provider) args[1];
        Provider third = (Provider) args[2];
        Provider fourth = (Provider) args[3];
        Provider fifth = (Provider) args[4];
        SessionFactory3 result = new SessionFactory3(first, second, third, fourth, fifth);
        // With stateCounter 0, newValue is 67, which is odd, so the new factory is returned; an
        // even value would throw NullPointerException after construction.
        int newValue = stateCounter + 67;
        SessionFactory3.stateSlot = newValue % 128;
        if (newValue % 2 == 0) {
            throw null;
        }
        return result;
    }

    public static SessionFactory3 create(Provider first, Provider second, Provider third, Provider fourth, Provider fifth) {
        Object[] args = new Object[]{first, second, third, fourth, fifth};
        // The seed is read into a local first; the other samples are taken left to right while the
        // dispatch arguments are evaluated.
        int seed = TickSource.current();
        return (SessionFactory3) SessionFactory3.dispatch(TickSource.getLastCrashReason(), seed, args, ProcessRunnable.nextId(), 737726446, -737726445, TickSource.getCachedYear());
    }

    @Override
    public Object get() {
        int advanced = SessionFactory3.stateCounter + 84;
        SessionFactory3.stateSlot = (~advanced + (advanced << 1)) % 128;
        SessionFetcher result = this.buildResult();
        int currentSlot = SessionFactory3.stateSlot;
        int common = currentSlot & 0x7b;
        int distinct = (currentSlot | 0x7b) & ~common;
        int carry = -(-(common << 1));
        // distinct plus carry is currentSlot + 0x7b. With stateCounter starting at 0 and the
        // fromArgs branch taken, buildResult leaves stateSlot at 101, so next is 224. That is
        // even, so stateCounter becomes 96 and the SessionFetcher is returned.
        int next = (distinct & carry) + (distinct | carry);
        SessionFactory3.stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    public SessionFetcher buildResult() {
        int counter = SessionFactory3.stateCounter;
        // ((x | 0x65) << 1) - (x ^ 0x65) is x + 0x65, so stateCounter 0 gives stateSlot 101.
        SessionFactory3.stateSlot = (((counter | 0x65) << 1) - (counter ^ 0x65)) % 128;
        // The Providers are called in constructor order, and each cast throws ClassCastException
        // if a Provider returns another type.
        Object[] args = new Object[]{(ObservableRequester) this.firstProvider.get(), (ProfileStore) this.secondProvider.get(), (ConfigRepository) this.thirdProvider.get(), (ErrorHandler3) this.fourthProvider.get(), (ErrorMapper5) this.fifthProvider.get()};
        int tid2 = ContextHolderProvider.readElapsedCpuTime();
        SessionFetcher result = (SessionFetcher) dispatch(ProcessRunnable.nextId(), tid2, args, EngineFactory.getStartUptime(), -231205485, 231205485, ContextHolderProvider.readElapsedCpuTime());
        // With stateSlot 101 this is 186, which is even, so the division is skipped and
        // stateCounter becomes 58.
        int advanced = SessionFactory3.stateSlot + 85;
        SessionFactory3.stateCounter = advanced % 128;
        if (advanced % 2 != 0) {
            int dividend = 58 / 0;
        }
        return result;
    }

    private static Object fromArgs(Object[] args) {
        ObservableRequester authConfig = (ObservableRequester) args[0];
        ProfileStore profileStore = (ProfileStore) args[1];
        ConfigRepository configRepository = (ConfigRepository) args[2];
        ErrorHandler3 errorHandler3 = (ErrorHandler3) args[3];
        ErrorMapper5 errorMapper5 = (ErrorMapper5) args[4];
        SessionFetcher result = new SessionFetcher(authConfig, profileStore, configRepository, errorHandler3, errorMapper5);
        int savedSlot = stateSlot;
        int common = savedSlot & 0x19;
        int merged = savedSlot ^ 0x19 | common;
        // next is savedSlot + 0x19; after buildResult sets stateSlot to 101 this is 126, which is
        // even, so the SessionFetcher is returned.
        int next = ((common | merged) << 1) - (merged ^ common);
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int dividend = 68 / 0;
        }
        return result;
    }

    /**
     * Takes the five objects directly instead of from Providers, and goes through the same
     * dispatch call and selector pair as buildResult but without its state updates.
     */
    public static SessionFetcher of(ObservableRequester authConfig, ProfileStore profileStore, ConfigRepository configRepository, ErrorHandler3 errorHandler3, ErrorMapper5 errorMapper5) {
        Object[] args = new Object[]{authConfig, profileStore, configRepository, errorHandler3, errorMapper5};
        int tid2 = ContextHolderProvider.readElapsedCpuTime();
        return (SessionFetcher) SessionFactory3.dispatch(ProcessRunnable.nextId(), tid2, args, EngineFactory.getStartUptime(), -231205485, 231205485, ContextHolderProvider.readElapsedCpuTime());
    }
}
