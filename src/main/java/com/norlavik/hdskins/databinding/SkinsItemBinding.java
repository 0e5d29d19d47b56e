/*
 * Wraps an inflated skins_item view tree so callers reach its child views through final fields
 * instead of repeated lookups. Both inflate overloads build the tree and pass its root to bind.
 * bind finds each child by id in a fixed order, then either constructs the binding or throws
 * naming the first id it could not find. The constructor is private and only bind calls it, so a
 * binding never exists with a missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavik.hdskins.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of R.layout.skins_item, one skin of a list. cardView is the root itself, so it
 * and getRoot return the same object.
 */
public final class SkinsItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView favoriteButton;

  @NonNull
  public final RelativeLayout newR;

  @NonNull
  public final TextView skinName;

  @NonNull
  public final AppCompatImageView skinPreview;

  @NonNull
  public final TextView skinsItemsDateText;

  /**
   * Only bind reaches this, and only after every lookup returned a view, so no field is ever null.
   */
  private SkinsItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
      @NonNull AppCompatImageView favoriteButton, @NonNull RelativeLayout newR,
      @NonNull TextView skinName, @NonNull AppCompatImageView skinPreview,
      @NonNull TextView skinsItemsDateText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.favoriteButton = favoriteButton;
    this.newR = newR;
    this.skinName = skinName;
    this.skinPreview = skinPreview;
    this.skinsItemsDateText = skinsItemsDateText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkinsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params and addView below does the attaching. A true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.skins_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, with skin_name absent, favorite_button and new_r are found, id is then set to
    // skin_name, and the break carries that id to the message below.
    missingId: {
      // The root carries card_view; findChildViewById searches descendants only, so it is cast.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.favorite_button;
      // The generic result is cast by the assignment, so a view with this id but another class
      // throws ClassCastException rather than breaking out.
      AppCompatImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.new_r;
      RelativeLayout newR = ViewBindings.findChildViewById(rootView, id);
      if (newR == null) {
        break missingId;
      }

      id = R.id.skin_name;
      TextView skinName = ViewBindings.findChildViewById(rootView, id);
      if (skinName == null) {
        break missingId;
      }

      id = R.id.skin_preview;
      AppCompatImageView skinPreview = ViewBindings.findChildViewById(rootView, id);
      if (skinPreview == null) {
        break missingId;
      }

      id = R.id.skins_items_date_text;
      TextView skinsItemsDateText = ViewBindings.findChildViewById(rootView, id);
      if (skinsItemsDateText == null) {
        break missingId;
      }

      return new SkinsItemBinding((MaterialCardView) rootView, cardView, favoriteButton, newR,
          skinName, skinPreview, skinsItemsDateText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
