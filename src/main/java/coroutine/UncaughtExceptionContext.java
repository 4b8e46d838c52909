/*
 * A coroutine exception-handler element, registered under KEY, that forwards an exception to the
 * platform's uncaught-exception pre-handler on API levels 26 and 27. It looks up the static Thread
 * method getUncaughtExceptionPreHandler by reflection only on the first call and caches the result
 * in _preHandler. Later calls reuse the cached result. The exception is passed on with the current
 * thread only when that method returns an UncaughtExceptionHandler; otherwise nothing is done.
 */
package coroutine;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import coroutines.ExceptionHandlerElement;
import kotlin.coroutines.AbstractCoroutineContextElement;

public final class UncaughtExceptionContext extends AbstractCoroutineContextElement implements ExceptionHandlerElement {
    // Holds this until the lookup has run, then the found method or null.
    private volatile Object _preHandler = this;

    public UncaughtExceptionContext() {
        super(KEY);
    }

    @Override
    public final void handleException(Throwable exception) throws IllegalAccessException, InvocationTargetException {
        int sdkVersion = Build.VERSION.SDK_INT;
        // Forwards to the platform's uncaught-exception pre-handler on API 26 and 27 only.
        if (26 > sdkVersion || sdkVersion >= 28) {
            return;
        }
        // Reads the volatile field once, so the sentinel check and the cast both see the same
        // value.
        Object cached = _preHandler;

        Method getPreHandlerMethod = null;

        // Any value other than the sentinel means the lookup already ran; a cached null means no
        // usable method was found, and the lookup is not repeated.
        if (cached != this) {
            getPreHandlerMethod = (Method) cached;
        } else {
            try {
                Method candidate = Thread.class.getDeclaredMethod(
                        "getUncaughtExceptionPreHandler"
                );
                // Only a public static method is kept, because it is invoked below with a null
                // receiver.
                if (
                    Modifier.isPublic(candidate.getModifiers()) &&
                            Modifier.isStatic(candidate.getModifiers())
                ) {
                    getPreHandlerMethod = candidate;
                }
            } catch (Throwable ignored) {
                // Ignore errors and fall back to null
            }

            // Stores the outcome, null included, so the sentinel is replaced after the first
            // lookup.
            _preHandler = getPreHandlerMethod;
        }

        Object result = null;

        if (getPreHandlerMethod != null) {
            // Any IllegalAccessException or InvocationTargetException from this call propagates to
            // the caller, as the method declares.
            result = getPreHandlerMethod.invoke(null);
        }

        Thread.UncaughtExceptionHandler handler = null;
        // The instanceof test also rejects null, so without a pre-handler the exception goes no
        // further here.
        if (result instanceof Thread.UncaughtExceptionHandler) {
            handler = (Thread.UncaughtExceptionHandler) result;
        }

        if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), exception);
        }
    }
}
