/*
 * Builds DeregistrationHandler objects from a ConfigRepository, CallbackHub and
 * ThrowableErrorMapper, either directly through createPipeline or through get, which pulls the
 * three parts from the stored Dagger providers. Those routes and createProvider all go through the
 * static dispatch, whose integer arguments decide whether params is read as handler parts or as
 * three providers to wrap in a new PipelineProvider. The static cycleState and stateE are shared
 * by every instance and rewritten at each step, each reduced with % 128.
 */
package com.mirovel.mobile.sdk.android.internal;

import androidx.datastore.preferences.protobuf.M_2;

import dagger.internal.Provider;

public final class PipelineProvider implements Provider {
    // Obfuscation state counters
    public static int cachedPriority;
    public static int priorityCallCount;
    private static int cycleState = 1;
    private static int stateE;

    /**
     * Each is queried once per fetchPipeline call, in the order first, second, third, and its
     * result is cast to ConfigRepository, CallbackHub and ThrowableErrorMapper respectively, so a
     * provider of another type fails there with ClassCastException.
     */
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;

    public PipelineProvider(Provider FlowableTransformer, Provider Flowable, Provider Flowable2) {
        firstProvider = FlowableTransformer;
        secondProvider = Flowable;
        thirdProvider = Flowable2;
    }

    // Opaque predicate: decides whether a handler or a provider is built from params
    public static Object dispatch(int flags, Object[] params, int config, int baseConfig, int categoryId, int typeId, int subCategoryId) {
        // The masks and mixed only feed the branch test below; the call succeeds only when params
        // is laid out for the branch that test picks.
        int notBase = ~baseConfig;
        int maskA = ~(notBase | config);
        int maskB = notBase | ~config;
        int maskC = ~(baseConfig | config) | ~(maskB | flags);
        int maskD = ~flags | maskB;
        int mixed = M_2.t(typeId, -157043368, 770105990 * subCategoryId + (baseConfig + config + categoryId));
        if (M_2.g(mixed, 1925971968,
                typeId * 619312264 + (subCategoryId * -227623502 + (categoryId * 105828275
                + (maskD * 389 + (maskC * -389 + (maskA * -778 + (config * 105827886 + (baseConfig * 105828664 + 1394048361))))))),
                261881856,
                -66846720 * mixed + (1950351360 * typeId + (-2121269248 * subCategoryId + (-342360064 * categoryId + (657952231 * maskD
                + (-657952231 * maskC + (-1315904462 * maskA + (-1000312294 * config + (315592168 * baseConfig - 1432092672))))))))) != 1) {
            // Handler branch: params needs at least three entries, holding the three parts at
            // indexes 0 to 2, or the reads and casts throw.
            ConfigRepository reactiveTokenManager = (ConfigRepository) params[0];
            CallbackHub callbackHub = (CallbackHub) params[1];
            ThrowableErrorMapper errorFactory = (ThrowableErrorMapper) params[2];

            DeregistrationHandler authTransformer = new DeregistrationHandler(reactiveTokenManager, callbackHub, errorFactory);
            int state = stateE;
            int flipped = state & ~0x59 | ~state & 0x59;
            int doubled = (state & 0x59) << 1;
            // This equals (stateE + 89) % 128, since (a ^ b | (a & b) << 1) << 1 minus their xor
            // sums a and b; for example stateE 50 gives 139 % 128 = 11.
            cycleState = (((flipped | doubled) << 1) - (doubled ^ flipped)) % 128;
            return authTransformer;
        }
        // Provider branch: the three entries become firstProvider, secondProvider and
        // thirdProvider in that order.
        Provider first = (Provider) params[0];
        Provider second = (Provider) params[1];
        Provider third = (Provider) params[2];
        PipelineProvider created = new PipelineProvider(first, second, third);
        int state = cycleState;
        int both = state & 0x55;
        int either = -(-(state ^ 0x55 | both));
        // Works out to (cycleState + 85) % 128; cycleState 1 gives stateE 86.
        stateE = (((both | either) << 1) - (either ^ both)) % 128;
        return created;
    }

