/*
 * Shows one skin in a full-screen dialog and drives a MinecraftSkinRenderer on a GLSurfaceView
 * from the bitmap, spin angles and skin info that SkinViewModel publishes. The fields checkRotate,
 * mModeRotate, isZoomShown and the three angles hold the render state together: onStart and onStop
 * start and stop the view model's auto-spin, and the bitmap observer reapplies the saved angles
 * and then the rotate and run modes. The skin-info observer fills the counters, records this
 * device's own uploads in ObjectBox and loads emoji for skins that are not banned. Native ads come
 * from Yandex or AdMob depending on checkRus. Every way of closing the dialog goes through
 * onCancelFragment, which preloads ads and asks MainViewModel to refresh the list item.
 */
package com.norlavik.hdskins.ui.fragments

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.norlavik.hdskins.R
import com.norlavik.hdskins.data.db.MySkinsUploadedData
import com.norlavik.hdskins.data.db.MySkinsUploadedData_
import com.norlavik.hdskins.data.db.UserData
import com.norlavik.hdskins.data.db.UserData_
import com.norlavik.hdskins.data.extensions.Mode
import com.norlavik.hdskins.data.extensions.invisibile
import com.norlavik.hdskins.data.extensions.resolveColor
import com.norlavik.hdskins.data.extensions.setColorFilterExtra
import com.norlavik.hdskins.data.extensions.shorting
import com.norlavik.hdskins.data.extensions.visibile
import com.norlavik.hdskins.data.managers.CheckRus
import com.norlavik.hdskins.data.managers.MainRepository
import com.norlavik.hdskins.data.managers.PreferencesRepository
import com.norlavik.hdskins.data.viewmodels.MainViewModel
import com.norlavik.hdskins.data.viewmodels.SkinViewModel
import com.norlavik.hdskins.databinding.PreviewSkinBinding
import com.norlavik.hdskins.ui.activities.MainActivity
import com.norlavik.hdskins.ui.adapters.EmojiSkinAdapter
import com.norlavik.hdskins.ui.views.ads.TemplateView
import com.norlavik.hdskins.ui.views.ads.TemplateViewAdmobVideo
import com.norlavik.hdskins.ui.views.ads.TemplateViewYandex
import com.norlavik.hdskins.ui.views.minecraftskinrender.MinecraftSkinRenderer
import com.norlavik.hdskins.utils.AnimHelper
import com.norlavik.hdskins.utils.ColorUtils

import dagger.hilt.android.AndroidEntryPoint

import io.objectbox.Box
import io.objectbox.query.QueryBuilder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
@AndroidEntryPoint
class SkinFragment @Inject constructor(): Hilt_SkinFragment() {

