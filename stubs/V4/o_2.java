// Stands in for Kotlin's kotlin.Triple under its shrunk name: c, d and s are its first, second
// and third values.
package V4;

public final class o_2<A, B, C> {
    public final A c;
    public final B d;
    public final C s;

    public o_2(A first, B second, C third) {
        this.c = first;
        this.d = second;
        this.s = third;
    }
}
