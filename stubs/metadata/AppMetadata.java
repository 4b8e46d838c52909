// Stand-in for Firebase messaging's Metadata under a renamed name: the app's and Play services'
// versions as the package manager reports them.
package metadata;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppMetadata {
    public final Object context;
    public int gmsVersionCode;
    public Object appVersionName;
    public Object appVersionCode;

    public AppMetadata(Context context) {
        this.context = context;
    }

    public PackageInfo getPackageInfo(String packageName) {
        try {
            return ((Context) context).getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public synchronized String getAppVersionCode() {
        if (appVersionCode == null) {
            populateAppVersionInfo();
        }
        return (String) appVersionCode;
    }

    public synchronized void populateAppVersionInfo() {
        PackageInfo info = getPackageInfo(((Context) context).getPackageName());
        if (info != null) {
            appVersionCode = Long.toString(info.getLongVersionCode());
            appVersionName = info.versionName;
        }
    }

    /** 0: no Play services to send through, as on this machine. */
    public int getServiceType() {
        return gmsVersionCode > 0 ? 1 : 0;
    }
}
