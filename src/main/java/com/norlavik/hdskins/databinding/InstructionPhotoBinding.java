/*
 * Wraps the instruction_photo layout: a RelativeLayout root holding a close button, a toolbar
 * container, a ViewPager2, a LinearLayoutCompat and a title TextView. inflate produces the root,
 * and bind checks each child id in order. It builds the binding only when all five are found;
 * otherwise it throws a NullPointerException carrying the first missing id's resource name.
 */
package com.norlavik.hdskins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norlavik.hdskins.R;

public final class InstructionPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton closePreview;

  @NonNull
  public final RelativeLayout containerToolbarInstr;

  @NonNull
  public final ViewPager2 instructionPager;

  /**
   * Same object as rootView; bind casts the root into it instead of searching for it.
   */
  @NonNull
  public final RelativeLayout mainDrag;

  @NonNull
  public final LinearLayoutCompat photoItemsBackCount;

  @NonNull
  public final TextView titleInstruction;

  /**
   * Private, so only bind creates instances; two parameters are RelativeLayouts, so their
   * positions must match the call in bind.
   */
  private InstructionPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton closePreview,
      @NonNull RelativeLayout containerToolbarInstr, @NonNull ViewPager2 instructionPager,
      @NonNull RelativeLayout mainDrag, @NonNull LinearLayoutCompat photoItemsBackCount,
      @NonNull TextView titleInstruction) {
    this.rootView = rootView;
    this.closePreview = closePreview;
    this.containerToolbarInstr = containerToolbarInstr;
    this.instructionPager = instructionPager;
    this.mainDrag = mainDrag;
    this.photoItemsBackCount = photoItemsBackCount;
    this.titleInstruction = titleInstruction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.instruction_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.close_preview;
      AppCompatImageButton closePreview = ViewBindings.findChildViewById(rootView, id);
      if (closePreview == null) {
        break missingId;
      }

      id = R.id.container_toolbar_instr;
      RelativeLayout containerToolbarInstr = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbarInstr == null) {
        break missingId;
      }

      id = R.id.instruction_pager;
      ViewPager2 instructionPager = ViewBindings.findChildViewById(rootView, id);
      if (instructionPager == null) {
        break missingId;
      }

      // Taken by a cast between lookups. A root that is not a RelativeLayout throws
      // ClassCastException only after the first three lookups succeed, and before
      // photo_items_back_count and title_instruction are checked.
      RelativeLayout mainDrag = (RelativeLayout) rootView;

      id = R.id.photo_items_back_count;
      LinearLayoutCompat photoItemsBackCount = ViewBindings.findChildViewById(rootView, id);
      if (photoItemsBackCount == null) {
        break missingId;
      }

      id = R.id.title_instruction;
      TextView titleInstruction = ViewBindings.findChildViewById(rootView, id);
      if (titleInstruction == null) {
        break missingId;
      }

      return new InstructionPhotoBinding((RelativeLayout) rootView, closePreview,
          containerToolbarInstr, instructionPager, mainDrag, photoItemsBackCount, titleInstruction);
    }
    // For example, if title_instruction is absent, id still holds R.id.title_instruction here, and
    // the message ends with id/title_instruction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
