// Stand-in for RxJava's CompositeException under a renamed name.
package exceptions;

public final class CompositeErrorException extends RuntimeException {
    public CompositeErrorException(Throwable first, Throwable second) {
        super(first);
        addSuppressed(second);
    }
}
