/*
 * Builds an upload dialog from a preview image, a pick button and two text fields, fills the
 * preview from the system content picker, and sends the picked bitmap with the trimmed texts
 * through UploadSkinViewModel. The picker result is decoded and checked by isSkin before it
 * replaces skinBitmap, the only image the upload reads. onStart's upload handler checks the image,
 * then the name, then disables its button and starts the upload. The uploaded result observed in
 * onCreate either dismisses the dialog or re-enables the button.
 */
package com.norlavik.hdskins.ui.fragments

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.bumptech.glide.RequestManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.norlavik.hdskins.R
import com.norlavik.hdskins.data.extensions.toPx
import com.norlavik.hdskins.data.managers.PreferencesRepository
import com.norlavik.hdskins.data.viewmodels.UploadSkinViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Uploads a skin of the user's own: a skin image from the device, a name and a description. The
 * view model records an uploaded skin among the user's uploads, so its skin screen later offers
 * to edit it.
 */
@AndroidEntryPoint
class FragmentAddSkin : Hilt_FragmentAddSkin() {

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    @Inject
    lateinit var glide: RequestManager

    private val viewModel: UploadSkinViewModel by viewModels()
    /**
     * Null until a picked image passes isSkin; a rejected pick leaves the earlier image and
     * preview as they were.
     */
    private var skinBitmap: Bitmap? = null
    private lateinit var skinImage: ImageView
    private lateinit var pickButton: MaterialButton
    private lateinit var nameField: TextInputLayout
    private lateinit var descField: TextInputLayout

    /**
     * Registered as a field initializer, since Activity Result launchers must be registered before
     * the fragment is started; a null uri means the picker closed without a choice.
     */
    private val pickSkin = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) return@registerForActivityResult
        // use closes the stream even if decoding throws; a failed open, a null stream or an
        // undecodable file all end as null and the wrong-image toast.
        val bitmap = try {
            requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // isSkin accepts, for example, 64×64, 64×32 and 128×128, but rejects 96×96 (96 % 64 is 32)
        // and 32×32 (width under 64).
        if (bitmap == null || !isSkin(bitmap)) {
            Toast.makeText(requireContext(), R.string.add_skin_wrong_image, Toast.LENGTH_SHORT).show()
            return@registerForActivityResult
        }
        skinBitmap = bitmap
        // Glide shows the bitmap already decoded, not the uri, so the preview is exactly what will
        // be uploaded.
        glide.load(bitmap).into(skinImage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Failure re-enables the upload button the click handler disabled, so the user can retry
        // with the same inputs.
        viewModel.uploaded.observe(this) { uploaded ->
            if (uploaded) {
                Toast.makeText(requireContext(), R.string.add_skin_uploaded, Toast.LENGTH_SHORT).show()
                dismissAllowingStateLoss()
            } else {
                Toast.makeText(requireContext(), R.string.error_send, Toast.LENGTH_SHORT).show()
                (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = true
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogMaterialTheme)
        val context = builder.context
        // formColumn keeps these params because they are set, so the preview spans the width at
        // the height from 160.toPx() instead of wrapping its content.
        skinImage = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160.toPx())
        }
        pickButton = MaterialButton(context).apply {
            setText(R.string.add_skin_pick)
            // The picker is asked for PNG content only.
            setOnClickListener { pickSkin.launch("image/png") }
        }
        // Both fields start empty, unlike the edit dialog's fields.
        nameField = formField(context, R.string.edit_name_hint, null, 1)
        descField = formField(context, R.string.edit_desc_hint, null, 5)
        return builder
            .setTitle(R.string.add_skin)
            .setView(formColumn(context, skinImage, pickButton, nameField, descField))
            .setPositiveButton(R.string.add_skin_upload, null)
            .setNegativeButton(R.string.cancel_dialog, null)
            .create()
    }

    override fun onStart() {
        super.onStart()
        // Set here rather than in the builder, so the dialog stays open until the server answers.
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { button ->
            val skin = skinBitmap
            // The image is checked first, so with neither an image nor a name only the pick button
            // shakes.
            if (skin == null) {
                pickButton.shake()
                return@setOnClickListener
            }
            val name = nameField.text()
            if (name.isEmpty()) {
                nameField.shake()
                return@setOnClickListener
            }
            // Blocks repeat taps until the uploaded observer answers.
            button.isEnabled = false
            viewModel.uploadSkin(skin, name, descField.text())
        }
    }

    /**
     * A Minecraft skin texture: square or of the old 2:1 shape, its width a multiple of 64 (64 for
     * classic skins, 128 and more for HD skins).
     */
    private fun isSkin(bitmap: Bitmap): Boolean =
        bitmap.width >= 64 && bitmap.width % 64 == 0 &&
            (bitmap.height == bitmap.width || bitmap.height * 2 == bitmap.width)
}
