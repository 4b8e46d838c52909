// Stands in for RxJava 3's SingleTransformer under its shrunk name.
package r4;

public interface I_2 {
    H_2 apply(D_2 single);
}