    /**
     * Hilt fills these fields when the fragment attaches, so they can be used from onCreate onward
     * but not in field initializers.
     */
    @Inject lateinit var preferencesRepository: PreferencesRepository
    @Inject lateinit var dbUserData: Box<UserData>
    @Inject lateinit var dbMySkinsUploadedData: Box<MySkinsUploadedData>
    @Inject lateinit var mainRepository: MainRepository
    @Inject lateinit var checkRus: CheckRus

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: PreviewSkinBinding? = null
    internal val binding get() = _binding!!
    /**
     * True while the render is shrunk and hidden behind the zoom child; it is saved as "mode" and
     * blocks auto-spin restarts in onStart and disableTouch.
     */
    private var isZoomShown = false
    private var skinDesc:String? = null
    private var skinId = 0L
    private var fromNewSkins = false
    /**
     * Stays -1 only if no arguments were given; it is handed to putUpdateItem on close so the list
     * can refresh this row.
     */
    private var posId = -1
    private var skinName: String = "Unknown"
    /**
     * The text "null" marks an unknown preview; the skin-info observer replaces it with the server
     * value only while it still holds that text.
     */
    private var skinPreview: String = "null"
    private var skinHash = ""
    /**
     * Scoped to this fragment, so it survives configuration changes and keeps needLoadData, the
     * bitmap and the emoji block flag across view rebuilds.
     */
    private val viewModel: SkinViewModel by viewModels()
    /**
     * Scoped to the activity, so ad loading and list updates are shared with the screen that
     * opened this dialog.
     */
    val mainViewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * True while the auto-spin is believed to be running; it guards against starting the spin
     * twice and is saved as "pause".
     */
    private var checkRotate = false
    /**
     * Run mode cycles 0, 1, 2: 0 is standing, 1 is running, 2 is running with super run, as
     * toggleRun applies.
     */
    private var mModeRun  = 0
    /**
     * True means manual mode: the auto-spin is off and touches reach the render; false means
     * auto-spin with touches swallowed.
     */
    private var mModeRotate = false
    private var angleX = 0f
    /**
     * Default starting Y angle; it is overwritten by saved state and by the render's current
     * rotation when auto-spin resumes.
     */
    private var angleY = -30f
    private var angleZ = 0f
    /**
     * Rebuilt in each onCreateView, so the bitmap observer must push the texture and angles into
     * the new instance.
     */
    private lateinit var render: MinecraftSkinRenderer
    lateinit var emojiAdapter: EmojiSkinAdapter

