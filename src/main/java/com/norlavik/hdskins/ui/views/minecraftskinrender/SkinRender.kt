package com.norlavik.hdskins.ui.views.minecraftskinrender

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * Flat pictures made from a skin texture, and the texture checks done before a skin is shown.
 * Coordinates are those of a 64-pixel-wide skin; an HD skin (128 wide) scales them by 2.
 */
object SkinRender {

    /**
     * Size of one head in the header background and in the new-skins notification.
     */
    private const val HEAD_SIZE = 32

    /**
     * Size of the head preview on the skin screen.
     */
    private const val PREVIEW_SIZE = 128

    /**
     * Output pixels per skin pixel of a 64-wide skin in the body pictures.
     */
    private const val BODY_SCALE = 8

    /**
     * Width and height, in skin pixels, of the body pictures: the front figure on the left, the
     * back figure on the right, with a gap between them.
     */
    private const val BODY_WIDTH = 36
    private const val BODY_HEIGHT = 32
    private const val BACK_LEFT = 20

    /**
     * Faces of a limb as (source x, source y, width, height, target x) relative to the limb's
     * corner. The old format has only the right leg and arm; the left ones are their mirror image,
     * so each face is flipped and the two side faces change places.
     */
    private val MIRRORED_FACES = arrayOf(
        intArrayOf(4, 0, 4, 4, 4),
        intArrayOf(8, 0, 4, 4, 8),
        intArrayOf(0, 4, 4, 12, 8),
        intArrayOf(4, 4, 4, 12, 4),
        intArrayOf(8, 4, 4, 12, 0),
        intArrayOf(12, 4, 4, 12, 12)
    )

    /**
     * An old skin is twice as wide as it is high (64x32, or 128x64 for HD).
     */
    @JvmStatic
    fun isOldSkin(skin: Bitmap): Boolean = skin.width == skin.height * 2

