/*
 * Builds a header background image in the background. doWork fetches up to
 * BackgroundManager.MAX_SKINS skins from the API, decodes each one to a bitmap, converts
 * old-format skins, crops the front of each head and passes the heads to
 * combineImageIntoOneFlexWidth. That method tiles the heads in a COLUMNS by ROWS grid and darkens
 * the result. putBitmapInDiskCache then writes the image as a JPEG to BackgroundManager.FILE_NAME
 * in the cache directory, which is the file BackgroundManager.putBackgroundInToHeader loads.
 */
package com.norlavik.hdskins.data.jobs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.norlavik.hdskins.data.managers.BackgroundManager
import com.norlavik.hdskins.data.network.ApiService
import com.norlavik.hdskins.ui.views.minecraftskinrender.SkinRender
import com.norlavik.hdskins.utils.Base64Util
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.io.FileOutputStream

@HiltWorker
class GenerateBackgroundImage @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val apiService: ApiService
) : CoroutineWorker(context, workerParams) {
    companion object {
        /**
         * BackgroundManager.generateBackground attaches this tag to each request it builds, so the
         * work can be looked up by tag.
         */
        const val TAG = "generate_preview_image"
    }

    override suspend fun doWork(): Result {
        // A failed request yields null, which leaves the head list empty, so the background file
        // is not rewritten on this run.
        val skins = try {
            apiService.getRandomSkins(method = "get_skins_for_background", skin_name = "Hdskins", amount_skin = BackgroundManager.MAX_SKINS.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val bitmapHeads: MutableList<Bitmap> = mutableListOf()
        skins?.forEach { skinPackage ->
            var bitmapSkin = Base64Util.decodeBase64WithoutSubString(skinPackage.response)
            if (SkinRender.isOldSkin(bitmapSkin)) {
                bitmapSkin = SkinRender.convertSkin(skin = bitmapSkin)
            }
            val bitmapHead = SkinRender.getHeadFrontOfSkin(skin = bitmapSkin)
            bitmapHeads.add(element = bitmapHead!!)
        }

        // Both branches report success, so WorkManager does not retry; with no heads the previous
        // background file stays in place.
        if (bitmapHeads.size > 0) {
            val image: Bitmap = combineImageIntoOneFlexWidth(bitmapList = bitmapHeads)
            putBitmapInDiskCache(context = applicationContext, image = image)
            return Result.success()
        } else {
            return Result.success()
        }
    }

    private fun putBitmapInDiskCache(context: Context, image: Bitmap) {
        val file = File(context.cacheDir, BackgroundManager.FILE_NAME)
        try {
            // createNewFile leaves an existing file alone, and FileOutputStream then overwrites it
            // from the start; any exception while writing is caught and the worker still reports
            // success.
            file.createNewFile()
            val ostream = FileOutputStream(file)
            image.compress(Bitmap.CompressFormat.JPEG, 100, ostream)
            ostream.flush()
            ostream.close()
        } catch (e: Exception) {
        }
    }

    private fun combineImageIntoOneFlexWidth(bitmapList: MutableList<Bitmap>): Bitmap {
        // The cell size comes from the first head only, and every head is drawn at that spacing.
        val width = bitmapList.first().width
        val height = bitmapList.first().height
        val bitmap = Bitmap.createBitmap(width * BackgroundManager.COLUMNS, height * BackgroundManager.ROWS, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        var index = -1
        var left = 0
        var iter = 0
        var top = 0
        // left is advanced before the row check and reset to 0 at each multiple of COLUMNS, so
        // head i lands in column i % 9 and row i / 9; for example, index 10 is drawn at (width,
        // height).
        bitmapList.forEach {
            index++
            left += width
            if (index % BackgroundManager.COLUMNS == 0) {
                top = height * iter
                iter++
                left = 0
            }
            canvas.drawBitmap(it, left.toFloat(), top.toFloat(), null)
        }
        // This is drawn after the heads so the translucent black layer darkens them; drawn first,
        // the heads would cover it.
        canvas.drawColor(Color.parseColor("#70000000"))
        return bitmap
    }

}
