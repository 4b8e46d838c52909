// Stands in for RxJava 3's MaybeSource under its shrunk name.
package r4;

public interface o_2<T> {
}
