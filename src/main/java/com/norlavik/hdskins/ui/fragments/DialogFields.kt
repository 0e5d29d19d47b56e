package com.norlavik.hdskins.ui.fragments

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.norlavik.hdskins.R
import com.norlavik.hdskins.data.extensions.toPx

/**
 * Pieces of the small form dialogs (report, edit, add skin), which are built in code inside a
 * MaterialAlertDialogBuilder dialog.
 */

/**
 * A vertical column with the dialog's usual side padding; a view without layout params spans the
 * width.
 */
internal fun formColumn(context: Context, vararg views: View): LinearLayout =
    LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(24.toPx(), 8.toPx(), 24.toPx(), 0)
        views.forEach { addView(it, it.layoutParams ?: LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
    }

/**
 * A labelled text field; the text is read through [TextInputLayout.getEditText].
 */
internal fun formField(context: Context, @StringRes hint: Int, text: String?, maxLines: Int): TextInputLayout =
    TextInputLayout(context).apply {
        this.hint = context.getString(hint)
        addView(TextInputEditText(this.context).apply {
            setText(text)
            this.maxLines = maxLines
        })
    }

/**
 * The text of a form field, trimmed.
 */
internal fun TextInputLayout.text(): String = editText?.text?.toString()?.trim() ?: ""

/**
 * Shakes a field that must be filled in, as the age dialog does.
 */
internal fun View.shake() {
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.error_anim))
}
