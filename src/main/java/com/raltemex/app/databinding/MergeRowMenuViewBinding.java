/*
 * Holds typed references to the icon, txtBadge and txtTitle views of merge_row_menu_view. These
 * are inflated directly into the caller's parent, which then serves as the root. bind looks them
 * up in that order and throws NullPointerException naming the first one missing; none of them is
 * optional.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

public final class MergeRowMenuViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final TextView txtTitle;

  public MergeRowMenuViewBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView txtBadge, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.txtBadge = txtBadge;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeRowMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly, so a null parent fails with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.merge_row_menu_view, parent);
    // The views become children of parent, so bind searches parent for them.
    return bind(parent);
  }

  @NonNull
  public static MergeRowMenuViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, if icon exists but txtBadge does not, id is R.id.txtBadge at the break and
      // the message names that resource.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.txtBadge;
      TextView txtBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtBadge == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is stored uncast as View, so any container type is accepted.
      return new MergeRowMenuViewBinding(rootView, icon, txtBadge, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
