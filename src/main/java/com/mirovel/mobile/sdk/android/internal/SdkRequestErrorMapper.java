package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.reactivex.rxjava3.core.Completable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import mapping.ValueMapper;

import util.IntMixer;

final class SdkRequestErrorMapper implements ValueMapper {
    private static byte[] byteTableA;
    private static int byteTableAOffset;
    private static byte[] byteTableB;
    private static short[] shortTable;
    private static int shortTableOffset;
    private static int byteTableBOffset;
    private static short[] shortKeyTable;
    private static int stateA;
    private static int stateB;
    private static int phaseIndex;
    private static int nextPhase;
    private static int keySeed;
    private static int keyMask;
    private static int keyPad;
    private static byte[] byteKeyTable;
    private SdkRequestHandler outer;

    static {
        initByteTableB();
        SdkRequestErrorMapper.stateA = 0;
        SdkRequestErrorMapper.stateB = 1;
        initShortTable();
        initByteTableA();
        SdkRequestErrorMapper.phaseIndex = 0;
        SdkRequestErrorMapper.nextPhase = 1;
        SdkRequestErrorMapper.keySeed = 72790033;
        SdkRequestErrorMapper.keyMask = -79988700;
        SdkRequestErrorMapper.keyPad = 1265609454;
        SdkRequestErrorMapper.byteKeyTable = new byte[]{};
    }

    public SdkRequestErrorMapper(SdkRequestHandler outer) {
        super();
        this.outer = outer;
    }

