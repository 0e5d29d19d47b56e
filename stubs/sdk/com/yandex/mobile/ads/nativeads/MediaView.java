// Stand-in for Yandex Mobile Ads (not available here): no ad is ever served.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty media area: it shows nothing. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
