/*
 * Gives typed access to the views of the player controls layout. bind looks up 29 required views
 * under a root in a fixed order and throws NullPointerException naming the first one it cannot
 * find. Only when every one is present does it pass them, in that same order, to the constructor.
 * The constructor stores them and then looks up 16 more views itself, which it keeps without any
 * check. inflate inflates the layout into a parent and binds that parent, so the parent becomes
 * the root. No field is reassigned after construction.
 */
package com.raltemex.lib.singleplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.lib.logoview.LogoView;
import com.raltemex.lib.singleplayer.LayoutIds;
import com.raltemex.lib.singleplayer.ViewIds;
import com.raltemex.lib.singleplayer.ui.LiveIndicatorView;
import com.raltemex.lib.singleplayer.ui.controller.autoplay.NextEpisodeView;
import com.raltemex.lib.singleplayer.ui.recommendation.leanback.LbRecommendationsView;

/**
 * A view binding for the player controls layout.
 */
public final class PlayerControlsBinding implements ViewBinding {
    /**
     * The view that bind was called with. After inflate this is the parent ViewGroup, not a view
     * created from the layout.
     */
    @NonNull
    public final View rootView;

    /**
     * Fields from here through textLabel come from constructor arguments, and bind supplies them
     * only after finding each one.
     */
    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final ImageButton buttonBack;

    @NonNull
    public final ImageButton buttonForward;

    @NonNull
    public final ImageView imageThumbnail;

    @NonNull
    public final FrameLayout containerTop;

    @NonNull
    public final AppCompatButton buttonPlayPause;

    @NonNull
    public final AppCompatButton buttonSubtitles;

    @NonNull
    public final ImageButton buttonRewind;

    @NonNull
    public final ImageButton buttonFastForward;

    @NonNull
    public final AppCompatButton buttonSettings;

    @NonNull
    public final AppCompatButton buttonQuality;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineBottom;

    /**
     * Set from the constructor parameter recommendationsView, which bind finds under
     * ViewIds.recommendationsView. The field name has an Lb prefix that the id lacks.
     */
    @NonNull
    public final LbRecommendationsView lbRecommendationsView;

    @NonNull
    public final LiveIndicatorView liveIndicator;

    /**
     * Found under ViewIds.logoView and passed in as logoView.
     */
    @NonNull
    public final LogoView logo;

    @NonNull
    public final NextEpisodeView nextEpisodeView;

    @NonNull
    public final FrameLayout containerLeft;

    @NonNull
    public final FrameLayout containerRight;

    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final ImageView imageBadge;

    @NonNull
    public final Guideline guidelineTop;

    /**
     * In this group, field names do not always match their ids. txtTitle comes from
     * ViewIds.textTitle, txtSubtitle from textSubtitle, txtDuration from textDuration and
     * txtElapsedTime from textElapsed.
     */
    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtSubtitle;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView txtDuration;

    @NonNull
    public final TextView textRemaining;

    @NonNull
    public final TextView txtElapsedTime;

    @NonNull
    public final TextView textLabel;

    /**
     * Fields from here to the end are never passed in. The constructor sets them by direct
     * lookups, and bind never checks them.
     */
    @NonNull
    public final ImageButton btnBackLb;

    @NonNull
    public final ImageButton btnPlayPauseLb;

    @NonNull
    public final ImageButton btnLanguages;

    @NonNull
    public final ImageButton btnBandwidthSettings;

    @NonNull
    public final FrameLayout btnBandwidthSettingsWrapper;

    @NonNull
    public final ImageView imgBandwidthDot;

    @NonNull
    public final AppCompatButton btnSkipIntroLb;

    @NonNull
    public final AppCompatButton btnWatchCreditsLb;

    @NonNull
    public final AppCompatButton btnGoToLiveLb;

    @NonNull
    public final AppCompatButton btnEndOfVideoLb;

    @NonNull
    public final TextView txtEndOfVideo;

    @NonNull
    public final FrameLayout seekBarContainer;

    @NonNull
    public final View seekingOverlayView;

    @NonNull
    public final ImageView thumbnailsImageViewLb;

    @NonNull
    public final TextView txtFastForwardInfo;

    /**
     * Last of the constructor-looked-up fields; like the others in its group it is read from
     * rootView once and never refreshed if the hierarchy changes later.
     */
    @NonNull
    public final TextView txtFastRewindInfo;

