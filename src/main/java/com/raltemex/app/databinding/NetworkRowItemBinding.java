/*
 * Binds a merge layout for a network row item with a CardView container and a cover image. inflate
 * puts the layout's children into the given parent and binds against that parent. bind finds both
 * children by ID and throws a NullPointerException that names the first missing ID.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.lib.utils.image.GlideImageView;

public final class NetworkRowItemBinding implements ViewBinding {
  /**
   * Holds whatever view was bound; through inflate, that is the caller's parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final GlideImageView imgCover;

  public NetworkRowItemBinding(@NonNull View rootView, @NonNull CardView container,
      @NonNull GlideImageView imgCover) {
    this.rootView = rootView;
    this.container = container;
    this.imgCover = imgCover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkRowItemBinding bind(@NonNull View rootView) {
    int id;
    // If container is absent, the exception names container even when imgCover is also absent,
    // since id only advances after a successful lookup.
    missingId: {
      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgCover;
      GlideImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      return new NetworkRowItemBinding(rootView, container, imgCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NetworkRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Merge layouts need a parent to inflate into, so a null parent stops here with a
    // NullPointerException.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.merge_network_row_item_view, parent);
    return bind(parent);
  }
}
