// Stands in for androidx.core.os.CancellationSignal under its shrunk name: a is the cancelled flag, b the framework signal made on first use.
package androidx.core.os;

import android.os.CancellationSignal;

public class b_2 {
    public boolean a;
    public CancellationSignal b;
}
