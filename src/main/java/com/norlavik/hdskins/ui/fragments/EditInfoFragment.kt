/*
 * Carries one skin's id, name, description and hash from newInstance's arguments into a dialog of
 * two text fields and three buttons, then sends changes or a deletion through UpdateInfoViewModel.
 * onCreate reads the arguments before onCreateDialog fills the fields with them, and it also
 * subscribes to the view model's two results. onStart replaces the save and delete click handlers,
 * and each handler disables its own button once its checks pass. A failed result re-enables that
 * button, and a successful one dismisses the dialog and reports to the parent if the parent is a
 * SkinFragment.
 */
package com.norlavik.hdskins.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.norlavik.hdskins.R
import com.norlavik.hdskins.data.managers.PreferencesRepository
import com.norlavik.hdskins.data.viewmodels.UpdateInfoViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Edits the name and description of a skin uploaded from this device, or deletes it. Opened from
 * SkinFragment, which shows the new texts once the server has taken them, or closes once the
 * server has removed the skin.
 */
@AndroidEntryPoint
class EditInfoFragment : Hilt_EditInfoFragment() {

    companion object {
        @JvmStatic
        fun newInstance(skinId: Long, skinName: String, skinDesc: String?, skinHash: String): EditInfoFragment =
            EditInfoFragment().apply {
                // The keys here must match the ones onCreate reads; a null description is stored
                // as null, and the description field then starts empty.
                arguments = Bundle().apply {
                    putLong("skin_id", skinId)
                    putString("name", skinName)
                    putString("desc", skinDesc)
                    putString("hash", skinHash)
                }
            }
    }

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    private val viewModel: UpdateInfoViewModel by viewModels()
    /**
     * These stay at their defaults if the fragment has no arguments; getLong also gives 0 for a
     * missing id.
     */
    private var skinId = 0L
    private var skinName = ""
    private var skinDesc: String? = null
    private var skinHash = ""
    /**
     * Set in onCreateDialog and read later by the result observers and click handlers.
     */
    private lateinit var nameField: TextInputLayout
    private lateinit var descField: TextInputLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            skinId = it.getLong("skin_id")
            skinName = it.getString("name") ?: ""
            skinDesc = it.getString("desc")
            skinHash = it.getString("hash") ?: ""
        }

        // The parent gets the texts re-read from the fields when the answer arrives, not the
        // values captured at the tap.
        viewModel.updated.observe(this) { updated ->
            if (updated) {
                (parentFragment as? SkinFragment)?.editSkinInfo(nameField.text(), descField.text())
                Toast.makeText(requireContext(), R.string.edit_saved, Toast.LENGTH_SHORT).show()
                dismissAllowingStateLoss()
            } else {
                Toast.makeText(requireContext(), R.string.error_send, Toast.LENGTH_SHORT).show()
                (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = true
            }
        }

        // Unlike a save, the dialog is dismissed before the parent hears of the deletion.
        viewModel.deleted.observe(this) { deleted ->
            if (deleted) {
                Toast.makeText(requireContext(), R.string.edit_deleted, Toast.LENGTH_SHORT).show()
                dismissAllowingStateLoss()
                (parentFragment as? SkinFragment)?.onSkinDeleted()
            } else {
                Toast.makeText(requireContext(), R.string.error_send, Toast.LENGTH_SHORT).show()
                (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_NEUTRAL)?.isEnabled = true
            }
        }
    }

    /**
     * Button listeners are null here, so the buttons exist but save and delete get their real
     * handlers in onStart, while cancel keeps the default dismiss.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogMaterialTheme)
        // The builder's themed context, so the fields and the column take the dialog's style.
        val context = builder.context
        nameField = formField(context, R.string.edit_name_hint, skinName, 1)
        descField = formField(context, R.string.edit_desc_hint, skinDesc, 5)
        return builder
            .setTitle(R.string.edit_info)
            .setView(formColumn(context, nameField, descField))
            .setPositiveButton(R.string.edit_save, null)
            .setNegativeButton(R.string.cancel_dialog, null)
            .setNeutralButton(R.string.edit_delete, null)
            .create()
    }

    override fun onStart() {
        // super.onStart shows the dialog, and the buttons can be fetched only after that; the cast
        // holds because onCreateDialog returns an AlertDialog.
        super.onStart()
        // Set here rather than in the builder, so the dialog stays open until the server answers.
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { button ->
            val name = nameField.text()
            // The text is trimmed, so a name of only spaces counts as empty and no request is
            // sent.
            if (name.isEmpty()) {
                nameField.shake()
                return@setOnClickListener
            }
            // Only the uploader's own skins (their hash recorded at upload) may be changed.
            if (!preferencesRepository.getUploadSkin(skinHash)) {
                // When the check fails, the dialog closes with no request and no message.
                dismissAllowingStateLoss()
                return@setOnClickListener
            }
            // Blocks repeat taps until an observer either re-enables the button on failure or
            // dismisses the dialog on success.
            button.isEnabled = false
            viewModel.updateInfo(skinId, name, descField.text())
        }
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener { button ->
            if (!preferencesRepository.getUploadSkin(skinHash)) {
                dismissAllowingStateLoss()
                return@setOnClickListener
            }
            button.isEnabled = false
            // Deletion needs only the id, behind the same upload check that guards saving.
            viewModel.deleteSkin(skinId)
        }
    }
}
