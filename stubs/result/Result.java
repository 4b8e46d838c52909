// Stand-in for a resource lookup result of the support library under a renamed name.
package result;

public interface Result {
}