    // Rebuilds a string from the key tables and stores it in out[0].
    private static void decodeString(int objHash, int base, byte keyOffset, int sliceLen,
                                     short keyLen, Object[] out) {
        try {
            TextSpan span = new TextSpan();
            StringBuilder sb = new StringBuilder();
            int mask = keyMask;
            int tag;
            try {
                Object[] args = new Object[2];
                args[1] = mask;
                args[0] = sliceLen;
                Object reflect = ReflectionCache.get(661043776);
                if (reflect == null) {
                    int x = (ViewConfiguration.getEdgeSlop() >> 16) + 1016;
                    int y = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 47;
                    char kind = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 21516);
                    byte one = (byte) 1;
                    byte zero = (byte) (one - 1);
                    reflect = ReflectionCache.create(x, y, kind, 171306957, false,
                            decodeText(one, zero, (byte) zero), new Class[]{int.class, int.class});
                }
                tag = (Integer) ((Method) reflect).invoke(null, args);
            } catch (Throwable h) {
                Throwable k = h.getCause();
                if (k != null) {
                    throw k;
                } else {
                    throw h;
                }
            }
            int flag;
            if (tag == -1) {
                flag = 1;
            } else {
                SdkRequestErrorMapper.stateB = ((SdkRequestErrorMapper.stateA + 7) % 128);
                flag = 0;
            }
            if (flag == 1) {
                byte[] keys = SdkRequestErrorMapper.byteKeyTable;
                if (keys != null) {
                    int length = keys.length;
                    byte[] next = new byte[length];
                    for (int j = 0; j < length; j++) {
                        byte key = keys[j];
                        byte value;
                        try {
                            Object[] args = {(int) key};
                            Object reflect = ReflectionCache.get(-31433308);
                            if (reflect == null) {
                                reflect = ReflectionCache.create(48 - KeyEvent.getDeadChar(0, 0),
                                        48 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (char) Gravity.getAbsoluteGravity(0, 0), -747435991, false, "",
                                        new Class[]{int.class});
                            }
                            value = (Byte) ((Method) reflect).invoke(null, args);
                        } catch (Throwable h) {
                            Throwable k = h.getCause();
                            if (k != null) {
                                throw k;
                            } else {
                                throw h;
                            }
                        }
                        next[j] = value;
                    }
                    keys = next;
                }
                if (keys != null) {
                    byte[] table = SdkRequestErrorMapper.byteKeyTable;
                    int seed = SdkRequestErrorMapper.keySeed;
                    int idx;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = base;
                        Object reflect = ReflectionCache.get(661043776);
                        if (reflect == null) {
                            int x = 1016 - TextUtils.getTrimmedLength("");
                            int y = 47 - (ViewConfiguration.getTouchSlop() >> 8);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            char kind = (char) ((threadTime < -1L ? -1
                                    : threadTime == -1L ? 0 : 1) + 21515);
                            byte one = (byte) 1;
                            byte zero = (byte) (one - 1);
                            reflect = ReflectionCache.create(x, y, kind, 171306957, false,
                                    decodeText(one, zero, (byte) zero), new Class[]{int.class, int.class});
                        }
                        idx = (Integer) ((Method) reflect).invoke(null, args);
                    } catch (Throwable h) {
                        Throwable k = h.getCause();
                        if (k != null) {
                            throw k;
                        } else {
                            throw h;
                        }
                    }
                    tag = (byte) ((byte) (int) (table[idx] ^ 0x905a6b8fb3b7870L)
                            + (int) (SdkRequestErrorMapper.keyMask ^ 0x905a6b8fb3b7870L));
                } else {
                    tag = (short) ((short) (int) (SdkRequestErrorMapper.shortKeyTable[base
                            + (int) (SdkRequestErrorMapper.keySeed ^ 0x905a6b8fb3b7870L)] ^ 0x905a6b8fb3b7870L)
                            + (int) (SdkRequestErrorMapper.keyMask ^ 0x905a6b8fb3b7870L));
                }
            }
            if (tag > 0) {
                SdkRequestErrorMapper.stateB = ((SdkRequestErrorMapper.stateA + 41) % 128);
                span.startIndex = base + tag - 2 + (int) (SdkRequestErrorMapper.keySeed ^ 0x905a6b8fb3b7870L) + flag;
                int pad = SdkRequestErrorMapper.keyPad;
                Object result;
                try {
                    Object[] prevEntry = new Object[4];
                    prevEntry[3] = sb;
                    prevEntry[2] = pad;
                    prevEntry[1] = objHash;
                    prevEntry[0] = span;
                    Object reflect = ReflectionCache.get(1781109632);
                    if (reflect == null) {
                        int x = 1109 - TextUtils.lastIndexOf("", '0', 0, 0);
                        int y = 47 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        char kind = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        reflect = ReflectionCache.create(x, y, kind, 1199228429, false,
                                decodeText(zero, zeroCopy, (byte) zeroCopy),
                                new Class[]{Object.class, int.class, int.class, Object.class});
                    }
                    result = ((Method) reflect).invoke(null, prevEntry);
                } catch (Throwable h) {
                    Throwable k = h.getCause();
                    if (k != null) {
                        throw k;
                    } else {
                        throw h;
                    }
                }
                ((StringBuilder) result).append(span.endChar);
                span.startChar = span.endChar;
                byte[] keys = SdkRequestErrorMapper.byteKeyTable;
                if (keys != null) {
                    int length = keys.length;
                    byte[] next = new byte[length];
                    for (int i = 0; i < length; i++) {
                        next[i] = (byte) (int) (keys[i] ^ 0x905a6b8fb3b7870L);
                    }
                    SdkRequestErrorMapper.stateB = ((SdkRequestErrorMapper.stateA + 101) % 128);
                    keys = next;
                }
                int optMask;
                if (keys != null) {
                    SdkRequestErrorMapper.stateB = ((SdkRequestErrorMapper.stateA + 71) % 128);
                    optMask = 1;
                } else {
                    SdkRequestErrorMapper.stateA = ((SdkRequestErrorMapper.stateB + 81) % 128);
                    optMask = 0;
                }
                span.endIndex = 1;
                while (span.endIndex < tag) {
                    if (optMask != 0) {
                        byte value = (byte) (int) (SdkRequestErrorMapper.byteKeyTable[span.startIndex--] ^ 0x905a6b8fb3b7870L);
                        span.endChar = (char) (span.startChar + ((byte) (value + keyLen) ^ keyOffset));
                    } else {
                        short value = (short) (int) (SdkRequestErrorMapper.shortKeyTable[span.startIndex--] ^ 0x905a6b8fb3b7870L);
                        span.endChar = (char) (span.startChar + ((short) (value + keyLen) ^ keyOffset));
                    }
                    sb.append(span.endChar);
                    span.startChar = span.endChar;
                    span.endIndex++;
                }
            }
            out[0] = sb.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object apply(Object o) {
        int i = SdkRequestErrorMapper.nextPhase + 51;
        SdkRequestErrorMapper.phaseIndex = i % 128;
        int parity = i % 2;
        Throwable t = (Throwable) o;
        if (parity != 0) {
            this.translateError(t);
            throw null;
        }
        return this.translateError(t);
    }

