/*
 * Binds a merge-style layout with a single text view into a given parent. inflate merges the
 * layout into the parent and binds the parent. bind returns a binding only when the liveAtTxt
 * child is found, throwing with its resource name otherwise.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

public final class LiveAtViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Found through the liveAtTxt ID, not an ID matching the field name.
   */
  @NonNull
  public final TextView liveAtText;

  public LiveAtViewBinding(@NonNull View rootView, @NonNull TextView liveAtText) {
    this.rootView = rootView;
    this.liveAtText = liveAtText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAtViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.liveAtTxt;
      TextView liveAtText = ViewBindings.findChildViewById(rootView, id);
      if (liveAtText == null) {
        break missingId;
      }

      // rootView stays the caller's view, so getRoot returns the parent rather than the text view.
      return new LiveAtViewBinding(rootView, liveAtText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LiveAtViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit runtime check, since @NonNull alone does not stop a null and the merged text view
    // needs a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_live_at, parent);
    // bind runs on the parent because the merged text view now sits among its children.
    return bind(parent);
  }
}
