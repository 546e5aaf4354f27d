/*
 * Binds the merge_avatar_view layout, whose children are placed straight into a caller-supplied
 * parent, to typed fields for the avatar's icons, background, labels and outline. inflate adds the
 * layout's children to parent and then calls bind on parent itself, so the parent becomes the
 * binding's root. bind resolves six children by id in order and throws for the first one it cannot
 * find.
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

public final class MergeAvatarViewBinding implements ViewBinding {
  /**
   * Not a view from the layout but the parent that received its children, typed as plain View
   * because any container may be used.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final View avatarBackground;

  @NonNull
  public final ImageView defaultKidsIcon;

  @NonNull
  public final TextView labelKidBadge;

  @NonNull
  public final TextView labelMainLetter;

  @NonNull
  public final ImageView selectedOutline;

  public MergeAvatarViewBinding(@NonNull View rootView, @NonNull ImageView actionIcon,
      @NonNull View avatarBackground, @NonNull ImageView defaultKidsIcon,
      @NonNull TextView labelKidBadge, @NonNull TextView labelMainLetter,
      @NonNull ImageView selectedOutline) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.avatarBackground = avatarBackground;
    this.defaultKidsIcon = defaultKidsIcon;
    this.labelKidBadge = labelKidBadge;
    this.labelMainLetter = labelMainLetter;
    this.selectedOutline = selectedOutline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent before inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
   // The two-argument inflate attaches to a non-null parent, so the layout's children are appended
   // to parent; calling this twice on the same parent adds a second set.
   inflater.inflate(R.layout.merge_avatar_view, parent);
    // bind searches below parent, where the merged children now sit.
    return bind(parent);
  }

  @NonNull
  public static MergeAvatarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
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

      id = R.id.defaultKidsIcon;
      ImageView defaultKidsIcon = ViewBindings.findChildViewById(rootView, id);
      if (defaultKidsIcon == null) {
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

      id = R.id.selectedOutline;
      ImageView selectedOutline = ViewBindings.findChildViewById(rootView, id);
      if (selectedOutline == null) {
        break missingId;
      }

      // No cast is needed since rootView is stored as a plain View.
      return new MergeAvatarViewBinding(rootView, actionIcon, avatarBackground, defaultKidsIcon,
          labelKidBadge, labelMainLetter, selectedOutline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
