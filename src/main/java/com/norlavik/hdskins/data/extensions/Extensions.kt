package com.norlavik.hdskins.data.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.updateLayoutParams
import com.norlavik.hdskins.utils.RequestPermission

/**
 * Skins are loaded in chunks of this many ids (AllSkinsViewModel fetches `page * 50` until
 * `page * 50 + 50`).
 */
private const val CHUNK_SIZE = 50

fun View.visibile() {
    visibility = View.VISIBLE
}

/**
 * INVISIBLE, not GONE: the view keeps its place in the layout and is shown again with visibile.
 */
fun View.invisibile() {
    visibility = View.INVISIBLE
}

/**
 * Compact count for likes, views, downloads and emoji: below 1000 the number itself, then one
 * decimal cut (not rounded) with K, M or B, e.g. 999 → "999", 1250 → "1.2K", 1000 → "1K",
 * 999999 → "999.9K", 2500000 → "2.5M".
 */
fun Long.shorting(): String {
    val units = arrayOf("K" to 1_000L, "M" to 1_000_000L, "B" to 1_000_000_000L)
    val unit = units.lastOrNull { this >= it.second } ?: return toString()
    val tenths = this * 10 / unit.second
    val whole = tenths / 10
    val fraction = tenths % 10
    return if (fraction == 0L) "$whole${unit.first}" else "$whole.$fraction${unit.first}"
}

/**
 * List position → page of 50 ids, e.g. 0..49 → 0, 50 → 1. A negative position gives -1, the page
 * that loadNextSkins never loads.
 */
fun Int.toChunk(): Int = if (this < 0) -1 else this / CHUNK_SIZE

/**
 * dp → px with the screen density (no Context needed, so the system resources are used).
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Context.getColorExtra(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.getDrawableExtra(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/**
 * Reads a color attribute of the current theme (the app's color attrs hold plain colors, so the
 * resolved data is the color itself).
 */
fun Context.resolveColor(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

/**
 * Blend modes for setColorFilterExtra.
 */
enum class Mode(internal val blendMode: BlendModeCompat) {
    SRC_ATOP(BlendModeCompat.SRC_ATOP)
}

/**
 * Tints the drawable with [color] in [mode] on every API level (the framework's
 * setColorFilter(Int, PorterDuff.Mode) is deprecated).
 */
fun Drawable.setColorFilterExtra(color: Int, mode: Mode) {
    colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, mode.blendMode)
}

/**
 * Sets all four margins in px. The view's layout params must be MarginLayoutParams.
 */
fun View.margin(left: Int, top: Int, right: Int, bottom: Int) {
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        setMargins(left, top, right, bottom)
    }
}

/**
 * Asks for the runtime permissions the app needs and does not hold yet: writing to shared
 * storage below API 29, posting notifications from API 33.
 */
fun Activity.checkPermission() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED
    ) {
        RequestPermission.setWriteExternalPermission(this)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
        != PackageManager.PERMISSION_GRANTED
    ) {
        RequestPermission.setPostNotificationPermission(this)
    }
}
