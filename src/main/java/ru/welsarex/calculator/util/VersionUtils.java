package ru.welsarex.calculator.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Version utils.
 */
public class VersionUtils {
    /**
     * Get app version from manifest.
     *
     * @param context Application context.
     *
     * @return Application version, or "unknown" if it could not be read.
     */
    public static String getVersionName(Context context) {
        String versionName = null;

        try {
            PackageManager manager = context.getPackageManager();
            if (manager != null) {
                versionName
                    = manager.getPackageInfo(context.getPackageName(), 0).versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Any lookup failure is logged and swallowed, never rethrown.
            Log.println(Log.ERROR,"Utils", "Could not get version from manifest");
        }

        // versionName stays null when the package manager is missing, the lookup fails, or the
        // manifest sets no version name, so each of those cases yields "unknown".
        return versionName == null ? "unknown" : versionName;
    }
}
