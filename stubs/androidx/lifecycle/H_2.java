// Stand-in for androidx.lifecycle's Observer under its shrunk name: n is onChanged.
package androidx.lifecycle;

public interface H_2 {
    void n(Object value);
}
