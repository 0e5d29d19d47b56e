/*
 * Covers two image-writing jobs. The first is DownloadBitmapToGallery saving a skin into
 * MediaStore, once alone and once with two saves overlapping. The second is BackgroundManager
 * building the header background from server skins. Skins come from getSkinData on the server
 * JoinedApp starts, decoded from their Base64 image. Robolectric's content resolver gets one
 * output stream registered per expected row uri, so the worker's output can be decoded and
 * compared pixel by pixel with the source. Each test initialises WorkManager itself, either with a
 * synchronous executor or with a held queue, so the test decides when work runs.
 */
package com.norlavik.hdskins.data.jobs

import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.MediaStore
import android.widget.ImageView
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.norlavik.hdskins.data.di.AppModule
import com.norlavik.hdskins.data.managers.BackgroundManager
import com.norlavik.hdskins.data.viewmodels.JoinedApp
import com.norlavik.hdskins.data.viewmodels.waitFor
import com.norlavik.hdskins.utils.Base64Util
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class GalleryAndBackgroundTest {
    private val app = JoinedApp()

    @After
    fun tearDown() = app.close()

    // The worker factory as the app's component wires it.
    private fun workManager(): WorkManager {
        // The key must be the worker's class name, because that is the name WorkManager asks the
        // factory for.
        val workers = mapOf<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>(GenerateBackgroundImage::class.java.name to
            Provider { GenerateBackgroundImage_AssistedFactory_Impl.create(GenerateBackgroundImage_Factory.create { app.api }).get() })
        // SynchronousExecutor runs each task as soon as it is handed over, so the tests only need
        // to poll the work state.
        WorkManagerTestInitHelper.initializeTestWorkManager(app.context, Configuration.Builder()
            .setWorkerFactory(WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workers))
            .setExecutor(SynchronousExecutor()).build())
        return WorkManager.getInstance(app.context)
    }

    /**
     * decodeBase64WithoutSubString turns the image string of the skin with that id into a Bitmap.
     */
    private fun serverSkin(id: String) =
        Base64Util.decodeBase64WithoutSubString(runBlocking { app.repository.getSkinData("get_new", id, "Hdskins") }.image)

    /**
     * Copies every pixel row by row into one array, with the stride equal to the width, so
     * assertArrayEquals compares every ARGB value.
     */
    private fun pixels(b: Bitmap) = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }

    @Test
    fun savedSkinLandsInTheGalleryWithItsPixels() {
        val wm = workManager()
        val skin = serverSkin("1")
        val resolver = shadowOf(app.context.contentResolver)
        val written = ByteArrayOutputStream()
        // Bytes written to row 1 of the external_primary images collection go into written.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external_primary"), 1), written)

        DownloadBitmapToGallery.startDownload("Red Knight", app.context, skin, "123")
        // The unique work name is CHANNEL plus the skin id, so the test waits on the entry for id
        // 123.
        waitFor { wm.getWorkInfosForUniqueWork(DownloadBitmapToGallery.CHANNEL + "123").get().firstOrNull()?.state == WorkInfo.State.SUCCEEDED }

        val values = resolver.insertStatements.single().contentValues
        // The display name joins the given name and the id with an underscore and adds .png. The
        // relative path places the file in FOLDER_NAME under Pictures.
        assertEquals("Red Knight_123.png", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("Pictures/" + DownloadBitmapToGallery.FOLDER_NAME, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        val saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
        // PNG is lossless, so the decoded pixels must equal the source exactly.
        assertArrayEquals(pixels(skin), pixels(saved))
    }

    @Test
    fun twoSavesInARowEachStoreTheirOwnSkin() {
        // The workers start only once both saves are under way, as when the second tap comes first.
        val held = LinkedBlockingQueue<Runnable>()
        // This executor only queues each runnable, so nothing runs until the loop below drains the
        // queue. No worker factory is set in this setup.
        WorkManagerTestInitHelper.initializeTestWorkManager(app.context, Configuration.Builder().setExecutor { held.add(it) }.build())
        val wm = WorkManager.getInstance(app.context)
        val skins = listOf("1", "2").map { serverSkin(it) }
        val resolver = shadowOf(app.context.contentResolver)
        val written = listOf(1L, 2L).map { id -> ByteArrayOutputStream().also {
            resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external_primary"), id), it) } }

        DownloadBitmapToGallery.startDownload("First", app.context, skins[0], "1")
        // Waiting for the first queued task before starting the second save ensures both saves are
        // pending when the queue runs.
        waitFor { held.size == 1 }
        DownloadBitmapToGallery.startDownload("Second", app.context, skins[1], "2")
        waitFor { held.size == 2 }
        // poll returns null once the queue is empty, which ends the sequence. Tasks queued while
        // earlier ones run are picked up in the same pass.
        generateSequence { held.poll() }.forEach { it.run() }
        waitFor { listOf("1", "2").all { wm.getWorkInfosForUniqueWork(DownloadBitmapToGallery.CHANNEL + it).get().firstOrNull()?.state == WorkInfo.State.SUCCEEDED } }

        // The order of inserts is not fixed, so each insert's skin is found from its display name.
        // The i-th insert is paired with the stream for row i + 1.
        resolver.insertStatements.forEachIndexed { i, insert ->
            val skin = skins[listOf("First_1.png", "Second_2.png").indexOf(insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))]
            assertArrayEquals(pixels(skin), pixels(BitmapFactory.decodeByteArray(written[i].toByteArray(), 0, written[i].size())))
        }
        // Exactly two inserts means neither save was dropped or written twice.
        assertEquals(2, resolver.insertStatements.size)
    }

    @Test
    fun headerBackgroundIsAGridOfTheServersSkinHeads() {
        // BackgroundManager gets the factory-backed WorkManager, so its work runs
        // GenerateBackgroundImage with the app's API.
        val manager = BackgroundManager(app.context, app.prefs, workManager(), AppModule.provideGlideInstance(app.context))
        val file = File(app.context.cacheDir, BackgroundManager.FILE_NAME)
        // Online.
        val connectivity = app.context.getSystemService(ConnectivityManager::class.java)
        // The active network is given the internet capability, so the manager sees a connected
        // device.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

        assertNotNull(manager.generateBackground())
        // The worker writes the file into the cache directory; a positive length shows that the
        // writing has happened.
        waitFor { file.length() > 0 }
        // 9 x 6 heads of 32 px; a face's chin row is skin tone.
        val image = BitmapFactory.decodeFile(file.path)
        // 9 columns times 32 px gives 288, and 6 rows times 32 px gives 192.
        assertEquals(listOf(288, 192), listOf(image.width, image.height))
        // Each sample is taken at x = col * 32 + 16 and y = row * 32 + 30; for example, row 1,
        // column 2 samples (80, 62). A red channel above 40 separates skin tone from an empty,
        // transparent cell.
        for (row in 0 until 6) for (col in 0 until 9) assertTrue(Color.red(image.getPixel(col * 32 + 16, row * 32 + 30)) > 40)

        // The layout gives the view a size, which Glide waits for before loading into it.
        val header = ImageView(app.context).apply { layout(0, 0, 288, 192) }
        manager.putBackgroundInToHeader(header)
        waitFor { header.drawable != null }
        // An intrinsic width of 288 shows that the whole generated image was loaded.
        assertEquals(288, header.drawable.intrinsicWidth)
    }
}
