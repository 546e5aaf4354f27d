/*
 * Binds the errorMessage TextView and the progress ProgressBar of the view_loading_row layout.
 * inflate merges the layout's content into a required parent and roots the binding there. bind
 * resolves errorMessage first and then progress, throwing a NullPointerException naming the first
 * ID it cannot find.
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

/**
 * ViewBinding implementation for the {@code view_loading_row} layout.
 */
public final class LoadingRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ProgressBar progress;

  public LoadingRowBinding(@NonNull View rootView, @NonNull TextView errorMessage,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The content is attached directly to parent, so a parent is required and null is rejected
    // immediately.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is the parent itself, so it is not kept; bind is run on parent to find both
    // children.
    inflater.inflate(R.layout.view_loading_row, parent);
    return bind(parent);
  }

  @NonNull
  public static LoadingRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, only errorMessage is reported, because it is checked first.
      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Both the error text and the progress bar must exist for a binding to be returned,
      // whichever one the caller intends to show.
      return new LoadingRowBinding(rootView, errorMessage, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