    public final Completable translateError(Throwable t) {
        try {
            Object field = ReflectionCache.get(-1999720815);
            if (field == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int x = 734 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                int y = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 48;
                char kind = (char) (48 - AndroidCharacter.getMirror('0'));
                byte minusOne = (byte) -1;
                byte one = (byte) -minusOne;
                Object[] name = new Object[1];
                decodeName(minusOne, one, (byte) (one - 1), name);
                field = ReflectionCache.create(x, y, kind, -1516373220, false, (String) name[0], null);
            }
            long stamp = ((Field) field).getLong(null);
            Object[] arr;
            resolved:
            {
                if (stamp != -1L) {
                    SdkRequestErrorMapper.phaseIndex = (SdkRequestErrorMapper.nextPhase + 75) % 128;
                    long limit = stamp + 2044L;
                    int i = MotionEvent.axisFromString("") + 1336618436;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int i1 = 9582494 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    byte b = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int i2 = -85 - TextUtils.getOffsetAfter("", 0);
                    short s = (short) (ExpandableListView.getPackedPositionType(0L) - 9);
                    Object[] className = new Object[1];
                    decodeString(i, i1, b, i2, s, className);
                    Class<?> clockClass = Class.forName(((String) className[0]).intern());
                    int i3 = 1336618439 - TextUtils.getCapsMode("", 0, 0);
                    int i4 = TextUtils.getCapsMode("", 0, 0) + 9582517;
                    byte b1 = (byte) TextUtils.getCapsMode("", 0, 0);
                    int i5 = -37 - AndroidCharacter.getMirror('0');
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    short s1 = (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 80);
                    Object[] methodName = new Object[1];
                    decodeString(i3, i4, b1, i5, s1, methodName);
                    if (limit >= (Long) clockClass.getDeclaredMethod(((String) methodName[0]).intern()).invoke(null)) {
                        Object cached = ReflectionCache.get(-1727282120);
                        if (cached == null) {
                            int x = 733 - View.resolveSize(0, 0);
                            int y = View.MeasureSpec.getMode(0) + 48;
                            char kind = (char) TextUtils.indexOf("", "", 0, 0);
                            byte minusOne = (byte) -1;
                            byte zero = (byte) (minusOne + 1);
                            Object[] name = new Object[1];
                            decodeName(minusOne, zero, (byte) zero, name);
                            cached = ReflectionCache.create(x, y, kind, -1269263947, false, (String) name[0], null);
                        }
                        Object[] stored = (Object[]) ((Field) cached).get(null);
                        arr = new Object[4];
                        int[] first = (int[]) (arr[0] = new int[1]);
                        arr[2] = new int[1];
                        int[] last = (int[]) (arr[3] = new int[1]);
                        int storedLast = ((int[]) stored[3])[0];
                        int storedFirst = ((int[]) stored[0])[0];
                        String label = (String) stored[1];
                        last[0] = storedLast;
                        first[0] = storedFirst;
                        arr[1] = label;
                        int myPid = android.os.Process.myPid();
                        int notPid = ~myPid;
                        int y = IntMixer.mix(~(notPid | 0xc819b5c3) | 0x8011180, 564,
                                ~(myPid | 0xddddb7e7) * 1128
                                        + ((~(0x2a235998 | notPid) | 0xc819b5c3 | ~(0xd5dca667 | myPid)) * -564 + 277217119),
                                1128931214);
                        int m1 = y ^ y << 13;
                        int m2 = m1 ^ m1 >>> 17;
                        ((int[]) arr[2])[0] = m2 ^ m2 << 5;
                        break resolved;
                    }
                }
                int i = 1336618434 - MotionEvent.axisFromString("");
                int i1 = KeyEvent.keyCodeFromString("") + 9582532;
                byte b = (byte) (ImageFormat.getBitsPerPixel(0) + 1);
                int i2 = ImageFormat.getBitsPerPixel(0) - 84;
                short s = (short) (-43 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                Object[] className = new Object[1];
                decodeString(i, i1, b, i2, s, className);
                Class<?> contextClass = Class.forName(((String) className[0]).intern());
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int i3 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1336618437;
                int i4 = 9582558 - View.getDefaultSize(0, 0);
                byte b1 = (byte) (ViewConfiguration.getTapTimeout() >> 16);
                int i5 = -85 - (android.os.Process.myPid() >> 22);
                short s1 = (short) (73 - (android.os.Process.myPid() >> 22));
                Object[] methodName = new Object[1];
                decodeString(i3, i4, b1, i5, s1, methodName);
                Context context = (Context) contextClass.getMethod(((String) methodName[0]).intern()).invoke(null);
                if (context != null) {
                    if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null) {
                        context = null;
                    } else {
                        context = context.getApplicationContext();
                    }
                }
                int i6 = (ViewConfiguration.getPressedStateDuration() >> 16) + 1336618444;
                int i7 = 9582576 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                byte b2 = (byte) TextUtils.getOffsetAfter("", 0);
                int i8 = -85 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                short s2 = (short) (Drawable.resolveOpacity(0, 0) - 102);
                Object[] hashClassName = new Object[1];
                decodeString(i6, i7, b2, i8, s2, hashClassName);
                Class<?> hashClass = Class.forName(((String) hashClassName[0]).intern());
                int i9 = KeyEvent.getDeadChar(0, 0) + 1336618443;
                int i10 = 9582592 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte b3 = (byte) (-1 - TextUtils.indexOf("", '0'));
                int i11 = (android.os.Process.myTid() >> 22) - 85;
                short s3 = (short) (TextUtils.lastIndexOf("", '0', 0) + 107);
                Object[] hashMethodName = new Object[1];
                decodeString(i9, i10, b3, i11, s3, hashMethodName);
                int data = (Integer) hashClass.getMethod(((String) hashMethodName[0]).intern(), Object.class)
                        .invoke(null, this);
                SdkRequestErrorMapper.nextPhase = (SdkRequestErrorMapper.phaseIndex + 113) % 128;
                try {
                    Object[] methodReflect = new Object[3];
                    methodReflect[2] = 1128931214;
                    methodReflect[1] = data;
                    methodReflect[0] = context;
                    byte zero = (byte) 0;
                    short y2 = (short) zero;
                    Object[] targetName = new Object[1];
                    decodeClassName(zero, y2, (byte) (y2 | 0x53), targetName);
                    Class<?> target = Class.forName((String) targetName[0]);
                    Object[] targetMethod = new Object[1];
                    decodeClassName((byte) 43, (short) 259, (byte) 40, targetMethod);
                    String name = (String) targetMethod[0];
                    Class[] types = new Class[3];
                    types[0] = Context.class;
                    types[2] = types[1] = int.class;
                    arr = (Object[]) target.getMethod(name, types).invoke(null, methodReflect);
                } catch (Throwable h) {
                    Throwable k = h.getCause();
                    if (k != null) {
                        throw k;
                    } else {
                        throw h;
                    }
                }
                if (context != null) {
                    Object cached = ReflectionCache.get(-1727282120);
                    if (cached == null) {
                        int x = 781 - AndroidCharacter.getMirror('0');
                        int y = 48 - ExpandableListView.getPackedPositionGroup(0L);
                        char kind = (char) (android.os.Process.getGidForName("") + 1);
                        byte minusOne = (byte) -1;
                        byte zero = (byte) (minusOne + 1);
                        Object[] name = new Object[1];
                        decodeName(minusOne, zero, (byte) zero, name);
                        cached = ReflectionCache.create(x, y, kind, -1269263947, false, (String) name[0], null);
                    }
                    ((Field) cached).set(null, arr);
                    long xs;
                    try {
                        int i12 = 1336618435 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        int i13 = Drawable.resolveOpacity(0, 0) + 9582495;
                        byte b4 = (byte) (-1 - TextUtils.lastIndexOf("", '0'));
                        int i14 = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 85;
                        short s4 = (short) (Color.blue(0) - 9);
                        Object[] clockName = new Object[1];
                        decodeString(i12, i13, b4, i14, s4, clockName);
                        Class<?> clockClass = Class.forName(((String) clockName[0]).intern());
                        int i15 = 1336618439 - Gravity.getAbsoluteGravity(0, 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int i16 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9582516;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        byte b5 = (byte) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        int i17 = Color.blue(0) - 85;
                        short s5 = (short) (-79 - View.MeasureSpec.getSize(0));
                        Object[] clockMethod = new Object[1];
                        decodeString(i15, i16, b5, i17, s5, clockMethod);
                        xs = (Long) clockClass.getDeclaredMethod(((String) clockMethod[0]).intern()).invoke(null);
                    } catch (Exception ignored) {
                        throw new RuntimeException();
                    }
                    Object stampField = ReflectionCache.get(-1999720815);
                    if (stampField == null) {
                        int x = 733 - View.MeasureSpec.getMode(0);
                        int y = 48 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        char kind = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        byte minusOne = (byte) -1;
                        byte one = (byte) -minusOne;
                        Object[] name = new Object[1];
                        decodeName(minusOne, one, (byte) (one - 1), name);
                        stampField = ReflectionCache.create(x, y, kind, -1516373220, false, (String) name[0], null);
                    }
                    ((Field) stampField).set(null, xs);
                }
            }
            int first = ((int[]) arr[0])[0];
            int last = ((int[]) arr[3])[0];
            if (last == first) {
                Object[] next = new Object[4];
                int[] nextFirst = (int[]) (next[0] = new int[1]);
                next[2] = new int[1];
                int[] nextLast = (int[]) (next[3] = new int[1]);
                int seed = ((int[]) arr[2])[0];
                int storedLast = ((int[]) arr[3])[0];
                int storedFirst = ((int[]) arr[0])[0];
                String label = (String) arr[1];
                nextLast[0] = storedLast;
                nextFirst[0] = storedFirst;
                next[1] = label;
                int uptime = (int) android.os.Process.getStartUptimeMillis();
                int notUptime = ~uptime;
                int y = IntMixer.mix(~(uptime | 0xce17cd3) | (~(notUptime | 0xff1e8c2f) | ~(0xe173d0 | uptime)), 831,
                        ~(0xf3fff3fc | uptime) * -1662
                                + ((~(0xf31e832c | notUptime) | ~(0xce17fd3 | uptime)) * -831 + 31469920),
                        seed);
                int m1 = y ^ y << 13;
                int m2 = m1 ^ m1 >>> 17;
                ((int[]) next[2])[0] = m2 ^ m2 << 5;
            } else {
                long mismatch = (long) 2062407670 << 32 ^ (first ^ last);
                long code = 2062407158;
                SdkRequestErrorMapper.nextPhase = (SdkRequestErrorMapper.phaseIndex + 119) % 128;
                try {
                    Object[] methodReflect = new Object[2];
                    methodReflect[1] = code;
                    methodReflect[0] = mismatch;
                    byte three = (byte) 3;
                    short xs12 = (short) (three - 3);
                    Object[] targetName = new Object[1];
                    decodeClassName(three, xs12, (byte) (xs12 | 0x28), targetName);
                    Class<?> target = Class.forName((String) targetName[0]);
                    Object[] targetMethod = new Object[1];
                    decodeClassName((byte) 43, (short) 176, (byte) 0, targetMethod);
                    String name = (String) targetMethod[0];
                    Class[] types = new Class[2];
                    types[1] = types[0] = long.class;
                    target.getMethod(name, types).invoke(null, methodReflect);
                } catch (Throwable h) {
                    Throwable k = h.getCause();
                    if (k != null) {
                        throw k;
                    } else {
                        throw h;
                    }
                }
                Object[] next = new Object[4];
                int[] nextFirst = (int[]) (next[0] = new int[1]);
                next[2] = new int[1];
                int[] nextLast = (int[]) (next[3] = new int[1]);
                int seed = ((int[]) arr[2])[0];
                int storedLast = ((int[]) arr[3])[0];
                int storedFirst = ((int[]) arr[0])[0];
                String label = (String) arr[1];
                nextLast[0] = storedLast;
                nextFirst[0] = storedFirst;
                next[1] = label;
                int identityHashCode = System.identityHashCode(this);
                int notHash = ~identityHashCode;
                int y = IntMixer.mix(~(identityHashCode | 0x37380e40) | (~(notHash | 0xc8c7f1bf) | ~(0x29751d9c | identityHashCode)),
                        959,
                        (~(0x29751d9c | notHash) | ~(0xc8c7f1bf | identityHashCode) | ~(notHash | 0x37380e40)) * 959 - 2050849118,
                        seed);
                int m1 = y ^ y << 13;
                int m2 = m1 ^ m1 >>> 17;
                ((int[]) next[2])[0] = m2 ^ m2 << 5;
            }
            return SdkRequestHandler.mapError(this.outer, t);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static String decodeText(byte i4, byte i, int e) {
        int b = i4 * 2 + 118;
        int j2 = i * 2 + 4;
        int k = e * 2;
        byte[] e2 = SdkRequestErrorMapper.byteTableB;
        byte[] _e = new byte[k + 1];
        int i3 = -1;
        if (e2 == null) {
            int start = j2;
            j2++;
            b = start + k;
        }
        while (true) {
            i3++;
            _e[i3] = (byte) b;
            if (i3 == k) {
                return new String(_e, 0);
            }
            byte step = e2[j2];
            j2++;
            b += step;
        }
    }

    private static void decodeName(short j, int oo, byte o, Object[] out) {
        int j2 = 1216 - oo * 295;
        int index = j + 4;
        int scaled = o * 3;
        byte[] o5 = SdkRequestErrorMapper.byteTableA;
        char[] chars = new char[1 - scaled];
        int end = 0 - scaled;
        int pos;
        if (o5 == null) {
            j2 = -index + j2;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            chars[pos] = (char) j2;
            if (pos == end) {
                out[0] = new String(chars);
                return;
            }
            pos++;
            index++;
            j2 = -o5[index] + j2;
        }
    }

    private static void decodeClassName(byte i4, short b, int i, Object[] out) {
        short[] _arr = SdkRequestErrorMapper.shortTable;
        int e = b * 2 + 99;
        int i3 = 86 - i;
        char[] _char = new char[44 - i4];
        int j1 = 43 - i4;
        int cnt = -1;
        if (_arr == null) {
            e = i3 + e + 377;
            cnt = -1;
        }
        while (true) {
            cnt++;
            _char[cnt] = (char) e;
            i3++;
            if (cnt == j1) {
                out[0] = new String(_char);
                return;
            }
            e = e + _arr[i3] + 377;
        }
    }

    public static void initByteTableA() {
        byteTableA = new byte[]{};
        byteTableAOffset = 23;
    }

    public static void initShortTable() {
        shortTable = new short[]{};
        shortTableOffset = 18;
    }

    public static void initByteTableB() {
        byteTableB = new byte[]{};
        byteTableBOffset = 182;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
