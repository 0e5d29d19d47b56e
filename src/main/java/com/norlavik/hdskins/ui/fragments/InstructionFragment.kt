/*
 * Shows a full-screen dialog that pages through the image URLs passed in its arguments and lets
 * the user drag the pager vertically to dismiss it. The pager's first child view gets a touch
 * listener that moves the pager with the finger and lowers the window dim as the pager leaves its
 * starting position. On release, the dim is compared with an orientation-dependent threshold:
 * below it the dialog shows an interstitial and closes, otherwise the pager animates back and the
 * dim is restored. Closing through the button or by cancelling also triggers the interstitial
 * first.
 */
package com.norlavik.hdskins.ui.fragments

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.norlavik.hdskins.R
import com.norlavik.hdskins.data.extensions.margin
import com.norlavik.hdskins.data.extensions.visibile
import com.norlavik.hdskins.data.viewmodels.MainViewModel
import com.norlavik.hdskins.databinding.InstructionPhotoBinding
import com.norlavik.hdskins.ui.adapters.InstructionAdapter
import com.norlavik.hdskins.utils.SliderTransformer
import com.norlavik.hdskins.utils.getPhysicalScreenRectPx
import kotlin.math.abs
import kotlin.math.min

class InstructionFragment : AppCompatDialogFragment() {

    lateinit var binding: InstructionPhotoBinding
    private lateinit var instructionAdapter: InstructionAdapter
    private lateinit var urls: ArrayList<String>

    val mainViewModel by viewModels<MainViewModel>({ requireActivity() })

    private var startY: Float = 0f
    private var startX: Float = 0f
    /**
     * Pager position saved on the first ACTION_DOWN and used as the home spot that setViewToStart
     * animates back to; -1 means not yet recorded.
     */
    private var mFirstY: Float = -1f
    private var mFirstX: Float = -1f

    private var mDim: Float = 0f
    /**
     * Set once a drag is judged vertical and kept until ACTION_UP or ACTION_CANCEL, so the gesture
     * is classified only once.
     */
    private var mScrollVertical: Boolean = false
    private var mHeightScreen: Int = 0
    /**
     * Offset from the finger's raw Y to the pager's Y, so the pager keeps its distance from the
     * finger while dragged.
     */
    private var mDeltaY: Float = 0f
    private var mDeltaX: Float = 0f

    // Dim level below which releasing a drag dismisses the dialog
    private var dismissThreshold: Float = 0f

    companion object {
        const val DEFAULT_ALPHA = 0.9f

        @JvmStatic
        fun newInstance(urlList: ArrayList<String>): InstructionFragment =
                InstructionFragment().apply {
                    arguments = Bundle().apply {
                        putStringArrayList("urls", urlList)
                    }
                }

    }

