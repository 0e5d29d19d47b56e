package com.norlavik.hdskins.ui.views.minecraftskinrender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.RawRes

/**
 * STAND-IN for the 3D skin model renderer (an OpenGL renderer that is not part of this source
 * tree). It draws nothing: it keeps what the callers set — the skin bitmap, the model type
 * (classic or slim "Alex" arms), the rotation angles, the zoom, the run mode and the hidden body
 * parts — so that the screens that drive it run and read back the same values.
 */
class MinecraftSkinRenderer @JvmOverloads constructor(
    context: Context?,
    @RawRes res: Int,
    isAlex: Boolean = false
) {
    /**
     * The character the model shows: whether it runs and which parts are hidden.
     */
    class SkinCharacter {
        private var mRunning = false
        private val hiddenParts = HashSet<BodyPart>()

        val running: Boolean
            get() = mRunning

        fun setRunning(isRunning: Boolean) {
            mRunning = isRunning
        }

        /**
         * [visible] false hides [part], true shows it again.
         */
        fun hideBodyPart(part: BodyPart, visible: Boolean) {
            if (visible) hiddenParts.remove(part) else hiddenParts.add(part)
        }

        fun isHidden(part: BodyPart): Boolean = part in hiddenParts

        internal fun showAllParts() {
            hiddenParts.clear()
        }
    }

    @JvmField
    val mCharacter = SkinCharacter()

    /**
     * The skin texture; at first the default skin of the raw resource (null if it is no image).
     */
    var skin: Bitmap? = context?.let { BitmapFactory.decodeResource(it.resources, res) }
        private set
    var isAlex = isAlex
        private set
    var xRotation = 0f
        private set
    var yRotation = 0f
        private set
    var zRotation = 0f
        private set
    private var mZoom = 0f
    private var mSuperRun = false

    val zoom: Float
        get() = mZoom
    val superRun: Boolean
        get() = mSuperRun

    fun updateTexture(bitmap: Bitmap) {
        skin = bitmap
    }

    /**
     * A new skin for the same model type; all parts are shown again.
     */
    fun updateTextureExtras(bitmap: Bitmap) {
        updateTextureExtras(bitmap, isAlex)
    }

    /**
     * A new skin and model type ([alex] true: slim arms); all parts are shown again.
     */
    fun updateTextureExtras(bitmap: Bitmap, alex: Boolean) {
        skin = bitmap
        isAlex = alex
        mCharacter.showAllParts()
    }

    fun setXRotate(degrees: Float) {
        xRotation = degrees
    }

    fun setYRotate(degrees: Float) {
        yRotation = degrees
    }

    fun setZRotate(degrees: Float) {
        zRotation = degrees
    }

    /**
     * Camera distance; the full-screen view steps it between 13 and 73.
     */
    fun setZoom(distance: Float) {
        mZoom = distance
    }

    /**
     * The fast run (run mode 2) on top of running.
     */
    fun setSuperRun(isSuperRun: Boolean) {
        mSuperRun = isSuperRun
    }
}
