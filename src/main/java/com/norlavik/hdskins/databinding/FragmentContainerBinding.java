/*
 * Holds typed references to the views of the fragment_container layout, so callers can reach them
 * without doing their own id lookups. Both inflate methods inflate that layout and hand its root
 * to bind. bind searches the root's descendants for each required id in a fixed order and stops at
 * the first one it cannot find; when all are present it passes every view to the private
 * constructor. The finished object only stores these references, and getRoot returns the root,
 * which is also exposed as coordinatorFragmentContainer. A missing view ends in a
 * NullPointerException naming its id, so bind never returns a binding with a null field.
 */
package com.norlavik.hdskins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavik.hdskins.R;
import com.norlavik.hdskins.ui.views.RecyclerViewFastScroller;
import com.norlavik.hdskins.ui.views.notifyanim.FireworkLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentContainerBinding implements ViewBinding {
  /**
   * The layout's top view as produced by inflation; the cast in bind requires it to be a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardCountSkins;

  @NonNull
  public final MaterialCardView cardTopSkins;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MaterialCardView containerLoadingSkins;

  @NonNull
  public final MaterialCardView containerNotifyNewSkin;

  /**
   * Same object as rootView, because bind assigns the root itself here rather than finding it
   * among the children.
   */
  @NonNull
  public final CoordinatorLayout coordinatorFragmentContainer;

  @NonNull
  public final AppCompatImageView countMaxSkinsArrowLeft;

  @NonNull
  public final AppCompatImageView countMaxSkinsArrowRight;

  @NonNull
  public final AppCompatTextView countMaxSkinsText;

  @NonNull
  public final RecyclerViewFastScroller fastScrollerMulti;

  @NonNull
  public final FloatingActionButton fragmentContainerAddSkin;

  @NonNull
  public final AppBarLayout fragmentContainerAppBar;

  @NonNull
  public final ConstraintLayout fragmentContainerMainConstraint;

  @NonNull
  public final ConstraintLayout fragmentMainView;

  @NonNull
  public final AppCompatImageView iconNotifyNewSkin;

  @NonNull
  public final AppCompatSpinner itemsCardSpinner;

  @NonNull
  public final RelativeLayout newR;

  @NonNull
  public final FireworkLayout notifyNewSkinsSmallbang;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearProgressIndicator progressLoadingSkins;

  @NonNull
  public final RecyclerView rvSkinList;

  @NonNull
  public final RecyclerView rvSkinListTop;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textNoFound;

  @NonNull
  public final AppCompatTextView titleLoadingSkins;

  @NonNull
  public final AppCompatTextView titleTopSkins;

  /**
   * Private, so bind is the only way to build an instance; it just stores each argument, and bind
   * has already ensured none is null. Several parameters share a type (three MaterialCardView,
   * three AppCompatImageView, three AppCompatTextView, two ConstraintLayout, two RecyclerView), so
   * the compiler cannot catch two of them passed in swapped positions.
   */
  private FragmentContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardCountSkins, @NonNull MaterialCardView cardTopSkins,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull MaterialCardView containerLoadingSkins,
      @NonNull MaterialCardView containerNotifyNewSkin,
      @NonNull CoordinatorLayout coordinatorFragmentContainer,
      @NonNull AppCompatImageView countMaxSkinsArrowLeft,
      @NonNull AppCompatImageView countMaxSkinsArrowRight, @NonNull AppCompatTextView countMaxSkinsText,
      @NonNull RecyclerViewFastScroller fastScrollerMulti,
      @NonNull FloatingActionButton fragmentContainerAddSkin,
      @NonNull AppBarLayout fragmentContainerAppBar,
      @NonNull ConstraintLayout fragmentContainerMainConstraint,
      @NonNull ConstraintLayout fragmentMainView, @NonNull AppCompatImageView iconNotifyNewSkin,
      @NonNull AppCompatSpinner itemsCardSpinner, @NonNull RelativeLayout newR,
      @NonNull FireworkLayout notifyNewSkinsSmallbang, @NonNull ProgressBar progressBar,
      @NonNull LinearProgressIndicator progressLoadingSkins, @NonNull RecyclerView rvSkinList,
      @NonNull RecyclerView rvSkinListTop, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textNoFound, @NonNull AppCompatTextView titleLoadingSkins,
      @NonNull AppCompatTextView titleTopSkins) {
    this.rootView = rootView;
    this.cardCountSkins = cardCountSkins;
    this.cardTopSkins = cardTopSkins;
    this.collapsingToolbar = collapsingToolbar;
    this.containerLoadingSkins = containerLoadingSkins;
    this.containerNotifyNewSkin = containerNotifyNewSkin;
    this.coordinatorFragmentContainer = coordinatorFragmentContainer;
    this.countMaxSkinsArrowLeft = countMaxSkinsArrowLeft;
    this.countMaxSkinsArrowRight = countMaxSkinsArrowRight;
    this.countMaxSkinsText = countMaxSkinsText;
    this.fastScrollerMulti = fastScrollerMulti;
    this.fragmentContainerAddSkin = fragmentContainerAddSkin;
    this.fragmentContainerAppBar = fragmentContainerAppBar;
    this.fragmentContainerMainConstraint = fragmentContainerMainConstraint;
    this.fragmentMainView = fragmentMainView;
    this.iconNotifyNewSkin = iconNotifyNewSkin;
    this.itemsCardSpinner = itemsCardSpinner;
    this.newR = newR;
    this.notifyNewSkinsSmallbang = notifyNewSkinsSmallbang;
    this.progressBar = progressBar;
    this.progressLoadingSkins = progressLoadingSkins;
    this.rvSkinList = rvSkinList;
    this.rvSkinListTop = rvSkinListTop;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textNoFound = textNoFound;
    this.titleLoadingSkins = titleLoadingSkins;
    this.titleTopSkins = titleTopSkins;
  }

  /**
   * Returns the stored top view, the same object as coordinatorFragmentContainer; it satisfies the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is not attached anywhere and gets no layout params
   * derived from a parent; placing it is left to the caller.
   */
  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and only added afterwards by addView. Passing a
    // parent without attaching still lets the inflater build layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_container, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that every required view exists under rootView and builds the binding from them. It can
   * also be called on a view that was inflated elsewhere from the same layout.
   */
  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, with id
    // still holding the id just tried. For example, if cardTopSkins is absent, the break leaves id
    // equal to R.id.cardTopSkins, and every lookup after it is skipped.
    missingId: {
      id = R.id.card_count_skins;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when nothing matches. That is why the root is taken by a cast below instead of a
      // lookup.
      CardView cardCountSkins = ViewBindings.findChildViewById(rootView, id);
      if (cardCountSkins == null) {
        break missingId;
      }

      id = R.id.cardTopSkins;
      MaterialCardView cardTopSkins = ViewBindings.findChildViewById(rootView, id);
      if (cardTopSkins == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container_loading_skins;
      MaterialCardView containerLoadingSkins = ViewBindings.findChildViewById(rootView, id);
      if (containerLoadingSkins == null) {
        break missingId;
      }

      id = R.id.container_notify_new_skin;
      MaterialCardView containerNotifyNewSkin = ViewBindings.findChildViewById(rootView, id);
      if (containerNotifyNewSkin == null) {
        break missingId;
      }

      // The root is this field's view, so it is cast rather than searched for. A root of another
      // type throws ClassCastException here, but only after the five lookups above have succeeded.
      CoordinatorLayout coordinatorFragmentContainer = (CoordinatorLayout) rootView;

      id = R.id.count_max_skins_arrow_left;
      AppCompatImageView countMaxSkinsArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (countMaxSkinsArrowLeft == null) {
        break missingId;
      }

      id = R.id.count_max_skins_arrow_right;
      AppCompatImageView countMaxSkinsArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (countMaxSkinsArrowRight == null) {
        break missingId;
      }

      id = R.id.count_max_skins_text;
      AppCompatTextView countMaxSkinsText = ViewBindings.findChildViewById(rootView, id);
      if (countMaxSkinsText == null) {
        break missingId;
      }

      id = R.id.fast_scroller_multi;
      RecyclerViewFastScroller fastScrollerMulti = ViewBindings.findChildViewById(rootView, id);
      if (fastScrollerMulti == null) {
        break missingId;
      }

      id = R.id.fragment_container_add_skin;
      FloatingActionButton fragmentContainerAddSkin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerAddSkin == null) {
        break missingId;
      }

      id = R.id.fragment_container_app_bar;
      AppBarLayout fragmentContainerAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerAppBar == null) {
        break missingId;
      }

      id = R.id.fragment_container_main_constraint;
      ConstraintLayout fragmentContainerMainConstraint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerMainConstraint == null) {
        break missingId;
      }

      id = R.id.fragment_main_view;
      ConstraintLayout fragmentMainView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainView == null) {
        break missingId;
      }

      id = R.id.icon_notify_new_skin;
      AppCompatImageView iconNotifyNewSkin = ViewBindings.findChildViewById(rootView, id);
      if (iconNotifyNewSkin == null) {
        break missingId;
      }

      id = R.id.items_card_spinner;
      AppCompatSpinner itemsCardSpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemsCardSpinner == null) {
        break missingId;
      }

      id = R.id.new_r;
      RelativeLayout newR = ViewBindings.findChildViewById(rootView, id);
      if (newR == null) {
        break missingId;
      }

      id = R.id.notify_new_skins_smallbang;
      FireworkLayout notifyNewSkinsSmallbang = ViewBindings.findChildViewById(rootView, id);
      if (notifyNewSkinsSmallbang == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_loading_skins;
      LinearProgressIndicator progressLoadingSkins = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingSkins == null) {
        break missingId;
      }

      id = R.id.rv_skin_list;
      RecyclerView rvSkinList = ViewBindings.findChildViewById(rootView, id);
      if (rvSkinList == null) {
        break missingId;
      }

      id = R.id.rv_skin_list_top;
      RecyclerView rvSkinListTop = ViewBindings.findChildViewById(rootView, id);
      if (rvSkinListTop == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_no_found;
      TextView textNoFound = ViewBindings.findChildViewById(rootView, id);
      if (textNoFound == null) {
        break missingId;
      }

      id = R.id.title_loading_skins;
      AppCompatTextView titleLoadingSkins = ViewBindings.findChildViewById(rootView, id);
      if (titleLoadingSkins == null) {
        break missingId;
      }

      // Last required lookup. Adding a view to this binding means adding a field, a constructor
      // parameter, a lookup block in this sequence and an argument in the constructor call, all in
      // matching positions.
      id = R.id.title_top_skins;
      AppCompatTextView titleTopSkins = ViewBindings.findChildViewById(rootView, id);
      if (titleTopSkins == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The same root object is passed both as
      // rootView and, through the earlier cast, as coordinatorFragmentContainer.
      return new FragmentContainerBinding((CoordinatorLayout) rootView, cardCountSkins,
          cardTopSkins, collapsingToolbar, containerLoadingSkins, containerNotifyNewSkin,
          coordinatorFragmentContainer, countMaxSkinsArrowLeft, countMaxSkinsArrowRight,
          countMaxSkinsText, fastScrollerMulti, fragmentContainerAddSkin, fragmentContainerAppBar,
          fragmentContainerMainConstraint, fragmentMainView, iconNotifyNewSkin, itemsCardSpinner,
          newR, notifyNewSkinsSmallbang, progressBar, progressLoadingSkins, rvSkinList, rvSkinListTop,
          swipeRefreshLayout, textNoFound, titleLoadingSkins, titleTopSkins);
    }
    // Turns the id left by the break into its full resource name in package:type/entry form, for
    // example ending in id/cardTopSkins, so the message names the missing view. If the id is
    // unknown to these resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The method signals the missing view by throwing and returns nothing, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
