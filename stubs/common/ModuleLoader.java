// Stand-in for Play services' dynamite version lookup under a renamed name: the version of a remote
// module that Play services offers.
package common;

import android.content.Context;

public interface ModuleLoader {
    int queryVersion(Context context, boolean forceStaging);
}
