/*
 * Refreshes the locally stored top-skins list for one time window. doWork reads "days" and "limit"
 * from its input data and fetches the top skins from the API. When enough skins arrive, it
 * replaces the ObjectBox TopSkins rows tagged with that days value with new rows built from the
 * returned cards.
 */
package com.norlavik.hdskins.data.jobs

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.norlavik.hdskins.data.db.TopSkins
import com.norlavik.hdskins.data.db.TopSkins_
import com.norlavik.hdskins.data.network.ApiService
import com.norlavik.worldofskins.data.models.TopSkinsCard
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.objectbox.Box

@HiltWorker
class GetTopSkins @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val workManager: WorkManager,
    private val dbTopSkins: Box<TopSkins>,
    private val apiService: ApiService
) : CoroutineWorker(context, workerParams){

    override suspend fun doWork(): Result {
        val days = inputData.getInt("days",1)
        // The limit value is sent as the page argument of the request.
        val limit = inputData.getInt("limit",16)

        val skins: List<TopSkinsCard>? = try {
            apiService.getTopSkinsByDay(method = "get_top_skins_by_day", skin_name = "Hdskins", page = limit, day = days)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        skins?.let {
            // With zero or one result, the stored rows are left unchanged. Deleting before
            // inserting keeps a single set of rows per days value instead of piling up duplicates.
            if (skins.size > 1) {
                dbTopSkins.query().equal(TopSkins_.nowDate, days.toLong()).build().remove()

                val topSkins: MutableList<TopSkins> = mutableListOf()
                Log.e("check size GetTopSkins", skins.size.toString())
                skins.forEach { card ->
                    val skin = TopSkins()
                    skin.skinId = card.skinId.toLong()
                    skin.preview = card.preview
                    // nowDate holds the days window, not a timestamp, and the delete query above
                    // matches on it.
                    skin.nowDate = days.toLong()
                    topSkins.add(skin)
                }

                dbTopSkins.put(topSkins)
            }
        }

        // Success is returned even when the request failed, so WorkManager will not retry.
        return Result.success()
    }
}
