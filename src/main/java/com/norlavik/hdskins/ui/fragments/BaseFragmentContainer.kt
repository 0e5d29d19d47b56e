/*
 * Hosts a grid of skins with a drag-to-scroll bar, plus helpers for toasts and snackbars.
 * onCreateView inflates the binding and sets a 2- or 3-column grid whose layout callback keeps the
 * scroller in step. It links the scroller to the list, then registers the adapter's click handlers
 * and observes row updates from the view model. A favorite tap reads and writes a UserData record
 * in the ObjectBox box and redraws that row. A card tap opens a SkinFragment tagged
 * "skin_preview", but only if none is already shown.
 */
package com.norlavik.hdskins.ui.fragments

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlavik.hdskins.R
import com.norlavik.hdskins.data.db.UserData
import com.norlavik.hdskins.data.db.UserData_
import com.norlavik.hdskins.data.extensions.getColorExtra
import com.norlavik.hdskins.data.extensions.invisibile
import com.norlavik.hdskins.data.extensions.resolveColor
import com.norlavik.hdskins.data.managers.FastScrollBlock
import com.norlavik.hdskins.data.managers.MainRepository
import com.norlavik.hdskins.data.viewmodels.MainViewModel
import com.norlavik.hdskins.databinding.FragmentContainerBinding
import com.norlavik.hdskins.ui.adapters.LoaderAdapter
import com.norlavik.hdskins.ui.adapters.SkinsAdapter
import com.norlavik.hdskins.ui.views.RecyclerViewFastScroller
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import io.objectbox.Box
import io.objectbox.android.ObjectBoxLiveData
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseFragmentContainer : Hilt_BaseFragmentContainer() {
    @Inject
    lateinit var mainRepository: MainRepository

    @Inject
    lateinit var skinsAdapter: SkinsAdapter

    @Inject
    lateinit var dbUserDataLiveData: ObjectBoxLiveData<UserData>

    @Inject
    lateinit var dbUserData: Box<UserData>

    @Inject
    lateinit var fastScrollBlock: FastScrollBlock

    /**
     * The view model is scoped to the activity, so other fragments in the same activity get the
     * same MainViewModel instance and its updateItem stream.
     */
    val mainViewModel: MainViewModel by viewModels({ requireActivity() })

    /**
     * Keeps the last toast so showToast can cancel it; it stays uninitialized until the first
     * call.
     */
    lateinit var mCurrentToast: Toast

    lateinit var fragmentBinding: FragmentContainerBinding
    lateinit var skinsLoaderAdapter: LoaderAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        fragmentBinding = FragmentContainerBinding.inflate(inflater)

        skinsLoaderAdapter = LoaderAdapter()
        // Portrait uses 2 columns and landscape uses 3, chosen once when the view is created.
        var spanCount = 2
        val orientation = resources.configuration.orientation

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            spanCount = 3

        }
        fragmentBinding.rvSkinList.layoutManager =
            object : GridLayoutManager(requireContext(), spanCount) {
                override fun onLayoutCompleted(state: RecyclerView.State) {
                    super.onLayoutCompleted(state)
                    // Runs after every layout pass. onLayoutCompleted uses adapter!!, so an
                    // adapter must be attached to rvSkinList before the first layout or this
                    // throws.
                    val positionFirst = findFirstVisibleItemPosition()
                    fragmentBinding.fastScrollerMulti.updateBubbleAndHandlePosition()
                    // Show the fast scroller only when the list doesn't fit on one screen
                    if (positionFirst == 0) {
                        // Example: positions 0..5 are visible, so visibleItemCount is 6. With 10
                        // items the scroller shows; with 6 it hides. When the first visible
                        // position is above 0, visibility is left as it was.
                        val positionLast = findLastVisibleItemPosition()
                        val visibleItemCount = positionLast - positionFirst + 1
                        fragmentBinding.fastScrollerMulti.isVisible =
                            fragmentBinding.rvSkinList.adapter!!.itemCount > visibleItemCount
                    } else if (positionFirst == RecyclerView.NO_POSITION) {
                        fragmentBinding.fastScrollerMulti.isGone = true
                    }

                }
            }
        val fastScrollerMulti = fragmentBinding.fastScrollerMulti
        fastScrollerMulti.setMAction(object : RecyclerViewFastScroller.BubbleTextGetter {
            override fun getTextToShowInBubble(pos: Int): String {
                // The bubble shows a 1-based position: adapter position 0 appears as "1".
                return (pos + 1).toString()
            }

            // While the handle is dragged, pull-to-refresh is disabled and fastScrollBlock is
            // locked. whenActionEnd must undo both, or refresh stays off and the block stays
            // locked.
            override fun whenActionStart() {
                fragmentBinding.swipeRefreshLayout.isEnabled = false
                fastScrollBlock.lock()
            }

            override fun whenActionEnd() {
                fragmentBinding.swipeRefreshLayout.isEnabled = true
                fastScrollBlock.unlock()
            }

        })
        fastScrollerMulti.setRecyclerView(fragmentBinding.rvSkinList)
        fastScrollerMulti.setViewsToUse(
            R.layout.recycler_view_fast_scroller__fast_scroller,
            R.id.fastscroller_bubble,
            R.id.fastscroller_handle,
            requireContext().resolveColor(R.attr.colorFastScroller)
        )

        initClicks()

        mainViewModel.updateItem.observe(viewLifecycleOwner, {
            // The pair's second value is an adapter position. -1 means no row needs redrawing.
            if (it.second != -1) {
                skinsAdapter.notifyItemChanged(it.second)
            }
        })
        fragmentBinding.containerLoadingSkins.invisibile()

        return fragmentBinding.root
    }

    fun showToast(text: String) {
        // Cancels the previous toast so repeated messages replace each other instead of queuing.
        if (this::mCurrentToast.isInitialized)
            mCurrentToast.cancel()
        mCurrentToast = Toast.makeText(requireContext(), text, Toast.LENGTH_LONG)
        mCurrentToast.setText(text)
        mCurrentToast.duration = Toast.LENGTH_LONG
        mCurrentToast.show()
    }

    fun showMessage(text: String) {
        val customSizeSnackbar = Snackbar.make(
            fragmentBinding.coordinatorFragmentContainer, text, Snackbar.LENGTH_LONG
        )
        // The snackbar's background is tinted with the theme's colorBackground attribute and its
        // text uses grey_dark.
        customSizeSnackbar.view.backgroundTintList = ColorStateList.valueOf(
            requireContext().resolveColor(R.attr.colorBackground)
        )
        val snackTextView =
            customSizeSnackbar.view.findViewById<TextView>(R.id.snackbar_text)
        snackTextView.setTextColor(
            requireContext().getColorExtra(R.color.grey_dark)
        )
        customSizeSnackbar.show()
    }

    private fun initClicks() {
        skinsAdapter.setOnFavoritesClickListener { id, position, name, skin ->
            var userDataItem = dbUserData.query().equal(
                UserData_.skinId, id
            ).build().findUnique()
            if (userDataItem == null) {
                userDataItem = UserData()
            }
            userDataItem.apply {
                skinId = id
                skinName = name
                previewSkin = skin
                // Flips the favorite flag. Example: false becomes true, which sets favoriteDateAdd
                // and may send a like.
                isFavorite = !isFavorite
                if (isFavorite) {
                    //check for send like to server
                    if (!isLikeServer) {
                        isLikeServer = true
                        Log.e("check like", "send to server")

                        mainViewModel.increaseLike(id)
                    }
                    favoriteDateAdd = Date()
                }
            }

            // put inserts a new record or updates the existing one. The row at the given position
            // is then redrawn.
            dbUserData.put(userDataItem)
            skinsAdapter.notifyItemChanged(position)
        }

        skinsAdapter.setOnContainerClickListener { idSkin, pos, name, skin ->
            val findDialogSkin =
                requireActivity().supportFragmentManager.findFragmentByTag("skin_preview")
            // The tag lookup stops repeated taps from stacking several previews.
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state.
            if (findDialogSkin == null) {
                val fragmentSkin = SkinFragment.newInstance(idSkin, pos, name, false, skin)
                val transaction =
                    requireActivity().supportFragmentManager.beginTransaction()
                transaction.add(fragmentSkin, "skin_preview")
                transaction.commitAllowingStateLoss()
            }
        }
    }
}
