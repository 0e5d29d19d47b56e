/*
 * Dialog that sends a report for one skin. newInstance packs the skin id and preview name into the
 * arguments, and onCreate reads them back and subscribes to the view model's result.
 * onCreateDialog builds the preview image and the message field, and onStart wires the send
 * button. messageField is set in onCreateDialog, so it must exist before the listener added in
 * onStart reads it. A successful send passes the skin id to preferencesRepository.setReports and
 * closes the dialog; a failed one shows an error and turns the send button back on.
 */
package com.norlavik.hdskins.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.bumptech.glide.RequestManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.norlavik.hdskins.R
import com.norlavik.hdskins.data.extensions.toPx
import com.norlavik.hdskins.data.managers.PreferencesRepository
import com.norlavik.hdskins.data.network.serverUrl
import com.norlavik.hdskins.data.viewmodels.ReportViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Reports a skin: its preview and a message. A sent report is remembered, so SkinFragment answers
 * "already reported" the next time.
 */
@AndroidEntryPoint
class ReportFragment @Inject constructor() : Hilt_ReportFragment() {

    companion object {
        @JvmStatic
        fun newInstance(skinId: Long, skinPreview: String): ReportFragment =
            ReportFragment().apply {
                // These keys must match the ones onCreate reads.
                arguments = Bundle().apply {
                    putLong("skin_id", skinId)
                    putString("preview", skinPreview)
                }
            }
    }

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    @Inject
    lateinit var glide: RequestManager

    private val viewModel: ReportViewModel by viewModels()
    private var skinId = 0L
    private var skinPreview = "null"
    private lateinit var messageField: TextInputLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            skinId = it.getLong("skin_id")
            skinPreview = it.getString("preview") ?: "null"
        }

        // The observer uses the fragment's own lifecycle, so one observer lives from onCreate
        // until the fragment is destroyed.
        viewModel.reportSent.observe(this) { sent ->
            if (sent) {
                preferencesRepository.setReports(skinId)
                Toast.makeText(requireContext(), R.string.report_sent, Toast.LENGTH_SHORT).show()
                // Allowing state loss lets an answer that arrives after the state is saved still
                // close the dialog without throwing.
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
        // The height is 160 dp converted to pixels, and the width fills the dialog.
        val preview = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160.toPx())
        }
        glide.load(serverUrl("https://preview-host.example/Preview/$skinPreview")).into(preview)
        messageField = formField(context, R.string.report_hint, null, 5)
        return builder
            .setTitle(R.string.report_skin)
            .setView(formColumn(context, preview, messageField))
            .setPositiveButton(R.string.report_send, null)
            .setNegativeButton(R.string.cancel_dialog, null)
            .create()
    }

    override fun onStart() {
        super.onStart()
        // Set here rather than in the builder, so a tap does not close the dialog before the
        // server has answered.
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { button ->
            val message = messageField.text()
            // An empty message is not sent: the field shakes and the button stays enabled.
            if (message.isEmpty()) {
                messageField.shake()
                return@setOnClickListener
            }
            // The button stays off until reportSent answers, so repeated taps cannot send
            // duplicates; the failure branch of the observer re-enables it.
            button.isEnabled = false
            viewModel.sendReport(skinId, message)
        }
    }
}
