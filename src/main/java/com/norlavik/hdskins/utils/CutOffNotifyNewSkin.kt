package com.norlavik.hdskins.utils

import android.graphics.Bitmap
import android.graphics.Rect
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.min

/**
 * Glide transformation for the small icon of the new-skin notice: the top square of a skin
 * preview (head and shoulders of the figure), centred across, as wide as the preview. The logo
 * strip at the bottom (see [CutOffLogo]) is never part of it: on a wide preview the square is
 * only as high as the part above the strip.
 */
class CutOffNotifyNewSkin : BitmapTransformation() {

    companion object {
        private const val ID = "com.norlavik.hdskins.utils.CutOffNotifyNewSkin"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val withoutLogo = toTransform.height - (toTransform.height * CutOffLogo.LOGO_PART).toInt()
        val side = min(toTransform.width, withoutLogo)
        val left = (toTransform.width - side) / 2
        return CutOffLogo.crop(pool, toTransform, Rect(left, 0, left + side, side))
    }

    override fun equals(other: Any?): Boolean = other is CutOffNotifyNewSkin

    override fun hashCode(): Int = ID.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }
}
