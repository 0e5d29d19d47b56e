/*
 * Binds the notification_collapse layout, whose root is a LinearLayout, to fourteen ImageView
 * fields so callers can reach each view without their own id lookups. Both inflate overloads build
 * the view tree and pass it to bind, which looks up every required child by id. bind returns a
 * binding only when all fourteen children are found, and otherwise throws an exception naming the
 * first id that is missing. Every field is final and set once in the private constructor, so a
 * binding cannot later point at different views.
 */
package com.norlavik.hdskins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavik.hdskins.R;

/**
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private.
 */
public final class NotificationCollapseBinding implements ViewBinding {
  /**
   * Set to the view passed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the thirteen ImageView fields that follow each hold the child with the matching
   * skin_notification id, and none of them can be null once the binding exists.
   */
  @NonNull
  public final ImageView skinNotification1;

  @NonNull
  public final ImageView skinNotification10;

  @NonNull
  public final ImageView skinNotification11;

  @NonNull
  public final ImageView skinNotification12;

  @NonNull
  public final ImageView skinNotification13;

  @NonNull
  public final ImageView skinNotification14;

  @NonNull
  public final ImageView skinNotification2;

  @NonNull
  public final ImageView skinNotification3;

  @NonNull
  public final ImageView skinNotification4;

  @NonNull
  public final ImageView skinNotification5;

  @NonNull
  public final ImageView skinNotification6;

  @NonNull
  public final ImageView skinNotification7;

  @NonNull
  public final ImageView skinNotification8;

  @NonNull
  public final ImageView skinNotification9;

  /**
   * Arguments come in the same order bind looks the views up: 1, 10 to 14, then 2 to 9.
   */
  private NotificationCollapseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView skinNotification1, @NonNull ImageView skinNotification10,
      @NonNull ImageView skinNotification11, @NonNull ImageView skinNotification12,
      @NonNull ImageView skinNotification13, @NonNull ImageView skinNotification14,
      @NonNull ImageView skinNotification2, @NonNull ImageView skinNotification3,
      @NonNull ImageView skinNotification4, @NonNull ImageView skinNotification5,
      @NonNull ImageView skinNotification6, @NonNull ImageView skinNotification7,
      @NonNull ImageView skinNotification8, @NonNull ImageView skinNotification9) {
    this.rootView = rootView;
    this.skinNotification1 = skinNotification1;
    this.skinNotification10 = skinNotification10;
    this.skinNotification11 = skinNotification11;
    this.skinNotification12 = skinNotification12;
    this.skinNotification13 = skinNotification13;
    this.skinNotification14 = skinNotification14;
    this.skinNotification2 = skinNotification2;
    this.skinNotification3 = skinNotification3;
    this.skinNotification4 = skinNotification4;
    this.skinNotification5 = skinNotification5;
    this.skinNotification6 = skinNotification6;
    this.skinNotification7 = skinNotification7;
    this.skinNotification8 = skinNotification8;
    this.skinNotification9 = skinNotification9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent whose layout params it could build for the root,
    // so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent, which is what bind needs; the parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.notification_collapse, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCollapseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so when the code breaks out of this block it still holds
    // the id that was not found.
    missingId: {
      id = R.id.skin_notification_1;
      ImageView skinNotification1 = ViewBindings.findChildViewById(rootView, id);
      if (skinNotification1 == null) {
        // For example, if skin_notification_10 is missing, the code leaves the block here with id
        // set to that value, and ids 11 to 14 and 2 to 9 are never checked.
        break missingId;
      }

      id = R.id.skin_notification_10;
      ImageView skinNotification10 = ViewBindings.findChildViewById(rootView, id);
      if (skinNotification10 == null) {
        break missingId;
      }

      id = R.id.skin_notification_11;
      ImageView skinNotification11 = ViewBindings.findChildViewById(rootView, id);
      if (skinNotification11 == null) {
        break missingId;
      }

      id = R.id.skin_notification_12;
      ImageView skinNotification12 = ViewBindings.findChildViewById(rootView, id);
      if (skinNotification12 == null) {
        break missingId;
      }

      id = R.id.skin_notification_13;
      ImageView skinNotification13 = ViewBindings.findChildViewById(rootView, id);
      if (skinNotification13 == null) {
        break missingId;
      }

      id = R.id.skin_notification_14;
      ImageView skinNotification14 = ViewBindings.findChildViewById(rootView, id);
      if (skinNotification14 == null) {
        break missingId;
      }

      id = R.id.skin_notification_2;
      ImageView skinNotification2 = ViewBindings.findChildViewById(rootView, id);
      if (skinNotification2 == null) {
        break missingId;
      }

      id = R.id.skin_notification_3;
      ImageView skinNotification3 = ViewBindings.findChildViewById(rootView, id);
      if (skinNotification3 == null) {
        break missingId;
      }

      id = R.id.skin_notification_4;
      ImageView skinNotification4 = ViewBindings.findChildViewById(rootView, id);
      if (skinNotification4 == null) {
        break missingId;
      }

      id = R.id.skin_notification_5;
      ImageView skinNotification5 = ViewBindings.findChildViewById(rootView, id);
      if (skinNotification5 == null) {
        break missingId;
      }

      id = R.id.skin_notification_6;
      ImageView skinNotification6 = ViewBindings.findChildViewById(rootView, id);
      if (skinNotification6 == null) {
        break missingId;
      }

      id = R.id.skin_notification_7;
      ImageView skinNotification7 = ViewBindings.findChildViewById(rootView, id);
      if (skinNotification7 == null) {
        break missingId;
      }

      id = R.id.skin_notification_8;
      ImageView skinNotification8 = ViewBindings.findChildViewById(rootView, id);
      if (skinNotification8 == null) {
        break missingId;
      }

      id = R.id.skin_notification_9;
      ImageView skinNotification9 = ViewBindings.findChildViewById(rootView, id);
      if (skinNotification9 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast fails with ClassCastException
      // if rootView is not a LinearLayout.
      return new NotificationCollapseBinding((LinearLayout) rootView, skinNotification1,
          skinNotification10, skinNotification11, skinNotification12, skinNotification13,
          skinNotification14, skinNotification2, skinNotification3, skinNotification4,
          skinNotification5, skinNotification6, skinNotification7, skinNotification8,
          skinNotification9);
    }
    // getResourceName turns the numeric id into its full resource name, so the error can name the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
