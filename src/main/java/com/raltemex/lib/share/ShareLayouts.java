/*
 * Re-exports the share layouts from R.layout; only shareContainer differs from its resource name,
 * share_container.
 */
package com.raltemex.lib.share;

import com.raltemex.app.R;

/**
 * Layout resource ids of the share screens.
 */
public final class ShareLayouts {
    public static final int layout_share_card = R.layout.layout_share_card;
    public static final int layout_share_icon = R.layout.layout_share_icon;
    public static final int layout_share_images = R.layout.layout_share_images;
    public static final int shareContainer = R.layout.share_container;
}
