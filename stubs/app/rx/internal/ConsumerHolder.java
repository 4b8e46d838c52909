// Stand-in for an RxJava peek operator under a renamed name: the consumer it calls.
package app.rx.internal;

import java.util.function.Consumer;

public final class ConsumerHolder {
    public final Consumer<Object> consumer;

    public ConsumerHolder(Consumer<Object> consumer) {
        this.consumer = consumer;
    }
}
