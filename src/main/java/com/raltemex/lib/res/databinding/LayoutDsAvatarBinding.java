/*
 * Gives typed access to the four child views of the avatar layout. inflate adds the layout's views
 * straight into the given parent and then binds that parent, so getRoot() returns the parent, not
 * a newly created view. bind looks up each id in a fixed order, stops at the first one it cannot
 * find and throws a NullPointerException that names that id's resource.
 */
package com.raltemex.lib.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.lib.res.R;

/**
 * Binding class for {@code layout_ds_avatar}
 */
public final class LayoutDsAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final View avatarBackground;

  @NonNull
  public final TextView labelKidBadge;

  @NonNull
  public final TextView labelMainLetter;

  private LayoutDsAvatarBinding(@NonNull View rootView, @NonNull ImageView actionIcon,
      @NonNull View avatarBackground, @NonNull TextView labelKidBadge,
      @NonNull TextView labelMainLetter) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.avatarBackground = avatarBackground;
    this.labelKidBadge = labelKidBadge;
    this.labelMainLetter = labelMainLetter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link View} and binds it to {@code layout_ds_avatar} layout.
   */
  @NonNull
  public static LayoutDsAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the views are inflated into parent and parent is
    // then bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_ds_avatar, parent);
    return bind(parent);
  }

  /**
   * Binds {@code view} to {@code layout_ds_avatar} layout.
   */
  @NonNull
  public static LayoutDsAvatarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id just tried, so
    // the code after the block can report exactly that view.
    missingId: {
      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.avatarBackground;
      View avatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (avatarBackground == null) {
        break missingId;
      }

      id = R.id.labelKidBadge;
      TextView labelKidBadge = ViewBindings.findChildViewById(rootView, id);
      if (labelKidBadge == null) {
        break missingId;
      }

      id = R.id.labelMainLetter;
      TextView labelMainLetter = ViewBindings.findChildViewById(rootView, id);
      if (labelMainLetter == null) {
        break missingId;
      }

      return new LayoutDsAvatarBinding(rootView, actionIcon, avatarBackground, labelKidBadge,
          labelMainLetter);
    }
    // Example: if actionIcon is found but avatarBackground is not, id is R.id.avatarBackground
    // here and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
