// Stands in for RxJava 3's observe-on completable observer under a shrunk name: hands the observer's events on to a scheduler.
package A4;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

public class k_2 implements r4.d_2 {
    private final CompletableObserver observer;
    private final Scheduler scheduler;

    public k_2(CompletableObserver observer, Scheduler scheduler) {
        this.observer = observer;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onComplete() {
        scheduler.scheduleDirect(observer::onComplete);
    }

    @Override
    public void onError(Throwable e) {
        scheduler.scheduleDirect(() -> observer.onError(e));
    }
}