    /**
     * Parameters are positional and many share a type: seven are TextView and five are Guideline.
     * Swapping two of them compiles but stores views in the wrong fields, so bind's call must keep
     * this exact order.
     */
    public PlayerControlsBinding(
            @NonNull final View rootView,
            @NonNull final Guideline guidelineStart,
            @NonNull final ImageButton buttonBack,
            @NonNull final ImageButton buttonForward,
            @NonNull final ImageView imageThumbnail,
            @NonNull final FrameLayout containerTop,
            @NonNull final AppCompatButton buttonPlayPause,
            @NonNull final AppCompatButton buttonSubtitles,
            @NonNull final ImageButton buttonRewind,
            @NonNull final ImageButton buttonFastForward,
            @NonNull final AppCompatButton buttonSettings,
            @NonNull final AppCompatButton buttonQuality,
            @NonNull final Guideline guidelineEnd,
            @NonNull final Guideline guidelineBottom,
            @NonNull final LbRecommendationsView recommendationsView,
            @NonNull final LiveIndicatorView liveIndicator,
            @NonNull final LogoView logoView,
            @NonNull final NextEpisodeView nextEpisodeView,
            @NonNull final FrameLayout containerLeft,
            @NonNull final FrameLayout containerRight,
            @NonNull final Guideline guidelineCenter,
            @NonNull final ImageView imageBadge,
            @NonNull final Guideline guidelineTop,
            @NonNull final TextView textTitle,
            @NonNull final TextView textSubtitle,
            @NonNull final TextView textTime,
            @NonNull final TextView textDuration,
            @NonNull final TextView textRemaining,
            @NonNull final TextView textElapsed,
            @NonNull final TextView textLabel
    ) {
        // Plain assignments with no null checks. When reached through bind, each argument has
        // already been found non-null.
        this.rootView = rootView;
        this.guidelineStart = guidelineStart;
        this.buttonBack = buttonBack;
        this.buttonForward = buttonForward;
        this.imageThumbnail = imageThumbnail;
        this.containerTop = containerTop;
        this.buttonPlayPause = buttonPlayPause;
        this.buttonSubtitles = buttonSubtitles;
        this.buttonRewind = buttonRewind;
        this.buttonFastForward = buttonFastForward;
        this.buttonSettings = buttonSettings;
        this.buttonQuality = buttonQuality;
        this.guidelineEnd = guidelineEnd;
        this.guidelineBottom = guidelineBottom;
        this.lbRecommendationsView = recommendationsView;
        this.liveIndicator = liveIndicator;
        this.logo = logoView;
        this.nextEpisodeView = nextEpisodeView;
        this.containerLeft = containerLeft;
        this.containerRight = containerRight;
        this.guidelineCenter = guidelineCenter;
        this.imageBadge = imageBadge;
        this.guidelineTop = guidelineTop;
        this.txtTitle = textTitle;
        this.txtSubtitle = textSubtitle;
        this.textTime = textTime;
        this.txtDuration = textDuration;
        this.textRemaining = textRemaining;
        this.txtElapsedTime = textElapsed;
        this.textLabel = textLabel;
        // Leanback controls, looked up here so the positional arguments above stay as they are.
        // Unlike the fields above, these are not checked by bind: a missing view leaves null.
        this.btnBackLb = ViewBindings.findChildViewById(rootView, ViewIds.btnBackLb);
        // Each call searches the descendants of rootView on its own, independent of the
        // assignments above. If several descendants share an id, the first one found in child
        // order is the one stored. A view of a different class under an id fails with
        // ClassCastException at the assignment, because the generic lookup casts to the field's
        // type.
        this.btnPlayPauseLb = ViewBindings.findChildViewById(rootView, ViewIds.btnPlayPauseLb);
        this.btnLanguages = ViewBindings.findChildViewById(rootView, ViewIds.btnLanguages);
        this.btnBandwidthSettings = ViewBindings.findChildViewById(rootView, ViewIds.btnBandwidthSettings);
        this.btnBandwidthSettingsWrapper = ViewBindings.findChildViewById(rootView, ViewIds.btnBandwidthSettingsWrapper);
        this.imgBandwidthDot = ViewBindings.findChildViewById(rootView, ViewIds.imgBandwidthDot);
        this.btnSkipIntroLb = ViewBindings.findChildViewById(rootView, ViewIds.btnSkipIntroLb);
        // Filled from ViewIds.buttonWatchCredits, not from an id with the Lb suffix that the field
        // name carries.
        this.btnWatchCreditsLb = ViewBindings.findChildViewById(rootView, ViewIds.buttonWatchCredits);
        this.btnGoToLiveLb = ViewBindings.findChildViewById(rootView, ViewIds.btnGoToLiveLb);
        this.btnEndOfVideoLb = ViewBindings.findChildViewById(rootView, ViewIds.btnEndOfVideoLb);
        this.txtEndOfVideo = ViewBindings.findChildViewById(rootView, ViewIds.txtEndOfVideo);
        this.seekBarContainer = ViewBindings.findChildViewById(rootView, ViewIds.seekBarContainer);
        // Declared as a plain View, so any view class the layout has under this id is accepted
        // without a cast failure.
        this.seekingOverlayView = ViewBindings.findChildViewById(rootView, ViewIds.seekingOverlayView);
        this.thumbnailsImageViewLb = ViewBindings.findChildViewById(rootView, ViewIds.thumbnailsImageViewLb);
        this.txtFastForwardInfo = ViewBindings.findChildViewById(rootView, ViewIds.txtFastForwardInfo);
        this.txtFastRewindInfo = ViewBindings.findChildViewById(rootView, ViewIds.txtFastRewindInfo);
    }

