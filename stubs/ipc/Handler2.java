// Stand-in for Play services' handler base class under a renamed name: a Handler on a looper.
package ipc;

import android.os.Handler;
import android.os.Looper;

public class Handler2 extends Handler {
    public Handler2(Looper looper, int flags) {
        super(looper);
    }
}
