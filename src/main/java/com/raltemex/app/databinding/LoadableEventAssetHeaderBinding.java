/*
 * Binds every view of the merge_loadable_event_asset_header_view layout. The layout holds two sets
 * of views: the content set with the background, gradients, buttons, logo and text, and a loading
 * set of matching placeholder views. inflate merges the layout into the given parent, and that
 * parent becomes the binding root. bind then resolves 31 IDs in alphabetical order and throws at
 * the first one it cannot find. The fields are final and only set by the constructor, so a binding
 * holds references to one view tree for its lifetime.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.sports.fixture.mobile.LineupsEventsView;
import com.raltemex.app.feature.sports.fixture.mobile.MyEventsView;
import com.raltemex.app.feature.ui.widget.EventOverlayView;
import com.raltemex.lib.logoview.LogoView;
import com.raltemex.lib.resources.widget.MaterialIconButton;
import com.raltemex.lib.utils.image.GlideImageView;

/**
 * ViewBinding implementation for the {@code merge_loadable_event_asset_header_view} layout.
 */
public final class LoadableEventAssetHeaderBinding implements ViewBinding {
  /**
   * Holds the parent the layout was merged into, or whatever view was handed to bind, so its
   * concrete type is not fixed.
   */
  @NonNull
  public final View rootView;

  /**
   * GlideImageView and the other custom widget types are reached only through these fields, since
   * bind resolves them without the caller casting.
   */
  @NonNull
  public final GlideImageView background;

  @NonNull
  public final ConstraintLayout backgroundContainer;

  /**
   * Guidelines are ConstraintLayout helper views and are looked up like any other child, so a
   * missing one fails bind just as a missing button does.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final LineupsEventsView btnLineups;

  @NonNull
  public final MyEventsView btnMyEvents;

  @NonNull
  public final MaterialIconButton btnPlay;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout defaultGradientContainer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final EventOverlayView eventOverlay;

  /**
   * Fields declared as plain View expose only the View API; code that needs a narrower type must
   * cast the field itself.
   */
  @NonNull
  public final View gradientDark;

  @NonNull
  public final View gradientLight;

  /**
   * The loading container and the fields named loading... form their own group, next to the
   * content group with background, buttons, logo and text fields.
   */
  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final GlideImageView loadingBackground;

  @NonNull
  public final MaterialIconButton loadingBtnPlay;

  @NonNull
  public final View loadingDescriptionFirstLine;

  @NonNull
  public final View loadingDescriptionSecondLine;

  @NonNull
  public final Guideline loadingEndGuideline;

  @NonNull
  public final View loadingEventOverlay;

  @NonNull
  public final View loadingLogo;

  @NonNull
  public final Guideline loadingStartGuideline;

  @NonNull
  public final View loadingTxtTitleBottom;

  @NonNull
  public final View loadingTxtTitleTop;

  @NonNull
  public final LogoView logoView;

  @NonNull
  public final View solidDarkTop;

  @NonNull
  public final View solidLightBottom;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitlePrimary;

  @NonNull
  public final TextView txtTitleSecondary;

