// Stands in for RxJava 3's ObservableTransformer under its shrunk name.
package r4;

public interface x_2 {
    w_2 apply(r_2 observable);
}
