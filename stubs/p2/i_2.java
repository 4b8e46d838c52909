// Stand-in for a shrunk library type that ServiceAdapter's kind 20 takes as its source. No member of it is
// called.
package p2;

public interface i_2 {
}
