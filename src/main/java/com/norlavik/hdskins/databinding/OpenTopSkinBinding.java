/*
 * Binds the open_top_skin layout, whose LinearLayout root holds an image, an info card and a
 * positive and a negative button. The inflate overloads build the view tree and pass it to bind,
 * which looks up the four required views in the order image, info container, negative, positive.
 * If any of them is missing, bind throws an exception naming the first id it could not find, so a
 * partly filled binding is never returned.
 */
package com.norlavik.hdskins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavik.hdskins.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class OpenTopSkinBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView openTopSkinImage;

  @NonNull
  public final MaterialCardView openTopSkinInfoContainer;

  @NonNull
  public final MaterialButton openTopSkinNegative;

  @NonNull
  public final MaterialButton openTopSkinPositive;

  /**
   * Private, so a binding is only built by bind once all four views have been found.
   */
  private OpenTopSkinBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView openTopSkinImage,
      @NonNull MaterialCardView openTopSkinInfoContainer,
      @NonNull MaterialButton openTopSkinNegative, @NonNull MaterialButton openTopSkinPositive) {
    this.rootView = rootView;
    this.openTopSkinImage = openTopSkinImage;
    this.openTopSkinInfoContainer = openTopSkinInfoContainer;
    this.openTopSkinNegative = openTopSkinNegative;
    this.openTopSkinPositive = openTopSkinPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenTopSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenTopSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below returns the layout's own root instead of the
    // parent, while the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.open_top_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenTopSkinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being checked, so after a break it names the missing view.
    missingId: {
      id = R.id.open_top_skin_image;
      ShapeableImageView openTopSkinImage = ViewBindings.findChildViewById(rootView, id);
      if (openTopSkinImage == null) {
        break missingId;
      }

      id = R.id.open_top_skin_info_container;
      MaterialCardView openTopSkinInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (openTopSkinInfoContainer == null) {
        break missingId;
      }

      id = R.id.open_top_skin_negative;
      MaterialButton openTopSkinNegative = ViewBindings.findChildViewById(rootView, id);
      if (openTopSkinNegative == null) {
        break missingId;
      }

      id = R.id.open_top_skin_positive;
      MaterialButton openTopSkinPositive = ViewBindings.findChildViewById(rootView, id);
      if (openTopSkinPositive == null) {
        break missingId;
      }

      // The cast to LinearLayout throws if the root is a different kind of view.
      return new OpenTopSkinBinding((LinearLayout) rootView, openTopSkinImage,
          openTopSkinInfoContainer, openTopSkinNegative, openTopSkinPositive);
    }
    // The error message carries the full resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
