/*
 * Binds two GlideImageView children of the share images layout, which is inflated directly into a
 * caller's parent. The parent, not a newly created view, is what bind receives and what getRoot()
 * returns. Lookups run firstImage then secondImage, and the first one absent ends binding with a
 * NullPointerException carrying that view's resource name.
 */
package com.raltemex.lib.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.lib.share.ShareIds;
import com.raltemex.lib.share.ShareLayouts;
import com.raltemex.lib.utils.image.GlideImageView;

/**
 * Binding class for {@code layout_share_images}
 */
public final class LayoutShareImagesBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GlideImageView firstImage;

  @NonNull
  public final GlideImageView secondImage;

  public LayoutShareImagesBinding(@NonNull View rootView, @NonNull GlideImageView firstImage,
      @NonNull GlideImageView secondImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link View} and binds it to {@code layout_share_images} layout.
   */
  @NonNull
  public static LayoutShareImagesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly since the parent is both the inflation target and the bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent.
    inflater.inflate(ShareLayouts.layout_share_images, parent);
    return bind(parent);
  }

  /**
   * Binds {@code view} to {@code layout_share_images} layout.
   */
  @NonNull
  public static LayoutShareImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ShareIds.firstImage;
      GlideImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ShareIds.secondImage;
      GlideImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      return new LayoutShareImagesBinding(rootView, firstImage, secondImage);
    }
    // Example: when firstImage is found and secondImage is not, id holds ShareIds.secondImage and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
