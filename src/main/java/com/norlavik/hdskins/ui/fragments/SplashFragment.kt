package com.norlavik.hdskins.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.norlavik.hdskins.R
import com.norlavik.hdskins.data.extensions.resolveColor
import com.norlavik.hdskins.data.managers.PreferencesRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Full-screen logo that covers a fresh start (added by BaseActivity with the tag
 * "splash_framgment"). It goes away by itself after a short wait, unless an open ad on screen
 * blocked that; MainActivity then dismisses it once the open ad is closed.
 */
@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    private var dismissBlocked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ContainerMoreSkins)
        // Back does not close it; it is gone within seconds anyway.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return FrameLayout(context).apply {
            setBackgroundColor(context.resolveColor(R.attr.colorBackground))
            addView(
                ImageView(context).apply { setImageResource(R.drawable.splash_logo) },
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until the age is chosen no open ad is loaded, so on the first start the splash only
        // bridges the first layout; later starts give the open ad time to arrive.
        val waitTime = if (preferencesRepository.showAge) 1000L else 3000L
        viewLifecycleOwner.lifecycleScope.launch {
            delay(waitTime)
            if (!dismissBlocked) dismissAllowingStateLoss()
        }
    }

    /**
     * The open ad is showing: the timer must not take the splash away under it.
     */
    fun blockDismiss() {
        dismissBlocked = true
    }

    /**
     * The open ad is closed (or Google's failed to show), so the splash is no longer needed.
     */
    fun dismissWhenShowingOpenAd() {
        dismissAllowingStateLoss()
    }
}
