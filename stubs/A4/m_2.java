// Stands in for RxJava 3's completable peek operator under a shrunk name: runs an action on completion and one on termination.
package A4;

import io.reactivex.rxjava3.functions.Action;

public class m_2 extends r4.b_2 {
    public m_2(Object source, Object onComplete, Object onTerminate) {
        super(g_2.from(source, 8).doOnComplete(action(onComplete)).doOnTerminate(action(onTerminate)));
    }

    private static Action action(Object callback) {
        if (callback instanceof Action) {
            return (Action) callback;
        }
        return callback instanceof Runnable ? ((Runnable) callback)::run : () -> { };
    }
}
