/*
 * Shows one skin in a non-cancelable floating dialog and lets the user build an install pack from
 * it, save it to the gallery, or hand it to an external editor app. Install and download are gated
 * by a rewarded ad. When checkRus.getCheckRus() is true the Yandex ad from MainViewModel is used,
 * otherwise the Google ad, and either path runs its action at once when no ad is loaded. Ads
 * arrive through LiveData on the activity-scoped MainViewModel, which is also asked to reload them
 * after each dismissal. Download results come back through a WorkManager unique-work observer
 * whose name ends in timeStamp, which is kept across recreation so the same job is found again.
 */
package com.norlavik.hdskins.ui.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.norlavik.hdskins.R;
import com.norlavik.hdskins.data.jobs.DownloadBitmapToGallery;
import com.norlavik.hdskins.data.jobs.MakeSkinPack;
import com.norlavik.hdskins.data.managers.CheckRus;
import com.norlavik.hdskins.data.network.ServerUrlKt;
import com.norlavik.hdskins.data.viewmodels.MainViewModel;
import com.norlavik.hdskins.ui.views.ads.NativeInstall;
import com.norlavik.hdskins.ui.views.minecraftskinrender.MinecraftUtils;
import com.norlavik.hdskins.utils.Base64Util;
import com.norlavik.hdskins.utils.RequestPermission;
import com.norlavik.hdskins.utils.ShowOnMarket;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class InstallFragment extends Hilt_InstallFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String SKIN_BITMAP = "skin_bitmap";
    private static final String AVATAR_BITMAP = "avatar_bitmap";
    private static final String SKIN_ID = "skin_id";
    private static final String SKIN_NAME = "skin_name";
    /**
     * Reward amount stored by whichever Yandex listener is current; the dismissal handler acts
     * only when it equals 1, then resets it to 0.
     */
    private int rewardedYandex = 0;

    private Bitmap mSkinBitmap;
    private Bitmap mAvatarBitmap;
    private int mSkinId;
    private String mSkinName;
    private ShimmerFrameLayout mShimmer;
    /**
     * Formatted once on first creation and restored from saved state afterwards; it is passed to
     * DownloadBitmapToGallery and appended to the work name the observer watches.
     */
    private String timeStamp;
    private MainViewModel mMainViewModel;

    private ImageView mSkinIcon;
    private CardView mNativeCardView;
    private NativeInstall mAdView;
    private ImageView mImageIconDownload;
    private TextView mTextViewDownload;
    private RewardedAd mRewardedAd;
    private LinearLayoutCompat mContainerAdDownload;
    private LinearLayoutCompat mContainerAdInstall;
    /**
     * Becomes true on the first successful download result, so the success toast shows only once
     * and the download ad container stays hidden; it is kept in saved state.
     */
    private boolean isDownloading;
    /**
     * Output "uriString" of the finished download work; once set, the download button opens it
     * instead of downloading again.
     */
    private String skinUri;
    /**
     * Which action a Google rewarded ad was earned for; it starts null and is reset to BLANK after
     * dismissal, so closing an ad without earning the reward runs nothing.
     */
    private REWARD_STATUS mStatus;
    private com.yandex.mobile.ads.rewarded.RewardedAd rewardedAdYandex;
    @Inject
    CheckRus checkRus;

    /**
     * BLANK is the value left after a Google ad dismissal has been handled.
     */
    public enum REWARD_STATUS{
        INSTALL,
        DOWNLOAD,
        BLANK
    }

    /**
     * The bitmaps travel as parcelable arguments, and avatarBitmap may be null, in which case the
     * preview keeps its layout default; the fragment must be created here because onCreate reads
     * the arguments without a null check.
     */
    public static InstallFragment newInstance(Bitmap skinBitmap, @Nullable Bitmap avatarBitmap, int skinId, String skinName) {
        InstallFragment fragment = new InstallFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SKIN_BITMAP, skinBitmap);
        bundle.putInt(SKIN_ID, skinId);
        bundle.putParcelable(AVATAR_BITMAP, avatarBitmap);
        bundle.putString(SKIN_NAME, skinName);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the FloatingDialog theme without a title bar; this must happen in onCreate,
        // before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FloatingDialog);
        mSkinBitmap = getArguments().getParcelable(SKIN_BITMAP);
        mAvatarBitmap = getArguments().getParcelable(AVATAR_BITMAP);
        mSkinId = getArguments().getInt(SKIN_ID);
        mSkinName = getArguments().getString(SKIN_NAME);
        // Back presses and outside taps do not close the dialog, so the close button is the only
        // way out.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature works only before content is set on the window; DialogFragment sets the
        // content after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @SuppressWarnings("ConstantConditions")
    private void editSkin(Bitmap bitmap) {
        // Without a bitmap there is nothing to send, so the tap does nothing.
        if (bitmap == null)
            return;
        try {
            // Sends the skin as a Base64 string in an implicit intent with a custom action. If no
            // activity handles it, startActivity throws, and the catch offers to open that app's
            // store page instead.
            Intent intent = new Intent("com.norlavik.hdskinseditorforminecraftpe.Skins");
            intent.putExtra("from_other_app_intent", true);
            intent.putExtra("from_other_b64", Base64Util.encodeBase64(bitmap));
            // NEW_TASK starts the receiving activity in its own task rather than on top of this
            // app's stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception ex) {
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(getContext());
            alertDialogBuilder
                    .setMessage(getString(R.string.install_skin_editor))
                    .setPositiveButton(R.string.edit_install, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            ShowOnMarket.show(getActivity(), "com.norlavik.hdskinseditorforminecraftpe");
                        }
                    })
                    .setNegativeButton(R.string.edit_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int id) {

                        }
                    });

            AlertDialog alert = alertDialogBuilder.create();
            alert.show();
            // The dialog buttons exist only after show(), so styling happens here; any failure is
            // printed and the default button look remains.
            try {
                ((Button) alert.findViewById(android.R.id.button1)).setBackgroundColor(resolveColor(R.attr.colorPreviewLight));
                ((Button) alert.findViewById(android.R.id.button1)).setTextColor(Color.WHITE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resolves a theme attribute against the activity theme, following references, and returns the
     * raw data word, which is a usable color only when the attribute resolves to a color value.
     */
    private int resolveColor(@AttrRes int attr) {
        TypedValue typedValue = new TypedValue();
        getActivity().getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the work-name suffix and the downloaded flag so that after recreation the observer
        // watches the same job and the UI stays in its downloaded state.
        outState.putString("timestamp", timeStamp);
        outState.putBoolean("download", isDownloading);
    }

    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.card_skin_install, container, false);
        mSkinIcon = view.findViewById(R.id.skin_preview_download);
        mNativeCardView = view.findViewById(R.id.native_ad_container);
        mAdView = view.findViewById(R.id.template_view_native);
        mImageIconDownload = view.findViewById(R.id.card_skin_install_image);
        mTextViewDownload = view.findViewById(R.id.card_skin_install_text);
        mShimmer = view.findViewById(R.id.shimmer_install_card);
        // Using the activity as the owner shares one MainViewModel, and so one set of ad LiveData,
        // with the activity and its other fragments.
        mMainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        mContainerAdDownload = view.findViewById(R.id.card_skin_container_ad);
        mContainerAdInstall = view.findViewById(R.id.card_skin_container_ad_install);
        // On recreation the saved timestamp is reused; otherwise a fresh one is formatted to
        // millisecond precision, with Locale.US so the digits do not depend on the device locale.
        if (savedInstanceState != null) {
            timeStamp = savedInstanceState.getString("timestamp");
            isDownloading = savedInstanceState.getBoolean("download");
        } else
            timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        if (mAvatarBitmap != null)
            mSkinIcon.setImageBitmap(mAvatarBitmap);
        setCancelable(false);
        // Tapping the shimmer, which is made visible after a successful download, opens the
        // instruction viewer; the tag lookup stops repeated taps from stacking copies, and
        // commitAllowingStateLoss avoids an exception if state was already saved.
        mShimmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getChildFragmentManager().findFragmentByTag("preview_photo") == null) {
                    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                    ArrayList<String> images = new ArrayList<>();
                    // The loop runs for i = 1 through 7, so seven image URLs are built.
                    for (int i = 1; i < 8; i++)
                        images.add(ServerUrlKt.serverUrl("https://guide-images.example/sfm/teach/" + i + ".jpg"));
                    InstructionFragment infoFragment = InstructionFragment.newInstance(images);
                    fragmentTransaction.add(infoFragment, "preview_photo");
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        });
        view.findViewById(R.id.close_skin_install).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows dismissal even after state was saved, where plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.install_card).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ShowToast")
            @Override
            public void onClick(View v) {
                // Below Android 10 the write permission is needed; when it is missing the request
                // is made and the tap ends, so the user has to tap again after granting it.
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q) {
                    if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        RequestPermission.setWriteExternalPermission(requireActivity());
                        return;
                    }
                }
                // MakeSkinPack.isJobDoing() blocks a second install while a pack is still being
                // built; setJobDoing is called before makePack on every path so that this guard
                // applies.
                if (mSkinBitmap != null && !MakeSkinPack.isJobDoing()) {
                    // True selects the Yandex ad path, false the Google ad path.
                    if (checkRus.getCheckRus()) {
                        if (rewardedAdYandex != null) {
                            // The listener is replaced on each tap, so the action run on dismissal
                            // follows the button tapped last; the download button installs its own
                            // listener on the same ad.
                            rewardedAdYandex.setAdEventListener(new RewardedAdEventListener() {
                                @Override
                                public void onAdShown() {

                                }

                                @Override
                                public void onAdFailedToShow(@NonNull AdError adError) {

                                }

                                @Override
                                public void onAdDismissed() {
                                    // The fragment can be detached while the full-screen ad is up,
                                    // and requireActivity would throw then, so nothing runs in
                                    // that case.
                                    if(isAdded())
                                    {
                                        // The pack is built only if onRewarded recorded an amount
                                        // of exactly 1; in every case the ad is destroyed and a
                                        // new one requested.
                                        if(rewardedYandex==1)
                                        {
                                            MakeSkinPack.setJobDoing();
                                            MinecraftUtils.killMinecraft(requireActivity());
                                            Toast.makeText(getContext(), R.string.collect_pack, Toast.LENGTH_SHORT).show();
                                            ArrayList<Bitmap> bitmaps = new ArrayList<>();
                                            bitmaps.add(mSkinBitmap);
                                            // Arguments are the pack name "HD Skin", the skin id
                                            // as a string, the application context (so the job
                                            // keeps no reference to the activity), and a
                                            // one-element list holding the skin.
                                            MakeSkinPack.makePack("HD Skin", String.valueOf(mSkinId), getActivity().getApplicationContext(), bitmaps);
                                            rewardedYandex=0;
                                        }
                                        // Destroying the ad makes the observer below set
                                        // rewardedAdYandex to null until loadRewardedYandexAdExtra
                                        // delivers the next ad.
                                        mMainViewModel.destroyRewardedAd();
                                        mMainViewModel.loadRewardedYandexAdExtra(requireActivity());
                                    }
                                }

                                @Override
                                public void onRewarded(@NonNull Reward rewarded) {
                                    rewardedYandex=rewarded.getAmount();
                                }

                                @Override
                                public void onAdClicked() {

                                }

                                @Override
                                public void onAdImpression(@Nullable ImpressionData impressionData) {

                                }
                            });
                            rewardedAdYandex.show(requireActivity());
                        }
                        else {
                            // No Yandex ad is loaded, so the pack is built straight away and an
                            // interstitial is requested instead.
                            MakeSkinPack.setJobDoing();
                            MinecraftUtils.killMinecraft(requireActivity());
                            Toast.makeText(getContext(), R.string.collect_pack, Toast.LENGTH_SHORT).show();
                            ArrayList<Bitmap> bitmaps = new ArrayList<>();
                            bitmaps.add(mSkinBitmap);
                            MakeSkinPack.makePack("HD Skin", String.valueOf(mSkinId), getActivity().getApplicationContext(), bitmaps);
                            mMainViewModel.showAdsInterstitialInsta();
                        }
                    }
                    else {
                        // The Google path only records INSTALL here; the pack is built in the
                        // dismissal callback attached in loadRewardedAds.
                        if (mRewardedAd != null)
                            mRewardedAd.show(requireActivity(), new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                    mStatus = REWARD_STATUS.INSTALL;
                                }
                            });
                        else {
                            // No Google ad is loaded, so the pack is built straight away with no
                            // ad.
                            MakeSkinPack.setJobDoing();
                            MinecraftUtils.killMinecraft(requireActivity());
                            Toast.makeText(getContext(), R.string.collect_pack, Toast.LENGTH_SHORT).show();
                            ArrayList<Bitmap> bitmaps = new ArrayList<>();
                            bitmaps.add(mSkinBitmap);
                            MakeSkinPack.makePack("HD Skin", String.valueOf(mSkinId), getActivity().getApplicationContext(), bitmaps);
                        }
                    }
                }
            }
        });
        // The download ad container stays hidden once a download has succeeded; the install
        // container is always shown.
        if (!isDownloading)
            mContainerAdDownload.setVisibility(View.VISIBLE);
        mContainerAdInstall.setVisibility(View.VISIBLE);
        view.findViewById(R.id.download_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q) {
                    if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        RequestPermission.setWriteExternalPermission(requireActivity());
                        return;
                    }
                }
                // After a successful download, the button opens the saved image with a read grant
                // instead of downloading again.
                if (skinUri != null) {
                    Uri uri = Uri.parse(skinUri);
                    Intent openFolderIntent = new Intent();
                    openFolderIntent.setAction(Intent.ACTION_VIEW);
                    openFolderIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    openFolderIntent.setData(uri);
                    startActivity(openFolderIntent);
                }
                else if (mSkinBitmap != null) {

                    if (checkRus.getCheckRus()) {
                        if (rewardedAdYandex != null) {
                            rewardedAdYandex.setAdEventListener(new RewardedAdEventListener() {
                                @Override
                                public void onAdShown() {

                                }

                                @Override
                                public void onAdFailedToShow(@NonNull AdError adError) {

                                }

                                @Override
                                public void onAdDismissed() {
                                    if (isAdded()) {
                                        if(rewardedYandex==1)
                                        {
                                            // timeStamp is the same suffix the WorkManager
                                            // observer below uses, which is how it picks up this
                                            // download's result.
                                            DownloadBitmapToGallery.startDownload(mSkinName, requireActivity(), mSkinBitmap, timeStamp);
                                            // The download is counted through the view model as
                                            // soon as it starts, before the work has finished.
                                            mMainViewModel.increaseDownloadApi(mSkinId);
                                            // Hides the ad offer right away; the observer hides it
                                            // again when the work succeeds.
                                            mContainerAdDownload.setVisibility(View.GONE);
                                            rewardedYandex = 0;
                                        }
                                        mMainViewModel.destroyRewardedAd();
                                        mMainViewModel.loadRewardedYandexAdExtra(requireActivity());
                                    }
                                }

                                @Override
                                public void onRewarded(@NonNull Reward reward) {
                                    rewardedYandex=reward.getAmount();
                                }

                                @Override
                                public void onAdClicked() {

                                }

                                @Override
                                public void onAdImpression(@Nullable ImpressionData impressionData) {

                                }
                            });
                            rewardedAdYandex.show(requireActivity());
                        } else {
                            DownloadBitmapToGallery.startDownload(mSkinName, requireActivity(), mSkinBitmap, timeStamp);
                            mMainViewModel.increaseDownloadApi(mSkinId);
                            mMainViewModel.showAdsInterstitialInsta();
                            mContainerAdDownload.setVisibility(View.GONE);
                        }
                    }
                    else {
                        // As with install, the Google path only records DOWNLOAD; the download
                        // starts in the dismissal callback.
                        if (mRewardedAd != null)
                            mRewardedAd.show(requireActivity(), new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                    mStatus = REWARD_STATUS.DOWNLOAD;
                                }
                            });
                        else {
                            // No Google ad: the download starts at once and an interstitial is
                            // requested; the ad container is hidden later by the observer on
                            // success.
                            DownloadBitmapToGallery.startDownload(mSkinName, requireActivity(), mSkinBitmap, timeStamp);
                            mMainViewModel.increaseDownloadApi(mSkinId);
                            mMainViewModel.showAdsInterstitialInsta();
                        }
                    }
                }
            }
        });
        view.findViewById(R.id.edit_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editSkin(mSkinBitmap);
            }
        });
        // The observer is bound to the view lifecycle, and only the first WorkInfo in the list is
        // examined, and only once it is in a finished state.
        WorkManager.getInstance(getActivity()).getWorkInfosForUniqueWorkLiveData("hd_skins_for_minecraft_2" + timeStamp)
                .observe(getViewLifecycleOwner(), new Observer<List<WorkInfo>>() {
                    @SuppressLint("ShowToast")
                    @Override
                    public void onChanged(@Nullable List<WorkInfo> workInfos) {
                        if (workInfos != null && workInfos.size() > 0 && workInfos.get(0).getState().isFinished()) {
                            WorkInfo workInfo = workInfos.get(0);
                            // On success the shimmer is shown and started, the URI is stored, and
                            // the download button switches to an open-gallery label and check-mark
                            // icon; any other finished state, failed or cancelled, shows the error
                            // toast.
                            if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                                if (!isDownloading) {
                                    Toast.makeText(getContext(), R.string.download_skin, Toast.LENGTH_SHORT).show();
                                    isDownloading = true;
                                }
                                mShimmer.setVisibility(View.VISIBLE);
                                mShimmer.startShimmer();
                                skinUri = workInfo.getOutputData().getString("uriString");
                                mTextViewDownload.setText(getString(R.string.open_gallery));
                                mImageIconDownload.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_check_mark));
                                mContainerAdDownload.setVisibility(View.GONE);
                            } else
                                Toast.makeText(getContext(), R.string.installed_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        loadRewardedAds();
        // Each non-null native ad shows the ad card, binds the ad to the template view and reports
        // the showing to the view model.
        mMainViewModel.getNativeAdInstall().observe(this, new Observer<NativeAd>() {
            @Override
            public void onChanged(NativeAd nativeAd) {
                if (nativeAd != null) {
                    mNativeCardView.setVisibility(View.VISIBLE);
                    mAdView.setNativeAd(nativeAd);
                    mMainViewModel.showNativeAdInstall();
                }
            }
        });
        mMainViewModel.getRewardedYandexAd().observe(this, new Observer<com.yandex.mobile.ads.rewarded.RewardedAd>() {
            @Override
            public void onChanged(com.yandex.mobile.ads.rewarded.RewardedAd ads) {
                // A null value (the shown ad destroyed) clears the field, so taps run their action
                // directly until the next ad arrives.
                rewardedAdYandex=ads;
                if(ads!=null) {
                    Log.e("check new rewarded","check rewarded yandex");
                }
            }
        });
        return view;
    }

    /**
     * Each non-null Google rewarded ad is stored, brings back the download ad container unless a
     * download has succeeded, and gets a callback that runs the earned action once the user closes
     * it.
     */
    private void loadRewardedAds() {
        mMainViewModel.getRewardedAd().observe(this, new Observer<RewardedAd>() {
            @Override
            public void onChanged(RewardedAd rewardedAd) {
                if (rewardedAd != null) {
                    mRewardedAd = rewardedAd;
                    if(!isDownloading)
                        mContainerAdDownload.setVisibility(View.VISIBLE);
                    mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            // Called when ad fails to show.
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            mMainViewModel.showRewardedAd();
                            // A Google rewarded ad is shown once, so the field is cleared and taps
                            // run their actions directly until the observer delivers a new ad.
                            mRewardedAd = null;
                            // As on the Yandex paths: requireActivity would throw once detached.
                            if (!isAdded()) return;
                            // mStatus was set by onUserEarnedReward during the ad; if the reward
                            // was not earned it is still BLANK or null, and nothing runs.
                            if (mStatus == REWARD_STATUS.DOWNLOAD) {
                                DownloadBitmapToGallery.startDownload(mSkinName, requireActivity(), mSkinBitmap, timeStamp);
                                mMainViewModel.increaseDownloadApi(mSkinId);
                            } else if (mStatus == REWARD_STATUS.INSTALL) {
                                MakeSkinPack.setJobDoing();
                                MinecraftUtils.killMinecraft(requireActivity());
                                Toast.makeText(getContext(), R.string.collect_pack, Toast.LENGTH_SHORT).show();
                                ArrayList<Bitmap> bitmaps = new ArrayList<>();
                                bitmaps.add(mSkinBitmap);
                                MakeSkinPack.makePack("HD Skin", String.valueOf(mSkinId), requireActivity().getApplicationContext(), bitmaps);
                            }
                            // Reset here so a later dismissal cannot repeat the action.
                            mStatus = REWARD_STATUS.BLANK;
                            // Requests the next rewarded ad; it reaches this fragment through the
                            // observer above.
                            mMainViewModel.loadRewardedAdExtra(requireActivity());
                        }
                    });
                }
            }
        });
    }

    /**
     * getPackageGids throws NameNotFoundException for a package the PackageManager does not know,
     * so the catch turns that into false.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageGids(packagename);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
