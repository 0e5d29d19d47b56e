/*
 * Application startup sets the saved night mode, gives each non-main process its own WebView data
 * directory on API 28 and up, starts AppMetrica analytics and the Yandex ads SDK, and then
 * initializes WorkManager by hand. Hilt injects workerFactory inside super.onCreate, so the
 * WorkManager setup has to come after that call.
 */
package com.norlavik.hdskins

import android.content.Context
import android.os.Build
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import androidx.multidex.MultiDexApplication
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.WorkManager

import com.yandex.mobile.ads.common.MobileAds

import dagger.hilt.android.HiltAndroidApp

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

import javax.inject.Inject

@HiltAndroidApp
class MyApp : Hilt_MyApp() {
    @Inject
    lateinit var workerFactory: HiltWorkerFactory
    override fun onCreate() {
        // Runs before super.onCreate so the mode is in place before any UI is created; when
        // "app_theme" was never stored, MODE_NIGHT_NO is used.
        AppCompatDelegate.setDefaultNightMode(PreferenceManager.getDefaultSharedPreferences(this).getInt("app_theme", AppCompatDelegate.MODE_NIGHT_NO))
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // WebView data can't be shared between processes, so secondary processes get their own directory
            val processName: String = MultiDexApplication.getProcessName()
            // The main process is named after the package and keeps the default directory.
            if (packageName != processName) WebView.setDataDirectorySuffix(processName)
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        val yandexMetricaConfig = AppMetricaConfig
            .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
            .build()
        AppMetrica.activate(this, yandexMetricaConfig)

        MobileAds.initialize(this) {}
        val config: Configuration = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
        // WorkManager.initialize throws if it is called a second time.
        WorkManager.initialize(this, config)
    }
}
