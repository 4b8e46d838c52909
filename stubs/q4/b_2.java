// Stand-in for RxAndroid's AndroidSchedulers under its shrunk name: a scheduler that runs on the main looper.
package q4;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class b_2 {
    private static Scheduler mainThread;

    private b_2() {}

    public static synchronized Scheduler a() {
        if (mainThread == null) {
            mainThread = Schedulers.from(new Handler(Looper.getMainLooper())::post);
        }
        return mainThread;
    }
}
