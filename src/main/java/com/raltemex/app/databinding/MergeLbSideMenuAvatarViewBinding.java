/*
 * Binds the merge_lb_side_menu_avatar_view layout to three child views under a root: an ImageView,
 * a TextView and a plain View. inflate puts the layout's views into the given parent and binds
 * against it, so the parent is the root. bind throws a NullPointerException with the name of the
 * first missing id.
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

public final class MergeLbSideMenuAvatarViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageSignIn;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final View viewInnerCircle;

  /**
   * The constructor stores the root and the three children as given and does no checking itself;
   * bind is what confirms each view exists first.
   */
  public MergeLbSideMenuAvatarViewBinding(@NonNull View rootView, @NonNull ImageView imageSignIn,
      @NonNull TextView txtLabel, @NonNull View viewInnerCircle) {
    this.rootView = rootView;
    this.imageSignIn = imageSignIn;
    this.txtLabel = txtLabel;
    this.viewInnerCircle = viewInnerCircle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeLbSideMenuAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the views are inflated directly into parent and
    // bind then searches parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.merge_lb_side_menu_avatar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeLbSideMenuAvatarViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.imageSignIn;
      // Lookups go imageSignIn, txtLabel, viewInnerCircle in that order, and the error names only
      // the first of these that is missing.
      ImageView imageSignIn = ViewBindings.findChildViewById(rootView, id);
      if (imageSignIn == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.viewInnerCircle;
      View viewInnerCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewInnerCircle == null) {
        break missingId;
      }

      // No cast of rootView is needed here, since the field is a plain View.
      return new MergeLbSideMenuAvatarViewBinding(rootView, imageSignIn, txtLabel, viewInnerCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
