package com.norlavik.hdskins.ui.views

import android.graphics.Bitmap
import android.graphics.Color
import com.norlavik.hdskins.ui.views.minecraftskinrender.SkinRender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SkinRenderTest {

    private fun fill(bitmap: Bitmap, x: Int, y: Int, w: Int, h: Int, color: Int) {
        for (i in x until x + w) for (j in y until y + h) bitmap.setPixel(i, j, color)
    }

    @Test
    fun oldSkinGetsTheLeftLegAndArmMirroredFromTheRightOnes() {
        val old = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888)
        old.setPixel(4, 20, Color.RED)      // right leg front, first column
        old.setPixel(7, 20, Color.BLUE)     // right leg front, last column
        old.setPixel(0, 25, Color.GREEN)    // right leg outer side
        old.setPixel(8, 25, Color.YELLOW)   // right leg inner side
        old.setPixel(44, 20, Color.CYAN)    // right arm front
        assertTrue(SkinRender.isOldSkin(old))

        val skin = SkinRender.convertSkin(old)

        assertEquals(64, skin.height)
        assertEquals(Color.RED, skin.getPixel(4, 20))
        // Left leg front (20, 52) is the right leg front flipped.
        assertEquals(Color.BLUE, skin.getPixel(20, 52))
        assertEquals(Color.RED, skin.getPixel(23, 52))
        // The side faces change places: outer side to (24, 52), inner side to (16, 52), both flipped.
        assertEquals(Color.GREEN, skin.getPixel(27, 57))
        assertEquals(Color.YELLOW, skin.getPixel(19, 57))
        // Left arm front (36, 52).
        assertEquals(Color.CYAN, skin.getPixel(39, 52))
    }

    @Test
    fun aHatOfOneColourIsClearedAndAPatternedHatIsDrawnOverTheFace() {
        val skin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        fill(skin, 8, 8, 8, 8, Color.RED)          // face
        fill(skin, 32, 0, 32, 16, Color.WHITE)     // the whole hat net, one colour

        val checked = SkinRender.checkSameParts(skin)!!
        assertEquals(0, checked.getPixel(40, 8))
        assertEquals(Color.RED, SkinRender.getHeadFrontOfSkin(checked)!!.getPixel(0, 0))

        skin.setPixel(40, 8, Color.BLUE)           // a pattern: the hat is kept
        val patterned = SkinRender.checkSameParts(skin)!!
        assertEquals(Color.WHITE, patterned.getPixel(41, 8))
        assertEquals(Color.BLUE, SkinRender.getHeadFrontOfSkin(patterned)!!.getPixel(0, 0))

        assertNull(SkinRender.checkSameParts(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)))
    }
}
