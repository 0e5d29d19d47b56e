/*
 * Binds the views of one emoji item. inflate creates the layout and hands it to bind, which finds
 * the two text views under the root card and builds the binding. If a view is missing, bind throws
 * and names the first id it could not find. Callers either inflate a new item or bind an existing
 * view, then read the public fields.
 */
package com.norlavik.hdskins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavik.hdskins.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of R.layout.emoji_fragment_item, one emoji reaction. emojiClick is the root
 * itself, so it and getRoot return the same object.
 */
public final class EmojiFragmentItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView emojiClick;

  @NonNull
  public final TextView emojiRecycleIcon;

  @NonNull
  public final TextView emojiRecycleText;

  private EmojiFragmentItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView emojiClick, @NonNull TextView emojiRecycleIcon,
      @NonNull TextView emojiRecycleText) {
    this.rootView = rootView;
    this.emojiClick = emojiClick;
    this.emojiRecycleIcon = emojiRecycleIcon;
    this.emojiRecycleText = emojiRecycleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater apply the parent's layout params to the
    // root and still return the root itself.
    View root = inflater.inflate(R.layout.emoji_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiFragmentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root carries emoji_click; findChildViewById searches descendants only, so it is cast.
      MaterialCardView emojiClick = (MaterialCardView) rootView;

      id = R.id.emoji_recycle_icon;
      // Only the two text views can be missing here. A root that is not a MaterialCardView has
      // already failed with a ClassCastException at the cast above.
      TextView emojiRecycleIcon = ViewBindings.findChildViewById(rootView, id);
      if (emojiRecycleIcon == null) {
        break missingId;
      }

      id = R.id.emoji_recycle_text;
      TextView emojiRecycleText = ViewBindings.findChildViewById(rootView, id);
      if (emojiRecycleText == null) {
        break missingId;
      }

      return new EmojiFragmentItemBinding((MaterialCardView) rootView, emojiClick,
          emojiRecycleIcon, emojiRecycleText);
    }
    // This is reached only through a break, so id holds the id whose view was missing.
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
