/*
 * Binds the leanback fixture detail screen, whose layout root is a ConstraintLayout holding a
 * background image, a MyEventsLeanbackButton, an event overlay, a logo view, and description,
 * primary title and secondary title texts. inflate builds the layout without attaching it,
 * optionally adds it to a parent, and hands the root to bind. bind casts the root, resolves each
 * child by ID in turn, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.sports.fixture.leanback.MyEventsLeanbackButton;
import com.raltemex.app.feature.ui.widget.EventOverlayView;
import com.raltemex.lib.logoview.LogoView;
import com.raltemex.lib.utils.image.GlideImageView;

public final class LeanbackFixtureDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GlideImageView background;

  @NonNull
  public final TextView description;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView primaryTitle;

  @NonNull
  public final EventOverlayView eventOverlay;

  @NonNull
  public final MyEventsLeanbackButton myEventsButton;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final LogoView logoView;

  public LeanbackFixtureDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull GlideImageView background,
      @NonNull MyEventsLeanbackButton myEventsButton, @NonNull EventOverlayView eventOverlay,
      @NonNull LogoView logoView, @NonNull TextView description, @NonNull TextView primaryTitle,
      @NonNull TextView secondaryTitle) {
    this.rootView = rootView;
    this.background = background;
    this.description = description;
    this.rootLayout = rootLayout;
    this.primaryTitle = primaryTitle;
    this.eventOverlay = eventOverlay;
    this.myEventsButton = myEventsButton;
    this.secondaryTitle = secondaryTitle;
    this.logoView = logoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeanbackFixtureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout attributes on the layout's root are not
    // turned into layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeanbackFixtureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching is done separately below and needs a non-null parent when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_leanback_fixture_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeanbackFixtureDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with a
      // ClassCastException rather than the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.background;
      GlideImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnMyEvents;
      MyEventsLeanbackButton myEventsButton = ViewBindings.findChildViewById(rootView, id);
      if (myEventsButton == null) {
        break missingId;
      }

      id = R.id.eventOverlay;
      EventOverlayView eventOverlay = ViewBindings.findChildViewById(rootView, id);
      if (eventOverlay == null) {
        break missingId;
      }

      id = R.id.logoView;
      LogoView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.txtTitlePrimary;
      TextView primaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryTitle == null) {
        break missingId;
      }

      id = R.id.txtTitleSecondary;
      TextView secondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitle == null) {
        break missingId;
      }

      // The constructor order differs from the lookup order, and three TextViews share a type, so
      // matching these arguments to the constructor by position is what keeps description and the
      // two titles in the right fields.
      return new LeanbackFixtureDetailBinding(rootLayout, rootLayout, background, myEventsButton,
          eventOverlay, logoView, description, primaryTitle, secondaryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
