package com.norlavik.hdskins.utils

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.WindowManager

/**
 * The whole screen in px, system bars included (not just the app window).
 */
@Suppress("DEPRECATION")
fun getPhysicalScreenRectPx(context: Context): Rect {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowManager.maximumWindowMetrics.bounds
    } else {
        val size = Point()
        windowManager.defaultDisplay.getRealSize(size)
        Rect(0, 0, size.x, size.y)
    }
}
