/*
 * Shows the favorite skins from FavoritesViewModel in the list that the base class provides. The
 * progress bar is hidden straight away. The observer then switches the empty-state text and passes
 * each list to skinsAdapter. The observer is attached before any load is requested, so the first
 * result is not missed. Pull-to-refresh stays off.
 */
package com.norlavik.hdskins.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.norlavik.hdskins.data.viewmodels.FavoritesViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FragmentFavorites : Hilt_FragmentFavorites() {

    private val viewModel: FavoritesViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentBinding.progressBar.visibility = View.GONE

        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not stacked up when the view is recreated.
        viewModel.skins.observe(viewLifecycleOwner) { skins ->
            if (skins.size == 0)
                fragmentBinding.textNoFound.visibility = View.VISIBLE
            else
                fragmentBinding.textNoFound.visibility = View.GONE
            skinsAdapter.updateData(skins, true, false)
        }

        // Loads only while the ViewModel has no skins. After a configuration change it keeps them,
        // and the observer above delivers them again.
        if (viewModel.skins.value == null) viewModel.generateFavoritesItems()

        // There is no refresh gesture, so the list changes only through the ViewModel's LiveData.
        fragmentBinding.swipeRefreshLayout.isEnabled = false
        fragmentBinding.rvSkinList.adapter = skinsAdapter

    }

}
