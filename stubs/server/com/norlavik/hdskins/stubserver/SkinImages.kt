// Stand-in for the app's backend (not part of the app): the pictures it serves. Skins are drawn
// here in plain colours, previews are rendered from a skin's own texture, and the instruction
// pictures and rate-dialog gifs are plain coloured images.
package com.norlavik.hdskins.stubserver

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object SkinImages {

    /** A 64x64 skin: hair, face with eyes, shirt on body and arms, trousers on the legs. */
    fun skin(skinTone: Color, hair: Color, shirt: Color, trousers: Color): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB)
        fill(image, 0, 0, 32, 16, skinTone)          // head, all six faces
        fill(image, 8, 0, 8, 8, hair)                 // top of the head
        fill(image, 8, 8, 8, 2, hair)                 // fringe on the face
        fill(image, 0, 16, 16, 16, trousers)          // right leg
        fill(image, 16, 16, 24, 16, shirt)            // body
        fill(image, 40, 16, 16, 16, shirt)            // right arm
        fill(image, 16, 48, 16, 16, trousers)         // left leg
        fill(image, 32, 48, 16, 16, shirt)            // left arm
        fill(image, 9, 12, 2, 1, Color.WHITE)         // eyes
        fill(image, 13, 12, 2, 1, Color.WHITE)
        fill(image, 10, 12, 1, 1, Color.DARK_GRAY)
        fill(image, 13, 12, 1, 1, Color.DARK_GRAY)
        return png(image)
    }

    /** Null unless the bytes are an image of a skin size the app reads: 64x32, 64x64 or 128x128. */
    fun readSkin(bytes: ByteArray): BufferedImage? {
        val image = read(bytes) ?: return null
        val ok = (image.width == 64 && (image.height == 32 || image.height == 64)) ||
            (image.width == 128 && image.height == 128)
        return if (ok) image else null
    }

    fun read(bytes: ByteArray): BufferedImage? =
        try { ImageIO.read(ByteArrayInputStream(bytes)) } catch (e: Exception) { null }

    /**
     * The front of the figure (16x32 skin pixels) scaled by 8. An old 64x32 skin has no left limbs
     * of its own: the right ones are mirrored, as the game does.
     */
    fun preview(skin: BufferedImage): ByteArray {
        val s = skin.width / 64
        val old = skin.height * 2 == skin.width
        val out = BufferedImage(16 * 8, 32 * 8, BufferedImage.TYPE_INT_ARGB)
        val g = out.createGraphics()
        fun part(sx: Int, sy: Int, w: Int, h: Int, dx: Int, dy: Int, mirror: Boolean = false) {
            val x1 = sx * s
            val x2 = (sx + w) * s
            g.drawImage(skin, dx * 8, dy * 8, (dx + w) * 8, (dy + h) * 8,
                if (mirror) x2 else x1, sy * s, if (mirror) x1 else x2, (sy + h) * s, null)
        }
        part(8, 8, 8, 8, 4, 0)
        part(40, 8, 8, 8, 4, 0)
        part(20, 20, 8, 12, 4, 8)
        part(44, 20, 4, 12, 0, 8)
        part(4, 20, 4, 12, 4, 20)
        if (old) {
            part(44, 20, 4, 12, 12, 8, mirror = true)
            part(4, 20, 4, 12, 8, 20, mirror = true)
        } else {
            part(36, 52, 4, 12, 12, 8)
            part(20, 52, 4, 12, 8, 20)
        }
        g.dispose()
        return png(out)
    }

    /** A plain picture in the given ImageIO format ("jpg", "gif", "png"). */
    fun picture(width: Int, height: Int, color: Color, format: String): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        fill(image, 0, 0, width, height, color)
        fill(image, width / 4, height / 4, width / 2, height / 2, color.darker())
        return encode(image, format)
    }

    fun png(image: BufferedImage): ByteArray = encode(image, "png")

    private fun encode(image: BufferedImage, format: String): ByteArray {
        val out = ByteArrayOutputStream()
        ImageIO.write(image, format, out)
        return out.toByteArray()
    }

    private fun fill(image: BufferedImage, x: Int, y: Int, w: Int, h: Int, color: Color) {
        val g = image.createGraphics()
        g.color = color
        g.fillRect(x, y, w, h)
        g.dispose()
    }
}
