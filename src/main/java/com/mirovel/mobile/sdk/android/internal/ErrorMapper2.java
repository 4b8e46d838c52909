/*
 * Converts any Throwable reaching the SDK's error path into a TransactionException that carries a
 * ResponseHandler category, a message text and the original throwable. error() tests the throwable
 * against a fixed series of SDK exception types and hands each one to a mapper that reads the
 * exception's enum kind through the ErrorSwitchMaps ordinal tables and picks a ResponseHandler
 * constant. Each mapper case computes a key, an offset and a length and passes them to
 * decodeString, which builds the message from the shared encodedChars table using methods fetched
 * through ReflectionCache. All tables, seeds and counters are static and set up by the static
 * initializers, which run before any method here can be called.
 */
package com.mirovel.mobile.sdk.android.internal;

import V4.j_2;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.datastore.preferences.protobuf.M_2;

import com.mirovel.mobile.sdk.android.handlers.error.ResponseHandler;
import com.mirovel.mobile.sdk.android.handlers.error.TransactionException;

import java.lang.reflect.Method;

/**
 * Stateless apart from its static fields, so every instance shares the same tables and counters.
 * The only public instance entry point is error, which always either returns the
 * TransactionException it was given or builds a new one through ErrorContext.
 */
public final class ErrorMapper2 implements TypedErrorHandler<TransactionException> {
    /**
     * Byte table that decryptString walks, adding one entry per output byte to a running value. It
     * starts as null and is set by initDecodeTable from the static initializer before any decode
     * can run. decryptString still has a branch for the null case.
     */
    private static byte[] decodeTable = null;
    /**
     * Its low four bits are one of the inputs to decryptString when decodeString builds the method
     * name for the second reflective step of each character.
     */
    private static int decodeKey;
    /**
     * cursorSeedA and cursorSeedB are counters kept modulo 128 and rewritten on every decodeString
     * call. Each is derived from the other, and the parity of cursorSeedA plus 91 decides whether
     * a call reads encodedChars forward or backward from its offset.
     */
    private static int cursorSeedA;
    private static int cursorSeedB;
    /**
     * stateA and stateB are counters kept modulo 128 and updated by error and the mapper methods.
     * Each one is computed from the other, and their values are also used in parity tests before
     * some dispatches.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Source characters for every message. decodeString reads encodedChars[offset + index] or
     * encodedChars[offset - index] for each output character, so each offset and length pair
     * chosen in the mappers must stay inside the 1053 entries.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of the per-character transform, so every decoded
     * character depends on it together with its position and the caller's key.
     */
    private static long decodeSeed;

    static {
        // decodeKey is set to 0 here and then overwritten inside initDecodeTable. The field keeps
        // whatever initDecodeTable assigns last, so this order must stay.
        decodeKey = 0;
        initDecodeTable();
        // Initial seeds. The first decodeString call after class load computes cursorSeedA = (1 +
        // 111) % 128 = 112 from this cursorSeedB.
        cursorSeedA = 0;
        cursorSeedB = 1;
        stateA = 0;
        stateB = 1;
        // The 1053-entry array is handed to M_2.r together with a charset name and the range 0 to
        // 1053, then published as encodedChars. decodeString only reads this array and never
        // writes to it.
        char[] chars = new char[1053];
        M_2.r("",
                "ISO-8859-1", chars, 0, 1053);
        encodedChars = chars;
        // Assigned last in the static initializer. Class initialization finishes before any static
        // method of the class runs, so decodeString always sees this value and the table above.
        decodeSeed = 7095705290797323269L;
    }

