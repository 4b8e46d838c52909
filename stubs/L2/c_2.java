// Stand-in for Play services' OnCanceledListener under its shrunk name: b is called when the task is
// cancelled.
package L2;

public interface c_2 {
    void b();
}
