// Stand-in for Room's cancellation-signal factory under its shrunk name.
package cancellation;

import android.os.CancellationSignal;

public final class CancellationSignals {
    private CancellationSignals() {
    }

    public static CancellationSignal create() {
        return new CancellationSignal();
    }
}
