/*
 * Shows the skins from its view model in the shared adapter. The progress bar stays up while the
 * list is empty and hides once items arrive. Pull-to-refresh is turned off.
 */
package com.norlavik.hdskins.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.norlavik.hdskins.data.viewmodels.Top100ViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FragmentTop100 : Hilt_FragmentTop100() {

    private val viewModel by viewModels<Top100ViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBinding.textNoFound.visibility = View.GONE

        viewModel.skins.observe(viewLifecycleOwner) {
            // An empty list counts as still loading, so the progress bar shows and the not-found
            // text hidden above never appears here.
            if (it.size != 0) {
                fragmentBinding.progressBar.visibility = View.GONE
            } else {
                fragmentBinding.progressBar.visibility = View.VISIBLE
            }
            skinsAdapter.updateData(
                it,
                false,
                false
            )
        }

        fragmentBinding.swipeRefreshLayout.isEnabled = false
        fragmentBinding.rvSkinList.adapter = skinsAdapter
    }

}
