// Stand-in for a shrunk Kotlin lambda class whose kind picks its value; kind 17 is the mutability
// flag that the share PendingIntent needs from Android 12 on (the chooser fills in its extras).
package defaults;

import android.app.PendingIntent;
import android.os.Build;

import kotlin.jvm.functions.Function0;

public final class ConstantFactory implements Function0<Integer> {
    public final int kind;

    public ConstantFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Integer invoke() {
        return Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
    }
}
