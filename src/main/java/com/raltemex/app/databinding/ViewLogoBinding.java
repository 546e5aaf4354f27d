/*
 * Finds two image views under a parent into which the logo layout has been merged. bind can be
 * called on its own when the children are already in place. inflate adds the children first and
 * then calls bind.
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

/**
 * Binds the logo views merged into a parent. rootView is that parent.
 */
public final class ViewLogoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GlideImageView logoHeroBranding;

  @NonNull
  public final GlideImageView logoProvider;

  public ViewLogoBinding(@NonNull View rootView, @NonNull GlideImageView logoHeroBranding,
      @NonNull GlideImageView logoProvider) {
    this.rootView = rootView;
    this.logoHeroBranding = logoHeroBranding;
    this.logoProvider = logoProvider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLogoBinding bind(@NonNull View rootView) {
    // id follows the lookups, so a missing provider logo, for example, makes the exception name
    // logoProvider.
    int id;
    missingId: {
      id = R.id.logoHeroBranding;
      GlideImageView logoHeroBranding = ViewBindings.findChildViewById(rootView, id);
      if (logoHeroBranding == null) {
        break missingId;
      }

      id = R.id.logoProvider;
      GlideImageView logoProvider = ViewBindings.findChildViewById(rootView, id);
      if (logoProvider == null) {
        break missingId;
      }

      return new ViewLogoBinding(rootView, logoHeroBranding, logoProvider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewLogoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because the annotation does not stop a null parent from reaching the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are attached to parent, which then serves as the root passed to bind.
    inflater.inflate(R.layout.view_logo, parent);
    return bind(parent);
  }
}
