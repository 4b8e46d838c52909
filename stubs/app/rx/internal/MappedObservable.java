// Stand-in for RxJava's map operator under a renamed name: a source whose items go through mapper.
package app.rx.internal;

import app.rx.ObservableSource;

public final class MappedObservable implements ObservableSource {
    public final ObservableSource source;
    public final Object mapper;
    public final int kind;

    public MappedObservable(ObservableSource source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }
}