    /**
     * Reads the window attributes, edits the copy and assigns it back, because the dim change only
     * takes effect once the attributes are set on the window.
     */
    private fun setDim(dim: Float) {
        val attributes = dialog?.window!!.attributes
        attributes.dimAmount = dim
        dialog?.window!!.attributes = attributes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.InstructionStyles)
        // Copies the argument list; an instance created without a "urls" argument fails here.
        urls = ArrayList(arguments?.getStringArrayList("urls")!!)
    }

    private fun showAds() = mainViewModel.showAdsInterstitialInsta()

    /**
     * Back press or an outside touch shows the interstitial before the normal cancel handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        showAds()
        super.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Stretches the dialog window to the whole screen so the pager can be dragged across it.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InstructionPhotoBinding.inflate(inflater)

        instructionAdapter = InstructionAdapter()
        setDismissThreshold(requireActivity())
        mHeightScreen = getPhysicalScreenRectPx(requireContext()).height()
        binding.instructionPager.adapter = instructionAdapter
        binding.instructionPager.overScrollMode = View.OVER_SCROLL_NEVER
        binding.instructionPager.setPageTransformer(SliderTransformer(2))

        instructionAdapter.setItems(urls)

        val size = urls.size
        // Page counter text such as "1 <instr_by> 5"; the page-change callback below keeps the
        // first number current.
        binding.titleInstruction.text = "1 " + getString(R.string.instr_by) + " " + size


        binding.instructionPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.titleInstruction.text =
                        "${position + 1} " + getString(R.string.instr_by) + " " + size
                super.onPageSelected(position)
            }
        })

        binding.closePreview.setOnClickListener {
            showAds()
            this.dismiss()
        }

        // On API R and newer the value comes from the insets listener; on older versions it is
        // read from the system status_bar_height dimen.
        var statusBarHeight = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.root.setOnApplyWindowInsetsListener { _, insets ->
                statusBarHeight = insets.getInsets(WindowInsets.Type.statusBars()).top
                insets
            }
        } else {
            val resId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
            statusBarHeight = resources.getDimensionPixelSize(resId)
        }

        binding.containerToolbarInstr.apply {
            // Runs once at the first layout: it moves the toolbar below the status bar using
            // whatever statusBarHeight holds by then, shows it, and removes itself.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.containerToolbarInstr.margin(0, statusBarHeight, 0, 0)
                    binding.containerToolbarInstr.visibile()
                    this@apply.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        // Attached to the pager's first child. Returning false keeps the pager's own paging
        // working alongside the drag logic.
        binding.instructionPager[0].setOnTouchListener { _, event ->
            when {
                // More than two fingers cancels the drag and resets the pager.
                event.pointerCount > 2 -> {
                    clearAnimPhoto()
                    return@setOnTouchListener true
                }
            }

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.rawX
                    startY = event.rawY
                    mDim = DEFAULT_ALPHA
                    mDeltaY = binding.instructionPager.y - event.rawY
                    mDeltaX = binding.instructionPager.x - event.rawX

                    if (mFirstY == -1f) {
                        mFirstY = binding.instructionPager.y
                    }
                    if (mFirstX == -1f) {
                        mFirstX = binding.instructionPager.x
                    }
                }
                MotionEvent.ACTION_MOVE -> {

                    if (binding.instructionPager.y > mFirstY) {
                        // Dim falls linearly as the pager moves down and reaches zero at half the
                        // screen height. Example: screen 2000 px, pager y 500 gives (2000 - 1500)
                        // / 2000 * 2 * 0.9 = 0.45; at y 0 it gives 0.9.
                        mDim = min(DEFAULT_ALPHA, (mHeightScreen - (binding.instructionPager.y + mHeightScreen / 2)) / mHeightScreen * 2 *
                                DEFAULT_ALPHA)
                        Log.e("check alpha down", mDim.toString())
                        setDim(mDim)

                    } else {
                        // Mirror of the downward case for a pager at or above home: screen 2000
                        // px, y -500 gives (2000 - 1500) / 2000 * 1.8 = 0.45.
                        mDim = min(DEFAULT_ALPHA, (mHeightScreen - ((mHeightScreen / 2) - binding.instructionPager.y)) / mHeightScreen * 2 *
                                DEFAULT_ALPHA)
                        Log.e("check alpha up", mDim.toString())
                        setDim(mDim)
                    }

                    val endX = event.rawX
                    val endY = event.rawY

                    if (!mScrollVertical) {
                        // The drag counts as vertical only when vertical travel exceeds horizontal
                        // travel by at least 50 px.
                        mScrollVertical = (abs(endX - startX) + 50f <= abs(endY - startY))
                        if (mScrollVertical) {
                            if (endY - startY > 0) {
                                // Removes the 50 px slop from the offset, so the pager starts
                                // following from where it was and does not jump by the distance
                                // needed to classify the drag.
                                mDeltaY -= 50f
                            } else {
                                mDeltaY += 50f
                            }
                        }

                    }
                    if (mScrollVertical) {
                        val newY = event.rawY + mDeltaY

                        // Stops horizontal paging while the pager is dragged vertically.
                        binding.instructionPager.isUserInputEnabled = false

                        binding.instructionPager.y = newY

                        startX = endX
                        startY = endY
                    }
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    mScrollVertical = false
                    binding.instructionPager.isUserInputEnabled = true

                    // A drag that lowered the dim past the threshold closes the dialog. Any other
                    // release returns the pager home at full dim.
                    if (mDim < dismissThreshold) {
                        showAds()
                        dismiss()
                    } else {
                        clearAnimPhoto()
                    }
                }
            }
            return@setOnTouchListener false
        }

        return binding.root
    }

    /**
     * Resets the drag: animates the pager home, restores the default dim and turns paging back on.
     */
    private fun clearAnimPhoto() {
        setViewToStart()
        setDim(DEFAULT_ALPHA)
        binding.instructionPager.isUserInputEnabled = true
    }

    private fun setViewToStart() {

        // Both animators target the positions saved on the first touch, so setViewToStart assumes
        // a touch has already recorded them.
        val animY: ObjectAnimator = ObjectAnimator.ofFloat(binding.instructionPager, "y", mFirstY)
        val animX: ObjectAnimator = ObjectAnimator.ofFloat(binding.instructionPager, "x", mFirstX)

        val animSetXY = AnimatorSet()
        animSetXY.playTogether(animX, animY)
        animSetXY.duration = 200
        animSetXY.start()
    }


    /**
     * Orientations other than portrait and landscape leave the threshold at its previous value,
     * which starts at 0.
     */
    private fun setDismissThreshold(activity: Activity) {
        val orientation: Int = activity.resources.configuration.orientation

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            dismissThreshold = 0.52941173f
        }
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dismissThreshold = 0.45f
        }
    }


}
