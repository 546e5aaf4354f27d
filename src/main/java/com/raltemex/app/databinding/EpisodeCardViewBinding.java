/*
 * Gives typed access to the ten child views of an episode card: the card and its content layout, a
 * background image, three loading placeholders, metadata and title text, a progress indicator and
 * a coming-soon label. inflate adds the card's views into a caller-supplied parent, and bind looks
 * up each one beneath that parent, so the parent is what getRoot returns. Construction through
 * bind is all-or-nothing: either every field is filled, or an exception names the missing ID.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.raltemex.app.R;
import com.raltemex.lib.utils.image.GlideImageView;

public final class EpisodeCardViewBinding implements ViewBinding {
  /**
   * Holds the view that bind was given, not a view created by inflate; after inflate, it is the
   * same parent the caller passed in.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CardView contentCardView;

  @NonNull
  public final GlideImageView imgBackground;

  @NonNull
  public final View loadingImage;

  @NonNull
  public final View loadingMetadata;

  @NonNull
  public final View loadingTitle;

  @NonNull
  public final TextView metadata;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtComingSoon;

  public EpisodeCardViewBinding(@NonNull View rootView, @NonNull ConstraintLayout content,
      @NonNull CardView contentCardView, @NonNull GlideImageView imgBackground,
      @NonNull View loadingImage, @NonNull View loadingMetadata, @NonNull View loadingTitle,
      @NonNull TextView metadata, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView title, @NonNull TextView txtComingSoon) {
    this.rootView = rootView;
    this.content = content;
    this.contentCardView = contentCardView;
    this.imgBackground = imgBackground;
    this.loadingImage = loadingImage;
    this.loadingMetadata = loadingMetadata;
    this.loadingTitle = loadingTitle;
    this.metadata = metadata;
    this.progressBar = progressBar;
    this.title = title;
    this.txtComingSoon = txtComingSoon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the new views to it at once, which is
    // why bind(parent) on the next line can find them.
    inflater.inflate(R.layout.merge_episode_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EpisodeCardViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the labelled block, it still
    // holds the ID that failed. Lookups run in field order, so when several views are missing,
    // only the first one checked is reported; with content and title both absent, the message
    // names content.
    int id;
    missingId: {
      id = R.id.content;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this ID but a different class throws ClassCastException here instead of reaching
      // the missing-view message.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentCardView;
      CardView contentCardView = ViewBindings.findChildViewById(rootView, id);
      if (contentCardView == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      GlideImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.loadingImage;
      View loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loadingMetadata;
      View loadingMetadata = ViewBindings.findChildViewById(rootView, id);
      if (loadingMetadata == null) {
        break missingId;
      }

      id = R.id.loadingTitle;
      View loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      id = R.id.metadata;
      TextView metadata = ViewBindings.findChildViewById(rootView, id);
      if (metadata == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtComingSoon;
      TextView txtComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (txtComingSoon == null) {
        break missingId;
      }

      return new EpisodeCardViewBinding(rootView, content, contentCardView, imgBackground,
          loadingImage, loadingMetadata, loadingTitle, metadata, progressBar, title, txtComingSoon);
    }
    // getResourceName turns the numeric ID into its full resource name in the package:id/name
    // form, so the message below names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
