// Stand-in for RxJava's MissingBackpressureException under a renamed name.
package exceptions;

public final class ChallengeCallback extends RuntimeException {
    public ChallengeCallback(String message) {
        super(message);
    }
}
