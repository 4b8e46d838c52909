// Stand-in for Play services' OnSuccessListener under its shrunk name: a takes the task's result.
package L2;

public interface f_2 {
    void a(Object result);
}
