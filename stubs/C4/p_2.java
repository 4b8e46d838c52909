// Stands in for RxJava 3's Maybe.isEmpty under a shrunk name; hands on to io.reactivex.rxjava3.core.Maybe.
package C4;

public class p_2 extends r4.D_2<Boolean> {
    public p_2(r4.o_2<?> source) {
        super(unwrapMaybe(source).isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static io.reactivex.rxjava3.core.Maybe<Object> unwrapMaybe(r4.o_2<?> source) {
        return r4.k_2.unwrap((r4.k_2<Object>) source);
    }
}
