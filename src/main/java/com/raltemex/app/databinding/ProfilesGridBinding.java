/*
 * Binds a grid of profile slots whose views the merge_profiles_grid_new_view layout adds into a
 * caller's parent. Six slots each consist of an AvatarView, a title TextView and a LinearLayout
 * wrapper. A seventh slot has a plain ImageView and a title but no wrapper, and avatarAdd is a
 * separate LinearLayout. inflate attaches the layout's views to parent and binds against it, so
 * parent becomes the root. bind resolves all twenty-one children in a fixed order and throws on
 * the first missing id, so it never returns a partly filled binding.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.ui.widget.profile.AvatarView;

public final class ProfilesGridBinding implements ViewBinding {
  /**
   * This is the view passed to bind. When created through inflate it is the caller's parent, which
   * getRoot hands back.
   */
  @NonNull
  public final View rootView;

  /**
   * This is the first of six matching slots. Each slot N has avatarN, avatarNTitle and
   * avatarNWrapper, with the same three view types.
   */
  @NonNull
  public final AvatarView avatar1;

  @NonNull
  public final TextView avatar1Title;

  @NonNull
  public final LinearLayout avatar1Wrapper;

  @NonNull
  public final AvatarView avatar2;

  @NonNull
  public final TextView avatar2Title;

  @NonNull
  public final LinearLayout avatar2Wrapper;

  @NonNull
  public final AvatarView avatar3;

  @NonNull
  public final TextView avatar3Title;

  @NonNull
  public final LinearLayout avatar3Wrapper;

  @NonNull
  public final AvatarView avatar4;

  @NonNull
  public final TextView avatar4Title;

  @NonNull
  public final LinearLayout avatar4Wrapper;

  @NonNull
  public final AvatarView avatar5;

  @NonNull
  public final TextView avatar5Title;

  @NonNull
  public final LinearLayout avatar5Wrapper;

  @NonNull
  public final AvatarView avatar6;

  @NonNull
  public final TextView avatar6Title;

  @NonNull
  public final LinearLayout avatar6Wrapper;

  /**
   * This field is typed as ImageView rather than AvatarView, and the seventh slot has no wrapper
   * field, so AvatarView methods cannot be called on it without a cast.
   */
  @NonNull
  public final ImageView avatar7;

  @NonNull
  public final TextView avatar7Title;

  /**
   * This view is found by its own id and is not part of any numbered slot.
   */
  @NonNull
  public final LinearLayout avatarAdd;

  /**
   * The constructor stores the views in slot order (avatar, title, wrapper) and checks none of
   * them. Many parameters share a type, so swapped arguments still compile; keep this order
   * matched to the call in bind.
   */
  public ProfilesGridBinding(@NonNull View rootView, @NonNull AvatarView avatar1,
      @NonNull TextView avatar1Title, @NonNull LinearLayout avatar1Wrapper,
      @NonNull AvatarView avatar2, @NonNull TextView avatar2Title,
      @NonNull LinearLayout avatar2Wrapper, @NonNull AvatarView avatar3,
      @NonNull TextView avatar3Title, @NonNull LinearLayout avatar3Wrapper,
      @NonNull AvatarView avatar4, @NonNull TextView avatar4Title,
      @NonNull LinearLayout avatar4Wrapper, @NonNull AvatarView avatar5,
      @NonNull TextView avatar5Title, @NonNull LinearLayout avatar5Wrapper,
      @NonNull AvatarView avatar6, @NonNull TextView avatar6Title,
      @NonNull LinearLayout avatar6Wrapper, @NonNull ImageView avatar7,
      @NonNull TextView avatar7Title, @NonNull LinearLayout avatarAdd) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar1Title = avatar1Title;
    this.avatar1Wrapper = avatar1Wrapper;
    this.avatar2 = avatar2;
    this.avatar2Title = avatar2Title;
    this.avatar2Wrapper = avatar2Wrapper;
    this.avatar3 = avatar3;
    this.avatar3Title = avatar3Title;
    this.avatar3Wrapper = avatar3Wrapper;
    this.avatar4 = avatar4;
    this.avatar4Title = avatar4Title;
    this.avatar4Wrapper = avatar4Wrapper;
    this.avatar5 = avatar5;
    this.avatar5Title = avatar5Title;
    this.avatar5Wrapper = avatar5Wrapper;
    this.avatar6 = avatar6;
    this.avatar6Title = avatar6Title;
    this.avatar6Wrapper = avatar6Wrapper;
    this.avatar7 = avatar7;
    this.avatar7Title = avatar7Title;
    this.avatarAdd = avatarAdd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilesGridBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected explicitly here with a clear
    // message rather than failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes the inflater attach the grid's views to parent directly. The returned
    // view is discarded because bind searches parent.
    inflater.inflate(R.layout.merge_profiles_grid_new_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfilesGridBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run slot by slot: avatar, then title, then wrapper. The id is stored before each
    // lookup. Example: if slots one and two resolve fully but avatar3Title is missing, the block
    // exits after the eighth lookup with id equal to R.id.avatar3Title. avatar3Wrapper and all
    // later views are then not checked.
    missingId: {
      id = R.id.avatar1;
      AvatarView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar1Title;
      TextView avatar1Title = ViewBindings.findChildViewById(rootView, id);
      if (avatar1Title == null) {
        break missingId;
      }

      id = R.id.avatar1Wrapper;
      LinearLayout avatar1Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (avatar1Wrapper == null) {
        break missingId;
      }

      id = R.id.avatar2;
      AvatarView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar2Title;
      TextView avatar2Title = ViewBindings.findChildViewById(rootView, id);
      if (avatar2Title == null) {
        break missingId;
      }

      id = R.id.avatar2Wrapper;
      LinearLayout avatar2Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (avatar2Wrapper == null) {
        break missingId;
      }

      id = R.id.avatar3;
      AvatarView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatar3Title;
      TextView avatar3Title = ViewBindings.findChildViewById(rootView, id);
      if (avatar3Title == null) {
        break missingId;
      }

      id = R.id.avatar3Wrapper;
      LinearLayout avatar3Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (avatar3Wrapper == null) {
        break missingId;
      }

      id = R.id.avatar4;
      AvatarView avatar4 = ViewBindings.findChildViewById(rootView, id);
      if (avatar4 == null) {
        break missingId;
      }

      id = R.id.avatar4Title;
      TextView avatar4Title = ViewBindings.findChildViewById(rootView, id);
      if (avatar4Title == null) {
        break missingId;
      }

      id = R.id.avatar4Wrapper;
      LinearLayout avatar4Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (avatar4Wrapper == null) {
        break missingId;
      }

      id = R.id.avatar5;
      AvatarView avatar5 = ViewBindings.findChildViewById(rootView, id);
      if (avatar5 == null) {
        break missingId;
      }

      id = R.id.avatar5Title;
      TextView avatar5Title = ViewBindings.findChildViewById(rootView, id);
      if (avatar5Title == null) {
        break missingId;
      }

      id = R.id.avatar5Wrapper;
      LinearLayout avatar5Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (avatar5Wrapper == null) {
        break missingId;
      }

      id = R.id.avatar6;
      AvatarView avatar6 = ViewBindings.findChildViewById(rootView, id);
      if (avatar6 == null) {
        break missingId;
      }

      id = R.id.avatar6Title;
      TextView avatar6Title = ViewBindings.findChildViewById(rootView, id);
      if (avatar6Title == null) {
        break missingId;
      }

      id = R.id.avatar6Wrapper;
      LinearLayout avatar6Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (avatar6Wrapper == null) {
        break missingId;
      }

      // The lookup's target type here is ImageView. A view with this id of an unrelated type fails
      // with ClassCastException at this assignment instead of producing the missing-id message.
      id = R.id.avatar7;
      ImageView avatar7 = ViewBindings.findChildViewById(rootView, id);
      if (avatar7 == null) {
        break missingId;
      }

      id = R.id.avatar7Title;
      TextView avatar7Title = ViewBindings.findChildViewById(rootView, id);
      if (avatar7Title == null) {
        break missingId;
      }

      id = R.id.avatarAdd;
      LinearLayout avatarAdd = ViewBindings.findChildViewById(rootView, id);
      if (avatarAdd == null) {
        break missingId;
      }

      // This is reached only after all twenty-one lookups succeed, so every field of the returned
      // binding is non-null.
      return new ProfilesGridBinding(rootView, avatar1, avatar1Title, avatar1Wrapper, avatar2,
          avatar2Title, avatar2Wrapper, avatar3, avatar3Title, avatar3Wrapper, avatar4,
          avatar4Title, avatar4Wrapper, avatar5, avatar5Title, avatar5Wrapper, avatar6,
          avatar6Title, avatar6Wrapper, avatar7, avatar7Title, avatarAdd);
    }
    // getResourceName gives the full package:type/entry name of the first missing id, and that
    // name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
