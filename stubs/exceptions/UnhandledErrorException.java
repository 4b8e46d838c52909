// Stand-in for RxJava's OnErrorNotImplementedException under a renamed name.
package exceptions;

public final class UnhandledErrorException extends RuntimeException {
    public UnhandledErrorException(Throwable cause) {
        super(cause);
    }
}
