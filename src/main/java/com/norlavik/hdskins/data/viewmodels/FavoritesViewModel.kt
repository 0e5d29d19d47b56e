package com.norlavik.hdskins.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlavik.hdskins.data.db.SkinsData
import com.norlavik.hdskins.data.db.UserData
import com.norlavik.hdskins.data.db.UserData_
import dagger.hilt.android.lifecycle.HiltViewModel
import io.objectbox.Box
import javax.inject.Inject

@HiltViewModel
class FavoritesViewModel @Inject constructor(private val dbUserData: Box<UserData>) : ViewModel() {

    private val itemsProvider = MutableLiveData<List<SkinsData>>()

    val skins: LiveData<List<SkinsData>>
        get() = itemsProvider

    /**
     * Favourite skins, the last one added first, as list rows: the skin's name goes to author and
     * the date it was added to date.
     */
    fun generateFavoritesItems() {
        val favorites = dbUserData.query()
            .equal(UserData_.isFavorite, true)
            .orderDesc(UserData_.favoriteDateAdd)
            .build().find()

        itemsProvider.value = favorites.map { userData ->
            SkinsData().apply {
                skinId = userData.skinId
                author = userData.skinName
                preview = userData.previewSkin
                date = userData.favoriteDateAdd
            }
        }
    }
}
