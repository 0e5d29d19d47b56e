/*
 * Holds typed references to the views of the full_screen_skin layout: a SkinGLSurfaceView, six
 * MaterialCardViews and four MaterialButtons under a ConstraintLayout root. The inflate methods
 * inflate that layout and pass its root to bind. bind looks up each id in a fixed order and either
 * builds the binding from all eleven views or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.norlavik.hdskins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavik.hdskins.R;
import com.norlavik.hdskins.ui.views.minecraftskinrender.SkinGLSurfaceView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FullScreenSkinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeFull;

  @NonNull
  public final SkinGLSurfaceView fullSkin;

  @NonNull
  public final MaterialCardView mainBody;

  @NonNull
  public final MaterialCardView mainHead;

  @NonNull
  public final MaterialCardView mainLeftArm;

  @NonNull
  public final MaterialCardView mainLeftLeg;

  @NonNull
  public final MaterialCardView mainRightArm;

  @NonNull
  public final MaterialCardView mainRightLeg;

  @NonNull
  public final MaterialButton previewFullChangeType;

  @NonNull
  public final MaterialButton previewFullZoomIn;

  @NonNull
  public final MaterialButton previewFullZoomOut;

  /**
   * Private, so only bind creates instances. Six parameters share the MaterialCardView type and
   * four share MaterialButton, so the compiler cannot catch arguments passed in the wrong
   * position.
   */
  private FullScreenSkinBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeFull, @NonNull SkinGLSurfaceView fullSkin,
      @NonNull MaterialCardView mainBody, @NonNull MaterialCardView mainHead,
      @NonNull MaterialCardView mainLeftArm, @NonNull MaterialCardView mainLeftLeg,
      @NonNull MaterialCardView mainRightArm, @NonNull MaterialCardView mainRightLeg,
      @NonNull MaterialButton previewFullChangeType, @NonNull MaterialButton previewFullZoomIn,
      @NonNull MaterialButton previewFullZoomOut) {
    this.rootView = rootView;
    this.closeFull = closeFull;
    this.fullSkin = fullSkin;
    this.mainBody = mainBody;
    this.mainHead = mainHead;
    this.mainLeftArm = mainLeftArm;
    this.mainLeftLeg = mainLeftLeg;
    this.mainRightArm = mainRightArm;
    this.mainRightLeg = mainRightLeg;
    this.previewFullChangeType = previewFullChangeType;
    this.previewFullZoomIn = previewFullZoomIn;
    this.previewFullZoomOut = previewFullZoomOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenSkinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching is done by the addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.full_screen_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenSkinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup sets id first, so a break carries the failing id to the error code. For example,
    // a layout without mainHead breaks with id equal to R.id.mainHead, after closeFull, fullSkin
    // and mainBody were found.
    missingId: {
      id = R.id.close_full;
      MaterialButton closeFull = ViewBindings.findChildViewById(rootView, id);
      if (closeFull == null) {
        break missingId;
      }

      id = R.id.full_skin;
      SkinGLSurfaceView fullSkin = ViewBindings.findChildViewById(rootView, id);
      if (fullSkin == null) {
        break missingId;
      }

      id = R.id.mainBody;
      MaterialCardView mainBody = ViewBindings.findChildViewById(rootView, id);
      if (mainBody == null) {
        break missingId;
      }

      id = R.id.mainHead;
      MaterialCardView mainHead = ViewBindings.findChildViewById(rootView, id);
      if (mainHead == null) {
        break missingId;
      }

      id = R.id.mainLeftArm;
      MaterialCardView mainLeftArm = ViewBindings.findChildViewById(rootView, id);
      if (mainLeftArm == null) {
        break missingId;
      }

      id = R.id.mainLeftLeg;
      MaterialCardView mainLeftLeg = ViewBindings.findChildViewById(rootView, id);
      if (mainLeftLeg == null) {
        break missingId;
      }

      id = R.id.mainRightArm;
      MaterialCardView mainRightArm = ViewBindings.findChildViewById(rootView, id);
      if (mainRightArm == null) {
        break missingId;
      }

      id = R.id.mainRightLeg;
      MaterialCardView mainRightLeg = ViewBindings.findChildViewById(rootView, id);
      if (mainRightLeg == null) {
        break missingId;
      }

      id = R.id.preview_full_change_type;
      MaterialButton previewFullChangeType = ViewBindings.findChildViewById(rootView, id);
      if (previewFullChangeType == null) {
        break missingId;
      }

      id = R.id.preview_full_zoom_in;
      MaterialButton previewFullZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (previewFullZoomIn == null) {
        break missingId;
      }

      id = R.id.preview_full_zoom_out;
      MaterialButton previewFullZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (previewFullZoomOut == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has passed; a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new FullScreenSkinBinding((ConstraintLayout) rootView, closeFull, fullSkin, mainBody,
          mainHead, mainLeftArm, mainLeftLeg, mainRightArm, mainRightLeg, previewFullChangeType,
          previewFullZoomIn, previewFullZoomOut);
    }
    // Converts the failing id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
