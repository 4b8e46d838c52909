/*
 * Supplies RequestConfig objects through Provider and keeps one ObjectProvider in InstanceHolder.
 * The factory methods gather process and thread readings and pass them to dispatch, which returns
 * the shared instance or a new RequestConfig. The two static state fields are advanced with
 * bitwise sums reduced mod 128, and their parity picks between returning and throwing.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

public final class ObjectProvider implements Provider {

    private static int stateFlag = 0;

    private static int stateIndex = 1;

    public static int callCount = 0;

    public static int cachedValue = 0;

    /**
     * Uses the same selector pair as createRequestConfig; an even sum throws ArithmeticException
     * before the config is returned.
     */
    public RequestConfig getSessionResult() {
        int flag = stateFlag;
        int low = flag & 0x75;
        int toggled = (flag | 0x75) & ~low;
        int shifted = -(-(low << 1));
        int sum = (toggled & shifted) + (toggled | shifted);
        stateIndex = sum % 128;
        int parity = sum % 2;
        Object[] args = new Object[0];
        int current = ValueCache2.currentValue();
        int threadId = ThreadIdProvider.currentThreadId();
        int processInfo = ProcessInfo2.getCpuTime();
        int salt = ValueCache2.currentValue();
        if (parity == 0) {
            RequestConfig config = (RequestConfig) dispatch(processInfo, threadId, current, 1924723888, -1924723887, salt, args);
            int trap = 43 / 0;
            return config;
        }
        return (RequestConfig) dispatch(processInfo, threadId, current, 1924723888, -1924723887, salt, args);
    }

    public static ObjectProvider createProvider() {
        Object[] args = new Object[0];
        int processInfo = ProcessInfo2.getCpuTime();
        int processUid = ProcessUidCache.getProcessUid();
        // Selector 319573718 and offset -319573718 sum to zero, while the RequestConfig calls use
        // a pair summing to 1.
        return (ObjectProvider) dispatch(EntryExporter.getStartUptime(), processUid, processInfo, 319573718, -319573718, ValueCache2.currentValue(), args);
    }

    public static RequestConfig createRequestConfig() {
        Object[] args = new Object[0];
        int current = ValueCache2.currentValue();
        int threadId = ThreadIdProvider.currentThreadId();
        return (RequestConfig) dispatch(ProcessInfo2.getCpuTime(), threadId, current, 1924723888, -1924723887, ValueCache2.currentValue(), args);
    }

    @Override
    public Object get() {
        int flag = stateFlag;
        int low = flag & 0x4b;
        int toggled = (flag | 0x4b) & ~low;
        int shifted = -(-(low << 1));
        // The stateIndex set here is overwritten inside getSessionResult, so the value read below
        // comes from that call.
        stateIndex = ((toggled ^ shifted) + ((toggled & shifted) << 1)) % 128;
        RequestConfig config = getSessionResult();
        int index = stateIndex;
        int sum = (index & 0x59) + (index | 0x59);
        stateFlag = sum % 128;
        // An odd sum throws ArithmeticException, so config is returned only for an even sum.
        if (sum % 2 != 0) {
            int trap = 39 / 0;
        }
        return config;
    }

    private static Object sharedInstance(Object[] args) {
        int index = stateIndex;
        int low = index & 0x71;
        stateFlag = (low + (index ^ 0x71 | low)) % 128;
        ObjectProvider instance = InstanceHolder.INSTANCE;
        // -2 - ~x equals x - 1, so next is stateFlag + 105; stateFlag 0 gives 105, odd, and
        // returns the instance, while an even value throws NullPointerException.
        int next = -2 - ~(stateFlag + 106);
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return instance;
    }

    // Chooses between the shared instance and a new RequestConfig from the mixed arguments.
    public static Object dispatch(int noise, int jitter, int mask, int selector, int selectorOffset, int salt, Object[] args) {
        int notOffset = ~selectorOffset;
        int notMask = ~mask;
        int combined = ~(notOffset | notMask) | ~(notOffset | selector) | ~(notMask | selector);
        int masked = ~(mask | notOffset);
        int merged = selector | masked | ~(notMask | selectorOffset);
        int term = M_2.t(salt, 1930545336, 1997535707 * noise + (selector + selectorOffset + jitter));
        // M_2.g decides the branch, and any result other than 1 returns the shared instance.
        if (M_2.g(term, -2139684864,
                salt * 931574424 + (noise * 1502648999 + (jitter * -2054694363
                + (merged * 890 + (masked * -890 + (combined * -890 + (selectorOffset * -2054693473 + (selector * -2054695253 + 138751921))))))),
                -174260224,
                392888320 * term + (-2070937600 * salt + (-1408630784 * noise + (1262354432 * jitter + (-1679707278 * merged
                + (1679707278 * masked + (combined * 1679707278 + (-417352845 * selectorOffset + (-1352905585 * selector + 1468203008))))))))) != 1) {
            return sharedInstance(args);
        }
        return newRequestConfig(args);
    }

    private static Object newRequestConfig(Object[] args) {
        RequestConfig config = new RequestConfig();
        int flag = stateFlag;
        int low = flag & 0x53;
        int combined = -(-(flag | 0x53));
        // Because low is a subset of combined's bits, sum is (flag & 0x53) + (flag | 0x53), which
        // is flag + 83; flag 0 gives 83, odd, so config is returned.
        int sum = (low & combined) + (combined | low);
        stateIndex = sum % 128;
        if (sum % 2 == 0) {
            int trap = 29 / 0;
        }
        return config;
    }

    // Recomputes the cached value on the first call and on every 8628871th call after it.
    public static int nextCallId() {
        int count = callCount;
        int remainder = count % 8628871;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedValue;
        }
        // IntMixer.e gets a fixed argument, and its result stays cached until the next refresh.
        int mixed = IntMixer.e(1108567337);
        cachedValue = mixed;
        return mixed;
    }

    public static final class InstanceHolder {

        private static int holderState = 0;

        private static int holderIndex = 1;

        static final ObjectProvider INSTANCE;

        static {
            ObjectProvider objectProvider = new ObjectProvider();
            INSTANCE = objectProvider;
            int index = holderIndex;
            // (index ^ 41) + ((index & 41) << 1) equals index + 41, so holderIndex 1 gives
            // holderState 42.
            holderState = ((index ^ 41) + ((index & 41) << 1)) % 128;
        }
    }
}
