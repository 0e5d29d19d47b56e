/*
 * Keeps the main screen's state in LiveData holders, loads AdMob and Yandex ads (native, rewarded,
 * app-open) into them, sends like and download counters through the repository, and listens on a
 * WebSocket for new-skin announcements. Each ad load is guarded by a flag or an empty holder, so
 * repeated calls start no second request until a failure or one of the reset methods clears that
 * guard. A process-wide lifecycle observer closes the socket when the app goes to the background.
 * It reconnects on return and signals that skins should be refreshed. Socket failures retry every
 * five seconds while the app stays in the foreground.
 */
package com.norlavik.hdskins.data.viewmodels

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlavik.hdskins.data.db.SkinsData
import com.norlavik.hdskins.data.db.UserData
import com.norlavik.hdskins.data.db.UserData_
import com.norlavik.hdskins.data.managers.AdsManager
import com.norlavik.hdskins.data.managers.DateManager
import com.norlavik.hdskins.data.managers.MainRepository
import com.norlavik.hdskins.data.managers.PreferencesRepository
import com.norlavik.hdskins.data.network.serverUrl
import com.norlavik.hdskins.utils.SingleLiveEvent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import com.yandex.mobile.ads.appopenad.AppOpenAd as YandexAppOpenAd
import com.yandex.mobile.ads.nativeads.NativeAd as YandexNativeAd
import com.yandex.mobile.ads.rewarded.RewardedAd as YandexRewardedAd
import dagger.hilt.android.lifecycle.HiltViewModel
import io.objectbox.Box
import java.io.IOException
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONException
import org.json.JSONObject

