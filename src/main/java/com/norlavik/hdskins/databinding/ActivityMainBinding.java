/*
 * Holds typed references to the views of the activity_main layout, whose root is a DrawerLayout.
 * inflate builds the view tree and passes it to bind, which looks up six child views by id and
 * hands them to the constructor. bind throws a NullPointerException naming the first id it cannot
 * find, so a caller gets either a complete binding or none.
 */
package com.norlavik.hdskins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavik.hdskins.R;
import com.norlavik.hdskins.ui.views.notifyanim.FireworkLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * bind casts the view it is given to DrawerLayout, so a layout with any other root type fails
   * with a ClassCastException.
   */
  private final DrawerLayout rootView;

  public final FragmentContainerView fragmentContainer;

  public final FireworkLayout notifyNewSkinsSmallbang;

  public final MaterialDrawerSliderView slider;

  public final MaterialToolbar toolbar;

  public final TextView toolbarTitle;

  public final FrameLayout topAdview;

  private ActivityMainBinding(DrawerLayout rootView,
      FragmentContainerView fragmentContainer,
      FireworkLayout notifyNewSkinsSmallbang,
      MaterialDrawerSliderView slider, MaterialToolbar toolbar,
      TextView toolbarTitle, FrameLayout topAdview) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.notifyNewSkinsSmallbang = notifyNewSkinsSmallbang;
    this.slider = slider;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topAdview = topAdview;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards, so parent can still
    // supply layout parameters when attachToParent is false. Passing true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first null ends the search, so only one missing id is
   * reported even when several views are absent.
   */
  public static ActivityMainBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // break leaves this labeled block and skips the return, reaching the error path with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.notify_new_skins_smallbang;
      FireworkLayout notifyNewSkinsSmallbang = ViewBindings.findChildViewById(rootView, id);
      if (notifyNewSkinsSmallbang == null) {
        break missingId;
      }

      id = R.id.slider;
      MaterialDrawerSliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.top_adview;
      FrameLayout topAdview = ViewBindings.findChildViewById(rootView, id);
      if (topAdview == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, fragmentContainer,
          notifyNewSkinsSmallbang, slider, toolbar, toolbarTitle, topAdview);
    }
    // For example, if the toolbar is missing, id holds R.id.toolbar and the message ends with its
    // full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
