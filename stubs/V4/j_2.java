// Stands in for Kotlin's kotlin.NoWhenBranchMatchedException under its shrunk name.
package V4;

public final class j_2 extends RuntimeException {
    public j_2(int unused) {
    }
}
