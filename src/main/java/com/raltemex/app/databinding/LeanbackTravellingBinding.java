/*
 * Binds a RelativeLayout-rooted screen that exposes a logo image, a title, two message texts, a
 * separator view and a sign-out button. The inflate overloads inflate the layout without attaching
 * it, optionally add the root to parent, and delegate to bind. bind resolves the six children in
 * order and fails on the first one missing.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

public final class LeanbackTravellingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message2;

  @NonNull
  public final View separator;

  @NonNull
  public final Button signOut;

  @NonNull
  public final TextView title;

  public LeanbackTravellingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView logo, @NonNull TextView message1, @NonNull TextView message2,
      @NonNull View separator, @NonNull Button signOut, @NonNull TextView title) {
    this.rootView = rootView;
    this.logo = logo;
    this.message1 = message1;
    this.message2 = message2;
    this.separator = separator;
    this.signOut = signOut;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeanbackTravellingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeanbackTravellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_leanback_travelling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeanbackTravellingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field and resource names differ here: logo comes from imgLogo, and signOut below comes
      // from signout, so error messages use the resource names.
      id = R.id.imgLogo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.message1;
      TextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message2;
      TextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.separator;
      // The separator is typed as a plain View, so a view of any class with this ID satisfies the
      // lookup.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.signout;
      Button signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast, after all
      // lookups have passed.
      return new LeanbackTravellingBinding((RelativeLayout) rootView, logo, message1, message2,
          separator, signOut, title);
    }
    // For example, if message2 is absent, message1 has already been found and id was just set to
    // R.id.message2, so the message ends in id/message2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
