/*
 * Shows the full skin catalogue as a paged grid, with a strip of top skins for a period picked in
 * a spinner, a count card that hides while scrolling, pull-to-refresh, a fast scroller and a
 * slide-in alert for newly arrived skins. The grid is a ConcatAdapter: new skins from the shared
 * MainViewModel come first in skinsAdapter, and the main list follows in skinsAdapterNew. Every
 * visible grid position is shifted back by realVisibleNewSkins and turned into a chunk index, and
 * that chunk is then requested from AllSkinsViewModel. Scroll-driven loading pauses while
 * fastScrollBlock is locked during a fast-scroll drag; on release, the chunks under the handle are
 * loaded instead. The list's layout state goes into the nav-graph view model in onDestroyView and
 * is applied once when the view is rebuilt.
 */
package com.norlavik.hdskins.ui.fragments

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.norlavik.hdskins.R
import com.norlavik.hdskins.data.db.MySkinsUploadedData
import com.norlavik.hdskins.data.db.SkinsData
import com.norlavik.hdskins.data.db.TopSkins
import com.norlavik.hdskins.data.db.UserData
import com.norlavik.hdskins.data.db.UserData_
import com.norlavik.hdskins.data.extensions.Mode
import com.norlavik.hdskins.data.extensions.getColorExtra
import com.norlavik.hdskins.data.extensions.getDrawableExtra
import com.norlavik.hdskins.data.extensions.invisibile
import com.norlavik.hdskins.data.extensions.resolveColor
import com.norlavik.hdskins.data.extensions.setColorFilterExtra
import com.norlavik.hdskins.data.extensions.toChunk
import com.norlavik.hdskins.data.extensions.visibile
import com.norlavik.hdskins.data.managers.FastScrollBlock
import com.norlavik.hdskins.data.managers.MainRepository
import com.norlavik.hdskins.data.managers.PreferencesRepository
import com.norlavik.hdskins.data.network.serverUrl
import com.norlavik.hdskins.data.viewmodels.AllSkinsViewModel
import com.norlavik.hdskins.data.viewmodels.AllSkinsViewModel.TopDays
import com.norlavik.hdskins.data.viewmodels.MainViewModel
import com.norlavik.hdskins.databinding.FragmentContainerBinding
import com.norlavik.hdskins.ui.adapters.SkinsAdapter
import com.norlavik.hdskins.ui.adapters.SuperSkinsAdapter
import com.norlavik.hdskins.ui.adapters.TopSkinsAdapter
import com.norlavik.hdskins.ui.views.RecyclerViewFastScroller
import com.norlavik.hdskins.utils.CutOffNotifyNewSkin
import com.norlavik.worldofskins.data.models.TopSkinsCard
import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import io.objectbox.Box
import io.objectbox.android.ObjectBoxLiveData

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt injects the repositories, adapters, ObjectBox boxes and the top-skins live query before
 * onCreateView runs, so every lateinit below is set by the time the view is built.
 */
@AndroidEntryPoint
class FragmentAllSkins : Hilt_FragmentAllSkins() {

    /**
     * Assigned in onCreateView; every listener and observer in this class reaches the views
     * through it, so none of them may run before the view is created.
     */
    lateinit var fragmentBinding: FragmentContainerBinding

    /**
     * Scoped to the R.id.nav graph rather than to this fragment, so the chosen top period,
     * realVisibleNewSkins and the saved list state outlive this fragment's view.
     */
    private val viewModel: AllSkinsViewModel by navGraphViewModels(R.id.nav) { defaultViewModelProviderFactory }

