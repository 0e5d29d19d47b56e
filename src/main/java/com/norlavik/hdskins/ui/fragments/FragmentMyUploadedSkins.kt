package com.norlavik.hdskins.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.norlavik.hdskins.data.viewmodels.UploadedSkinsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FragmentMyUploadedSkins : Hilt_FragmentMyUploadedSkins() {

    private val viewModel by viewModels<UploadedSkinsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBinding.progressBar.visibility = View.GONE

        viewModel.skins.observe(viewLifecycleOwner) {
            // An empty list shows the not-found text instead.
            if (it.size == 0) {
                fragmentBinding.textNoFound.visibility = View.VISIBLE
            } else {
                fragmentBinding.textNoFound.visibility = View.GONE
            }

            skinsAdapter.updateData(
                it,
                true,
                false
            )
        }

        // Runs only while the view model has no list. After a configuration change, the retained
        // view model redelivers its last list to the observer above.
        if (viewModel.skins.value == null) {
            viewModel.generateUploadItems()
        }
        // A skin deleted in its preview leaves the list when the preview closes.
        mainViewModel.updateItem.observe(viewLifecycleOwner) { viewModel.generateUploadItems() }

        fragmentBinding.swipeRefreshLayout.isEnabled = false
        fragmentBinding.rvSkinList.adapter = skinsAdapter
    }

}
