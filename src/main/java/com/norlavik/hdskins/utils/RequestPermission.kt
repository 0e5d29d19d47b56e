package com.norlavik.hdskins.utils

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat

/**
 * Runtime permission requests. Callers check the permission and the API level first; the answer
 * comes back to the activity's onRequestPermissionsResult with these request codes.
 */
object RequestPermission {
    const val REQUEST_WRITE_EXTERNAL = 101
    const val REQUEST_POST_NOTIFICATIONS = 102

    @JvmStatic
    fun setWriteExternalPermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            REQUEST_WRITE_EXTERNAL
        )
    }

    /**
     * POST_NOTIFICATIONS exists from API 33 on; below that notifications need no permission, so
     * nothing is asked.
     */
    @JvmStatic
    fun setPostNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_POST_NOTIFICATIONS
            )
        }
    }
}
