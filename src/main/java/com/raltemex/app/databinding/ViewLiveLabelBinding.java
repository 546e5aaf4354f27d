/*
 * Holds typed references to a LiveAt view and a LiveNow view from the view_live_label layout.
 * inflate adds the layout to a caller-supplied parent and then binds the parent, not the inflated
 * view, so rootView is the parent and both lookups search beneath it. bind requires both IDs and
 * throws on the first missing one.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.detail.ui.mobile.livelabel.LiveAt;
import com.raltemex.app.feature.detail.ui.mobile.livelabel.LiveNow;

public final class ViewLiveLabelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LiveAt liveAt;

  @NonNull
  public final LiveNow liveNow;

  public ViewLiveLabelBinding(@NonNull View rootView, @NonNull LiveAt liveAt,
      @NonNull LiveNow liveNow) {
    this.rootView = rootView;
    this.liveAt = liveAt;
    this.liveNow = liveNow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // Fails with the message "parent" before inflating, which keeps the @NonNull contract.
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, which is why parent is what gets
    // bound.
    inflater.inflate(R.layout.view_live_label, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLiveLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view, if any.
    int id;
    missingId: {
      // liveAt is looked up first, so if both views are missing the exception names only liveAt.
      id = R.id.liveAt;
      LiveAt liveAt = ViewBindings.findChildViewById(rootView, id);
      if (liveAt == null) {
        break missingId;
      }

      id = R.id.liveNow;
      LiveNow liveNow = ViewBindings.findChildViewById(rootView, id);
      if (liveNow == null) {
        break missingId;
      }

      // Both views were found, so every field of the new binding is non-null.
      return new ViewLiveLabelBinding(rootView, liveAt, liveNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
