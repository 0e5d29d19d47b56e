package com.norlavik.hdskins.ui.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import com.norlavik.hdskins.data.viewmodels.BaseViewModel
import com.norlavik.hdskins.ui.fragments.SplashFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Base of the app's activities: it applies the day/night theme kept by BaseViewModel and covers a
 * fresh start with the splash screen until the first screen (or the open ad) is ready.
 */
@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    private val baseViewModel by viewModels<BaseViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first value is the stored theme, which MyApp has already applied, so only a switch
        // changes the mode (and recreates the activities).
        baseViewModel.theme.observe(this) {
            AppCompatDelegate.setDefaultNightMode(it)
        }

        // On recreation the fragment manager restores a splash that is still showing. The tag is
        // the one MainActivity looks the splash up by.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(SplashFragment(), "splash_framgment")
                .commitAllowingStateLoss()
        }
    }

    fun switchTheme() {
        baseViewModel.switchTheme()
    }
}
