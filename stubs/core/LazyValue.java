// Stand-in for Firebase's Lazy under a renamed name: a value made on first request.
package core;

public interface LazyValue<T> {
    T get();
}
