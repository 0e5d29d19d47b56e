/*
 * Decides when to regenerate the header background and shows it. generateBackground enqueues
 * GenerateBackgroundImage only when more than a day has passed since the stored update time, no
 * task is flagged as running and the network is available. putBackgroundInToHeader loads the file
 * that the worker writes.
 */
package com.norlavik.hdskins.data.managers

import android.content.Context
import android.widget.ImageView
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.norlavik.hdskins.data.extensions.isNetworkAvailable
import com.norlavik.hdskins.data.jobs.GenerateBackgroundImage
import java.io.File
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BackgroundManager @Inject constructor(
    private val context: Context,
    private val preferencesRepository: PreferencesRepository,
    private val workManager: WorkManager,
    private val glide: RequestManager
) {
    companion object {
        const val TAG = "job_background_execute"
        /**
         * This equals ROWS times COLUMNS, so a full response fills the grid exactly.
         */
        const val MAX_SKINS = 54
        const val ROWS = 6
        const val COLUMNS = 9
        const val FOLDER_ASSETS = "BackgroundAssets"
        const val FILE_NAME = "background.jpg"
    }

    /**
     * An in-memory guard against enqueuing the job twice; in this class, only the no-network path
     * and clearUpdateBackground reset it.
     */
    var isTaskRunning = false

    private fun availableUpdateBackground(): Boolean {
        return Date().time - preferencesRepository.timeUpdateBackground > DateManager.DAY
    }

    /**
     * Setting the time to 0 makes the day check pass, and clearing the flag lets the next
     * generateBackground call enqueue a new job.
     */
    fun clearUpdateBackground() {
        isTaskRunning = false
        preferencesRepository.timeUpdateBackground = 0L
    }

    fun generateBackground(): UUID? {
        if (availableUpdateBackground()) {
            if (!isTaskRunning) {
                isTaskRunning = true
                if (context.isNetworkAvailable()) {
                    val work =
                        OneTimeWorkRequestBuilder<GenerateBackgroundImage>().addTag(GenerateBackgroundImage.TAG)
                            .build()
                    workManager.enqueue(work)
                    // The id is returned so callers can follow the job; null means nothing was
                    // enqueued.
                    return work.id
                } else {
                    isTaskRunning = false
                }
            }
        }
        return null
    }

    fun putBackgroundInToHeader(headerBackgroundView: ImageView) {
        val file = File(context.cacheDir, FILE_NAME)
        // Both Glide caches are skipped because the file name never changes, so a cached copy
        // would keep showing the old image.
        glide.load(file).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(headerBackgroundView)
    }

}
