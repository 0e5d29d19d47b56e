/*
 * A confirmation dialog that shows a skin preview and, on accept, plays a rewarded ad before
 * opening the skin screen. newInstance puts the skin id and preview name into arguments, which
 * onCreate reads back. checkRus.checkRus picks which ad library is used, Yandex or Google. Ads
 * come as LiveData from the activity-scoped MainViewModel, and the observers attach listeners
 * whose dismissal callbacks lead to openSkin. If no ad has arrived yet, accepting opens the skin
 * at once.
 */
package com.norlavik.hdskins.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.norlavik.hdskins.R
import com.norlavik.hdskins.data.managers.CheckRus
import com.norlavik.hdskins.data.network.serverUrl
import com.norlavik.hdskins.data.viewmodels.MainViewModel
import com.norlavik.hdskins.databinding.OpenTopSkinBinding
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.yandex.mobile.ads.common.AdError as YandexAdError
import com.yandex.mobile.ads.rewarded.RewardedAd as YandexRewardedAd

@AndroidEntryPoint
class OpenTopSkinDialog @Inject constructor() : Hilt_OpenTopSkinDialog() {
    companion object {
        @JvmStatic
        fun newInstance(skinId: Long, urlPreview: String): OpenTopSkinDialog =
            OpenTopSkinDialog().apply {
                // The keys "skin_id" and "url" must match the ones onCreate reads, or the dialog
                // falls back to defaults.
                arguments = Bundle().apply {
                    putLong("skin_id", skinId)
                    putString("url", urlPreview)
                }
            }
    }

    private var skinId = 0L
    private var skinPreview = ""

    private var rewardedAd: RewardedAd? = null
    var rewardedAdYandex: YandexRewardedAd? = null
    /**
     * Holds the amount from the last Yandex onRewarded call. It is reset to 0 after every
     * dismissal, so each show starts unrewarded.
     */
    var rewardedYandex: Int = 0
    @Inject
    lateinit var checkRus: CheckRus

    @Inject
    lateinit var glide: RequestManager
    /**
     * Scoping to requireActivity() shares one MainViewModel with the activity, so the loaded ads
     * outlive this dialog.
     */
    val viewModel: MainViewModel by viewModels({ requireActivity() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            skinId = it.getLong("skin_id")
            // A missing url becomes "Unknown", and that text then goes into the preview path.
            skinPreview = it.getString("url") ?: "Unknown"
        }
        setStyle(STYLE_NO_TITLE, R.style.FloatingDialog)
        // Back presses and outside taps do not close the dialog, so the two buttons and openSkin
        // decide how it ends.
        isCancelable = false
    }

    private lateinit var fragmentBinding: OpenTopSkinBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentBinding = OpenTopSkinBinding.inflate(inflater)

        // Each view creation asks the view model for a new ad from the network chosen by checkRus.
        loadRewardedAd()

        fragmentBinding.openTopSkinNegative.setOnClickListener { dismiss() }
        fragmentBinding.openTopSkinPositive.setOnClickListener {
            // The ad field stays null until its observer below delivers an ad. Until then,
            // pressing accept skips the ad.
            if(checkRus.checkRus) {
                if (rewardedAdYandex != null) {
                    rewardedAdYandex?.show(requireActivity())
                } else {
                    openSkin()
                }
            } else {
                if (rewardedAd != null) {
                    rewardedAd?.show(requireActivity()) {}
                } else {
                    openSkin()
                }
            }
        }

        // Turning off both the disk and memory caches makes Glide fetch the preview again on every
        // open.
        glide.load(serverUrl("https://cdn.example/hdskins/Preview/$skinPreview"))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.drawable.placeholder)
            .skipMemoryCache(true)
            .into(fragmentBinding.openTopSkinImage)

        viewModel.getRewardedYandexAdTop().observe(this) {
            rewardedAdYandex = it

            rewardedAdYandex?.setAdEventListener(object : RewardedAdEventListener {
                override fun onAdShown() {}
                override fun onAdFailedToShow(adError: YandexAdError) {}
                // The cached ad is cleared from the view model first. With a reward of exactly 1,
                // the listener is detached and the skin opens. Otherwise a new ad is loaded, and
                // the dialog stays for another try.
                override fun onAdDismissed() {
                    viewModel.clearRewardedYandexAdTopSkin()
                    if (rewardedYandex == 1){
                        rewardedAdYandex?.setAdEventListener(null)
                        rewardedAdYandex = null
                        openSkin()
                    } else {
                        viewModel.loadRewardedYandexAdTopExtra(requireActivity())
                    }
                    rewardedYandex = 0
                }
                override fun onAdClicked() {}
                override fun onAdImpression(impressionData: ImpressionData?) {}
                override fun onRewarded(rewardEvent: Reward) { rewardedYandex = rewardEvent.amount }
            })
        }

        viewModel.getRewardedTopSkinAd().observe(this) {
            rewardedAd = it
            rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() { super.onAdClicked() }

                // On the Google path, every dismissal clears the ad and opens the skin. The reward
                // callback passed to show is empty.
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    viewModel.clearRewardedAdTopSkin()
                    openSkin()
                }

                override fun onAdImpression() { super.onAdImpression() }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                }

                override fun onAdShowedFullScreenContent() { super.onAdShowedFullScreenContent() }
            }
        }

        return fragmentBinding.root
    }

    fun openSkin() {
        // Adds SkinFragment with tag "skin_preview", the arguments -1 and false, and the label
        // "ID: <id>". commitAllowingStateLoss lets the commit go through even when an ad callback
        // arrives after the activity state is saved.
        requireActivity().supportFragmentManager.beginTransaction().apply {
            add(SkinFragment.newInstance(
                skinId,
                -1,
                "ID: $skinId",
                false,
                skinPreview
            ), "skin_preview")
            commitAllowingStateLoss()
        }
        dismiss()
    }

    private fun loadRewardedAd() {
        if(checkRus.checkRus) {
            viewModel.loadRewardedYandexAdTopExtra(requireActivity())
        } else {
            viewModel.loadRewardedAdTopSkinExtra(requireActivity())
        }
    }

    /**
     * Requests a fresh ad before the base cancel handling runs.
     */
    override fun onCancel(dialog: DialogInterface) {
        loadRewardedAd()
        super.onCancel(dialog)
    }
}
