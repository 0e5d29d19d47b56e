/*
 * Asks the user for their age with a seek bar in a non-cancelable floating dialog, and requires a
 * consent checkbox before saving. On creation it reads the stored age from the preferences
 * repository. It shows that age as text and as an emoji picked by age band, and a seek bar
 * listener keeps both in step while dragging. The done button plays an error animation and stops
 * if the age is zero or the checkbox is unchecked. Otherwise accept writes the age to the
 * repository, sets showAge to false, passes the age to the activity-scoped view model and
 * dismisses the dialog.
 */
package com.norlavik.hdskins.ui.fragments

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.viewModels
import com.norlavik.hdskins.R
import com.norlavik.hdskins.data.extensions.getDrawableExtra
import com.norlavik.hdskins.data.extensions.resolveColor
import com.norlavik.hdskins.data.managers.PreferencesRepository
import com.norlavik.hdskins.data.network.serverUrl
import com.norlavik.hdskins.data.viewmodels.MainViewModel
import com.norlavik.hdskins.databinding.SetupAgeBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SetAgeFragment @Inject constructor() : Hilt_SetAgeFragment() {

    /**
     * Nullable so the view tree is not held after onDestroyView; the helpers reach views through
     * safe calls and do nothing once it is null.
     */
    private var fragmentBinding: SetupAgeBinding? = null

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    /**
     * Scoped to the hosting activity, so the age set here is seen by other screens sharing that
     * activity's MainViewModel.
     */
    val viewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FloatingDialog)
        // Back presses and outside taps cannot close the dialog, so the done button is the only
        // way out.
        isCancelable = false
    }

    override fun onDestroyView() {
        fragmentBinding = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SetupAgeBinding.inflate(inflater)
        fragmentBinding = binding

        // Underlined so it reads as a link; a tap opens the serverUrl result for the policy
        // address in whatever app handles ACTION_VIEW.
        binding.setAgePrivacyPolicyClick
            .also { it.paintFlags = it.paintFlags + Paint.UNDERLINE_TEXT_FLAG }
            .setOnClickListener {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(serverUrl("https://www.app-site.example/pp/index.html"))
                }.also {
                    startActivity(it)
                }
            }

        val age = preferencesRepository.age
        binding.setAgeSeekBar.progress = age
        setEmoji(age)
        // Stored ages of 18 and above show a trailing plus, so 18 shows "18+".
        if (age >= 18) {
            binding.setAgeCurrentText.text = "$age+"
        } else {
            binding.setAgeCurrentText.text = age.toString()
        }
        
        binding.setAgeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                // While dragging, only a progress of exactly 18 gets the plus sign; any other
                // value, such as 12, shows as a plain number.
                if (progress == 18) {
                    binding.setAgeCurrentText.text = "$progress+"
                } else {
                    binding.setAgeCurrentText.text = progress.toString()
                }
                setEmoji(progress)
            }

            override fun onStartTrackingTouch(seek: SeekBar) {}
            override fun onStopTrackingTouch(seek: SeekBar) {}
        })

        binding.setAgeDoneButton.setOnClickListener {
            // Zero counts as no age chosen, so the bar is animated and nothing is saved.
            if (binding.setAgeSeekBar.progress == 0) {
                val animation = AnimationUtils.loadAnimation(context, R.anim.error_anim)
                binding.setAgeSeekBar.startAnimation(animation)
                return@setOnClickListener
            }
            if (!binding.setAgeCheckboxAgree.isChecked) {
                val animation = AnimationUtils.loadAnimation(context, R.anim.error_anim)
                binding.setAgeCheckboxAgree.startAnimation(animation)
                return@setOnClickListener
            }
            accept()
        }

        // Runs after the binding is stored in fragmentBinding, because setTheme reads the checkbox
        // through that field.
        setTheme()

        return binding.root
    }

    private fun setTheme() {
        // Matches only when night mode is forced on; follow-system and other modes leave the
        // default checkbox colors.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            val accentColor = requireContext().resolveColor(R.attr.colorAccentExtra)
            fragmentBinding?.setAgeCheckboxAgree?.setTextColor(accentColor)
            fragmentBinding?.setAgeCheckboxAgree?.buttonTintList = ColorStateList.valueOf(accentColor)
        }
    }

    private fun accept() {
        // Uses 3 if the binding or seek bar is already gone.
        val age = fragmentBinding?.setAgeSeekBar?.progress ?: 3
        preferencesRepository.age = age
        // Saves the age and sets showAge to false, both before the view model is told and the
        // dialog closes.
        preferencesRepository.showAge = false
        viewModel.setAge(age)
        dismiss()
    }

    /**
     * Picks the emoji in four-year bands: 0–3, 4–7, 8–11 and 12–15, with every value from 16 up
     * sharing the last image. For example, 10 falls in 8..11 and 17 falls to else.
     */
    fun setEmoji(progress: Int) {
        when (progress) {
            in 0..3 -> {
                fragmentBinding?.setAgeImageEmoji?.setImageDrawable(
                    requireContext().getDrawableExtra(R.drawable.set_age_baby)
                )
            }
            in 4..7 -> {
                fragmentBinding?.setAgeImageEmoji?.setImageDrawable(
                    requireContext().getDrawableExtra(R.drawable.set_age_kid_old)
                )
            }
            in 8..11 -> {
                fragmentBinding?.setAgeImageEmoji?.setImageDrawable(
                    requireContext().getDrawableExtra(R.drawable.set_age_kid)
                )
            }
            in 12..15 -> {
                fragmentBinding?.setAgeImageEmoji?.setImageDrawable(
                    requireContext().getDrawableExtra(R.drawable.set_age_teenager)
                )
            }
            else -> {
                fragmentBinding?.setAgeImageEmoji?.setImageDrawable(
                    requireContext().getDrawableExtra(R.drawable.set_age_boy)
                )
            }
        }
    }
}
