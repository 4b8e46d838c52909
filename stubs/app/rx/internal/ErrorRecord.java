// Stand-in for RxJava's onErrorReturn operator under a renamed name: the mapper of an error, or the
// value used without one.
package app.rx.internal;

public final class ErrorRecord {
    public final Object mapper;
    public final Object value;

    public ErrorRecord(Object mapper, Object value) {
        this.mapper = mapper;
        this.value = value;
    }
}
