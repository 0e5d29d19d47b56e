// Stand-in for Google Mobile Ads (not available here): no ad is ever served.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;

/**
 * Only a subset: the real class also has destroy and getStarRating.
 */
public abstract class NativeAd {
    public abstract MediaContent getMediaContent();

    @Nullable
    public abstract String getHeadline();

    @Nullable
    public abstract String getBody();

    @Nullable
    public abstract String getCallToAction();

    @Nullable
    public abstract String getAdvertiser();

    @Nullable
    public abstract Image getIcon();

    public abstract static class Image {
        @Nullable
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