    companion object {
        @JvmStatic
        fun newInstance(skinId: Long,posAdapter:Int, name: String, fromNewSkins:Boolean,skinPreview:String): SkinFragment {
            val fragment = SkinFragment()
            val args = Bundle()
            args.putLong("skin_id", skinId)
            args.putInt("pos", posAdapter)
            args.putString("name", name)
            args.putBoolean("adapter", fromNewSkins)
            args.putString("preview", skinPreview)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the defaults above stay in place: id 0, position -1, name "Unknown"
        // and preview "null".
        arguments?.let {
            skinId = it.getLong("skin_id")
            posId = it.getInt("pos")
            fromNewSkins = it.getBoolean("adapter")
            skinName = it.getString("name") ?: "Unknown"
            skinPreview = it.getString("preview") ?: "null"
        }

        // DialogFragment needs its style set before the dialog is created, so this runs in
        // onCreate rather than later.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SkinFragmentStyle)
        (requireActivity() as MainActivity).pauseBannerInFragment()

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment keeps no destroyed views; the render and the
        // observers are rebuilt with the next view.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The Yandex job runs only between onStart and onStop, paired with stopYandexJob below.
        viewModel.startYandexJob()
        binding.gravFull.onStart()

        // The spin is started here only when it is automatic and not already running.
        if (!mModeRotate && !checkRotate) {
            // If the bitmap has not arrived, the bitmap observer starts the spin through
            // toggleRotate. isZoomShown true means the render is hidden behind the zoom view.
            if (!isZoomShown && checkBitmap() != null) {
                checkRotate = true
                viewModel.startRotate()
            }
        }

    }

    override fun onStop() {
        binding.gravFull.onStop()
        viewModel.stopYandexJob()
        // In manual mode the spin is already stopped; otherwise checkRotate is cleared so the next
        // onStart can start the spin again.
        if (!mModeRotate) {
            checkRotate = false
            viewModel.stopRotate()
        }
        // The super call comes last because the lines above still use the binding and the view
        // model.
        super.onStop()
    }

    /**
     * Shared close path for the close button, the back or outside cancel, and skin deletion. It
     * preloads ads for the next card based on the region flag, unpauses the activity banner,
     * refreshes the list row, then shows the interstitial. If the fragment has no activity, the ad
     * calls are skipped but the list update and interstitial still run.
     */
    private fun onCancelFragment() {
        activity?.apply {
           if (checkRus.checkRus) {
               mainViewModel.loadNativeAdCardYandexExtra(this)
               mainViewModel.loadRewardedYandexAdExtra(this)
           } else {
               mainViewModel.resetNativeAd()
               mainViewModel.loadNativeAdCardExtra(this)
               mainViewModel.loadNativeAdInstallExtra(this)
           }
            // The rewarded AdMob load sits outside the if, so it runs in both regions.
            mainViewModel.loadRewardedAdExtra(this)
            (this as MainActivity).unpauseBannerInFragment()
        }

        // fromNewSkins tells the main view model which list the row at posId belongs to.
        mainViewModel.putUpdateItem(fromNewSkins, posId)
        mainViewModel.showAdsInterstitialOpenCard()

    }

    /**
     * Called when the zoom view goes away: the render is shown again and, unless manual mode is
     * on, the auto-spin resumes.
     */
    fun onInvisibleEnd() {
        binding.skinRender.visibile()
        isZoomShown = false
        if (!mModeRotate) {
            checkRotate = true
            viewModel.startRotate()
        }
    }

    fun editSkinInfo(name:String,desc:String) {
        viewModel.editSkinInfo(name, desc)
    }

    /**
     * Called by EditInfoFragment once the server has removed the skin: it leaves the uploaded
     * list, and the preview closes as from the close button.
     */
    fun onSkinDeleted() {
        // Removes every local uploaded-skin record with this id, so the skin leaves the uploaded
        // list even if several rows match.
        dbMySkinsUploadedData.query().equal(MySkinsUploadedData_.skinId, skinId).build().remove()
        onCancelFragment()
        // State-loss tolerant dismissal, because the server reply may arrive after the activity
        // saved its state.
        dismissAllowingStateLoss()
    }

    /**
     * Back presses and outside touches reach onCancel, but a plain dismiss does not, which is why
     * the close button and onSkinDeleted call onCancelFragment themselves.
     */
    override fun onCancel(dialog: DialogInterface) {
        onCancelFragment()
        super.onCancel(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Saved flags and angles are restored before the observers are set up, so the bitmap
        // observer applies them when LiveData replays its latest value to the new view.
        if (savedInstanceState != null) {
            checkRotate = savedInstanceState.getBoolean("pause")
            angleX = savedInstanceState.getFloat("degressX")
            angleY =  savedInstanceState.getFloat("degressY")
            angleZ =  savedInstanceState.getFloat("degressZ")
            mModeRun = savedInstanceState.getInt("run")
            mModeRotate = savedInstanceState.getBoolean("rotate")
            isZoomShown = savedInstanceState.getBoolean("mode")
        }
        _binding = PreviewSkinBinding.inflate(inflater, container, false)
        requireContext().apply {
            // The track uses the preview colour with alpha 40 out of 255, so it shows as a faint
            // version of the indicator colour.
            binding.previewSkinDividerAd.trackColor = ColorUtils.alpha(resolveColor(R.attr.colorPreviewLight), 40)
            binding.previewSkinDividerAd.setIndicatorColor(resolveColor(R.attr.colorPreviewLight))
            binding.previewSkinDividerAd.progress = 1200
        }
        binding.closePreviewSkin.setOnClickListener {
            onCancelFragment()
            this@SkinFragment.dismissAllowingStateLoss()
        }

        // needLoadData lives in the fragment-scoped view model, so a rotated or rebuilt view does
        // not fetch the skin again.
        if (viewModel.needLoadData) {
            viewModel.setSkinName(skinName)
            viewModel.getDataSkins(skinId)
            viewModel.needLoadData = false
        }

        // When the view is rebuilt with the zoom child open, the render stays hidden until
        // onInvisibleEnd shows it.
        if (isZoomShown) {
            binding.skinRender.invisibile()
        }

        render = MinecraftSkinRenderer(context, R.raw.nullchar)
        // An 8-bit RGBA surface with a 16-bit depth buffer and no stencil, together with the
        // RGBA_8888 holder and Z-order on top, gives a translucent surface drawn above the window.
        // GLSurfaceView requires the config chooser to be set before setRenderer.
        binding.skinRender.setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        binding.skinRender.holder.setFormat(PixelFormat.RGBA_8888)
        binding.skinRender.setZOrderOnTop(true)
        binding.skinRender.setRenderer(render,resources.displayMetrics.density)
        // Continuous mode redraws every frame, so angle and run changes show up without further
        // requestRender calls.
        binding.skinRender.renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
        binding.skinRender.requestRender()

        val colorAccent = requireContext().resolveColor(R.attr.colorFastScroller)
        binding.progressBar.indeterminateDrawable.setColorFilterExtra(colorAccent, Mode.SRC_ATOP)

        // Runs for each new bitmap and again for each new view, since LiveData replays its latest
        // value. That reload restores the texture and the saved angles before the rotate and run
        // modes are applied.
        viewModel.mainBitmap.observe(viewLifecycleOwner) { bitmap ->
            render.updateTextureExtras(bitmap)
            render.setYRotate(angleY)
            render.setXRotate(angleX)
            render.setZRotate(angleZ)
            // This must follow the setYRotate call, because disableTouch reads render.yRotation to
            // decide where the auto-spin resumes.
            toggleRotate()
            toggleRun()
            binding.progressBar.hide()
        }

        // While the auto-spin runs, the view model emits successive Y angles here.
        viewModel.rotateSkin.observe(viewLifecycleOwner) { degress ->
            render.setYRotate(degress)
        }


        // Fills text, counters, banned state and ownership from the server skin record; author
        // replaces the name passed in the arguments.
        viewModel.skinInfo.observe(viewLifecycleOwner) { skins ->
            skinDesc = skins.comment
            skinName = skins.author
            skinHash = skins.hash ?: ""

            // A preview passed by the caller wins; the server preview is used only when the caller
            // gave none.
            if (skinPreview == "null") {skinPreview = skins.preview ?: "null" }

            binding.cardSkinsCommentText.text = skinDesc

            // showSkinId is kept by the view model and flipped by tapping the title, so the title
            // stays the same across view rebuilds.
            if (viewModel.showSkinId) {
                binding.titlePreviewName.text = "ID: $skinId"
            } else {
                binding.titlePreviewName.text = skinName
            }

            // A value of -1 leaves the shimmer placeholder running; any other value stops the
            // shimmer and shows the shortened count. The same rule holds for views and downloads
            // below.
            if (skins.likes != -1L) {
                binding.previewSkinShimmer1.stopShimmer()
                binding.previewSkinShimmer1.background = null
                binding.previewSkinShimmer1.setShimmer(null)
                binding.countLikesCardItem.text = skins.likes.shorting()
                binding.countLikesCardItem.visibile()
                binding.countImageLikesCardItem.visibile()
            }

            if (skins.views != -1L) {
                binding.previewSkinShimmer2.stopShimmer()
                binding.previewSkinShimmer2.background = null
                binding.previewSkinShimmer2.setShimmer(null)
                binding.countViewsCardItem.text = skins.views.shorting()
                binding.countViewsCardItem.visibile()
                binding.countImageViewsCardItem.visibile()
            }

            if (skins.downloads != -1L) {
                binding.previewSkinShimmer3.stopShimmer()
                binding.previewSkinShimmer3.background = null
                binding.previewSkinShimmer3.setShimmer(null)
                binding.countDownloadCardItem.text = skins.downloads.shorting()
                binding.countDownloadCardItem.visibile()
                binding.countImageDownloadsCardItem.visibile()
            }

            // A banned skin shows the banned overlay with the author name, and it skips both the
            // ownership check and emoji loading.
            if (skins.allow == 1L) { //Banned
                binding.skinItemBanned.visibile()
                binding.skinItemBannedText.visibile()
                binding.skinItemBannedText.text = skinName
                binding.progressBar.hide()
            } else {
                // The preferences hold a flag per hash for skins uploaded from this device; only
                // those get the edit button and a local record.
                if (preferencesRepository.getUploadSkin(skinHash)) {

                    binding.editSkinInfo.visibile()

                    // A null hash is looked up as the text "null", compared without regard to
                    // case; ObjectBox findUnique throws if more than one record matches.
                    val recorded = dbMySkinsUploadedData.query().equal(
                        MySkinsUploadedData_.hash,
                        skins.hash ?: "null",
                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                    ).build().findUnique()
                    // The record and the toast happen only once, on the first preview of an owned
                    // skin that has no local entry.
                    if (recorded == null) {
                        val skinUploaded = MySkinsUploadedData().apply {
                            author = skins.author
                            hash = skins.hash
                            // A missing server id is stored as 0.
                            skinId = skins.id?.toLong() ?: 0L
                            // A missing server date falls back to a fixed date; parse throws
                            // ParseException if the text does not start with the yyyy-MM-dd
                            // pattern.
                            date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(skins.date ?: "2023-09-01")
                            preview = skins.preview
                        }
                        dbMySkinsUploadedData.put(skinUploaded)
                        Toast.makeText(requireContext(), R.string.yourskinsfound, Toast.LENGTH_SHORT).show()
                    }
                }
               viewModel.initEmojiData(skinId)
            }


        }

        // The second assignment replaces the first. LinkMovementMethod extends
        // ScrollingMovementMethod, so the comment text both scrolls and has clickable links.
        binding.cardSkinsCommentText.movementMethod = ScrollingMovementMethod.getInstance()
        binding.cardSkinsCommentText.movementMethod = LinkMovementMethod.getInstance()



        // Each true from the repository adds one to the download counter in the view model.
        mainRepository.updateDownload.observe(viewLifecycleOwner) {
            if (it) {viewModel.increaseDownload()}
        }


        // checkRus is read once per view, so a view uses only one ad network, Yandex or AdMob.
        if (checkRus.checkRus) {
            // The view model signals when a fresh Yandex native ad is wanted, and the
            // activity-scoped model loads it.
            viewModel.newLoadNativeYandex.observe(viewLifecycleOwner) {
                if (it) {mainViewModel.loadNativeAdCardYandexExtra(requireActivity())}
            }
            mainViewModel.getNativeAdCardYandex().observe(viewLifecycleOwner) {
                if (it != null) {
                    // The container is cleared first, so each new Yandex ad replaces the last one.
                    binding.containerForNativeAds.removeAllViews()
                    val view = TemplateViewYandex(requireContext())
                    binding.containerForNativeAds.addView(view,LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,LinearLayoutCompat.LayoutParams.MATCH_PARENT))
                    binding.containerForNativeAds.visibile()
                    view.setNativeAd(it)
                    viewModel.startYandexNativeJob()
                }
            }
        } else {
            mainViewModel.getNativeAdCard().observe(viewLifecycleOwner) { nativeAd ->
                if (nativeAd != null) {
                    // Ads with video content get the video template; all others, including ads
                    // with no media content, get the plain template.
                    val mediaContent = nativeAd.mediaContent
                    if (mediaContent != null && mediaContent.hasVideoContent()) {
                        val adView = TemplateViewAdmobVideo(requireContext())
                        binding.containerForNativeAds.addView(adView, LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            LinearLayoutCompat.LayoutParams.MATCH_PARENT
                        )
                        )
                        binding.containerForNativeAds.visibile()
                        adView.setNativeAd(nativeAd)
                    } else {
                        val adView = TemplateView(requireContext())
                        binding.containerForNativeAds.addView(
                            adView,
                            LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                LinearLayoutCompat.LayoutParams.MATCH_PARENT
                            )
                        )
                        binding.containerForNativeAds.visibile()
                        adView.setNativeAd(nativeAd)
                    }
                }
            }
        }


