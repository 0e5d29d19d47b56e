/*
 * Wraps the instruction_item layout, whose ConstraintLayout root holds a single required child,
 * instruction_imageview. bind either returns a binding holding both views or throws a
 * NullPointerException naming the missing id.
 */
package com.norlavik.hdskins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavik.hdskins.R;

public final class InstructionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root by a cast rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentMainView;

  @NonNull
  public final AppCompatImageView instructionImageview;

  private InstructionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentMainView,
      @NonNull AppCompatImageView instructionImageview) {
    this.rootView = rootView;
    this.fragmentMainView = fragmentMainView;
    this.instructionImageview = instructionImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.instruction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // This cast runs first, before any id is set, so a root of another type fails here with
      // ClassCastException. id is still assigned before the only break, as the error path below
      // needs.
      ConstraintLayout fragmentMainView = (ConstraintLayout) rootView;

      id = R.id.instruction_imageview;
      AppCompatImageView instructionImageview = ViewBindings.findChildViewById(rootView, id);
      if (instructionImageview == null) {
        break missingId;
      }

      return new InstructionItemBinding((ConstraintLayout) rootView, fragmentMainView,
          instructionImageview);
    }
    // The only id that can reach this point is R.id.instruction_imageview, so the message ends
    // with id/instruction_imageview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
