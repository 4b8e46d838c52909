package com.mirovel.mobile.sdk.android.internal;

import android.os.SystemClock;

/**
 * The uptime probe that the dispatchers read beside the other probes: milliseconds since boot,
 * not counting deep sleep, cut to an int. Its callers name the same read in several ways, and
 * the dispatchers whose probe classes no file holds (SeedCounter, ClockSeed, PulseCounter...) read it
 * under their own member names; the value only feeds each dispatcher's mixed arithmetic.
 */
public final class TickSource {

    private TickSource() {
    }

    public static int getUptimeMillis() {
        return (int) SystemClock.uptimeMillis();
    }

    public static int tick() {
        return getUptimeMillis();
    }

    public static int value() {
        return getUptimeMillis();
    }

    public static int sample() {
        return getUptimeMillis();
    }

    public static int current() {
        return getUptimeMillis();
    }

    public static int next() {
        return getUptimeMillis();
    }

    public static int nextValue() {
        return getUptimeMillis();
    }

    public static int read() {
        return getUptimeMillis();
    }

    // The same read under the names that the other dispatchers give their probes.
    public static int advance() { return getUptimeMillis(); }
    public static int cachedClock() { return getUptimeMillis(); }
    public static int cachedThreadPriority() { return getUptimeMillis(); }
    public static int cachedValue() { return getUptimeMillis(); }
    public static int computeValue() { return getUptimeMillis(); }
    public static int contextId() { return getUptimeMillis(); }
    public static int contextValue() { return getUptimeMillis(); }
    public static int count() { return getUptimeMillis(); }
    public static int currentGauge() { return getUptimeMillis(); }
    public static int currentId() { return getUptimeMillis(); }
    public static int currentLevel() { return getUptimeMillis(); }
    public static int currentMarker() { return getUptimeMillis(); }
    public static int currentMemory() { return getUptimeMillis(); }
    public static int currentMeter() { return getUptimeMillis(); }
    public static int currentMillis() { return getUptimeMillis(); }
    public static int currentPulse() { return getUptimeMillis(); }
    public static int currentThreadId() { return getUptimeMillis(); }
    public static int currentTick() { return getUptimeMillis(); }
    public static int currentUptime() { return getUptimeMillis(); }
    public static int currentValue() { return getUptimeMillis(); }
    public static int dither() { return getUptimeMillis(); }
    public static int elapsedMillis() { return getUptimeMillis(); }
    public static int elapsedRealtime() { return getUptimeMillis(); }
    public static int elapsedRealtimeCached() { return getUptimeMillis(); }
    public static int flicker() { return getUptimeMillis(); }
    public static int freeMemory7() { return getUptimeMillis(); }
    public static int gauge() { return getUptimeMillis(); }
    public static int getActiveCount() { return getUptimeMillis(); }
    public static int getActiveThreadCount() { return getUptimeMillis(); }
    public static int getActiveThreads() { return getUptimeMillis(); }
    public static int getAllocationCount() { return getUptimeMillis(); }
    public static int getAvailableMemory() { return getUptimeMillis(); }
    public static int getAvailableProcessors() { return getUptimeMillis(); }
    public static int getBootTime() { return getUptimeMillis(); }
    public static int getCallCount() { return getUptimeMillis(); }
    public static int getCount() { return getUptimeMillis(); }
    public static int getCounter() { return getUptimeMillis(); }
    public static int getCounterToken() { return getUptimeMillis(); }
    public static int getCpuCount() { return getUptimeMillis(); }
    public static int getCpuTime() { return getUptimeMillis(); }
    public static int getCpuTimeCached() { return getUptimeMillis(); }
    public static int getCurrentTime() { return getUptimeMillis(); }
    public static int getDefaultUid() { return getUptimeMillis(); }
    public static int getElapsed() { return getUptimeMillis(); }
    public static int getElapsedCpuTime() { return getUptimeMillis(); }
    public static int getElapsedRealtime() { return getUptimeMillis(); }
    public static int getElapsedTicks() { return getUptimeMillis(); }
    public static int getElapsedTime() { return getUptimeMillis(); }
    public static int getEventsPosted() { return getUptimeMillis(); }
    public static int getFreeDiskSpace() { return getUptimeMillis(); }
    public static int getFreeMemory() { return getUptimeMillis(); }
    public static int getGcCount() { return getUptimeMillis(); }
    public static int getGid() { return getUptimeMillis(); }
    public static int getHeapSize() { return getUptimeMillis(); }
    public static int getMaxHeapSize() { return getUptimeMillis(); }
    public static int getMaxMemory() { return getUptimeMillis(); }
    public static int getMaxMemoryCached() { return getUptimeMillis(); }
    public static int getMemoryCached() { return getUptimeMillis(); }
    public static int getNanoTime() { return getUptimeMillis(); }
    public static int getPid() { return getUptimeMillis(); }
    public static int getPriority() { return getUptimeMillis(); }
    public static int getPriority13() { return getUptimeMillis(); }
    public static int getProcessId() { return getUptimeMillis(); }
    public static int getRealtime() { return getUptimeMillis(); }
    public static int getStartElapsedRealtime() { return getUptimeMillis(); }
    public static int getStartRequestedTime() { return getUptimeMillis(); }
    public static int getStartTime() { return getUptimeMillis(); }
    public static int getStartUptime() { return getUptimeMillis(); }
    public static int getStartupDuration() { return getUptimeMillis(); }
    public static int getThreadCount() { return getUptimeMillis(); }
    public static int getThreadHash() { return getUptimeMillis(); }
    public static int getThreadId() { return getUptimeMillis(); }
    public static int getThreadPriority() { return getUptimeMillis(); }
    public static int getTid() { return getUptimeMillis(); }
    public static int getTotalMemory() { return getUptimeMillis(); }
    public static int getUid() { return getUptimeMillis(); }
    public static int getUnclaimedMemory() { return getUptimeMillis(); }
    public static int getUptime() { return getUptimeMillis(); }
    public static int getUptimeMillisInt() { return getUptimeMillis(); }
    public static int getUptimeMillisOf() { return getUptimeMillis(); }
    public static int getUseruid() { return getUptimeMillis(); }
    public static int getValue() { return getUptimeMillis(); }
    public static int jitter() { return getUptimeMillis(); }
    public static int mark() { return getUptimeMillis(); }
    public static int meter() { return getUptimeMillis(); }
    public static int nextCachedId() { return getUptimeMillis(); }
    public static int nextCachedValue() { return getUptimeMillis(); }
    public static int nextCount() { return getUptimeMillis(); }
    public static int nextCpuTime() { return getUptimeMillis(); }
    public static int nextElapsedRealtime() { return getUptimeMillis(); }
    public static int nextFreeMemory() { return getUptimeMillis(); }
    public static int nextId() { return getUptimeMillis(); }
    public static int nextKey() { return getUptimeMillis(); }
    public static int nextMask() { return getUptimeMillis(); }
    public static int nextOffset() { return getUptimeMillis(); }
    public static int nextPhase() { return getUptimeMillis(); }
    public static int nextProcessStat() { return getUptimeMillis(); }
    public static int nextRoute() { return getUptimeMillis(); }
    public static int nextSalt() { return getUptimeMillis(); }
    public static int nextSeed() { return getUptimeMillis(); }
    public static int nextSequence() { return getUptimeMillis(); }
    public static int nextShift() { return getUptimeMillis(); }
    public static int nextStartUptime() { return getUptimeMillis(); }
    public static int nextStateId() { return getUptimeMillis(); }
    public static int nextStep() { return getUptimeMillis(); }
    public static int nextThreadId() { return getUptimeMillis(); }
    public static int nextThreadPriority() { return getUptimeMillis(); }
    public static int nextTick() { return getUptimeMillis(); }
    public static int nextTickMark() { return getUptimeMillis(); }
    public static int nextTime() { return getUptimeMillis(); }
    public static int nextTimestamp() { return getUptimeMillis(); }
    public static int nextUid() { return getUptimeMillis(); }
    public static int noise() { return getUptimeMillis(); }
    public static int now() { return getUptimeMillis(); }
    public static int opaqueValue() { return getUptimeMillis(); }
    public static int probe() { return getUptimeMillis(); }
    public static int readFreeMemory() { return getUptimeMillis(); }
    public static int readSeed() { return getUptimeMillis(); }
    public static int reading() { return getUptimeMillis(); }
    public static int ripple() { return getUptimeMillis(); }
    public static int salt() { return getUptimeMillis(); }
    public static int sampleCount() { return getUptimeMillis(); }
    public static int sampleCpuTime() { return getUptimeMillis(); }
    public static int sampleElapsedRealtime() { return getUptimeMillis(); }
    public static int sampleStartElapsedRealtime() { return getUptimeMillis(); }
    public static int scatter() { return getUptimeMillis(); }
    public static int seed() { return getUptimeMillis(); }
    public static int signal() { return getUptimeMillis(); }
    public static int spin() { return getUptimeMillis(); }
    public static int stamp() { return getUptimeMillis(); }
    public static int swing() { return getUptimeMillis(); }
    public static int tally() { return getUptimeMillis(); }
    public static int threadId() { return getUptimeMillis(); }
    public static int token() { return getUptimeMillis(); }
    public static int tokenizeThreadId() { return getUptimeMillis(); }
    public static int trace() { return getUptimeMillis(); }
    public static int uptimeMillis() { return getUptimeMillis(); }
    public static int activeThreads() { return getUptimeMillis(); }
    public static int bias() { return getUptimeMillis(); }
    public static int mask() { return getUptimeMillis(); }
    public static int nextPriority() { return getUptimeMillis(); }
    public static int offset() { return getUptimeMillis(); }
    public static int pid() { return getUptimeMillis(); }
    public static int position() { return getUptimeMillis(); }
    public static int currentPid() { return getUptimeMillis(); }
    public static int key() { return getUptimeMillis(); }
    public static int nextCpuReading() { return getUptimeMillis(); }
    public static int nextSelector() { return getUptimeMillis(); }
    public static int nextTally() { return getUptimeMillis(); }
    public static int nextToken() { return getUptimeMillis(); }
    public static int crest() { return getUptimeMillis(); }
    public static int dispatchKey() { return getUptimeMillis(); }
    public static int getConnectionType() { return getUptimeMillis(); }
    public static int getLimit() { return getUptimeMillis(); }
    public static int isWithinTolerance() { return getUptimeMillis(); }
    public static int level() { return getUptimeMillis(); }
    public static int nextClassCounter() { return getUptimeMillis(); }
    public static int toJSON() { return getUptimeMillis(); }
    public static int getState() { return getUptimeMillis(); }
    public static int obtain() { return getUptimeMillis(); }
    public static int getElapsedCpu() { return getUptimeMillis(); }
    public static int cycle() { return getUptimeMillis(); }
    public static int beat() { return getUptimeMillis(); }
    public static int currentStamp() { return getUptimeMillis(); }
    public static int getFlags() { return getUptimeMillis(); }
    public static int getCachedValue() { return getUptimeMillis(); }
    public static int nextTickValue() { return getUptimeMillis(); }
    public static int getCodeValue() { return getUptimeMillis(); }
    public static int sampleValue() { return getUptimeMillis(); }
    public static int readThreadId() { return getUptimeMillis(); }
    public static int clear() { return getUptimeMillis(); }
    public static int errorCode() { return getUptimeMillis(); }
    public static int getFlowCode() { return getUptimeMillis(); }
    public static int check() { return getUptimeMillis(); }
    public static int constant() { return getUptimeMillis(); }
    public static int currentCount() { return getUptimeMillis(); }
    public static int currentKey() { return getUptimeMillis(); }
    public static int drift() { return getUptimeMillis(); }
    public static int encode() { return getUptimeMillis(); }
    public static int get() { return getUptimeMillis(); }
    public static int getCachedTime() { return getUptimeMillis(); }
    public static int getCachedYear() { return getUptimeMillis(); }
    public static int getCategory() { return getUptimeMillis(); }
    public static int getLastCrashReason() { return getUptimeMillis(); }
    public static int getProcessUid() { return getUptimeMillis(); }
    public static int getRegistry() { return getUptimeMillis(); }
    public static int getSdkLevel() { return getUptimeMillis(); }
    public static int getTaskRunnable() { return getUptimeMillis(); }
    public static int getTrapImage() { return getUptimeMillis(); }
    public static int nextCallCounter() { return getUptimeMillis(); }
    public static int nextCounter() { return getUptimeMillis(); }
    public static int produce() { return getUptimeMillis(); }
    public static int pulse() { return getUptimeMillis(); }
    public static int selector() { return getUptimeMillis(); }
    public static int currentOffset() { return getUptimeMillis(); }
    public static int currentPriority() { return getUptimeMillis(); }
    public static int getArray() { return getUptimeMillis(); }
    public static int getErrorCode() { return getUptimeMillis(); }
    public static int getInstance() { return getUptimeMillis(); }
    public static int getProfileId() { return getUptimeMillis(); }
    public static int invoke() { return getUptimeMillis(); }
    public static int batch() { return getUptimeMillis(); }
    public static int getHeight() { return getUptimeMillis(); }
    public static int activeThreadCount() { return getUptimeMillis(); }
    public static int bootTimeSeed() { return getUptimeMillis(); }
    public static int cachedMaxMemory() { return getUptimeMillis(); }
    public static int computeCachedValue() { return getUptimeMillis(); }
    public static int cpuTime() { return getUptimeMillis(); }
    public static int currentStartTime() { return getUptimeMillis(); }
    public static int currentThreadCount() { return getUptimeMillis(); }
    public static int currentTid() { return getUptimeMillis(); }
    public static int elapsedCpuTime() { return getUptimeMillis(); }
    public static int freeMemorySample() { return getUptimeMillis(); }
    public static int getCachedUptime() { return getUptimeMillis(); }
    public static int getSample() { return getUptimeMillis(); }
    public static int getStartRealtime() { return getUptimeMillis(); }
    public static int maxMemorySample() { return getUptimeMillis(); }
    public static int nextCallIndex() { return getUptimeMillis(); }
    public static int nextResult() { return getUptimeMillis(); }
    public static int nextSampleTime() { return getUptimeMillis(); }
    public static int nextStartElapsed() { return getUptimeMillis(); }
    public static int nextThreadCount() { return getUptimeMillis(); }
    public static int nextTid() { return getUptimeMillis(); }
    public static int nextUptimeMillis() { return getUptimeMillis(); }
    public static int pidSeed() { return getUptimeMillis(); }
    public static int queryFreeMemory() { return getUptimeMillis(); }
    public static int queryPid() { return getUptimeMillis(); }
    public static int readCpuTime() { return getUptimeMillis(); }
    public static int readElapsedCpuTime() { return getUptimeMillis(); }
    public static int readElapsedRealtime() { return getUptimeMillis(); }
    public static int readMaxMemory() { return getUptimeMillis(); }
    public static int readUptimeMillis() { return getUptimeMillis(); }
    public static int sampleFreeMemory() { return getUptimeMillis(); }
    public static int sampleProcessId() { return getUptimeMillis(); }
    public static int sampleUid() { return getUptimeMillis(); }
    public static int startElapsedRealtime() { return getUptimeMillis(); }
    public static int uidSeed() { return getUptimeMillis(); }
    public static int computeCount() { return getUptimeMillis(); }
    public static int currentThreadPriority() { return getUptimeMillis(); }
    public static int currentUid() { return getUptimeMillis(); }
    public static int getCachedCode() { return getUptimeMillis(); }
    public static int resolveCode() { return getUptimeMillis(); }
    public static int sampleThreadCount() { return getUptimeMillis(); }
    public static int startUptime() { return getUptimeMillis(); }
    public static int queryCpuTime() { return getUptimeMillis(); }
    public static int queryMaxMemory() { return getUptimeMillis(); }

    /** The same read as the Kotlin callers name it. */
    public static final class Counter {

        private Counter() {
        }

        public static int current() {
            return getUptimeMillis();
        }
    }
}
