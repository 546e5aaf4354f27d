/*
 * Builds the image request Uri for a full-screen background from a source url. Width and height
 * come from the display metrics, and quality drops from 80 to 30 when NetworkUtils reports a
 * metered connection. A colour blend is requested only when an alpha is given. The resize, crop
 * and padding flags and all other values go to ImageUri.Builder, which produces the final Uri.
 */
package com.raltemex.lib.leanback.ui.background;

import android.net.Uri;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.raltemex.lib.utils.NetworkUtils;
import com.raltemex.lib.utils.image.Dimension;
import com.raltemex.lib.utils.image.uri.ImageUri;

public class ImageUriFactory {

    private final static String DEFAULT_BLEND_COLOR = "000000";
    private final static int LOW_QUALITY = 30;
    private final static int TOP_QUALITY = 80;

    private final NetworkUtils networkUtils;
    private final DisplayMetrics metrics;

    public ImageUriFactory(NetworkUtils networkUtils, DisplayMetrics metrics) {
        this.networkUtils = networkUtils;
        this.metrics = metrics;
    }

    private int calculateQuality() {
        return networkUtils.isMetered() ? LOW_QUALITY : TOP_QUALITY;
    }

    @NonNull
    public Uri create(String url, Integer alpha) {
        // A null alpha means no blend, so both colour and alpha are passed as null. Any non-null
        // alpha, even 0, blends with DEFAULT_BLEND_COLOR.
        final String blendColor = alpha == null ? null : DEFAULT_BLEND_COLOR;

        return new ImageUri.Builder()
                .link(url)
                .width(metrics.widthPixels)
                .height(metrics.heightPixels)
                .quality(calculateQuality())
                .resize(Dimension.HEIGHT)
                .crop(Dimension.WIDTH | Dimension.HEIGHT)
                .padding(Dimension.WIDTH | Dimension.HEIGHT)
                .colorBlend(blendColor, alpha)
                .build()
                .buildUri();
    }
}
