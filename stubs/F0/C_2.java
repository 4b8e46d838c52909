// Stand-in for a shrunk library callback type that ServiceAdapter's kind 20 holds as its target. No member of
// it is called.
package F0;

public interface C_2 {
}
