// Stand-in for the ad network's banner, which is not rebuilt here: it puts a plain placeholder
// banner into the container and takes it out again on destroy().
package com.velnotro.huanji.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Adds one full-width banner to the given container on construction and empties the container on
 * destroy().
 */
public class BannerFactory {

    private final FrameLayout container;

    public BannerFactory(Activity activity, FrameLayout container, int position) {
        this.container = container;
        TextView banner = new TextView(activity);
        banner.setText("广告位 " + position);
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.parseColor("#FFFFD54F"));
        // The height is 60 dp in pixels, cut to an int: at density 3.0 that is 180. position shows
        // up only in the banner's text.
        container.addView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) (60 * activity.getResources().getDisplayMetrics().density)));
    }

    /**
     * removeAllViews takes out every child of the container, not only the banner added here.
     */
    public void destroy() {
        container.removeAllViews();
    }
}
