/*
 * Gives typed access to an avatar, a title text view and a switch container that a layout adds
 * into a caller-supplied parent. inflate attaches the views to the parent and then binds that
 * parent; bind throws a NullPointerException naming the first child ID it cannot find.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.ui.widget.profile.AvatarView;

public final class ToolbarBinding implements ViewBinding {
  /**
   * Through inflate this is the caller's parent, since the views are added into it directly.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarSwitch;

  public ToolbarBinding(@NonNull View rootView, @NonNull AvatarView avatar,
      @NonNull TextView title, @NonNull LinearLayout toolbarSwitch) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.title = title;
    this.toolbarSwitch = toolbarSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails early with a "parent" message, since the views can only be placed inside an existing
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.merge_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The title field is filled from R.id.customTitle, so the field name and the layout ID
      // differ.
      id = R.id.customTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarSwitch;
      // toolbarSwitch is typed as LinearLayout, so the view with this ID must be one.
      LinearLayout toolbarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSwitch == null) {
        break missingId;
      }

      return new ToolbarBinding(rootView, avatar, title, toolbarSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
