package com.norlavik.hdskins.utils

/**
 * Color helpers (the app's own; androidx's ColorUtils is called by its full name where used).
 */
object ColorUtils {
    /**
     * [color] with its alpha replaced by [alpha] (0..255), e.g. alpha(0xFF112233, 40) = 0x28112233.
     */
    fun alpha(color: Int, alpha: Int): Int = (color and 0x00FFFFFF) or (alpha shl 24)
}