    /**
     * Turns an old 64x32 skin into the 64x64 format: the top half is kept and the left leg and left
     * arm are made from the right ones, mirrored.
     */
    @JvmStatic
    fun convertSkin(skin: Bitmap): Bitmap {
        val size = skin.width
        val s = size / 64
        val pixels = IntArray(size * size)
        skin.getPixels(pixels, 0, size, 0, 0, size, size / 2)
        // Right leg (0, 16) to left leg (16, 48); right arm (40, 16) to left arm (32, 48).
        for ((from, to) in listOf(0 to 16, 40 to 32)) {
            for (face in MIRRORED_FACES) {
                val width = face[2] * s
                val height = face[3] * s
                val sx = (from + face[0]) * s
                val sy = (16 + face[1]) * s
                val dx = (to + face[4]) * s
                val dy = (48 + face[1]) * s
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        pixels[(dy + y) * size + dx + width - 1 - x] = pixels[(sy + y) * size + sx + x]
                    }
                }
            }
        }
        return toBitmap(pixels, size, size)
    }

    /**
     * Checks the second layer part by part: a part filled with one same opaque colour only hides
     * what is under it (some editors save the layer that way), so it is cleared. Returns null when
     * the picture is not a square skin.
     */
    @JvmStatic
    fun checkSameParts(skin: Bitmap): Bitmap? {
        val size = skin.width
        if (size != skin.height || size == 0 || size % 64 != 0) return null
        val s = size / 64
        val pixels = IntArray(size * size)
        skin.getPixels(pixels, 0, size, 0, 0, size, size)
        val arm = armWidth(pixels, size)
        val overlayParts = arrayOf(
            intArrayOf(32, 0, 8, 8, 8),
            intArrayOf(16, 32, 8, 12, 4),
            intArrayOf(40, 32, arm, 12, 4),
            intArrayOf(0, 32, 4, 12, 4),
            intArrayOf(0, 48, 4, 12, 4),
            intArrayOf(48, 48, arm, 12, 4)
        )
        for (part in overlayParts) {
            val indexes = partIndexes(part, size, s)
            val color = pixels[indexes[0]]
            if (color ushr 24 == 0xFF && indexes.all { pixels[it] == color }) {
                indexes.forEach { pixels[it] = 0 }
            }
        }
        return toBitmap(pixels, size, size)
    }

    /**
     * Slim (3-pixel) arms leave the last two columns of the right arm's net empty.
     */
    @JvmStatic
    fun isSlimSkin(skin: Bitmap): Boolean {
        if (skin.width != skin.height) return false
        val pixels = IntArray(skin.width * skin.width)
        skin.getPixels(pixels, 0, skin.width, 0, 0, skin.width, skin.width)
        return armWidth(pixels, skin.width) == 3
    }

    /**
     * The front of the head with the hat over it, as the skin's preview.
     */
    @JvmStatic
    fun renderFrontHead(skin: Bitmap): Bitmap = headFront(skin, PREVIEW_SIZE)!!

    /**
     * The front of the head with the hat over it, HEAD_SIZE square, or null when the picture is
     * not a skin.
     */
    @JvmStatic
    fun getHeadFrontOfSkin(skin: Bitmap): Bitmap? = headFront(skin, HEAD_SIZE)

    /**
     * The skin seen from the front, in the left part of the body picture.
     */
    @JvmStatic
    fun renderBodyFront(skin: Bitmap): Bitmap = renderBody(skin, false)

    /**
     * The skin seen from the back, in the right part of the body picture, so that overlay() of the
     * two shows both side by side.
     */
    @JvmStatic
    fun renderBackFront(skin: Bitmap): Bitmap = renderBody(skin, true)

    /**
     * Draws the second picture over the first, in a new bitmap of the first one's size.
     */
    @JvmStatic
    fun overlay(first: Bitmap, second: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(first.width, first.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(first, 0f, 0f, null)
        canvas.drawBitmap(second, 0f, 0f, null)
        return result
    }

    private fun headFront(skin: Bitmap, outSize: Int): Bitmap? {
        val size = skin.width
        if (size == 0 || size % 64 != 0 || (skin.height != size && skin.height * 2 != size)) return null
        val s = size / 64
        val pixels = IntArray(size * skin.height)
        skin.getPixels(pixels, 0, size, 0, 0, size, skin.height)
        val head = IntArray(8 * s * 8 * s)
        draw(pixels, size, s, 8, 8, 8, 8, head, 8 * s, 0, 0)
        draw(pixels, size, s, 40, 8, 8, 8, head, 8 * s, 0, 0)
        return Bitmap.createScaledBitmap(toBitmap(head, 8 * s, 8 * s), outSize, outSize, false)
    }

    private fun renderBody(source: Bitmap, back: Boolean): Bitmap {
        val skin = if (isOldSkin(source)) convertSkin(source) else source
        val size = skin.width
        val s = size / 64
        val pixels = IntArray(size * size)
        skin.getPixels(pixels, 0, size, 0, 0, size, size)
        val a = armWidth(pixels, size)
        // Each row: source x, source y, width, height, target x, target y. Base layer first, then
        // the second layer over it.
        val parts = if (!back) arrayOf(
            intArrayOf(8, 8, 8, 8, 4, 0), intArrayOf(20, 20, 8, 12, 4, 8),
            intArrayOf(44, 20, a, 12, 4 - a, 8), intArrayOf(36, 52, a, 12, 12, 8),
            intArrayOf(4, 20, 4, 12, 4, 20), intArrayOf(20, 52, 4, 12, 8, 20),
            intArrayOf(40, 8, 8, 8, 4, 0), intArrayOf(20, 36, 8, 12, 4, 8),
            intArrayOf(44, 36, a, 12, 4 - a, 8), intArrayOf(52, 52, a, 12, 12, 8),
            intArrayOf(4, 36, 4, 12, 4, 20), intArrayOf(4, 52, 4, 12, 8, 20)
        ) else arrayOf(
            intArrayOf(24, 8, 8, 8, 4, 0), intArrayOf(32, 20, 8, 12, 4, 8),
            intArrayOf(48 + a, 20, a, 12, 12, 8), intArrayOf(40 + a, 52, a, 12, 4 - a, 8),
            intArrayOf(12, 20, 4, 12, 8, 20), intArrayOf(28, 52, 4, 12, 4, 20),
            intArrayOf(56, 8, 8, 8, 4, 0), intArrayOf(32, 36, 8, 12, 4, 8),
            intArrayOf(48 + a, 36, a, 12, 12, 8), intArrayOf(56 + a, 52, a, 12, 4 - a, 8),
            intArrayOf(12, 36, 4, 12, 8, 20), intArrayOf(12, 52, 4, 12, 4, 20)
        )
        val left = if (back) BACK_LEFT else 0
        val body = IntArray(BODY_WIDTH * s * BODY_HEIGHT * s)
        for (p in parts) {
            draw(pixels, size, s, p[0], p[1], p[2], p[3], body, BODY_WIDTH * s, left + p[4], p[5])
        }
        return Bitmap.createScaledBitmap(
            toBitmap(body, BODY_WIDTH * s, BODY_HEIGHT * s),
            BODY_WIDTH * BODY_SCALE, BODY_HEIGHT * BODY_SCALE, false
        )
    }

    /**
     * 3 when the right arm's last two columns (x 54 and 55, y 20 to 31) are all transparent, else 4.
     */
    private fun armWidth(pixels: IntArray, size: Int): Int {
        val s = size / 64
        for (y in 20 * s until 32 * s) {
            for (x in 54 * s until 56 * s) {
                if (pixels[y * size + x] ushr 24 != 0) return 4
            }
        }
        return 3
    }

    /**
     * Pixel indexes of the faces of a box net (x, y, width, height, depth): top and bottom, then
     * the row of four sides.
     */
    private fun partIndexes(part: IntArray, size: Int, s: Int): List<Int> {
        val (u, v, w, h) = part
        val d = part[4]
        val faces = arrayOf(
            intArrayOf(u + d, v, w, d),
            intArrayOf(u + d + w, v, w, d),
            intArrayOf(u, v + d, 2 * (d + w), h)
        )
        val indexes = ArrayList<Int>()
        for ((x0, y0, fw, fh) in faces) {
            for (y in y0 * s until (y0 + fh) * s) {
                for (x in x0 * s until (x0 + fw) * s) indexes.add(y * size + x)
            }
        }
        return indexes
    }

    /**
     * Draws a region of the skin over the target, in skin pixels scaled by s.
     */
    private fun draw(
        src: IntArray, srcWidth: Int, s: Int, sx: Int, sy: Int, w: Int, h: Int,
        dst: IntArray, dstWidth: Int, dx: Int, dy: Int
    ) {
        for (y in 0 until h * s) {
            for (x in 0 until w * s) {
                val i = (dy * s + y) * dstWidth + dx * s + x
                dst[i] = over(src[(sy * s + y) * srcWidth + sx * s + x], dst[i])
            }
        }
    }

    /**
     * Source-over blending of two ARGB colours.
     */
    private fun over(src: Int, dst: Int): Int {
        val sa = src ushr 24
        if (sa == 0xFF) return src
        if (sa == 0) return dst
        val da = (dst ushr 24) * (255 - sa) / 255
        val oa = sa + da
        var result = oa shl 24
        for (shift in intArrayOf(16, 8, 0)) {
            val c = (((src shr shift) and 0xFF) * sa + ((dst shr shift) and 0xFF) * da) / oa
            result = result or (c shl shift)
        }
        return result
    }

    private fun toBitmap(pixels: IntArray, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }
}
