// Stands in for Bouncy Castle's WOTS+ parameters under their shrunk name: a is the length of one key in
// bytes and c the number of keys.
package B7;

public class n_2 {
    public final int a;
    public final int c;

    public n_2(int a, int c) {
        this.a = a;
        this.c = c;
    }
}
