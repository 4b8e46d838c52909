/*
 * Supplies DeviceInfo objects and a shared EntityProvider through dagger's Provider. get() calls
 * loadModel(), which, like fetchModel() and obtainProvider(), sends an empty argument array
 * through dispatch(). dispatch() passes its seeds to M_2 and then either builds a fresh DeviceInfo
 * in createInfo() or returns InstanceHolder.INSTANCE via resolveInstance(). The static stepIndex
 * and guardIndex are shared by every method here; each method recomputes one of them from the
 * other modulo 128 and branches on the parity of the intermediate sum. The seeds are runtime
 * samples from TickSource and UidKeyedCallable, read just before each dispatch call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Provider;

import androidx.datastore.preferences.protobuf.M_2;

public final class EntityProvider implements Provider {

    /**
     * memoryCounter counts calls to nextMemoryReading(); cachedMemory holds the last totalMemory()
     * value it read.
     */
    public static int memoryCounter, cachedMemory;
    private static int stepIndex = 1;
    private static int guardIndex;

    @Override
    public Object get() {
        // ~x + (x << 1) equals x - 1, so mixed is guardIndex + 97; with guardIndex at its initial
        // 0 that is 97, which is odd, so the final return runs.
        int step = guardIndex + 98;
        int mixed = ~step + (step << 1);
        stepIndex = mixed % 128;
        if (mixed % 2 == 0) {
            loadModel();
            throw null;
        }
        return loadModel();
    }

    public DeviceInfo loadModel() {
        int snapshot = guardIndex;
        // (a & b) + (a | b) equals a + b, so sum is guardIndex + 60, and by the same ~x + 2x
        // identity as in get() mixed is guardIndex + 59; from 0 that gives 59, an odd value, which
        // selects this first branch.
        int sum = (snapshot & 0x3c) + (snapshot | 0x3c);
        int mixed = ~sum + (sum << 1);
        stepIndex = mixed % 128;
        if (mixed % 2 != 0) {
            Object[] args = new Object[0];
            // The thread id and next thread id are read into locals first, so they are sampled
            // ahead of nextThreadCount() and sampleUid(), which are evaluated inline in argument
            // order.
            int threadId = TickSource.getThreadId();
            int nextThreadId = TickSource.nextThreadId();
            DeviceInfo result = (DeviceInfo) dispatch(
                    -1681895758,
                    threadId,
                    TickSource.nextThreadCount(),
                    UidKeyedCallable.sampleUid(),
                    nextThreadId,
                    args,
                    1681895759);
            int s = stepIndex;
            // p and q are the AND and the XOR of stepIndex with 0x45, and adding the doubled AND
            // to the XOR rebuilds the plain sum, so guardIndex becomes (stepIndex + 69) % 128.
            int p = s & 0x45;
            int q = (s | 0x45) & ~p;
            int doubled = p << 1;
            int alt = (q & doubled) + (q | doubled);
            guardIndex = alt % 128;
            if (alt % 2 != 0) {
                int unused = 42 / 0;
            }
            return result;
        }
        Object[] args = new Object[0];
        int threadId = TickSource.getThreadId();
        int nextThreadId = TickSource.nextThreadId();
        DeviceInfo result = (DeviceInfo) dispatch(
                -1681895758,
                threadId,
                TickSource.nextThreadCount(),
                UidKeyedCallable.sampleUid(),
                nextThreadId,
                args,
                1681895759);
        throw null;
    }

    // Holds the shared instance returned by resolveInstance().
    public static final class InstanceHolder {
        /**
         * Created once, when the holder class is first touched; within this class that happens in
         * resolveInstance(), not when EntityProvider itself loads.
         */
        static final EntityProvider INSTANCE;
        private static int initState = 1;
        private static int initCounter;

        static {
            initState = 1;
            INSTANCE = new EntityProvider();
            int snapshot = initCounter;
            // xored plus the doubled AND equals initCounter + 0x23; with initCounter at 0, next is
            // 35, which is odd, so initState ends at 35 and the division below is skipped.
            int xored = snapshot & ~0x23 | ~snapshot & 0x23;
            int carry = -(-((snapshot & 0x23) << 1));
            int next = (xored ^ carry) + ((carry & xored) << 1);
            initState = next % 128;
            if (next % 2 == 0) {
                int unused = 28 / 0;
            }
        }
    }

    /**
     * Unlike loadModel(), this touches neither stepIndex nor guardIndex before dispatching, so
     * those fields change only inside resolveInstance() or createInfo().
     */
    public static DeviceInfo fetchModel() {
        Object[] args = new Object[0];
        int threadId = TickSource.getThreadId();
        int nextThreadId = TickSource.nextThreadId();
        return (DeviceInfo) dispatch(
                -1681895758,
                threadId,
                TickSource.nextThreadCount(),
                UidKeyedCallable.sampleUid(),
                nextThreadId,
                args,
                1681895759);
    }

    public static int nextMemoryReading() {
        int i = memoryCounter;
        memoryCounter = i + 1;
        // Re-reads Runtime.totalMemory() only when the pre-increment count is a multiple of
        // 8558544. Call 0 reads and caches, calls 1 through 8558543 return the cached value, and
        // call 8558544 reads again. The long is narrowed to int, which keeps its low 32 bits.
        return (i % 8558544 == 0) ? (cachedMemory = (int) Runtime.getRuntime().totalMemory()) : cachedMemory;
    }

    public static EntityProvider obtainProvider() {
        Object[] args = new Object[0];
        // Uses the same dispatch entry as fetchModel(), but with elapsed-realtime, priority and
        // CPU-time samples as seeds and a different constant pair, and it casts the result to
        // EntityProvider.
        int elapsed = TickSource.getElapsedRealtime();
        int uid = UidKeyedCallable.sampleUid();
        return (EntityProvider) dispatch(795212332, elapsed,
                TickSource.getThreadPriority(), TickSource.getCpuTime(), uid, args, -795212332);
    }

    // Opaque predicate: any result but 1 yields the shared instance, 1 yields a new DeviceInfo.
    public static Object dispatch(int seedA, int seedB, int seedC, int seedD, int seedE, Object[] args, int seedF) {
        int notF = ~seedF;
        int notB = ~seedB;
        // combined, orNotF and orNotBF are bitwise mixes of seedA, seedB and seedF that enter only
        // the linear sums passed to M_2.g, while tag is computed from seedD, seedC, seedF, seedA
        // and seedE.
        int combined = ~(~seedA | notF) | ~(notB | seedA) | ~(seedF | seedA);
        int orNotF = notF | seedA;
        int orNotBF = notB | orNotF;
        int tag = M_2.t(seedD, 1789173782, -1542968645 * seedC + (seedF + seedA + seedE));
        if (M_2.g(tag, 484573184,
                seedD * -1428764534 + (seedC * 1059663509 + (seedE * -930070801
                + (orNotBF * 607 + (orNotF * -1214 + (combined * 607 + (seedA * -930070194 + (seedF * -930071408 + 1959937684))))))),
                411172864,
                289275904 * tag + (148897792 * seedD + (1802502144 * seedC + (-1555038208 * seedE + (1186558865 * orNotBF
                + (1921849566 * orNotF + (combined * 1186558865 + (-368479342 * seedA + (1553370224 * seedF + 752877568))))))))) != 1) {
            return resolveInstance(args);
        }
        return createInfo(args);
    }

    private static Object resolveInstance(Object[] args) {
        int step = stepIndex;
        int shared = step & 0x31;
        // guardIndex is written from stepIndex before the holder is touched, so the singleton's
        // first creation happens after this write.
        guardIndex = M_2.f((step | 0x31) & ~shared, ~(shared << 1), 1, 128);
        EntityProvider instance = InstanceHolder.INSTANCE;
        int cpuTime = TickSource.getCpuTime();
        int notCpuTime = ~cpuTime;
        int firstMasked = ~notCpuTime & 0xfe7f4ffb | 0x180b004 & notCpuTime;
        int firstPart = 0xfe7f4ffb & notCpuTime;
        int firstInverted = ~(firstMasked & firstPart | firstMasked ^ firstPart);
        int secondMasked = 0xe5defe4f & notCpuTime | 0x1a2101b0 & cpuTime;
        int secondPart = 0xe5defe4f & cpuTime;
        int secondInverted = ~(secondPart & secondMasked | secondMasked ^ secondPart);
        // -(-x) is x; firstScaled and every later intermediate up to cpuScore are built only from
        // the CPU-time sample and fixed masks.
        int firstScaled = -(-((firstInverted & secondInverted | firstInverted ^ secondInverted) * -272));
        int thirdMasked = 0xde6501fa & notCpuTime | cpuTime & 0x219afe05;
        int thirdPart = 0xde6501fa & cpuTime;
        int thirdInverted = ~(thirdMasked & thirdPart | thirdMasked ^ thirdPart);
        int fourthPart = 0x201a4e01 & thirdInverted;
        int fourthXor = (thirdInverted | 0x201a4e01) & ~fourthPart;
        int partialSum = -2 - ~(((0x7b1240c3 | firstScaled) << 1) - (firstScaled ^ 0x7b1240c3)
                - ~((fourthXor & fourthPart | fourthXor ^ fourthPart) * -272));
        int fifthMasked = notCpuTime & 0x219afe05 | 0xde6501fa & cpuTime;
        int fifthPart = cpuTime & 0x219afe05;
        int fifthInverted = ~(fifthPart & fifthMasked | fifthMasked ^ fifthPart);
        int fifthScaled = (fifthInverted & 0xc5c4b04e | 0xc5c4b04e ^ fifthInverted) * 272;
        int overlap = partialSum & fifthScaled;
        int cpuScore = overlap + (fifthScaled ^ partialSum | overlap);
        // The right-hand side of the comparison below is built only from this elapsed-realtime
        // sample, so the branch depends on both readings taken together.
        int elapsed = TickSource.getElapsedRealtime();
        int notElapsed = ~elapsed;
        int sixthPart = notElapsed & 0x10b50501;
        int sixthXor = (notElapsed | 0x10b50501) & ~sixthPart;
        int sixthInverted = ~(sixthXor & sixthPart | sixthXor ^ sixthPart);
        int seventhMasked = ~sixthInverted & 0x430280b0 | 0xbcfd7f4f & sixthInverted;
        int seventhPart = sixthInverted & 0x430280b0;
        int seventhScaled = (seventhPart & seventhMasked | seventhMasked ^ seventhPart) * -108;
        int seventhSum = ((0xffe78e9c | seventhScaled) << 1) - (seventhScaled ^ 0xffe78e9c);
        int eighthPart = 0xac4c7f4e & elapsed;
        int eighthXor = ~eighthPart & (0xac4c7f4e | elapsed);
        int eighthInverted = ~(eighthPart & eighthXor | eighthXor ^ eighthPart);
        int ninthXor = ~0x40500 & eighthInverted | ~eighthInverted & 0x40500;
        int ninthPart = eighthInverted & 0x40500;
        int ninthOr = ninthPart & ninthXor | ninthXor ^ ninthPart;
        int invertedElapsed = ~elapsed;
        int tenthMasked = 0xac4c7f4e & invertedElapsed | ~invertedElapsed & 0x53b380b1 | invertedElapsed & 0x53b380b1;
        // (t | ~t) & ~t reduces to ~t, so tenthInverted is simply the complement of tenthMasked.
        int tenthInverted = (tenthMasked | ~tenthMasked) & ~tenthMasked;
        int eleventhPart = ninthOr & tenthInverted;
        int eleventhXor = (tenthInverted | ninthOr) & ~eleventhPart;
        int eleventhScaled = -(-((eleventhXor & eleventhPart | eleventhXor ^ eleventhPart) * 54));
        int lateOverlap = seventhSum & eleventhScaled;
        // The instance is returned only when cpuScore is not greater than the elapsed-based total,
        // and all of this arithmetic wraps on int overflow.
        if (cpuScore > (elapsed | 0x40500) * 54 + (lateOverlap + (seventhSum ^ eleventhScaled | lateOverlap))) {
            throw null;
        }
        return instance;
    }

    private static Object createInfo(Object[] args) {
        DeviceInfo info = new DeviceInfo();
        // guardIndex becomes (stepIndex + 67) % 128, and the new DeviceInfo is returned only when
        // that sum is even; for example, stepIndex 59 gives 126.
        int s = stepIndex + 67;
        guardIndex = s % 128;
        if (s % 2 != 0) {
            throw null;
        }
        return info;
    }
}
