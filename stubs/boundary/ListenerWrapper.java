// Stand-in for androidx.webkit's boundary reflection helper under a renamed name: gives a
// boundary interface view of an object handed over by the WebView APK.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class ListenerWrapper {
    private ListenerWrapper() {
    }

    /** A proxy of type that forwards every call to handler; null stays null. */
    public static Object wrap(Class<?> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
