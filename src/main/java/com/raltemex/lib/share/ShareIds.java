/*
 * Re-exports view ids from the app's R.id as constants in the share package, so share code refers
 * to them through ShareIds under the same names as the resources.
 */
package com.raltemex.lib.share;

import com.raltemex.app.R;

/**
 * View ids of the share layouts.
 */
public final class ShareIds {
    /**
     * Constants are in alphabetical order and each name equals its R.id name, so renaming a view
     * id in a layout needs the matching change here.
     */
    public static final int avatarImage = R.id.avatarImage;
    public static final int badgeLabel = R.id.badgeLabel;
    public static final int barrier = R.id.barrier;
    public static final int captionLabel = R.id.captionLabel;
    public static final int cardView = R.id.cardView;
    public static final int container = R.id.container;
    public static final int contentGroup = R.id.contentGroup;
    public static final int countLabel = R.id.countLabel;
    public static final int detailsGroup = R.id.detailsGroup;
    public static final int divider = R.id.divider;
    public static final int firstImage = R.id.firstImage;
    public static final int footerLabel = R.id.footerLabel;
    public static final int guideline = R.id.guideline;
    public static final int iconImage = R.id.iconImage;
    public static final int recyclerView = R.id.recyclerView;
    public static final int secondImage = R.id.secondImage;
    public static final int subtitleLabel = R.id.subtitleLabel;
    public static final int textLabel = R.id.textLabel;
    public static final int titleLabel = R.id.titleLabel;
}
