/*
 * Probes the device through reflection and reports the outcome from checkEnvironment as a
 * four-slot Object array: slot 0 holds childChecks, childChecks ^ 1 or childChecks ^ 10, slot 1 is
 * null, slot 2 is a mixed and xorshift-scrambled int, and slot 3 is the unchanged childChecks. The
 * probe calls a no-argument method on the Context and reads an int field from the result. It then
 * tests a set returned by a static method against two static field values and, when bit 0x20 of
 * deviceInfo is clear, reads a value by name through a reflected static getter. Names for these
 * reflective calls are built at runtime by decryptString, decodeChars and decodeByteString from
 * tables that the static initializer fills, and resolved members are fetched from ReflectionCache
 * by integer key. Static counters kept modulo 128 change as the calls run, and one of their
 * parities picks the property path.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthenticationRequest;

import util.IntMixer;
import hashing.HashMixer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

/**
 * Holds only static state apart from buildRequest, so every caller in the process shares the
 * counters, tables and offsets below.
 */
public final class DeviceIntegrityChecker {
    /**
     * sequenceA and sequenceB are round counters: each update sets one to the other plus a
     * constant, modulo 128, which keeps both in 0..127.
     */
    private static int sequenceA = 0;
    private static int sequenceB = 1;

    /**
     * Each normal return is a fresh four-slot array, and slots 1 and 3 never vary in meaning. A
     * caller can compare slot 0 with the childChecks it passed: equal means no finding, ^ 1 means
     * the int field had bit 0x2 set, and ^ 10 means the property check matched. secFlags is only
     * forwarded to the mixers, and deviceInfo is read only for bit 0x20. Any throwable from inside
     * is rethrown unchecked through rethrow.
     */
    public static Object[] checkEnvironment(Context ctx, int childChecks, int deviceInfo, int secFlags) {
        try {
            if (ctx == null) {
                // A null context returns at once with slot 0 equal to childChecks and without
                // touching the counters, so nothing reflective is attempted.
                int nullMix = IntMixer.mix(~(childChecks | 0x39b66a59) | 0xedbaec13, 70,
                        ~(0xfdbeee5b | childChecks) * 70
                                + ((~(0xd40c864a | childChecks) | 0x29b26811) * -140 - 633910083), secFlags);
                // xorshift scramble of the mixed value
                nullMix ^= nullMix << 13;
                nullMix ^= nullMix >>> 17;
                nullMix ^= nullMix << 5;
                return new Object[]{new int[]{childChecks}, null, new int[]{nullMix}, new int[]{childChecks}};
            }

            // Unlike the other counter updates, this one runs on every non-null call before any
            // probing.
            sequenceA = (sequenceB + 9) % 128;

            Object connMgr;
            try {
                // Color.alpha(0) is 0 and TextUtils.lastIndexOf on an empty string gives -1, so
                // decryptString receives length 23 and key (byte)(114 + 1) = 115.
                int n1 = 23 + Color.alpha(0);
                byte b1 = (byte) (114 - TextUtils.lastIndexOf("", '0'));
                Object[] tmp1 = new Object[1];
                decryptString(n1, "", b1, tmp1);
                String dcl = (String) tmp1[0];

                // Dynamic class lookup
                Class<?> ctxClass = Class.forName(dcl.intern());

                // TextUtils.getOffsetAfter("", 0) returns 0 for empty text, so the length is 18.
                // The jump-tap timeout is far below 65536 ms, so the shift adds 0 and the key is
                // 64.
                int n2 = 18 - TextUtils.getOffsetAfter("", 0);
                byte b2 = (byte) (64 + (ViewConfiguration.getJumpTapTimeout() >> 16));
                Object[] tmp2 = new Object[1];
                decryptString(n2, "", b2, tmp2);
                String callStr = (String) tmp2[0];

                // Reflective call to a no-argument method of the context
                Method callMethod = ctxClass.getMethod(callStr.intern(), (Class<?>[]) null);
                // The named method is called on the context itself with no arguments, and its
                // result is the object whose int field is read below.
                connMgr = callMethod.invoke(ctx, (Object[]) null);

            } catch (Throwable thr) {
                // Reflective invoke wraps the callee's exception in InvocationTargetException, so
                // the cause is rethrown when present to surface the real failure; the outer catch
                // then passes it on unchecked.
                Throwable cause = thr.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thr;
            }

            // KeyEvent.normalizeMetaState(0) and Color.red(0) are both 0, giving length 34 and key
            // 23.
            int n3 = 34 - KeyEvent.normalizeMetaState(0);
            byte b3 = (byte) (23 + Color.red(0));
            Object[] tmp3 = new Object[1];
            decryptString(n3, "", b3, tmp3);
            String lookupDcl = (String) tmp3[0];

            int[] length;

            // Dynamic class for field inspection
            Class<?> netInfoClass = Class.forName(lookupDcl.intern());

            // MeasureSpec.getMode(0) is 0 and the long-press timeout shifted right by 16 is 0, so
            // the field name is decoded with length 5 and key 5.
            int n4 = 5 - View.MeasureSpec.getMode(0);
            byte b4 = (byte) (5 + (ViewConfiguration.getLongPressTimeout() >> 16));
            Object[] tmp4 = new Object[1];
            decryptString(n4, "", b4, tmp4);
            String fieldName = (String) tmp4[0];

            // Read an int field of the object returned above
            Field fNetInfo = netInfoClass.getField(fieldName.intern());
            // getInt uses the object returned by the reflective call as the receiver, so the field
            // must be an int (or widenable to int) accessible with getField, which means public.
            int info = fNetInfo.getInt(connMgr);

            int[] decVal;
            // Bit 0x2 of the field picks the outcome. When set, slot 0 becomes childChecks ^ 1
            // (childChecks 4 gives 5), and because x ^ 1 always differs from x, the check below
            // returns immediately. When clear, slot 0 stays equal and probing continues.
            if ((info & 0x2) != 0) {
                // The process start uptime seeds the mix in this branch, so slot 2 differs between
                // processes; HashMixer.mix takes an extra argument, 16, that IntMixer.mix does
                // not.
                int millis = (int) android.os.Process.getStartUptimeMillis();
                int notMillis = ~millis;
                length = new int[1];
                int mixed = HashMixer.mix(~(0x17abeede | notMillis) | 0x256edf82, 217,
                        (~(millis | 0xda91207d) | 0x20441100) * 217
                                + ((~(0x17abeede | millis) | ~(0xda91207d | notMillis)) * 217 - 1467383482),
                        16, secFlags);
                // The three shifts 13, 17 and 5 are a xorshift step: it maps 0 to 0 and any
                // non-zero int to a non-zero int.
                mixed ^= mixed << 13;
                mixed ^= mixed >>> 17;
                mixed ^= mixed << 5;
                length[0] = mixed;
                decVal = new int[]{childChecks ^ 1};
            } else {
                int masked = ~(0x20502b08 | childChecks);
                length = new int[1];
                int mixedB = IntMixer.mix(masked | 0x2e131bac, 245,
                        masked * -245 + ((~(~childChecks | 0x20502b08) | 0xd1acc453) * -245 + 146818410),
                        secFlags);
                mixedB ^= mixedB << 13;
                mixedB ^= mixedB >>> 17;
                mixedB ^= mixedB << 5;
                length[0] = mixedB;
                decVal = new int[]{childChecks};
            }

            // Only the bit-0x2 branch makes decVal differ, so this early return carries the
            // process-start mix in slot 2.
            if (decVal[0] != childChecks) {
                sequenceA = (sequenceB + 39) % 128;
                return new Object[]{decVal, null, length, new int[]{childChecks}};
            }

            Set<?> env;
            try {
                // A null from the cache means the static method is resolved through lookupMethod,
                // with a name decoded from offsetKey.
                Object envGetter = ReflectionCache.getCached(-1087102867);
                if (envGetter == null) {
                    // offsetKey is 155 after the static initializer, so the shift is 155 | 0x60 =
                    // 251.
                    short shift = (short) (offsetKey | 0x60);
                    byte z = (byte) 0;
                    Object[] nameOut = new Object[1];
                    decodeChars(shift, z, (byte) z, nameOut);
                    // TextUtils.indexOf with an empty needle returns its start, 0. The scroll
                    // delay shifted right by 16 is 0, and the packed group of 0L is 0, so the
                    // first three arguments are 2150, 48 and 16451, the same triple the two field
                    // lookups below produce.
                    envGetter = ReflectionCache.lookupMethod(TextUtils.indexOf("", "", 0, 0) + 2150,
                            48 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (char) (16451 - ExpandableListView.getPackedPositionGroup(0L)),
                            -1838713376, false, (String) nameOut[0], new Class[0]);
                }
                // The resolved method is static (null receiver) and takes no arguments; a result
                // that is not a Set fails the cast with ClassCastException.
                env = (Set<?>) ((Method) envGetter).invoke(null, (Object[]) null);
            } catch (Throwable thr) {
                Throwable cause = thr.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thr;
            }

            // The cached member is cast to Field and read statically with get(null); its value is
            // then tested for membership in the set.
            Object envField1 = ReflectionCache.getCached(-874905224);
            if (envField1 == null) {
                int first = Color.alpha(0) + 2150;
                // Process ids below 2^22 shift to 0, keeping this argument at 48.
                int second = 48 - (android.os.Process.myPid() >> 22);
                char third = (char) (TextUtils.getOffsetAfter("", 0) + 16451);
                byte z = (byte) 0;
                Object[] nameOut = new Object[1];
                decodeChars((short) 168, z, (byte) z, nameOut);
                envField1 = ReflectionCache.lookupMethod(first, second, third, -427207435, false,
                        (String) nameOut[0], null);
            }
            boolean matched = env.contains(((Field) envField1).get(null));
            // The second static field is consulted only when the first value is absent, so matched
            // is true if either value is in the set.
            if (!matched) {
                Object envField2 = ReflectionCache.getCached(-1163043776);
                if (envField2 == null) {
                    int first = View.resolveSize(0, 0) + 2150;
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // A positive global-action-key timeout has signum 1, and
                    // convertQuartSecToDecDegrees(0) is 0.0 with signum 0, giving 48 and 16451
                    // again.
                    int second = 49 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    char third = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 16451);
                    byte z = (byte) 0;
                    Object[] nameOut = new Object[1];
                    decodeChars((short) 324, z, (byte) z, nameOut);
                    envField2 = ReflectionCache.lookupMethod(first, second, third, -1744959027, false,
                            (String) nameOut[0], null);
                }
                matched = env.contains(((Field) envField2).get(null));
            }

            if (matched) {
                // A match returns early only on API level 30; on any other level a match has no
                // effect and control continues to the deviceInfo check.
                if (Build.VERSION.SDK_INT == 30) {
                    sequenceA = (sequenceB + 95) % 128;
                    Object[] outFinal = new Object[4];
                    int uptime = (int) SystemClock.uptimeMillis();
                    int notUptime = ~uptime;
                    // Slot 2 here is mixed from the current uptime, while slot 0 stays equal to
                    // childChecks.
                    int mixCtr = IntMixer.mix(uptime | 0xcc000e03, 54,
                            (~(notUptime | 0x317ae170) | (~(0xce851e8f | uptime) | 0xcc000e03)) * 54
                                    + ((~(0xdc480f33 | notUptime) | 0x2132e040) * -108 - 1891101505),
                            secFlags);
                    mixCtr ^= mixCtr << 13;
                    mixCtr ^= mixCtr >>> 17;
                    mixCtr ^= mixCtr << 5;
                    outFinal[0] = new int[]{childChecks};
                    outFinal[2] = new int[]{mixCtr};
                    outFinal[3] = new int[]{childChecks};
                    outFinal[1] = null;
                    return outFinal;
                }
            }

            boolean cond = false;

            // Bit 0x20 of deviceInfo skips the property check entirely and goes straight to the
            // fallback return.
            if ((deviceInfo & 0x20) == 0) {
                // The parity of sequenceA + 9 chooses the path: with sequenceA 4, next is 13
                // (odd), so on API 33 or lower the string-compare path runs, while sequenceA 5
                // gives 14 and the long-value path.
                int next = sequenceA + 9;
                sequenceB = next % 128;
                try {
                    if (next % 2 != 0 && Build.VERSION.SDK_INT <= 33) {
                        int n5 = (byte) KeyEvent.getModifierMetaStateMask() + 14;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // A positive uptime has signum 1, so the key is 37.
                        byte b5 = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 36);
                        Object[] tmp5 = new Object[1];
                        decryptString(n5, "", b5, tmp5);
                        String propName = ((String) tmp5[0]).intern();
                        Object propValue;
                        try {
                            Object[] propArgs = {propName};
                            Object propGetter = ReflectionCache.getCached(716998717);
                            if (propGetter == null) {
                                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so first
                                // is -16774547 + 16777216 = 2669. A positive zoom timeout makes
                                // second 47, and a touch slop under 256 gives third 20366.
                                int first = -16774547 - Color.rgb(0, 0, 0);
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int second = 48 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                                char third = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 20366);
                                byte z = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeChars((short) 324, z, (byte) z, nameOut);
                                propGetter = ReflectionCache.lookupMethod(first, second, third, 133160368, false,
                                        (String) nameOut[0], new Class[]{String.class});
                            }
                            // The getter is static and takes the decoded name as its single String
                            // argument.
                            propValue = ((Method) propGetter).invoke(null, propArgs);
                        } catch (Throwable thr) {
                            Throwable cause = thr.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thr;
                        }
                        int n6 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1;
                        byte b6 = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54);
                        Object[] tmp6 = new Object[1];
                        decryptString(n6, "", b6, tmp6);
                        // equals is called on the returned value, so a null result raises
                        // NullPointerException, which the catch below turns into cond = false.
                        cond = propValue.equals(((String) tmp6[0]).intern());
                    } else {
                        int n5 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 28;
                        byte b5 = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 102);
                        Object[] tmp5 = new Object[1];
                        decryptString(n5, "", b5, tmp5);
                        String propName = ((String) tmp5[0]).intern();
                        long longValue;
                        try {
                            Object[] propArgs = {propName};
                            Object longGetter = ReflectionCache.getCached(555955872);
                            if (longGetter == null) {
                                // The fling velocity shifted right by 16 and resolveSize(0, 0) are
                                // 0, and getPackedPositionType(0L) is the group type 0, so the
                                // arguments are 2857, 48 and char 0.
                                int first = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2857;
                                int second = View.resolveSize(0, 0) + 48;
                                char third = (char) ExpandableListView.getPackedPositionType(0L);
                                short zero = (short) 0;
                                byte z = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeChars(zero, z, (byte) z, nameOut);
                                longGetter = ReflectionCache.lookupMethod(first, second, third, 208692013, false,
                                        (String) nameOut[0], new Class[]{String.class});
                            }
                            // The result is cast to Long and unboxed; a null return throws
                            // NullPointerException and leads to cond = false.
                            longValue = (Long) ((Method) longGetter).invoke(null, propArgs);
                        } catch (Throwable thr) {
                            Throwable cause = thr.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thr;
                        }
                        long base = 313081254;
                        int priority = Thread.currentThread().getPriority();
                        long allOnes = -1;
                        long notBase = base ^ allOnes;
                        long notValue = longValue ^ allOnes;
                        long priorityValue = priority;
                        long factor = 490;
                        // Combines the returned long with the constant base and the current thread
                        // priority through mixed bitwise and arithmetic terms, so the outcome
                        // depends on all three.
                        long memFree = factor * notBase
                                + (((notValue | priorityValue) ^ allOnes | (notValue | base) ^ allOnes) * factor
                                + (-490 * (notBase | notValue | priorityValue ^ allOnes)
                                + (-489 * longValue + 491 * base))) + 419410508;
                        int fm = (int) Runtime.getRuntime().freeMemory();
                        int fmInv = ~fm;
                        // The high and low 32-bit halves of memFree are each ANDed with an
                        // expression, one built from free memory and the other from childChecks,
                        // and then ORed. Only a result of exactly 1 sets cond.
                        if ((int) (long) ((int) (memFree >> 32)
                                & (~(fm | 0xc07025e6) | ~(fmInv | 0x161a7b91)) * 333
                                + ((~(0xc07025e6 | fmInv) | ~(0x161a7b91 | fm)) * 333 + 1744723983)
                                | (int) memFree
                                & ~(0xfbfff2fd | childChecks) * 566
                                + ((~(0xd9faf2fc | childChecks) | 0x22050001) * -566 - 513561461)) == 1) {
                            cond = true;
                        }
                    }
                } catch (Exception e) {
                    // Any Exception in either path, such as a failed lookup, a null result or a
                    // bad cast, counts as no match; Errors are not caught here and reach the outer
                    // handler.
                    cond = false;
                }
                if (cond) {
                    sequenceA = (sequenceB + 3) % 128;
                    int[] r2 = new int[1];
                    // A matched property reports childChecks ^ 10: childChecks 0 gives 10, and 5
                    // gives 15.
                    r2[0] = childChecks ^ 10;
                    int inverted = ~childChecks;
                    int maskedInv = ~(0xd1165563 | inverted);
                    int macroMix = HashMixer.mix(0x2ca88a00 | maskedInv, 516,
                            (~(childChecks | 0xeffbeebf) | ~(inverted | 0xd35775ff)) * 516
                                    + ((~(0x2ee9aa9c | childChecks) | ~(0x3cac9b40 | inverted) | maskedInv) * -516
                                    + 853417775),
                            16, secFlags);
                    macroMix ^= macroMix << 13;
                    macroMix ^= macroMix >>> 17;
                    macroMix ^= macroMix << 5;
                    return new Object[]{
                            r2,
                            null,
                            new int[]{macroMix},
                            new int[]{childChecks}
                    };
                }
            }

            // Fallback
            int rt2 = (int) Runtime.getRuntime().totalMemory();
            // Reached when there is no finding, or on a set match at an API level other than 30.
            // Slot 0 equals childChecks, and slot 2 is mixed from total heap size.
            int nt = ~rt2;
            int m2 = IntMixer.mix(~(nt | 0x2410a00a) | 0xe9b25099, 216,
                    (0x365daf6e | nt) * -216 + (~(rt2 | 0x2410a00a) * 216 + 1297479675), secFlags);
            m2 ^= m2 << 13;
            m2 ^= m2 >>> 17;
            m2 ^= m2 << 5;
            return new Object[]{
                    new int[]{childChecks},
                    null,
                    new int[]{m2},
                    new int[]{childChecks}
            };

        } catch (Throwable err) {
            // rethrow never returns normally; writing throw before it tells the compiler this path
            // ends.
            throw rethrow(err);
        }
    }


    static {
        // Order matters: offsetKey is set to 0 first, and initByteTableA later overwrites it with
        // 155, the value checkEnvironment reads. Moving initByteTableA above this line would leave
        // offsetKey at 0.
        offsetKey = 0;
        byteTableB = null;
        initByteTableB();
        cursorA = 0;
        cursorB = 1;
        initByteTableA();
        charTable = new char[]{};
        xorMask = (char) 0X189C;
    }

    /**
     * Only the token's message reaches the request constructor; the type, transaction id, signing
     * data and entity are read and their values dropped.
     */
    public final MirovelMobileAuthenticationRequest buildRequest(SigningTransaction token) {
        String callbackId = token.getMessage();
        AuthenticatorInfo signingMethod = token.getType();
        signingMethod.getName();
        token.getTransactionId();
        token.getSigningData();
        Object authenticatedDataLength = MirovelMobileAuthenticationRequest.byteTable;
        token.getEntity();
        MirovelMobileAuthenticationRequest mirovelMobileAuthenticationRequest = new MirovelMobileAuthenticationRequest(callbackId);
        // Advances the shared counter like the other call sites: sequenceB becomes (sequenceA +
        // 63) mod 128.
        int next = sequenceA + 63;
        sequenceB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return mirovelMobileAuthenticationRequest;
    }

    /**
     * Set to 155 by initByteTableA and read by checkEnvironment to form the decodeChars shift.
     */
    private static int offsetKey;

    /**
     * Builds 1 - 4*shift bytes. The first byte is 105 - shift2, and each following byte subtracts
     * the next byteTableB entry, starting at index 4*count + 4. With shift 0 the result has a
     * single byte and the table is never read. new String(bytes, 0) uses high byte 0, so each byte
     * becomes a char in 0..255.
     */
    private static String decodeByteString(int count, short shift, short shift2) {
        int srcIndex = (count * 4) + 4;
        int value = 105 - shift2;
        int scaled = shift * 4;
        byte[] table = byteTableB;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int outIndex;
        if (table == null) {
            outIndex = 0;
            value = srcIndex + -last;
            srcIndex++;
        } else {
            outIndex = 0;
        }
        while (true) {
            result[outIndex] = (byte) value;
            // Termination relies on outIndex reaching last = -4*shift, so shift must be zero or
            // negative.
            if (outIndex == last) {
                return new String(result, 0);
            }
            byte step = table[srcIndex];
            outIndex++;
            value += -step;
            srcIndex++;
        }
    }

    private static int cursorA;

    /**
     * Produces 1 - 4*count chars, so count 0 gives one char and count -1 gives five. The first
     * char is 953 - 2*shift, and each next char adds the byteTableA entry after the
     * pre-incremented index, which starts at 3 - 2*shift2. The string goes to out[0] rather than
     * being returned.
     */
    private static void decodeChars(short shift, short shift2, int count, Object[] out) {
        int srcIndex = 3 - shift2 * 2;
        byte[] table = byteTableA;
        int value = 953 - shift * 2;
        int size = 1 - count * 4;
        char[] chars = new char[size];
        int outIndex = 0;
        if (table == null) {
            value += srcIndex;
        }
        while (true) {
            int nextIndex = outIndex + 1;
            chars[outIndex] = (char) value;
            if (nextIndex == size) {
                out[0] = new String(chars);
                return;
            }
            srcIndex++;
            value += table[srcIndex];
            outIndex = nextIndex;
        }
    }

    /**
     * Read by decodeChars; initByteTableA assigns it.
     */
    private static byte[] byteTableA;

    // Decodes a string by substituting character pairs through the char table, then xoring each char
    private static void decryptString(int length, String source, byte key, Object[] out) {
        try {
            char[] srcChars;
            if (source != null) {
                // The counter moves only when a source string is given.
                cursorA = (cursorB + 49) % 128;
                srcChars = source.toCharArray();
            } else {
                srcChars = null;
            }
            DecodeCursor state = new DecodeCursor();
            char[] k = charTable;
            // The shared charTable is not modified; each entry is passed through a reflected
            // int-to-Character static method into a fresh copy, and k then refers to that copy.
            if (k != null) {
                char[] ck = new char[k.length];
                for (int n = 0; n < ck.length; n++) {
                    char mapped;
                    try {
                        Object[] arr = {(int) k[n]};
                        Object meth = ReflectionCache.getCached(-703314861);
                        if (meth == null) {
                            int first = (android.os.Process.myPid() >> 22) + 2527;
                            int second = 48 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            char third = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 58049);
                            byte z = (byte) 0;
                            meth = ReflectionCache.lookupMethod(first, second, third, -79228450, false,
                                    decodeByteString(z, z, z), new Class[]{int.class});
                        }
                        // The method returns a Character that is unboxed; a null result throws
                        // NullPointerException, which the outer catch rethrows.
                        mapped = (Character) ((Method) meth).invoke(null, arr);
                    } catch (Throwable reflThr) {
                        Throwable cause = reflThr.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflThr;
                    }
                    ck[n] = mapped;
                }
                cursorA = (cursorB + 45) % 128;
                k = ck;
            }
            char mappedXorMask;
            try {
                // xorMask goes through the same mapping method as the table entries, and its
                // mapped value acts as the grid width: a cell at row r and column c is k[r * width
                // + c].
                Object[] xorArr = {(int) xorMask};
                Object meth = ReflectionCache.getCached(-703314861);
                if (meth == null) {
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int first = 2528 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
                    int second = -16777168 - Color.rgb(0, 0, 0);
                    char third = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 58049);
                    byte z = (byte) 0;
                    meth = ReflectionCache.lookupMethod(first, second, third, -79228450, false,
                            decodeByteString(z, z, z), new Class[]{int.class});
                }
                mappedXorMask = (Character) ((Method) meth).invoke(null, xorArr);
            } catch (Throwable e) {
                Throwable err = e.getCause();
                if (err != null) {
                    throw err;
                }
                throw e;
            }
            char[] out2 = new char[length];
            int len2;
            // For an odd length the last char is handled on its own so the pair loop sees an even
            // count. On the even-parity branch, length 5 gives len2 4: pairs cover indices 0..3
            // and index 4 becomes source minus key.
            if (length % 2 != 0) {
                int next = cursorB + 109;
                cursorA = next % 128;
                if (next % 2 != 0) {
                    len2 = length + 103;
                    out2[len2] = (char) (srcChars[len2] % key);
                } else {
                    len2 = length - 1;
                    out2[len2] = (char) (srcChars[len2] - key);
                }
            } else {
                len2 = length;
            }
            if (len2 > 1) {
                // DecodeCursor carries the position and the current pair's chars, rows and columns
                // across the reflective calls, which receive the same state object.
                state.position = 0;
                while (true) {
                    int dPos = state.position;
                    if (dPos >= len2) {
                        break;
                    }
                    int seq = cursorA;
                    cursorB = (seq + 97) % 128;
                    char first = srcChars[dPos];
                    state.first = first;
                    char second = srcChars[dPos + 1];
                    state.second = second;
                    // A pair of identical chars bypasses the table: each one is just reduced by
                    // key.
                    if (first == second) {
                        seq += 111;
                        cursorB = seq % 128;
                        out2[dPos] = (char) (first - key);
                        dPos++;
                        out2[dPos] = (char) (second - key);
                    } else {
                        int computedColumn;
                        try {
                            Object[] args = {state, state, (int) mappedXorMask, state, state, (int) mappedXorMask,
                                    state, state, (int) mappedXorMask, state, state, (int) mappedXorMask, state};
                            Object meth = ReflectionCache.getCached(1386589184);
                            if (meth == null) {
                                int lookupFirst = 431 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                long realtime = SystemClock.elapsedRealtime();
                                int lookupSecond = 49 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
                                char lookupThird = (char) (28556 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                Class<Integer> intType = int.class;
                                Class[] paramTypes = {Object.class, Object.class, intType, Object.class,
                                        Object.class, intType, Object.class, Object.class, intType, Object.class,
                                        Object.class, intType, Object.class};
                                meth = ReflectionCache.lookupMethod(lookupFirst, lookupSecond, lookupThird,
                                        2146892173, false, "", paramTypes);
                            }
                            // Returns an int compared below with state.secondColumn. The row and
                            // column fields read afterwards come from the shared state instance
                            // that this call and the next one receive.
                            computedColumn = (Integer) ((Method) meth).invoke(null, args);
                        } catch (Throwable reflThr) {
                            Throwable cause = reflThr.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw reflThr;
                        }
                        int columnB = state.secondColumn;
                        // When the computed column matches, the first output char comes from a
                        // second reflective index computation, and the second from the second
                        // char's own cell.
                        if (computedColumn == columnB) {
                            int substituteIndex;
                            try {
                                Object[] args = {state, state, (int) mappedXorMask, (int) mappedXorMask, state,
                                        state, (int) mappedXorMask, (int) mappedXorMask, state,
                                        (int) mappedXorMask, state};
                                Object meth = ReflectionCache.getCached(876099141);
                                if (meth == null) {
                                    int lookupFirst = View.MeasureSpec.getSize(0) + 2009;
                                    int lookupSecond = (byte) KeyEvent.getModifierMetaStateMask() + 48;
                                    long realtime = SystemClock.elapsedRealtime();
                                    char lookupThird = (char) ((realtime < 0L ? -1 : realtime == 0L ? 0 : 1) - 1);
                                    byte z = (byte) 0;
                                    String methodName = decodeByteString(z, z, (byte) (z + 1));
                                    Class<Integer> intType = int.class;
                                    Class[] paramTypes = {Object.class, Object.class, intType, intType,
                                            Object.class, Object.class, intType, intType, Object.class, intType,
                                            Object.class};
                                    meth = ReflectionCache.lookupMethod(lookupFirst, lookupSecond, lookupThird,
                                            426468296, false, methodName, paramTypes);
                                }
                                substituteIndex = (Integer) ((Method) meth).invoke(null, args);
                            } catch (Throwable reflThr) {
                                Throwable cause = reflThr.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw reflThr;
                            }
                            int secondIndex = state.secondRow * mappedXorMask + state.secondColumn;
                            int pos = state.position;
                            out2[pos] = k[substituteIndex];
                            out2[pos + 1] = k[secondIndex];
                        } else {
                            int rowA = state.firstRow;
                            int rowB = state.secondRow;
                            // Same row: both columns are advanced by IntMixer.advance with the
                            // width, written back to state, and each char is replaced by the cell
                            // at its row and new column.
                            if (rowA == rowB) {
                                int newColumnA = state.firstColumn =
                                        IntMixer.advance(state.firstColumn, mappedXorMask, 1, mappedXorMask);
                                int newColumnB = state.secondColumn =
                                        IntMixer.advance(columnB, mappedXorMask, 1, mappedXorMask);
                                int pos = state.position;
                                out2[pos] = k[rowA * mappedXorMask + newColumnA];
                                out2[pos + 1] = k[rowB * mappedXorMask + newColumnB];
                            } else {
                                // Different rows: each char takes the other's column in its own
                                // row. With width 5, cells (1,0) and (3,4) map to indices 1*5+4 =
                                // 9 and 3*5+0 = 15.
                                int secondIndex = rowB * mappedXorMask + state.firstColumn;
                                int pos = state.position;
                                out2[pos] = k[rowA * mappedXorMask + columnB];
                                out2[pos + 1] = k[secondIndex];
                                cursorA = (cursorB + 113) % 128;
                            }
                        }
                    }
                    // Pairs are consumed two chars at a time until position reaches len2.
                    state.position += 2;
                }
            }
            // The XOR runs over the full length, including an odd trailing char written before the
            // pair loop.
            for (int j = 0; j < length; j++) {
                out2[j] = (char) (out2[j] ^ 13722);
                cursorB = (cursorA + 51) % 128;
            }
            out[0] = new String(out2);
        } catch (Throwable err) {
            throw rethrow(err);
        }
    }

    /**
     * Partner counter of cursorA; both stay in 0..127 and are updated only inside decryptString.
     */
    private static int cursorB;
    /**
     * Source of the byte deltas read by decodeByteString; initByteTableB assigns it.
     */
    private static byte[] byteTableB;
    private static int offsetBase;
    /**
     * Raw value that, once mapped through the reflected char method, becomes the row stride of the
     * substitution grid in decryptString.
     */
    private static char xorMask;

    /**
     * Public, so calling it again resets byteTableA and also sets offsetKey back to 155, which
     * changes the shift checkEnvironment derives.
     */
    public static void initByteTableA() {
        byteTableA = new byte[]{};
        offsetKey = 155;
    }
    /**
     * Substitution grid for decryptString, laid out row-major with the mapped xorMask as width;
     * the static initializer sets it.
     */
    private static char[] charTable;

    /**
     * The unchecked cast to T is erased, so any Throwable, checked ones included, leaves callers
     * that declare nothing. The declared RuntimeException return type lets callers write throw
     * rethrow(err).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Public, so calling it again resets byteTableB, which decodeByteString reads, and offsetBase
     * to 116.
     */
    public static void initByteTableB() {
        byteTableB = new byte[]{};
        offsetBase = 116;
    }
}