        // Favourite state comes from the local UserData record. With no record or no favourite,
        // the button shows the outline icon with a repeating scale pulse to invite a tap.
        val user: UserData? = dbUserData.query().equal(UserData_.skinId,skinId).build().findUnique()
        if (user != null) {
            if (user.isFavorite) {
                binding.previewSetLike.setIconResource(R.drawable.ic_favorite_black_18dp)
            } else {
                binding.previewSetLike.setIconResource(R.drawable.ic_favorite_border_black_24dp);
                AnimHelper.setScaleAnim(true, binding.previewSetLike, 1200L, 1.3f)
            }
        } else {
            binding.previewSetLike.setIconResource(R.drawable.ic_favorite_border_black_24dp)
            AnimHelper.setScaleAnim(true, binding.previewSetLike, 1200L, 1.3f)
        }

        // The adapter must exist before clicks() attaches the emoji listener to it.
        emojiAdapter = EmojiSkinAdapter()
        binding.emojiChipGroup.layoutManager = EmojiLayoutManager(requireContext())
        binding.emojiChipGroup.adapter = emojiAdapter

        // Active chips use the preview colour at alpha 180, and inactive chips use the card
        // background at alpha 200; all three are built once and passed to emojiListTask.
        val colorCardActive = ColorStateList.valueOf(androidx.core.graphics.ColorUtils.setAlphaComponent(requireContext().resolveColor(R.attr.colorPreviewLight), 180))
        val colorCardInActive = ColorStateList.valueOf(androidx.core.graphics.ColorUtils.setAlphaComponent(requireContext().resolveColor(R.attr.skinCardBackground), 200))
        val colorCardTextInActive = ColorStateList.valueOf(requireContext().resolveColor(R.attr.colorNameText))

