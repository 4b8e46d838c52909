/*
 * Handles database files that fail to open through one static router, dispatch, which mixes seven
 * integers and picks one of nine cases. Each wrapper packs its arguments into an Object array and
 * calls dispatch with a fixed seed and offset pair, and several cases call dispatch again with
 * another pair. The cases list files from fileProvider and map each name with DatabaseNameMapper,
 * or test whether a file opens through preferences. Others delete a file that exists but fails
 * that test, ask databaseManager to delete a name, wrap an error in DatabaseErrorTask, or count
 * profiles through scheduler with a DatabaseErrorFallback. The static ints stateA and stateB are
 * rewritten from each other on every step.
 */
package com.mirovel.mobile.sdk.android.internal;

import A4.c_2;
import A4.g_2;

import android.content.Context;

import androidx.datastore.preferences.protobuf.M_2;

import j5.i_2;

import java.io.File;

import r4.D_2;
import r4.b_2;

public final class DatabaseRecovery {
    /**
     * Call counter for getProcessId: the id is fetched again when the count is a multiple of
     * 7248753, and processId holds the result in between.
     */
    public static int callCount;
    private static int stateA;
    public static int processId;
    private static int stateB = 1;
    /**
     * Collaborators used by the dispatch cases: fileProvider in the default case, preferences in
     * tryClose, databaseManager in removeDatabase, scheduler in case 8 and context in
     * deleteCorruptDatabase.
     */
    private final FileProvider fileProvider;
    private final Context context;
    private final DatabaseFactory preferences;
    private final ProcessConfig databaseManager;
    private final ProfileRepository2 scheduler;

    public DatabaseRecovery(FileProvider fileProvider, Context context, DatabaseFactory preferences, ProcessConfig databaseManager, ProfileRepository2 scheduler) {
        this.fileProvider = fileProvider;
        this.context = context;
        this.preferences = preferences;
        this.databaseManager = databaseManager;
        this.scheduler = scheduler;
    }

    /**
     * Returns a boxed Boolean: true only when the database opens and closes without an Exception,
     * and false when either step throws one.
     */
    private static Object tryClose(Object[] args) {
        boolean success = false;
        DatabaseRecovery recovery = (DatabaseRecovery) args[0];
        File file = (File) args[1];
        String name = (String) args[2];
        int seed = stateB;
        // The expression equals seed + 5.
        int mixed = ((seed | 5) << 1) - (seed ^ 5);
        stateA = mixed % 128;
        int parity = mixed % 2;
        openBlock: {
            try {
                (parity != 0 ? recovery.preferences : recovery.preferences).openDatabase(file, name).close();
            } catch (Exception e) {
                // Leaving the block skips success = true, so any Exception reports false; an Error
                // still propagates.
                break openBlock;
            }
            int seed2 = stateB;
            int low = seed2 & 0x3f;
            stateA = M_2.f((seed2 ^ 0x3f | low) << 1, ~-((seed2 | 0x3f) & ~low), 1, 128);
            success = true;
        }
        int seed3 = stateB;
        int low3 = seed3 & 0x1d;
        int high3 = -(-(seed3 ^ 0x1d | low3));
        // This reduces to seed3 + 29 modulo 128 and runs on both outcomes.
        stateA = (((low3 | high3) << 1) - (high3 ^ low3)) % 128;
        return success;
    }

    private static Object removeDatabase(Object[] args) {
        // The args are the recovery and the name; the deletion itself is left to
        // databaseManager.deleteCorrupt, and the method returns null.
        DatabaseRecovery recovery = (DatabaseRecovery) args[0];
        String name = (String) args[1];
        int current = stateA;
        // mixed equals current + 61.
        int mixed = (current ^ 0x3d) + ((current & 0x3d) << 1);
        stateB = mixed % 128;
        int parity = mixed % 2;
        recovery.databaseManager.deleteCorrupt(name);
        if (parity == 0) {
            throw null;
        }
        int seed = stateB;
        int low = seed & 1;
        int high = -(-(seed | 1));
        stateA = (((low | high) << 1) - (high ^ low)) % 128;
        return null;
    }

