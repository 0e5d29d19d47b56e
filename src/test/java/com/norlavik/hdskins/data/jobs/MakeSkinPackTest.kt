/*
 * Builds a skin pack from two bitmaps through MakeSkinPack and unzips the result to check its
 * manifest, skin list, language file and textures. makePack finishes in the background and
 * publishes a uri and skin id through uriAfterCreatePack. The test therefore polls that value
 * while idling the main looper. Calling setJobDoing before and isJobDoing after shows that the
 * busy flag is cleared when the pack is done. resetUriAfterCreatePack clears the shared value so
 * later tests start empty. NATIVE graphics mode gives real pixel data for setPixel, getPixel and
 * PNG decoding.
 */
package com.norlavik.hdskins.data.jobs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import java.io.File
import java.util.zip.ZipInputStream
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MakeSkinPackTest {

    @Test
    fun packHoldsManifestSkinListNamesAndTextures() {
        val context = RuntimeEnvironment.getApplication()
        // Slim: the right arm's last two columns stay empty. Old: 64x32, converted in the pack.
        val slim = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { setPixel(8, 8, Color.RED) }
        // The pixel at (54, 20) is in the 64x32 image's only half, so it must keep the same spot
        // after conversion.
        val old = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).apply { setPixel(54, 20, Color.RED) }

        MakeSkinPack.setJobDoing()
        // The name and the id go in as given; the id comes back as the Int 42, paired with the
        // uri.
        MakeSkinPack.makePack("HD Skin", "42", context, arrayListOf(slim, old))
        val deadline = System.currentTimeMillis() + 10_000
        // Polling stops after 10 seconds, and the value!! below then fails.
        while (MakeSkinPack.uriAfterCreatePack.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Idling runs main-looper posts, where the published value is set.
            shadowOf(Looper.getMainLooper()).idle()
        }
        val (uri, skinId) = MakeSkinPack.uriAfterCreatePack.value!!
        assertEquals(42, skinId)
        assertFalse(MakeSkinPack.isJobDoing())

        val entries = HashMap<String, ByteArray>()
        // The content uri is the provider's; its file is read directly (a ParcelFileDescriptor
        // needs java.io opened to reflection on this JVM).
        assertEquals(MakeSkinPack.AUTHORITY, uri.authority)
        // The pack file lies in FOLDER under the cache directory and is named by the uri's last
        // path segment.
        val file = File(File(context.cacheDir, MakeSkinPack.FOLDER), uri.lastPathSegment!!)
        ZipInputStream(file.inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entries[it.name] = zip.readBytes() }
        }
        val manifest = JSONObject(String(entries["manifest.json"]!!))
        assertEquals("skin_pack", manifest.getJSONArray("modules").getJSONObject(0).getString("type"))
        val skins = JSONObject(String(entries["skins.json"]!!)).getJSONArray("skins")
        // Entries in skins.json follow the input order, so index 0 is the slim bitmap and index 1
        // is the old one.
        assertEquals("geometry.humanoid.customSlim", skins.getJSONObject(0).getString("geometry"))
        assertEquals("geometry.humanoid.custom", skins.getJSONObject(1).getString("geometry"))
        assertEquals("skin1.png", skins.getJSONObject(1).getString("texture"))
        // The key joins the name without spaces with the id, and skin0 is the first skin; the
        // value is the name, a space and the id.
        assertTrue(String(entries["texts/en_US.lang"]!!).contains("skin.HDSkin42.skin0=HD Skin 42"))
        val texture = BitmapFactory.decodeByteArray(entries["skin1.png"]!!, 0, entries["skin1.png"]!!.size)
        // A height of 64 shows that the 64x32 input was converted to the newer layout.
        assertEquals(64, texture.height)
        assertEquals(Color.RED, texture.getPixel(54, 20))

        MakeSkinPack.resetUriAfterCreatePack()
    }
}
