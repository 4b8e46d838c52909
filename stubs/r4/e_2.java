// Stands in for RxJava 3's CompletableOnSubscribe under its shrunk name.
package r4;

public interface e_2 {
    void subscribe(c_2 emitter) throws Throwable;
}
