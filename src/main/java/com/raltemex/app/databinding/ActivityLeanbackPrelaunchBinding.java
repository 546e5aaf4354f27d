/*
 * Holds typed references to the logo image, sign-in button and message text of the prelaunch
 * layout, whose root is a RelativeLayout. Both inflate overloads build the tree and pass its root
 * to bind. bind finds each child by id in a fixed order and either returns a binding or throws,
 * naming the first id it could not find. The fields are final, so a binding stays tied to the tree
 * it was built from.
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

public final class ActivityLeanbackPrelaunchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView messageText;

  public ActivityLeanbackPrelaunchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView logoImage, @NonNull Button signInButton,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.signInButton = signInButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeanbackPrelaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeanbackPrelaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, while a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.activity_leanback_prelaunch, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeanbackPrelaunchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.imgLogo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.signIn;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // This cast throws ClassCastException when bind is handed a root that is not a
      // RelativeLayout.
      return new ActivityLeanbackPrelaunchBinding((RelativeLayout) rootView, logoImage, signInButton,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
