/*
 * Hosts the app's single main screen: a navigation drawer, a toolbar search action and a
 * NavHostFragment whose destinations are kept in step with the drawer selection, the toolbar title
 * and the search icon. onCreate wires everything in a fixed order: it restores saved state, builds
 * the drawer, and registers LiveData observers that refresh the drawer badges, trigger ads, open
 * the skin-pack chooser and start the consent flow. Consent runs from an age, either stored or
 * entered in SetAgeFragment, through newConsent and acceptedAge, which set the MobileAds request
 * configuration and then call loadAds. loadAds loads banners, interstitials and view-model ads
 * from either the Yandex or the Google SDK, chosen each time by checkRus.checkRus. The flags
 * showOpenAd and openFragment are shared by the open-ad observers, the banner helpers and the
 * pause and resume paths, and they survive recreation through the saved-state bundle.
 */
package com.norlavik.hdskins.ui.activities

import android.Manifest
import android.app.PendingIntent
import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelLazy
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.norlavik.hdskins.R
import com.norlavik.hdskins.data.db.HistorySkinsData
import com.norlavik.hdskins.data.db.MySkinsUploadedData
import com.norlavik.hdskins.data.db.UserData
import com.norlavik.hdskins.data.extensions.checkPermission
import com.norlavik.hdskins.data.extensions.getColorExtra
import com.norlavik.hdskins.data.extensions.getDrawableExtra
import com.norlavik.hdskins.data.extensions.resolveColor
import com.norlavik.hdskins.data.extensions.toPx
import com.norlavik.hdskins.data.jobs.MakeSkinPack
import com.norlavik.hdskins.data.managers.AdsManager
import com.norlavik.hdskins.data.managers.BackgroundManager
import com.norlavik.hdskins.data.managers.CheckRus
import com.norlavik.hdskins.data.managers.MainRepository
import com.norlavik.hdskins.data.managers.PreferencesRepository
import com.norlavik.hdskins.data.network.serverUrl
import com.norlavik.hdskins.data.recivers.ApplicationSelectorReceiver
import com.norlavik.hdskins.data.viewmodels.MainViewModel
import com.norlavik.hdskins.databinding.ActivityMainBinding
import com.norlavik.hdskins.ui.fragments.InstructionFragment
import com.norlavik.hdskins.ui.fragments.RateDialog
import com.norlavik.hdskins.ui.fragments.SetAgeFragment
import com.norlavik.hdskins.ui.fragments.SkinFragment
import com.norlavik.hdskins.ui.fragments.SplashFragment
import com.norlavik.hdskins.utils.GoogleMobileAdsConsentManager
import com.norlavik.hdskins.utils.MyConfig
import com.norlavik.hdskins.utils.RequestPermission
import com.norlavik.hdskins.utils.ShowOnMarket
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.ColorHolder
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.ProfileDrawerItem
import com.mikepenz.materialdrawer.model.SwitchDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.util.updateBadge
import com.mikepenz.materialdrawer.util.updateItem
import com.mikepenz.materialdrawer.widget.AccountHeaderView
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import dagger.hilt.android.AndroidEntryPoint
import io.objectbox.Box
import io.objectbox.android.ObjectBoxLiveData
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * ViewModelLazy creates the MainViewModel on first access and returns the same instance on
     * later reads; the store, factory and extras come from the three producer objects built around
     * this activity.
     */
    val viewModel by ViewModelLazy(MainViewModel::class, ViewModelStoreProducer(this), ViewModelFactoryProducer(this), ViewModelExtrasProducer(null, this))

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    @Inject
    lateinit var mainRepository: MainRepository

    /**
     * Emits the uploaded-skin rows; only its size is used, as the badge on the my-uploaded-skins
     * drawer item.
     */
    @Inject
    lateinit var mySkinsUploadedDataLiveData: ObjectBoxLiveData<MySkinsUploadedData>

    /**
     * Used only by the clear-history dialog, which deletes every HistorySkinsData row at once.
     */
    @Inject
    lateinit var dbHistorySkinsData: Box<HistorySkinsData>

    /**
     * Drives the history badge; a removeAll on dbHistorySkinsData shows up here as an empty list,
     * so the badge drops to 0.
     */
    @Inject
    lateinit var dbHistoryDataLiveData: ObjectBoxLiveData<HistorySkinsData>

    @Inject
    lateinit var dbUserDataLiveData: ObjectBoxLiveData<UserData>

    @Inject
    lateinit var adsManager: AdsManager

    /**
     * Two independently loaded Google interstitial slots; each stays null until its load succeeds
     * and is reset to null when a load fails, and loadInterstitial only requests slots that are
     * null.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Second slot, shown by the getShowAds observer only when the first slot is empty.
     */
    var interstitialAd2: InterstitialAd? = null
    /**
     * Google banner, created at most once by showGoogleBanner because that method only runs while
     * this is null; pause and resume go through the banner helpers, and onDestroy destroys it.
     */
    var adView: AdView? = null

    /**
     * Yandex banner; the null check in showYandexBanner keeps a second view from being added to
     * the container.
     */
    private var yandexBannerView: BannerAdView? = null
    /**
     * Holds the last loaded Yandex interstitial until it is shown and dismissed, after which it is
     * cleared and a new one is requested.
     */
    private var yandexInterstitialAd: com.yandex.mobile.ads.interstitial.InterstitialAd? = null
    /**
     * Kept as a field so onDestroy can detach its load listener, which captures this activity.
     */
    private var interstitialAdLoader: InterstitialAdLoader? = null

    lateinit var binding: ActivityMainBinding

    /**
     * Looked up from the fragment_container view in onCreate; navController is taken from it right
     * after.
     */
    private lateinit var navHostFragment: NavHostFragment

    private lateinit var navController: NavController

    /**
     * Null until onCreateOptionsMenu runs; the destination listener uses safe calls, so
     * destination changes that arrive before the menu exists leave the item untouched.
     */
    private var searchItem: MenuItem? = null

    /**
     * Fade-in animation applied only to drawer-driven navigation; the search action navigates
     * without it.
     */
    private lateinit var navOptions: NavOptions

    /**
     * Id of the WorkManager job started by generateBackground; saved under "bg_uuid", restored in
     * onCreate, and set back to null once the job succeeds.
     */
    private var uuidJobBackground: UUID? = null

    /**
     * Becomes true once an open ad has nothing to show and the banner path has run. On the Google
     * path a true value stops later null emissions from repeating the banner and permission steps.
     * Saved under "openad".
     */
    var showOpenAd = false

    /**
     * True while a fragment has paused the banner through pauseBannerInFragment; while it is set,
     * pauseBanner and unpauseBanner do nothing, so drawer and lifecycle events cannot resume the
     * banner under that fragment. Saved under "openskin".
     */
    var openFragment = false

    @Inject
    lateinit var backgroundManager: BackgroundManager

    @Inject
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    @Inject
    lateinit var checkRus: CheckRus

    /**
     * Last text typed into the search view; an empty string means no query. It is restored from
     * the bundle so onCreateOptionsMenu can expand the search view again and refill it.
     */
    private var searchQuery = ""

    //NavSettings
    private lateinit var allSkins: PrimaryDrawerItem
    /**
     * These drawer items are created in initNavBar, which onCreate calls before it registers the
     * badge and destination observers that read their identifiers; the click listeners match items
     * by identity against these same references.
     */
    private lateinit var favoritesSkins: PrimaryDrawerItem
    private lateinit var top100: PrimaryDrawerItem
    private lateinit var history: PrimaryDrawerItem
    private lateinit var myUploadedSkins: PrimaryDrawerItem
    private lateinit var instruction: PrimaryDrawerItem
    private lateinit var drawerGDPR: PrimaryDrawerItem
    private lateinit var disablePush: SwitchDrawerItem
    private lateinit var exitApp: PrimaryDrawerItem
    private lateinit var switchTheme: SwitchDrawerItem
    private lateinit var feedbackApp: PrimaryDrawerItem
    private lateinit var accountHeaderView: AccountHeaderView

    /**
     * Latest skin total from the repository count LiveData, written together with the all-skins
     * badge.
     */
    private var mSkinCount = 0
    /**
     * Kept so onDestroy can unregister it; it stays null below API 26 because registration happens
     * only on O and later.
     */
    private var selectorReceiver: ApplicationSelectorReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The receiver handles the "selected_app" broadcast that the chooser PendingIntent below
        // sends after a target is picked. RECEIVER_NOT_EXPORTED keeps other apps from delivering
        // to it, and the flags overload exists from API 26, so older devices register nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(
                ApplicationSelectorReceiver(mainRepository).also { selectorReceiver = it }, IntentFilter("selected_app"),
                Context.RECEIVER_NOT_EXPORTED
            )
        }

        // Restores the values written by onSaveInstanceState; the keys here must match the ones
        // used there.
        if (savedInstanceState != null) {
            showOpenAd = savedInstanceState.getBoolean("openad")
            openFragment = savedInstanceState.getBoolean("openskin")
            if (savedInstanceState.getBoolean("drawer")) {
                // Posted so the drawer opens after the current layout pass, once the slider is
                // attached; the safe call skips the open if drawerLayout is still null then.
                binding.slider.post {
                    binding.slider.drawerLayout?.openDrawer(Gravity.START)
                }
            }
            // The string was written from UUID.toString in onSaveInstanceState, so fromString
            // receives its own output back.
            savedInstanceState.getString("bg_uuid")?.let {
                uuidJobBackground = UUID.fromString(it)
            }
            searchQuery = savedInstanceState.getString("query") ?: ""
        }

        // Pops every back-stack entry down to and including the one named BACK_STACK_ROOT_TAG;
        // when no entry has that name, nothing is popped.
        supportFragmentManager.popBackStack(BACK_STACK_ROOT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        navOptions = NavOptions.Builder().setEnterAnim(R.anim.fade_in).build()

        navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment

        navController = navHostFragment.navController

        MyConfig.startSchedule(workManager)

        // Runs only on a fresh start, so a configuration change does not trigger rateUs again.
        if (savedInstanceState == null) {
            viewModel.rateUs()
        }

        // Subscribes to the "uploadnew" topic; onDestroy unsubscribes, so a rotation unsubscribes
        // and then subscribes again.
        Firebase.messaging.subscribeToTopic("uploadnew")


        // The home-as-up button shows a menu icon, and onOptionsItemSelected turns a press on it
        // into opening the drawer.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setTitle(getString(R.string.all_skins).uppercase(Locale.ROOT))
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp)
        }
        // Must run before the observers below, which read the drawer item identifiers that
        // initNavBar creates.
        initNavBar(savedInstanceState)


        // Shows the view model's last-update text as the top100 item's description; updateItem
        // makes the drawer redraw that item.
        viewModel.getLastUpdateTopSkins().observe(this) {
            top100.description = StringHolder(it)
            binding.slider.updateItem(top100)
        }
        // Each destination sets the toolbar title, the visibility and icon of the search action,
        // and the drawer selection. The search destination changes no selection, and History swaps
        // the icon to a trash can, which turns the same action into the clear-history dialog. Any
        // other destination leaves all three unchanged.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.SearchNavFragment -> {
                    setTitle(getString(R.string.search_items))
                    searchItem?.setVisible(true)
                    searchItem?.setIcon(R.drawable.ic_search_white_24dp)
                }
                R.id.AllSkinsNavFragment -> {
                    setTitle(getString(R.string.all_skins))
                    searchItem?.setVisible(true)
                    searchItem?.setIcon(R.drawable.ic_search_white_24dp)
                    // If setSelection reaches the drawer click listener, that listener's
                    // current-destination check keeps it from navigating to the same screen again.
                    binding.slider.setSelection(allSkins.identifier)
                }
                R.id.Top100NavFragment -> {
                    setTitle(getString(R.string.top100))
                    searchItem?.setVisible(false)
                    searchItem?.setIcon(R.drawable.ic_search_white_24dp)
                    binding.slider.setSelection(top100.identifier)
                }
                R.id.FavoritesNavFragment -> {
                    setTitle(getString(R.string.favorites_items))
                    searchItem?.setVisible(false)
                    searchItem?.setIcon(R.drawable.ic_search_white_24dp)
                    binding.slider.setSelection(favoritesSkins.identifier)
                }
                R.id.HistoryNavFragment -> {
                    setTitle(getString(R.string.history))
                    searchItem?.setVisible(true)
                    searchItem?.setIcon(R.drawable.ic_trash_menu)
                    binding.slider.setSelection(history.identifier)
                }

                R.id.MyUploadedNavFragment -> {
                    setTitle(getString(R.string.myskins))
                    searchItem?.setVisible(false)
                    searchItem?.setIcon(R.drawable.ic_search_white_24dp)
                    binding.slider.setSelection(myUploadedSkins.identifier)
                }
            }
        }

        // The badge counts only rows flagged isFavorite; for example, 5 UserData rows of which 2
        // are favorites show "2".
        dbUserDataLiveData.observe(this) { userData ->
            val favoriteSkins = userData.filter { it.isFavorite }
            binding.slider.updateBadge(favoritesSkins.identifier, StringHolder(favoriteSkins.count().toString()))
        }

        // The lambda parameter is also named history, so this.history is needed to reach the
        // drawer item field.
        dbHistoryDataLiveData.observe(this) { history ->
            binding.slider.updateBadge(this.history.identifier, StringHolder(history.size.toString()))
        }

        mySkinsUploadedDataLiveData.observe(this) {
            binding.slider.updateBadge(myUploadedSkins.identifier, StringHolder(it.size.toString()))
        }


        // The repository total goes both to the all-skins badge and to mSkinCount.
        mainRepository.getCountSkinsLiveData().observe(this) {
            binding.slider.updateBadge(allSkins.identifier, StringHolder(it.toString()))
            mSkinCount = it
        }

        viewModel.getRateUs().observe(this) { openDialog ->
            if (openDialog) {
                showRateDialog()
            }
        }


        // Picks one source per true emission. When checkRus.checkRus is true, only the Yandex
        // interstitial is tried, and nothing shows if none is loaded. Otherwise the first Google
        // slot wins, then the second, for example first null and second loaded shows the second.
        // When both are null, this emission shows nothing and only starts loading both slots.
        viewModel.getShowAds().observe(this) { isShowsAds ->
            if (isShowsAds) {
                if (checkRus.checkRus) {
                    showYandexInterstitialAd()
                } else if (interstitialAd != null) {
                    interstitialAd?.show(this)
                } else if (interstitialAd2 != null) {
                    interstitialAd2?.show(this)
                } else {
                    loadInterstitial()
                }
            }
        }
        // A true value starts the header-background job through generateBackground.
        viewModel.loadedKey.observe(this) { isLoad ->
            if (isLoad) {
                generateBackground()
            }
        }
        // The value pairs the built pack's Uri with its skin id. A null value does nothing, and
        // resetUriAfterCreatePack runs after both the success and the failure path, so each
        // non-null pair is handled once here.
        MakeSkinPack.uriAfterCreatePack.observe(this) { uriAndSkin ->
            uriAndSkin?.let { uriWithId ->
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    // Grants the chosen app access to the pack Uri through the intent flags.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    intent.setDataAndType(uriWithId.first, ".mcpack")
                    // createChooser with an IntentSender needs API 22. The broadcast carries
                    // skin_id, and setPackage limits delivery to this app, where the receiver
                    // registered in onCreate listens for "selected_app".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        val intentReceiver = Intent("selected_app")
                        intentReceiver.setPackage(packageName)
                        intentReceiver.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        intentReceiver.putExtra("skin_id", uriWithId.second)

                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                        // replaces its extras, so the skin_id of the latest pack is the one
                        // delivered; FLAG_IMMUTABLE exists only from API 23, hence the version
                        // check.
                        val pendingIntent = PendingIntent.getBroadcast(
                            this, 0, intentReceiver,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                        )

                        startActivity(Intent.createChooser(intent, getString(R.string.choose_minecraft), pendingIntent.intentSender))
                    } else {
                        startActivity(Intent.createChooser(intent, getString(R.string.choose_minecraft)))
                    }

                    // The toast appears as soon as the chooser starts, before the user has picked
                    // anything.
                    Toast.makeText(this, R.string.skin_collected, Toast.LENGTH_SHORT).show()
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                    Toast.makeText(this, R.string.error_install_pack, Toast.LENGTH_SHORT).show()
                }
                MakeSkinPack.resetUriAfterCreatePack()
            }

        }

        // Each age the view model reports re-runs the consent flow with that age.
        viewModel.acceptAge().observe(this) {
            loadConsent(it)
        }
        // When showAge is set, SetAgeFragment is added after 500 ms, and its answer returns
        // through acceptAge. Otherwise the stored age goes straight to consent, with 12 or below
        // marked under the age of consent, for example 12 gives true and 13 gives false.
        if (preferencesRepository.showAge) {
            // A plain Handler is not tied to the lifecycle, hence the isFinishing check. The tag
            // lookup skips the add when a restored SetAgeFragment already exists, and
            // allowStateLoss lets the commit go through if state has already been saved.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isFinishing) {
                    if (supportFragmentManager.findFragmentByTag("set_age") == null) {
                        supportFragmentManager.commit(allowStateLoss = true) {
                            add(SetAgeFragment(), "set_age")
                        }
                    }
                }
            }, 500L)
        } else {
            val age = preferencesRepository.age
            if (age <= 12) {
                newConsent(true, age)
            } else newConsent(false, age)
        }


        // A non-null Yandex open ad gets the listener and is shown. A null one marks showOpenAd,
        // shows the banner and runs checkPermission. This branch does not test showOpenAd first,
        // so each null emission repeats these calls, but showYandexBanner skips when its view
        // already exists.
        if (checkRus.checkRus) {
            viewModel.getYandexOpenAd().observe(this) {
                if (it != null) {
                    it.setAdEventListener(YandexAppOpenListener(this))
                    it.show(this)
                } else {
                    showOpenAd = true
                    showYandexBanner()
                    checkPermission()
                }
            }

        } else {
            // Same flow with the Google SDK, except that the showOpenAd check lets the
            // banner-and-permission step run only on the first null emission.
            viewModel.getOpenAd().observe(this) {
                if (it != null) {
                    it.fullScreenContentCallback = GoogleAppOpenCallback(this)
                    it.show(this)
                } else {
                    if (!showOpenAd) {
                        showOpenAd = true
                        showGoogleBanner()
                        checkPermission()
                    }
                }

            }
        }

        // The first back press closes an open drawer; otherwise it opens the exit dialog, whose
        // neutral button is the only path here that finishes the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val isOpenDrawer = binding.slider.drawerLayout?.isOpen
                if (isOpenDrawer!!) {
                    binding.slider.drawerLayout?.close()
                } else {
                    showExitDialog()
                }
            }
        })
    }

    /**
     * Drops the topic subscription, the receiver and the Google banner; when checkRus.checkRus is
     * true it then detaches the Yandex listeners and clears the fields, so the loader and the ad
     * no longer hold the anonymous listeners that capture this activity.
     */
    override fun onDestroy() {
        Firebase.messaging.unsubscribeFromTopic("uploadnew")
        selectorReceiver?.let { unregisterReceiver(it) }
        adView?.destroy()
        super.onDestroy()
        if (checkRus.checkRus) {
            viewModel.destroyRewardedAd()
            interstitialAdLoader?.setAdLoadListener(null)
            interstitialAdLoader = null
            yandexInterstitialAd?.setAdEventListener(null)
            yandexInterstitialAd = null
        }
    }

    /**
     * Home opens the drawer unless the search destination is showing, where the drawer is locked
     * closed. On History, the search action opens the clear-history dialog and consumes the event;
     * on every other destination the item falls through to super, and the action-view expand
     * listener handles the search.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (!isSearchFragmentOpen()) {
                binding.slider.drawerLayout?.openDrawer(Gravity.START)
            }
        }
        if (item.itemId == R.id.action_search) {
            val currentFragment = navController.currentDestination
            if (currentFragment?.id == R.id.HistoryNavFragment) {
                MaterialAlertDialogBuilder(this, R.style.AlertDialogMaterialTheme).apply {
                    setTitle(getString(R.string.clear_history).uppercase(Locale.ROOT))
                    setMessage(R.string.want_clear_history)
                    setPositiveButton(R.string.edit_yes) { dialog, _ ->
                        dbHistorySkinsData.removeAll()
                        dialog.cancel()
                    }
                    setNegativeButton(R.string.edit_cancel) { dialog, _ ->
                        dialog.cancel()
                    }
                }.show()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Writes the keys that onCreate reads back; bg_uuid is written only while a background job is
     * pending.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("query", searchQuery)
        outState.putBoolean("openskin", openFragment)
        outState.putBoolean("openad", showOpenAd)
        uuidJobBackground?.let { outState.putString("bg_uuid", it.toString()) }
        // A slider not yet attached to a DrawerLayout counts as a closed drawer.
        val isOpenDrawer = binding.slider.drawerLayout?.isOpen ?: false
        outState.putBoolean("drawer", isOpenDrawer)
    }

    /**
     * The trash icon is set here as well, because the destination listener may already have run
     * for History before the menu existed.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        //Inflate searchview menu
        searchItem = menu?.findItem(R.id.action_search)!!
        val searchView = searchItem?.actionView as SearchView
        val currentFragment = navController.currentDestination
        if (currentFragment?.id == R.id.HistoryNavFragment) {
            searchItem?.setIcon(R.drawable.ic_trash_menu)
        }
        // Expanding on History returns false, so the search view stays collapsed there. Elsewhere,
        // expanding locks the drawer and navigates to search, unless search is already the current
        // destination, as when the view is re-expanded after recreation.
        searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                val currentFragmentExpand = navController.currentDestination
                if (currentFragmentExpand?.id == R.id.HistoryNavFragment) {
                    return false
                }
                if (!isSearchFragmentOpen()) {
                    binding.slider.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    navController.navigate(R.id.SearchNavFragment)
                }
                return true
            }

            // Collapsing pops back to the screen under search, unlocks the drawer and then calls
            // showAdsInterstitialInsta on the view model.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                navController.popBackStack()
                binding.slider.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                viewModel.showAdsInterstitialInsta()
                return true
            }
        })
        // Binds the search view to this activity's searchable configuration from the system
        // SearchManager.
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))

        // Re-expands after recreation when a query was saved or search is still the current
        // destination. setQuery with submit false refills the text without submitting it, and
        // clearFocus keeps the keyboard closed. With search already current, the expand listener
        // does not navigate a second time.
        if (ifQueryNotNull() || isSearchFragmentOpen()) {
            searchItem?.expandActionView()
            searchView.setQuery(searchQuery, false)
            searchView.clearFocus()
        }

        // Every keystroke and every submit stores the text in searchQuery and passes it to the
        // repository; returning false lets SearchView carry out its default handling as well.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                mainRepository.setCurrentQuery(query)
                searchQuery = query
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                searchQuery = newText
                mainRepository.setCurrentQuery(searchQuery)
                return false
            }
        })

        return super.onCreateOptionsMenu(menu)
    }


    /**
     * True for any non-empty text, including whitespace only, for example " ".
     */
    private fun ifQueryNotNull() = !searchQuery.equals("")

    /**
     * Set by the first openSkin call, so onResume opens the skin from the launch intent only once,
     * not on every resume.
     */
    private var checkOnceOpenTopSkin = false

    /**
     * Adds a SkinFragment under the tag "skin_preview". If one already holds the tag, it is
     * dismissed first and the new one is added after a 1 s delay inside lifecycleScope, so the two
     * never share the tag at the same time.
     */
    private fun openSkin(skinid: Int) {
        checkOnceOpenTopSkin = true
        if (supportFragmentManager.findFragmentByTag("skin_preview") == null) {
            supportFragmentManager.commit(allowStateLoss = true) {
                add(SkinFragment.newInstance(skinid.toLong(), -1, "ID: $skinid", false, "null"), "skin_preview")
            }
        } else {
            lifecycleScope.launch {
                (supportFragmentManager.findFragmentByTag("skin_preview") as SkinFragment).dismiss()
                delay(1000)
                supportFragmentManager.commit(allowStateLoss = true) {
                    add(SkinFragment.newInstance(skinid.toLong(), -1, "ID: $skinid", false, "null"), "skin_preview")
                }
            }

        }
    }

    /**
     * Only the "skinOpen" extra is acted on. setIntent is not called, so the checkIntent in
     * onResume still reads the original launch intent.
     */
    override fun onNewIntent(intentObj: Intent) {
        super.onNewIntent(intentObj)
        intentObj.extras?.apply {
            keySet().forEach {
                if (it == "skinOpen") {
                    openSkin(getInt("skinOpen"))
                }
            }
        }
    }

    /**
     * hasExtra guards the lookup, so the -1 default appears only when the extra exists but is not
     * an Int.
     */
    private fun checkIntent(intent: Intent?) {
        intent?.let { intentObj ->
            if (!checkOnceOpenTopSkin) {
                if (intentObj.hasExtra("skinOpen")) {
                    openSkin(intentObj.getIntExtra("skinOpen", -1))
                }
            }
        }
    }

    /**
     * Pauses the banner before the activity pauses; pauseBanner does nothing while openFragment is
     * set.
     */
    override fun onPause() {
        pauseBanner()
        super.onPause()
    }

    /**
     * Resume also handles a skin id in the launch intent, after the first resume only when no skin
     * has been opened yet.
     */
    override fun onResume() {
        super.onResume()
        checkIntent(intent)
        unpauseBanner()
    }

    /**
     * Chooses a 5-color palette in night mode and a 10-color palette otherwise, then adds tinted
     * hearts to the notifyNewSkinsSmallbang view 100 ms apart inside lifecycleScope, so the loop
     * stops when the activity is destroyed.
     */
    private fun notifyNewSkins() {
        val colors = if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            intArrayOf(
                getColorExtra(R.color.blue),
                getColorExtra(R.color.red),
                getColorExtra(R.color.orange),
                getColorExtra(R.color.green),
                getColorExtra(R.color.purple)
            )
        } else {
            intArrayOf(
                getColorExtra(R.color.light_1),
                getColorExtra(R.color.light_2),
                getColorExtra(R.color.light_3),
                getColorExtra(R.color.light_4),
                getColorExtra(R.color.light_5),
                getColorExtra(R.color.light_6),
                getColorExtra(R.color.light_7),
                getColorExtra(R.color.light_8),
                getColorExtra(R.color.light_9),
                getColorExtra(R.color.light_10)
            )
        }
        lifecycleScope.launch {
            val heart = getDrawableExtra(R.drawable.ic_notify_new_skins)
            delay(100)
            // 0..25 is inclusive, so 26 hearts are added over about 2.6 s after the first 100 ms
            // wait.
            for (i in 0..25) {
                val color = colors.random()
                // mutate gives each wrapped copy its own state, so tinting one heart does not
                // recolor the others that share the same drawable.
                val drawable = DrawableCompat.wrap(heart!!).mutate()
                drawable.setTint(color)
                binding.notifyNewSkinsSmallbang.addHeart(drawable)
                delay(100)
            }
        }
    }

    /**
     * Not cancelable, so only its buttons close it: rate opens the store page, cancel dismisses,
     * and exit finishes the activity.
     */
    private fun showExitDialog() {
        val builder = MaterialAlertDialogBuilder(this, R.style.BackMaterialAlertDialog)
        builder.setTitle(getString(R.string.choose_act))
            .setIcon(R.drawable.ic_star_black_24dp)
            .setCancelable(false)
            .setPositiveButton(R.string.rate_us_dialog) { _, _ ->
                ShowOnMarket.show(this, packageName)
            }
            .setNegativeButton(R.string.edit_cancel) { dialog, _ ->
                dialog.cancel()
            }
            .setNeutralButton(R.string.exit_dialog) { _, _ ->
                finish()
            }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * Compares the NavController's current destination with the search destination; a null
     * destination counts as not open.
     */
    private fun isSearchFragmentOpen(): Boolean {
        val currentFragment = navController.currentDestination
        return currentFragment?.id == R.id.SearchNavFragment
    }

    /**
     * Adds the rate dialog only while countRateUs is below 3 and no dialog already holds the
     * "rateus" tag.
     */
    private fun showRateDialog() {
        if (preferencesRepository.countRateUs < 3 && supportFragmentManager.findFragmentByTag("rateus") == null) {
            supportFragmentManager.commit(allowStateLoss = true) {
                add(RateDialog(), "rateus")
            }
        }
    }

    /**
     * Writes to the custom toolbarTitle view in upper case, not to the action bar title set in
     * onCreate; calls with a String resolve to this overload.
     */
    private fun setTitle(text: String) {
        binding.toolbarTitle.text = text.uppercase(Locale.ROOT)
    }

    /**
     * Creates every drawer item, adds them in drawer order, attaches the account header and
     * installs the click, long-click and drawer listeners. onCreate calls it once, before any
     * observer that reads an item identifier.
     */
    private fun initNavBar(savedInstanceState: Bundle?) {
        allSkins = PrimaryDrawerItem()
        favoritesSkins = PrimaryDrawerItem()
        top100 = PrimaryDrawerItem()
        history = PrimaryDrawerItem()
        myUploadedSkins = PrimaryDrawerItem()
        switchTheme = SwitchDrawerItem()
        drawerGDPR = PrimaryDrawerItem()
        disablePush = SwitchDrawerItem()
        feedbackApp = PrimaryDrawerItem()
        instruction = PrimaryDrawerItem()
        exitApp = PrimaryDrawerItem()

        // One badge style shared by the items that show counts: white text on the theme's
        // colorAccentExtra.
        val style = BadgeStyle()
        style.textColor = ColorHolder.fromColor(Color.WHITE)
        style.color = ColorHolder.fromColor(resolveColor(R.attr.colorAccentExtra))

        switchTheme.apply {
            name = StringHolder(getString(R.string.switch_theme_text))
            icon = ImageHolder(R.drawable.ic_brightness_6_black_24dp)
            // The initial switch state mirrors the current default night mode, so it is on only
            // for MODE_NIGHT_YES.
            isChecked = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
            isIconTinted = true
            // Switch and action items are not selectable, so tapping them does not move the
            // highlight off the current destination.
            isSelectable = false
            onCheckedChangeListener = object : OnCheckedChangeListener {
                override fun onCheckedChanged(drawerItem: IDrawerItem<*>, buttonView: CompoundButton, isChecked: Boolean) {
                    switchTheme()
                }
            }

        }

        disablePush.apply {
            name = StringHolder(getString(R.string.push_notify))
            description = StringHolder(getString(R.string.new_skins))
            icon = ImageHolder(R.drawable.ic_notifications_white_24dp)
            // Starts from the stored preference, and each toggle writes the new value back right
            // away.
            isChecked = preferencesRepository.notifySkins
            isIconTinted = true
            isSelectable = false
            onCheckedChangeListener = object : OnCheckedChangeListener {
                override fun onCheckedChanged(drawerItem: IDrawerItem<*>, buttonView: CompoundButton, isChecked: Boolean) {
                    preferencesRepository.enableNotifySkins(isChecked)
                }
            }
        }

        allSkins.apply {
            name = StringHolder(getString(R.string.all_skins))
            icon = ImageHolder(R.drawable.ic_wb_sunny_black_24px)
            isIconTinted = true
            badgeStyle = style
            isSelectedBackgroundAnimated = false
        }

        favoritesSkins.apply {
            name = StringHolder(getString(R.string.favorites_skins))
            icon = ImageHolder(R.drawable.ic_favorite_black_24px)
            isIconTinted = true
            badgeStyle = style
            isSelectedBackgroundAnimated = false
        }

        instruction.apply {
            name = StringHolder(getString(R.string.instruction))
            icon = ImageHolder(R.drawable.ic_live_help_black_24px)
            isIconTinted = true
            isSelectable = false
            badgeStyle = style
            isSelectedBackgroundAnimated = false
        }

        myUploadedSkins.apply {
            name = StringHolder(getString(R.string.myskins))
            icon = ImageHolder(R.drawable.baseline_archive_24)
            isIconTinted = true
            badgeStyle = style
            isSelectedBackgroundAnimated = false
        }

        top100.apply {
            name = StringHolder(getString(R.string.top100))
            icon = ImageHolder(R.drawable.ic_star_black_24dp)
            isIconTinted = true
            badgeStyle = style
            // A fixed "100" badge, which no observer changes, unlike the count badges.
            badge = StringHolder("100")
            isSelectedBackgroundAnimated = false
        }

        history.apply {
            name = StringHolder(getString(R.string.history))
            icon = ImageHolder(R.drawable.ic_baseline_history_24)
            isIconTinted = true
            badgeStyle = style
            isSelectedBackgroundAnimated = false
        }


        drawerGDPR.apply {
            name = StringHolder(getString(R.string.drawer_consent))
            icon = ImageHolder(R.drawable.ic_language_black_24dp)
            isIconTinted = true
            isSelectable = false
        }


        feedbackApp.apply {
            name = StringHolder(getString(R.string.feedback))
            icon = ImageHolder(R.drawable.ic_create_black_24dp)
            isIconTinted = true
            isSelectable = false
        }

        exitApp.apply {
            name = StringHolder(getString(R.string.exit))
            icon = ImageHolder(R.drawable.ic_power_settings_new_black_24px)
            isIconTinted = true
            isSelectable = false
        }

        binding.slider.apply {
            // The adapter order is the on-screen order, with dividers between the navigation
            // items, the settings items, the push switch and exit.
            itemAdapter.add(
                allSkins,
                favoritesSkins,
                top100,
                history,
                myUploadedSkins,
                instruction,
                DividerDrawerItem(),
                switchTheme,
                drawerGDPR,
                feedbackApp,
                DividerDrawerItem(),
                disablePush,
                DividerDrawerItem(),
                exitApp
            )
        }



        // A single profile with the selection list disabled and images hidden; withSavedInstance
        // restores the header's own state from the bundle.
        accountHeaderView = AccountHeaderView(this).apply {
            attachToSliderView(binding.slider) // attach to the slider

            selectionListEnabledForSingleProfile = false
            profileImagesVisible = false
            addProfiles(
                ProfileDrawerItem().apply {
                    name = StringHolder("HD SKINS")
                    description = StringHolder("www.appsite.example")
                }
            )
            onAccountHeaderListener = ProfileChangedListener
            withSavedInstance(savedInstanceState)
        }
        // Posted so the background is applied after the header view has been attached and laid
        // out.
        accountHeaderView.accountHeaderBackground.post {
            backgroundManager.putBackgroundInToHeader(accountHeaderView.accountHeaderBackground)
        }
        manipulateWithTextHeader()

        // Each navigation entry first checks the current destination, so a repeated tap does not
        // stack a second copy of the same screen. Returning false leaves the library's default
        // click handling in place.
        binding.slider.onDrawerItemClickListener = { _, drawerItem, _ ->
            when (drawerItem) {
                allSkins -> {
                    if (navController.currentDestination?.id != R.id.AllSkinsNavFragment) {
                        navController.navigate(R.id.AllSkinsNavFragment, null, navOptions)
                    }
                }
                favoritesSkins -> {
                    if (navController.currentDestination?.id != R.id.FavoritesNavFragment) {
                        navController.navigate(R.id.FavoritesNavFragment, null, navOptions)
                    }
                }
                top100 -> {
                    if (navController.currentDestination?.id != R.id.Top100NavFragment) {
                        navController.navigate(R.id.Top100NavFragment, null, navOptions)
                    }
                }
                exitApp -> {
                    showExitDialog()
                }
                history -> {
                    if (navController.currentDestination?.id != R.id.HistoryNavFragment) {
                        navController.navigate(R.id.HistoryNavFragment, null, navOptions)
                    }
                }

                myUploadedSkins -> {
                    if (navController.currentDestination?.id != R.id.MyUploadedNavFragment) {
                        navController.navigate(R.id.MyUploadedNavFragment, null, navOptions)
                    }
                }
                feedbackApp -> {
                    ShowOnMarket.show(this@MainActivity, packageName)
                }
                instruction -> {
                    // Builds seven image addresses numbered 1 to 7 through serverUrl. The
                    // "preview_photo" tag check keeps a second InstructionFragment from being
                    // added.
                    if (supportFragmentManager.findFragmentByTag("preview_photo") == null) {
                        supportFragmentManager.commit(allowStateLoss = true) {
                            val images = ArrayList<String>()
                            for (i in 1..7) {
                                images.add(serverUrl("https://appsite.example/sfm/teach/$i.jpg"))
                            }
                            add(InstructionFragment.newInstance(images), "preview_photo")
                        }
                    }
                }
                // Reopens SetAgeFragment so the age and consent choice can be changed; its result
                // returns through the acceptAge observer.
                drawerGDPR -> {
                    if (supportFragmentManager.findFragmentByTag("set_age") == null) {
                        supportFragmentManager.commit(allowStateLoss = true) {
                            add(SetAgeFragment(), "set_age")
                        }
                    }
                }
            }
            false
        }
        // A long press on the exit item clears the stored background state and starts a new
        // background job.
        binding.slider.onDrawerItemLongClickListener = { _, drawerItem, _ ->

            when (drawerItem) {
                exitApp -> {
                    backgroundManager.clearUpdateBackground()
                    generateBackground()
                }

            }
            false
        }
        // Posted because drawerLayout is resolved only once the slider is attached. Opening the
        // drawer pauses the banner only on History, while closing it always resumes the banner
        // unless openFragment is set. After recreation on the search destination, the drawer is
        // locked closed again.
        binding.slider.post {
            binding.slider.drawerLayout?.addDrawerListener(
                object : DrawerLayout.DrawerListener {
                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                    }

                    override fun onDrawerOpened(drawerView: View) {
                        if (navController.currentDestination?.id == R.id.HistoryNavFragment) {
                            pauseBanner()
                        }
                    }

                    override fun onDrawerClosed(drawerView: View) {
                        unpauseBanner()
                    }

                    override fun onDrawerStateChanged(newState: Int) {

                    }

                })
            binding.slider.drawerLayout?.addDrawerListener(MainDrawerListener(this@MainActivity))
            if (isSearchFragmentOpen()) {
                binding.slider.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }
    }

    /**
     * Restyles the header's name and email texts, anchors the name to the email view's bottom and
     * start with a 13 dp bottom margin, and adds a 48 dp logo in the header's bottom-end corner
     * with 16 dp margins that opens the site in a browser.
     */
    private fun manipulateWithTextHeader() {
        val dividerSize = 13.toPx()
        val header = accountHeaderView.findViewById<TextView>(R.id.material_drawer_account_header_email)
        // The setTextAppearance(int) overload exists from API 23; older devices need the overload
        // that takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            header.setTextAppearance(R.style.TextViewHeaderEmail)
        } else {
            header.setTextAppearance(this, R.style.TextViewHeaderEmail)
        }
        val headerTitle = accountHeaderView.findViewById<TextView>(R.id.material_drawer_account_header_name)
        headerTitle.setTypeface(null, Typeface.BOLD)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            headerTitle.setTextAppearance(R.style.TextViewHeaderTitle)
        } else {
            headerTitle.setTextAppearance(this, R.style.TextViewHeaderTitle)
        }
        val titleParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titleParams.bottomToBottom = header.id
        titleParams.startToStart = header.id
        headerTitle.gravity = Gravity.START
        headerTitle.layoutParams = titleParams
        // The margin is set after titleParams is assigned, but it is the same object, so the
        // requestLayout below still picks it up.
        titleParams.bottomMargin = dividerSize
        headerTitle.requestLayout()


        val logo = ImageView(this)
        logo.setImageResource(R.drawable.splash_logo)
        val rootLayout = accountHeaderView.accountHeaderBackground.parent as ConstraintLayout
        val width = 48.toPx()
        val margins = 16.toPx()
        rootLayout.addView(logo)

        val imageParams: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(width, width)

        imageParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        imageParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        imageParams.bottomMargin = margins
        imageParams.rightMargin = margins

        logo.layoutParams = imageParams
        logo.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(serverUrl("https://www.appsite.example"))))
        }
    }

    /**
     * Starts the background job and observes its WorkInfo for the rest of the activity's
     * lifecycle. Only SUCCEEDED is acted on: it stores the time, applies the background to the
     * header and clears the id. Any other state leaves uuidJobBackground set.
     */
    private fun generateBackground() {
        uuidJobBackground = backgroundManager.generateBackground()
        uuidJobBackground?.let {
            workManager.getWorkInfoByIdLiveData(it).observe(this) { workInfo: WorkInfo ->
                if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                    preferencesRepository.timeUpdateBackground = Date().time
                    backgroundManager.putBackgroundInToHeader(accountHeaderView.accountHeaderBackground)
                    uuidJobBackground = null
                    Log.e("generateBackground", "finish Job")
                }
            }
        }
    }


    /**
     * Builds UMP request parameters with the under-age flag and gathers consent. In the callback
     * consentError is not read; the age configuration and ad loading run only when canRequestAds
     * is true.
     */
    private fun newConsent(needAgeOfConsent: Boolean, age: Int) {
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(needAgeOfConsent)
            .build()

        googleMobileAdsConsentManager.gatherConsent(this, params) { consentError: FormError? ->
            if (googleMobileAdsConsentManager.canRequestAds) {
                acceptedAge(age)
                Log.e("check load ads", "load ads conesnt")
            }

        }
    }

    /**
     * Uses the same threshold as onCreate, so 12 or below is tagged under the age of consent.
     */
    private fun loadConsent(age: Int) {
        if (age <= 12) {
            newConsent(true, age)
        } else newConsent(false, age)
    }

    /**
     * Maps the age to a MobileAds request configuration. For example, 5 gives child-directed with
     * rating G, 9 gives child-directed with PG, 12 falls into the 12..15 branch but below 13, so
     * child-directed with T, 14 gives under-age with T, and 20 gives MA. A negative age matches no
     * branch and leaves the configuration unchanged.
     */
    private fun acceptedAge(age: Int) {
        var configAges: RequestConfiguration? = null
        if (age in 0..6) {
            configAges = MobileAds.getRequestConfiguration().toBuilder()
                .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE)
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                .setTestDeviceIds(MyConfig.testDevices)
                .build()
        } else if (7 <= age && age < 12) {
            configAges = MobileAds.getRequestConfiguration().toBuilder()
                .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE)
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_PG)
                .setTestDeviceIds(MyConfig.testDevices)
                .build()
        } else if (12 <= age && age < 16) {
            configAges = if (age >= 13) {
                MobileAds.getRequestConfiguration().toBuilder()
                    .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                    .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE)
                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_T)
                    .setTestDeviceIds(MyConfig.testDevices)
                    .build()
            } else {
                MobileAds.getRequestConfiguration().toBuilder()
                    .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE)
                    .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                    .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_T)
                    .setTestDeviceIds(MyConfig.testDevices)
                    .build()
            }
        } else if (age >= 16) {
            configAges = MobileAds.getRequestConfiguration().toBuilder()
                .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE)
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                .setTestDeviceIds(MyConfig.testDevices)
                .build()
        }

        // For "br" or "pt" languages, the age-based result is replaced. This builder starts from
        // the current global configuration rather than from configAges, so only the values set
        // here are added to it.
        if (Locale.getDefault().language == "br" || Locale.getDefault().language == "pt") {
            configAges = MobileAds.getRequestConfiguration().toBuilder()
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE)
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                .setTestDeviceIds(MyConfig.testDevices)
                .build()
        }
        configAges?.let {
            MobileAds.setRequestConfiguration(it)
        }

        // When checkRus.checkRus is true, loading starts at once; otherwise it waits for
        // MobileAds.initialize to report completion.
        if (checkRus.checkRus) {
            loadAds()
        } else {
            MobileAds.initialize(this) {
                loadAds()
            }
        }
    }

    /**
     * Converts the banner container width to dp for an anchored adaptive size. For example, 1080
     * px at density 2.75 gives 392 dp, since toInt truncates 392.7.
     */
    private fun getCustomAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display: Display
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            val density = resources.displayMetrics.density
            var adWidthPixels = binding.topAdview.width.toFloat()

            // If the ad hasn't been laid out, default to the full screen width.
            if (adWidthPixels == 0f) {
                adWidthPixels = bounds.width().toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        } else {
            @Suppress("DEPRECATION") display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = binding.topAdview.width.toFloat()
            // If the ad hasn't been laid out, default to the full screen width.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }
    }


    /**
     * Runs only after an open ad has been skipped and only once, because adView is null only
     * before the first creation. The view is built on the next global layout, when the container
     * width is known. The listener removes itself after the first call, and requestLayout makes
     * sure a layout pass happens. The banner starts hidden.
     */
    fun showGoogleBanner() {
        if (showOpenAd && adView == null) {
            binding.topAdview.viewTreeObserver
                .addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        adView = AdView(this@MainActivity)
                        adView?.adUnitId = "ca-app-pub-0000000000000000/0000000000"
                        adView?.visibility = View.GONE
                        adView?.adListener = GoogleBannerAdListener(this@MainActivity)
                        adView?.setAdSize(getCustomAdSize())
                        val adRequest = adsManager.getAds()
                        adView?.loadAd(adRequest)
                        binding.topAdview.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        binding.topAdview.addView(adView)
                    }
                })
            binding.topAdview.requestLayout()
        }
    }

    /**
     * Does nothing while openFragment is set, so a fragment that paused the banner keeps it
     * paused.
     */
    fun pauseBanner() {
        if (!openFragment) {
            adView?.pause()
        }
    }

    /**
     * Same openFragment rule as pauseBanner, so drawer close and onResume cannot resume a banner a
     * fragment paused.
     */
    fun unpauseBanner() {
        if (!openFragment)
            adView?.resume()
    }

    /**
     * Pauses and sets openFragment only when a banner exists and no fragment holds it yet, so a
     * second call is a no-op until unpauseBannerInFragment.
     */
    fun pauseBannerInFragment() {
        if (adView != null && !openFragment) {
            adView?.pause()
            openFragment = true
        }
    }

    /**
     * Clears openFragment only when it was set and a banner exists; after that, the normal pause
     * and resume helpers work again.
     */
    fun unpauseBannerInFragment() {
        if (adView != null && openFragment) {
            adView?.resume()
            openFragment = false
        }
    }

    /**
     * Same deferred-layout pattern as the Google banner, but the view is added to the container
     * before loadAd and is never hidden here.
     */
    fun showYandexBanner() {
        if (showOpenAd && yandexBannerView == null) {
            binding.topAdview.viewTreeObserver
                .addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        yandexBannerView = BannerAdView(this@MainActivity)
                        yandexBannerView?.apply {
                            setAdUnitId("R-M-0000000-5")
                            setAdSize(getAdSizeYandex())
                            binding.topAdview.addView(this)
                            loadAd(AdRequest.Builder().build())
                        }
                        binding.topAdview.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }

                })
            binding.topAdview.requestLayout()
        }
    }

    /**
     * Called once consent allows ads; it loads the open ad, banner, interstitial and view-model
     * ads for the chosen SDK. It then requests the storage write permission below API 29 and the
     * notification permission from API 33 when they are not yet granted.
     */
    private fun loadAds() {
        if (checkRus.checkRus) {
            viewModel.loadYandexOpenAd(this)
            showYandexBanner()
            loadInterstitialYandex()
            viewModel.loadNativeAdCardYandex(this@MainActivity)
            viewModel.loadRewardedYandexAdExtra(this@MainActivity)
            viewModel.loadRewardedYandexAdTopExtra(this@MainActivity)
        } else {
            viewModel.loadOpenAd(this)
            showGoogleBanner()
            loadInterstitial()
            viewModel.loadNativeAdCardExtra(this@MainActivity)
            viewModel.loadNativeAdInstallExtra(this@MainActivity)
            viewModel.loadRewardedAdExtra(this@MainActivity)
            viewModel.loadRewardedAdTopSkinExtra(this@MainActivity)
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                RequestPermission.setWriteExternalPermission(this)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                RequestPermission.setPostNotificationPermission(this)
            }
        }
    }


    /**
     * Each call creates a new loader and replaces the field, so only the latest loader is detached
     * in onDestroy. A failed load leaves yandexInterstitialAd unchanged.
     */
    private fun loadInterstitialYandex() {
        val loader = InterstitialAdLoader(this)
        loader.setAdLoadListener(object : InterstitialAdLoadListener {
            override fun onAdLoaded(interstitialAd: com.yandex.mobile.ads.interstitial.InterstitialAd) {
                yandexInterstitialAd = interstitialAd
            }

            override fun onAdFailedToLoad(adRequestError: AdRequestError) {

            }

        })
        interstitialAdLoader = loader
        val adRequestConfiguration: AdRequestConfiguration = AdRequestConfiguration.Builder("R-M-0000000-3").build()
        interstitialAdLoader?.loadAd(adRequestConfiguration)
    }

    /**
     * Does nothing while no ad is loaded. On dismissal the ad is cleared and a new one requested,
     * while a failed show leaves the same ad in place.
     */
    private fun showYandexInterstitialAd() {
        yandexInterstitialAd?.apply {
            setAdEventListener(object : InterstitialAdEventListener {
                override fun onAdDismissed() {
                    yandexInterstitialAd?.setAdEventListener(null)
                    yandexInterstitialAd = null
                    loadInterstitialYandex()
                }

                override fun onAdClicked() {

                }

                override fun onAdFailedToShow(adError: AdError) {
                }

                override fun onAdImpression(impressionData: ImpressionData?) {
                }

                override fun onAdShown() {
                }
            })
            show(this@MainActivity)
        }
    }

    /**
     * Requests only the slots that are empty, so calling this while one slot is loaded refills
     * just the other. Each loaded ad gets its own full-screen callback object.
     */
    fun loadInterstitial() {
        if (interstitialAd == null) {
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000001", adsManager.getAds(), object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                }

                override fun onAdLoaded(interAd: InterstitialAd) {
                    interstitialAd = interAd
                    interstitialAd?.fullScreenContentCallback = PrimaryInterstitialCallback(this@MainActivity)
                }

            })
        }
        if (interstitialAd2 == null) {
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000002", adsManager.getAds(), object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd2 = null
                }

                override fun onAdLoaded(interAd: InterstitialAd) {
                    interstitialAd2 = interAd
                    interstitialAd2?.fullScreenContentCallback = SecondaryInterstitialCallback(this@MainActivity)
                }

            })
        }


    }

    /**
     * Same container-or-screen width rule as getCustomAdSize, but it rounds: 1080 px at density
     * 2.75 gives 393 dp here against 392 there.
     */
    private fun getAdSizeYandex(): BannerAdSize {
        // Use the ad container width, or the screen width if the container hasn't been laid out yet.
        val width = binding.topAdview.width
        val adWidthPixels = if (width != 0) {
            width
        } else resources.displayMetrics.widthPixels
        val adWidth = (adWidthPixels / resources.displayMetrics.density).roundToInt()
        return BannerAdSize.stickySize(this, adWidth)
    }

    /**
     * The tag must match the one the splash fragment is added with. Called once an open ad is
     * closed, and when Google's fails to show; a Yandex one that fails to show leaves the splash
     * to its own timer. While an open ad is on screen, blockSplash keeps the splash up.
     */
    fun dismissSplash() {
        if (supportFragmentManager.findFragmentByTag("splash_framgment") != null) {
            val fragment = supportFragmentManager.findFragmentByTag("splash_framgment")
            (fragment as SplashFragment).dismissWhenShowingOpenAd()
        }
    }

    /**
     * Does nothing when no fragment holds the splash tag, for example after the splash has already
     * been removed.
     */
    fun blockSplash() {
        if (supportFragmentManager.findFragmentByTag("splash_framgment") != null) {
            val fragment = supportFragmentManager.findFragmentByTag("splash_framgment")
            (fragment as SplashFragment).blockDismiss()
        }
    }


    /**
     * Name of the back-stack entry that onCreate pops inclusively on every start.
     */
    companion object {
        const val BACK_STACK_ROOT_TAG = "base_fragment"
    }
}