    /**
     * Shared with the host activity; its newSkins and newSkinsNotification lists are read and
     * changed both here and by the activity's other users.
     */
    val mainViewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() })

    @Inject lateinit var mainRepository: MainRepository
    @Inject lateinit var glide: RequestManager
    /**
     * Holds the new skins, shown ahead of the main list in the ConcatAdapter; its row count is the
     * offset realVisibleNewSkins.
     */
    @Inject lateinit var skinsAdapter: SkinsAdapter
    /**
     * Holds the main paged list; maxSkins sets how many rows it reports before their data is
     * loaded.
     */
    @Inject lateinit var skinsAdapterNew: SuperSkinsAdapter
    @Inject lateinit var preferencesRepository: PreferencesRepository
    @Inject lateinit var dbUserData: Box<UserData>
    @Inject lateinit var dbMySkinsUploadedData: Box<MySkinsUploadedData>
    @Inject lateinit var topSkinsAdapter: TopSkinsAdapter
    /**
     * Locked for the length of a fast-scroll drag; onScrolled skips chunk requests while it is
     * locked.
     */
    @Inject lateinit var fastScrollBlock: FastScrollBlock
    /**
     * Emits the stored TopSkins rows; the observer filters them by the selected period each time
     * they change.
     */
    @Inject lateinit var dbTopSkinsLiveData: ObjectBoxLiveData<TopSkins>

    /**
     * True while the count card is moved up out of view; animations start only when this flag
     * changes.
     */
    private var mCardHidden = false
    /**
     * Set when a new-skin alert is queued and cleared when its slide-out animation ends.
     */
    var mShowNotifySkin = false

    /**
     * Saves the grid's scroll state into the nav-scoped view model before the view goes away;
     * onCreateView restores it through listStateParcel.
     */
    override fun onDestroyView() {
        fragmentBinding.rvSkinList.layoutManager?.onSaveInstanceState()?.let { viewModel.saveListState(it) }

        super.onDestroyView()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        val binding = FragmentContainerBinding.inflate(inflater)
        fragmentBinding = binding
        // Seeds the grid size from the stored count so rows can be laid out before
        // updateMaxSkinsCountOnce delivers a fresh value.
        skinsAdapterNew.maxSkins = preferencesRepository.countSkins
        fragmentBinding.fragmentContainerAppBar.visibile()
        // Three columns in landscape, two in portrait; checkIfNeedNotifyNewSkins uses the same
        // numbers as the index of the first cell of the second row.
        val spanCount = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 3 else 2

        fragmentBinding.swipeRefreshLayout.setColorSchemeColors(requireContext().resolveColor(R.attr.colorAccentExtra))
        // A refresh clears both new-skin lists before recounting, so stale new entries are not
        // merged into the rebuilt list. When no update is allowed, a snackbar is shown instead. In
        // both cases the spinner is stopped at once rather than when loading ends.
        fragmentBinding.swipeRefreshLayout.setOnRefreshListener {
            if (viewModel.availableUpdateSkins()) {
                mainViewModel.newSkinsNotification.clear()
                mainViewModel.newSkins.clear()
                viewModel.refreshCountSkins()
            } else showMessage(getString(R.string.error_update))

            fragmentBinding.swipeRefreshLayout.isRefreshing = false
        }

        fragmentBinding.fastScrollerMulti.setMAction(object : RecyclerViewFastScroller.BubbleTextGetter {
            override fun getTextToShowInBubble(position: Int): String {
                // Shows the 1-based raw grid position, so new-skin rows count too.
                return "${position + 1}"
            }

            override fun whenActionStart() {
                // Swipe refresh is off during the drag so a pull at the top cannot start a
                // refresh. The lock stops onScrolled from requesting every chunk the handle
                // passes.
                fragmentBinding.swipeRefreshLayout.isEnabled = false


                fastScrollBlock.lock()

            }

            override fun whenActionEnd() {

                // When the drag ends near the top, pending new skins are merged into the head of
                // the list, as in the fling path of onScrolled, and the main adapter is rebound
                // because its rows shift.
                if (checkIfNeedNotifyNewSkins()) {
                    viewModel.setRealVisibleNewSkins(mainViewModel.newSkins.size)
                    skinsAdapter.updateDataExtra(mainViewModel.newSkins)

                    mainViewModel.newSkinsNotification.clear()
                    mainViewModel.newSkinsNotification.addAll(mainViewModel.newSkins)
                    skinsAdapterNew.notifyDataSetChanged()
                }

                // Both ends of the visible range are taken as grid positions and then shifted into
                // main-list indices. For example, with 4 new skins shown, grid position 10 is
                // main-list index 6.
                val lastVisible = (fragmentBinding.rvSkinList.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                val firstVisible = (fragmentBinding.rvSkinList.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                val lastPosition = lastVisible - viewModel.realVisibleNewSkins
                val firstPosition = firstVisible - viewModel.realVisibleNewSkins
                fragmentBinding.swipeRefreshLayout.isEnabled = true

                // toChunk turns a main-list index into the chunk number that loadNextSkins
                // accepts.
                val lastChunk = lastPosition.toChunk()
                val firstChunk = firstPosition.toChunk()

                // Load the chunk of the first visible item and, if it differs, the chunk of the last one too
                if (lastChunk == firstChunk) {
                    viewModel.loadNextSkins(0L, lastChunk)
                } else {
                    // When the visible range spans two chunks, both are requested. The view
                    // model's current-load state is reset between the calls, and the second call
                    // passes 100L instead of 0L.
                    viewModel.loadNextSkins(0L, firstChunk)
                    viewModel.resetCurrentLoad()

                    viewModel.loadNextSkins(100L, lastChunk)
                }

                // Releasing the lock lets onScrolled request chunks again.
                fastScrollBlock.unlock()
            }

        })


        // The scroller drives rvSkinList and uses the given bubble and handle views with a themed
        // color.
        fragmentBinding.fastScrollerMulti.setRecyclerView(binding.rvSkinList)
        fragmentBinding.fastScrollerMulti.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller,
                R.id.fastscroller_bubble, R.id.fastscroller_handle, requireContext().resolveColor(R.attr.colorFastScroller))


        // Horizontal strip of top skins.
        fragmentBinding.rvSkinListTop.layoutManager = SkinsTopLayoutManager(requireContext())
        fragmentBinding.rvSkinListTop.adapter = topSkinsAdapter
        // The "open_top" tag check stops repeated taps from stacking dialogs.
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state.
        topSkinsAdapter.setOnContainerClickListener { skinId, skinPreview ->
            if (requireActivity().supportFragmentManager.findFragmentByTag("open_top") == null) {

                requireActivity().supportFragmentManager.beginTransaction().apply {
                    add(OpenTopSkinDialog.newInstance(skinId, skinPreview), "open_top")
                }.commitAllowingStateLoss()
            }
        }

        // Spinner entries come from R.array.sortings; positions 0, 1 and 2 map to YESTERDAY, SEVEN
        // and THIRTY below.
        ArrayAdapter.createFromResource(
                requireContext(),
                R.array.sortings,
                R.layout.spinner_item_main
        ).also { adapter ->
            adapter.setDropDownViewResource(R.layout.spinner_item)
            fragmentBinding.itemsCardSpinner.adapter = adapter
        }

        fragmentBinding.itemsCardSpinner.background.setColorFilterExtra(requireContext().resolveColor(R.attr.colorPreviewLight), Mode.SRC_ATOP)

        // Reloads the top skins only when the period actually changes, so picking the current
        // period again, or the callback fired when the view is rebuilt, does nothing. After a
        // change the strip scrolls back to its start.
        fragmentBinding.itemsCardSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                Log.e("check ids", position.toString())
                when (position) {
                    0 -> {
                        if (viewModel.currentDaysTop != TopDays.YESTERDAY) {
                            viewModel.currentDaysTop = TopDays.YESTERDAY
                            viewModel.loadTopSkins()
                            fragmentBinding.rvSkinListTop.scrollToPosition(0)
                        }
                    }
                    1 -> {
                        if (viewModel.currentDaysTop != TopDays.SEVEN) {
                            viewModel.currentDaysTop = TopDays.SEVEN
                            viewModel.loadTopSkins()
                            fragmentBinding.rvSkinListTop.scrollToPosition(0)
                        }
                    }
                    2 -> {
                        if (viewModel.currentDaysTop != TopDays.THIRTY) {
                            viewModel.currentDaysTop = TopDays.THIRTY
                            viewModel.loadTopSkins()
                            fragmentBinding.rvSkinListTop.scrollToPosition(0)
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        // Puts the spinner back on the period kept in the view model after the view is rebuilt.
        // Any other TopDays value leaves the default selection.
        when (viewModel.currentDaysTop) {
            TopDays.YESTERDAY-> fragmentBinding.itemsCardSpinner.setSelection(0, false)
            TopDays.SEVEN -> fragmentBinding.itemsCardSpinner.setSelection(1, false)
            TopDays.THIRTY-> fragmentBinding.itemsCardSpinner.setSelection(2, false)
            else -> {}
        }


        fragmentBinding.rvSkinList.layoutManager = SkinsLayoutManager(spanCount, this, requireContext())
        // Order matters: new skins take the first realVisibleNewSkins grid positions and the main
        // list follows, which is why positions are offset before chunking.
        fragmentBinding.rvSkinList.adapter = ConcatAdapter(skinsAdapter, skinsAdapterNew)


        fragmentBinding.rvSkinList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)

                // mCardHidden is true while the card is moved up by 550px. The card moves up past an
                // offset of 4000 unless the list is scrolling up with dy of -3 or less.
                if (recyclerView.computeVerticalScrollOffset() > 4000 && dy > -3) {
                    // The flag stops the hide animation from restarting on every scroll event
                    // while the card is already up.
                    if (!mCardHidden) {
                        fragmentBinding.cardCountSkins.animate()
                                .translationY(-550f)
                                .setDuration(500)
                                .start()

                        mCardHidden = true
                    }
                } else {
                    // Shows the card again: it is made visible if it had been set invisible, then
                    // slid back to 0.
                    if (mCardHidden) {
                        mCardHidden = false

                        if (fragmentBinding.cardCountSkins.visibility == View.INVISIBLE)fragmentBinding.cardCountSkins.visibile()

                        fragmentBinding.cardCountSkins.animate()
                                .translationY(0f)
                                .setDuration(500)
                                .start()
                    }

                    // Below an offset of 3000 the card is sent up again right after the reveal
                    // above. At an offset of 2500, for example, both animations start and the
                    // later one leaves it at -550. The card therefore stays down only between 3000
                    // and 4000, or above 4000 while scrolling up fast.
                    if (recyclerView.computeVerticalScrollOffset() < 3000 && !mCardHidden) {

                        fragmentBinding.cardCountSkins.animate()
                                .translationY(-550f)
                                .setDuration(500)
                                .start()

                        mCardHidden = true
                    }

                    // During a fling near the top, pending new skins are merged into the head of
                    // the list and recorded as already announced.
                    if ((recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING) && checkIfNeedNotifyNewSkins()) {

                        viewModel.setRealVisibleNewSkins(mainViewModel.newSkins.size)
                        skinsAdapter.updateDataExtra(mainViewModel.newSkins)


                        this@FragmentAllSkins.mainViewModel.newSkinsNotification.clear()
                        this@FragmentAllSkins.mainViewModel.newSkinsNotification.addAll(mainViewModel.newSkins)
                    }
                }

                // During a fast-scroll drag, loading is left to whenActionEnd.
                if (!fastScrollBlock.isLocked()) {
                    // Scrolling down uses the last visible cell and scrolling up, or dy of 0, uses
                    // the first, so the chunk at the leading edge is requested. Negative indices,
                    // which are new-skin rows, and chunk 0 are never requested from here.
                    if (dy > 0) {

                        val lastVisible = (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                        val position =  lastVisible - this@FragmentAllSkins.viewModel.realVisibleNewSkins

                        if (position >= 0 && position.toChunk() > 0) {

                            viewModel.loadNextSkins(0L, position.toChunk())
                        }

                    }  else {
                        val firstVisible = (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                        val position =  firstVisible - this@FragmentAllSkins.viewModel.realVisibleNewSkins
                        if (position >= 0 && position.toChunk() > 0) {
                            viewModel.loadNextSkins(0L, position.toChunk())
                        }

                    }

                }
            }
        })


        // Each true value from loadedKey triggers the view model's delayed initialisation.
        mainViewModel.loadedKey.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.delayedInitOnce()
            }
        }


        // The pair's first value picks the adapter (false for the main list, true for new skins)
        // and its second value is the row to rebind.
        mainViewModel.updateItem.observe(viewLifecycleOwner) {
            if (!it.first) {
                skinsAdapterNew.notifyItemChanged(it.second)
            } else skinsAdapter.notifyItemChanged(it.second)
        }

        fragmentBinding.textNoFound.visibility = View.GONE

        // A positive count resizes the main list, jumps to the top and rebinds both adapters with
        // the current new skins; zero or a negative count is ignored.
        viewModel.updateMaxSkinsCountOnce().observe(viewLifecycleOwner) {
            if (it > 0) {
                skinsAdapterNew.maxSkins = it

                binding.rvSkinList.scrollToPosition(0)

                skinsAdapterNew.notifyDataSetChanged()


                skinsAdapter.updateDataExtra(mainViewModel.newSkins)
                skinsAdapter.notifyDataSetChanged()
            }
        }

        // A negative first value is ignored; otherwise the pair's values are passed to the main
        // adapter's updateData.
        viewModel.skins.observe(viewLifecycleOwner) {
            if (it.first >= 0)
            skinsAdapterNew.updateData(it.first, it.second, false)
        }


        // Rebuilds the strip on every database change, keeping only rows whose nowDate equals the
        // selected period's day count and whose skinId is not 0.
        dbTopSkinsLiveData.observe(viewLifecycleOwner) { topSkinsList ->
            val topCards: MutableList<TopSkinsCard> = mutableListOf()
            topSkinsList.filter { topSkins -> (topSkins.nowDate == viewModel.currentDaysTop.days.toLong()) && topSkins.skinId != 0L }
                    .forEach {
                        val skinsCard = TopSkinsCard()
                        skinsCard.preview = it.preview.toString()
                        skinsCard.skinId = it.skinId.toInt()
                        topCards.add(skinsCard)
                    }
            topSkinsAdapter.updateData(topCards.toMutableList())
        }

        // Each emission adds a global layout listener built with the list and this fragment, so
        // its work waits for the list's next layout pass.
        mainViewModel.notifyNewSkin.observe(viewLifecycleOwner) {
            fragmentBinding.rvSkinList.viewTreeObserver.addOnGlobalLayoutListener(
                    WaitForLayoutListener(fragmentBinding.rvSkinList, this)
            )
        }

        // Restored only after the layout manager and adapter are set. The parcel is then cleared
        // so a later view creation does not apply an old position.
        viewModel.listStateParcel?.let {
            fragmentBinding.rvSkinList.layoutManager?.onRestoreInstanceState(it)
            viewModel.listStateParcel = null
        }

        // Exactly 100 means loading is finished: the progress is hidden and the add-skin button
        // shown. Any other value shows the progress bar as a determinate percentage and hides the
        // button.
        viewModel.loadingSkins.observe(viewLifecycleOwner) {
            if (it != null && it == 100L) {
                fragmentBinding.containerLoadingSkins.invisibile()
                fragmentBinding.fragmentContainerAddSkin.visibile()
            } else {
                fragmentBinding.containerLoadingSkins.visibile()
                fragmentBinding.fragmentContainerAddSkin.invisibile()
                fragmentBinding.progressLoadingSkins.isIndeterminate = false
                fragmentBinding.progressLoadingSkins.progress = it.toInt()
            }
        }

        // The progress container stays visible from the start until loadingSkins reports 100.
        fragmentBinding.containerLoadingSkins.visibile()

        // Uses the child fragment manager; the tag check keeps a second add-skin fragment from
        // being added on repeated taps.
        fragmentBinding.fragmentContainerAddSkin.setOnClickListener {
            if (childFragmentManager.findFragmentByTag("add_skin") == null) {
                childFragmentManager.beginTransaction().apply {
                    add(FragmentAddSkin(), "add_skin")
                }.commitAllowingStateLoss()
            }
        }

        // Clears and recounts in the same way as a manual refresh whenever the activity reports
        // that a refresh after onStop is due.
        mainViewModel.getRefreshSkinsAfterOnStop().observe(viewLifecycleOwner) {
            if (it) {
                mainViewModel.newSkinsNotification.clear()
                mainViewModel.newSkins.clear()
                viewModel.refreshCountSkins()
            }

        }

        // Runs after both adapters are created and attached, since it only installs listeners on
        // them.
        initClicks()

        return binding.root
    }

    /**
     * Puts the first new skin at the head of the announced list, makes all newSkins the visible
     * head of the grid, and then scrolls to the top. The scroll runs 200 ms later on
     * lifecycleScope, so it comes after the adapter update has had a chance to lay out.
     */
    internal fun setupNewSkins() {

        if (mainViewModel.newSkins.size > 0) {
            mainViewModel.newSkinsNotification.add(0, mainViewModel.newSkins.first())
        }
        viewModel.setRealVisibleNewSkins(mainViewModel.newSkins.size)
        skinsAdapter.updateDataExtra(mainViewModel.newSkins)


        lifecycleScope.launch {
            delay(200L)
            (fragmentBinding.rvSkinList.layoutManager as GridLayoutManager).scrollToPositionWithOffset(0, 0)
        }

    }

    /**
     * Tints come from five colors in night mode and ten otherwise, chosen from the default night
     * mode and not from the current configuration.
     */
    private fun notifyNewSkins() {

        val colors = if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) intArrayOf (
                requireContext().getColorExtra(R.color.blue),
                requireContext().getColorExtra(R.color.red),
                requireContext().getColorExtra(R.color.orange),
                requireContext().getColorExtra(R.color.green),
                requireContext().getColorExtra(R.color.purple)
        ) else intArrayOf(
                requireContext().getColorExtra(R.color.light_1),
                requireContext().getColorExtra(R.color.light_2),
                requireContext().getColorExtra(R.color.light_3),
                requireContext().getColorExtra(R.color.light_4),
                requireContext().getColorExtra(R.color.light_5),
                requireContext().getColorExtra(R.color.light_6),
                requireContext().getColorExtra(R.color.light_7),
                requireContext().getColorExtra(R.color.light_8),
                requireContext().getColorExtra(R.color.light_9),
                requireContext().getColorExtra(R.color.light_10)
        )

        // Adds 26 hearts 100 ms apart, about 2.6 s in all, each with a random color from the
        // palette. drawable!! throws if the resource cannot be loaded.
        lifecycleScope.launch {


            val drawable = requireContext().getDrawableExtra(R.drawable.ic_notify_new_skins)
            repeat(26) {
                delay(100L)
                val color: Int = colors.random()
                // mutate gives each wrapped copy its own state, so one heart's tint does not
                // recolor the others drawn from the same resource.
                val wrappedDrawable = DrawableCompat.wrap(drawable!!).mutate()
                wrappedDrawable.setTint(color)

                fragmentBinding.notifyNewSkinsSmallbang.addHeart(wrappedDrawable)
            }
        }

    }

    /**
     * Does nothing when the incoming list is the same size as the announced list, even if the
     * contents differ. Otherwise it announces only the first skin not yet announced and then
     * returns. For example, with 2 announced and 3 incoming, the single unseen skin gets the
     * alert.
     */
    internal fun notifyNewSkin(skinsDataNew: List<SkinsData>) {
        if (skinsDataNew.size != mainViewModel.newSkinsNotification.size) {
            skinsDataNew.forEach { skin ->
                if (!mainViewModel.newSkinsNotification.contains(skin)) {
                    mShowNotifySkin = true
                    mainViewModel.newSkinsNotification.add(skin)
                    // The click opens that skin's preview with position -1. author!! and preview!!
                    // throw if either is null at click time.
                    fragmentBinding.containerNotifyNewSkin.setOnClickListener {
                        if (requireActivity().supportFragmentManager.findFragmentByTag("skin_preview") == null) {
                            requireActivity().supportFragmentManager.beginTransaction().apply {
                                add(SkinFragment.newInstance(
                                        skin.skinId,
                                        -1,
                                        skin.author!!,
                                        false,
                                        skin.preview!!
                                ), "skin_preview")
                            }.commitAllowingStateLoss()
                        }
                    }
                    // The preview skips both the disk and the memory cache, so it is fetched anew
                    // for each alert.
                    glide.load(serverUrl("https://skins.example/Preview/") + skin.preview)
                            .transform(CutOffNotifyNewSkin())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(fragmentBinding.iconNotifyNewSkin)

                    // Slides in from one parent width to the right over 500 ms.
                    val slideIn = TranslateAnimation(
                            Animation.RELATIVE_TO_PARENT, 1.0f,
                            Animation.RELATIVE_TO_PARENT, 0.0f,
                            Animation.RELATIVE_TO_PARENT, 0.0f,
                            Animation.RELATIVE_TO_PARENT, 0.0f)
                    slideIn.duration = 500
                    slideIn.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {
                        }

                        // The alert stays for 2 s, slides out to the right over 1 s, and is then
                        // hidden and its flag cleared.
                        override fun onAnimationEnd(animation: Animation?) {
                            lifecycleScope.launch {
                                delay(2000L)

                                val slideOut = TranslateAnimation(
                                        Animation.RELATIVE_TO_PARENT, 0.0f,
                                        Animation.RELATIVE_TO_PARENT, 1f,
                                        Animation.RELATIVE_TO_PARENT, 0.0f,
                                        Animation.RELATIVE_TO_PARENT, 0.0f
                                )
                                slideOut.duration = 1000

                                slideOut.setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation?) {}

                                    override fun onAnimationEnd(animation: Animation?) {
                                        fragmentBinding.containerNotifyNewSkin.invisibile()
                                        mShowNotifySkin = false
                                    }

                                    override fun onAnimationRepeat(animation: Animation?) {}
                                })
                                slideOut.interpolator = AccelerateInterpolator()
                                fragmentBinding.containerNotifyNewSkin.startAnimation(slideOut)
                            }

                        }

                        // The container is shown only when the slide-in starts, and the hearts
                        // begin at the same moment.
                        override fun onAnimationStart(animation: Animation?) {
                            fragmentBinding.containerNotifyNewSkin.visibile()
                            notifyNewSkins()
                        }
                    })
                    slideIn.interpolator = AccelerateInterpolator()
                    fragmentBinding.containerNotifyNewSkin.startAnimation(slideIn)

                    return
                }
            }
        }



    }

    /**
     * Returns true when the grid is at its top: either the first cell is at index 0, or it is the
     * first cell of the second row (2 in portrait, 3 in landscape) while not all new skins are
     * shown yet. For example, in portrait with 5 new skins and 3 shown, a first fully visible cell
     * of 2 gives true. NO_POSITION gives false. Portrait needs a fully visible cell, while
     * landscape accepts a partly visible one.
     */
    fun checkIfNeedNotifyNewSkins(): Boolean {

        if ( resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val firstVisibleItemPosition = (fragmentBinding.rvSkinList.layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
            return if (firstVisibleItemPosition == RecyclerView.NO_POSITION) false else firstVisibleItemPosition == 0 || (firstVisibleItemPosition == 2 && viewModel.realVisibleNewSkins != mainViewModel.newSkins.size)
        } else {
            val firstVisibleItemPosition = (fragmentBinding.rvSkinList.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            return if (firstVisibleItemPosition == RecyclerView.NO_POSITION) false else firstVisibleItemPosition == 0 || (firstVisibleItemPosition == 3 && viewModel.realVisibleNewSkins != mainViewModel.newSkins.size)
        }
    }

    /**
     * Long snackbar on the coordinator with the accent background and centered, themed text.
     */
    fun showMessage(text: String) {
        val snackbar = Snackbar
                .make(fragmentBinding.coordinatorFragmentContainer, text, Snackbar.LENGTH_LONG)
        val sbView: View = snackbar.view
        sbView.backgroundTintList = ColorStateList.valueOf(requireContext().resolveColor(R.attr.colorAccentExtra))
        val textView = sbView.findViewById(R.id.snackbar_text) as TextView
        textView.gravity = Gravity.CENTER_HORIZONTAL
        textView.setTextColor(requireContext().resolveColor(R.attr.colorPreviewText))
        snackbar.show()
    }

    /**
     * Installs the card and adapter click handlers; it must run after both adapters exist.
     */
    private fun initClicks() {

        // Tapping the count card jumps back to the grid's first row.
        fragmentBinding.cardCountSkins.setOnClickListener {
            lifecycleScope.launch {
                fragmentBinding.rvSkinList.scrollToPosition(0)
            }
        }

        // Loads the skin's UserData or makes a new one, flips its favorite flag and stores it. The
        // like goes to the server only the first time a skin is favorited: isLikeServer stays
        // true, so unfavoriting and favoriting again does not resend it. The date is set on each
        // favoriting.
        skinsAdapterNew.setOnFavoritesClickListener { id, pos, name, skinPreview ->
            val userData =
                    dbUserData.query().equal(UserData_.skinId, id).build().findUnique()
                            ?: UserData()
            userData.skinId = id
            userData.skinName = name
            userData.previewSkin = skinPreview
            userData.isFavorite = !userData.isFavorite
            if (userData.isFavorite) {
                if (!userData.isLikeServer) {
                    userData.isLikeServer = true
                    Log.e("check like", "send to server")
                    mainViewModel.increaseLike(id)
                }
                userData.favoriteDateAdd = Date()
            }
            dbUserData.put(userData)
            skinsAdapterNew.notifyItemChanged(pos)
        }

        // Opens the preview with the main-list position and false; the "skin_preview" tag check
        // prevents duplicates.
        skinsAdapterNew.setOnContainerClickListener { id, pos, name, skinPreview ->
            if (requireActivity().supportFragmentManager.findFragmentByTag("skin_preview") == null) {
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    add(SkinFragment.newInstance(
                            id,
                            pos,
                            name,
                            false,
                            skinPreview
                    ), "skin_preview")
                }.commitAllowingStateLoss()
            }
        }

        // Same favorite toggle as for the main list, but it rebinds the row in the new-skins
        // adapter.
        skinsAdapter.setOnFavoritesClickListener { id, pos, name, skinPreview ->
            val userData =
                    dbUserData.query().equal(UserData_.skinId, id).build().findUnique() ?: UserData()
            userData.skinId = id
            userData.skinName = name
            userData.previewSkin = skinPreview
            userData.isFavorite = !userData.isFavorite
            if (userData.isFavorite) {
                if (!userData.isLikeServer) {
                    userData.isLikeServer = true
                    Log.e("check like", "send to server")
                    mainViewModel.increaseLike(id)
                }
                userData.favoriteDateAdd = Date()
            }
            dbUserData.put(userData)
            skinsAdapter.notifyItemChanged(pos)
        }

        // Same as the main-list handler, but passes true for skins in the new-skins section.
        skinsAdapter.setOnContainerClickListener { id, pos, name, skinPreview ->
            if (requireActivity().supportFragmentManager.findFragmentByTag("skin_preview") == null) {
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    add(SkinFragment.newInstance(
                            id,
                            pos,
                            name,
                            true,
                            skinPreview
                    ), "skin_preview")
                }.commitAllowingStateLoss()
            }
        }
    }
}
