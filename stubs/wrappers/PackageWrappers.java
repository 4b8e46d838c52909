// Stand-in for Play services' Wrappers under a renamed name: the package manager wrapper of a
// context.
package wrappers;

import android.content.Context;

public final class PackageWrappers {
    public final Context context;

    private PackageWrappers(Context context) {
        this.context = context;
    }

    public static PackageWrappers of(Context context) {
        return new PackageWrappers(context);
    }
}
