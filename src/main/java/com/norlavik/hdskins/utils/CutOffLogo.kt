package com.norlavik.hdskins.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation for the server's skin previews, which carry the site logo in a strip
 * along the bottom edge: keeps the full width and everything above that strip.
 */
class CutOffLogo : BitmapTransformation() {

    companion object {
        /**
         * Height of the logo strip, as a part of the preview's height.
         */
        const val LOGO_PART = 0.125f
        private const val ID = "com.norlavik.hdskins.utils.CutOffLogo"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)

        /**
         * Copies [area] of [source] into a bitmap of the area's size taken from [pool].
         */
        internal fun crop(pool: BitmapPool, source: Bitmap, area: Rect): Bitmap {
            val result = pool.get(area.width(), area.height(), source.config ?: Bitmap.Config.ARGB_8888)
            Canvas(result).drawBitmap(source, area, Rect(0, 0, area.width(), area.height()), null)
            return result
        }
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val height = toTransform.height - (toTransform.height * LOGO_PART).toInt()
        return crop(pool, toTransform, Rect(0, 0, toTransform.width, height))
    }

    override fun equals(other: Any?): Boolean = other is CutOffLogo

    override fun hashCode(): Int = ID.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }
}
