/*
 * Binds the six AvatarView children of the merge_avatar_color_picker layout. The layout's children
 * are inflated straight into the given parent, and that parent becomes the binding's root. So
 * inflate needs a non-null parent and has no detached form. bind checks avatar1 through avatar5
 * and then avatarPremadeKid, in that order, and reports only the first ID it cannot find.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.ui.widget.profile.AvatarView;

/**
 * ViewBinding implementation for the {@code merge_avatar_color_picker} layout.
 */
public final class AvatarColorPickerBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind, not a view created from this
   * layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AvatarView avatar1;

  @NonNull
  public final AvatarView avatar2;

  @NonNull
  public final AvatarView avatar3;

  @NonNull
  public final AvatarView avatar4;

  @NonNull
  public final AvatarView avatar5;

  @NonNull
  public final AvatarView avatarPremadeKid;

  public AvatarColorPickerBinding(@NonNull View rootView, @NonNull AvatarView avatar1,
      @NonNull AvatarView avatar2, @NonNull AvatarView avatar3, @NonNull AvatarView avatar4,
      @NonNull AvatarView avatar5, @NonNull AvatarView avatarPremadeKid) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.avatar5 = avatar5;
    this.avatarPremadeKid = avatarPremadeKid;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children to parent; its return value is the
    // parent itself, so it is ignored and parent is bound directly.
    inflater.inflate(R.layout.merge_avatar_color_picker, parent);
    // The search covers everything inside parent, so if parent already holds another view with one
    // of these IDs, the lookup may return that view instead.
    return bind(parent);
  }

  @NonNull
  public static AvatarColorPickerBinding bind(@NonNull View rootView) {
    int id;
    // Any missing avatar breaks out of this block with id still set to that avatar's ID. For
    // example, if avatar3 and avatar5 are both absent, only avatar3 is reported.
    missingId: {
      id = R.id.avatar1;
      AvatarView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      AvatarView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      AvatarView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatar4;
      AvatarView avatar4 = ViewBindings.findChildViewById(rootView, id);
      if (avatar4 == null) {
        break missingId;
      }

      id = R.id.avatar5;
      AvatarView avatar5 = ViewBindings.findChildViewById(rootView, id);
      if (avatar5 == null) {
        break missingId;
      }

      id = R.id.avatarPremadeKid;
      AvatarView avatarPremadeKid = ViewBindings.findChildViewById(rootView, id);
      if (avatarPremadeKid == null) {
        break missingId;
      }

      // rootView is stored without a cast, because any View passed to bind can host the merged
      // children.
      return new AvatarColorPickerBinding(rootView, avatar1, avatar2, avatar3, avatar4, avatar5,
          avatarPremadeKid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
