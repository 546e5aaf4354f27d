/*
 * Holds typed references to the views of merge_competition_value_view. Its children are inflated
 * straight into a parent supplied by the caller rather than under a new root. inflate adds the
 * views to parent and binds parent itself, so rootView is the caller's container and getRoot
 * returns it. bind requires background, imgCompetition, imgCross and txtTitle, and throws
 * NullPointerException naming the first one absent.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.lib.utils.image.GlideImageView;

public final class MergeCompetitionValueViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final GlideImageView imgCompetition;

  @NonNull
  public final AppCompatImageView imgCross;

  @NonNull
  public final TextView txtTitle;

  public MergeCompetitionValueViewBinding(@NonNull View rootView, @NonNull View background,
      @NonNull GlideImageView imgCompetition, @NonNull AppCompatImageView imgCross,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.background = background;
    this.imgCompetition = imgCompetition;
    this.imgCross = imgCross;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeCompetitionValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check fails fast with the message "parent" before inflating, because the views have no
    // other place to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate attaches the views and returns parent. Its result is
    // therefore ignored and parent is bound.
    inflater.inflate(R.layout.merge_competition_value_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeCompetitionValueViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is set before its lookup; if background exists but imgCompetition does not, the
      // exception names imgCompetition.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.imgCompetition;
      GlideImageView imgCompetition = ViewBindings.findChildViewById(rootView, id);
      if (imgCompetition == null) {
        break missingId;
      }

      id = R.id.imgCross;
      AppCompatImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View can serve as the container. Binding an unrelated view
      // with matching child ids also succeeds.
      return new MergeCompetitionValueViewBinding(rootView, background, imgCompetition, imgCross,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
