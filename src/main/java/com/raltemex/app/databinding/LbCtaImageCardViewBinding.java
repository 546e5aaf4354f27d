/*
 * Binds the lb_cta_image_card_view layout to eight typed views: a GlideImageView, several
 * TextViews, a FrameLayout, a ConstraintLayout and a plain View. inflate puts the layout's views
 * inside the supplied parent and binds on that parent, which becomes rootView. bind checks the
 * eight ids in order and returns a binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.lib.utils.image.GlideImageView;

public final class LbCtaImageCardViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final FrameLayout containerContent;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GlideImageView image;

  /**
   * leftBorder is kept as a plain View, so only View methods such as visibility or background are
   * reachable through it without a cast.
   */
  @NonNull
  public final View leftBorder;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView txtTitle;

  public LbCtaImageCardViewBinding(@NonNull View rootView, @NonNull TextView button,
      @NonNull FrameLayout containerContent, @NonNull ConstraintLayout contentLayout,
      @NonNull GlideImageView image, @NonNull View leftBorder, @NonNull TextView subtitle,
      @NonNull TextView text, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.button = button;
    this.containerContent = containerContent;
    this.contentLayout = contentLayout;
    this.image = image;
    this.leftBorder = leftBorder;
    this.subtitle = subtitle;
    this.text = text;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LbCtaImageCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is turned away here with NullPointerException("parent"). The layout is
    // inflated into parent, and parent is the view that bind then searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means the returned view is not needed; the children are reached
    // afterwards through bind(parent).
    inflater.inflate(R.layout.lb_cta_image_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LbCtaImageCardViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.containerContent;
      FrameLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // contentLayout is a ConstraintLayout found by id beneath the root. It is separate from
      // containerContent, which is a FrameLayout.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image;
      GlideImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.leftBorder;
      View leftBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftBorder == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This line is reached only if all eight lookups returned non-null. rootView is passed
      // unchanged, with no cast, because the field is a plain View.
      return new LbCtaImageCardViewBinding(rootView, button, containerContent, contentLayout,
          image, leftBorder, subtitle, text, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
