// Stands in for RxJava 3's CompletableEmitter under its shrunk name.
package r4;

public interface c_2 {
}
