package com.norlavik.hdskins.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlavik.hdskins.data.managers.MainRepository
import com.norlavik.hdskins.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReportViewModel @Inject constructor(private val mainRepository: MainRepository) : ViewModel() {

    companion object {
        /**
         * The catalogue as the report call names it: a number where other calls send "Hdskins".
         */
        const val DATABASE = 1
    }

    private val sentEvent = SingleLiveEvent<Boolean>()

    /**
     * True once the server has taken the report, false when it refused it or could not be reached.
     * ReportFragment then records the skin as reported (PreferencesRepository.setReports).
     */
    val reportSent: LiveData<Boolean>
        get() = sentEvent

    /**
     * message is the user's own words; the report goes in with the status "new" for moderation.
     */
    fun sendReport(skinId: Long, message: String) {
        viewModelScope.launch {
            val sent = try {
                mainRepository.doReport("report", skinId.toString(), DATABASE, message, "new").response == "200"
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            sentEvent.value = sent
        }
    }
}
