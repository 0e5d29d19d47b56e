package com.norlavik.hdskins.ui.views.minecraftskinrender

import android.annotation.SuppressLint
import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceView

/**
 * STAND-IN for the OpenGL surface that shows the 3D skin model (see [MinecraftSkinRenderer]).
 * It is a plain SurfaceView that starts no GL thread: the EGL config, render mode and render
 * requests are only kept. What it does do is the model's own touch handling: a drag turns the
 * model (sideways around Y, up and down around X) through the renderer.
 */
class SkinGLSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SurfaceView(context, attrs) {

    companion object {
        /**
         * Degrees per dp dragged.
         */
        private const val TOUCH_SCALE_FACTOR = 180f / 320f
    }

    lateinit var mRenderer: MinecraftSkinRenderer
    private var density = 1f
    private var previousX = 0f
    private var previousY = 0f

    var renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY

    fun setEGLConfigChooser(redSize: Int, greenSize: Int, blueSize: Int, alphaSize: Int, depthSize: Int, stencilSize: Int) {
    }

    /**
     * [density] turns drag distances in px into dp.
     */
    fun setRenderer(renderer: MinecraftSkinRenderer, density: Float) {
        mRenderer = renderer
        this.density = density
    }

    fun requestRender() {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!this::mRenderer.isInitialized) return super.onTouchEvent(event)
        val x = event.x
        val y = event.y
        if (event.action == MotionEvent.ACTION_MOVE) {
            val dx = (x - previousX) / density
            val dy = (y - previousY) / density
            mRenderer.setYRotate(mRenderer.yRotation + dx * TOUCH_SCALE_FACTOR)
            mRenderer.setXRotate(mRenderer.xRotation + dy * TOUCH_SCALE_FACTOR)
        }
        previousX = x
        previousY = y
        return true
    }
}
