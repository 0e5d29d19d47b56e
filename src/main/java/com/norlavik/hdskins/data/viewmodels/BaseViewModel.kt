/*
 * Holds the app's night-mode setting in LiveData. The value is read from preferences when the
 * ViewModel is created, switched by switchTheme, and saved back after every switch.
 */
package com.norlavik.hdskins.data.viewmodels

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlavik.hdskins.data.managers.PreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BaseViewModel @Inject constructor(private val preferenceManager: PreferencesRepository) : ViewModel() {

    var needShowLoadingFragment = false

    private val appTheme = MutableLiveData<Int>()

    init {
        appTheme.value = preferenceManager.appTheme
    }

    val theme: LiveData<Int>
        get() = appTheme

    fun switchTheme() {
        // Any value other than MODE_NIGHT_YES, including null, switches the theme to
        // MODE_NIGHT_YES.
        if (appTheme.value != null && appTheme.value == AppCompatDelegate.MODE_NIGHT_YES) {
            appTheme.value = AppCompatDelegate.MODE_NIGHT_NO
        } else {
            appTheme.value = AppCompatDelegate.MODE_NIGHT_YES
        }

        preferenceManager.saveAppTheme(appTheme.value!!)
    }
}
