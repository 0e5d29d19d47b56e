/*
 * Runs as a WorkManager job. It reads the notification switch, fetches AMOUNT_SKINS newest skins,
 * and compares their highest skinId with a watermark in the default preferences. It posts a
 * notification only when that id grew. Each fetched skin fills one RemoteViews slot with its
 * rendered head and its own open-skin intent. Every path returns Result.success(), so WorkManager
 * never retries a failed fetch.
 */
package com.norlavik.hdskins.data.jobs

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.preference.PreferenceManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.norlavik.hdskins.R
import com.norlavik.hdskins.data.managers.PreferencesRepository
import com.norlavik.hdskins.data.network.ApiService
import com.norlavik.hdskins.ui.activities.MainActivity
import com.norlavik.hdskins.ui.views.minecraftskinrender.SkinRender
import com.norlavik.hdskins.utils.Base64Util
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Periodic check for new skins (scheduled by MyConfig.startSchedule). When the server has skins
 * newer than the last ones shown, posts one notification with their heads; tapping a head opens
 * that skin through the "skinOpen" extra MainActivity reads.
 */
@HiltWorker
class CheckNewSkins @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val apiService: ApiService
) : CoroutineWorker(context, workerParams) {

    companion object {
        const val CHANNEL = "hd_skins_new_skins"
        /**
         * A fixed id means each new post replaces the previous notification instead of stacking.
         */
        const val NOTIFICATION_ID = 449
        /**
         * Default-preferences key of the newest skin id already notified.
         */
        const val LAST_SKIN_ID = "last_notified_skin_id"
        /**
         * This equals the SLOTS count, so every skin the server returns can get a slot.
         */
        const val AMOUNT_SKINS = 14

        /**
         * Slots are view ids in notification_collapse, and the skin at list index i goes to slot
         * i.
         */
        private val SLOTS = intArrayOf(
            R.id.skin_notification_1, R.id.skin_notification_2, R.id.skin_notification_3,
            R.id.skin_notification_4, R.id.skin_notification_5, R.id.skin_notification_6,
            R.id.skin_notification_7, R.id.skin_notification_8, R.id.skin_notification_9,
            R.id.skin_notification_10, R.id.skin_notification_11, R.id.skin_notification_12,
            R.id.skin_notification_13, R.id.skin_notification_14
        )
    }

    override suspend fun doWork(): Result {
        // The worker has no PreferencesRepository, so the drawer switch is read from the default
        // preferences directly.
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The default true means notifications are on until the user turns the switch off.
        if (!prefs.getBoolean(PreferencesRepository.NOTIFY_NEW_SKINS, true)) return Result.success()

        // Any exception, such as a network or parse error, ends the run as a success with the
        // watermark untouched.
        val skins = try {
            apiService.getNotificationSkins(
                method = "get_skins_for_notification", skin_name = "Hdskins", amount_skin = AMOUNT_SKINS.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.success()
        }
        // An empty list has no newest id, so nothing is saved or shown.
        if (skins.isEmpty()) return Result.success()

        // The first run only remembers where the catalogue stands; later runs notify what came
        // after it.
        val newest = skins.maxOf { it.skinId }
        // 0 means the key was never written, which is the first run.
        val lastNotified = prefs.getInt(LAST_SKIN_ID, 0)
        // The watermark is saved before deciding and only moves up: stored 120 with server newest
        // 118 stays 120.
        prefs.edit().putInt(LAST_SKIN_ID, maxOf(newest, lastNotified)).apply()
        // Example: the first run stores 500 and returns. A later run sees newest 507 > 500 and
        // notifies. All fetched skins fill the slots, not only those above the old watermark.
        if (lastNotified == 0 || newest <= lastNotified) return Result.success()

        val context = applicationContext
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_collapse)
        SLOTS.forEachIndexed { index, slot ->
            val skin = skins.getOrNull(index)
            // A missing skin or an undecodable image leaves its slot GONE.
            var bitmap = skin?.let { Base64Util.decodeBase64WithoutSubString(it.imageSkin) }
            if (skin == null || bitmap == null) {
                remoteViews.setViewVisibility(slot, View.GONE)
                return@forEachIndexed
            }
            // Old-format skins are converted before the head is cut out.
            if (SkinRender.isOldSkin(bitmap)) bitmap = SkinRender.convertSkin(bitmap)
            remoteViews.setImageViewBitmap(slot, SkinRender.getHeadFrontOfSkin(bitmap))
            remoteViews.setOnClickPendingIntent(slot, openSkinIntent(context, skin.skinId))
        }

        // Channels are required from API 26. Creating an existing channel again does not reset it.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL, context.getString(R.string.new_skins), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // Tapping the body opens the newest skin, and autoCancel dismisses the notification.
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_notifications_white_24dp)
            .setContentTitle(context.getString(R.string.new_skins))
            .setCustomContentView(remoteViews)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContentIntent(openSkinIntent(context, newest))
            .setAutoCancel(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)

        return Result.success()
    }

    /**
     * The request code is the skin id, so every head keeps its own intent.
     */
    private fun openSkinIntent(context: Context, skinId: Int): PendingIntent {
        // SINGLE_TOP with CLEAR_TOP lets a running MainActivity receive the intent in onNewIntent
        // instead of stacking a new copy.
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("skinOpen", skinId)
        // FLAG_IMMUTABLE exists from API 23 and is required from API 31. UPDATE_CURRENT refreshes
        // the extras of a matching earlier intent.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT
        // The content intent for the newest skin shares that skin's request code with its head.
        // Both carry the same extra, so the update is harmless.
        return PendingIntent.getActivity(context, skinId, intent, flags)
    }
}
