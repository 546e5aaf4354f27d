/*
 * Binds the view_loading_view layout, merged into a caller's parent, to an error message TextView
 * and a progress bar. inflate appends the children to parent and binds parent as the root; bind
 * throws for the first of the two ids it cannot find.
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

public final class ViewLoadingViewBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view bind was given, kept as plain View.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ProgressBar progress;

  public ViewLoadingViewBinding(@NonNull View rootView, @NonNull TextView errorMessage,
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
  public static ViewLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
   inflater.inflate(R.layout.view_loading_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLoadingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // errorMessage is checked first, so when both views are absent the exception names
    // errorMessage.
    missingId: {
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

      return new ViewLoadingViewBinding(rootView, errorMessage, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
