// Stands in for RxJava 3's SingleEmitter under its shrunk name.
package r4;

public interface E_2<T> {
}
