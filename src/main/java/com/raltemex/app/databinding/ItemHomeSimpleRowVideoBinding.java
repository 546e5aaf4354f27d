/*
 * Binds the item_home_simple_row_video layout, exposing seven typed child views together with a
 * root; among them are a PlayButton, a GlideImageView and a ProgressBar. inflate places the
 * layout's views inside the given parent and binds against that parent, which then serves as
 * rootView. bind walks the seven ids in field order. It either builds the binding or throws a
 * NullPointerException with the name of the first id it could not find.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.PlayButton;
import com.raltemex.lib.utils.image.GlideImageView;

public final class ItemHomeSimpleRowVideoBinding implements ViewBinding {
  /**
   * When built through inflate this is the caller's parent, so getRoot returns that container, not
   * a view declared in this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView btnOptions;

  @NonNull
  public final PlayButton btnPlay;

  @NonNull
  public final GlideImageView imgBackground;

  @NonNull
  public final CardView layoutBackground;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar viewProgress;

  public ItemHomeSimpleRowVideoBinding(@NonNull View rootView, @NonNull ImageView btnOptions,
      @NonNull PlayButton btnPlay, @NonNull GlideImageView imgBackground,
      @NonNull CardView layoutBackground, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull ProgressBar viewProgress) {
    this.rootView = rootView;
    this.btnOptions = btnOptions;
    this.btnPlay = btnPlay;
    this.imgBackground = imgBackground;
    this.layoutBackground = layoutBackground;
    this.subtitle = subtitle;
    this.title = title;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSimpleRowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // inflate adds the views into parent and then binds on it, so a null parent could not work. It
    // is rejected with NullPointerException("parent") before any inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_home_simple_row_video, parent);
    // bind gets parent rather than the inflate result. The lookup therefore searches everything
    // under parent, so views already placed there count too.
    return bind(parent);
  }

  @NonNull
  public static ItemHomeSimpleRowVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnOptions;
      ImageView btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      PlayButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      GlideImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      CardView layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // viewProgress is checked last, so it is named in the error only when the six views before
      // it were all found.
      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      return new ItemHomeSimpleRowVideoBinding(rootView, btnOptions, btnPlay, imgBackground,
          layoutBackground, subtitle, title, viewProgress);
    }
    // getResourceName gives the full name in package:type/entry form; for example, when subtitle
    // was the absent view, the message ends in id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
