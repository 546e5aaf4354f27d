/*
 * Holds the settings for a tick seek bar as public mutable fields, filled with defaults by the
 * constructor so callers only change what they need afterwards. Range, flags, colours and tick
 * options start from fixed values. Sizes are computed by DisplayUtils from the given Context, so
 * they vary with it. context is the only final field.
 */
package com.raltemex.app.feature.ui.widget.tickseekbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class TickSeekBarConfig {

    public final Context context;
    public float max;
    public float min;
    public float progress;
    public boolean showTickMarks;
    public int trackHeight;
    public boolean thumbOnTop;
    public boolean showSectionMarks;
    public boolean enabled;
    public boolean readOnly;
    public int tickSize;
    public int trackColor;
    public int thumbColor;
    public boolean showTickLabels;
    public int progressColor;
    public int tickCount;
    public int accentColor;
    public boolean seekEnabled;
    public int thumbRadius;
    public ColorStateList thumbColors;
    public Drawable thumbDrawable;
    public int thumbWidth;
    public int thumbHeight;
    public int tickLabelIndex;
    public int tickLabelColor;
    public int tickLabelSize;
    public String[] tickTexts;
    public Typeface typeface;
    public ColorStateList tickTextColors;
    public int tickTextSize;
    public int tickTextMargin;
    public int tickMarkColor;
    public Drawable tickMarkDrawable;
    public boolean showTickTextAbove;
    public boolean showTickText;
    public ColorStateList trackTint;

    public boolean mirrored;

    /**
     * Defaults: a range of 0 to 100 with progress 0, enabled and seekable, not read-only or
     * mirrored, no tick marks, section marks, labels or texts, and tickCount 0. Every Drawable and
     * ColorStateList field starts as null.
     */
    public TickSeekBarConfig(Context context) {
        this.max = 100;
        this.min = 0;
        this.progress = 0;
        this.showTickMarks =false;

        this.thumbOnTop = false;
        this.showSectionMarks = false;
        this.enabled =true;
        this.readOnly = false;

        // Colours are parsed from hex strings with Color.parseColor into packed ARGB ints. Several
        // fields share the same parsed value.
        this.trackColor = Color.parseColor("#D7D7D7");
        this.thumbColor = Color.parseColor("#FF4081");

        this.showTickLabels =false;

        this.progressColor=Color.parseColor("#FF4081");

        this.tickCount=0;
        this.accentColor=Color.parseColor("#FF4081");


        this.seekEnabled = true;
        this.thumbColors=null;
        this.thumbDrawable=null;
        this.tickLabelIndex=0;
        this.tickLabelColor=Color.parseColor("#FF4081");
        this.tickTexts=null;
        this.typeface = Typeface.DEFAULT;
        this.tickTextColors=null;
        this.tickTextSize=0;
        this.tickTextMargin=0;
        this.tickMarkColor=Color.parseColor("#FF4081");
        this.tickMarkDrawable=null;
        this.showTickTextAbove=false;
        this.showTickText=false;
        this.trackTint=null;
        this.mirrored=false;
        this.context = context;

        // Track height, tick size, thumb radius and tick label size go through dpToPx, while thumb
        // width and height go through spToPx. All of them use the constructor argument, not the
        // field.
        this.trackHeight = DisplayUtils.dpToPx(context, 2);
        this.tickSize = DisplayUtils.dpToPx(context, 2);
        this.thumbRadius = DisplayUtils.dpToPx(context, 10);
        this.thumbWidth = DisplayUtils.spToPx(context, 16);
        this.thumbHeight = DisplayUtils.spToPx(context, 16);
        this.tickLabelSize = DisplayUtils.dpToPx(context, 14);
    }

}