/**
 * Hilt injects every dependency; the ViewModel subscribes to the process lifecycle in init and
 * must unsubscribe in onCleared, because that lifecycle outlives it.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val preferenceManager: PreferencesRepository,
    private val mainRepository: MainRepository,
    private val dateManager: DateManager,
    private val dbUserData: Box<UserData>,
    private val adsManager: AdsManager
) : ViewModel() {

    private val currentQuery = MutableLiveData<String>()
    private val currentTopUpdate = MutableLiveData<String>()
    /**
     * Carries an adapter flag and a position to observers; it is set by putUpdateItem and read
     * through updateItem.
     */
    private val currentItemRefresh = SingleLiveEvent<Pair<Boolean, Int>>()

    /**
     * Counts rate prompts actually delivered; rateUs stops scheduling once this exceeds 2, so at
     * most three prompts reach observers.
     */
    private var countRate = 0
    /**
     * Counts calls to showAdsInterstitialOpenCard, so that every sixth call asks for an
     * interstitial.
     */
    private var countAds = 0

    private var jobRateUs: Job? = null
    private var jobUnsubscribe: Job? = null
    private var adLoader: AdLoader? = null
    /**
     * While true, loadNativeAdCardExtra does nothing; only a load failure or resetNativeAd sets it
     * back to false.
     */
    private var isLoadingNative = false
    /**
     * Shared by the AdMob and Yandex app-open loaders, so once either starts, the other is
     * blocked; only a load failure clears it.
     */
    private var showOpenAd = false
    /**
     * Cleared on load failure or by showRewardedAd(); a successful load leaves it set, which
     * blocks reloading.
     */
    private var showRewardedAd = false
    /**
     * Cleared on load failure or by showNativeAdInstall().
     */
    private var showNativeAdInstall = false

    private val nativeAdCard = MutableLiveData<NativeAd>()
    private val nativeAdInstall = MutableLiveData<NativeAd>()
    private val rewardedAd = MutableLiveData<RewardedAd>()
    private val nativeAdCardYandex = MutableLiveData<YandexNativeAd>()

    /**
     * Null means no ad is held; loadRewardedAdTopSkinExtra only requests while it is null.
     */
    private val rewardedAdTopSkin = MutableLiveData<RewardedAd?>()

    private var rewardedAdLoaderTop: RewardedAdLoader? = null
    private var rewardedAdYandexTop = MutableLiveData<YandexRewardedAd?>()

    private var rewardedAdLoader: RewardedAdLoader? = null
    private var rewardedAdYandex = MutableLiveData<YandexRewardedAd>()

    private val rateUsLiveData = SingleLiveEvent<Boolean>()
    private val acceptAge = SingleLiveEvent<Int>()

    private val openAd = SingleLiveEvent<AppOpenAd?>()
    private val openYandexAd = SingleLiveEvent<YandexAppOpenAd?>()

    private val showAds = SingleLiveEvent<Boolean>()
    private val initKey = MutableLiveData<Boolean>()

    /**
     * True from ON_STOP until the next ON_START; it keeps reconnect from reopening the socket in
     * the background and tells ON_START that a reconnect is owed.
     */
    internal var checkTimerNeedUpdateSkins = false
    val notifyNewSkin = SingleLiveEvent<Boolean>()
    /**
     * Skins parsed from socket messages, newest at index 0; notifyNewSkin tells observers that it
     * grew.
     */
    val newSkins = mutableListOf<SkinsData>()
    val newSkinsNotification = mutableListOf<SkinsData>()
    private val notifyUpdateSkinsAfterDelay = SingleLiveEvent<Boolean>()
    private lateinit var observer: LifecycleEventObserver

    init {
        currentQuery.value = ""
        initKey.value = true
        try {
            viewModelScope.launch {
                // The first socket connection opens one second after the ViewModel is created.
                delay(1000)
                webSocketConnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        observer = LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_START) {
                // jobUnsubscribe exists only after an ON_STOP. Cancelling it stops a close that
                // has not run yet: it was launched on Dispatchers.Main, so it is dispatched rather
                // than run inline. In that case the flag stays false and no reconnect is needed.
                jobUnsubscribe?.let {
                    it.cancel()
                    if (checkTimerNeedUpdateSkins) {
                        checkTimerNeedUpdateSkins = false
                        // No messages arrive while the socket is closed, so observers are told to
                        // reload skins before the new connection opens.
                        notifyUpdateSkinsAfterDelay.value = true
                        try {
                            webSocketConnect()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else if (event == Lifecycle.Event.ON_STOP) {
                // Stop listening for new skins while the app is in the background
                jobUnsubscribe = viewModelScope.launch(Dispatchers.Main) {
                    checkTimerNeedUpdateSkins = true
                    // Code 1000 is a normal WebSocket closure. The resulting onClosed calls
                    // reconnect, which does nothing because the flag was set just above.
                    webSocket?.close(1000, null)
                }
            }
        }
        // ProcessLifecycleOwner reports the whole app entering the foreground or background, not a
        // single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    fun showAdsInterstitialOpenCard() {
        // The prefix increment makes the first call count 1. Calls 1 to 5 post false, call 6 posts
        // true (6 % 6 == 0), and the pattern repeats at 12, 18 and so on.
        showAds.value = (++countAds % 6 == 0)
    }

    fun showAdsInterstitialInsta() {
        showAds.value = true
    }

    fun loadNativeAdCardYandex(activity: Activity) {
        // Requests a Yandex native ad only when none is held; the Extra variant always requests
        // one and replaces the current ad.
        if (nativeAdCardYandex.value == null) loadNativeAdCardYandexExtra(activity)
    }

    fun loadNativeAdCardYandexExtra(activity: Activity) {
        val adLoader = NativeAdLoader(activity)
        adLoader.setNativeAdLoadListener(object : NativeAdLoadListener {
            override fun onAdLoaded(nativeAd: YandexNativeAd) {
                nativeAdCardYandex.value = nativeAd
            }

            // A failure leaves any previously loaded ad in place.
            override fun onAdFailedToLoad(error: AdRequestError) {
            }
        })

        val nativeAdRequestConfiguration = NativeAdRequestConfiguration.Builder("YANDEX_NATIVE_AD_UNIT_ID")
            .build()
        adLoader.loadAd(nativeAdRequestConfiguration)
    }

    fun generateTimeToUpdateTop() {
        viewModelScope.launch {
            // Compares the current time with the stored time of the last top update, and publishes
            // the human-readable gap on the main thread.
            currentTopUpdate.value = dateManager.humanizeDiff(Date(), Date(preferenceManager.getTimeOfUpdateTop()))
        }
    }

    fun getLastUpdateTopSkins(): LiveData<String> {
        return currentTopUpdate
    }

    fun putUpdateItem(adapter: Boolean, posId: Int) {
        currentItemRefresh.value = Pair(adapter, posId)
    }

    fun rateUs() {
        // Each call cancels the pending timer and starts a new one, so the prompt fires 53 seconds
        // after the latest call. countRate rises only when it fires.
        if (countRate > 2) return
        jobRateUs?.cancel()
        jobRateUs = viewModelScope.launch(Dispatchers.Main) {
            delay(53000)
            rateUsLiveData.value = true
            countRate++
        }
    }

    fun clearOpenAd() {
        openAd.value = null
    }

    fun setAge(age: Int) {
        acceptAge.value = age
    }

    fun clearRewardedYandexAdTopSkin() {
        rewardedAdYandexTop.value = null
    }

    fun loadRewardedYandexAdTopExtra(activity: Activity) {
        // The loader is built from the activity, so nothing is requested for an activity that is
        // finishing.
        if(activity.isFinishing) return

        if (rewardedAdYandexTop.value == null) {
            rewardedAdLoaderTop = RewardedAdLoader(activity)
            rewardedAdLoaderTop!!.setAdLoadListener(object : RewardedAdLoadListener {
                override fun onAdLoaded(ad: YandexRewardedAd) {
                    rewardedAdYandexTop.value = ad
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    // Resetting to null lets the next call retry the request.
                    rewardedAdYandexTop.value = null
                }
            })

            val adRequestConfiguration = AdRequestConfiguration.Builder("YANDEX_REWARDED_TOP_AD_UNIT_ID").build()
            rewardedAdLoaderTop!!.loadAd(adRequestConfiguration)
        }
    }

    fun getRewardedYandexAdTop(): MutableLiveData<YandexRewardedAd?> {
        return rewardedAdYandexTop
    }

    fun clearRewardedAdTopSkin(){
        rewardedAdTopSkin.value=null
    }

    fun loadRewardedAdTopSkinExtra(activity: Activity) {
        if(activity.isFinishing) return

        if (rewardedAdTopSkin.value == null) {
            // The ad request itself comes from adsManager.getAds(), which is shared by every AdMob
            // load here.
            RewardedAd.load(activity, "ADMOB_REWARDED_TOP_AD_UNIT_ID", adsManager.getAds(),
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        rewardedAdTopSkin.value = null
                    }

                    override fun onAdLoaded(ad: RewardedAd) {
                        rewardedAdTopSkin.value = ad
                    }
                })
        }
    }

    fun getRewardedTopSkinAd(): MutableLiveData<RewardedAd?> {
        return rewardedAdTopSkin
    }

    fun loadRewardedYandexAdExtra(activity: Activity) {
        if(activity.isFinishing) return

        if (rewardedAdYandex.value == null) {
            rewardedAdLoader = RewardedAdLoader(activity)
            rewardedAdLoader!!.setAdLoadListener(object : RewardedAdLoadListener {
                override fun onAdLoaded(ad: YandexRewardedAd) {
                    rewardedAdYandex.value = ad
                }

                // A failure leaves the holder null, so the next call requests again.
                override fun onAdFailedToLoad(error: AdRequestError) {

                }
            })

            val adRequestConfiguration = AdRequestConfiguration.Builder("YANDEX_REWARDED_AD_UNIT_ID").build()
            rewardedAdLoader!!.loadAd(adRequestConfiguration)
        }
    }

    fun destroyRewardedAd() {
        // Listeners are detached before the references are dropped, so callbacks from a pending
        // load or a shown ad no longer reach this ViewModel. The null value then re-enables
        // loadRewardedYandexAdExtra.
        rewardedAdLoader?.setAdLoadListener(null)
        rewardedAdLoader = null
        rewardedAdYandex.value?.setAdEventListener(null)
        rewardedAdYandex.value = null
    }

    fun loadRewardedAdExtra(activity: Activity) {
        if (!showRewardedAd) {
            showRewardedAd = true

            RewardedAd.load(activity, "ADMOB_REWARDED_AD_UNIT_ID", adsManager.getAds(),
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        showRewardedAd = false
                    }

                    // The flag stays true after success, so no new request starts until
                    // showRewardedAd() clears it.
                    override fun onAdLoaded(ad: RewardedAd) {
                        rewardedAd.value = ad
                        Log.e("rewared", "good")
                    }
                })
        }
    }

    fun loadNativeAdCardExtra(activity: Activity) {
        if (!isLoadingNative) {
            isLoadingNative = true
            // Video in the card ad starts with sound.
            val videoOptions = VideoOptions.Builder().setStartMuted(false).build()
            val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

            val builder = AdLoader.Builder(activity, "ADMOB_NATIVE_CARD_AD_UNIT_ID")
            builder.withNativeAdOptions(adOptions)
            // The adLoader field is shared with loadNativeAdInstallExtra; whichever load is built
            // last replaces the reference.
            adLoader = builder.forNativeAd { nativeAd ->
                Log.e("check ads", "call loadNativeAdCardExtra")
                // Success keeps isLoadingNative true; resetNativeAd must be called before another
                // card ad can load.
                nativeAdCard.value = nativeAd
            }
                .withAdListener(
                    object : AdListener() {
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            super.onAdFailedToLoad(error)
                            isLoadingNative = false
                        }
                    })
                .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build())
                .build()


            adLoader?.loadAd(adsManager.getAds())
        }
    }

    fun loadNativeAdInstallExtra(activity: Activity) {
        if (!showNativeAdInstall) {
            showNativeAdInstall = true
            adLoader = AdLoader.Builder(activity, "ADMOB_NATIVE_INSTALL_AD_UNIT_ID")
                .forNativeAd {
                    // After success showNativeAdInstall stays true until showNativeAdInstall()
                    // resets it.
                    nativeAdInstall.value = it
                    Log.e("check ads", "call loadNativeAdInstall")
                }
                .withAdListener(
                    object : AdListener() {
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            super.onAdFailedToLoad(error)
                            Log.e("check ads NativeInstall", error.toString())
                            showNativeAdInstall = false
                        }
                    })
                .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT).build())
                .build()

            adLoader?.loadAd(adsManager.getAds())
        }
    }

    fun loadYandexOpenAd(activity: Activity) {
        if (!showOpenAd) {
            showOpenAd = true
            val adLoader = AppOpenAdLoader(activity)
            val adRequestConfiguration = AdRequestConfiguration.Builder("YANDEX_APP_OPEN_AD_UNIT_ID").build()
            adLoader.setAdLoadListener(object : AppOpenAdLoadListener {
                override fun onAdLoaded(ad: YandexAppOpenAd) {
                    openYandexAd.value = ad
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    // Clearing the shared flag lets either app-open loader try again.
                    showOpenAd = false
                    openYandexAd.value = null
                }
            })

            adLoader.loadAd(adRequestConfiguration)
        }
    }

    fun loadOpenAd(activity: Activity) {
        if (!showOpenAd) {
            showOpenAd = true
            val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    openAd.value = ad

                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    openAd.value = null
                    showOpenAd = false
                }
            }

            // The request comes from adsManager, the same source used by the other AdMob loads.
            val request = adsManager.getAds()


            AppOpenAd.load(
                activity, "ADMOB_APP_OPEN_AD_UNIT_ID", request,
                loadCallback
            )
        }
    }

    fun increaseDownloadApi(skinId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Runs on the IO dispatcher. setUpdateDownload is called only when the response
                // string parses to 200. A null or non-numeric response, or any exception from the
                // call, is dropped with no retry.
                mainRepository.setSkinData("downloads", skinId.toString(), "Hdskins").let {
                    try {
                        if (it.response!!.toInt() == 200) {
                            Log.e("check", "increase")

                            mainRepository.setUpdateDownload()
                        }
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun increaseLike(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only IOException is handled. The local UserData row for this skin is then marked
                // with isLikeServer false, recording that the like did not reach the server; if no
                // row matches, nothing is written.
                mainRepository.setSkinData("likes", id.toString(), "Hdskins")
            } catch (e: IOException) {
                dbUserData.query().equal(UserData_.skinId, id).build().findUnique()?.apply {
                    isLikeServer = false
                    dbUserData.put(this)
                }
            }
        }
    }

    override fun onCleared() {
        // Removing the observer matters because the process lifecycle would otherwise keep this
        // ViewModel reachable. Because viewModelScope is cancelled on clear, the reconnect
        // triggered by this close never runs.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
        webSocket?.close(1000, null)
        super.onCleared()
    }

    /**
     * Set by the listener on open and cleared on close or failure; reconnect reads it to decide
     * whether a new socket is needed.
     */
    private var connected = false
    private var webSocket: WebSocket? = null

    /**
     * Each call builds a new OkHttpClient and overwrites webSocket; the previous socket is not
     * closed here.
     */
    private fun webSocketConnect() {
        webSocket = OkHttpClient.Builder().build()
            .newWebSocket(Request.Builder().url(serverUrl("ws://skins-server.example:9005")).build(), WebSocketHandler())
    }

    inner class WebSocketHandler : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            connected = true
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            // The message is URL-decoded and its first character dropped, so the JSON object must
            // begin at the second character of the decoded text.
            val textWebSocket = URLDecoder.decode(text, "UTF-8")
            val wstring = textWebSocket.drop(1)

            // {"code_update":104,"id":32103, "author":"Username", "date":"2018-01-01", "hash":"lkdjelkdj*&^&%___134", "preview":"./preview/owl_sneg"}
            Log.e("check message", wstring)
            try {
                JSONObject(wstring).let {
                    // optString returns an empty string for missing keys and converts numbers to
                    // text, so a numeric code_update of 104 matches the comparison with "104"
                    // below.
                    val code = it.optString("code_update")
                    val id = it.optString("id")
                    val author = it.optString("author")
                    val data = it.optString("date")
                    val hash = it.optString("hash")
                    val preview = it.optString("preview")

                    if (code == "104") {
                        // The date must be in yyyy-MM-dd form, parsed with English locale rules.
                        val dateTime = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(data)
                        val skinsData = SkinsData()
                        skinsData.apply {
                            skinId = id.toLong()
                            this.author = author
                            date = dateTime
                            this.preview = preview
                            this.hash = hash
                        }
                        // Inserting at index 0 keeps the newest announcement first.
                        newSkins.add(0, skinsData)
                        // LiveData values must be set on the main thread, so the notification is
                        // moved there through viewModelScope.
                        viewModelScope.launch {
                            notifyNewSkin.value = true
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            connected = false
            // Both a clean close and a failure lead to the same delayed retry.
            reconnect()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            connected = false
            reconnect()
        }
    }

    /**
     * Waits five seconds and reconnects only if still disconnected and not backgrounded. A failed
     * attempt triggers onFailure and another attempt five seconds later, so retries repeat until
     * one connects.
     */
    private fun reconnect() {
        viewModelScope.launch {
            delay(5000)
            if (!connected && !checkTimerNeedUpdateSkins) webSocketConnect()
        }
    }

    fun getNativeAdCard() = nativeAdCard
    fun getNativeAdInstall() = nativeAdInstall
    fun resetNativeAd() {
        // Clears the native card guard so the next loadNativeAdCardExtra call can request a new
        // ad.
        isLoadingNative = false
    }

    fun showNativeAdInstall() {
        // Despite its name, this only clears the install-ad guard so another install ad can load.
        showNativeAdInstall = false
    }

    fun acceptAge() = acceptAge
    val loadedKey get() = initKey
    fun getNativeAdCardYandex() = nativeAdCardYandex
    fun getRewardedAd() = rewardedAd
    fun showRewardedAd() {
        // Clears the rewarded-ad guard so loadRewardedAdExtra can request again.
        showRewardedAd = false
    }

    fun getRewardedYandexAd(): MutableLiveData<YandexRewardedAd> {
        return rewardedAdYandex
    }

    fun getRateUs() = rateUsLiveData
    fun getOpenAd() = openAd
    fun getYandexOpenAd() = openYandexAd
    fun getShowAds() = showAds
    val updateItem get() = currentItemRefresh
    /**
     * Fires once after the app returns to the foreground and the socket is reopened.
     */
    fun getRefreshSkinsAfterOnStop() = notifyUpdateSkinsAfterDelay
}
