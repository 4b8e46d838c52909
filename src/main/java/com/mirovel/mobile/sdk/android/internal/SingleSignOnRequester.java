/*
 * Starts app-to-web single sign-on and reports failures through an AppToWebSsoCallback. loadUri
 * rejects a null or blank URI with generalError and otherwise calls subscribe. subscribe gets a
 * k_2 from ConfigRepository.dispatch and attaches callbacks: success goes to ErrorCallbackFactory,
 * and failure goes to SubscriberCallback, which maps the Throwable through the SsoErrorMapper that
 * getSso exposes. fetch passes the URL straight to the UrlHandler instead. The constructor gives
 * both prebuilt errors messages from decryptString, which resolves helper methods by reflection
 * through ReflectionCache.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Scheduler;
import observers.CallbackHolder;

import operators.SubscribeTask;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.datastore.preferences.protobuf.M_2;

import callback.AppToWebSsoCallback;

import com.mirovel.mobile.sdk.android.handlers.error.a_2;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAppToWebSingleSignOnError;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.lang.reflect.Method;
import java.util.Objects;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import r4.k_2;

import kotlin.text.StringsKt;

public final class SingleSignOnRequester {

    private final ConfigRepository configRepository;
    /**
     * Built once per instance; subscribe wraps it and passes it as the error argument of the
     * SubscribeTask.
     */
    private final MirovelAppToWebSingleSignOnError deregisteredError;
    /**
     * Reported by loadUri when the URI is null or its text is blank.
     */
    private final MirovelAppToWebSingleSignOnError generalError;
    private final UrlHandler handler;
    private final SsoErrorMapper sso;

    /**
     * Read by decodeBytes; initKeys sets it to an empty array when the class loads.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;
    private static int indexA = 0;
    private static int indexB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Passed as the second int to the per-character method in decryptString.
     */
    private static int xorKey = 1888964099;

    static {
        initKeys();
    }

    public SingleSignOnRequester(ConfigRepository configRepository, UrlHandler handler, SsoErrorMapper sso) {
        this.configRepository = configRepository;
        this.handler = handler;
        this.sso = sso;
        SsoErrorBuilder deregisteredBuilder = new SsoErrorBuilder(a_2.DEVICE_DEREGISTERED);
        // These inputs are platform calls given zero or empty arguments. For example,
        // Drawable.resolveOpacity(0, 0) returns 0 because both opacities match, so key is 220.
        int shift = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 85;
        int key = Drawable.resolveOpacity(0, 0) + 220;
        int length = TextUtils.getOffsetBefore("", 0) + 147;
        Object[] out = new Object[1];
        decryptString(false, "", shift, key, length, out);
        // The message is interned before the builder turns it into the error.
        deregisteredError = deregisteredBuilder.withMessage(((String) out[0]).intern()).createSignOnError();
        SsoErrorBuilder generalBuilder = new SsoErrorBuilder(a_2.GENERAL_ERROR);
        int shift2 = View.MeasureSpec.getMode(0) + 39;
        int key2 = (KeyEvent.getMaxKeyCode() >> 16) + 218;
        int length2 = 40 - View.resolveSizeAndState(0, 0, 0);
        Object[] out2 = new Object[1];
        // Unlike the first message, this one is reversed after the rotation.
        decryptString(true, "", shift2, key2, length2, out2);
        generalError = generalBuilder.withMessage(((String) out2[0]).intern()).createSignOnError();
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decryptString(boolean reverse, String text, int shift, int key, int length, Object[] out) {
        try {
            int i = indexA + 21;
            indexB = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            // The state object carries the loop index in valueB, the current source char in valueC
            // and the rotation in valueA. The loop never increments valueB itself, so the
            // reflected method with id 246067354, which receives this object, is what advances it.
            DecodeState6 decodeState6 = new DecodeState6();
            char[] resultChars = new char[length];
            decodeState6.valueB = 0;
            Throwable failure;
            decode:
            while (true) {
                int index = decodeState6.valueB;
                if (index >= length) {
                    // Rotates left by shift. With length 5, shift 2 and chars abcde, the first two
                    // chars move to the end, giving cdeab. shift must not exceed length, or
                    // System.arraycopy throws IndexOutOfBoundsException.
                    if (shift > 0) {
                        decodeState6.valueA = shift;
                        char[] result = new char[length];
                        System.arraycopy(resultChars, 0, result, 0, length);
                        int tail = decodeState6.valueA;
                        System.arraycopy(result, 0, resultChars, length - tail, tail);
                        int head = decodeState6.valueA;
                        System.arraycopy(result, head, resultChars, 0, length - head);
                        indexA = (indexB + 61) % 128;
                    }
                    // Reverses the rotated chars, so cdeab becomes baedc; the same advancing
                    // method moves the index here too.
                    if (reverse) {
                        indexB = (indexA + 81) % 128;
                        char[] reversedBuf = new char[length];
                        decodeState6.valueB = 0;
                        while (true) {
                            int index2 = decodeState6.valueB;
                            if (index2 >= length) {
                                resultChars = reversedBuf;
                                break;
                            }
                            reversedBuf[index2] = resultChars[length - index2 - 1];
                            try {
                                Object[] objArr2 = new Object[2];
                                objArr2[1] = decodeState6;
                                objArr2[0] = decodeState6;
                                // Looks up the cached Method by id. On a miss,
                                // ReflectionCache.store builds it from a name made by decodeBytes
                                // and two Object parameter types, and later calls reuse it.
                                Object method2 = ReflectionCache.lookup(246067354);
                                if (method2 == null) {
                                    int keyRepeat = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2293;
                                    int ordinal = 95 - AndroidCharacter.getMirror('0');
                                    char fling = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    byte b2 = 0;
                                    byte b3 = (byte) (b2 - 1);
                                    method2 = ReflectionCache.store(keyRepeat, ordinal, fling, 603579671, false, decodeBytes(b2, b3, (byte) (b3 + 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method2).invoke(null, objArr2);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                    }
                    out[0] = new String(resultChars);
                    return;
                }
                // Each output char starts as key plus the source char, so key 220 and source 5
                // give 225. The result of the method below then replaces it.
                char c = resultChars[index] = (char) (key + (decodeState6.valueC = chars[index]));
                int xor = xorKey;
                char charValue;
                try {
                    Object[] objArr = new Object[2];
                    objArr[1] = xor;
                    objArr[0] = (int) c;
                    // This method takes the char and xorKey as two ints. It is invoked with a null
                    // receiver, so it must be static, and it returns a Character that replaces the
                    // slot.
                    Object method = ReflectionCache.lookup(-1544088965);
                    if (method == null) {
                        int pid = (android.os.Process.myPid() >> 22) + 2009;
                        int size = View.MeasureSpec.getSize(0) + 47;
                        char blue = (char) Color.blue(0);
                        byte b = 0;
                        byte b1 = (byte) (b - 1);
                        String name = decodeBytes(b, b1, (byte) -b1);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = ReflectionCache.store(pid, size, blue, -1901836298, false, name, types);
                    }
                    charValue = (Character) ((Method) method).invoke(null, objArr);
                } catch (Throwable e) {
                    // Any failure in lookup or invocation leaves the loop, with the throwable
                    // saved for the unwrapping below.
                    failure = e;
                    break;
                }
                resultChars[index] = charValue;
                try {
                    Object[] objArr2 = new Object[2];
                    objArr2[1] = decodeState6;
                    objArr2[0] = decodeState6;
                    Object method2 = ReflectionCache.lookup(246067354);
                    if (method2 == null) {
                        int keyRepeat = 2293 - KeyEvent.normalizeMetaState(0);
                        int priority = 47 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        char caps = (char) TextUtils.getCapsMode("", 0, 0);
                        byte b = 0;
                        byte b1 = (byte) (b - 1);
                        method2 = ReflectionCache.store(keyRepeat, priority, caps, 603579671, false, decodeBytes(b, b1, (byte) (b1 + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method2).invoke(null, objArr2);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException, so when a cause
            // is present, the cause is thrown in its place.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable e) {
            // rethrow passes the throwable on unchanged, checked ones included, without wrapping
            // it.
            throw rethrow(e);
        }
    }

    /**
     * Skips the blank check that loadUri applies and hands the URL straight to the UrlHandler
     * through handleUrl.
     */
    public static void fetch(final SingleSignOnRequester singleSignOnRequester, final String str, final AppToWebSsoCallback singleSignOnCallback) {
        int i = stateB + 87;
        stateA = i % 128;
        int parity = i % 2;
        handleUrl(singleSignOnRequester, str, singleSignOnCallback);
        if (parity != 0) {
            int i2 = 7 / 0;
        }
        stateA = (stateB + 49) % 128;
    }

    @SuppressLint({"CheckResult"})
    private final void subscribe(final String url, final AppToWebSsoCallback singleSignOnCallback) {
        Object[] args = {configRepository};
        int uptime = TickSource.current();
        int clock = TickSource.current();
        // Passes this instance's repository in the argument array and casts the result to k_2.
        k_2 result = (k_2) ConfigRepository.dispatch(TickSource.current(), uptime, -1219418192, TickSource.current(), 1219418194, clock, args);
        MirovelAppToWebSingleSignOnError error = this.deregisteredError;
        // requireNonNull throws NullPointerException with the message throwable is null if the
        // field is null, before anything is subscribed.
        Objects.requireNonNull(error, "throwable is null");
        F4.d_2 errorHolder = new F4.d_2(error, 1);
        Scheduler scheduler = q4.b_2.a();
        // Success reaches ErrorCallbackFactory with the url and callback. Errors reach
        // SubscriberCallback, which maps them through getSso before calling onError.
        ErrorCallbackFactory successCallback = new ErrorCallbackFactory(this, url, singleSignOnCallback);
        SubscriberCallback errorCallback = new SubscriberCallback<>(singleSignOnCallback, this);
        A4.b_2 actionCallback = new A4.b_2(errorCallback, successCallback, 2);
        NullPointerException npe;
        Throwable failure;
        NullPointerException rethrown;
        // The labeled blocks sort failures. A NullPointerException leaves through outer and is
        // rethrown unchanged. Any other throwable leaves through setup; fatal errors there skip
        // RxJavaPlugins.onError, and the rest are reported to it and then thrown as the cause of a
        // NullPointerException.
        outer:
        {
            Throwable inner;
            setup:
            {
                CallbackHolder callbackHolder;
                try {
                    A4.k_2 scheduledCallback = new A4.k_2(actionCallback, scheduler);
                    try {
                        callbackHolder = new CallbackHolder(scheduledCallback, 1);
                    } catch (NullPointerException e) {
                        npe = e;
                        break outer;
                    } catch (Throwable e) {
                        inner = e;
                        break setup;
                    }
                } catch (NullPointerException e) {
                    rethrown = e;
                    throw rethrown;
                } catch (Throwable e) {
                    failure = e;
                    throw M_2.j(failure, failure, "Actually not, but can't pass out an exception otherwise...", failure);
                }
                try {
                    // Hands result.d a SubscribeTask that holds the scheduled callbacks and the
                    // wrapped error.
                    result.d(new SubscribeTask(callbackHolder, errorHolder, 1));
                } catch (NullPointerException e) {
                    try {
                        throw e;
                    } catch (NullPointerException e2) {
                        npe = e2;
                        break outer;
                    } catch (Throwable e2) {
                        inner = e2;
                        break setup;
                    }
                } catch (Throwable e) {
                    // A non-fatal throwable from the call becomes the cause of a
                    // NullPointerException with the message subscribeActual failed, which then
                    // leaves through outer.
                    try {
                        Exceptions.throwIfFatal(e);
                        Throwable wrapped = new NullPointerException("subscribeActual failed");
                        wrapped.initCause(e);
                        throw wrapped;
                    } catch (NullPointerException e2) {
                        npe = e2;
                        break outer;
                    } catch (Throwable e2) {
                        inner = e2;
                        break setup;
                    }
                }
                int i = stateB + 33;
                stateA = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
                return;
            }
            try {
                Exceptions.throwIfFatal(inner);
                RxJavaPlugins.onError(inner);
                Throwable wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                wrapped.initCause(inner);
                throw wrapped;
            } catch (NullPointerException e) {
                rethrown = e;
                throw rethrown;
            } catch (Throwable e) {
                failure = e;
                throw M_2.j(failure, failure, "Actually not, but can't pass out an exception otherwise...", failure);
            }
        }
        try {
            throw npe;
        } catch (NullPointerException e) {
            rethrown = e;
            throw rethrown;
        } catch (Throwable e) {
            failure = e;
        }
        throw M_2.j(failure, failure, "Actually not, but can't pass out an exception otherwise...", failure);
    }

    /**
     * Static accessor that SubscriberCallback.onFailure uses to reach the mapper.
     */
    public static final SsoErrorMapper getSso(SingleSignOnRequester singleSignOnRequester) {
        int i = stateB = (stateA + 69) % 128;
        SsoErrorMapper singleSignOnHandler = singleSignOnRequester.sso;
        int i2 = i + 9;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return singleSignOnHandler;
    }

    public final void loadUri(Uri uri, AppToWebSsoCallback singleSignOnCallback) {
        int i = stateB + 119;
        int i1 = i % 128;
        stateA = i1;
        if (i % 2 != 0) {
            throw null;
        }
        String str;
        if (uri != null) {
            str = uri.toString();
        } else {
            i1 += 49;
            stateB = i1 % 128;
            str = null;
        }
        if (str != null) {
            int i2 = stateA + 41;
            stateB = i2 % 128;
            if (i2 % 2 == 0) {
                StringsKt.isBlank(str);
                throw null;
            }
            // isBlank is true for empty or whitespace-only text, so a URI of a single space is
            // rejected with generalError instead of being subscribed.
            if (!StringsKt.isBlank(str)) {
                subscribe(str, singleSignOnCallback);
            } else {
                singleSignOnCallback.onError(generalError);
            }
        } else {
            singleSignOnCallback.onError(generalError);
        }
        stateB = (stateA + 109) % 128;
    }

    private static final void handleUrl(SingleSignOnRequester singleSignOnRequester, String str, AppToWebSsoCallback singleSignOnCallback) {
        int i = stateB + 85;
        stateA = i % 128;
        int parity = i % 2;
        // No null or blank check happens here; str goes to authenticate as given.
        singleSignOnRequester.handler.authenticate(str, singleSignOnCallback);
        if (parity != 0) {
            throw null;
        }
        int i2 = stateB + 19;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    // Rebuilds a reflection name from the key bytes.
    private static String decodeBytes(short count, int offset, byte seed) {
        // The result holds count * 4 + 1 bytes. The first byte is written before any key byte is
        // read, so when count is 0 the key array is never indexed.
        int length = count * 4;
        int value = seed + 98;
        byte[] key = keyBytes;
        // keyIndex is incremented before the first read, so reading starts at offset + 5. The
        // callers pass an offset of -1, which makes the first key index 4.
        int keyIndex = offset + 4;
        byte[] bytes = new byte[length + 1];
        int index = -1;
        // A null key flips value to length - value.
        if (key == null) {
            value = -value + length;
            index = -1;
        }
        while (true) {
            keyIndex++;
            index++;
            bytes[index] = (byte) value;
            if (index == length) {
                // new String(bytes, 0) sets the high byte of each char to 0, so each byte becomes
                // one char in the range 0 to 255.
                return new String(bytes, 0);
            }
            value = -key[keyIndex] + value;
        }
    }

    public static void initKeys() {
        // Runs from the static initializer, so keyBytes is set before any instance or static
        // method of the class uses it.
        keyBytes = new byte[]{};
        keyOffset = 54;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable, checked or not, is thrown as is. The declared
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
