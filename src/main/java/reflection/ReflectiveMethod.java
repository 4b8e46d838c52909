/*
 * Wraps one public no-argument method of owner, looked up once, as a Function0 that calls it on
 * receiver at each invoke.
 */
package reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

/**
 * A bound reference to receiver's no-argument method name of owner; invoking it calls the method.
 */
public final class ReflectiveMethod implements Function0<Object> {
    public final Object receiver;
    public final Method method;
    public final String signature;

    /**
     * arity, flags and mask are not kept; getMethod finds only public methods, inherited ones
     * included, and throws NoSuchMethodException otherwise.
     */
    public ReflectiveMethod(int arity, Object receiver, Class<?> owner, String name, String signature, int flags,
            int mask) throws NoSuchMethodException {
        this.receiver = receiver;
        this.method = owner.getMethod(name);
        this.signature = signature;
    }

    @Override
    public Object invoke() {
        try {
            return method.invoke(receiver);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Access and invocation failures surface unchecked, with signature as the message.
            throw new IllegalStateException(signature, e);
        }
    }
}
