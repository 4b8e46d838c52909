// Stands in for RxJava 3's internal Functions under a shrunk name: c = the empty action, e = the consumer for a missing error handler.
package w4;

public final class j_2 {
    public static final a_2 c = new a_2(0);
    public static final a_2 e = new a_2(1);

    private j_2() {}
}