    public static PipelineProvider createProvider(Provider FlowableTransformer, Provider Flowable, Provider Flowable2) {
        // The memory, thread and uptime readings below reach dispatch only as inputs to its branch
        // test.
        Object[] resources = new Object[3];
        resources[0] = FlowableTransformer;
        resources[1] = Flowable;
        resources[2] = Flowable2;
        int maxMemory = RequestFactory5.getMaxMemory();
        int threadId = PayloadSubscriber.getThreadId();
        int startUptime = RequestDataProvider.getStartUptime();
        // The cast to PipelineProvider holds only when dispatch takes the provider branch.
        return (PipelineProvider) dispatch(maxMemory, resources, -1065340362, 1065340363, threadId, TickSource.value(), startUptime);
    }

    public static DeregistrationHandler createPipeline(ConfigRepository tokenSubscription, CallbackHub requestScheduler, ThrowableErrorMapper errorStrategy) {
        // Same layout fetchPipeline builds, but with caller-supplied parts and without touching
        // cycleState before dispatch.
        Object[] resources = new Object[3];
        resources[0] = tokenSubscription;
        resources[1] = requestScheduler;
        resources[2] = errorStrategy;
        int freeMemory = ObservableSetCollector.getFreeMemory();
        int uid = CallableTask.getUid();
        int uid2 = CallableTask.getUid();
        return (DeregistrationHandler) dispatch(freeMemory, resources, -1495648547, 1495648547, uid, RequestDataProvider.getStartUptime(), uid2);
    }

    @Override
    public Object get() {
        // sum is stateE + 40 and next is sum - 1, so cycleState becomes (stateE + 39) % 128; for
        // stateE 10, next is 49, odd, and the second branch runs.
        int state = stateE;
        int sum = (state & 0x28) + (state | 0x28);
        int next = ~sum + (sum << 1);
        cycleState = next % 128;
        DeregistrationHandler delegate;
        // Both branches fetch the handler; on an even next the division that follows throws
        // ArithmeticException, so get returns only for odd next, which for non-negative stateE
        // means an even stateE.
        if (next % 2 == 0) {
            delegate = fetchPipeline();
            int trap = 10 / 0;
        } else {
            delegate = fetchPipeline();
        }
        int after = cycleState;
        // Reads cycleState after fetchPipeline has rewritten it, so stateE depends on the fetch
        // having run first.
        stateE = M_2.f(after & 0x2b, ~-(-(after | 0x2b)), 1, 128);
        return delegate;
    }

    public DeregistrationHandler fetchPipeline() {
        int state = stateE;
        int both = state & 0x3d;
        cycleState = M_2.f((state | 0x3d) & ~both, ~-(-(both << 1)), 1, 128);
        Object[] arrayOfObject = new Object[3];
        // The three parts are fetched fresh on every call and placed at the indexes the handler
        // branch of dispatch reads.
        arrayOfObject[0] = (ConfigRepository) firstProvider.get();
        arrayOfObject[1] = (CallbackHub) secondProvider.get();
        arrayOfObject[2] = (ThrowableErrorMapper) thirdProvider.get();
        int freeMemory = ObservableSetCollector.getFreeMemory();
        int uid = CallableTask.getUid();
        int uid2 = CallableTask.getUid();
        DeregistrationHandler deregistrationHandler = (DeregistrationHandler) dispatch(freeMemory,
                        arrayOfObject, -1495648547, 1495648547, uid, RequestDataProvider.getStartUptime(), uid2
        );
        // For cycleState 50 this stores 137 % 128 = 9.
        stateE = (cycleState + 87) % 128;
        return deregistrationHandler;
    }

    public static int currentPriority() {
        // Thread priority is read only when the call count is a multiple of 5265961, including the
        // first call; other calls return cachedPriority, which can be stale or come from another
        // thread.
        int count = priorityCallCount, slot = count % 5265961;
        priorityCallCount = count + 1;
        return slot == 0 ? (cachedPriority = Thread.currentThread().getPriority()) : cachedPriority;
    }
}
