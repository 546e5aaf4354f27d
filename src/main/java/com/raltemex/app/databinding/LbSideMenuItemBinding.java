/*
 * Binds a merge-style layout for one side menu entry: an icon, a FrameLayout container and a text
 * label. inflate merges those children into the given parent and binds the parent, so the parent
 * becomes rootView. bind can also be called on a parent that already holds the merged children.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

public final class LbSideMenuItemBinding implements ViewBinding {
  /**
   * The parent the entry was merged into, so it is typed only as View.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout customIconViewContainer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView txtLabel;

  public LbSideMenuItemBinding(@NonNull View rootView,
      @NonNull FrameLayout customIconViewContainer, @NonNull AppCompatImageView icon,
      @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.customIconViewContainer = customIconViewContainer;
    this.icon = icon;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LbSideMenuItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run as customIconViewContainer, icon, txtLabel; the first null breaks out with id
    // still set to that view's ID for the message below.
    missingId: {
      id = R.id.customIconViewContainer;
      FrameLayout customIconViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customIconViewContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      // The found view is cast to AppCompatImageView on assignment, so a layout using another
      // ImageView type under this ID fails with a ClassCastException.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // rootView is passed through unchanged, so getRoot returns the caller's parent, not a view
      // created by this layout.
      return new LbSideMenuItemBinding(rootView, customIconViewContainer, icon, txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LbSideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit runtime check, since @NonNull alone does not stop a null and the merged children
    // need a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the children to parent, which bind
    // then searches.
    inflater.inflate(R.layout.merge_lb_side_menu_item_view, parent);
    return bind(parent);
  }
}
