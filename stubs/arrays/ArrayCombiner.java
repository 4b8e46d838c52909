// Stand-in for RxJava's Function<Object[], R> of its zip and combine operators under a renamed name.
package arrays;

public interface ArrayCombiner {
    Object apply(Object[] values);
}
