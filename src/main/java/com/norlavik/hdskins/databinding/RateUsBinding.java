/*
 * Binds the views of the rate_us layout to typed fields. The inflate overloads inflate
 * R.layout.rate_us and pass its root to bind. bind looks up each of the ten required ids in order
 * and either builds the binding or throws, naming the first id it could not find.
 */
package com.norlavik.hdskins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavik.hdskins.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class RateUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView buttonBoys;

  @NonNull
  public final TextView buttonRateOk;

  @NonNull
  public final TextView cancelTextRate;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View editAddSkinRebRate;

  @NonNull
  public final MaterialTextView openTopSkinTitle;

  @NonNull
  public final RelativeLayout rateBottomPanel;

  @NonNull
  public final AppCompatRatingBar rateRatingBar;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final AppCompatImageView rateUsBoysInto1;

  @NonNull
  public final AppCompatImageView rateUsBoysInto2;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores
   * references.
   */
  private RateUsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView buttonBoys,
      @NonNull TextView buttonRateOk, @NonNull TextView cancelTextRate,
      @NonNull View editAddSkinRebRate, @NonNull MaterialTextView openTopSkinTitle,
      @NonNull RelativeLayout rateBottomPanel, @NonNull AppCompatRatingBar rateRatingBar,
      @NonNull TextView rateTitle, @NonNull AppCompatImageView rateUsBoysInto1,
      @NonNull AppCompatImageView rateUsBoysInto2) {
    this.rootView = rootView;
    this.buttonBoys = buttonBoys;
    this.buttonRateOk = buttonRateOk;
    this.cancelTextRate = cancelTextRate;
    this.editAddSkinRebRate = editAddSkinRebRate;
    this.openTopSkinTitle = openTopSkinTitle;
    this.rateBottomPanel = rateBottomPanel;
    this.rateRatingBar = rateRatingBar;
    this.rateTitle = rateTitle;
    this.rateUsBoysInto1 = rateUsBoysInto1;
    this.rateUsBoysInto2 = rateUsBoysInto2;
  }

  /**
   * Returns the root as ConstraintLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is told not to attach, so it returns the layout root itself; it is added to
   * parent by hand afterwards. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static RateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves the id of the first missing view; code after
    // the block runs only on that path.
    missingId: {
      id = R.id.button_boys;
      MaterialCardView buttonBoys = ViewBindings.findChildViewById(rootView, id);
      if (buttonBoys == null) {
        break missingId;
      }

      id = R.id.button_rate_ok;
      TextView buttonRateOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonRateOk == null) {
        break missingId;
      }

      // The mixed-case id cancelText_rate maps to the field cancelTextRate.
      id = R.id.cancelText_rate;
      TextView cancelTextRate = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextRate == null) {
        break missingId;
      }

      id = R.id.edit_add_skin_reb_rate;
      View editAddSkinRebRate = ViewBindings.findChildViewById(rootView, id);
      if (editAddSkinRebRate == null) {
        break missingId;
      }

      id = R.id.open_top_skin_title;
      MaterialTextView openTopSkinTitle = ViewBindings.findChildViewById(rootView, id);
      if (openTopSkinTitle == null) {
        break missingId;
      }

      id = R.id.rate_bottom_panel;
      RelativeLayout rateBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (rateBottomPanel == null) {
        break missingId;
      }

      id = R.id.rate_rating_bar;
      AppCompatRatingBar rateRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (rateRatingBar == null) {
        break missingId;
      }

      id = R.id.rate_title;
      TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.rate_us_boys_into1;
      AppCompatImageView rateUsBoysInto1 = ViewBindings.findChildViewById(rootView, id);
      if (rateUsBoysInto1 == null) {
        break missingId;
      }

      id = R.id.rate_us_boys_into2;
      AppCompatImageView rateUsBoysInto2 = ViewBindings.findChildViewById(rootView, id);
      if (rateUsBoysInto2 == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only when every view was found.
      return new RateUsBinding((ConstraintLayout) rootView, buttonBoys, buttonRateOk,
          cancelTextRate, editAddSkinRebRate, openTopSkinTitle, rateBottomPanel, rateRatingBar,
          rateTitle, rateUsBoysInto1, rateUsBoysInto2);
    }
    // Example: if rate_rating_bar is the first id not found, the message ends with its
    // package:id/rate_rating_bar resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
