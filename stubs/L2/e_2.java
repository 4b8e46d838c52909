// Stand-in for Play services' OnFailureListener under its shrunk name: j takes the task's failure.
package L2;

public interface e_2 {
    void j(Exception error);
}
