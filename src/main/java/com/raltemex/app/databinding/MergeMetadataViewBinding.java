/*
 * Binds the merge_metadata_view layout, whose children are added straight into a caller's parent,
 * to typed fields for a metadata strip: a FlexboxLayout, containers for year, duration, seasons,
 * rating, genres, audio and subtitles, their separators, caption and value texts, a rating image
 * and two constraint barriers. inflate attaches the children to parent and binds parent as the
 * root. bind resolves every id in the order the fields are declared; one group of views is
 * optional and may stay null, while each other one is required and its absence ends in a
 * NullPointerException naming it. Callers must null-check the @Nullable fields before use.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.raltemex.app.R;
import com.raltemex.lib.utils.image.GlideImageView;

public final class MergeMetadataViewBinding implements ViewBinding {
  /**
   * The parent that received the merged children, so getRoot returns a view this layout does not
   * own.
   */
  @NonNull
  public final View rootView;

  /**
   * bind stores null here when the inflated variant has no audioContainer, so callers must check
   * it; txtAudioLanguages and its caption are still required.
   */
  @Nullable
  public final LinearLayout audioContainer;

  /**
   * Barrier is a ConstraintLayout helper; this field and barrierGenres are both optional and may
   * be null.
   */
  @Nullable
  public final Barrier barrierAudioLanguages;

  @Nullable
  public final Barrier barrierGenres;

  @NonNull
  public final LinearLayout durationContainer;

  @NonNull
  public final FlexboxLayout flexBox;

  @Nullable
  public final LinearLayout genresContainer;

  /**
   * Typed as GlideImageView; if the view under this id is another class, the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final GlideImageView imgRating;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final LinearLayout seasonsContainer;

  /**
   * One of three optional separators, together with separatorGenres and separatorRating;
   * separatorDuration, separatorSeasons and separatorYear are required.
   */
  @Nullable
  public final View separatorAudio;

  @NonNull
  public final View separatorDuration;

  @Nullable
  public final View separatorGenres;

  @Nullable
  public final View separatorRating;

  @NonNull
  public final View separatorSeasons;

  @NonNull
  public final View separatorYear;

  @Nullable
  public final LinearLayout subtitlesContainer;

  @NonNull
  public final TextView txtAudioLanguages;

  @NonNull
  public final TextView txtAudioLanguagesCaption;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtGenres;

  /**
   * The only optional TextView; txtGenres itself is required, so a variant may have txtGenres
   * without this caption.
   */
  @Nullable
  public final TextView txtGenresCaption;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtSeasons;

  @NonNull
  public final TextView txtSubtitlesLanguages;

  @NonNull
  public final TextView txtSubtitlesLanguagesCaption;

  @NonNull
  public final TextView txtYear;

  @NonNull
  public final LinearLayout yearContainer;

  public MergeMetadataViewBinding(@NonNull View rootView, @Nullable LinearLayout audioContainer,
      @Nullable Barrier barrierAudioLanguages, @Nullable Barrier barrierGenres,
      @NonNull LinearLayout durationContainer, @NonNull FlexboxLayout flexBox,
      @Nullable LinearLayout genresContainer, @NonNull GlideImageView imgRating,
      @NonNull LinearLayout ratingContainer, @NonNull LinearLayout seasonsContainer,
      @Nullable View separatorAudio, @NonNull View separatorDuration,
      @Nullable View separatorGenres, @Nullable View separatorRating,
      @NonNull View separatorSeasons, @NonNull View separatorYear,
      @Nullable LinearLayout subtitlesContainer, @NonNull TextView txtAudioLanguages,
      @NonNull TextView txtAudioLanguagesCaption, @NonNull TextView txtDuration,
      @NonNull TextView txtGenres, @Nullable TextView txtGenresCaption, @NonNull TextView txtRating,
      @NonNull TextView txtSeasons, @NonNull TextView txtSubtitlesLanguages,
      @NonNull TextView txtSubtitlesLanguagesCaption, @NonNull TextView txtYear,
      @NonNull LinearLayout yearContainer) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.barrierAudioLanguages = barrierAudioLanguages;
    this.barrierGenres = barrierGenres;
    this.durationContainer = durationContainer;
    this.flexBox = flexBox;
    this.genresContainer = genresContainer;
    this.imgRating = imgRating;
    this.ratingContainer = ratingContainer;
    this.seasonsContainer = seasonsContainer;
    this.separatorAudio = separatorAudio;
    this.separatorDuration = separatorDuration;
    this.separatorGenres = separatorGenres;
    this.separatorRating = separatorRating;
    this.separatorSeasons = separatorSeasons;
    this.separatorYear = separatorYear;
    this.subtitlesContainer = subtitlesContainer;
    this.txtAudioLanguages = txtAudioLanguages;
    this.txtAudioLanguagesCaption = txtAudioLanguagesCaption;
    this.txtDuration = txtDuration;
    this.txtGenres = txtGenres;
    this.txtGenresCaption = txtGenresCaption;
    this.txtRating = txtRating;
    this.txtSeasons = txtSeasons;
    this.txtSubtitlesLanguages = txtSubtitlesLanguages;
    this.txtSubtitlesLanguagesCaption = txtSubtitlesLanguagesCaption;
    this.txtYear = txtYear;
    this.yearContainer = yearContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeMetadataViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message parent before anything is inflated, since the merged
    // children need a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
   // Appends the layout's children to parent; a second call on the same parent adds a second set.
   inflater.inflate(R.layout.merge_metadata_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeMetadataViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view;
    // views that are absent from some layout variants may stay null.
    int id;
    missingId: {
      // Optional lookups have no null check; id is overwritten but never reported, because every
      // break directly follows a required lookup that failed.
      id = R.id.audioContainer;
      LinearLayout audioContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.barrierAudioLanguages;
      Barrier barrierAudioLanguages = ViewBindings.findChildViewById(rootView, id);

      id = R.id.barrierGenres;
      Barrier barrierGenres = ViewBindings.findChildViewById(rootView, id);

      // First required view; if it is absent, the block is left with id equal to
      // R.id.durationContainer and none of the later lookups run.
      id = R.id.durationContainer;
      LinearLayout durationContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationContainer == null) {
        break missingId;
      }

      id = R.id.flexBox;
      FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, id);
      if (flexBox == null) {
        break missingId;
      }

      // Optional lookups sit between required ones; their position does not change which id is
      // reported.
      id = R.id.genresContainer;
      LinearLayout genresContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imgRating;
      GlideImageView imgRating = ViewBindings.findChildViewById(rootView, id);
      if (imgRating == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.seasonsContainer;
      LinearLayout seasonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonsContainer == null) {
        break missingId;
      }

      id = R.id.separatorAudio;
      View separatorAudio = ViewBindings.findChildViewById(rootView, id);

      // Example: with separatorAudio and separatorDuration both absent, the first is kept as null
      // and the second breaks, reporting separatorDuration.
      id = R.id.separatorDuration;
      View separatorDuration = ViewBindings.findChildViewById(rootView, id);
      if (separatorDuration == null) {
        break missingId;
      }

      id = R.id.separatorGenres;
      View separatorGenres = ViewBindings.findChildViewById(rootView, id);

      id = R.id.separatorRating;
      View separatorRating = ViewBindings.findChildViewById(rootView, id);

      id = R.id.separatorSeasons;
      View separatorSeasons = ViewBindings.findChildViewById(rootView, id);
      if (separatorSeasons == null) {
        break missingId;
      }

      id = R.id.separatorYear;
      View separatorYear = ViewBindings.findChildViewById(rootView, id);
      if (separatorYear == null) {
        break missingId;
      }

      id = R.id.subtitlesContainer;
      LinearLayout subtitlesContainer = ViewBindings.findChildViewById(rootView, id);

      // Required even though audioContainer above is optional, so a variant lacking the container
      // must still contain this view.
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

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtGenres;
      TextView txtGenres = ViewBindings.findChildViewById(rootView, id);
      if (txtGenres == null) {
        break missingId;
      }

      id = R.id.txtGenresCaption;
      TextView txtGenresCaption = ViewBindings.findChildViewById(rootView, id);

      // Example: a variant lacking only txtGenresCaption and txtRating passes the caption on as
      // null and throws naming txtRating.
      id = R.id.txtRating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txtSeasons;
      TextView txtSeasons = ViewBindings.findChildViewById(rootView, id);
      if (txtSeasons == null) {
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

      id = R.id.txtYear;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      id = R.id.yearContainer;
      LinearLayout yearContainer = ViewBindings.findChildViewById(rootView, id);
      if (yearContainer == null) {
        break missingId;
      }

      // Reaching this point means all required views are non-null; the nine optional ones are
      // passed as found, null or not.
      return new MergeMetadataViewBinding(rootView, audioContainer, barrierAudioLanguages,
          barrierGenres, durationContainer, flexBox, genresContainer, imgRating, ratingContainer,
          seasonsContainer, separatorAudio, separatorDuration, separatorGenres, separatorRating,
          separatorSeasons, separatorYear, subtitlesContainer, txtAudioLanguages,
          txtAudioLanguagesCaption, txtDuration, txtGenres, txtGenresCaption, txtRating,
          txtSeasons, txtSubtitlesLanguages, txtSubtitlesLanguagesCaption, txtYear, yearContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