    private static Object createDatabaseTask(Object[] args) {
        // Forwards the same two arguments to dispatch with the pair 966258396 and -966258393, the
        // pair openDatabase uses, so case 4 re-enters the router.
        Object[] innerArgs = {(DatabaseRecovery) args[0], (String) args[1]};
        int current = stateA;
        int low = current & 0x31;
        int high = (current | 0x31) & ~low;
        int shifted = low << 1;
        stateB = (((high | shifted) << 1) - (high ^ shifted)) % 128;
        int calls = PairSupplier.currentUid();
        int maxMemory = ResultConsumer.readMaxMemory();
        b_2 step = (b_2) dispatch(966258396, ActionMapper.nextCallCounter(), ThreadStats.getActiveThreadCount(), -966258393, calls, innerArgs, maxMemory);
        int seed = stateB;
        // (seed & 1) + (seed | 1) equals seed + 1.
        int next = (seed & 1) + (seed | 1);
        stateA = next % 128;
        if (next % 2 != 0) {
            int unused = 64 / 0;
        }
        return step;
    }

    private static Object wrapError(Object[] args) {
        // The args are recovery, throwable and name, in that order, and are forwarded unchanged
        // with the pair that handleError uses.
        DatabaseRecovery recovery = (DatabaseRecovery) args[0];
        Throwable e = (Throwable) args[1];
        String name = (String) args[2];
        int seed = stateB;
        int mixed = (seed ^ 0x29) - ~((seed & 0x29) << 1) - 1;
        stateA = mixed % 128;
        if (mixed % 2 == 0) {
            Object[] innerArgs = {recovery, e, name};
            int processIdValue = TickSource.getPid();
            int freeMemory = BiometricErrorConsumer.getFreeMemory();
            b_2 step = (b_2) dispatch(2048236877, SessionFactory6.readStartTime(), RegistrationCallMapper.sample(), -2048236872, processIdValue, innerArgs, freeMemory);
            // Only the even branch returns; it sets stateB to stateA + 27.
            stateB = (stateA + 27) % 128;
            return step;
        }
        Object[] innerArgs = {recovery, e, name};
        int processIdValue = TickSource.getPid();
        int freeMemory = BiometricErrorConsumer.getFreeMemory();
        b_2 step = (b_2) dispatch(2048236877, SessionFactory6.readStartTime(), RegistrationCallMapper.sample(), -2048236872, processIdValue, innerArgs, freeMemory);
        throw null;
    }

