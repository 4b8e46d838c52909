// Stand-in for kotlin.Result.Failure under a renamed name: a failed result's exception.
package results;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
