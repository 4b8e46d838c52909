/*
 * Stores WorkflowStep rows behind one ContentResolver URI and exposes reads and writes as RxJava
 * sources that run on the scheduler given to subscribeOn. Each public operation wraps a task
 * object in a Completable, Maybe or Observable, and static helpers that take the store as a
 * parameter give other classes a way into the private row methods, either directly or through
 * dispatchCall, whose computed key picks the branch. toContentValues and fromCursor convert a step
 * to and from four columns, and every column name, selection and message is produced at runtime by
 * decryptString. The projection is decoded once during class initialisation, before any instance
 * exists, while the static counters are shared by all instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import iteration.AppInfo;

import enums.EntryList;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import util.IntMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import types.Completable;

public class ResolverDataStore implements ResolverConfig {
    /**
     * Byte table read by decodeName as a list of running-sum increments.
     */
    private static byte[] encodedBytes = null;
    private static int stringSeed = 0;
    /**
     * Second argument passed to the reflective per-character decoder in decryptString; initKeys
     * sets it in the static block before the first decode.
     */
    private static int key;
    /**
     * These six counters are advanced with (value + constant) % 128 throughout the class, so from
     * the static block's starting values they stay within 0..127; being static, they are shared by
     * every instance and every thread.
     */
    private static int counterA;
    private static int counterB;
    private static int indexA;
    private static int stepA;
    private static int indexB;
    private static int stepB;
    /**
     * Decoded and interned in the static block, then fixed for the life of the class.
     */
    private static final String idColumn;
    /**
     * Four decoded column names, kept in the order the static block decodes them and passed to
     * every query, so fromCursor can look each one up by name.
     */
    private static final String[] projection;
    /**
     * All reads and writes go through this resolver against the single URI captured at
     * construction.
     */
    private final ContentResolver resolver;
    private final Uri uri;

    /**
     * Must run before decodeName reads encodedBytes; the static block calls it first.
     */
    public static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        stringSeed = 134;
    }

    // Decodes an obfuscated string into out[0]; the per-character steps are resolved by reflection.
    private static void decryptString(boolean needsReverse, String data, int rotation, int offset, int length, Object[] out) {
        // Each character is offset, run through the decoder method with the current key, and then
        // the shared state is passed to the advance method; the loop ends only once that call
        // moves state.valueB to length, because nothing else in the loop changes it.
        try {
            char[] dataChars = data != null ? data.toCharArray() : null;
            DecodeState6 state = new DecodeState6();
            char[] result = new char[length];
            state.valueB = 0;

            while (state.valueB < length) {
                int index = state.valueB;
                counterB = (counterA + 43) % 128;
                // The shifted value is stored in result first and also kept in state.valueC before
                // the decoder's output replaces result[index].
                char shifted = result[index] = (char) (offset + (state.valueC = dataChars[index]));
                int currentKey = key;
                char decoded;
                try {
                    Object[] decodeArgs = new Object[2];
                    decodeArgs[1] = currentKey;
                    decodeArgs[0] = (int) shifted;
                    // The decoder Method is cached under a fixed key, so the lookup and name
                    // building below run only on a cache miss.
                    Object decoder = ReflectionCache.get(-1544088965);
                    if (decoder == null) {
                        int i3 = 2008 - ExpandableListView.getPackedPositionChild(0L);
                        int i4 = 47 - TextUtils.getOffsetBefore("", 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char c1 = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        String methodName = decodeName(b1, b2, (byte) b2);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        decoder = ReflectionCache.resolve(i3, i4, c1, -1901836298, false, methodName, types);
                    }
                    // A static method is invoked, so the receiver is null; the returned Character
                    // is unboxed into the decoded char.
                    decoded = (Character) ((Method) decoder).invoke(null, decodeArgs);
                } catch (Throwable e) {
                    // Reflection wraps failures from the called method in
                    // InvocationTargetException; unwrapping its cause lets callers see the
                    // original exception, while reflection's own errors, which have no cause, are
                    // rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                result[index] = decoded;

                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    // The advance method receives the same state object in both argument slots and
                    // returns nothing used here.
                    Object advance = ReflectionCache.get(246067354);
                    if (advance == null) {
                        int i3 = 2293 - (ViewConfiguration.getTouchSlop() >> 8);
                        int i4 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 47;
                        char c1 = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 + 1);
                        advance = ReflectionCache.resolve(i3, i4, c1, 603579671, false, decodeName(b1, b2, (byte) (b2 - 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, stepArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // Rotates left by rotation, so the first rotation characters move to the end: for
            // length 5 and rotation 2, abcde becomes cdeab. A rotation larger than length makes
            // arraycopy throw.
            if (rotation > 0) {
                state.valueA = rotation;
                char[] temp = new char[length];
                // The copy is needed because both arraycopy calls must read the unrotated order
                // while result is being overwritten.
                System.arraycopy(result, 0, temp, 0, length);
                int headLength = state.valueA;
                System.arraycopy(temp, 0, result, length - headLength, headLength);
                int tailStart = state.valueA;
                System.arraycopy(temp, tailStart, result, 0, length - tailStart);
            }

            // Reversal runs after rotation, so with both options the abcde example ends as baedc.
            if (needsReverse) {
                char[] reversed = new char[length];
                state.valueB = 0;
                while (true) {
                    int index = state.valueB;
                    if (index >= length) {
                        result = reversed;
                        break;
                    }
                    counterA = (counterB + 101) % 128;
                    // Position i takes the character at length - 1 - i.
                    reversed[index] = result[length - index - 1];
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = state;
                        stepArgs[0] = state;
                        Object advance = ReflectionCache.get(246067354);
                        if (advance == null) {
                            int i4 = View.resolveSizeAndState(0, 0, 0) + 2293;
                            int i5 = KeyEvent.normalizeMetaState(0) + 47;
                            char c = (char) (-1 - MotionEvent.axisFromString(""));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) (b1 + 1);
                            advance = ReflectionCache.resolve(i4, i5, c, 603579671, false, decodeName(b1, b2, (byte) (b2 - 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }

            // The caller reads the text from out[0]; the method itself returns nothing.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    public static void initKeys() {
        key = 1888964348;
    }

    static {
        // Order matters: the byte table, counters and key must be set before the decode calls that
        // follow, and each static final field must be assigned exactly once in this block.
        initEncodedBytes();
        counterA = 0;
        counterB = 1;
        indexA = 0;
        stepA = 1;
        indexB = 0;
        stepB = 1;
        initKeys();

        // Each decode writes into its own one-element array, and the result is interned so that
        // equal names share one String instance.
        Object[] out1 = new Object[1];
        decryptString(true, "", 5 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 210 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()), 9 - TextUtils.getCapsMode("", 0, 0), out1);
        idColumn = ((String) out1[0]).intern();

        Object[] out2 = new Object[1];
        decryptString(false, "", 8 + (ViewConfiguration.getScrollDefaultDelay() >> 16), 234 + TextUtils.getOffsetBefore("", 0), 17 - Long.signum(SystemClock.elapsedRealtimeNanos()), out2);
        String col1 = ((String) out2[0]).intern();

        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] out3 = new Object[1];
        decryptString(false, "", 1 - (ViewConfiguration.getScrollBarSize() >> 8), 232 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), 4 - TextUtils.getTrimmedLength(""), out3);
        String col2 = ((String) out3[0]).intern();

        float complexToFloat1 = TypedValue.complexToFloat(0);
        float pointLength = PointF.length(0.0F, 0.0F);
        Object[] out4 = new Object[1];
        decryptString(false, "", 2 - (ViewConfiguration.getScrollBarSize() >> 8), 240 + (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1), 4 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), out4);
        String col3 = ((String) out4[0]).intern();

        float complexToFloat2 = TypedValue.complexToFloat(0);
        Object[] out5 = new Object[1];
        decryptString(true, "", 4 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), 229 - TextUtils.getTrimmedLength(""), 12 + (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1), out5);
        String col4 = ((String) out5[0]).intern();

        // Queries use this order for the cursor's columns; fromCursor finds columns by name, so
        // reordering would change only column positions, not what it reads.
        projection = new String[]{col1, col2, col3, col4};
        int a = stepA + 83;
        indexA = a % 128;
        if (a % 2 != 0) {
            int zero = 76 / 0;
        }
    }

    /**
     * The URI is read from source once; later changes to what getDirUri returns do not reach this
     * store.
     */
    public ResolverDataStore(ContentResolver resolver, UriProvider source) {
        this.resolver = resolver;
        this.uri = source.getDirUri();
    }

    @Override
    public io.reactivex.rxjava3.core.Completable fetch(WorkflowStep step) {
        // fromAction defers the task: nothing touches the resolver until subscription, and each
        // subscription runs the task again on the subscribeOn scheduler. The counter update below
        // happens when the Completable is built, not when it runs.
        io.reactivex.rxjava3.core.Completable result = io.reactivex.rxjava3.core.Completable.fromAction(new ReflectionTaskRunner(this, step)).subscribeOn(O4.e_2.c);
        stepB = (indexB + 69) % 128;
        return result;
    }

    @Override
    public io.reactivex.rxjava3.core.Completable fetchAll(List<WorkflowStep> steps) {
        // Same deferred pattern as fetch, with the whole list handed to a single task.
        io.reactivex.rxjava3.core.Completable result = io.reactivex.rxjava3.core.Completable.fromAction(new ItemListRunner(this, steps)).subscribeOn(O4.e_2.c);
        int a = stepB + 81;
        indexB = a % 128;
        if (a % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Reads the cursor's current row, so the caller must already have moved onto a row.
     * getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, so the four
     * names here must match those decoded for projection.
     */
    private static WorkflowStep fromCursor(Cursor cursor) {
        stepB = (indexB + 27) % 128;

        float maxVolume = AudioTrack.getMaxVolume();
        Object[] out1 = new Object[1];
        decryptString(false, "", 8 + (ViewConfiguration.getPressedStateDuration() >> 16), 234 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 17 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), out1);
        String idStr = ((String) out1[0]).intern();
        int idIdx = cursor.getColumnIndexOrThrow(idStr);
        String methodId = cursor.getString(idIdx);

        Object[] out2 = new Object[1];
        decryptString(false, "", 1 - TextUtils.getOffsetAfter("", 0), 232 + TextUtils.getOffsetBefore("", 0), 3 - TextUtils.indexOf("", '0', 0, 0), out2);
        String ordinalStr = ((String) out2[0]).intern();
        int ordinalIdx = cursor.getColumnIndexOrThrow(ordinalStr);
        String stepName = cursor.getString(ordinalIdx);

        Object[] out3 = new Object[1];
        decryptString(false, "", 2 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 240 - TextUtils.getTrimmedLength(""), 4 - TextUtils.indexOf("", ""), out3);
        String statusStr = ((String) out3[0]).intern();
        int statusIdx = cursor.getColumnIndexOrThrow(statusStr);
        int statusCode = cursor.getInt(statusIdx);
        // An unknown code makes findTypeByCode throw, which fails the whole read.
        Completable completable = findTypeByCode(statusCode);

        Object[] out4 = new Object[1];
        decryptString(true, "", 4 - TextUtils.indexOf("", "", 0, 0), 229 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), 12 - View.resolveSizeAndState(0, 0, 0), out4);
        String enabledStr = ((String) out4[0]).intern();
        int enabledIdx = cursor.getColumnIndexOrThrow(enabledStr);
        int enabledVal = cursor.getInt(enabledIdx);

        boolean enabled;
        // Only a stored 1 means enabled; 0, 2 or any other integer reads back as false.
        if (enabledVal == 1) {
            stepB = (indexB + 17) % 128;
            enabled = true;
        } else {
            indexB = (stepB + 123) % 128;
            enabled = false;
        }

        // The argument order differs from the read order: the second column's string goes first
        // and the first column's string third.
        return new WorkflowStep(stepName, completable, methodId, enabled);
    }

    @Override
    public Maybe lookup(String methodId) {
        // Maybe.create calls the handler once per subscription, on the given scheduler, with the
        // store and id bound at construction.
        SubscriptionHandler task = new SubscriptionHandler(this, methodId);
        Maybe result = Maybe.create(task).subscribeOn(O4.e_2.c);
        indexB = (stepB + 105) % 128;
        return result;
    }

    @Override
    public io.reactivex.rxjava3.core.Completable clear() {
        TidTask task = new TidTask(this);
        io.reactivex.rxjava3.core.Completable result = io.reactivex.rxjava3.core.Completable.fromAction(task).subscribeOn(O4.e_2.c);
        stepB = (indexB + 75) % 128;
        return result;
    }

    @Override
    public io.reactivex.rxjava3.core.Completable refresh() {
        ResolverFinishTask task = new ResolverFinishTask(this);
        io.reactivex.rxjava3.core.Completable result = io.reactivex.rxjava3.core.Completable.fromAction(task).subscribeOn(O4.e_2.c);
        int a = stepB + 117;
        indexB = a % 128;
        if (a % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public Observable sync() {
        // Observable.create lets the subscriber object emit any number of items, matching the
        // ObservableEmitter that queryStatic and queryInto accept.
        Observable result = Observable.create(new ClientSubscriber(this)).subscribeOn(O4.e_2.c);
        int a = stepB + 1;
        indexB = a % 128;
        if (a % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * The argument array matches what insertRow reads, with the store at index 0 and the step at
     * index 1; saveStatic builds the same array with the same constant pair.
     */
    private void saveOne(WorkflowStep step) {
        Object[] args = new Object[]{this, step};
        dispatchCall(UidKeyedCallable.sampleUid(), TickSource.dispatchKey(), -977749879, TickSource.dispatchKey(), args, TickSource.dispatchKey(), 977749880);
    }

    private static ContentValues toContentValues(WorkflowStep step) {
        // Capacity 4 fits the four columns written below, which mirror the four that fromCursor
        // reads back.
        ContentValues values = new ContentValues(4);

        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] out1 = new Object[1];
        decryptString(false, "", 8 - ExpandableListView.getPackedPositionGroup(0L), 233 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), 16 + (ViewConfiguration.getLongPressTimeout() >> 16), out1);
        String methodIdStr = ((String) out1[0]).intern();
        values.put(methodIdStr, step.getMethodId());

        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] out2 = new Object[1];
        decryptString(false, "", Long.compare(SystemClock.currentThreadTimeMillis(), -1L), 232 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), 4 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), out2);
        String ordinalStr = ((String) out2[0]).intern();
        values.put(ordinalStr, step.getOrdinal());

        Object[] out3 = new Object[1];
        decryptString(false, "", Gravity.getAbsoluteGravity(0, 0) + 2, 241 + TextUtils.lastIndexOf("", '0', 0), 4 - KeyEvent.keyCodeFromString(""), out3);
        String statusStr = ((String) out3[0]).intern();
        // The type is stored by its integer code, and fromCursor maps it back through
        // findTypeByCode, so every code written must belong to one of Completable.entries.
        values.put(statusStr, Integer.valueOf(step.getType().getCode()));

        Object[] out4 = new Object[1];
        decryptString(true, "", 4 - (ViewConfiguration.getPressedStateDuration() >> 16), 229 - (android.os.Process.myPid() >> 22), 12 - KeyEvent.getDeadChar(0, 0), out4);
        String enabledStr = ((String) out4[0]).intern();
        // The boolean becomes 1 or 0, the inverse of the check in fromCursor.
        int enabledFlag = 1;
        if (!step.isEnabled()) {
            indexB = (stepB + 7) % 128;
            enabledFlag = 0;
        } else {
            stepB = (indexB + 61) % 128;
        }
        values.put(enabledStr, Integer.valueOf(enabledFlag));
        return values;
    }

    // Refreshes a reflectively held timing state, then looks up the type whose code matches.
    private static Completable findTypeByCode(int code) {
        // Everything thrown below, including checked reflection exceptions, leaves through rethrow
        // unchanged.
        try {
            indexB = (stepB + 43) % 128;
            Completable pin = Completable.PIN;
            // The static field holding the state array is resolved once and cached; the same cache
            // key is used again before the write-back.
            Object stateField = ReflectionCache.get(1481594967);
            if (stateField == null) {
                int i1 = ExpandableListView.getPackedPositionChild(0L) + 526;
                int i2 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 47;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char c = (char) (21847 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] nameOut = new Object[1];
                Completable.decodeFieldName(b1, b2, (byte) b2, nameOut);
                stateField = ReflectionCache.resolve(i1, i2, c, 1964772826, false, (String) nameOut[0], null);
            }
            // The stored array holds an int[1] at index 0 and a long[1] at index 1 whose single
            // element is compared with the current time.
            Object[] storedState = (Object[]) ((Field) stateField).get(null);
            long now;
            Object[] newState;
            refresh: {
                if (storedState != null) {
                    long deadline = ((long[]) storedState[1])[0];
                    // The current time comes from a no-argument static method taken from
                    // KeyRegistry.members.
                    now = (Long) ((Method) KeyRegistry.members[0]).invoke(null);
                    // While the stored time is still ahead of now, a fresh array is built locally
                    // instead of calling the factory: the long is copied and the int is rebuilt.
                    if (deadline > now) {
                        newState = new Object[2];
                        newState[0] = new int[1];
                        long[] times = new long[1];
                        newState[1] = times;
                        times[0] = ((long[]) storedState[1])[0];
                        int seed = IntMixer.derive(1913675239);
                        int mixed = IntMixer.mix(~(seed | 0xfdefbd3f), 345,
                                (~(0xf561bc26 | ~seed) | 0x15419402) * 345
                                + ((~(0xf561bc26 | seed) | 0x21042c0) * 345 + 1700544440), -321777724);
                        // Three xorshift steps (left 13, unsigned right 17, left 5) scramble the
                        // mixed value before it is stored in the new int slot.
                        int shift1 = mixed ^ mixed << 13;
                        int shift2 = shift1 ^ shift1 >>> 17;
                        ((int[]) newState[0])[0] = shift2 ^ shift2 << 5;
                        // Skips the factory, so now keeps the time read above.
                        break refresh;
                    }
                }
                // Reached when no state exists yet or its stored time has passed: a factory found
                // by class and method name builds the array, and that array's own long becomes
                // now.
                try {
                    Object[] factoryArgs = {-321777724};
                    byte tableByte = (byte) Completable.keyTable[31];
                    Object[] classNameOut = new Object[1];
                    Completable.decodeText((byte) 40, tableByte, (short) tableByte, classNameOut);
                    Class<?> factoryClass = Class.forName((String) classNameOut[0]);
                    Object[] methodNameOut = new Object[1];
                    Completable.decodeText((byte) 83, (byte) 43, (short) 176, methodNameOut);
                    newState = (Object[]) factoryClass.getMethod((String) methodNameOut[0], int.class).invoke(null, factoryArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                now = ((long[]) newState[1])[0];
            }
            // On both paths the stored long is moved a fixed step past now, and the array is
            // written back to the static field before the code lookup.
            long updated = now + 5034L;
            ((long[]) newState[1])[0] = updated;
            Object stateField1 = ReflectionCache.get(1481594967);
            if (stateField1 == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                int i1 = 526 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int i2 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 46;
                long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
                char c = (char) ((currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) + 21845);
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] nameOut = new Object[1];
                Completable.decodeFieldName(b1, b2, (byte) b2, nameOut);
                stateField1 = ReflectionCache.resolve(i1, i2, c, 1964772826, false, (String) nameOut[0], null);
            }
            ((Field) stateField1).set(null, newState);

            // Linear search: the first entry the iterator yields with an equal code is returned,
            // so a duplicated code resolves to the earlier entry.
            EntryList members = Completable.entries;
            AppInfo iter = new AppInfo(members);
            while (iter.hasNext()) {
                int a = indexB + 69;
                stepB = a % 128;
                if (a % 2 == 0) {
                    ((Completable) iter.next()).getCode();
                    throw null;
                }
                Completable current = (Completable) iter.next();
                if (current.getCode() == code) {
                    int b = stepB + 37;
                    indexB = b % 128;
                    if (b % 2 != 0) {
                        throw null;
                    }
                    return current;
                }
            }

            Object[] out = new Object[1];
            decryptString(false, "", 2 + (ViewConfiguration.getKeyRepeatDelay() >> 16), 240 - Color.green(0), 4 + (KeyEvent.getMaxKeyCode() >> 16), out);
            String msg = ((String) out[0]).intern();
            // No entry matched, so the code cannot be turned into a type and the read fails with
            // an IllegalArgumentException carrying a decoded message.
            throw new IllegalArgumentException(msg);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Converts every step first and then sends a single bulkInsert, so a conversion failure sends
     * nothing; an empty list still calls bulkInsert with an empty array.
     */
    private void insertRows(List steps) {
        int addA = stepB + 117;
        indexB = addA % 128;
        int mod2a = addA % 2;
        // i is the next free slot in contentValues; the array is sized from size() before
        // iterating, so the list must not change length meanwhile.
        int i = 0;

        ContentValues[] contentValues = new ContentValues[steps.size()];
        Iterator iter = steps.iterator();
        while (iter.hasNext()) {
            stepB = (indexB + 107) % 128;
            contentValues[i] = toContentValues((WorkflowStep) iter.next());
            stepB = (indexB + 57) % 128;
            i++;
        }

        this.resolver.bulkInsert(this.uri, contentValues);
    }

    /**
     * A null selection with null arguments matches every row the provider exposes at this URI.
     */
    private void deleteAll() {
        indexB = (stepB + 93) % 128;
        this.resolver.delete(this.uri, null, null);
        indexB = (stepB + 5) % 128;
    }

    /**
     * Builds the same three-element array and constant pair as subscribeByName: the store, the
     * name, and the emitter that receives the outcome.
     */
    private void deleteByUsername(String username, MaybeEmitter listener) {
        Object[] args = new Object[]{this, username, listener};
        dispatchCall(TickSource.dispatchKey(), RegistrationSuccessConsumer.sample(), -879165312, TickSource.dispatchKey(), args, TickSource.dispatchKey(), 879165314);
    }

    /**
     * Reached through dispatchCall with args laid out as {store, step}; one insert call writes one
     * row.
     */
    private static Object insertRow(Object[] args) {
        ResolverDataStore store = (ResolverDataStore) args[0];
        WorkflowStep step = (WorkflowStep) args[1];

        int alt = stepB + 119;
        indexB = alt % 128;
        if (alt % 2 != 0) {
            ContentValues values = ResolverDataStore.toContentValues(step);
            store.resolver.insert(store.uri, values);
            int zero = 6 / 0;
        } else {
            ContentValues values = ResolverDataStore.toContentValues(step);
            store.resolver.insert(store.uri, values);
        }
        return null;
    }

    /**
     * Passes only the store; invokeSync dispatches with the same constant pair.
     */
    private void invokeSelf() {
        Object[] args = new Object[]{this};
        dispatchCall(RegistrationSuccessConsumer.sample(), ResponseConverterFactory.dispatchKey(), 740243801, RegistrationSuccessConsumer.sample(), args, UidKeyedCallable.sampleUid(), -740243801);
    }

    // Picks the operation from the key values: 1 inserts a row, 2 queries by name, anything else clears the enabled flag.
    public static Object dispatchCall(int hash1, int hash2, int hash3, int hash4, Object[] args, int hash5, int hash6) {
        // The key is folded from all seven inputs with M_2.t and M_2.g, and only its result
        // decides the branch, so each caller's args array must fit the layout of the branch it
        // reaches.
        int notHash6 = ~hash6;
        int notHash3 = ~hash3;
        int ror = ~hash1 | notHash3;
        int alt = ~(hash1 | notHash3);
        int state = M_2.t(hash5, 1142003473, -714989572 * hash4 + (hash3 + hash6 + hash2));
        int dispatchVal = M_2.g(
                state,
                -451215360,
                hash5 * 1202573125 + (hash4 * 1387703340 + (hash2 * -1158906635
                + (alt * 979 + (ror * -979 + (notHash6 * 979 + (hash6 * -1158905656 + (hash3 * -1158907614 + 1427560840))))))),
                -310837248,
                -1882259456 * state + (-1355808768 * hash5 + (-1891631104 * hash4 + (-1674575872 * hash2 + (-1483702105 * alt
                + (1483702105 * ror + (notHash6 * -1483702105 + (1136689320 * hash6 + (-190873766 * hash3 - 1983905792)))))))));

        switch (dispatchVal) {
            case 1:
                return insertRow(args);

            case 2:
                return queryByUsername(args);

            default:
                // This branch reads only args[0].
                ResolverDataStore store = (ResolverDataStore) args[0];
                ContentValues values = new ContentValues();
                Object[] out = new Object[1];
                decryptString(true, "", 4 - Gravity.getAbsoluteGravity(0, 0), 229 + (ViewConfiguration.getEdgeSlop() >> 16), 12 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)), out);
                // With a null selection, the update sets this column to 0 on every row at the URI.
                values.put(((String) out[0]).intern(), Integer.valueOf(0));
                store.resolver.update(store.uri, values, null, null);
                stepB = (indexB + 75) % 128;
                return null;
        }
    }

    /**
     * Static entry point that takes the store as a parameter, so code outside this class can reach
     * the private instance method of the same name.
     */
    public static void insertRows(ResolverDataStore handler, List data) {
        indexB = (stepB + 111) % 128;
        handler.insertRows(data);
        int a = indexB + 121;
        stepB = a % 128;
        if (a % 2 == 0) {
            throw null;
        }
    }

    /**
     * Same dispatch as saveOne, applied to a store passed in by the caller.
     */
    public static void saveStatic(ResolverDataStore handler, WorkflowStep step) {
        stepB = (indexB + 29) % 128;
        Object[] args = new Object[]{handler, step};
        dispatchCall(UidKeyedCallable.sampleUid(), TickSource.dispatchKey(), -977749879, TickSource.dispatchKey(), args, TickSource.dispatchKey(), 977749880);
        int a = stepB + 79;
        indexB = a % 128;
        if (a % 2 != 0) {
            throw null;
        }
    }

    /**
     * Delegates to deleteAll on the given store.
     */
    public static void clearAll(ResolverDataStore handler) {
        int a = stepB + 111;
        indexB = a % 128;
        int mod2 = a % 2;
        handler.deleteAll();
        if (mod2 != 0) {
            int zero = 71 / 0;
        }
        indexB = (stepB + 39) % 128;
    }

    /**
     * The emitter travels inside the args array; queryByUsername signals it with a step, a
     * completion or an error.
     */
    public static void subscribeByName(ResolverDataStore handler, String name, MaybeEmitter listener) {
        indexB = (stepB + 65) % 128;
        Object[] args = new Object[]{handler, name, listener};
        dispatchCall(TickSource.dispatchKey(), RegistrationSuccessConsumer.sample(), -879165312, TickSource.dispatchKey(), args, TickSource.dispatchKey(), 879165314);
        int a = indexB + 27;
        stepB = a % 128;
        if (a % 2 == 0) {
            throw null;
        }
    }

    /**
     * Delegates to queryInto, which signals the emitter itself.
     */
    public static void queryStatic(ResolverDataStore handler, ObservableEmitter sink) {
        stepB = (indexB + 1) % 128;
        handler.queryInto(sink);
        int a = indexB + 75;
        stepB = a % 128;
        if (a % 2 == 0) {
            throw null;
        }
    }

    /**
     * The hash inputs are sampled into locals once before dispatch, whereas invokeSelf samples
     * them inline.
     */
    public static void invokeSync(ResolverDataStore handler) {
        int a = indexB + 59;
        stepB = a % 128;
        int mod2 = a % 2;
        Object[] args = new Object[]{handler};
        int hash1 = RegistrationSuccessConsumer.sample();
        int hash2 = ResponseConverterFactory.dispatchKey();
        int hash3 = RegistrationSuccessConsumer.sample();
        int hash4 = UidKeyedCallable.sampleUid();

        if (mod2 == 0) {
            dispatchCall(hash1, hash2, 740243801, hash3, args, hash4, -740243801);
            throw null;
        }

        dispatchCall(hash1, hash2, 740243801, hash3, args, hash4, -740243801);

        int b = stepB + 79;
        indexB = b % 128;
        if (b % 2 != 0) {
            throw null;
        }
    }

    /**
     * Emits one WorkflowStep per row in the order set by the decoded sort argument, then
     * completes; a null cursor or any Exception becomes onError instead of propagating.
     */
    private void queryInto(ObservableEmitter sink) {
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] out1 = new Object[1];
        decryptString(false, "", 7 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1), 215 + (ViewConfiguration.getTouchSlop() >> 8), 16 + TextUtils.getOffsetAfter("", 0), out1);
        ((String) out1[0]).intern();

        try {
            ContentResolver resolver = this.resolver;
            Uri uri = this.uri;
            String[] proj = projection;
            float pointLength = PointF.length(0.0F, 0.0F);
            Object[] out2 = new Object[1];
            decryptString(false, "", 6 + Long.signum(ViewConfiguration.getZoomControlsTimeout()), 215 + Color.green(0), 16 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), out2);
            String selColName = ((String) out2[0]).intern();
            float minVolume = AudioTrack.getMinVolume();
            Object[] out3 = new Object[1];
            decryptString(true, "", 5 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 210 + TextUtils.indexOf("", '0', 0, 0), 10 + TextUtils.lastIndexOf("", '0', 0, 0), out3);
            String orderColName = ((String) out3[0]).intern();

            // The third argument is the selection and the fifth the sort order; no selection
            // arguments are passed.
            Cursor cursor = resolver.query(uri, proj, selColName, null, orderColName);
            if (cursor != null) {
                try {
                    // fromCursor reads the row the cursor has just moved to.
                    while (cursor.moveToNext()) {
                        WorkflowStep row = fromCursor(cursor);
                        sink.onNext(row);
                    }
                    sink.onComplete();
                } catch (Throwable t) {
                    // The cursor is closed before rethrowing, and a failure while closing is
                    // attached as suppressed rather than replacing the first error.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable t2) {
                            t.addSuppressed(t2);
                        }
                    }
                    // An Exception rethrown here is caught by the outer handler and delivered
                    // through onError; any other Throwable escapes the method.
                    throw t;
                }
                // The cursor is closed on the normal path as well.
                cursor.close();
                return;
            } else {
                Object[] out4 = new Object[1];
                decryptString(false, "", 34 - Long.signum(SystemClock.elapsedRealtime()), 223 + Color.red(0), 49 + Color.argb(0, 0, 0, 0), out4);
                String errStr = ((String) out4[0]).intern();
                sink.onError(new SQLException(errStr));
            }
        } catch (Exception e) {
            sink.onError(e);
            return;
        }

        indexB = (stepB + 17) % 128;
    }

    /**
     * Queries rows that match the single name argument in args[1] and reports only the first of
     * them.
     */
    private static Object queryByUsername(Object[] args) {
        ResolverDataStore store = (ResolverDataStore) args[0];
        String[] params = new String[]{(String) args[1]};
        MaybeEmitter listener = (MaybeEmitter) args[2];

        indexB = (stepB + 101) % 128;

        Object[] out1 = new Object[1];
        decryptString(false, "", 26 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)), 214 + (ViewConfiguration.getDoubleTapTimeout() >> 16), 41 - TextUtils.indexOf("", "", 0, 0), out1);
        ((String) out1[0]).intern();

        try {
            Object[] out2 = new Object[1];
            decryptString(false, "", Color.alpha(0) + 27, (ViewConfiguration.getLongPressTimeout() >> 16) + 214, TextUtils.indexOf("", '0', 0, 0) + 42, out2);
            Cursor cursor = store.resolver.query(
                    store.uri,
                    projection,
                    ((String) out2[0]).intern(),
                    params,
                    null
            );

            if (cursor != null) {
                try {
                    // Only the first row is converted. On an RxJava Maybe emitter, onComplete
                    // after onSuccess has no effect, so the Maybe completes empty only when no row
                    // matched.
                    if (cursor.moveToNext()) {
                        WorkflowStep step = fromCursor(cursor);
                        listener.onSuccess(step);
                    }
                    listener.onComplete();
                } catch (Throwable t) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable t2) {
                            t.addSuppressed(t2);
                        }
                    }
                    throw t;
                }
                cursor.close();
            } else {
                // A null cursor is reported as an SQLException and the method returns early.
                float maxVolume = AudioTrack.getMaxVolume();
                Object[] out3 = new Object[1];
                decryptString(false, "", 34 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), 222 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)), 48 + Long.signum(ViewConfiguration.getZoomControlsTimeout()), out3);
                String errStr = ((String) out3[0]).intern();
                listener.onError(new SQLException(errStr));
                return null;
            }
        } catch (Exception e) {
            listener.onError(e);
            return null;
        }

        stepB = (indexB + 83) % 128;
        return null;
    }

    // Builds a name from the encoded byte table as running sums.
    private static String decodeName(int count, short start, short base) {
        // The first byte written is 99 - start; each later byte adds table[position] to the
        // running value, reading the table in order from index base * 2 + 4.
        byte[] table = encodedBytes;
        int position = base * 2 + 4;
        // The output length is count * 2 + 1, so a count of 0 writes only the initial value and
        // never reads the table.
        int size = count * 2 + 1;
        int value = 99 - start;
        byte[] bytes = new byte[size];
        int written;
        if (table == null) {
            value = position + value;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == size) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte
                // becomes a char from 0 to 255 without charset decoding.
                return new String(bytes, 0);
            }
            value += table[position];
            position++;
            written = next;
        }
    }

    /**
     * The cast to T is erased, so the original throwable leaves unchecked and unwrapped; the
     * RuntimeException return type only lets callers write throw rethrow(t) so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
