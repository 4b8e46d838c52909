// Stand-in for Firebase's component factory under a renamed name: makes a component on request.
package components;

public interface Component<T> {
    T get();
}
