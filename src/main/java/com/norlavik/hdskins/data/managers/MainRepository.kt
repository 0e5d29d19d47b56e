/*
 * Forwards each suspend network call unchanged to ApiService, adding no caching or error handling,
 * and keeps observable state that the UI shares: the maximum skin count, the current search query,
 * a download-update flag and the search loading state. The skin count starts from the value stored
 * in PreferencesRepository, and both set methods write it back there. increaseCountSkins changes
 * only the in-memory value. Methods that assign value on a MutableLiveData must run on the main
 * thread, while setCountSkinsPost and setUpdateDownload use postValue so background code can call
 * them.
 */
package com.norlavik.hdskins.data.managers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norlavik.hdskins.data.db.SkinsData
import com.norlavik.hdskins.data.models.CountSearch
import com.norlavik.hdskins.data.models.InfoSkins
import com.norlavik.hdskins.data.models.ServerResponse
import com.norlavik.hdskins.data.network.ApiService
import com.norlavik.hdskins.utils.SingleLiveEvent
import com.norlavik.worldofskins.data.models.EmojiData

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.MultipartBody

@Singleton
class MainRepository @Inject constructor(
  private val apiService: ApiService,
  private val preferencesRepository: PreferencesRepository
) {

  /**
   * currentLoad stays null until searchLoadOn, searchLoadOff or searchLoadReset first assigns one
   * of these states, because init does not seed it.
   */
  enum class StateLoadSearch {
    STATE_NONE,
    LOAD_ON,
    LOAD_OFF
  }

  /**
   * Kept private so writes go through setCountSkins, setCountSkinsPost or increaseCountSkins, and
   * readers get it as read-only LiveData from getCountSkinsLiveData.
   */
  private val countMaxSkins: MutableLiveData<Int> by lazy {
    MutableLiveData<Int>()
  }
  val currentQuery: SingleLiveEvent<String> by lazy {
    SingleLiveEvent<String>()
  }
  val updateDownload: MutableLiveData<Boolean> by lazy {
    MutableLiveData<Boolean>()
  }
  val currentLoad = MutableLiveData<StateLoadSearch>()

  /**
   * Seeds the shared state so the first observers receive a value at once: the stored count (100
   * when none was saved), an empty query and false. Because countMaxSkins and updateDownload are
   * assigned with setValue here, the singleton has to be built on the main thread.
   */
  init {
    countMaxSkins.value = preferencesRepository.countSkins
    currentQuery.value = ""
    updateDownload.value = false
  }

  suspend fun getSkinData(act: String, id: String, database: String): InfoSkins =
    apiService.getSkinData(act, id, database)

  suspend fun setSkinData(act: String, id: String, database: String): ServerResponse =
    apiService.setSkinData(act, id, database)

  suspend fun getCountSkins(act: String, database: String): ServerResponse =
    apiService.getCountSkins(act, database)

  suspend fun getCountSearch(act: String, query: String, type: String): CountSearch =
    apiService.getCountSearch(act, query, type)

  suspend fun getAllSkins(act: String, type: String, items: String): List<SkinsData> =
    apiService.getSkins(act, type, items)

  suspend fun getTopSkins(act: String, type: String, limit: Int): List<SkinsData> =
    apiService.getTopSkins(act, type, limit)

  /**
   * limit and offset page the results, and the return type is whatever ApiService.querySearch
   * declares.
   */
  suspend fun querySearch(act: String, query: String, type: String, limit: Int, offset: Int) =
    apiService.querySearch(act, query, type, limit, offset)

  suspend fun doReport(
    act: String,
    id: String,
    database: Int,
    message: String,
    status: String
  ): ServerResponse {
    return apiService.doReport(act, id, database, message, status)
  }

  suspend fun uploadSkin(
    act: String,
    db: String,
    source: MultipartBody.Part,
    preview: MultipartBody.Part,
    name: String,
    desc: String,
    hash: String,
    mark: String
  ): ServerResponse {
    return apiService.uploadSkin(act, db, source, preview, name, desc, hash, mark)
  }

  suspend fun updateData(act: String, id: String, type: String, name: String, desc: String): ServerResponse {
    return apiService.updateData(act, id,type, name, desc)
  }

  suspend fun deleteOwnSkin(act: String, id: String, type: String): ServerResponse {
    return apiService.deleteOwnSkin(act, id, type)
  }

  suspend fun querySearchNew(act: String, query: String, type: String) =
    apiService.querySearchNew(act, query, type)

  suspend fun getEmojiData(act: String, id: String): List<EmojiData> =
    apiService.getEmojiData(act, id)

  suspend fun emojiPlus(act: String, id: String, emoji: String) =
    apiService.emojiPlus(act, id, emoji)

  suspend fun emojiMinus(act: String, id: String, emoji: String) =
    apiService.emojiMinus(act, id, emoji)

  suspend fun emojiChange(act: String, id: String, oldEmoji: String, newEmoji: String) =
    apiService.emojiChange(act, id, oldEmoji, newEmoji)

  fun getCountSkinsLiveData(): LiveData<Int> {
    return countMaxSkins
  }

  fun searchLoadOn() {
    currentLoad.value = StateLoadSearch.LOAD_ON
  }

  fun searchLoadOff() {
    currentLoad.value = StateLoadSearch.LOAD_OFF
  }

  fun searchLoadReset() {
    currentLoad.value = StateLoadSearch.STATE_NONE
  }

  fun setCurrentQuery(query: String) {
    currentQuery.value = query
  }

  /**
   * Observers are notified synchronously, and the count is persisted so the next launch's init
   * starts from it.
   */
  fun setCountSkins(count: Int) {
    countMaxSkins.value = count
    preferencesRepository.setCountSkins(count)
  }

  /**
   * The LiveData update is posted and reaches observers only when the main thread handles it, but
   * the preference write is queued at once. So a read of the stored count can briefly be ahead of
   * the LiveData.
   */
  fun setCountSkinsPost(count: Int) {
    countMaxSkins.postValue(count)
    preferencesRepository.setCountSkins(count)
  }

  /**
   * A missing value counts as 0, so null becomes 1 and 100 becomes 101. Nothing is persisted, so
   * after a restart init reloads the last count saved by a set method.
   */
  fun increaseCountSkins() {
    val current = countMaxSkins.value
    countMaxSkins.value = (current ?: 0) + 1
  }

  /**
   * Posts true so background work can raise the flag. Nothing in this class sets it back to false
   * after init.
   */
  fun setUpdateDownload() {
    updateDownload.postValue(true)
  }
}
