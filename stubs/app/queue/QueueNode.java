// Stand-in for a node of RxJava's MpscLinkedQueue under a renamed name: an item and the next node.
package app.queue;

import java.util.concurrent.atomic.AtomicReference;

public final class QueueNode extends AtomicReference<QueueNode> {
    public Object item;
}
