/*
 * Holds three int resource ids: two as literal values and one read from R.dimen.
 */
package com.raltemex.lib.share;

import com.raltemex.app.R;

public final class ShareDimens {
    public final static int firstResId = 2131165543;
    public final static int secondResId = 2131166511;
    public final static int itemPadding = R.dimen.share_item_padding;
}
