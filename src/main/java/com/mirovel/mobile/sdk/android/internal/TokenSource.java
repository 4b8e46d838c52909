/*
 * An OkHttp interceptor that gates each request on a check from the SettingsProvider. intercept
 * sends the provider through SettingsProvider.dispatch and reads a Boolean from the returned D_2.
 * It then either proceeds with the chain or throws an IOException whose message comes from
 * decryptString. decryptString permutes its input with stringKey and replaces each character past
 * the first four through static helpers that ReflectionCache resolves, with helper names built by
 * decodeName from decodeTable.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.Response;

import r4.D_2;

/**
 * Lets a request proceed unless the check on the settings provider reports true, in which case it fails with an {@link IOException}.
 */
public class TokenSource implements Interceptor {
    private static byte[] decodeTable = null;
    private static int decodeSeed;
    private static int decodeStep;
    private static int decodePhase;
    private static int interceptStep;
    private static int interceptPhase;
    /**
     * XORed with a fixed constant before permuting, and passed unchanged to the per-character
     * helper.
     */
    private static long stringKey;
    private final SettingsProvider serviceLocator;

    static {
        decodeSeed = 0;
        // initTables runs after decodeSeed = 0, so the seed ends up as the 229 that initTables
        // sets.
        initTables();
        decodeStep = 0;
        decodePhase = 1;
        interceptStep = 0;
        interceptPhase = 1;
        stringKey = 5937764314306133311L;
    }

    public TokenSource(SettingsProvider serviceLocator) {
        this.serviceLocator = serviceLocator;
    }

    // Decodes an encoded string through reflectively resolved helpers; the result is stored in out[0].
    private static void decryptString(String encoded, int shift, Object[] out) {
        try {
            int next = decodePhase + 123;
            decodeStep = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeState2 decodeState = new DecodeState2();
            char[] permuted = DecodeState2.permute(TokenSource.stringKey ^ 0xb3074ea19816a7ffL, input, shift);
            // The first four permuted characters act as a key: each later character is XORed with
            // permuted[offset % 4], and the output string leaves them out.
            decodeState.offset = 4;
            while (true) {
                int offset = decodeState.offset;
                if (offset >= permuted.length) {
                    break;
                }
                decodeStep = (decodePhase + 73) % 128;
                // index counts from 0 at offset 4, so the helper receives the character's position
                // in the output string.
                int index = decodeState.length = offset - 4;
                long value = permuted[offset] ^ permuted[offset % 4];
                long position = index;
                long key = TokenSource.stringKey;
                Throwable failure;
                invoke: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = value;
                        // A cached Method is reused; only a miss loads it through loadMethod, with
                        // a name from decodeName and three long parameter types.
                        Object method = ReflectionCache.cachedMethod(970924109);
                        if (method == null) {
                            int base = Color.blue(0) + 1730;
                            char mirror = AndroidCharacter.getMirror('0');
                            char marker = (char) View.MeasureSpec.getSize(0);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            String name = decodeName(first, second, (byte) second);
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = ReflectionCache.loadMethod(base, mirror, marker, 344749504, false, name, parameterTypes);
                        }
                        // The helper is static (invoked on null), and its Character result
                        // overwrites the slot in place.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invoke;
                    }
                    permuted[offset] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = decodeState;
                        args[0] = decodeState;
                        Object method = ReflectionCache.cachedMethod(878311788);
                        if (method == null) {
                            int base = 1824 - TextUtils.getCapsMode("", 0, 0);
                            int extent = (ViewConfiguration.getTapTimeout() >> 16) + 46;
                            char marker = (char) (48 - AndroidCharacter.getMirror('0'));
                            byte first = (byte) (decodeSeed & 3);
                            byte second = (byte) (first - 1);
                            method = ReflectionCache.loadMethod(base, extent, marker, 420130017, false, decodeName(first, second, (byte) second),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Nothing in this loop changes decodeState.offset after it is set to 4, so
                        // the loop relies on this second helper, given decodeState twice, to
                        // advance it.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is rethrown when present to surface the helper's own error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String result = new String(permuted, 4, permuted.length - 4);
            decodePhase = (decodeStep + 75) % 128;
            out[0] = result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            // interceptPhase is written only in the static initializer, so next is always 22 and
            // this first branch runs.
            int next = interceptPhase + 21;
            TokenSource.interceptStep = next % 128;
            if (next % 2 == 0) {
                Object[] args = {serviceLocator};
                int guard = TickSource.value();
                int check = TickSource.value();
                // A false result from c() lets the request through unchanged; a true result falls
                // through to the failure below.
                if (!(Boolean) ((D_2) SettingsProvider.dispatch(TickSource.value(), check, 2020719882, args, -2020719877, guard, TickSource.value())).c()) {
                    Response response = chain.proceed(chain.request());
                    TokenSource.interceptStep = (interceptPhase + 63) % 128;
                    return response;
                }
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                // shift is -1 minus the sign of the packed position.
                int shift = -1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                Object[] message = new Object[1];
                decryptString("",
                        shift, message);
                String text = ((String) message[0]).intern();
                throw new IOException(text);
            }
            Object[] args = {serviceLocator};
            int guard = TickSource.value();
            int check = TickSource.value();
            ((Boolean) ((D_2) SettingsProvider.dispatch(TickSource.value(), check, 2020719882, args, -2020719877, guard, TickSource.value())).c())
                    .booleanValue();
            throw null;
        } catch (Throwable undeclared) {
            // rethrow lets the IOException, like any checked exception, leave intercept with its
            // type intact even though the method declares none.
            throw rethrow(undeclared);
        }
    }

    private static String decodeName(byte valueSeed, short lengthSeed, int indexSeed) {
        // length is 1 - 2 * lengthSeed, and the first byte is value; each further byte is the
        // previous byte minus the next table entry.
        int index = 3 - indexSeed * 4;
        int value = 106 - valueSeed * 4;
        int length = 1 - lengthSeed * 2;
        byte[] table = decodeTable;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            value = -value + index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            result[position] = (byte) value;
            if (nextPosition == length) {
                // new String(byte[], 0) uses each byte as the low half of a char whose high bits
                // are zero.
                return new String(result, 0);
            }
            index++;
            value = -table[index] + value;
            position = nextPosition;
        }
    }

    public static void initTables() {
        // An empty array, not null, so decodeName takes its else branch.
        decodeTable = new byte[]{};
        decodeSeed = 229;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
