// Stand-in for RxJava's SimplePlainQueue under a renamed name.
package app.queue;

public interface Queue {
    boolean offer(Object element);

    Object poll();

    boolean isEmpty();

    void clear();
}
