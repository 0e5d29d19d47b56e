/*
 * Wraps several SharedPreferences files behind typed getters and setters. The default file holds
 * settings such as the rate-us count, age dialog, theme, notifications, skin count and update
 * times. Separate private files hold the API key, and the report, upload and emoji records keyed
 * by id or hash. Every write uses apply, so it returns before reaching disk, yet later reads in
 * the same process already see the change. Most writes to the default file go through putValue,
 * which picks the put method from the value's runtime type.
 */
package com.norlavik.hdskins.data.managers

import android.content.Context
import android.content.SharedPreferences

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferencesRepository @Inject constructor(@ApplicationContext context: Context) {

  companion object {
    const val RATE_US = "rate_us_new"
    const val SHOW_AGE_DIALOG = "age_dialog"
    const val CURRENT_AGE = "current_age"
    const val CCPA_DEFAULT = "ccpa_default"
    const val COUNT_MAX_SKINS = "count_skins"
    const val NOTIFY_NEW_SKINS = "notify_new_skins"
    const val APP_THEME = "app_theme"
    const val TIME_OF_UPDATE = "time_of_update"
    const val TIME_OF_UPDATE_TOP = "time_of_update_top"
    const val API_VALUE = "api_value"
    const val TIME_UPDATE_SKINS_BACK = "time_update_skins_background"
  }

  private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

  /**
   * Keeping these records in their own files means their all.keys contains only record keys, which
   * the membership checks below scan.
   */
  private val prefsPrivate: SharedPreferences = context.getSharedPreferences("apikeys", Context.MODE_PRIVATE)
  private val prefsReports: SharedPreferences = context.getSharedPreferences("reports", Context.MODE_PRIVATE)
  private val prefsUploads: SharedPreferences = context.getSharedPreferences("uploads", Context.MODE_PRIVATE)
  private val prefsEmoji: SharedPreferences = context.getSharedPreferences("emojicrn", Context.MODE_PRIVATE)

  val cacheDir: File = context.cacheDir

  fun saveApiKey(value: String) {
    prefsPrivate.edit().putString(API_VALUE, value).apply()
  }

  fun getSavedApiKey(): String {
    // The elvis only satisfies Kotlin's nullable return, so the same placeholder comes back
    // whenever no key has been saved.
    return prefsPrivate.getString(API_VALUE, "YOUR_API_KEY") ?: "YOUR_API_KEY"
  }

  var countRateUs: Int set(value) {
    putValue(RATE_US to value)
  }

  get() {
    return prefs.getInt(RATE_US, 0)
  }

  fun getCCPARules(): Boolean {
    return prefs.getBoolean(CCPA_DEFAULT, false)
  }

  fun setCCPARules() {
    putValue(CCPA_DEFAULT to true)
  }

  /**
   * Defaults to true, so the age dialog shows until false is stored.
   */
  var showAge: Boolean set(value) {
    putValue(SHOW_AGE_DIALOG to value)
  }

  get() {
    return prefs.getBoolean(SHOW_AGE_DIALOG, true)
  }

  var age: Int get() {
    return prefs.getInt(CURRENT_AGE, 0)
  }

  set(value) {
    putValue(CURRENT_AGE to value)
  }

  val appTheme: Int get() {
    // With no saved theme, this falls back to the light mode constant.
    return prefs.getInt(APP_THEME, AppCompatDelegate.MODE_NIGHT_NO)
  }

  fun saveAppTheme(value: Int) {
    putValue(APP_THEME to value)
  }

  fun enableNotifySkins(enabled: Boolean) {
    putValue(NOTIFY_NEW_SKINS to enabled)
  }

  val notifySkins: Boolean get() {
    return prefs.getBoolean(NOTIFY_NEW_SKINS, true)
  }

  var timeUpdateBackground: Long get() {
    return prefs.getLong(TIME_UPDATE_SKINS_BACK, 0
    )
  }

  set(time) {
    putValue(TIME_UPDATE_SKINS_BACK to time)
  }

  /**
   * The key is the id's decimal string, so id 42 is stored under "42". getEmojiById returns -1
   * when that key is absent.
   */
  fun setEmoji(id: Long, idEmoji: Int) {
    prefsEmoji.edit().putInt("$id", idEmoji).apply()
  }

  fun getAlreadyEmoji(id: Long): Boolean {
    // Scans every key and counts the matches. The result is true whenever the key exists, whatever
    // int it holds.
    return prefsEmoji.all.keys.filter { it == "$id" }.count() > 0
  }

  fun getEmojiById(id: Long): Int {
    return prefsEmoji.getInt("$id", -1)
  }

  fun removeEmoji(id: Long) {
    prefsEmoji.edit().remove("$id").apply()
  }

  /**
   * Only the key is read back by getUploadSkin. The sha value is stored but never read in this
   * class.
   */
  fun setUploadSkin(hash: String, sha: String) {
    prefsUploads.edit().putString(hash, sha).apply()
  }

  fun getUploadSkin(hash: String): Boolean {
    return prefsUploads.all.keys.filter { it == hash }.count() > 0
  }

  fun setReports(id: Long) {
    // The 1 is only a marker, because getAlreadyReport checks whether the key is present.
    prefsReports.edit().putInt("$id", 1).apply()
  }

  fun getAlreadyReport(id: Long): Boolean {
    return prefsReports.all.keys.filter { it == "$id" }.count() > 0
  }

  val countSkins: Int get() {
    // Defaults to 100, which MainRepository's init uses as the starting count when nothing was
    // saved.
    return prefs.getInt(COUNT_MAX_SKINS, 100)
  }

  fun setCountSkins(value: Int) {
    putValue(COUNT_MAX_SKINS to value)
  }

  fun setTimeOfUpdate(value: Long) {
    prefs.edit().putLong(TIME_OF_UPDATE, value).apply()
  }

  fun getTimeOfUpdate(): Long {
    return prefs.getLong(TIME_OF_UPDATE, 0L)
  }

  fun getTimeOfUpdateTop(): Long {
    return prefs.getLong(TIME_OF_UPDATE_TOP, 0L)
  }

  fun setTimeOfUpdateTop(value: Long) {
    prefs.edit().putLong(TIME_OF_UPDATE_TOP, value).apply()
  }

  /**
   * The when runs inside the editor's apply scope. For RATE_US to 3, the Int branch calls putInt.
   * Any unlisted type makes error throw IllegalStateException before the trailing apply() runs, so
   * nothing is written for that call.
   */
  private fun putValue(pair: Pair<String, Any>) {
    val (key, value) = pair

    prefs.edit().apply {
      when (value) {
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Boolean -> putBoolean(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        else -> error("On primitive types can be stored in Shared Preferences")
      }
    }.apply()
  }

}
