/*
 * Performs one reflective static call when the class is first loaded. initData fills the delta
 * table and seed, members gets memberCount() slots, and a Method is then taken from
 * ReflectionCache by id or, when not cached, resolved from a name built by decodeName. That method
 * is invoked with no receiver and no arguments. Any throwable from that call escapes the static
 * initializer through rethrow, so a failure surfaces when KeyRegistry is first touched.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.text.TextUtils;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

public class KeyRegistry {
    private static byte[] nameDeltas = null;
    private static int nameSeed = 0;
    public static Member[] members;

    static {
        try {
            // initData must run before decodeName, which reads nameDeltas.
            initData();
            members = new Member[memberCount()];
            try {
                // A cached Method skips name decoding; otherwise resolve receives the decoded name
                // and an empty parameter-type list.
                Object method = ReflectionCache.findCached(248161877);
                if (method == null) {
                    int first = 2198 - Color.alpha(0);
                    int second = 47 - TextUtils.lastIndexOf("", '0', 0);
                    char third = (char) TextUtils.indexOf("", "", 0);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] decoded = new Object[1];
                    decodeName(zero, zeroCopy, (byte) zeroCopy, decoded);
                    method = ReflectionCache.resolve(first, second, third, 597291992, false, (String) decoded[0], new Class[0]);
                }
                ((Method) method).invoke(null, null);
            } catch (Throwable throwable) {
                // Prefers the wrapped cause, so an exception thrown inside the invoked method
                // propagates as itself rather than as the reflection wrapper.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a string by accumulating byte deltas onto a starting character.
    private static void decodeName(int lengthKey, int charKey, int offsetKey, Object[] out) {
        int scaledLength = lengthKey * 4;
        int current = charKey * 2 + 305;
        byte[] deltas = nameDeltas;
        // Deltas are read from index 4 - 4*offsetKey onward; the char array holds 1 - 4*lengthKey
        // characters, and the loop returns once index reaches last.
        int position = 4 - offsetKey * 4;
        char[] chars = new char[1 - scaledLength];
        int last = 0 - scaledLength;
        int index;
        if (deltas == null) {
            index = 0;
            position++;
            current += last;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (char) current;
            if (index == last) {
                out[0] = new String(chars);
                return;
            }
            index++;
            byte delta = deltas[position];
            position++;
            current += delta;
        }
    }

    public static void initData() {
        nameDeltas = new byte[]{};
        nameSeed = 65;
    }

    private static int memberCount() {
        return 1;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable leave a method that declares none; the return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
