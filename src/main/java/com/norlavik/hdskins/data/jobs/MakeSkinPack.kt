package com.norlavik.hdskins.data.jobs

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norlavik.hdskins.ui.views.minecraftskinrender.SkinRender
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds a Minecraft skin pack (.mcpack, a zip of manifest.json, skins.json, texts and the skin
 * PNGs) off the main thread and hands its content uri, with the skin id, to whoever observes
 * uriAfterCreatePack (MainActivity opens it in Minecraft through a chooser).
 */
object MakeSkinPack {

    /**
     * Must match the provider declared in the manifest (CustomFileProvider).
     */
    const val AUTHORITY = "com.norlavik.hdskins.provider"

    /**
     * Folder under the cache dir; the provider paths cover it.
     */
    const val FOLDER = "skinpacks"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    private var jobDoing = false

    private val uriAfterCreatePackData = MutableLiveData<Pair<Uri, Int>?>()

    val uriAfterCreatePack: LiveData<Pair<Uri, Int>?>
        get() = uriAfterCreatePackData

    @JvmStatic
    fun isJobDoing(): Boolean = jobDoing

    /**
     * Set by the caller before makePack, so a second tap does not start another pack; cleared when
     * the pack is done or has failed.
     */
    @JvmStatic
    fun setJobDoing() {
        jobDoing = true
    }

    @JvmStatic
    fun resetUriAfterCreatePack() {
        uriAfterCreatePackData.postValue(null)
    }

    @JvmStatic
    fun makePack(name: String, skinId: String, context: Context, bitmaps: ArrayList<Bitmap>) {
        val appContext = context.applicationContext
        scope.launch {
            try {
                val file = writePack(File(appContext.cacheDir, FOLDER), name, skinId, bitmaps)
                val uri = FileProvider.getUriForFile(appContext, AUTHORITY, file)
                uriAfterCreatePackData.postValue(Pair(uri, skinId.toInt()))
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                jobDoing = false
            }
        }
    }

    /**
     * Writes dir/<pack>.mcpack; the pack's key is the name without spaces and signs plus the skin
     * id, e.g. "HDSkin42". Old 64x32 skins are converted, so every texture fits the custom
     * geometries.
     */
    private fun writePack(dir: File, name: String, skinId: String, bitmaps: ArrayList<Bitmap>): File {
        dir.mkdirs()
        val packKey = name.filter { it.isLetterOrDigit() } + skinId
        val file = File(dir, "$packKey.mcpack")

        val version = JSONArray(listOf(1, 0, 0))
        val manifest = JSONObject()
            .put("format_version", 1)
            .put("header", JSONObject()
                .put("name", packKey)
                .put("uuid", UUID.randomUUID().toString())
                .put("version", version))
            .put("modules", JSONArray().put(JSONObject()
                .put("type", "skin_pack")
                .put("uuid", UUID.randomUUID().toString())
                .put("version", version)))

        val skins = JSONArray()
        val lang = StringBuilder("skinpack.$packKey=$name $skinId\n")
        bitmaps.forEachIndexed { index, bitmap ->
            val skinKey = "skin$index"
            val slim = !SkinRender.isOldSkin(bitmap) && SkinRender.isSlimSkin(bitmap)
            skins.put(JSONObject()
                .put("localization_name", skinKey)
                .put("geometry", if (slim) "geometry.humanoid.customSlim" else "geometry.humanoid.custom")
                .put("texture", "$skinKey.png")
                .put("type", "free"))
            lang.append("skin.$packKey.$skinKey=$name $skinId\n")
        }
        val skinsJson = JSONObject()
            .put("skins", skins)
            .put("serialize_name", packKey)
            .put("localization_name", packKey)

        ZipOutputStream(FileOutputStream(file)).use { zip ->
            fun entry(path: String, write: () -> Unit) {
                zip.putNextEntry(ZipEntry(path))
                write()
                zip.closeEntry()
            }
            entry("manifest.json") { zip.write(manifest.toString(2).toByteArray()) }
            entry("skins.json") { zip.write(skinsJson.toString(2).toByteArray()) }
            entry("texts/languages.json") { zip.write("[\"en_US\"]".toByteArray()) }
            entry("texts/en_US.lang") { zip.write(lang.toString().toByteArray()) }
            bitmaps.forEachIndexed { index, bitmap ->
                val texture = if (SkinRender.isOldSkin(bitmap)) SkinRender.convertSkin(bitmap) else bitmap
                entry("skin$index.png") { texture.compress(Bitmap.CompressFormat.PNG, 100, zip) }
            }
        }
        return file
    }
}
