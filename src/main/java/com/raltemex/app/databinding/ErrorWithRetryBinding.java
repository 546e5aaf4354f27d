/*
 * Binds the error-with-retry views: a title, an error message, a retry button, a downloads button
 * and the text shown between them. inflate places the layout's content inside a required parent
 * and binds against parent, so rootView is the container passed in rather than a view created
 * here. bind looks the five children up in order and stops at the first one absent.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raltemex.app.R;

public final class ErrorWithRetryBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton downloads;

  @NonNull
  public final TextView error;

  @NonNull
  public final MaterialButton retry;

  @NonNull
  public final TextView textOr;

  @NonNull
  public final TextView title;

  public ErrorWithRetryBinding(@NonNull View rootView, @NonNull MaterialButton downloads,
      @NonNull TextView error, @NonNull MaterialButton retry, @NonNull TextView textOr,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.downloads = downloads;
    this.error = error;
    this.retry = retry;
    this.textOr = textOr;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorWithRetryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, since the inflated content needs a container to be added to and that
    // container becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.merge_error_with_retry_view, parent);
    // Binding parent matches what inflate returns anyway when given a non-null root to attach to.
    return bind(parent);
  }

  @NonNull
  public static ErrorWithRetryBinding bind(@NonNull View rootView) {
    int id;
    // If downloads and error are found but retry is not, control leaves the block with id equal to
    // R.id.retry, and textOr and title are never searched.
    missingId: {
      id = R.id.downloads;
      MaterialButton downloads = ViewBindings.findChildViewById(rootView, id);
      if (downloads == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.retry;
      MaterialButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.textOr;
      TextView textOr = ViewBindings.findChildViewById(rootView, id);
      if (textOr == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is not cast, so the container may be any View type.
      return new ErrorWithRetryBinding(rootView, downloads, error, retry, textOr, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