  /**
   * Several parameters share the types View, Guideline or ConstraintLayout, so two of them swapped
   * in a call still compile but bind the wrong views. The order here must match the call at the
   * end of bind.
   */
  public LoadableEventAssetHeaderBinding(@NonNull View rootView,
      @NonNull GlideImageView background, @NonNull ConstraintLayout backgroundContainer,
      @NonNull Guideline bottomGuideline, @NonNull LinearLayout btnContainer,
      @NonNull LineupsEventsView btnLineups, @NonNull MyEventsView btnMyEvents,
      @NonNull MaterialIconButton btnPlay, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout defaultGradientContainer, @NonNull Guideline endGuideline,
      @NonNull EventOverlayView eventOverlay, @NonNull View gradientDark,
      @NonNull View gradientLight, @NonNull ConstraintLayout loading,
      @NonNull GlideImageView loadingBackground, @NonNull MaterialIconButton loadingBtnPlay,
      @NonNull View loadingDescriptionFirstLine, @NonNull View loadingDescriptionSecondLine,
      @NonNull Guideline loadingEndGuideline, @NonNull View loadingEventOverlay,
      @NonNull View loadingLogo, @NonNull Guideline loadingStartGuideline,
      @NonNull View loadingTxtTitleBottom, @NonNull View loadingTxtTitleTop,
      @NonNull LogoView logoView, @NonNull View solidDarkTop, @NonNull View solidLightBottom,
      @NonNull Guideline startGuideline, @NonNull TextView txtDescription,
      @NonNull TextView txtTitlePrimary, @NonNull TextView txtTitleSecondary) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundContainer = backgroundContainer;
    this.bottomGuideline = bottomGuideline;
    this.btnContainer = btnContainer;
    this.btnLineups = btnLineups;
    this.btnMyEvents = btnMyEvents;
    this.btnPlay = btnPlay;
    this.content = content;
    this.defaultGradientContainer = defaultGradientContainer;
    this.endGuideline = endGuideline;
    this.eventOverlay = eventOverlay;
    this.gradientDark = gradientDark;
    this.gradientLight = gradientLight;
    this.loading = loading;
    this.loadingBackground = loadingBackground;
    this.loadingBtnPlay = loadingBtnPlay;
    this.loadingDescriptionFirstLine = loadingDescriptionFirstLine;
    this.loadingDescriptionSecondLine = loadingDescriptionSecondLine;
    this.loadingEndGuideline = loadingEndGuideline;
    this.loadingEventOverlay = loadingEventOverlay;
    this.loadingLogo = loadingLogo;
    this.loadingStartGuideline = loadingStartGuideline;
    this.loadingTxtTitleBottom = loadingTxtTitleBottom;
    this.loadingTxtTitleTop = loadingTxtTitleTop;
    this.logoView = logoView;
    this.solidDarkTop = solidDarkTop;
    this.solidLightBottom = solidLightBottom;
    this.startGuideline = startGuideline;
    this.txtDescription = txtDescription;
    this.txtTitlePrimary = txtTitlePrimary;
    this.txtTitleSecondary = txtTitleSecondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadableEventAssetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the merged content must be attached somewhere.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The merged children become children of parent directly, with no wrapper view, so bind
    // searches parent for all 31 IDs.
    inflater.inflate(R.layout.merge_loadable_event_asset_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LoadableEventAssetHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The block runs straight through when every view is present. The first missing view breaks
    // out with id still holding its ID, and the code after the block reports it.
    missingId: {
      id = R.id.background;
      // The lookup searches all descendants of rootView, not only direct children. So views nested
      // inside containers such as backgroundContainer or content are found at any depth.
      GlideImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.backgroundContainer;
      ConstraintLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btnContainer;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btnLineups;
      // The found view is cast to LineupsEventsView without a check. If the layout put another
      // widget type under this ID, the assignment throws ClassCastException instead of the
      // missing-view error.
      LineupsEventsView btnLineups = ViewBindings.findChildViewById(rootView, id);
      if (btnLineups == null) {
        break missingId;
      }

      id = R.id.btnMyEvents;
      MyEventsView btnMyEvents = ViewBindings.findChildViewById(rootView, id);
      if (btnMyEvents == null) {
        break missingId;
      }

      // Checks run in alphabetical ID order. If both btnPlay and logoView were missing, the
      // exception would name btnPlay, because it is checked first, and logoView would go
      // unreported.
      id = R.id.btnPlay;
      MaterialIconButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.defaultGradientContainer;
      ConstraintLayout defaultGradientContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultGradientContainer == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.eventOverlay;
      EventOverlayView eventOverlay = ViewBindings.findChildViewById(rootView, id);
      if (eventOverlay == null) {
        break missingId;
      }

      id = R.id.gradientDark;
      View gradientDark = ViewBindings.findChildViewById(rootView, id);
      if (gradientDark == null) {
        break missingId;
      }

      id = R.id.gradientLight;
      View gradientLight = ViewBindings.findChildViewById(rootView, id);
      if (gradientLight == null) {
        break missingId;
      }

      // loading is a ConstraintLayout in its own right, but its children are still found through
      // rootView's search rather than through loading.
      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingBackground;
      GlideImageView loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }

      id = R.id.loadingBtnPlay;
      MaterialIconButton loadingBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingBtnPlay == null) {
        break missingId;
      }

      id = R.id.loadingDescriptionFirstLine;
      View loadingDescriptionFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (loadingDescriptionFirstLine == null) {
        break missingId;
      }

      id = R.id.loadingDescriptionSecondLine;
      View loadingDescriptionSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (loadingDescriptionSecondLine == null) {
        break missingId;
      }

      id = R.id.loadingEndGuideline;
      Guideline loadingEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (loadingEndGuideline == null) {
        break missingId;
      }

      id = R.id.loadingEventOverlay;
      View loadingEventOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingEventOverlay == null) {
        break missingId;
      }

      id = R.id.loadingLogo;
      View loadingLogo = ViewBindings.findChildViewById(rootView, id);
      if (loadingLogo == null) {
        break missingId;
      }

      id = R.id.loadingStartGuideline;
      Guideline loadingStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (loadingStartGuideline == null) {
        break missingId;
      }

      id = R.id.loadingTxtTitleBottom;
      View loadingTxtTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (loadingTxtTitleBottom == null) {
        break missingId;
      }

      id = R.id.loadingTxtTitleTop;
      View loadingTxtTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (loadingTxtTitleTop == null) {
        break missingId;
      }

      // LogoView comes from a separate library module; bind treats it like any other child type.
      id = R.id.logoView;
      LogoView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.solidDarkTop;
      View solidDarkTop = ViewBindings.findChildViewById(rootView, id);
      if (solidDarkTop == null) {
        break missingId;
      }

      id = R.id.solidLightBottom;
      View solidLightBottom = ViewBindings.findChildViewById(rootView, id);
      if (solidLightBottom == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitlePrimary;
      TextView txtTitlePrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePrimary == null) {
        break missingId;
      }

      id = R.id.txtTitleSecondary;
      TextView txtTitleSecondary = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSecondary == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter order, which is also alphabetical. A
      // new view needs a field, a parameter, a lookup above and a matching position in this call.
      return new LoadableEventAssetHeaderBinding(rootView, background, backgroundContainer,
          bottomGuideline, btnContainer, btnLineups, btnMyEvents, btnPlay, content,
          defaultGradientContainer, endGuideline, eventOverlay, gradientDark, gradientLight,
          loading, loadingBackground, loadingBtnPlay, loadingDescriptionFirstLine,
          loadingDescriptionSecondLine, loadingEndGuideline, loadingEventOverlay, loadingLogo,
          loadingStartGuideline, loadingTxtTitleBottom, loadingTxtTitleTop, logoView, solidDarkTop,
          solidLightBottom, startGuideline, txtDescription, txtTitlePrimary, txtTitleSecondary);
    }
    // getResources is called on rootView, so the name is resolved against the resources reachable
    // from the parent's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
