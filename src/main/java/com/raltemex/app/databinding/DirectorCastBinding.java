/*
 * Binds the director and cast section, a label and a flexbox container, to typed fields. inflate
 * adds the layout's content into a required parent and binds against that parent, so the parent
 * itself becomes rootView. bind can also be called on an existing view that contains both
 * children.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.raltemex.app.R;

public final class DirectorCastBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView directorAndCastLabel;

  @NonNull
  public final FlexboxLayout layoutDirectorAndCast;

  public DirectorCastBinding(@NonNull View rootView, @NonNull TextView directorAndCastLabel,
      @NonNull FlexboxLayout layoutDirectorAndCast) {
    this.rootView = rootView;
    this.directorAndCastLabel = directorAndCastLabel;
    this.layoutDirectorAndCast = layoutDirectorAndCast;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectorCastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be skipped here: the content is added into it and it is what gets bound as the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent.
    inflater.inflate(R.layout.view_director_cast, parent);
    return bind(parent);
  }

  @NonNull
  public static DirectorCastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.directorAndCastLabel;
      TextView directorAndCastLabel = ViewBindings.findChildViewById(rootView, id);
      if (directorAndCastLabel == null) {
        break missingId;
      }

      id = R.id.layoutDirectorAndCast;
      FlexboxLayout layoutDirectorAndCast = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectorAndCast == null) {
        break missingId;
      }

      return new DirectorCastBinding(rootView, directorAndCastLabel, layoutDirectorAndCast);
    }
    // Reached only after a failed lookup; id still holds the identifier set just before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
