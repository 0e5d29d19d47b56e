/*
 * Tests two Glide bitmap transformations on the preview built by transformPreview. Each test
 * checks the output size and which painted colours remain, so the crop's bounds can be read from
 * the pixels.
 */
package com.norlavik.hdskins.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutOffTransformationsTest {

    /**
     * A blue preview with a red logo strip over its bottom eighth and a green stripe, 4 px wide,
     * down the middle above the strip.
     */
    private fun transformPreview(transformation: Transformation<Bitmap>, width: Int, height: Int): Bitmap {
        val preview = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(preview)
        // For a height of 80 the strip starts at 80 - 10 = 70. For a height of 40 it starts at 40
        // - 5 = 35, which are the heights the tests expect.
        val logoTop = height - height / 8f
        canvas.drawColor(Color.BLUE)
        canvas.drawRect(width / 2f - 2, 0f, width / 2f + 2, logoTop, Paint().apply { color = Color.GREEN })
        canvas.drawRect(0f, logoTop, width.toFloat(), height.toFloat(), Paint().apply { color = Color.RED })
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The requested 100 x 100 size is not what comes out: the expected 40 x 70 and 35 x 35
        // results follow from the preview's own dimensions.
        return transformation.transform(context, BitmapResource(preview, BitmapPoolAdapter()), 100, 100).get()
    }

    @Test
    fun cutOffLogoKeepsTheFullWidthAboveTheLogoStrip() {
        val result = transformPreview(CutOffLogo(), 40, 80)
        assertEquals(40 to 70, result.width to result.height)
        assertEquals(Color.BLUE, result.getPixel(0, 69))
        assertEquals(Color.GREEN, result.getPixel(20, 0))
    }

    @Test
    fun cutOffNotifyNewSkinKeepsTheTopSquareCentredAndAboveTheStrip() {
        val tall = transformPreview(CutOffNotifyNewSkin(), 40, 80)
        // At 40 x 80 the strip starts at row 70, so a full 40 px side fits above it and the square
        // is the top 40 rows.
        assertEquals(40 to 40, tall.width to tall.height)
        // A wide preview: 35 px above the strip, so a 35 px square from x 22, the stripe at 38..41.
        val wide = transformPreview(CutOffNotifyNewSkin(), 80, 40)
        assertEquals(35 to 35, wide.width to wide.height)
        // The stripe covers x 38 to 41 of the preview. With the square starting at x 22, that
        // becomes 16 to 19 in the result, so column 16 is green and 15 blue on the last row above
        // the strip.
        assertEquals(Color.GREEN, wide.getPixel(16, 34))
        assertEquals(Color.BLUE, wide.getPixel(15, 34))
    }
}