    // Routes to one of the implementations, selected by the mixed arguments.
    public static Object dispatch(int seedA, int seedB, int seedC, int offset, int step, Object[] args, int salt) {
        // M_2.g over the mixed values gives the case number, and any value outside 1 to 8 reaches
        // the default case. Every call shown passes fixed constants for seedA and offset, and the
        // other five ints come from runtime readings. The cases read args by position, so each
        // caller's array must match the case reached: a short array raises
        // ArrayIndexOutOfBoundsException and a wrong type raises ClassCastException.
        int invOffset = ~offset;
        int invA = ~seedA;
        int invStep = ~step;
        int mixA = ~(invOffset | invStep) | invA;
        int mixB = ~(invStep | (invA | invOffset));
        int token = M_2.t(seedC, 505796074, -112346298 * seedB + (seedA + offset + salt));
        switch (M_2.g(token, 1512636416,
                seedC * 745806526 + (seedB * 1075253458 + (salt * -1233302909
                + (mixB * 751 + (mixA * -751 + (invOffset * 751 + (offset * -1233302158 + (seedA * -1233303660 + 1670658458))))))),
                -1737162752,
                417529856 * token + (310902784 * seedC + (859308032 * seedB + (1639186432 * salt + (95578661 * mixB
                + (-95578661 * mixA + (invOffset * 95578661 + (1734765094 * offset + (1543607772 * seedA - 1525940224)))))))))) {
            case 1:
                return wrapError(args);
            case 2:
                // Expects recovery, name and throwable, unlike case 5, which takes the throwable
                // before the name.
                return deleteCorruptDatabase(args);
            case 3:
                {
                    // Wraps a NameDispatchTask in g_2 with argument 2. It then calls a(...) on it
                    // with the b_2 that dispatch returns for the pair 952994695 and -952994687,
                    // the pair createDatabaseObservable uses.
                    Object[] innerArgs = new Object[2];
                    DatabaseRecovery recovery = (DatabaseRecovery) args[0];
                    innerArgs[0] = recovery;
                    String name = (String) args[1];
                    innerArgs[1] = name;
                    NameDispatchTask task = new NameDispatchTask(recovery, name);
                    b_2 step2 = new g_2(task, 2);
                    int calls = ThreadStats.getActiveThreadCount();
                    int threadId = RetrofitFactory.getThreadId();
                    c_2 action = step2.a((b_2) dispatch(952994695, BiometricErrorConsumer.getFreeMemory(), TickSource.getPid(), -952994687, calls, innerArgs, threadId));
                    int state2 = stateB;
                    stateA = i_2.B(state2 & 0x22, state2 | 0x22, 1, 128);
                    return action;
                }
            case 4:
                return createDatabaseTask(args);
            case 5:
                {
                    // Builds a DatabaseErrorTask from recovery, name and throwable, and returns it
                    // wrapped in g_2 with argument 2.
                    DatabaseRecovery recovery = (DatabaseRecovery) args[0];
                    Throwable e = (Throwable) args[1];
                    String name = (String) args[2];
                    DatabaseErrorTask errorTask = new DatabaseErrorTask(recovery, name, e);
                    g_2 operator = new g_2(errorTask, 2);
                    int state2 = stateB;
                    stateA = (((state2 | 0x67) << 1) - (state2 ^ 0x67)) % 128;
                    return operator;
                }
            case 6:
                // Expects recovery, a File and the name, and returns the Boolean from tryClose.
                return tryClose(args);
            case 7:
                return removeDatabase(args);
            case 8:
                {
                    DatabaseRecovery recovery = (DatabaseRecovery) args[0];
                    String name = (String) args[1];
                    D_2<Integer> pipeline = recovery.scheduler.countProfiles();
                    // getClass() makes a null result from countProfiles fail here with
                    // NullPointerException instead of later in the chain.
                    pipeline.getClass();
                    c_2 action = new g_2(pipeline, 5).h(new DatabaseErrorFallback<>(recovery, name));
                    int state2 = stateB;
                    stateA = ((state2 ^ 0x45) + ((state2 & 0x45) << 1)) % 128;
                    return action;
                }
            default:
                {
                    DatabaseRecovery recovery = (DatabaseRecovery) args[0];
                    // This case reads only args[0]. The DatabaseNameMapper sends each name it
                    // receives back into dispatch together with this recovery.
                    b_2 step2 = recovery.fileProvider.fetchFiles().h(new DatabaseNameMapper<>(recovery));
                    int state2 = stateB;
                    stateA = (((state2 ^ 0x23 | state2 & 0x23) << 1) - (~state2 & 0x23 | state2 & ~0x23)) % 128;
                    return step2;
                }
        }
    }

    public static void scheduleRemoval(DatabaseRecovery recovery, String name) {
        // dispatch's result is dropped; logInfo uses the same pair with the same argument layout.
        Object[] args = {recovery, name};
        int threadId = RetrofitFactory.getThreadId();
        int callCounter = ActionMapper.nextCallCounter();
        dispatch(1827121865, UptimeFunction.getUptimeMillis(), ErrorToSingleMapper.getPriority7(), -1827121858, threadId, args, callCounter);
    }

    private final b_2 openDatabase(String name) {
        // Same pair as the private createDatabaseTask, so this method and that router case mix
        // their arguments identically.
        Object[] args = {this, name};
        int calls = PairSupplier.currentUid();
        int i = ResultConsumer.readMaxMemory();
        return (b_2) dispatch(966258396, ActionMapper.nextCallCounter(), ThreadStats.getActiveThreadCount(), -966258393, calls, args, i);
    }

