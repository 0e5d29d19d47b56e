package com.norlavik.hdskins.ui.views.minecraftskinrender

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

object MinecraftUtils {
    private const val MINECRAFT_PACKAGE = "com.mojang.minecraftpe"

    /**
     * Ends the game if it runs in the background, so that it loads the new skin pack when it is
     * opened next (needs KILL_BACKGROUND_PROCESSES).
     */
    @JvmStatic
    fun killMinecraft(activity: Activity) {
        val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.killBackgroundProcesses(MINECRAFT_PACKAGE)
    }
}
