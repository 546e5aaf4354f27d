/*
 * Binds a merge layout holding a progress bar and a message text, both placed directly inside the
 * caller's parent. inflate adds the layout's children to that parent and then runs bind on it.
 * bind finds the progress bar first and the text second, and builds the binding only when both
 * exist.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

public final class MergeProgressIndicatorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  public MergeProgressIndicatorBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge layout needs because it has no
    // root of its own.
    inflater.inflate(R.layout.merge_progress_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeProgressIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // When the progress bar is absent this lookup never runs, so only the progress bar's id
      // appears in the exception.
      id = R.id.txtMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new MergeProgressIndicatorBinding(rootView, progressBar, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
