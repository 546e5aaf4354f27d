/*
 * Binds the views of a merge layout for an asset cell: a card, a background image, a loading card
 * with its title, an overlay label and a title. inflate adds the layout's children straight into
 * the given parent and then runs bind on that parent, so the parent itself becomes the root. bind
 * looks up each child by ID and stops at the first one it cannot find, throwing a
 * NullPointerException named after that ID.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.ui.widget.OverlayLabelView;
import com.raltemex.lib.utils.image.GlideImageView;

public final class BaseAssetCellBinding implements ViewBinding {
  /**
   * The view passed to bind; when the binding is created through inflate, this is the caller's
   * parent rather than a view of the layout's own.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final GlideImageView imgBackground;

  @NonNull
  public final CardView loadingCardView;

  @NonNull
  public final TextView loadingTitle;

  @NonNull
  public final OverlayLabelView overlayLabel;

  @NonNull
  public final TextView title;

  public BaseAssetCellBinding(@NonNull View rootView, @NonNull CardView cardView,
      @NonNull GlideImageView imgBackground, @NonNull CardView loadingCardView,
      @NonNull TextView loadingTitle, @NonNull OverlayLabelView overlayLabel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgBackground = imgBackground;
    this.loadingCardView = loadingCardView;
    this.loadingTitle = loadingTitle;
    this.overlayLabel = overlayLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAssetCellBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID it tried, so the
    // error below names the first missing view; for example, a missing imgBackground gives a
    // message ending in id/imgBackground.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      GlideImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.loadingCardView;
      CardView loadingCardView = ViewBindings.findChildViewById(rootView, id);
      if (loadingCardView == null) {
        break missingId;
      }

      id = R.id.loadingTitle;
      TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      id = R.id.overlayLabel;
      OverlayLabelView overlayLabel = ViewBindings.findChildViewById(rootView, id);
      if (overlayLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Two CardViews and two TextViews share types here, so the argument order must follow the
      // constructor, or views end up swapped without a compile error.
      return new BaseAssetCellBinding(rootView, cardView, imgBackground, loadingCardView,
          loadingTitle, overlayLabel, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BaseAssetCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root of its own and can only be inflated into an existing parent, so a
    // null parent is refused up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.merge_base_asset_cell_view, parent);
    return bind(parent);
  }
}