    public static int getProcessId() {
        // The first call, and every call whose prior count is a multiple of 7248753, fetches
        // i_2.d(); other calls return the cached processId.
        int calls = callCount;
        int mod = calls % 7248753;
        callCount = calls + 1;
        if (mod != 0) {
            return processId;
        }
        return processId = i_2.d();
    }

    public static void logError(DatabaseRecovery recovery, String name, Throwable e) {
        // The argument order is recovery, name, throwable, matching logErrorAsync; the router's
        // result is ignored.
        Object[] args = {recovery, name, e};
        int calls = ObjectProvider2.getSeed();
        int freeMemory = BiometricErrorConsumer.getFreeMemory();
        dispatch(354898605, TickSource.getPid(), ResultConsumer.readMaxMemory(), -354898603, calls, args, freeMemory);
    }

    public final b_2 getDatabase() {
        // Passes a one-element array, so whichever case this pair reaches must read only args[0].
        Object[] args = {this};
        int startUptime = StartTask.startUptime();
        int freeMemory = BiometricErrorConsumer.getFreeMemory();
        return (b_2) dispatch(-1032317600, ActionMapper.nextCallCounter(), ResultConsumer.readMaxMemory(), 1032317600, startUptime, args, freeMemory);
    }

    private static final void logInfo(DatabaseRecovery recovery, String name) {
        Object[] args = {recovery, name};
        int i = RetrofitFactory.getThreadId();
        int callCounter = ActionMapper.nextCallCounter();
        dispatch(1827121865, UptimeFunction.getUptimeMillis(), ErrorToSingleMapper.getPriority7(), -1827121858, i, args, callCounter);
    }

    private final b_2 handleError(Throwable e, String name) {
        // Unlike logError, the throwable comes before the name here.
        Object[] args = {this, e, name};
        int i = TickSource.getPid();
        int freeMemory = BiometricErrorConsumer.getFreeMemory();
        return (b_2) dispatch(2048236877, SessionFactory6.readStartTime(), RegistrationCallMapper.sample(), -2048236872, i, args, freeMemory);
    }

    public static final b_2 createDatabaseTask(DatabaseRecovery recovery, String name) {
        Object[] args = {recovery, name};
        int calls = PairSupplier.currentUid();
        int i = TickSource.getPid();
        // The pair -1213408554 and 1213408558 is the one DatabaseNameMapper uses for each file
        // name.
        return (b_2) dispatch(-1213408554, RegistrationCallMapper.sample(), ThreadStats.getActiveThreadCount(), 1213408558, calls, args, i);
    }

    private final b_2 createDatabaseObservable(String name) {
        Object[] args = {this, name};
        int calls = ThreadStats.getActiveThreadCount();
        int i = RetrofitFactory.getThreadId();
        return (b_2) dispatch(952994695, BiometricErrorConsumer.getFreeMemory(), TickSource.getPid(), -952994687, calls, args, i);
    }

