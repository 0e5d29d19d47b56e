/*
 * Shows a floating rate-the-app dialog that can't be dismissed by back press or outside taps,
 * randomly assigns the store-opening action to either the main button or the text link, and plays
 * a random animated image. Hilt injects the preferences repository and Glide before onCreateView
 * uses them. The view binding exists only between onCreateView and onDestroyView.
 */
package com.norlavik.hdskins.ui.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.RequestManager
import com.norlavik.hdskins.R
import com.norlavik.hdskins.data.managers.PreferencesRepository
import com.norlavik.hdskins.data.network.serverUrl
import com.norlavik.hdskins.data.viewmodels.MainViewModel
import com.norlavik.hdskins.databinding.RateUsBinding
import com.norlavik.hdskins.utils.ShowOnMarket
import dagger.hilt.android.AndroidEntryPoint
import java.util.Random
import javax.inject.Inject

@AndroidEntryPoint
class RateDialog @Inject constructor() : Hilt_RateDialog() {

    /**
     * The activity is the owner, so this is the same MainViewModel instance the activity and its
     * other fragments get.
     */
    val viewModel: MainViewModel by viewModels({ requireActivity() })

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    @Inject
    lateinit var glide: RequestManager

    private var fragmentBinding: RateUsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FloatingDialog)
        // With this off, the dialog closes only through the dismiss() calls in the click
        // listeners.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentBinding = RateUsBinding.inflate(inflater)
        // Randomly decide which of the two buttons leads to the store page
        if (Random().nextBoolean()) {
            fragmentBinding?.run {
                buttonRateOk.setTypeface(buttonRateOk.typeface, Typeface.BOLD)
                buttonRateOk.setOnClickListener {
                    // The rating counter goes up only on the path that opens the store page, never
                    // on decline.
                    preferencesRepository.countRateUs++
                    ShowOnMarket.show(requireContext(), requireActivity().packageName)
                    dismiss()
                }
                cancelTextRate.setOnClickListener {
                    viewModel.rateUs()
                    dismiss()
                }
            }

        } else {
            fragmentBinding?.run {
                // The roles swap in this branch: the main button becomes a plain cancel, and the
                // bold text link opens the store.
                buttonRateOk.text = getString(R.string.cancel_dialog)
                buttonRateOk.setOnClickListener {
                    dismiss()
                }
                cancelTextRate.run {
                    setTypeface(typeface, Typeface.BOLD)
                    text = getString(R.string.edit_yes)
                    setOnClickListener {
                        preferencesRepository.countRateUs++
                        ShowOnMarket.show(requireContext(), requireActivity().packageName)
                        dismiss()
                    }
                }
            }
        }
        // There is no dismiss() here, so the dialog stays open after this store page is shown.
        fragmentBinding?.buttonBoys?.setOnClickListener {
            ShowOnMarket.show(requireContext(), "com.norlavik.boysskinsforminecraft")
        }

        val gifUrls = arrayOf(serverUrl("https://gallery.example/gifs/1.gif"),
                serverUrl("https://gallery.example/gifs/2.gif"),
                serverUrl("https://gallery.example/gifs/3.gif"),
                serverUrl("https://gallery.example/gifs/4.gif"))
        // One of the four URLs is picked at random each time; loading gives up after 10000 ms and
        // skips Glide's memory cache.
        glide.load(gifUrls.random())
                .timeout(10000)
                .centerCrop()
                .skipMemoryCache(true)
                .into(fragmentBinding!!.rateUsBoysInto1)

        return fragmentBinding?.root
    }

    override fun onDestroyView() {
        // Drops the binding so the fragment holds no views after they are destroyed.
        fragmentBinding = null
        super.onDestroyView()
    }
}
