// Stands in for androidx.core.os.LocaleListCompat under its shrunk name: c() is getDefault(), b(i) is get(i).
package androidx.core.os;

import android.os.LocaleList;
import java.util.Locale;

public final class d_2 {
    private final LocaleList locales;

    private d_2(LocaleList locales) {
        this.locales = locales;
    }

    public static d_2 c() {
        return new d_2(LocaleList.getDefault());
    }

    public Locale b(int index) {
        return locales.get(index);
    }
}
