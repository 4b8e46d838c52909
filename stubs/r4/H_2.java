// Stands in for RxJava 3's SingleSource under its shrunk name.
package r4;

public interface H_2<T> {
}
