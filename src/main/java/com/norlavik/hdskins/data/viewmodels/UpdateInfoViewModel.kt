package com.norlavik.hdskins.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlavik.hdskins.data.managers.MainRepository
import com.norlavik.hdskins.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Edits or deletes a skin uploaded from this device (EditInfoFragment).
 */
@HiltViewModel
class UpdateInfoViewModel @Inject constructor(private val mainRepository: MainRepository) : ViewModel() {

    private val updateEvent = SingleLiveEvent<Boolean>()
    private val deleteEvent = SingleLiveEvent<Boolean>()

    /**
     * True when the server took the new name and description; the screen then passes them to
     * SkinFragment.editSkinInfo.
     */
    val updated: LiveData<Boolean>
        get() = updateEvent

    /**
     * True when the server removed the skin.
     */
    val deleted: LiveData<Boolean>
        get() = deleteEvent

    fun updateInfo(skinId: Long, name: String, desc: String) {
        viewModelScope.launch {
            updateEvent.value = try {
                mainRepository.updateData("update", skinId.toString(), "Hdskins", name, desc).response == "200"
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    fun deleteSkin(skinId: Long) {
        viewModelScope.launch {
            deleteEvent.value = try {
                mainRepository.deleteOwnSkin("delete", skinId.toString(), "Hdskins").response == "200"
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }
}
