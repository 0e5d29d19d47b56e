/*
 * Backs a skin screen: it loads a skin's info and image from MainRepository, prepares the bitmap
 * and a preview, records the skin in the ObjectBox history box, and exposes info, bitmaps,
 * rotation angle and emoji counts through LiveData. Emoji reactions live in one local list.
 * setEmoji and removeEmoji change it at once and mirror the choice in PreferencesRepository, while
 * emojiPlus, emojiMinus and emojiChange send the vote to the server. A separate scope with its own
 * SupervisorJob runs a tick chain that fires newLoadNativeYandex, and onCleared cancels it because
 * viewModelScope does not cover it. initEmojiData has to fill the list before setEmoji or
 * removeEmoji can find an item to change.
 */
package com.norlavik.hdskins.data.viewmodels

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlavik.hdskins.data.db.HistorySkinsData
import com.norlavik.hdskins.data.db.HistorySkinsData_
import com.norlavik.hdskins.data.db.UserData
import com.norlavik.hdskins.data.db.UserData_
import com.norlavik.hdskins.data.managers.MainRepository
import com.norlavik.hdskins.data.managers.PreferencesRepository
import com.norlavik.hdskins.data.models.InfoSkins
import com.norlavik.hdskins.ui.views.minecraftskinrender.SkinRender
import com.norlavik.hdskins.utils.Base64Util
import com.norlavik.hdskins.utils.MyConfig
import com.norlavik.hdskins.utils.SingleLiveEvent
import com.norlavik.worldofskins.data.models.EmojiData
import com.norlavik.worldofskins.data.models.EmojiSkins
import dagger.hilt.android.lifecycle.HiltViewModel
import io.objectbox.Box
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SkinViewModel @Inject constructor(
        private val mainRepository: MainRepository,
        private val dbUserData: Box<UserData>,
        private val dbHistoryData: Box<HistorySkinsData>,
        private val preferencesRepository: PreferencesRepository) : ViewModel() {
    /**
     * Counts 10 ms ticks and is reset only when it reaches 1200, so after stopYandexJob and
     * startYandexJob the count resumes where it stopped.
     */
    private var countYandexJob = 0
    private var job: Job? = null
    /**
     * True while a tick cycle has started and not yet fired; startYandexNativeJob does nothing
     * while it is set, so it starts only one chain.
     */
    private var jobYandexAlready = false
    private var loadEmojiOnce = false
    /**
     * Checked before each reschedule; false ends the chain after the current tick but keeps the
     * count and jobYandexAlready.
     */
    private var isActiveJobYandex = true
    var blockUpdateEmoji = false
    var showSkinId = false
    val mainBitmap = MutableLiveData<Bitmap>()
    private val previewBitmapData = MutableLiveData<Bitmap>()
    val previewBitmap
        get() = previewBitmapData.value
    val rotateSkin = MutableLiveData<Float>()
    val skinInfo = MutableLiveData<InfoSkins>()
    var needLoadData = true

    private val jobYandex = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + jobYandex)
    val newLoadNativeYandex = SingleLiveEvent<Boolean>()

    // Ticks every 10 ms while active; after 1200 ticks signals that a new native ad should be loaded.
    private fun startYandexNativeJobExtra() {
        // Each tick launches a new coroutine rather than looping, and each waits at least 10 ms,
        // so 1200 ticks take at least about 12 seconds of active time.
        scope.launch {
            delay(10)
            countYandexJob++
            if (countYandexJob >= 1200) {
                jobYandexAlready = false
                countYandexJob = 0
                // postValue is needed because this runs on Dispatchers.Default, not the main
                // thread.
                newLoadNativeYandex.postValue(true)
            } else {
                if (isActiveJobYandex)
                    startYandexNativeJobExtra()
            }
        }
    }

    /**
     * Resumes a paused cycle only if one was started and has not fired; otherwise it just sets the
     * flag.
     */
    fun startYandexJob() {
        isActiveJobYandex = true
        if (jobYandexAlready)
            startYandexNativeJobExtra()
    }

    fun stopYandexJob() {
        isActiveJobYandex = false
    }

    fun startYandexNativeJob() {
        if (!jobYandexAlready) {
            jobYandexAlready = true
            startYandexNativeJobExtra()
        }
    }

    /**
     * Holds blockUpdateEmoji true for 1.5 s; calls inside that window do not extend it.
     */
    fun setBlockEmoji() {
        if (!blockUpdateEmoji) {
            blockUpdateEmoji = true
            viewModelScope.launch {
                delay(1500)
                blockUpdateEmoji = false
            }
        }
    }

    /**
     * The same list instance is changed in place and posted on each update, so emojiList always
     * holds this object.
     */
    private val emojiItems = ArrayList<EmojiSkins>()
    val emojiList = MutableLiveData<List<EmojiSkins>>()

    fun initEmojiData(id: Long) {
        if (loadEmojiOnce)
            return
        // Set before the request, so a failed load is not retried for the life of this ViewModel,
        // and emojiItems is filled only once.
        loadEmojiOnce = true
        viewModelScope.launch {
            val emo = try {
                // If this request fails, the list stays empty and no retry follows, because
                // loadEmojiOnce is already set.
                mainRepository.getEmojiData("emoji_hd", id.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }
            try {
                val e = emo[0] ?: EmojiData()
                // count starts at -1 and is raised first, so it equals the index of the current
                // MyConfig.emojiList entry; indices 0 to 9 map to emoji1 to emoji10, and any later
                // index keeps EmojiSkins' default count.
                var count = -1
                for (i in MyConfig.emojiList) {
                    count++
                    val emojiSkins = EmojiSkins()
                    emojiSkins.id = MyConfig.emojiList[count].first
                    emojiSkins.emoji = MyConfig.emojiList[count].second
                    when (count) {
                        0 -> emojiSkins.count = e.emoji1
                        1 -> emojiSkins.count = e.emoji2
                        2 -> emojiSkins.count = e.emoji3
                        3 -> emojiSkins.count = e.emoji4
                        4 -> emojiSkins.count = e.emoji5
                        5 -> emojiSkins.count = e.emoji6
                        6 -> emojiSkins.count = e.emoji7
                        7 -> emojiSkins.count = e.emoji8
                        8 -> emojiSkins.count = e.emoji9
                        9 -> emojiSkins.count = e.emoji10
                    }
                    emojiItems.add(emojiSkins)
                }
                // Marks the emoji this skin's stored choice points at; -1 means none is stored.
                if (preferencesRepository.getAlreadyEmoji(id)) {
                    val emojiId = preferencesRepository.getEmojiById(id)
                    if (emojiId != -1) {
                        emojiItems.firstOrNull { it.id == emojiId }?.isSet = true
                    }
                }
                if (emojiItems.size > 1)
                    // Sorting by count, highest first, moves items when counts change, so the
                    // other methods find items by id and never by position.
                    emojiItems.sortByDescending { it.count }
                emojiList.postValue(emojiItems)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun emojiPlus(id: Long, idEmoji: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mainRepository.emojiPlus("emoji_set_hd", id.toString(), idEmoji.toString())
            } catch (e: Exception) {
                // The server did not take the vote, so the local mark and count are rolled back, on
                // the main thread where the emoji list is read and changed.
                withContext(Dispatchers.Main) { removeEmoji(id) }
                e.printStackTrace()
            }
        }
    }

    fun emojiMinus(id: Long, idEmoji: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Uses the repository's emojiPlus call with the action "emoji_remove_hd"; on
                // failure only the trace is printed and the local list stays as it is.
                mainRepository.emojiPlus("emoji_remove_hd", id.toString(), idEmoji.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun emojiChange(id: Long, oldEmoji: Long, newEmoji: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mainRepository.emojiChange("emoji_change_hd", id.toString(), oldEmoji.toString(), newEmoji.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Marks and counts only when no emoji is stored for the skin. For example, with counts 5 and
     * 5, picking the second makes it 6 and sorts it first. If a choice is already stored, counts
     * stay the same, but the stored id is still overwritten when emojiId is not -1.
     */
    fun setEmoji(id: Long, emojiId: Int) {
        if (preferencesRepository.getEmojiById(id) == -1) {
            val emoji = emojiItems.firstOrNull { it.id == emojiId }
            if (emoji != null) {
                emoji.isSet = true
                emoji.count += 1L
            }
        }

        if (emojiItems.size > 1)
            emojiItems.sortByDescending { it.count }
        emojiList.postValue(emojiItems)
        if (emojiId != -1) {
            preferencesRepository.setEmoji(id, emojiId)
        }
    }

    /**
     * Reverses setEmoji: it unmarks the stored emoji, lowers its count by 1, posts the list and
     * clears the stored choice; emojiPlus calls it to roll back a failed vote.
     */
    fun removeEmoji(id: Long) {
        val emojiId = preferencesRepository.getEmojiById(id)
        if (emojiId != -1) {
            val emoji = emojiItems.firstOrNull { it.id == emojiId }
            if (emoji != null) {
                emoji.isSet = false
                emoji.count -= 1L
            }
        }
        if (emojiItems.size > 1)
            emojiItems.sortByDescending { it.count }
        emojiList.postValue(emojiItems)
        preferencesRepository.removeEmoji(id)
    }

    /**
     * Posts the info first, then only when allow is 0 decodes the image and writes history. An
     * IOException retries after about 4 s through a new launch, with no limit, while other
     * exceptions are not caught here.
     */
    fun getDataSkins(id: Long) {
        viewModelScope.launch {
            try {
                val item = mainRepository.getSkinData("get_new", id.toString(), "Hdskins")
                Log.e("check", item.allow.toString())
                skinInfo.postValue(item)
                if (item.allow!! == 0L) {
                    if (item.image != null) {
                        var bitmap = Base64Util.decodeBase64WithoutSubString(item.image!!)
                        if (bitmap != null) {
                            // Old-format skins are converted before checkSameParts so the rest of
                            // the code gets one layout.
                            if (SkinRender.isOldSkin(bitmap))
                                bitmap = SkinRender.convertSkin(bitmap)
                            val updatedBitmap = SkinRender.checkSameParts(bitmap)
                            mainBitmap.postValue(updatedBitmap)
                            makePreview(updatedBitmap!!)
                        }
                    }
                    // Reuses the history entry for this skin id or creates one, then refreshes
                    // date, preview and author in both cases, so repeat views update one entry
                    // instead of adding more.
                    val existSkin = dbHistoryData.query().equal(HistorySkinsData_.skinId, item.id!!.toLong()).build().findUnique()
                            ?: HistorySkinsData().apply {
                                skinId = item.id!!.toLong()
                                this.author = item.author
                                preview = item.preview
                                date = Date()
                            }
                    existSkin.date = Date()
                    existSkin.preview = item.preview
                    existSkin.author = item.author
                    dbHistoryData.put(existSkin)
                }
            } catch (e: IOException) {
                delay(4030)
                getDataSkins(id)
            }
        }
    }

    private fun makePreview(bitmap: Bitmap) {
        // A preview is rendered only once, for the first bitmap, while previewBitmapData is still
        // empty.
        if (previewBitmapData.value == null) {
            viewModelScope.launch(Dispatchers.IO) {
                previewBitmapData.postValue(SkinRender.renderFrontHead(bitmap))
            }
        }
    }

    /**
     * Changes only the local count, then reassigns the same object so observers are notified;
     * setValue requires the main thread.
     */
    fun increaseDownload() {
        if (skinInfo.value != null) {
            val item = skinInfo.value!!
            item.downloads = item.downloads + 1
            skinInfo.value = item
        }
    }

    /**
     * Adds the like locally first, so 10 becomes 11. On an IOException the stored UserData for
     * this skin is marked isLikeServer false and the count goes back to 10, but only if that
     * record exists.
     */
    fun increaseLike(id: Long) {
        val updateSkinInfo = skinInfo.value!!
        updateSkinInfo.likes = updateSkinInfo.likes + 1
        skinInfo.value = updateSkinInfo
        viewModelScope.launch(Dispatchers.IO) {
            val fail = try {
                mainRepository.setSkinData("likes", id.toString(), "Hdskins")
                false
            } catch (e: IOException) {
                true
            }
            if (fail) {
                val like = dbUserData.query().equal(UserData_.skinId, id).build().findUnique()
                if (like != null) {
                    like.isLikeServer = false
                    dbUserData.put(like)
                    updateSkinInfo.likes = updateSkinInfo.likes - 1
                    skinInfo.postValue(updateSkinInfo)
                }
            }
        }
    }

    /**
     * Replaces any loaded info with a fresh InfoSkins that holds only the author.
     */
    fun setSkinName(name: String) {
        val skinInfo = InfoSkins()
        skinInfo.author = name
        this.skinInfo.value = skinInfo
    }

    /**
     * Adds 0.5 degrees every 10 ms, 720 steps per turn. The value wraps to 0 only when it lands
     * exactly on 360, which holds when the start value, which setRotateY may set, is a multiple of
     * 0.5.
     */
    fun startRotate() {
        job = viewModelScope.launch(Dispatchers.IO) {
            if (!isActive)
                return@launch
            delay(10)
            while (true) {
                var value = rotateSkin.value ?: 0f
                value += 0.5f
                if (value == 360f)
                    value = 0f
                rotateSkin.postValue(value)
                if (!isActive)
                    break
                delay(10)
            }
        }
    }

    fun stopRotate() {
        // Cancelling makes the pending delay throw CancellationException, which ends the loop.
        job?.cancel()
    }

    fun setRotateY(y: Float) {
        rotateSkin.value = y
    }

    /**
     * Requires skinInfo to be set already, as getDataSkins or setSkinName would have done.
     */
    fun editSkinInfo(name: String, desc: String) {
        val value = skinInfo.value
        value?.author = name
        value?.comment = desc
        skinInfo.value = value!!
    }

    fun changeShowSkinId() {
        showSkinId = !showSkinId
    }

    override fun onCleared() {
        // Ends the tick chain on its own scope, which viewModelScope's cancellation does not
        // reach.
        jobYandex.cancel()
        super.onCleared()
    }
}
