/*
 * Gives typed access to an icon image and a text label inside a layout inflated straight into a
 * parent. inflate requires the parent, adds the layout's views to it and binds the parent itself,
 * so getRoot() returns that parent. bind fails with a NullPointerException naming the first of the
 * two ids it cannot find.
 */
package com.raltemex.lib.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.lib.share.ShareIds;
import com.raltemex.lib.share.ShareLayouts;

/**
 * Binding class for {@code layout_share_icon}
 */
public final class LayoutShareIconBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textLabel;

  public LayoutShareIconBinding(@NonNull View rootView, @NonNull ImageView iconImage,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link View} and binds it to {@code layout_share_icon} layout.
   */
  @NonNull
  public static LayoutShareIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected because the content is attached to it and it becomes the bound
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(ShareLayouts.layout_share_icon, parent);
    return bind(parent);
  }

  /**
   * Binds {@code view} to {@code layout_share_icon} layout.
   */
  @NonNull
  public static LayoutShareIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ShareIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ShareIds.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new LayoutShareIconBinding(rootView, iconImage, textLabel);
    }
    // If iconImage is missing, id is still ShareIds.iconImage and its resource name is reported;
    // textLabel is looked up only after iconImage is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
