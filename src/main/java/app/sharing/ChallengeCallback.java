package app.sharing;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The action run when a completable ends: with its error, or null on completion.
 */
public final class ChallengeCallback {
    public final Consumer<Throwable> action;

    public ChallengeCallback(Consumer<Throwable> action) {
        this.action = action;
    }
}
