/*
 * Keeps the state of a skins list screen. It downloads a text file of space-separated skin ids
 * into the cache directory, keeps those ids in order, and then fetches the skins in chunks of 50
 * ids through MainRepository. Each chunk is published in one LiveData as a pair: the page that was
 * just added, and a map from page to skins. Creating the ViewModel enqueues a one-off GetTopSkins
 * worker. refreshCountSkins resets the map, downloads the ids, records the update time, posts the
 * id count and loads page 0; loadNextSkins loads later pages. The currentLoad flag allows only one
 * chunk request at a time and must be cleared again after each load.
 */
package com.norlavik.hdskins.data.viewmodels

import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.norlavik.hdskins.data.db.SkinsData
import com.norlavik.hdskins.data.jobs.GetTopSkins
import com.norlavik.hdskins.data.managers.MainRepository
import com.norlavik.hdskins.data.managers.PreferencesRepository
import com.norlavik.hdskins.data.network.serverUrl
import com.norlavik.hdskins.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.net.URL
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class AllSkinsViewModel @Inject constructor(
    private val preferenceManager: PreferencesRepository,
    private val mainRepository: MainRepository,
    private val workManager: WorkManager
) : ViewModel() {

    /**
     * Maps the chosen period to the day count that loadTopSkins sends to the worker as "days".
     */
    enum class TopDays {

        YESTERDAY {
            override val days: Int
                get() = 1
        },
        SEVEN {
            override val days: Int
                get() = 7
        },
        THIRTY {
            override val days: Int
                get() = 30
        };

        abstract val days: Int
    }


    /**
     * Сохранённое состояние скролла списка
     */
    var listStateParcel: Parcelable? = null

    /**
     * Set by delayedInitOnce so that its refresh runs only once for each ViewModel instance.
     */
    private var firstInit = false

    /**
     * Blocks loadNextSkins while a chunk request is running; loadNextSkinsEx, refreshCountSkins
     * and resetCurrentLoad clear it.
     */
    private var currentLoad: Boolean = false

    private var countRealNewSkins = 0

    /**
     * The first value is the page last added, where -1 means reset or empty; the second maps each
     * page index to the skins of that chunk.
     */
    private val itemsProvider =
        MutableLiveData<Pair<Int, HashMap<Int, List<SkinsData>>>>()

    private val updateMaxSkins = SingleLiveEvent<Int>()

    /**
     * Download progress as a whole percentage, computed from the reported content length.
     */
    val loadingSkins = MutableLiveData<Long>()

    /**
     * The ids from the first line of the downloaded file, in file order; page p covers indices
     * p*50 up to p*50+50.
     */
    private var containerIds: List<Int> = emptyList()

    /**
     * This is read only when loadTopSkins builds its request, so it must be changed before that
     * call.
     */
    var currentDaysTop = TopDays.YESTERDAY

    init {
        itemsProvider.value = -1 to HashMap()
        loadTopSkins()
    }

    fun setRealVisibleNewSkins(count: Int) {
        countRealNewSkins = count
        Log.e("set real skins", countRealNewSkins.toString())
    }

    val realVisibleNewSkins: Int get() = countRealNewSkins

    val skins: MutableLiveData<Pair<Int, HashMap<Int, List<SkinsData>>>>
        get() = itemsProvider


    /**
     * Every call enqueues a new request for the current period and a limit of 16; the result is
     * not observed here.
     */
    fun loadTopSkins() {
        val data = Data.Builder()
            .putInt("days", currentDaysTop.days)
            .putInt("limit", 16)

        val oneTimeWorkRequest = OneTimeWorkRequest.Builder(GetTopSkins::class.java)
            .setInputData(data.build())
            .build()

        workManager.enqueue(oneTimeWorkRequest)
    }

    fun delayedInitOnce() {
        if (!firstInit) {
            firstInit = true

            refreshCountSkins()
        }
    }

    fun refreshCountSkins() {

        // Observers first see -1 with an empty map, so the chunks that follow start from a fresh
        // map.
        itemsProvider.postValue(-1 to hashMapOf())

        viewModelScope.launch(Dispatchers.IO) {
            // Clears the flag so that paging is not blocked by a load that was still running when
            // the refresh began.
            currentLoad = false

            try {

                val current = "Hdskins".lowercase(Locale.ROOT)
                val ulr = "https://assets.example/cacheskins/$current.txt"

                val url = URL(serverUrl(ulr))

                val conection = url.openConnection()
                // Asking for an uncompressed body keeps contentLength equal to the number of bytes
                // read, so the percentage stays correct.
                conection.setRequestProperty("Accept-Encoding", "identity")
                conection.connectTimeout = 10000
                conection.readTimeout = 10000
                conection.connect()

                val lengthOfFile = conection.contentLength

                val input = BufferedInputStream(conection.inputStream)
                val file = File(preferenceManager.cacheDir, "skins.txt")
                val output = FileOutputStream(file)

                val data = ByteArray(1024)

                var total: Long = 0

                var count: Int
                while (input.read(data).also { count = it } > 0) {
                    total += count.toLong()
                    output.write(data, 0, count)

                    // Progress is a whole percentage of the reported content length, e.g. 51200 of
                    // 102400 bytes posts 50. Without a length (-1) none is posted.
                    if (lengthOfFile > 0) loadingSkins.postValue((total * 100) / lengthOfFile)
                }

                output.flush()
                output.close()
                input.close()

                val result = BufferedReader(FileReader(file))

                // Only the first line is used; "12 7 30" gives [12, 7, 30]. A missing line or a
                // token that is not a number throws and leads to a retry.
                val nameIds = result.readLine()
                result.close()

                containerIds = nameIds.split(" ").map { it.trim().toInt() }

                val contentLength = containerIds.size

                mainRepository.setCountSkinsPost(contentLength)

                setTimeToUpdateSkins()

                setRealVisibleNewSkins(0)

                updateMaxSkins.postValue(contentLength)

                // Page 0 is loaded directly, bypassing the currentLoad guard in loadNextSkins.
                loadNextSkinsEx(0)

            } catch (ex: Exception) {
                // A failed download or parse waits 2.5 s and then restarts the whole refresh,
                // which also reposts the empty map. This repeats until it succeeds.
                ex.printStackTrace()
                delay(2500)
                refreshCountSkins()
            }
        }
    }

    /**
     * For example, with a stored time of 1000 and a current time of 7000, the difference is 6000,
     * which is over 5000, so the result is true.
     */
    fun availableUpdateSkins(): Boolean =
        (Date().time - preferenceManager.getTimeOfUpdate()) > 5000

    private fun setTimeToUpdateSkins() {
        preferenceManager.setTimeOfUpdate(Date().time)
    }

    /**
     * Page -1 is ignored because it is the reset marker; delayTime is a pause before the request
     * starts.
     */
    fun loadNextSkins(delayTime: Long, page: Int) {
        if (currentLoad) return
        if (page == -1) return

        currentLoad = true

        viewModelScope.launch(Dispatchers.IO) {
            delay(delayTime)
            loadNextSkinsEx(page)
        }
    }

    private suspend fun loadNextSkinsEx(page: Int) {
        try {
            val current = itemsProvider.value ?: return
            val map = current.second
            // A page that is already in the map is never fetched again.
            if (map.containsKey(page)) return

            Log.e("check load chunk", page.toString())

            // 50 skins per chunk
            val start = page * 50
            var end = start + 50

            // The last page is cut short: with 120 ids, page 2 gives start 100 and end 150, so
            // subList(100, 120) returns 20 ids.
            val currentIds =
                if (end > containerIds.size) {
                    containerIds.subList(start, containerIds.size)
                } else {
                    containerIds.subList(start, end)
                }

            val accumulateString = currentIds.joinToString(",")

            val skins = mainRepository.getAllSkins("get_skins_chunk", "Hdskins", accumulateString)
            // The same map is filled and reposted paired with the page number, so observers can
            // tell which chunk arrived; on the main thread, where the list reads it.
            withContext(Dispatchers.Main) {
                val loaded = itemsProvider.value!!.second
                loaded[page] = skins
                itemsProvider.value = page to loaded
            }
        } catch (ex: Exception) {
        } finally {
            // The flag is also cleared after the early returns above.
            currentLoad = false
        }
    }

    fun resetCurrentLoad() {
        currentLoad = false
    }

    fun saveListState(parcel: Parcelable) {
        listStateParcel = parcel
    }

    /**
     * Returns the event that refreshCountSkins posts the total id count to.
     */
    fun updateMaxSkinsCountOnce() = updateMaxSkins

}
