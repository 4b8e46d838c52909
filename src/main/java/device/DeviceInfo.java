/*
 * Builds a snapshot of the device and app: the OS release, manufacturer, model, a root guess and
 * the app's version. current() makes a new snapshot on each call and reads the app version through
 * the monitoring core's context.
 */
package device;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.flutter.bridge.EventCore;
import app.metrics.AppVersion;

import java.io.File;

/**
 * The device and app that events are reported from.
 */
public final class DeviceInfo {
    public String osVersion;
    public String manufacturer;
    public String deviceModel;
    public boolean rooted;
    public AppVersion appVersion;

    /** Read afresh on each call; appVersion is null while monitoring has no app context. */
    public static DeviceInfo current() {
        DeviceInfo info = new DeviceInfo();
        info.osVersion = Build.VERSION.RELEASE;
        info.manufacturer = Build.MANUFACTURER;
        info.deviceModel = Build.MODEL;
        // rooted is true when an su binary exists at either of these two system paths; no other
        // check is made.
        info.rooted = new File("/system/xbin/su").exists() || new File("/system/bin/su").exists();
        // With no context, appVersion stays null. A failed package lookup also leaves it null.
        if (EventCore.context != null) {
            try {
                PackageInfo pkg = EventCore.context.getPackageManager()
                        .getPackageInfo(EventCore.context.getPackageName(), 0);
                // getLongVersionCode needs API level 28 or later.
                info.appVersion = new AppVersion(pkg.getLongVersionCode(), pkg.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                info.appVersion = null;
            }
        }
        return info;
    }
}
