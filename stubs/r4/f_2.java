// Stands in for RxJava 3's CompletableSource under its shrunk name.
package r4;

public interface f_2 {
}
