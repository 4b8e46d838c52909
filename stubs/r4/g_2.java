// Stands in for RxJava 3's CompletableTransformer under its shrunk name.
package r4;

public interface g_2 {
    f_2 apply(b_2 completable);
}