    // Deletes the database file when it exists but cannot be opened, then rethrows the cause.
    private static Object deleteCorruptDatabase(Object[] args) {
        // Returns null and leaves the file alone when getDatabasePath gives null, when the file is
        // missing, or when the open check returns true. The check goes through dispatch with the
        // pair that canOpen uses.
        try {
            DatabaseRecovery recovery = (DatabaseRecovery) args[0];
            String name = (String) args[1];
            Throwable e = (Throwable) args[2];
            // ~seed + 2 * seed equals seed - 1, so mixed is stateB + 123.
            int seed = stateB + 124;
            int mixed = ~seed + (seed << 1);
            stateA = mixed % 128;
            File databasePath;
            if (mixed % 2 != 0) {
                databasePath = recovery.context.getDatabasePath(EncryptedDatabaseHelper.decodeText());
                int unused = 50 / 0;
                if (databasePath == null) {
                    int current = stateA;
                    int low = current & 0x4b;
                    stateB = M_2.f(low, ~(current ^ 0x4b | low), 1, 128);
                    return null;
                }
            } else {
                // The path name comes from EncryptedDatabaseHelper.decodeText(), and
                // Context.getDatabasePath resolves it inside the app's database directory.
                databasePath = recovery.context.getDatabasePath(EncryptedDatabaseHelper.decodeText());
                if (databasePath == null) {
                    int current = stateA;
                    int low = current & 0x4b;
                    stateB = M_2.f(low, ~(current ^ 0x4b | low), 1, 128);
                    return null;
                }
            }
            int seed2 = stateB;
            stateA = M_2.u(seed2 ^ 0x2c, (seed2 & 0x2c) << 1, -1, 128);
            // A missing file has nothing to recover, so this path returns null without deleting
            // anything.
            if (databasePath.exists()) {
                int seed3 = stateB;
                int next = (seed3 ^ 0x2b) + ((seed3 & 0x2b) << 1);
                stateA = next % 128;
                if (next % 2 != 0) {
                    Object[] innerArgs = {recovery, databasePath, name};
                    int calls = ObjectProvider2.getSeed();
                    int startUptime = StartTask.startUptime();
                    boolean booleanValue = (Boolean) dispatch(-1127996651, TickSource.getPid(), RetrofitFactory.getThreadId(), 1127996657, calls,
                            innerArgs, startUptime);
                    int unused = 79 / 0;
                    if (booleanValue) {
                        int current = stateA;
                        int low = current & 0x4b;
                        stateB = M_2.f(low, ~(current ^ 0x4b | low), 1, 128);
                        return null;
                    }
                } else {
                    Object[] innerArgs = {recovery, databasePath, name};
                    int calls = ObjectProvider2.getSeed();
                    int startUptime = StartTask.startUptime();
                    // True means the file opened and closed, so it is kept.
                    if ((Boolean) dispatch(-1127996651, TickSource.getPid(), RetrofitFactory.getThreadId(), 1127996657, calls, innerArgs, startUptime)) {
                        int current = stateA;
                        int low = current & 0x4b;
                        stateB = M_2.f(low, ~(current ^ 0x4b | low), 1, 128);
                        return null;
                    }
                }
                // The result of delete() is not checked; a ProcessException wrapping the original
                // error is thrown either way.
                databasePath.delete();
                throw new ProcessException(e);
            }
            int current = stateA;
            int low = current & 0x4b;
            stateB = M_2.f(low, ~(current ^ 0x4b | low), 1, 128);
            return null;
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, checked ones included, so ProcessException and
            // cast failures reach the caller as they are.
            throw rethrowUnchecked(thrown);
        }
    }

    public static final b_2 handleErrorStatic(DatabaseRecovery recovery, Throwable e, String name) {
        // The args are recovery, throwable and name. SessionProvider5.nextTimestamp is read twice,
        // once for salt and once for seedB.
        Object[] args = {recovery, e, name};
        int calls = ThreadStats.getActiveThreadCount();
        int timestamp = SessionProvider5.nextTimestamp();
        return (b_2) dispatch(235880249, SessionProvider5.nextTimestamp(), ThreadStats.getActiveThreadCount(), -235880248, calls, args, timestamp);
    }

    private static final void logErrorAsync(DatabaseRecovery recovery, String name, Throwable e) {
        // Same pair and argument layout as logError.
        Object[] args = {recovery, name, e};
        int calls = ObjectProvider2.getSeed();
        int freeMemory = BiometricErrorConsumer.getFreeMemory();
        dispatch(354898605, TickSource.getPid(), ResultConsumer.readMaxMemory(), -354898603, calls, args, freeMemory);
    }

    private final boolean canOpen(File file, String name) {
        // Unboxing the result throws NullPointerException if the case reached returns null.
        Object[] args = {this, file, name};
        int calls = ObjectProvider2.getSeed();
        int startUptime = StartTask.startUptime();
        return (Boolean) dispatch(-1127996651, TickSource.getPid(), RetrofitFactory.getThreadId(), 1127996657, calls, args, startUptime);
    }

    /**
     * The cast to the type variable T is erased and never checked at runtime, so any Throwable,
     * checked or not, escapes without a throws clause. The RuntimeException return type only lets
     * callers write throw rethrowUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
