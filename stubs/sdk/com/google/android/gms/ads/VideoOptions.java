// Stand-in for Google Mobile Ads (not available here): no ad is ever served.
package com.google.android.gms.ads;

public class VideoOptions {
    private VideoOptions() {
    }

    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
