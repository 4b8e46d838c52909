// Stands in for RxJava 3's SingleOnSubscribe under its shrunk name.
package r4;

public interface G_2<T> {
    void subscribe(E_2<T> emitter) throws Throwable;
}
