package com.norlavik.hdskins.utils

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.norlavik.hdskins.data.jobs.CheckNewSkins
import java.util.concurrent.TimeUnit

object MyConfig {

    /**
     * Unique name of the periodic new-skins check, so every start of the app keeps the one already
     * scheduled instead of adding another.
     */
    const val CHECK_NEW_SKINS = "check_new_skins"

    /**
     * Reactions under a skin. The id is what the server and the saved choice get; position i in
     * this list reads the server's count emoji_(i+1).
     */
    val emojiList: List<Pair<Int, String>> = listOf(
        1 to "👍",
        2 to "❤️",
        3 to "🔥",
        4 to "😍",
        5 to "😂",
        6 to "😮",
        7 to "😎",
        8 to "😢",
        9 to "😡",
        10 to "👎"
    )

    /**
     * Hashed ids of the devices that get test ads; none are known here.
     */
    val testDevices: List<String> = listOf()

    /**
     * Schedules the check for new skins every 12 hours while a network is available.
     */
    fun startSchedule(workManager: WorkManager) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = PeriodicWorkRequestBuilder<CheckNewSkins>(12, TimeUnit.HOURS)
            .setConstraints(constraints)
            .addTag(CHECK_NEW_SKINS)
            .build()

        workManager.enqueueUniquePeriodicWork(CHECK_NEW_SKINS, ExistingPeriodicWorkPolicy.KEEP, request)
    }
}
