package com.norlavik.hdskins.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.norlavik.hdskins.data.managers.MainRepository.StateLoadSearch
import com.norlavik.hdskins.data.viewmodels.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Results for the query typed in the toolbar's search view. MainActivity pushes every keystroke
 * into MainRepository.currentQuery, which SearchViewModel follows; the list grows page by page as
 * it is scrolled to the end.
 */
@AndroidEntryPoint
class FragmentSearch : Hilt_FragmentSearch() {

    private val viewModel by viewModels<SearchViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBinding.progressBar.visibility = View.GONE
        fragmentBinding.textNoFound.visibility = View.GONE

        // The load state is shared through the repository and keeps the last search's value, so a
        // new search screen starts from "nothing searched yet" (before its view model is made).
        if (savedInstanceState == null) {
            mainRepository.searchLoadReset()
        }

        viewModel.skins.observe(viewLifecycleOwner) { skins ->
            skinsAdapter.updateData(skins, false, false)
            showNoFound()
        }

        viewModel.searchLoad.observe(viewLifecycleOwner) {
            fragmentBinding.progressBar.visibility =
                if (it == StateLoadSearch.LOAD_ON) View.VISIBLE else View.GONE
            showNoFound()
        }

        fragmentBinding.swipeRefreshLayout.isEnabled = false
        fragmentBinding.rvSkinList.adapter = skinsAdapter
        fragmentBinding.rvSkinList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The end of the list was reached while scrolling down: the next page follows.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    viewModel.loadNextPage()
                }
            }
        })
    }

    /**
     * The not-found text shows only after a finished search that found nothing.
     */
    private fun showNoFound() {
        val found = viewModel.skins.value?.isNotEmpty() ?: false
        fragmentBinding.textNoFound.visibility =
            if (!found && viewModel.searchLoad.value == StateLoadSearch.LOAD_OFF) View.VISIBLE else View.GONE
    }
}
