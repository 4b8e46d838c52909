// Stand-in for a shrunk Flutter type: the target that ServiceAdapter's message handler casts to. No member of
// it is called.
package X3;

public interface b_2 {
}