        // An empty list is ignored; a non-empty one is laid out by emojiListTask in a coroutine
        // tied to the fragment lifecycle.
        viewModel.emojiList.observe(this@SkinFragment) { data ->
            if (data.size > 0) {
                    lifecycleScope.launch {
                        emojiListTask(this@SkinFragment,data,colorCardActive,colorCardInActive,colorCardTextInActive)
                    }
            }
        }

        // Runs last, because the listeners use emojiAdapter and render, which are set above.
        clicks()

        return binding.root
    }


    /**
     * Attaches every click handler. Most of them return early until the skin bitmap has arrived,
     * and child dialogs are added only when no fragment with the same tag exists, so repeated taps
     * open one copy.
     */
    private fun clicks() {

        // Emoji taps follow three cases. Example: if the saved emoji is 3 and the user taps 5, the
        // count moves from 3 to 5 and the saved emoji becomes 5. Tapping 3 again removes it and
        // lowers its count. With no saved emoji, the tapped one is saved and counted.
        emojiAdapter.setOnClickEmoji {  emojiSkin, view ->
            if (viewModel.blockUpdateEmoji) return@setOnClickEmoji

            // The block is set before any server call, so taps are ignored until the view model
            // lifts it.
            viewModel.setBlockEmoji()

            if (preferencesRepository.getAlreadyEmoji(skinId)) {
                if (preferencesRepository.getEmojiById(skinId) != emojiSkin.id) {
                    lifecycleScope.launch {
                        emojiMovedTask(this@SkinFragment,emojiSkin)
                    }
                    view.startAnimation(AnimationUtils.loadAnimation(view.context,R.anim.bounce))
                    // The old id is read before removeEmoji clears the saved choice, so this line
                    // must stay ahead of the removal.
                    viewModel.emojiChange(skinId,preferencesRepository.getEmojiById(skinId).toLong(),emojiSkin.id.toLong())
                    viewModel.removeEmoji(skinId)
                    viewModel.setEmoji(skinId,emojiSkin.id)
                } else {
                    //Еще раз нажал на старый эмодзи (Удаляем)
                    viewModel.removeEmoji(skinId)
                    viewModel.emojiMinus(skinId,emojiSkin.id.toLong())
                }
            } else {
                //При первой инициализации (Добавление эмодзи)
                lifecycleScope.launch {
                    emojiAddedTask(this@SkinFragment,emojiSkin)
                }
                viewModel.setEmoji(skinId,emojiSkin.id)
                viewModel.emojiPlus(skinId,emojiSkin.id.toLong())
            }

        }

        // Each press moves to the next run mode, and toggleRun wraps it: a press at mode 2 gives
        // 3, which becomes 0 (standing).
        binding.previewButtonRun.setOnClickListener {
            if (checkBitmap() == null) {return@setOnClickListener}
            mModeRun+=1
            toggleRun()
        }

        binding.reportSkinButton.setOnClickListener {
            // A report is allowed once per skin; the preference flag is checked before the bitmap.
            if (preferencesRepository.getAlreadyReport(skinId)) {
                Toast.makeText(context,R.string.already_report,Toast.LENGTH_SHORT).show()
            } else {
                if (checkBitmap() == null) {return@setOnClickListener}
                if (childFragmentManager.findFragmentByTag("reports") == null) {
                    childFragmentManager.beginTransaction().add(ReportFragment.newInstance(skinId,skinPreview),"reports").commitAllowingStateLoss()
                }
            }
        }

        binding.editSkinInfo.setOnClickListener {
            if (checkBitmap() == null) {return@setOnClickListener}
            if (childFragmentManager.findFragmentByTag("edit") == null) {
                // The edit child gets the name, description and hash as they stand now; the view
                // model's editSkinInfo receives the result.
                childFragmentManager.beginTransaction().add(EditInfoFragment.newInstance(skinId,skinName,skinDesc,skinHash),"edit").commitAllowingStateLoss()
            }
        }

        // Download does not wait on the main bitmap; it needs only the view model's preview
        // bitmap, and it passes the render's current skin along.
        binding.previewButtonDownload.setOnClickListener {
            if (childFragmentManager.findFragmentByTag("download_skin") == null) {
                val previewBitmap = viewModel.previewBitmap
                if (previewBitmap != null) {
                    with(childFragmentManager.beginTransaction()) {
                        add(
                            InstallFragment.newInstance(
                                render.skin,
                                viewModel.previewBitmap,
                                skinId.toInt(),
                                skinName
                            ), "download_skin"
                        )
                        commitAllowingStateLoss()
                    }
                }
            }
        }

        // Zoom shrinks the render to 10% over 250 ms. The listener built by zoomAnimatorListener
        // handles the end of the animation. Clearing checkRotate and setting isZoomShown makes
        // onStart leave the spin off, and onInvisibleEnd restart it.
        binding.previewZoom.setOnClickListener {
            if (checkBitmap() == null){return@setOnClickListener}
            if (childFragmentManager.findFragmentByTag("full_zoom") != null) return@setOnClickListener
            val propertyY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.1f)
            val propertyX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.1f)
            checkRotate = false
            isZoomShown = true
            if (!mModeRotate) {
                viewModel.stopRotate()
            }
            ObjectAnimator.ofPropertyValuesHolder(binding.skinRender, propertyX, propertyY).apply {
                duration = 250L
                addListener(zoomAnimatorListener(this@SkinFragment))
                start()
            }
        }

        // Switches the title between the skin id and the name.
        binding.titlePreviewName.setOnClickListener {
            if (checkBitmap() == null) {return@setOnClickListener}
            viewModel.changeShowSkinId()
            if (viewModel.showSkinId) {
                binding.titlePreviewName.text = "ID: $skinId"
            } else {
                binding.titlePreviewName.text = skinName
            }
        }



        // Loads or creates the UserData row for this skin and flips the favourite flag.
        // isLikeServer makes sure the server like is sent only the first time the skin becomes a
        // favourite; removing the favourite sends nothing. The row is saved on each tap.
        binding.previewSetLike.setOnClickListener { view ->
            if (checkBitmap() == null) {return@setOnClickListener}
            var user: UserData? = dbUserData.query().equal(UserData_.skinId,skinId).build().findUnique()
            if (user == null) {user = UserData()}
            user.favoriteDateAdd = Date()
            user.skinId = skinId
            user.skinName = skinName
            user.previewSkin = skinPreview
            user.isFavorite = !user.isFavorite
            // Stops the idle pulse before the icon changes.
            AnimHelper.setScaleAnim(false,view,10L, 1.0f)
            if (user.isFavorite) {
                if (!user.isLikeServer) {
                    user.isLikeServer = true
                    viewModel.increaseLike(skinId)
                }
                AnimHelper.AnimZoomingMaterialButton(binding.previewSetLike, R.drawable.ic_favorite_black_18dp)
            } else {
                binding.previewSetLike.setIconResource(R.drawable.ic_favorite_border_black_24dp)
            }
            dbUserData.put(user)
        }

        binding.previewButtonRotate.setOnClickListener {
            if (checkBitmap() == null) {return@setOnClickListener}
            // Switches between auto-spin and manual touch rotation.
            mModeRotate = !mModeRotate
            toggleRotate()
        }

    }

    /**
     * Wraps the counter at 3 back to 0, then maps each mode to the character's running flag and
     * the renderer's super-run flag.
     */
    private fun toggleRun() {
        if (mModeRun >= 3) {mModeRun = 0}
        when(mModeRun) {
            0 -> {
                render.mCharacter.setRunning(false)
                render.setSuperRun(false)
            }
            1 -> {
                render.mCharacter.setRunning(true)
                render.setSuperRun(false)
            }
            2 -> {
                render.mCharacter.setRunning(true)
                render.setSuperRun(true)
            }
        }
    }

    /**
     * Manual mode turns on touch and stops the spin; automatic mode turns off touch and starts the
     * spin.
     */
    private fun toggleRotate() {
        if (mModeRotate) {enabledTouch()} else {disableTouch()}
    }

    private fun disableTouch() {
        // The spin resumes from the Y angle the user left, while the X and Z tilt are reset to
        // zero.
        angleY = render.yRotation
        viewModel.setRotateY(angleY)
        render.setXRotate(0.0f)
        render.setYRotate(angleY)
        render.setZRotate(0.0f)
        // The spin starts only when the render is visible and not already spinning; checkRotate is
        // then set either way.
        if (!isZoomShown && !checkRotate) {
            viewModel.startRotate()
        }
        checkRotate = true
        binding.previewButtonRotate.icon = requireContext().getDrawable(R.drawable.ic_pause_black_24dp)
        // Returning true consumes every touch, so the render cannot be dragged during auto-spin.
        binding.skinRender.setOnTouchListener { _, _ ->
            true
        }
    }

    private fun enabledTouch() {
        // The listener returns false, so touches fall through to the render view's own handling.
        checkRotate = false
        viewModel.stopRotate()
        binding.previewButtonRotate.icon = requireContext().getDrawable(R.drawable.ic_play_arrow_black_24dp)
        binding.skinRender.setOnTouchListener { _, _ ->
            false
        }
    }

    /**
     * Null until the view model posts the skin bitmap; the click handlers and onStart use it as a
     * readiness check.
     */
    internal fun checkBitmap(): Bitmap? {
        return viewModel.mainBitmap.value
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Skipped when no view was ever created. The angles are read from the render rather than
        // the fields, so a manual rotation survives recreation; the keys match the ones
        // onCreateView reads.
        if (this::render.isInitialized) {
            outState.putFloat("degressX", render.xRotation)
            outState.putFloat("degressY", render.yRotation)
            outState.putFloat("degressZ", render.zRotation)
            outState.putInt("run", mModeRun)
            outState.putBoolean("rotate", mModeRotate)
            outState.putBoolean("mode", isZoomShown)
            outState.putBoolean("pause", checkRotate)
        }
    }

}
