package com.norlavik.hdskins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlavik.hdskins.R;

/**
 * Binding for R.layout.skin_item_progress_bar, the loading row of a list. The layout has no view
 * with an id, so the root is the only view held.
 */
public final class SkinItemProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SkinItemProgressBarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinItemProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkinItemProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skin_item_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinItemProgressBarBinding bind(@NonNull View rootView) {
    // With no child to look up, only a null root can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SkinItemProgressBarBinding((FrameLayout) rootView);
  }
}
