/*
 * Shows the skin history from HistoryViewModel. The progress bar is hidden, an observer switches
 * the empty-state text and feeds skinsAdapter, and a load runs only if the ViewModel holds
 * nothing. A second source, the injected ObjectBoxLiveData over stored HistorySkinsData, calls
 * generateHistoryItems again whenever the stored rows come back empty. This keeps the screen in
 * line with the database.
 */
package com.norlavik.hdskins.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.norlavik.hdskins.data.db.HistorySkinsData
import com.norlavik.hdskins.data.viewmodels.HistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.objectbox.android.ObjectBoxLiveData
import javax.inject.Inject

@AndroidEntryPoint
class FragmentHistory : Hilt_FragmentHistory() {

    /**
     * The injected query LiveData emits the stored history rows each time they change. It is read
     * only to check whether the result is empty.
     */
    @Inject
    lateinit var dbHistoryDataLiveDataNew: ObjectBoxLiveData<HistorySkinsData>

    private val viewModel: HistoryViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentBinding.progressBar.visibility = View.GONE

        // The observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed
        // and does not pile up across view recreation.
        viewModel.skins.observe(viewLifecycleOwner) { skins ->
            if (skins.size == 0) {
                fragmentBinding.textNoFound.visibility = View.VISIBLE
            } else {
                fragmentBinding.textNoFound.visibility = View.GONE
            }
            skinsAdapter.updateData(skins, true, false)
        }

        if (viewModel.skins.value == null) {
            // Skipped on recreation when the ViewModel still holds the list, which the observer
            // above delivers again.
            viewModel.generateHistoryItems()
        }

        fragmentBinding.swipeRefreshLayout.isEnabled = false
        fragmentBinding.rvSkinList.adapter = skinsAdapter

        // Rebuild the list whenever the stored history becomes empty
        dbHistoryDataLiveDataNew.observe(viewLifecycleOwner) { list ->
            if (list.size == 0) {
                // LiveData delivers its value when it becomes active, so an empty store can call
                // this right after the first load above.
                viewModel.generateHistoryItems()
            }
        }
    }
}
