/*
 * Sends a client-assertion authentication request through CustomAuthenticatorApi and turns its
 * failures into mapped errors. sendRequest builds a ClientAssertionRequest from a string produced
 * by decryptString plus the user, profile and two caller strings, then attaches
 * ResourceRepository2ErrorMapper, which calls back into getHandler to reach the ExceptionMapper3.
 * decryptString depends on seed and the decode state set in the static initializer, and on helper
 * methods found through ReflectionCache. The cursor fields are static and shared by every
 * instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.mirovel.mobile.sdk.android.model.entity.ProfileId;

import java.lang.reflect.Method;

import io.reactivex.rxjava3.core.Single;

public final class ResourceRepository2 {
    private final CustomAuthenticatorApi client;
    private final ExceptionMapper3 handler;
    public ResourceRepository2(CustomAuthenticatorApi customAuthenticatorApi, ExceptionMapper3 exceptionMapper3) {
        this.client = customAuthenticatorApi;
        this.handler = exceptionMapper3;
    }

    /**
     * Returns the Single from completeAuthentication keyed by the step's method id; any error it
     * emits is replaced, through ResourceRepository2ErrorMapper, by an error mapped through this
     * repository's handler.
     */
    public final Single<AccessTokenHolder> sendRequest(WorkflowStep registrationWorkflowStep, StringTriple userIdentifier, ProfileId profileId, String str, String str2) {
        Object[] objArr = new Object[1];
        // decryptString writes its result into objArr[0], so the array needs at least one slot.
        decryptString("", ViewConfiguration.getScrollBarSize() >> 8, objArr);
        // The decoded string is interned, and userIdentifier contributes its toString form.
        ClientAssertionRequest request = new ClientAssertionRequest(((String) objArr[0]).intern(), userIdentifier.toString(), profileId.getProfileId(), str, str2);
        Single resumed = this.client.completeAuthentication(registrationWorkflowStep.getMethodId(), request).onErrorResumeNext(new ResourceRepository2ErrorMapper<>(this));
        cursorD = (cursorB + 73) % 128;
        return resumed;
    }

    static {
        // Both values are replaced by initDecodeState on the next line, which installs an empty
        // byte table and key 27.
        decodeKey = 0;
        decodeTable = null;
        initDecodeState();
        cursorA = 0;
        cursorC = 1;
        cursorB = 0;
        cursorD = 1;
        // seed has to be set here before any decryptString call, since the permutation and every
        // per-character helper call take it.
        seed = -6705751157604939813L;
    }

    // Each character is transformed by helper methods that are looked up reflectively.
    private static void decryptString(String input, int length, Object[] output) {
        // Every Throwable, checked or not, leaves through rethrowUnchecked, so callers see the
        // original exception type without a throws clause.
        try {
            char[] inputChars = null;
            if (input != null) {
                inputChars = input.toCharArray();
            }

            char[] charArr = inputChars;
            DecodeState2 state = new DecodeState2();
            // The permuted array keeps four leading characters as a key block: offset starts at 4,
            // each later character is XORed with key character offset % 4 before the helper call,
            // and the output string omits those four.
            char[] charArr2 = DecodeState2.permute(seed ^ 0xb3074ea19816a7ffL, charArr, length);
            state.offset = 4;
            cursorC = ((cursorA ^ 11) + ((cursorA & 11) << 1)) % 128;
            while (state.offset < charArr2.length) {
                cursorA = (cursorC + 95) % 128;
                state.length = state.offset - 4;
                long value = (long) (charArr2[state.offset % 4] ^ charArr2[state.offset]);
                long length2 = (long) state.length;
                long seedVal = seed;

                try {
                    Object[] args = {value, length2, seedVal};
                    // Each helper is fetched from ReflectionCache by its id and resolved only when
                    // the cache has no entry; the resolve arguments are built from platform calls
                    // rather than literals.
                    Object method = ReflectionCache.lookup(970924109);
                    if (method == null) {
                        int i = 1730 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        int i2 = KeyEvent.keyCodeFromString("") + 48;
                        char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        byte b = (byte) 0;
                        method = ReflectionCache.resolve(i, i2, c, 344749504, false, decodeString(b, b, (byte) (b + 1)),
                                new Class[]{long.class, long.class, long.class});
                    }
                    // The first helper takes the XORed value, the position counted from the end of
                    // the key block, and seed, and returns the replacement character.
                    charArr2[state.offset] = (Character) ((Method) method).invoke(null, args);
                    Object[] stateArgs = {state, state};
                    // The loop body never changes state.offset itself; only this second helper,
                    // which receives state twice, can move the loop forward.
                    method = ReflectionCache.lookup(878311788);
                    if (method == null) {
                        int i = ExpandableListView.getPackedPositionChild(0L) + 1825;
                        int i2 = TextUtils.indexOf("", "") + 46;
                        char c = (char) Color.alpha(0);
                        byte b = (byte) 0;
                        method = ReflectionCache.resolve(i, i2, c, 420130017, false, decodeString(b, b, b),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, stateArgs);
                } catch (Throwable cause) {
                    // Method.invoke wraps a helper's own exception in InvocationTargetException,
                    // so the cause is rethrown to surface the real failure.
                    if (cause.getCause() != null) {
                        throw cause.getCause();
                    }
                    throw cause;
                }
            }
            output[0] = new String(charArr2, 4, charArr2.length - 4);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Static accessor that lets ResourceRepository2ErrorMapper reach the private handler.
     */
    public static final ExceptionMapper3 getHandler(ResourceRepository2 repository) {
        int i = cursorB = (cursorD + 21) % 128;
        ExceptionMapper3 handler = repository.handler;
        cursorD = (i + 123) % 128;
        return handler;
    }

    /**
     * Builds count + 1 = length * 2 + 1 bytes: the first is base, derived from decryptFactor, and
     * each next one subtracts the table byte at a running index that begins at offset * 4 + 4.
     * With length 0 only the first byte is stored and the table is never read; a null table
     * instead sets base to start minus base and skips one index.
     */
    private static String decodeString(int offset, byte length, byte decryptFactor) {
        int start = (offset * 4 + 4);
        int base = (decryptFactor * 4 + 102);
        int count = (length * 2);
        byte[] buffer = decodeTable;
        byte[] result = new byte[count + 1];
        int index = -1;

        if (buffer == null) {
            base = (start + -base);
            start++;
        }

        while (true) {
            index++;
            result[index] = (byte) base;
            if (index == count) break;
            base += (-buffer[start]);
            start++;
        }

        // The two-argument String constructor uses 0 as the high byte, so each byte becomes one
        // char in the range 0 to 255.
        return new String(result, 0);
    }

    public static void initDecodeState() {
        decodeTable = new byte[]{};
        decodeKey = 27;
    }

    /**
     * The four cursors only update each other in sendRequest, decryptString and getHandler; no
     * returned value depends on them.
     */
    private static int cursorD;

    private static int cursorC;

    private static int cursorA;

    private static int cursorB;

    private static byte[] decodeTable;

    private static int decodeKey;

    private static long seed;
    /**
     * The cast to T is erased at runtime, so any Throwable, checked ones included, is thrown
     * without a throws clause; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
