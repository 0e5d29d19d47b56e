/*
 * Binds the views of the preview_skin layout to typed fields, so callers reach them without their
 * own findViewById calls. The inflate overloads inflate R.layout.preview_skin and pass the new
 * root to bind; a caller that already holds an inflated view can call bind directly. bind looks up
 * each required id under the root in a fixed order. It throws, naming the first absent id, or else
 * hands every found view to the private constructor, which only stores them. All fields are final,
 * so a binding refers only to the views of the hierarchy it was built from.
 */
package com.norlavik.hdskins.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavik.hdskins.R;
import com.norlavik.hdskins.ui.views.minecraftskinrender.SkinGLSurfaceView;
import com.norlavik.hdskins.ui.views.notifyanim.FireworkLayout;
import com.norlavik.hdskins.ui.views.stars.AnimatedStarsView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Every field except line1 is non-null once constructed, because bind throws before the
 * constructor is reached when any required lookup fails.
 */
public final class PreviewSkinBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, reached through getRoot; bind gets it by casting the view it was
   * given, so a root that is not a LinearLayoutCompat fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout appbarPreview;

  @NonNull
  public final ScrollView cardSkinScrollMessage;

  @NonNull
  public final AppCompatTextView cardSkinsCommentText;

  @NonNull
  public final LinearLayoutCompat clickOnLikePreview;

  @NonNull
  public final AppCompatImageButton closePreviewSkin;

  @NonNull
  public final LinearLayoutCompat containerForNativeAds;

  @NonNull
  public final AppCompatTextView countDownloadCardItem;

  @NonNull
  public final AppCompatImageView countImageDownloadsCardItem;

  @NonNull
  public final AppCompatImageView countImageLikesCardItem;

  @NonNull
  public final AppCompatImageView countImageViewsCardItem;

  @NonNull
  public final AppCompatTextView countLikesCardItem;

  @NonNull
  public final AppCompatTextView countViewsCardItem;

  @NonNull
  public final AppCompatImageButton editSkinInfo;

  @NonNull
  public final RecyclerView emojiChipGroup;

  @NonNull
  public final AnimatedStarsView gravFull;

  /**
   * The only nullable field: bind stores the R.id.line_1 lookup without checking it, so any code
   * reading this must handle null.
   */
  @Nullable
  public final Guideline line1;

  @NonNull
  public final FireworkLayout notifySetEmoji;

  @NonNull
  public final ConstraintLayout photoItemsBackCount;

  @NonNull
  public final MaterialButton previewButtonDownload;

  @NonNull
  public final MaterialButton previewButtonRotate;

  @NonNull
  public final MaterialButton previewButtonRun;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat previewConstraint;

  @NonNull
  public final MaterialButton previewSetLike;

  @NonNull
  public final LinearProgressIndicator previewSkinDividerAd;

  @NonNull
  public final ShimmerFrameLayout previewSkinShimmer1;

  @NonNull
  public final ShimmerFrameLayout previewSkinShimmer2;

  @NonNull
  public final ShimmerFrameLayout previewSkinShimmer3;

  @NonNull
  public final MaterialButton previewZoom;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatImageButton reportSkinButton;

  @NonNull
  public final AppCompatImageView skinItemBanned;

  @NonNull
  public final AppCompatTextView skinItemBannedText;

  @NonNull
  public final SkinGLSurfaceView skinRender;

  /**
   * Field names follow their layout ids, so this one keeps the spelling of
   * statisctics_previewcard, the id bind looks up for it.
   */
  @NonNull
  public final LinearLayoutCompat statiscticsPreviewcard;

  @NonNull
  public final TextView titlePreviewName;

  /**
   * Private, so instances come only from bind, which has already checked every required view; the
   * constructor itself checks nothing and only assigns.
   */
  private PreviewSkinBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout appbarPreview, @NonNull ScrollView cardSkinScrollMessage,
      @NonNull AppCompatTextView cardSkinsCommentText,
      @NonNull LinearLayoutCompat clickOnLikePreview,
      @NonNull AppCompatImageButton closePreviewSkin,
      @NonNull LinearLayoutCompat containerForNativeAds,
      @NonNull AppCompatTextView countDownloadCardItem,
      @NonNull AppCompatImageView countImageDownloadsCardItem,
      @NonNull AppCompatImageView countImageLikesCardItem,
      @NonNull AppCompatImageView countImageViewsCardItem,
      @NonNull AppCompatTextView countLikesCardItem, @NonNull AppCompatTextView countViewsCardItem,
      @NonNull AppCompatImageButton editSkinInfo, @NonNull RecyclerView emojiChipGroup,
      @NonNull AnimatedStarsView gravFull, @Nullable Guideline line1,
      @NonNull FireworkLayout notifySetEmoji, @NonNull ConstraintLayout photoItemsBackCount,
      @NonNull MaterialButton previewButtonDownload, @NonNull MaterialButton previewButtonRotate,
      @NonNull MaterialButton previewButtonRun, @NonNull LinearLayoutCompat previewConstraint,
      @NonNull MaterialButton previewSetLike,
      @NonNull LinearProgressIndicator previewSkinDividerAd,
      @NonNull ShimmerFrameLayout previewSkinShimmer1,
      @NonNull ShimmerFrameLayout previewSkinShimmer2,
      @NonNull ShimmerFrameLayout previewSkinShimmer3, @NonNull MaterialButton previewZoom,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull AppCompatImageButton reportSkinButton, @NonNull AppCompatImageView skinItemBanned,
      @NonNull AppCompatTextView skinItemBannedText, @NonNull SkinGLSurfaceView skinRender,
      @NonNull LinearLayoutCompat statiscticsPreviewcard, @NonNull TextView titlePreviewName) {
    this.rootView = rootView;
    this.appbarPreview = appbarPreview;
    this.cardSkinScrollMessage = cardSkinScrollMessage;
    this.cardSkinsCommentText = cardSkinsCommentText;
    this.clickOnLikePreview = clickOnLikePreview;
    this.closePreviewSkin = closePreviewSkin;
    this.containerForNativeAds = containerForNativeAds;
    this.countDownloadCardItem = countDownloadCardItem;
    this.countImageDownloadsCardItem = countImageDownloadsCardItem;
    this.countImageLikesCardItem = countImageLikesCardItem;
    this.countImageViewsCardItem = countImageViewsCardItem;
    this.countLikesCardItem = countLikesCardItem;
    this.countViewsCardItem = countViewsCardItem;
    this.editSkinInfo = editSkinInfo;
    this.emojiChipGroup = emojiChipGroup;
    this.gravFull = gravFull;
    this.line1 = line1;
    this.notifySetEmoji = notifySetEmoji;
    this.photoItemsBackCount = photoItemsBackCount;
    this.previewButtonDownload = previewButtonDownload;
    this.previewButtonRotate = previewButtonRotate;
    this.previewButtonRun = previewButtonRun;
    this.previewConstraint = previewConstraint;
    this.previewSetLike = previewSetLike;
    this.previewSkinDividerAd = previewSkinDividerAd;
    this.previewSkinShimmer1 = previewSkinShimmer1;
    this.previewSkinShimmer2 = previewSkinShimmer2;
    this.previewSkinShimmer3 = previewSkinShimmer3;
    this.previewZoom = previewZoom;
    this.progressBar = progressBar;
    this.reportSkinButton = reportSkinButton;
    this.skinItemBanned = skinItemBanned;
    this.skinItemBannedText = skinItemBannedText;
    this.skinRender = skinRender;
    this.statiscticsPreviewcard = statiscticsPreviewcard;
    this.titlePreviewName = titlePreviewName;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat, the type bind cast the root to, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and its layout_ attributes get
   * no container to resolve against; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static PreviewSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, so it returns the layout's own root rather than
   * parent, while a non-null parent still supplies suitable LayoutParams. parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static PreviewSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_skin, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if a required view is missing, the exception comes after the
      // root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, whether inflated here or elsewhere. Each
   * found view is kept in a local; the first absent one exits the labeled block with its id still
   * in id. Example: if every lookup up to close_preview_skin succeeds but container_for_native_ads
   * is absent, id equals R.id.container_for_native_ads when the block is left, and the message
   * names that id.
   */
  @NonNull
  public static PreviewSkinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // This block cannot complete normally: it either returns the binding or breaks out, so the
    // code after it runs only on failure.
    missingId: {
      // id is set before each lookup so that the value left in it after a break is the id that
      // failed.
      id = R.id.appbar_preview;
      // findChildViewById is generic, so the local's declared type decides the cast; a view of
      // another class under this id throws ClassCastException here instead of giving null. It also
      // gives null when rootView is not a ViewGroup, which makes this first lookup the one
      // reported.
      RelativeLayout appbarPreview = ViewBindings.findChildViewById(rootView, id);
      if (appbarPreview == null) {
        break missingId;
      }

      id = R.id.card_skin_scroll_message;
      ScrollView cardSkinScrollMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardSkinScrollMessage == null) {
        break missingId;
      }

      id = R.id.card_skins_comment_text;
      AppCompatTextView cardSkinsCommentText = ViewBindings.findChildViewById(rootView, id);
      if (cardSkinsCommentText == null) {
        break missingId;
      }

      id = R.id.click_on_like_preview;
      LinearLayoutCompat clickOnLikePreview = ViewBindings.findChildViewById(rootView, id);
      if (clickOnLikePreview == null) {
        break missingId;
      }

      id = R.id.close_preview_skin;
      AppCompatImageButton closePreviewSkin = ViewBindings.findChildViewById(rootView, id);
      if (closePreviewSkin == null) {
        break missingId;
      }

      id = R.id.container_for_native_ads;
      LinearLayoutCompat containerForNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (containerForNativeAds == null) {
        break missingId;
      }

      id = R.id.count_download_card_item;
      AppCompatTextView countDownloadCardItem = ViewBindings.findChildViewById(rootView, id);
      if (countDownloadCardItem == null) {
        break missingId;
      }

      id = R.id.count_image_downloads_card_item;
      AppCompatImageView countImageDownloadsCardItem = ViewBindings.findChildViewById(rootView, id);
      if (countImageDownloadsCardItem == null) {
        break missingId;
      }

      id = R.id.count_image_likes_card_item;
      AppCompatImageView countImageLikesCardItem = ViewBindings.findChildViewById(rootView, id);
      if (countImageLikesCardItem == null) {
        break missingId;
      }

      id = R.id.count_image_views_card_item;
      AppCompatImageView countImageViewsCardItem = ViewBindings.findChildViewById(rootView, id);
      if (countImageViewsCardItem == null) {
        break missingId;
      }

      id = R.id.count_likes_card_item;
      AppCompatTextView countLikesCardItem = ViewBindings.findChildViewById(rootView, id);
      if (countLikesCardItem == null) {
        break missingId;
      }

      id = R.id.count_views_card_item;
      AppCompatTextView countViewsCardItem = ViewBindings.findChildViewById(rootView, id);
      if (countViewsCardItem == null) {
        break missingId;
      }

      id = R.id.edit_skin_info;
      AppCompatImageButton editSkinInfo = ViewBindings.findChildViewById(rootView, id);
      if (editSkinInfo == null) {
        break missingId;
      }

      id = R.id.emoji_chip_group;
      RecyclerView emojiChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (emojiChipGroup == null) {
        break missingId;
      }

      id = R.id.gravFull;
      AnimatedStarsView gravFull = ViewBindings.findChildViewById(rootView, id);
      if (gravFull == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      Guideline line1 = ViewBindings.findChildViewById(rootView, R.id.line_1);

      // line_1 was looked up with its constant, not through id, so its absence neither changes id
      // nor leaves the block.
      id = R.id.notify_set_emoji;
      FireworkLayout notifySetEmoji = ViewBindings.findChildViewById(rootView, id);
      if (notifySetEmoji == null) {
        break missingId;
      }

      id = R.id.photo_items_back_count;
      ConstraintLayout photoItemsBackCount = ViewBindings.findChildViewById(rootView, id);
      if (photoItemsBackCount == null) {
        break missingId;
      }

      id = R.id.preview_button_download;
      MaterialButton previewButtonDownload = ViewBindings.findChildViewById(rootView, id);
      if (previewButtonDownload == null) {
        break missingId;
      }

      id = R.id.preview_button_rotate;
      MaterialButton previewButtonRotate = ViewBindings.findChildViewById(rootView, id);
      if (previewButtonRotate == null) {
        break missingId;
      }

      id = R.id.preview_button_run;
      MaterialButton previewButtonRun = ViewBindings.findChildViewById(rootView, id);
      if (previewButtonRun == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so this value and the root given to the
      // constructor are one object, and a root of another type throws ClassCastException at this
      // cast before the remaining lookups run.
      LinearLayoutCompat previewConstraint = (LinearLayoutCompat) rootView;

      id = R.id.preview_set_like;
      MaterialButton previewSetLike = ViewBindings.findChildViewById(rootView, id);
      if (previewSetLike == null) {
        break missingId;
      }

      id = R.id.preview_skin_divider_ad;
      LinearProgressIndicator previewSkinDividerAd = ViewBindings.findChildViewById(rootView, id);
      if (previewSkinDividerAd == null) {
        break missingId;
      }

      id = R.id.preview_skin_shimmer_1;
      ShimmerFrameLayout previewSkinShimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (previewSkinShimmer1 == null) {
        break missingId;
      }

      id = R.id.preview_skin_shimmer_2;
      ShimmerFrameLayout previewSkinShimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (previewSkinShimmer2 == null) {
        break missingId;
      }

      id = R.id.preview_skin_shimmer_3;
      ShimmerFrameLayout previewSkinShimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (previewSkinShimmer3 == null) {
        break missingId;
      }

      id = R.id.preview_zoom;
      MaterialButton previewZoom = ViewBindings.findChildViewById(rootView, id);
      if (previewZoom == null) {
        break missingId;
      }

      // Ids already written in camelCase, such as progressBar and skinRender, keep that spelling
      // as field names, while snake_case ids such as preview_zoom become previewZoom.
      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.report_skin_button;
      AppCompatImageButton reportSkinButton = ViewBindings.findChildViewById(rootView, id);
      if (reportSkinButton == null) {
        break missingId;
      }

      id = R.id.skin_item_banned;
      AppCompatImageView skinItemBanned = ViewBindings.findChildViewById(rootView, id);
      if (skinItemBanned == null) {
        break missingId;
      }

      id = R.id.skin_item_banned_text;
      AppCompatTextView skinItemBannedText = ViewBindings.findChildViewById(rootView, id);
      if (skinItemBannedText == null) {
        break missingId;
      }

      id = R.id.skinRender;
      SkinGLSurfaceView skinRender = ViewBindings.findChildViewById(rootView, id);
      if (skinRender == null) {
        break missingId;
      }

      id = R.id.statisctics_previewcard;
      LinearLayoutCompat statiscticsPreviewcard = ViewBindings.findChildViewById(rootView, id);
      if (statiscticsPreviewcard == null) {
        break missingId;
      }

      id = R.id.title_preview_name;
      TextView titlePreviewName = ViewBindings.findChildViewById(rootView, id);
      if (titlePreviewName == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The arguments follow the constructor's
      // parameter order, so adding a view means changing the field, the constructor and this call
      // together.
      return new PreviewSkinBinding((LinearLayoutCompat) rootView, appbarPreview,
          cardSkinScrollMessage, cardSkinsCommentText, clickOnLikePreview, closePreviewSkin,
          containerForNativeAds, countDownloadCardItem, countImageDownloadsCardItem,
          countImageLikesCardItem, countImageViewsCardItem, countLikesCardItem, countViewsCardItem,
          editSkinInfo, emojiChipGroup, gravFull, line1, notifySetEmoji, photoItemsBackCount,
          previewButtonDownload, previewButtonRotate, previewButtonRun, previewConstraint,
          previewSetLike, previewSkinDividerAd, previewSkinShimmer1, previewSkinShimmer2,
          previewSkinShimmer3, previewZoom, progressBar, reportSkinButton, skinItemBanned,
          skinItemBannedText, skinRender, statiscticsPreviewcard, titlePreviewName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the view's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps a null out of every field declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
