/*
 * Wraps an inflated top_item tree. inflate builds the tree, and bind looks up the single image
 * child by id, then either builds the binding or throws with that id's name.
 */
package com.norlavik.hdskins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavik.hdskins.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of R.layout.top_item, one skin of the top-skins strip: a MaterialCardView root
 * without an id and its image.
 */
public final class TopItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView topSkinImageItems;

  private TopItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView topSkinImageItems) {
    this.rootView = rootView;
    this.topSkinImageItems = topSkinImageItems;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. A true attachToParent needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.top_skin_image_items;
      // Searches only below the root, so the image must be a descendant. A view with this id but
      // of another class fails the assignment cast with ClassCastException.
      AppCompatImageView topSkinImageItems = ViewBindings.findChildViewById(rootView, id);
      if (topSkinImageItems == null) {
        break missingId;
      }

      // The root is cast without a check, so calling bind on a view that is not a MaterialCardView
      // throws ClassCastException after the image has been found.
      return new TopItemBinding((MaterialCardView) rootView, topSkinImageItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
