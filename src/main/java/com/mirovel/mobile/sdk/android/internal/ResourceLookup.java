package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import r4.D_2;

public final class ResourceLookup {
    private static byte[] encodedKey;
    private static int encodedOffset;
    private static int oddCounter;
    private static long key;
    private static int evenCounter;
    private static int flagB;
    private static int flagA;

    private final com.mirovel.mobile.sdk.android.internal.CredentialDecoder source;

    static {
        ResourceLookup.encodedOffset = 0;
        initEncoded();
        ResourceLookup.evenCounter = 0;
        ResourceLookup.oddCounter = 1;
        ResourceLookup.flagA = 0;
        ResourceLookup.flagB = 1;
        ResourceLookup.key = 3549381724150508727L;
    }

    public ResourceLookup(final com.mirovel.mobile.sdk.android.internal.CredentialDecoder source) {
        this.source = source;
    }

    // Decodes an obfuscated string into out[0].
    private static void decryptInto(String encoded, int shift, Object[] out) {
        try {
            int step = evenCounter + 121;
            oddCounter = step % 128;
            Object chars;
            if (step % 2 == 0) {
                int unused = 86 / 0;
                if (encoded == null) {
                    chars = encoded;
                } else {
                    chars = encoded.toCharArray();
                    evenCounter = (oddCounter + 85) % 128;
                }
            } else if (encoded == null) {
                chars = encoded;
            } else {
                chars = encoded.toCharArray();
                evenCounter = (oddCounter + 85) % 128;
            }
            char[] input = (char[]) chars;
            CipherState cursor = new CipherState();
            char[] decoded = CipherState.prepare(key ^ 0xb3074ea19816a7ffL, input, shift);
            cursor.position = 4;
            while (true) {
                int position = cursor.position;
                if (position >= decoded.length) {
                    break;
                }
                int index = cursor.offset = position - 4;
                long value = decoded[position] ^ decoded[position % 4];
                long indexValue = index;
                long seed = key;
                Throwable failure;
                decode: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = indexValue;
                        args[0] = value;
                        Object method = ReflectionCache.cached(970924109);
                        if (method == null) {
                            int first = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1730;
                            int second = 47 - android.os.Process.getGidForName("");
                            char tag = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            String name = decodeName(zero, zeroCopy, (byte) zeroCopy);
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = ReflectionCache.load(first, second, tag, 344749504, false, name, types);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.cached(878311788);
                        if (method == null) {
                            int first = Color.rgb(0, 0, 0) + 16779040;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int second = 46 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char tag = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                            byte base = (byte) (encodedOffset & 5);
                            byte start = (byte) (base - 1);
                            method = ReflectionCache.load(first, second, tag, 420130017, false, decodeName(base, start, (byte) start),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    oddCounter = (evenCounter + 17) % 128;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final D_2<StringTriple> requestUserIdentifier(final String s) {
        final int n = ResourceLookup.flagB + 9;
        ResourceLookup.flagA = n % 128;
        com.mirovel.mobile.sdk.android.internal.CredentialDecoder source;
        Object decoded;
        if (n % 2 != 0) {
            source = this.source;
            int mode = View.MeasureSpec.getMode(0);
            Object[] data = new Object[1];
            decryptInto("",
                    mode, data);
            decoded = data[0];
        } else {
            source = this.source;
            int mode = View.MeasureSpec.getMode(0);
            Object[] data = new Object[1];
            decryptInto("",
                    mode, data);
            decoded = data[0];
        }
        D_2<StringTriple> result = source.requestSession(((String) decoded).intern(), s);
        ResourceLookup.flagB = (ResourceLookup.flagA + 113) % 128;
        return result;
    }

    private static String decodeName(short base, int start, int count) {
        int position = start * 3 + 4;
        int value = 106 - base * 4;
        int length = count * 4 + 1;
        final byte[] table = ResourceLookup.encodedKey;
        final byte[] array = new byte[length];
        done: {
            int delta;
            int index;
            if (table == null) {
                delta = length;
                index = 0;
            } else {
                int first = 0;
                index = first + 1;
                array[first] = (byte) value;
                if (index == length) {
                    break done;
                }
                delta = table[position];
            }
            while (true) {
                value += -delta;
                position++;
                int current = index;
                index = current + 1;
                array[current] = (byte) value;
                if (index == length) {
                    break;
                }
                delta = table[position];
            }
        }
        return new String(array, 0);
    }

    public static void initEncoded() {
        ResourceLookup.encodedKey = new byte[] {};
        ResourceLookup.encodedOffset = 251;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
