/*
 * Runs the CheckNewSkins worker three times against the server JoinedApp starts and checks that it
 * notifies only about an upload it has not yet reported. The first run posts nothing. After a skin
 * is uploaded through the repository, the second run posts a notification whose content intent
 * opens MainActivity on that skin's id. A third run after cancelling posts nothing again. The runs
 * depend on what the worker remembers between them, so their order matters and they cannot be
 * split into separate tests.
 */
package com.norlavik.hdskins.data.jobs

import android.app.NotificationManager
import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.norlavik.hdskins.data.viewmodels.JoinedApp
import com.norlavik.hdskins.ui.activities.MainActivity
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckNewSkinsTest {
    private val app = JoinedApp()

    @After
    fun tearDown() = app.close()

    @Test
    fun newUploadIsNotifiedAndOpensThatSkin() {
        // The worker factory as the app's component wires it.
        val workers = mapOf<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>(CheckNewSkins::class.java.name to
            Provider { CheckNewSkins_AssistedFactory_Impl.create(CheckNewSkins_Factory.create { app.api }).get() })
        // Each call builds a fresh worker through the same factory map and runs doWork on the test
        // thread, returning its Result.
        fun run() = runBlocking {
            TestListenableWorkerBuilder<CheckNewSkins>(app.context)
                .setWorkerFactory(WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workers)).build().doWork()
        }
        val manager = app.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager)

        // The first run only notes where the catalogue stands.
        assertEquals(ListenableWorker.Result.success(), run())
        assertTrue(notifications.allNotifications.isEmpty())

        // A blank 64 by 64 transparent PNG serves as both the source part and the preview part;
        // its pixels are never checked.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB), "png", it) }
        val part = { name: String -> MultipartBody.Part.createFormData(name, "$name.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray())) }
        // Asserting "200" here makes a failed upload fail at this point rather than later as a
        // missing notification.
        assertEquals("200", runBlocking {
            app.repository.uploadSkin("upload", "Hdskins", part("source"), part("preview"), "New", "", "h1", "")
        }.response)
        // A search for the name New with arguments 1 and 0 yields the id the notification should
        // carry.
        val id = runBlocking { app.repository.querySearch("search", "New", "Hdskins", 1, 0) }[0].skinId.toInt()

        assertEquals(ListenableWorker.Result.success(), run())
        // The notification is looked up by the worker's NOTIFICATION_ID, and shadowOf on its
        // PendingIntent exposes the Intent it wraps.
        val intent = shadowOf(notifications.getNotification(CheckNewSkins.NOTIFICATION_ID).contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // The default of -1 makes a missing extra fail instead of matching.
        assertEquals(id, intent.getIntExtra("skinOpen", -1))
        // A skin already notified is not notified again.
        manager.cancelAll()
        run()
        // cancelAll removed the earlier notification, so an empty list here means the third run
        // posted nothing.
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
