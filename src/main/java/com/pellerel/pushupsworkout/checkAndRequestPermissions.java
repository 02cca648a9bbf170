/*
 * Asks at runtime for write access to external storage, sending the request only when it is not
 * already granted.
 */
package com.pellerel.pushupsworkout;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Asks for the storage permission that the result screen's share snapshot needs.
 */
public class checkAndRequestPermissions {
    static final int REQUEST_STORAGE = 1;

    /**
     * Runtime permissions exist from API 23, so callers use this only there.
     */
    public void checkAndRequestPermissionsMethod(Activity activity) {
        String storage = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // A request goes out only when the permission is missing; the answer comes back to the
        // activity's permission-result callback with request code 1.
        if (activity.checkSelfPermission(storage) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{storage}, REQUEST_STORAGE);
        }
    }
}
