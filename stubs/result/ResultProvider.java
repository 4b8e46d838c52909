// Stand-in for a support-library resource resolver under a renamed name.
package result;

public interface ResultProvider {
    Result resolve(String name);
}