    /**
     * Required by ViewBinding. Returns the stored root without any lookup.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup is nested so that it runs only if all earlier ones succeeded. The method returns
     * as soon as the last one, textLabel, is found; otherwise control falls out of the nesting to
     * the throw. It never returns null.
     */
    @NonNull
    public static PlayerControlsBinding bind(@NonNull View rootView) {
        // id holds the resource id of the lookup in progress and is set before each search, so
        // after a failed lookup it still names the failing view. Example: guidelineStart and
        // buttonBack are found but buttonForward is missing. Control skips every inner block with
        // id still set to ViewIds.buttonForward, and no later id is ever assigned.
        int id;
        id = ViewIds.guidelineStart;
        // A view of the wrong class under a required id does not reach the missing-view message.
        // The generic lookup's result is cast on assignment, so it fails here with
        // ClassCastException instead.
        Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
        // Order matters for reporting: when several required views are missing, the message names
        // the earliest one in this sequence.
        if (guidelineStart != null) {
            id = ViewIds.buttonBack;
            ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack != null) {
                id = ViewIds.buttonForward;
                ImageButton buttonForward = ViewBindings.findChildViewById(rootView, id);
                if (buttonForward != null) {
                    id = ViewIds.imageThumbnail;
                    ImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
                    if (imageThumbnail != null) {
                        id = ViewIds.containerTop;
                        FrameLayout containerTop = ViewBindings.findChildViewById(rootView, id);
                        if (containerTop != null) {
                            id = ViewIds.buttonPlayPause;
                            AppCompatButton buttonPlayPause = ViewBindings.findChildViewById(rootView, id);
                            if (buttonPlayPause != null) {
                                id = ViewIds.buttonSubtitles;
                                AppCompatButton buttonSubtitles = ViewBindings.findChildViewById(rootView, id);
                                if (buttonSubtitles != null) {
                                    id = ViewIds.buttonRewind;
                                    ImageButton buttonRewind = ViewBindings.findChildViewById(rootView, id);
                                    if (buttonRewind != null) {
                                        id = ViewIds.buttonFastForward;
                                        ImageButton buttonFastForward = ViewBindings.findChildViewById(rootView, id);
                                        if (buttonFastForward != null) {
                                            id = ViewIds.buttonSettings;
                                            AppCompatButton buttonSettings = ViewBindings.findChildViewById(rootView, id);
                                            if (buttonSettings != null) {
                                                id = ViewIds.buttonQuality;
                                                AppCompatButton buttonQuality = ViewBindings.findChildViewById(rootView, id);
                                                if (buttonQuality != null) {
                                                    id = ViewIds.guidelineEnd;
                                                    Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
                                                    if (guidelineEnd != null) {
                                                        id = ViewIds.guidelineBottom;
                                                        Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
                                                        if (guidelineBottom != null) {
                                                            id = ViewIds.recommendationsView;
                                                            LbRecommendationsView recommendationsView = ViewBindings.findChildViewById(rootView, id);
                                                            if (recommendationsView != null) {
                                                                id = ViewIds.liveIndicator;
                                                                LiveIndicatorView liveIndicator = ViewBindings.findChildViewById(rootView, id);
                                                                if (liveIndicator != null) {
                                                                    id = ViewIds.logoView;
                                                                    LogoView logoView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (logoView != null) {
                                                                        id = ViewIds.nextEpisodeView;
                                                                        NextEpisodeView nextEpisodeView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (nextEpisodeView != null) {
                                                                            id = ViewIds.containerLeft;
                                                                            FrameLayout containerLeft = ViewBindings.findChildViewById(rootView, id);
                                                                            if (containerLeft != null) {
                                                                                id = ViewIds.containerRight;
                                                                                FrameLayout containerRight = ViewBindings.findChildViewById(rootView, id);
                                                                                if (containerRight != null) {
                                                                                    id = ViewIds.guidelineCenter;
                                                                                    Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (guidelineCenter != null) {
                                                                                        id = ViewIds.imageBadge;
                                                                                        ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (imageBadge != null) {
                                                                                            id = ViewIds.guidelineTop;
                                                                                            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (guidelineTop != null) {
                                                                                                id = ViewIds.textTitle;
                                                                                                TextView textTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textTitle != null) {
                                                                                                    id = ViewIds.textSubtitle;
                                                                                                    TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (textSubtitle != null) {
                                                                                                        id = ViewIds.textTime;
                                                                                                        TextView textTime = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (textTime != null) {
                                                                                                            id = ViewIds.textDuration;
                                                                                                            TextView textDuration = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (textDuration != null) {
                                                                                                                id = ViewIds.textRemaining;
                                                                                                                TextView textRemaining = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (textRemaining != null) {
                                                                                                                    id = ViewIds.textElapsed;
                                                                                                                    TextView textElapsed = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (textElapsed != null) {
                                                                                                                        id = ViewIds.textLabel;
                                                                                                                        TextView textLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (textLabel != null) {
                                                                                                                            // Arguments follow the constructor's positional
                                                                                                                            // order. The constructor then runs its 16 unchecked
                                                                                                                            // lookups against the same rootView.
                                                                                                                            return new PlayerControlsBinding(
                                                                                                                                    rootView,
                                                                                                                                    guidelineStart,
                                                                                                                                    buttonBack,
                                                                                                                                    buttonForward,
                                                                                                                                    imageThumbnail,
                                                                                                                                    containerTop,
                                                                                                                                    buttonPlayPause,
                                                                                                                                    buttonSubtitles,
                                                                                                                                    buttonRewind,
                                                                                                                                    buttonFastForward,
                                                                                                                                    buttonSettings,
                                                                                                                                    buttonQuality,
                                                                                                                                    guidelineEnd,
                                                                                                                                    guidelineBottom,
                                                                                                                                    recommendationsView,
                                                                                                                                    liveIndicator,
                                                                                                                                    logoView,
                                                                                                                                    nextEpisodeView,
                                                                                                                                    containerLeft,
                                                                                                                                    containerRight,
                                                                                                                                    guidelineCenter,
                                                                                                                                    imageBadge,
                                                                                                                                    guidelineTop,
                                                                                                                                    textTitle,
                                                                                                                                    textSubtitle,
                                                                                                                                    textTime,
                                                                                                                                    textDuration,
                                                                                                                                    textRemaining,
                                                                                                                                    textElapsed,
                                                                                                                                    textLabel
                                                                                                                            );
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the failing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so bind needs no throws clause. A layout lacking a required
        // view fails here, at bind time, not at a later use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds parent rather than a view made from the layout. Lookups therefore cover everything
     * under parent, including views it held before inflation.
     */
    @NonNull
    public static PlayerControlsBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // An explicit check, because the @NonNull annotation is not enforced at runtime. The
        // message is only the word parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to parent. Its
        // return value is not used.
        inflater.inflate(LayoutIds.playerControls, parent);
        // If the layout lacks a required id, bind throws after the views have already been added
        // to parent, so parent keeps them.
        return bind(parent);
    }
}
