/*
 * Lists the skins recorded in the MySkinsUploadedData box as SkinsData rows through skins. It
 * keeps only the rows whose hash PreferencesRepository still reports as an upload of this device.
 * generateUploadItems must be called to fill the list, and each call rebuilds it from the box.
 */
package com.norlavik.hdskins.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlavik.hdskins.data.db.MySkinsUploadedData
import com.norlavik.hdskins.data.db.MySkinsUploadedData_
import com.norlavik.hdskins.data.db.SkinsData
import com.norlavik.hdskins.data.managers.PreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.objectbox.Box
import javax.inject.Inject

@HiltViewModel
class UploadedSkinsViewModel @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
    private val dbMySkinsUploadedData: Box<MySkinsUploadedData>
) : ViewModel() {

    private val itemsProvider = MutableLiveData<List<SkinsData>>()

    val skins: LiveData<List<SkinsData>>
        get() = itemsProvider

    /**
     * Skins uploaded from this device, the newest first. SkinFragment records a skin here when its
     * hash is among this device's uploads; only those still recorded as uploads are listed.
     */
    fun generateUploadItems() {
        // The query sorts the rows and the hash check then runs in memory, so the filter keeps the
        // newest-first order.
        val uploaded = dbMySkinsUploadedData.query()
            .orderDesc(MySkinsUploadedData_.date)
            .build().find()
            .filter { preferencesRepository.getUploadSkin(it.hash ?: "") }

        itemsProvider.value = uploaded.map { uploadedSkin ->
            SkinsData().apply {
                skinId = uploadedSkin.skinId
                // Unlike the favourites and history rows, these rows also carry the skin's hash.
                hash = uploadedSkin.hash
                author = uploadedSkin.author
                preview = uploadedSkin.preview
                date = uploadedSkin.date
            }
        }
    }
}
