/*
 * Binds the six named views of the age dialog. inflate creates the layout and passes it to bind,
 * which looks each view up among the root's descendants in a fixed order and builds the binding.
 * If a view is missing, bind throws and names the first id that has no view. The root itself is
 * only cast to LinearLayout, because it has no id to look up.
 */
package com.norlavik.hdskins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavik.hdskins.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.setup_age, the age dialog. The root is a LinearLayout without an id.
 */
public final class SetupAgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox setAgeCheckboxAgree;

  @NonNull
  public final TextView setAgeCurrentText;

  @NonNull
  public final MaterialButton setAgeDoneButton;

  @NonNull
  public final AppCompatImageView setAgeImageEmoji;

  @NonNull
  public final TextView setAgePrivacyPolicyClick;

  @NonNull
  public final AppCompatSeekBar setAgeSeekBar;

  private SetupAgeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox setAgeCheckboxAgree,
      @NonNull TextView setAgeCurrentText, @NonNull MaterialButton setAgeDoneButton,
      @NonNull AppCompatImageView setAgeImageEmoji, @NonNull TextView setAgePrivacyPolicyClick,
      @NonNull AppCompatSeekBar setAgeSeekBar) {
    this.rootView = rootView;
    this.setAgeCheckboxAgree = setAgeCheckboxAgree;
    this.setAgeCurrentText = setAgeCurrentText;
    this.setAgeDoneButton = setAgeDoneButton;
    this.setAgeImageEmoji = setAgeImageEmoji;
    this.setAgePrivacyPolicyClick = setAgePrivacyPolicyClick;
    this.setAgeSeekBar = setAgeSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from any parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.setup_age, parent, false);
    // Attaching after inflation adds the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupAgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The checks run in this order, so when several views are missing the message names only the
      // first of them. The checkbox id comes before the text, button, image, privacy text and seek
      // bar ids.
      id = R.id.set_age_checkbox_agree;
      // findChildViewById looks only below rootView, so a view carrying this id at the root itself
      // is not found.
      CheckBox setAgeCheckboxAgree = ViewBindings.findChildViewById(rootView, id);
      if (setAgeCheckboxAgree == null) {
        break missingId;
      }

      id = R.id.set_age_current_text;
      TextView setAgeCurrentText = ViewBindings.findChildViewById(rootView, id);
      if (setAgeCurrentText == null) {
        break missingId;
      }

      id = R.id.set_age_done_button;
      MaterialButton setAgeDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (setAgeDoneButton == null) {
        break missingId;
      }

      id = R.id.set_age_image_emoji;
      AppCompatImageView setAgeImageEmoji = ViewBindings.findChildViewById(rootView, id);
      if (setAgeImageEmoji == null) {
        break missingId;
      }

      id = R.id.set_age_privacy_policy_click;
      TextView setAgePrivacyPolicyClick = ViewBindings.findChildViewById(rootView, id);
      if (setAgePrivacyPolicyClick == null) {
        break missingId;
      }

      id = R.id.set_age_seek_bar;
      AppCompatSeekBar setAgeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (setAgeSeekBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout. A root of
      // another type first passes all the lookups above.
      return new SetupAgeBinding((LinearLayout) rootView, setAgeCheckboxAgree, setAgeCurrentText,
          setAgeDoneButton, setAgeImageEmoji, setAgePrivacyPolicyClick, setAgeSeekBar);
    }
    // id still holds the last id assigned before the break, which is the missing one.
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
