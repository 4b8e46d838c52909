// Stand-in for Firebase's Provider under a renamed name: a value given on request.
package providers;

public interface LazyProvider<T> {
    T get();
}
