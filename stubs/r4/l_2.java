// Stands in for RxJava 3's MaybeEmitter under its shrunk name.
package r4;

public interface l_2<T> {
}