    // Decodes a message from the encoded character table through reflectively resolved helpers.
    private static void decodeString(char key, int offset, int length, Object[] out) {
        try {
            // The same Counter is the loop index for both passes. The code here resets count to 0
            // before each pass and never increments it, so the loop advances only through the
            // reflective step method, which receives the counter as both of its arguments.
            Counter counter = new Counter();
            // Holds the transformed value for each output position. It is sized to length, so a
            // negative length fails here before anything is read.
            long[] decoded = new long[length];
            counter.count = 0;
            // cursorSeedA is fixed for the rest of this call. Example: right after class load
            // cursorSeedB is 1, giving cursorSeedA = 112.
            cursorSeedA = (cursorSeedB + 111) % 128;
            Throwable failure;
            // First pass: one iteration per output character until counter.count reaches length.
            // If length is 0, control goes straight to the second pass and out[0] becomes an empty
            // string.
            while (true) {
                int index = counter.count;
                // Leaving the first pass requires index to be at least length. Every position
                // below length has been filled by then, because each iteration either stores
                // decoded[index] or records a failure and leaves the loop.
                if (index >= length) {
                    char[] chars = new char[length];
                    counter.count = 0;
                    // Only cursorSeedB changes here. The seed value left at the end of the call
                    // feeds the next call's cursorSeedA.
                    cursorSeedB = (cursorSeedA + 99) % 128;
                    while (true) {
                        int position = counter.count;
                        // The second pass ends once the counter passes the last position, and the
                        // finished String is delivered through out[0].
                        if (position >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        cursorSeedB = (cursorSeedA + 119) % 128;
                        // The narrowing cast keeps only the low 16 bits of each transformed long
                        // as the UTF-16 code unit.
                        chars[position] = (char) (int) decoded[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            // A null from lookup means the method is not cached yet. load is then
                            // called with computed numbers, a name from decryptString and the
                            // parameter types (Object, Object). This step uses lookup id
                            // 1686636647 and load id 1239113194 at all three of its call sites, so
                            // the sites must stay in step.
                            Object method = ReflectionCache.lookup(1686636647);
                            if (method == null) {
                                int start = Color.blue(0) + 2811;
                                int size = View.MeasureSpec.makeMeasureSpec(0, 0) + 46;
                                char mask = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                byte first = (byte) 0;
                                byte step = (byte) first;
                                method = ReflectionCache.load(start, size, mask, 1239113194, false, decryptString(first, step, (byte) step),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Recording the failure and breaking out of both loops leads to the
                            // unwrapping code after the outer loop, so the caller sees the
                            // underlying exception and not the reflection wrapper.
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                // The parity is taken from cursorSeedA plus 91. cursorSeedA is not reassigned
                // inside the loop, so every character of one call is read in the same direction.
                // Example: cursorSeedA = 112 gives next = 203, which is odd, so the else branch
                // reads forward.
                int next = cursorSeedA + 91;
                cursorSeedB = next % 128;
                int parity = next % 2;
                Class<Integer> intType = int.class;
                if (parity == 0) {
                    // Backward read: position index takes the entry index places before offset, so
                    // offset must be at least length - 1 on this path.
                    char encoded = encodedChars[offset - index];
                    Long value;
                    try {
                        // First reflective step: the encoded char, widened to int, is turned into
                        // a Long by the method at lookup id -387986345, which is loaded with a
                        // single int parameter type.
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.lookup(-387986345);
                        if (method == null) {
                            int start = 969 - View.MeasureSpec.getSize(0);
                            int size = 47 - View.MeasureSpec.getMode(0);
                            char mask = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            byte first = (byte) decodeTable.length;
                            byte step = (byte) (first - 4);
                            method = ReflectionCache.load(start, size, mask, -980641318, false, decryptString(first, step, (byte) step), new Class[]{intType});
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                        value.longValue();
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // Second reflective step, with arguments in the order (value, position,
                    // decodeSeed, key). They match the loaded parameter types long, long, long,
                    // int, and boxing converts the Long and long values into Object arguments.
                    long position = index;
                    long seed = decodeSeed;
                    long longValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = value;
                        Object method = ReflectionCache.lookup(-1017937084);
                        if (method == null) {
                            int start = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1570;
                            int size = 56 - (ViewConfiguration.getTouchSlop() >> 8);
                            char mask = (char) (13697 - View.MeasureSpec.getMode(0));
                            byte first = (byte) (decodeKey & 0xf);
                            byte step = (byte) (first - 3);
                            String name = decryptString(first, step, (byte) step);
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = intType;
                            // load receives the same id -301934903 here and in the forward branch.
                            // Both branches must build identical parameter types so that either
                            // branch can be the first to populate the cache.
                            method = ReflectionCache.load(start, size, mask, -301934903, false, name, types);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // Only a value that came through both steps is stored. A failure in either
                    // step leaves this position unwritten and ends the pass.
                    decoded[index] = longValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = ReflectionCache.lookup(1686636647);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int start = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2810;
                            float maxVolume = AudioTrack.getMaxVolume();
                            int size = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 45;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char mask = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                            byte first = (byte) 0;
                            byte step = (byte) first;
                            method = ReflectionCache.load(start, size, mask, 1239113194, false, decryptString(first, step, (byte) step),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // The counter step succeeded, so the next iteration rereads counter.count
                        // as its new index. A caught failure instead falls through to the break
                        // after the if/else.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                } else {
                    // Forward read: offset + length - 1 must be at most 1052. An out-of-range
                    // index here throws outside the inner try blocks and reaches the outer catch
                    // directly.
                    char encoded = encodedChars[offset + index];
                    Long value;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.lookup(-387986345);
                        if (method == null) {
                            int start = (ViewConfiguration.getFadingEdgeLength() >> 16) + 969;
                            int size = 47 - View.MeasureSpec.getSize(0);
                            char mask = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                            byte first = (byte) decodeTable.length;
                            byte step = (byte) (first - 4);
                            method = ReflectionCache.load(start, size, mask, -980641318, false, decryptString(first, step, (byte) step), new Class[]{intType});
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                        value.longValue();
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    long position = index;
                    long seed = decodeSeed;
                    long longValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = value;
                        Object method = ReflectionCache.lookup(-1017937084);
                        if (method == null) {
                            int start = Color.alpha(0) + 1570;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int size = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 56;
                            char mask = (char) (13697 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte first = (byte) (decodeKey & 0xf);
                            byte step = (byte) (first - 3);
                            String name = decryptString(first, step, (byte) step);
                            Class[] types = new Class[4];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            types[3] = intType;
                            method = ReflectionCache.load(start, size, mask, -301934903, false, name, types);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    decoded[index] = longValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = ReflectionCache.lookup(1686636647);
                        if (method == null) {
                            int start = 2811 - View.resolveSize(0, 0);
                            int size = TextUtils.indexOf("", "", 0) + 46;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char mask = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    - 1);
                            byte first = (byte) 0;
                            byte step = (byte) first;
                            method = ReflectionCache.load(start, size, mask, 1239113194, false, decryptString(first, step, (byte) step),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                break;
            }
            // Method.invoke wraps a callee's exception in an InvocationTargetException, so its
            // cause is thrown when present. Otherwise the failure came from the reflection
            // machinery itself and is thrown as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // Every Throwable, checked or not, leaves through rethrow unchanged. That includes the
            // two throws just above, which are caught here.
            throw rethrow(error);
        }
    }

    /**
     * Maps each AppStatusType to the ResponseHandler constant of the same meaning. The cases are
     * OUTDATED_APP, OUTDATED_OS, DEVICE_DEREGISTERED, NETWORK_CONNECTIVITY_PROBLEM,
     * SERVER_NOT_REACHABLE, INVALID_DATETIME and GENERAL_ERROR, which ErrorSwitchMaps numbers 1 to
     * 7.
     */
    private final ErrorContext mapAppStatusException(AppStatusException exception) {
        int next = stateB + 83;
        stateA = next % 128;
        int parity = next % 2;
        // A null status type fails at ordinal() with a NullPointerException before any case runs.
        AppStatusException.AppStatusType type = exception.getStatusType();
        if (parity != 0) {
            int ignored = ErrorSwitchMaps.appStatusException[type.ordinal()];
            throw null;
        }
        // The switch reads the ErrorSwitchMaps slot for the ordinal and not the ordinal itself, so
        // case numbers stay stable if the enum's declaration order changes.
        switch (ErrorSwitchMaps.appStatusException[type.ordinal()]) {
            case 1:
                {
                    // Every case follows the same pattern: a new ErrorContext for the category, a
                    // key, offset and length built from a constant adjusted by a platform call
                    // result, a decode into a one-element array, and withText with the interned
                    // message.
                    ErrorContext context = new ErrorContext(ResponseHandler.OUTDATED_APP);
                    char key = (char) (TextUtils.getOffsetAfter("", 0) + 44805);
                    int offset = 254 - TextUtils.lastIndexOf("", '0');
                    float maxVolume = AudioTrack.getMaxVolume();
                    int length = 195 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    Object[] out = new Object[1];
                    // out[0] is always a String after decodeString returns normally. A decode
                    // failure propagates out of this method unchanged, so no context is returned.
                    decodeString(key, offset, length, out);
                    return context.withText(((String) out[0]).intern());
                }
            case 2:
                {
                    // The offset is 448 plus the sign of the global action key timeout, so the
                    // chosen read start depends on what that platform call returns.
                    ErrorContext context = new ErrorContext(ResponseHandler.OUTDATED_OS);
                    char key = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 448;
                    int length = (KeyEvent.getMaxKeyCode() >> 16) + 118;
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    return context.withText(((String) out[0]).intern());
                }
            case 3:
                {
                    // The same DEVICE_DEREGISTERED key, offset and length constants also appear in
                    // the other mappers, so all four deregistered variants decode from the same
                    // region of encodedChars.
                    ErrorContext context = new ErrorContext(ResponseHandler.DEVICE_DEREGISTERED);
                    char key = (char) (18417 - Color.red(0));
                    int offset = 566 - ImageFormat.getBitsPerPixel(0);
                    int length = 147 - TextUtils.getTrimmedLength("");
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    return context.withText(((String) out[0]).intern());
                }
            case 4:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.NETWORK_CONNECTIVITY_PROBLEM);
                    char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 49123);
                    int offset = 97 - Color.green(0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int length = 107 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    return context.withText(((String) out[0]).intern());
                }
            case 5:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.SERVER_NOT_REACHABLE);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char key = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                    int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 203;
                    int length = 52 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    return context.withText(((String) out[0]).intern());
                }
            case 6:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.INVALID_DATETIME);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    char key = (char) (2873 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                    int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 915;
                    int length = TextUtils.getTrimmedLength("") + 138;
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    return context.withText(((String) out[0]).intern());
                }
            case 7:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.GENERAL_ERROR);
                    char key = (char) (54965 - TextUtils.indexOf("", '0', 0, 0));
                    int offset = 39 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    int length = 58 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    ErrorContext result = context.withText(((String) out[0]).intern());
                    // stateA is advanced only after the message is built. A decode failure
                    // therefore leaves the counter unchanged.
                    stateA = (stateB + 53) % 128;
                    return result;
                }
            // An ordinal whose table slot is still 0, either because the constant is new or
            // because it was missing when the table was built, lands here and throws a j_2 built
            // with 0.
            default:
                throw new j_2(0);
        }
    }

    /**
     * Maps ResponseException kinds as follows: NETWORK_PROBLEM to NETWORK_CONNECTIVITY_PROBLEM,
     * SERVER_UNREACHABLE to SERVER_NOT_REACHABLE, INTEGRITY_FAILURE to APP_INTEGRITY_FAILURE,
     * INVALID_DATETIME to INVALID_DATETIME, DEREGISTERED to DEVICE_DEREGISTERED, and the three
     * registration kinds to DEVICE_REGISTRATION_ERROR.
     */
    private final ErrorContext mapResponseException(ResponseException exception) {
        ResponseException.ErrorKind kind = exception.getErrorKind();
        switch (ErrorSwitchMaps.responseException[kind.ordinal()]) {
            case 1:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.NETWORK_CONNECTIVITY_PROBLEM);
                    char key = (char) (49123 - View.resolveSizeAndState(0, 0, 0));
                    int offset = TextUtils.lastIndexOf("", '0') + 98;
                    int length = 105 - ImageFormat.getBitsPerPixel(0);
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    ErrorContext result = context.withText(((String) out[0]).intern());
                    stateA = (stateB + 57) % 128;
                    return result;
                }
            case 2:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.SERVER_NOT_REACHABLE);
                    char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int offset = Color.red(0) + 203;
                    int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 52;
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    ErrorContext result = context.withText(((String) out[0]).intern());
                    stateB = (stateA + 105) % 128;
                    return result;
                }
            case 3:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.APP_INTEGRITY_FAILURE);
                    // The key is the process id shifted right by 22, which is 0 for any pid below
                    // 2^22 = 4194304.
                    char key = (char) (android.os.Process.myPid() >> 22);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 880;
                    // With Color.red(0) = 0 the length is 35, and complexToFraction(0, 0, 0) is 0
                    // so the offset is 880. A forward read therefore covers encodedChars[880]
                    // through [914], ending just before the 915 base used for INVALID_DATETIME.
                    int length = Color.red(0) + 35;
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    return context.withText(((String) out[0]).intern());
                }
            case 4:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.INVALID_DATETIME);
                    char key = (char) (2872 - TextUtils.getCapsMode("", 0, 0));
                    // As with the pid above, the thread id shifted right by 22 adds 0 for any tid
                    // below 4194304, giving a base of 915.
                    int offset = (android.os.Process.myTid() >> 22) + 915;
                    int length = android.os.Process.getGidForName("") + 139;
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    return context.withText(((String) out[0]).intern());
                }
            case 5:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.DEVICE_DEREGISTERED);
                    char key = (char) (18417 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    int offset = (byte) KeyEvent.getModifierMetaStateMask() + 568;
                    float minVolume = AudioTrack.getMinVolume();
                    int length = 147 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    return context.withText(((String) out[0]).intern());
                }
            // Cases 6 to 8 are REGISTRATION_FAILED, REGISTRATION_REJECTED and
            // REGISTRATION_INVALID. All three share one category and one message.
            case 6:
            case 7:
            case 8:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.DEVICE_REGISTRATION_ERROR);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // The sign is taken against -1 and not 0. Thread CPU time in milliseconds is
                    // not below -1, so the subtracted term is 0 or 1 and the offset is 715 or 714.
                    int offset = 715 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 166;
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    ErrorContext result = context.withText(((String) out[0]).intern());
                    stateB = (stateA + 77) % 128;
                    return result;
                }
            default:
                throw new j_2(0);
        }
    }

    /**
     * Maps ApiFailure kinds: NETWORK_CONNECTIVITY_PROBLEM, SERVER_NOT_REACHABLE, OUTDATED_APP,
     * OUTDATED_OS and DEVICE_DEREGISTERED go to the matching ResponseHandler constants, and the
     * three registration kinds go to DEVICE_REGISTRATION_ERROR.
     */
    private final ErrorContext mapApiFailure(ApiFailure apiFailure) {
        ApiFailure.FailureKind kind = apiFailure.getFailureKind();
        switch (ErrorSwitchMaps.apiFailure[kind.ordinal()]) {
            case 1:
                {
                    // The key, offset and length here are built from different platform calls than
                    // in the other mappers' network cases, but they share the base constants 49123
                    // and 97.
                    ErrorContext context = new ErrorContext(ResponseHandler.NETWORK_CONNECTIVITY_PROBLEM);
                    char key = (char) (49123 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    int offset = TextUtils.getCapsMode("", 0, 0) + 97;
                    int length = (ViewConfiguration.getEdgeSlop() >> 16) + 106;
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    ErrorContext result = context.withText(((String) out[0]).intern());
                    stateA = (stateB + 51) % 128;
                    return result;
                }
            case 2:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.SERVER_NOT_REACHABLE);
                    char key = (char) Drawable.resolveOpacity(0, 0);
                    int offset = 202 - TextUtils.lastIndexOf("", '0');
                    float pointLength = PointF.length(0.0F, 0.0F);
                    int length = 52 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    return context.withText(((String) out[0]).intern());
                }
            case 3:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.OUTDATED_APP);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The zoom controls timeout sign is added to 44804. This case is paired with
                    // the 44805 base used for OUTDATED_APP in the other mappers.
                    char key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 44804);
                    int offset = View.MeasureSpec.getSize(0) + 255;
                    int length = 193 - TextUtils.lastIndexOf("", '0', 0);
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    ErrorContext result = context.withText(((String) out[0]).intern());
                    stateB = (stateA + 9) % 128;
                    return result;
                }
            case 4:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.OUTDATED_OS);
                    char key = (char) View.MeasureSpec.getSize(0);
                    int offset = 449 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    int length = 118 - View.getDefaultSize(0, 0);
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    return context.withText(((String) out[0]).intern());
                }
            case 5:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.DEVICE_DEREGISTERED);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                            + 18416);
                    int offset = 566 - TextUtils.indexOf("", '0', 0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int length = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 147;
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    return context.withText(((String) out[0]).intern());
                }
            // REGISTRATION_FAILED, REGISTRATION_REJECTED and REGISTRATION_INVALID, numbered 6 to 8
            // in ErrorSwitchMaps.apiFailure.
            case 6:
            case 7:
            case 8:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.DEVICE_REGISTRATION_ERROR);
                    char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    int offset = 714 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int length = 165 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    ErrorContext result = context.withText(((String) out[0]).intern());
                    stateB = (stateA + 125) % 128;
                    return result;
                }
            default:
                throw new j_2(0);
        }
    }

    /**
     * Maps MappedException types. Unlike the other mappers it stores the chosen context in result
     * and leaves the switch with break, so the state update after the switch runs for every case
     * before returning.
     */
    private final ErrorContext mapMappedException(MappedException exception) {
        // A null type throws a NullPointerException at ordinal() inside the switch expression.
        MappedException.Type type = exception.getType();
        ErrorContext result;
        switch (ErrorSwitchMaps.mappedException[type.ordinal()]) {
            case 1:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.NETWORK_CONNECTIVITY_PROBLEM);
                    char key = (char) (49122 - TextUtils.lastIndexOf("", '0', 0));
                    int offset = TextUtils.getCapsMode("", 0, 0) + 97;
                    float maxVolume = AudioTrack.getMaxVolume();
                    int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 105;
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    result = context.withText(((String) out[0]).intern());
                    break;
                }
            case 2:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.SERVER_NOT_REACHABLE);
                    char key = (char) (-1 - TextUtils.indexOf("", '0'));
                    int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 203;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 51;
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    result = context.withText(((String) out[0]).intern());
                    break;
                }
            case 3:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.OUTDATED_APP);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char key = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 44805);
                    int offset = 254 - ImageFormat.getBitsPerPixel(0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int length = 194 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    result = context.withText(((String) out[0]).intern());
                    stateA = (stateB + 53) % 128;
                    break;
                }
            case 4:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.OUTDATED_OS);
                    char key = (char) KeyEvent.getDeadChar(0, 0);
                    int offset = 448 - TextUtils.indexOf("", '0', 0, 0);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    int length = 118 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    result = context.withText(((String) out[0]).intern());
                    break;
                }
            case 5:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.DEVICE_DEREGISTERED);
                    char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 18417);
                    int offset = 567 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int length = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 147;
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    result = context.withText(((String) out[0]).intern());
                    break;
                }
            // Four registration types share this case: REGISTRATION_FAILED, REGISTRATION_REJECTED,
            // REGISTRATION_INVALID and REGISTRATION_UNAVAILABLE, numbered 6 to 9 in
            // ErrorSwitchMaps.mappedException.
            case 6:
            case 7:
            case 8:
            case 9:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.DEVICE_REGISTRATION_ERROR);
                    char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 714;
                    int length = TextUtils.indexOf("", "", 0) + 166;
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    result = context.withText(((String) out[0]).intern());
                    break;
                }
            default:
                throw new j_2(0);
        }
        // stateA is advanced from stateB after the case has produced its result.
        int next = stateB + 123;
        stateA = next % 128;
        if (next % 2 != 0) {
            int ignored = 1 / 0;
        }
        return result;
    }

    /**
     * Entry point of the handler. The instanceof checks run in a fixed order and the first match
     * wins, so a throwable that is an instance of several of these types is handled by the
     * earliest branch. A null argument fails every instanceof test and takes the GENERAL_ERROR
     * branch at the end.
     */
    public TransactionException error(Throwable t) {
        // A local copy of stateB drives the parity tests below, while stateA is overwritten with
        // the first derived value.
        int state = stateB;
        int next = (state + 59) % 128;
        stateA = next;
        // An existing TransactionException is returned as it is, so passing the handler's own
        // output back in does not wrap it a second time.
        if (t instanceof TransactionException) {
            TransactionException ex = (TransactionException) t;
            state += 57;
            stateA = state % 128;
            if (state % 2 != 0) {
                throw null;
            }
            return ex;
        }
        ErrorContext context;
        // Each recognized type delegates to its mapper, which returns an ErrorContext with the
        // category and text set. Only the two branches that follow the mapper chain attach the
        // throwable and build the result.
        if (t instanceof MappedException) {
            context = mapMappedException((MappedException) t);
        } else if (t instanceof ResponseException) {
            state += 71;
            stateA = state % 128;
            if (state % 2 != 0) {
                mapResponseException((ResponseException) t);
                throw null;
            }
            context = mapResponseException((ResponseException) t);
        } else if (t instanceof AppStatusException) {
            // stateB is advanced from stateA after the mapper returns, so a mapping failure leaves
            // it unchanged.
            context = mapAppStatusException((AppStatusException) t);
            stateB = (stateA + 41) % 128;
        } else if (t instanceof ApiFailure) {
            context = mapApiFailure((ApiFailure) t);
        } else if (t instanceof ApiError) {
            // This branch adds 13 to next, the value already derived from stateB, and stores the
            // result modulo 128 in stateB.
            next += 13;
            stateB = next % 128;
            if (next % 2 == 0) {
                mapApiError((ApiError) t);
                throw null;
            }
            context = mapApiError((ApiError) t);
        } else if (t instanceof SdkException2) {
            context = mapSdkException((SdkException2) t);
        } else if (t instanceof StorageException) {
            // StorageException is mapped inline to DATA_STORAGE_NOT_AVAILABLE and not through a
            // switch table, because it carries no kind to dispatch on.
            ErrorContext storageContext = new ErrorContext(ResponseHandler.DATA_STORAGE_NOT_AVAILABLE);
            char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 57409);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // convertQuartSecToDecDegrees(0) returns 0.0, so the offset is the sign 0 and the
            // message is read from the head of encodedChars.
            int offset = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
            int length = 39 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] out = new Object[1];
            decodeString(key, offset, length, out);
            context = storageContext.withText(((String) out[0]).intern());
        } else {
            // Fallback for every unrecognized throwable, including null. Its base constants 54966
            // and 39 match the GENERAL_ERROR cases in mapAppStatusException and mapSdkException,
            // apart from the one-unit difference in the key base against the AppStatus case.
            ErrorContext generalContext = new ErrorContext(ResponseHandler.GENERAL_ERROR);
            char key = (char) (54966 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            int offset = 39 - TextUtils.getTrimmedLength("");
            int length = 58 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] out = new Object[1];
            decodeString(key, offset, length, out);
            context = generalContext.withText(((String) out[0]).intern());
        }
        // The original throwable is attached before the notifier is created, so every produced
        // TransactionException carries the throwable it was built from.
        return context.withFailure(t).createNotifier();
    }

    /**
     * Maps ApiError auth types: NETWORK_PROBLEM to NETWORK_CONNECTIVITY_PROBLEM,
     * SERVER_UNREACHABLE to SERVER_NOT_REACHABLE, DEREGISTERED to DEVICE_DEREGISTERED,
     * INTEGRITY_FAILURE to APP_INTEGRITY_FAILURE, INVALID_DATETIME to INVALID_DATETIME, and the
     * three registration types to DEVICE_REGISTRATION_ERROR.
     */
    private final ErrorContext mapApiError(ApiError apiError) {
        ApiError.AuthType type = apiError.getType();
        switch (ErrorSwitchMaps.apiError[type.ordinal()]) {
            case 1:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.NETWORK_CONNECTIVITY_PROBLEM);
                    char key = (char) (49123 - ExpandableListView.getPackedPositionGroup(0L));
                    int offset = 97 - (ViewConfiguration.getTouchSlop() >> 8);
                    int length = 105 - ExpandableListView.getPackedPositionChild(0L);
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    return context.withText(((String) out[0]).intern());
                }
            case 2:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.SERVER_NOT_REACHABLE);
                    char key = (char) Color.blue(0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int offset = 204 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    int length = (android.os.Process.myTid() >> 22) + 52;
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    return context.withText(((String) out[0]).intern());
                }
            case 3:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.DEVICE_DEREGISTERED);
                    float maxVolume = AudioTrack.getMaxVolume();
                    char key = (char) (18418 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    int offset = 567 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int length = 146 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    ErrorContext result = context.withText(((String) out[0]).intern());
                    stateA = (stateB + 55) % 128;
                    return result;
                }
            case 4:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.APP_INTEGRITY_FAILURE);
                    char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
                    // getMode(0) is 0, because the mode bits of a zero measure spec are clear. The
                    // offset is therefore 880, the same start used by the integrity case in
                    // mapResponseException.
                    int offset = View.MeasureSpec.getMode(0) + 880;
                    int length = 35 - TextUtils.indexOf("", "", 0);
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    ErrorContext result = context.withText(((String) out[0]).intern());
                    stateA = (stateB + 43) % 128;
                    return result;
                }
            case 5:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.INVALID_DATETIME);
                    char key = (char) (Color.alpha(0) + 2872);
                    int offset = 914 - TextUtils.lastIndexOf("", '0', 0, 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int length = 139 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    return context.withText(((String) out[0]).intern());
                }
            // REGISTRATION_FAILED, REGISTRATION_REJECTED and REGISTRATION_INVALID, numbered 6 to 8
            // in ErrorSwitchMaps.apiError.
            case 6:
            case 7:
            case 8:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.DEVICE_REGISTRATION_ERROR);
                    char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                    int offset = (byte) KeyEvent.getModifierMetaStateMask() + 715;
                    int length = 165 - TextUtils.lastIndexOf("", '0', 0);
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    return context.withText(((String) out[0]).intern());
                }
            default:
                throw new j_2(0);
        }
    }

    /**
     * Maps SdkException2 client error types. DEVICE_DEREGISTERED, NETWORK_CONNECTIVITY_PROBLEM and
     * SERVER_NOT_REACHABLE go to the matching categories, and CONFIGURATION_ERROR goes to
     * CONFIGURATION_ERROR. GENERAL_ERROR, UNEXPECTED_ERROR, USER_NOT_AUTHENTICATED and
     * INVALID_CONFIGURATION all become GENERAL_ERROR.
     */
    private final ErrorContext mapSdkException(SdkException2 ex) {
        // stateA is advanced from stateB on entry, before the type is read, so it changes even
        // when the mapping later throws.
        stateA = (stateB + 111) % 128;
        SdkException2.ClientErrorType type = ex.getErrorType();
        switch (ErrorSwitchMaps.sdkException[type.ordinal()]) {
            case 1:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.DEVICE_DEREGISTERED);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                            + 18416);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 566;
                    int length = 147 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    return context.withText(((String) out[0]).intern());
                }
            case 2:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.NETWORK_CONNECTIVITY_PROBLEM);
                    char key = (char) (49123 - View.MeasureSpec.makeMeasureSpec(0, 0));
                    int offset = TextUtils.indexOf("", "", 0, 0) + 97;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int length = 106 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    return context.withText(((String) out[0]).intern());
                }
            case 3:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.SERVER_NOT_REACHABLE);
                    char key = (char) Color.green(0);
                    int offset = TextUtils.lastIndexOf("", '0') + 204;
                    int length = 52 - View.resolveSize(0, 0);
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    ErrorContext result = context.withText(((String) out[0]).intern());
                    stateA = (stateB + 47) % 128;
                    return result;
                }
            case 4:
                {
                    // The configuration case reads from the same offset band, 714 to 715, and
                    // length base 166 as the registration cases in the other mappers, but it pairs
                    // that region with its own key.
                    ErrorContext context = new ErrorContext(ResponseHandler.CONFIGURATION_ERROR);
                    char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 714;
                    int length = Drawable.resolveOpacity(0, 0) + 166;
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    return context.withText(((String) out[0]).intern());
                }
            // Cases 5 to 8 are GENERAL_ERROR, UNEXPECTED_ERROR, USER_NOT_AUTHENTICATED and
            // INVALID_CONFIGURATION. All four share one category and one message.
            case 5:
            case 6:
            case 7:
            case 8:
                {
                    ErrorContext context = new ErrorContext(ResponseHandler.GENERAL_ERROR);
                    char key = (char) (54966 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    int offset = 39 - (ViewConfiguration.getTouchSlop() >> 8);
                    int length = 58 - Color.argb(0, 0, 0, 0);
                    Object[] out = new Object[1];
                    decodeString(key, offset, length, out);
                    return context.withText(((String) out[0]).intern());
                }
            default:
                throw new j_2(0);
        }
    }

    /**
     * Builds a string of 1 - 3*count bytes. The first byte is base + 97, and each later byte is
     * the previous value plus the next delta from decodeTable, read from position 4 - 2*offset.
     * count must be 0 or negative, or the array size is negative. Example: count -1 gives span -3,
     * a 4-byte array and last index 3, so three deltas are read.
     */
    private static String decryptString(int base, int offset, int count) {
        byte[] table = decodeTable;
        int position = 4 - offset * 2;
        int value = base + 97;
        int span = count * 3;
        byte[] bytes = new byte[1 - span];
        int last = 0 - span;
        int index;
        // When the table has not been set, the read position moves one step ahead and the start
        // value is shifted by last before the loop.
        if (table == null) {
            position++;
            value = last + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // Each byte is written before the exit test, so the loop always writes exactly last +
            // 1 bytes: index 0 through last.
            bytes[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // The String(byte[], int hibyte) constructor forms each char from hibyte 0 and the
                // unsigned byte, so every output char lies in 0 to 255.
                return new String(bytes, 0);
            }
            byte delta = table[position];
            position++;
            // The running value is an int that is narrowed to a byte only when stored, so
            // wrap-around happens at the store and not in the sum.
            value += delta;
            index = nextIndex;
        }
    }

    /**
     * Public and static. The static initializer calls it before any decode, and calling it again
     * assigns a fresh table and the same key.
     */
    public static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeKey = 227;
    }

    /**
     * Casting to the type parameter T is unchecked and erased, so the original Throwable is thrown
     * unchanged even when it is checked. The RuntimeException return type only lets callers write
     * throw rethrow(e); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds one ordinal-to-case table per enum that the mappers switch on. Every slot starts at 0,
     * and each known constant is given a case number from 1 upward. A constant missing at runtime
     * throws NoSuchFieldError, which is caught so the rest of the table still builds and that
     * constant falls to the default case.
     */
    public static final class ErrorSwitchMaps {
        /**
         * mixState and mixCounter are rewritten while the tables are built, each from the other.
         * Every update is some value plus a constant, taken modulo 128.
         */
        private static int mixState;
        private static int mixCounter;
        public static final int[] mappedException;
        public static final int[] responseException;
        public static final int[] appStatusException;
        public static final int[] apiFailure;
        public static final int[] apiError;
        public static final int[] sdkException;

        static {
            ErrorSwitchMaps.mixState = 1;
            // Sizing the array from values().length keeps every ordinal in range. Constants that
            // get no assignment keep 0.
            int[] mappedTypes = new int[MappedException.Type.values().length];
            try {
                mappedTypes[MappedException.Type.NETWORK_PROBLEM.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mappedTypes[MappedException.Type.SERVER_UNREACHABLE.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mappedTypes[MappedException.Type.APP_OUTDATED.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mappedTypes[MappedException.Type.OS_OUTDATED.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                mappedTypes[MappedException.Type.DEREGISTERED.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            // The labeled block lets the catch skip the extra update that follows a successful
            // assignment. The assignment into the table is kept either way.
            mapped6: {
                try {
                    mappedTypes[MappedException.Type.REGISTRATION_FAILED.ordinal()] = 6;
                } catch (NoSuchFieldError e) {
                    break mapped6;
                }
                int value = mixCounter;
                // The XOR plus shifted AND equals value + 56, and -2 - ~y equals y - 1. The result
                // is (mixCounter + 55) % 128, which is 55 when mixCounter still holds its default
                // 0.
                ErrorSwitchMaps.mixState = (-2 - ~((value ^ 0x38) + ((value & 0x38) << 1))) % 128;
            }
            mapped7: {
                try {
                    mappedTypes[MappedException.Type.REGISTRATION_REJECTED.ordinal()] = 7;
                } catch (NoSuchFieldError e) {
                    break mapped7;
                }
                // Example: with mixState 55 from the step above, mixCounter becomes (55 + 101) %
                // 128 = 28.
                mixCounter = (ErrorSwitchMaps.mixState + 101) % 128;
            }
            try {
                mappedTypes[MappedException.Type.REGISTRATION_INVALID.ordinal()] = 8;
            } catch (NoSuchFieldError e) {}
            mapped9: {
                try {
                    mappedTypes[MappedException.Type.REGISTRATION_UNAVAILABLE.ordinal()] = 9;
                } catch (NoSuchFieldError e) {
                    break mapped9;
                }
                // These two calls run only if REGISTRATION_UNAVAILABLE exists at runtime, and they
                // run as part of this class's initialization, not when a mapper is called.
                Callbacks$1.initialize();
                StartupTask.prepare();
            }
            // Published only after all nine assignments have been attempted, so readers never see
            // a partly filled table.
            mappedException = mappedTypes;
            int[] responseKinds = new int[ResponseException.ErrorKind.values().length];
            try {
                responseKinds[ResponseException.ErrorKind.NETWORK_PROBLEM.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                responseKinds[ResponseException.ErrorKind.SERVER_UNREACHABLE.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                responseKinds[ResponseException.ErrorKind.INTEGRITY_FAILURE.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                responseKinds[ResponseException.ErrorKind.INVALID_DATETIME.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            response5: {
                try {
                    responseKinds[ResponseException.ErrorKind.DEREGISTERED.ordinal()] = 5;
                } catch (NoSuchFieldError e) {
                    break response5;
                }
                int value = mixCounter;
                // left is value XOR 0x63 and right is twice value AND 0x63. Adding them through
                // XOR and shifted AND gives value + 99, so mixState = (mixCounter + 99) % 128.
                int left = value & ~0x63 | ~value & 0x63;
                int right = (value & 0x63) << 1;
                ErrorSwitchMaps.mixState = ((left ^ right) + ((right & left) << 1)) % 128;
            }
            response6: {
                try {
                    responseKinds[ResponseException.ErrorKind.REGISTRATION_FAILED.ordinal()] = 6;
                } catch (NoSuchFieldError e) {
                    break response6;
                }
                int value = ErrorSwitchMaps.mixState;
                // Twice (value OR 0x27) minus (value XOR 0x27) equals value + 39, so mixCounter =
                // (mixState + 39) % 128.
                int left = (value | 0x27) << 1;
                int right = -(~value & 0x27 | value & ~0x27);
                mixCounter = ((left ^ right) + ((right & left) << 1)) % 128;
            }
            response7: {
                try {
                    responseKinds[ResponseException.ErrorKind.REGISTRATION_REJECTED.ordinal()] = 7;
                } catch (NoSuchFieldError e) {
                    break response7;
                }
                int value = ErrorSwitchMaps.mixState;
                // The XOR-plus-shifted-AND form is plain addition, so mixCounter = (mixState + 27)
                // % 128.
                mixCounter = ((value ^ 0x1b) + ((value & 0x1b) << 1)) % 128;
            }
            response8: {
                try {
                    responseKinds[ResponseException.ErrorKind.REGISTRATION_INVALID.ordinal()] = 8;
                } catch (NoSuchFieldError e) {
                    break response8;
                }
                int value = ErrorSwitchMaps.mixState;
                // Same addition form with 0x39: mixCounter = (mixState + 57) % 128.
                mixCounter = ((value ^ 0x39) + ((value & 0x39) << 1)) % 128;
            }
            responseException = responseKinds;
            int[] appStatusTypes = new int[AppStatusException.AppStatusType.values().length];
            try {
                appStatusTypes[AppStatusException.AppStatusType.OUTDATED_APP.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                appStatusTypes[AppStatusException.AppStatusType.OUTDATED_OS.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            appStatus3: {
                try {
                    appStatusTypes[AppStatusException.AppStatusType.DEVICE_DEREGISTERED.ordinal()] = 3;
                } catch (NoSuchFieldError e) {
                    break appStatus3;
                }
                int value = ErrorSwitchMaps.mixState;
                // Same addition form with 0x55: mixCounter = (mixState + 85) % 128.
                mixCounter = ((value ^ 0x55) + ((value & 0x55) << 1)) % 128;
            }
            try {
                appStatusTypes[AppStatusException.AppStatusType.NETWORK_CONNECTIVITY_PROBLEM.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            appStatus5: {
                try {
                    appStatusTypes[AppStatusException.AppStatusType.SERVER_NOT_REACHABLE.ordinal()] = 5;
                } catch (NoSuchFieldError e) {
                    break appStatus5;
                }
                int value = ErrorSwitchMaps.mixState;
                // Here the new mixCounter comes from M_2.u, given the XOR and shifted AND parts of
                // mixState with 0x44 and the modulus 128.
                mixCounter = M_2.u(value ^ 0x44, (value & 0x44) << 1, -1, 128);
            }
            appStatus6: {
                try {
                    appStatusTypes[AppStatusException.AppStatusType.INVALID_DATETIME.ordinal()] = 6;
                } catch (NoSuchFieldError e) {
                    break appStatus6;
                }
                int value = mixCounter;
                // Same pattern as the response-table step with 0x27, here with 0x15: mixState =
                // (mixCounter + 21) % 128.
                int left = (value | 0x15) << 1;
                int right = -(~value & 0x15 | value & ~0x15);
                ErrorSwitchMaps.mixState = ((left ^ right) + ((right & left) << 1)) % 128;
            }
            try {
                appStatusTypes[AppStatusException.AppStatusType.GENERAL_ERROR.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            appStatusException = appStatusTypes;
            int[] failureKinds = new int[ApiFailure.FailureKind.values().length];
            failure1: {
                try {
                    failureKinds[ApiFailure.FailureKind.NETWORK_CONNECTIVITY_PROBLEM.ordinal()] = 1;
                } catch (NoSuchFieldError e) {
                    break failure1;
                }
                // Example: a mixCounter of 28 gives mixState = (28 + 85) % 128 = 113.
                ErrorSwitchMaps.mixState = (mixCounter + 85) % 128;
            }
            try {
                failureKinds[ApiFailure.FailureKind.SERVER_NOT_REACHABLE.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                failureKinds[ApiFailure.FailureKind.OUTDATED_APP.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                failureKinds[ApiFailure.FailureKind.OUTDATED_OS.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                failureKinds[ApiFailure.FailureKind.DEVICE_DEREGISTERED.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            failure6: {
                try {
                    failureKinds[ApiFailure.FailureKind.REGISTRATION_FAILED.ordinal()] = 6;
                } catch (NoSuchFieldError e) {
                    break failure6;
                }
                int value = ErrorSwitchMaps.mixState;
                // (value OR 0x33) with the shared bits removed is the XOR, and the shared bits
                // doubled complete the sum, so mixCounter = (mixState + 51) % 128.
                int shared = value & 0x33;
                int left = (value | 0x33) & ~shared;
                int right = shared << 1;
                mixCounter = ((left & right) + (left | right)) % 128;
            }
            failure7: {
                try {
                    failureKinds[ApiFailure.FailureKind.REGISTRATION_REJECTED.ordinal()] = 7;
                } catch (NoSuchFieldError e) {
                    break failure7;
                }
                int value = ErrorSwitchMaps.mixState;
                // Twice (value OR 0x67) plus minus the XOR equals value + 103. The outer form,
                // twice the OR minus the XOR, is again addition, so mixCounter = (mixState + 103)
                // % 128.
                int difference = value ^ 0x67;
                int left = (value & 0x67 | difference) << 1;
                int right = -difference;
                mixCounter = (((left | right) << 1) - (left ^ right)) % 128;
            }
            try {
                failureKinds[ApiFailure.FailureKind.REGISTRATION_INVALID.ordinal()] = 8;
            } catch (NoSuchFieldError e) {}
            apiFailure = failureKinds;
            int[] authTypes = new int[ApiError.AuthType.values().length];
            auth1: {
                try {
                    authTypes[ApiError.AuthType.NETWORK_PROBLEM.ordinal()] = 1;
                } catch (NoSuchFieldError e) {
                    break auth1;
                }
                int value = mixCounter;
                // right works out to value OR 1, and adding low (value AND 1) to it gives value +
                // 1, so mixState = (mixCounter + 1) % 128.
                int low = value & 1;
                int right = -(-(value ^ 1 | low));
                ErrorSwitchMaps.mixState = (((low | right) << 1) - (right ^ low)) % 128;
            }
            auth2: {
                try {
                    authTypes[ApiError.AuthType.SERVER_UNREACHABLE.ordinal()] = 2;
                } catch (NoSuchFieldError e) {
                    break auth2;
                }
                int value = mixCounter;
                // left is twice (value OR 0x1d) and right is minus the XOR, and their sum gives
                // mixState = (mixCounter + 29) % 128.
                int shared = value & 0x1d;
                int left = (value ^ 0x1d | shared) << 1;
                int right = -((value | 0x1d) & ~shared);
                ErrorSwitchMaps.mixState = (((left | right) << 1) - (right ^ left)) % 128;
            }
            try {
                authTypes[ApiError.AuthType.DEREGISTERED.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                authTypes[ApiError.AuthType.INTEGRITY_FAILURE.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            auth5: {
                try {
                    authTypes[ApiError.AuthType.INVALID_DATETIME.ordinal()] = 5;
                } catch (NoSuchFieldError e) {
                    break auth5;
                }
                // Example: a mixCounter of 10 gives mixState = (10 + 123) % 128 = 5.
                ErrorSwitchMaps.mixState = (mixCounter + 123) % 128;
            }
            auth6: {
                try {
                    authTypes[ApiError.AuthType.REGISTRATION_FAILED.ordinal()] = 6;
                } catch (NoSuchFieldError e) {
                    break auth6;
                }
                int value = mixCounter;
                // XOR plus doubled AND is addition, so mixState = (mixCounter + 27) % 128.
                int shared = value & 0x1b;
                ErrorSwitchMaps.mixState = (((value | 0x1b) & ~shared) + (shared << 1)) % 128;
            }
            try {
                authTypes[ApiError.AuthType.REGISTRATION_REJECTED.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            auth8: {
                try {
                    authTypes[ApiError.AuthType.REGISTRATION_INVALID.ordinal()] = 8;
                } catch (NoSuchFieldError e) {
                    break auth8;
                }
                // Like the calls in the first table, these run only if REGISTRATION_INVALID
                // exists, and they run during class initialization.
                StateTracker.reset();
                Listeners$4.dispatch();
            }
            apiError = authTypes;
            int[] clientErrorTypes = new int[SdkException2.ClientErrorType.values().length];
            try {
                clientErrorTypes[SdkException2.ClientErrorType.DEVICE_DEREGISTERED.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                clientErrorTypes[SdkException2.ClientErrorType.NETWORK_CONNECTIVITY_PROBLEM.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            client3: {
                try {
                    clientErrorTypes[SdkException2.ClientErrorType.SERVER_NOT_REACHABLE.ordinal()] = 3;
                } catch (NoSuchFieldError e) {
                    break client3;
                }
                int value = mixCounter;
                // Twice (value OR 0x7b) plus minus the XOR equals value + 123, and (l AND r) + (l
                // OR r) is l + r, so mixState = (mixCounter + 123) % 128.
                int left = (value ^ 0x7b | value & 0x7b) << 1;
                int right = -(~value & 0x7b | value & ~0x7b);
                ErrorSwitchMaps.mixState = ((left & right) + (left | right)) % 128;
            }
            try {
                clientErrorTypes[SdkException2.ClientErrorType.CONFIGURATION_ERROR.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                clientErrorTypes[SdkException2.ClientErrorType.GENERAL_ERROR.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                clientErrorTypes[SdkException2.ClientErrorType.UNEXPECTED_ERROR.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            client7: {
                try {
                    clientErrorTypes[SdkException2.ClientErrorType.USER_NOT_AUTHENTICATED.ordinal()] = 7;
                } catch (NoSuchFieldError e) {
                    break client7;
                }
                int value = mixCounter;
                // AND plus OR with the same mask equals the sum, so mixState = (mixCounter + 35) %
                // 128.
                ErrorSwitchMaps.mixState = ((value & 0x23) + (value | 0x23)) % 128;
            }
            try {
                clientErrorTypes[SdkException2.ClientErrorType.INVALID_CONFIGURATION.ordinal()] = 8;
            } catch (NoSuchFieldError e) {}
            // Last table published. Constants 5 through 8 all lead to the shared GENERAL_ERROR
            // case in mapSdkException.
            sdkException = clientErrorTypes;
        }
    }
}
