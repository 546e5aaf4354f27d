/*
 * Binds a merge layout for a character asset cell made of a background image, a placeholder view
 * and a shadow view. inflate attaches those children directly to the given parent and binds
 * against that parent. bind resolves the three children by ID and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.lib.utils.image.GlideImageView;

public final class BaseCharacterAssetCellBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GlideImageView imgBackground;

  @NonNull
  public final View placeholder;

  @NonNull
  public final View shadow;

  public BaseCharacterAssetCellBinding(@NonNull View rootView,
      @NonNull GlideImageView imgBackground, @NonNull View placeholder, @NonNull View shadow) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.placeholder = placeholder;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCharacterAssetCellBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, placeholder, shadow; id keeps the last one tried, so the
    // resource name in the exception matches the view that was missing.
    missingId: {
      id = R.id.imgBackground;
      GlideImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      return new BaseCharacterAssetCellBinding(rootView, imgBackground, placeholder, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BaseCharacterAssetCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which the merge root requires; the parent is
    // then the root reported by getRoot.
    inflater.inflate(R.layout.merge_base_character_asset_cell_view, parent);
    return bind(parent);
  }
}
