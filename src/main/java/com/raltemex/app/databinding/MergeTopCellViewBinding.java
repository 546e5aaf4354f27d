/*
 * Binds the twenty-three child views of the top cell layout so the cell can be filled without
 * searching by ID: action buttons, a poster image, separators, caption and value text pairs, text
 * fields for details such as synopsis, year and rating, and ConstraintLayout helpers. inflate adds
 * the layout's views into an existing parent, and bind then resolves every child beneath it,
 * leaving that parent as the root. A failed lookup stops bind at once and throws an exception
 * carrying the resource name of the view that was not found.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.lib.utils.image.GlideImageView;

public final class MergeTopCellViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was handed to bind or inflate; no cast is
   * applied, so a root of any view type is accepted.
   */
  @NonNull
  public final View rootView;

  /**
   * This Barrier and the two Guideline fields at the end are ConstraintLayout layout helpers
   * rather than visible content, yet bind treats them as required just like the text and buttons,
   * so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier belowButtons;

  @NonNull
  public final Button btnPrimaryAction;

  @NonNull
  public final Button btnTrailerAction;

  /**
   * An ImageButton, which is not a subclass of Button, unlike the two action fields above, so it
   * cannot be handled through the Button type.
   */
  @NonNull
  public final ImageButton btnWatchlistAction;

  @NonNull
  public final GlideImageView imgPoster;

  @NonNull
  public final View separatorCategories;

  @NonNull
  public final View separatorSeasonsOrDuration;

  @NonNull
  public final View separatorYear;

  @NonNull
  public final TextView txtAudioLanguages;

  /**
   * Each caption is a separate TextView from its value; the two are looked up and required
   * independently.
   */
  @NonNull
  public final TextView txtAudioLanguagesCaption;

  @NonNull
  public final TextView txtCast;

  @NonNull
  public final TextView txtCastCaption;

  @NonNull
  public final TextView txtCategories;

  @NonNull
  public final TextView txtComingSoonTitle;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtSeasonsOrDuration;

  @NonNull
  public final TextView txtSubtitlesLanguages;

  @NonNull
  public final TextView txtSubtitlesLanguagesCaption;

  @NonNull
  public final TextView txtSynopsis;

  @NonNull
  public final TextView txtYear;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final Guideline verticalLineEnd;

  @NonNull
  public final Guideline verticalLineStart;

  /**
   * Stores the views as given with no checks of its own; the lookups and null checks happen in
   * bind, so calling this constructor directly skips them.
   */
  public MergeTopCellViewBinding(@NonNull View rootView, @NonNull Barrier belowButtons,
      @NonNull Button btnPrimaryAction, @NonNull Button btnTrailerAction,
      @NonNull ImageButton btnWatchlistAction, @NonNull GlideImageView imgPoster,
      @NonNull View separatorCategories, @NonNull View separatorSeasonsOrDuration,
      @NonNull View separatorYear, @NonNull TextView txtAudioLanguages,
      @NonNull TextView txtAudioLanguagesCaption, @NonNull TextView txtCast,
      @NonNull TextView txtCastCaption, @NonNull TextView txtCategories,
      @NonNull TextView txtComingSoonTitle, @NonNull TextView txtRating,
      @NonNull TextView txtSeasonsOrDuration, @NonNull TextView txtSubtitlesLanguages,
      @NonNull TextView txtSubtitlesLanguagesCaption, @NonNull TextView txtSynopsis,
      @NonNull TextView txtYear, @NonNull View verticalLine, @NonNull Guideline verticalLineEnd,
      @NonNull Guideline verticalLineStart) {
    this.rootView = rootView;
    this.belowButtons = belowButtons;
    this.btnPrimaryAction = btnPrimaryAction;
    this.btnTrailerAction = btnTrailerAction;
    this.btnWatchlistAction = btnWatchlistAction;
    this.imgPoster = imgPoster;
    this.separatorCategories = separatorCategories;
    this.separatorSeasonsOrDuration = separatorSeasonsOrDuration;
    this.separatorYear = separatorYear;
    this.txtAudioLanguages = txtAudioLanguages;
    this.txtAudioLanguagesCaption = txtAudioLanguagesCaption;
    this.txtCast = txtCast;
    this.txtCastCaption = txtCastCaption;
    this.txtCategories = txtCategories;
    this.txtComingSoonTitle = txtComingSoonTitle;
    this.txtRating = txtRating;
    this.txtSeasonsOrDuration = txtSeasonsOrDuration;
    this.txtSubtitlesLanguages = txtSubtitlesLanguages;
    this.txtSubtitlesLanguagesCaption = txtSubtitlesLanguagesCaption;
    this.txtSynopsis = txtSynopsis;
    this.txtYear = txtYear;
    this.verticalLine = verticalLine;
    this.verticalLineEnd = verticalLineEnd;
    this.verticalLineStart = verticalLineStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeTopCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws on a null parent right away because the views are added into parent and parent is
    // what bind searches; there is no detached root to fall back on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the inflated views to it and returns parent,
    // so the return value is not needed before bind(parent).
    inflater.inflate(R.layout.merge_top_cell_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeTopCellViewBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a lookup fails and breaks out, the
    // code after the block knows which view was missing.
    int id;
    // The labelled block acts as a single exit for failures: any null lookup breaks to the throw
    // below, while full success returns from inside the block, so the code after it runs only when
    // a view is missing.
    missingId: {
      id = R.id.belowButtons;
      // findChildViewById is generic, so the cast to Barrier happens on assignment; a view with
      // this ID but a different class throws ClassCastException instead of producing the
      // missing-view message.
      Barrier belowButtons = ViewBindings.findChildViewById(rootView, id);
      if (belowButtons == null) {
        break missingId;
      }

      id = R.id.btnPrimaryAction;
      // The order of these lookups decides which ID is named when several views are missing; for
      // example, with both txtCast and txtYear absent, the message names txtCast because its check
      // comes first.
      Button btnPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryAction == null) {
        break missingId;
      }

      id = R.id.btnTrailerAction;
      Button btnTrailerAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTrailerAction == null) {
        break missingId;
      }

      id = R.id.btnWatchlistAction;
      ImageButton btnWatchlistAction = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchlistAction == null) {
        break missingId;
      }

      id = R.id.imgPoster;
      GlideImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.separatorCategories;
      View separatorCategories = ViewBindings.findChildViewById(rootView, id);
      if (separatorCategories == null) {
        break missingId;
      }

      id = R.id.separatorSeasonsOrDuration;
      View separatorSeasonsOrDuration = ViewBindings.findChildViewById(rootView, id);
      if (separatorSeasonsOrDuration == null) {
        break missingId;
      }

      id = R.id.separatorYear;
      View separatorYear = ViewBindings.findChildViewById(rootView, id);
      if (separatorYear == null) {
        break missingId;
      }

      id = R.id.txtAudioLanguages;
      TextView txtAudioLanguages = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioLanguages == null) {
        break missingId;
      }

      id = R.id.txtAudioLanguagesCaption;
      TextView txtAudioLanguagesCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioLanguagesCaption == null) {
        break missingId;
      }

      id = R.id.txtCast;
      TextView txtCast = ViewBindings.findChildViewById(rootView, id);
      if (txtCast == null) {
        break missingId;
      }

      id = R.id.txtCastCaption;
      TextView txtCastCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCastCaption == null) {
        break missingId;
      }

      id = R.id.txtCategories;
      TextView txtCategories = ViewBindings.findChildViewById(rootView, id);
      if (txtCategories == null) {
        break missingId;
      }

      id = R.id.txtComingSoonTitle;
      TextView txtComingSoonTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtComingSoonTitle == null) {
        break missingId;
      }

      id = R.id.txtRating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txtSeasonsOrDuration;
      TextView txtSeasonsOrDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtSeasonsOrDuration == null) {
        break missingId;
      }

      id = R.id.txtSubtitlesLanguages;
      TextView txtSubtitlesLanguages = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitlesLanguages == null) {
        break missingId;
      }

      id = R.id.txtSubtitlesLanguagesCaption;
      TextView txtSubtitlesLanguagesCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitlesLanguagesCaption == null) {
        break missingId;
      }

      id = R.id.txtSynopsis;
      TextView txtSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (txtSynopsis == null) {
        break missingId;
      }

      id = R.id.txtYear;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.verticalLineEnd;
      Guideline verticalLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineEnd == null) {
        break missingId;
      }

      id = R.id.verticalLineStart;
      Guideline verticalLineStart = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineStart == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly; many neighbours
      // share a type, such as the View separators and the TextView fields, so a swap would still
      // compile but would wire the wrong views.
      return new MergeTopCellViewBinding(rootView, belowButtons, btnPrimaryAction, btnTrailerAction,
          btnWatchlistAction, imgPoster, separatorCategories, separatorSeasonsOrDuration,
          separatorYear, txtAudioLanguages, txtAudioLanguagesCaption, txtCast, txtCastCaption,
          txtCategories, txtComingSoonTitle, txtRating, txtSeasonsOrDuration, txtSubtitlesLanguages,
          txtSubtitlesLanguagesCaption, txtSynopsis, txtYear, verticalLine, verticalLineEnd,
          verticalLineStart);
    }
    // getResourceName converts the failing numeric ID into its package:id/name form, so the
    // message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
