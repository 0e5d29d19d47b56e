// Stand-in for Yandex Mobile Ads (not available here): no ad is ever served.
package com.yandex.mobile.ads.nativeads;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a native ad, as the Builder was given them. */
public class NativeAdViewBinder {
    private final NativeAdView nativeAdView;
    private final TextView titleView;
    private final TextView bodyView;
    private final TextView callToActionView;
    private final ImageView iconView;
    private final MediaView mediaView;
    private final TextView domainView;

    private NativeAdViewBinder(Builder builder) {
        this.nativeAdView = builder.nativeAdView;
        this.titleView = builder.titleView;
        this.bodyView = builder.bodyView;
        this.callToActionView = builder.callToActionView;
        this.iconView = builder.iconView;
        this.mediaView = builder.mediaView;
        this.domainView = builder.domainView;
    }

    /**
     * This stub's Builder has only the setters shown, while the Yandex Mobile Ads Builder also has
     * setters for views such as age, sponsored, warning, feedback, favicon, price and rating.
     */
    public static class Builder {
        private final NativeAdView nativeAdView;
        private TextView titleView;
        private TextView bodyView;
        private TextView callToActionView;
        private ImageView iconView;
        private MediaView mediaView;
        private TextView domainView;

        public Builder(NativeAdView nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        public Builder setTitleView(TextView view) {
            this.titleView = view;
            return this;
        }

        public Builder setBodyView(TextView view) {
            this.bodyView = view;
            return this;
        }

        public Builder setCallToActionView(TextView view) {
            this.callToActionView = view;
            return this;
        }

        public Builder setIconView(ImageView view) {
            this.iconView = view;
            return this;
        }

        public Builder setMediaView(MediaView view) {
            this.mediaView = view;
            return this;
        }

        public Builder setDomainView(TextView view) {
            this.domainView = view;
            return this;
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}
