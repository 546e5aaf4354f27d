/*
 * View binding for the download-paused bottom sheet: a NestedScrollView root with close, primary
 * and secondary buttons, a description and a title. inflate builds the tree without attaching and
 * hands the root to bind. bind checks five ids in order and throws a NullPointerException naming
 * the first absent one.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

public final class ViewDownloadPausedBottomSheetBinding implements ViewBinding {
  public final @NonNull NestedScrollView rootView;

  /**
   * Filled from id btnClose; the primaryButton, description and title fields likewise come from
   * btnPrimary, txtDescription and txtTitle.
   */
  public final @NonNull Button closeButton;

  public final @NonNull Button primaryButton;

  public final @NonNull Button btnSecondary;

  public final @NonNull TextView description;

  public final @NonNull TextView title;

  public ViewDownloadPausedBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Button closeButton, @NonNull Button primaryButton, @NonNull Button btnSecondary,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.primaryButton = primaryButton;
    this.btnSecondary = btnSecondary;
    this.description = description;
    this.title = title;
  }

  @Override
  public @NonNull NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * A null parent is allowed only when attachToParent is false, since addView is then skipped.
   */
  public static @NonNull ViewDownloadPausedBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the binding's root is the sheet itself and never the parent.
    View root = inflater.inflate(R.layout.view_download_paused_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ViewDownloadPausedBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; a layout with another root throws
      // ClassCastException.
      return new ViewDownloadPausedBottomSheetBinding((NestedScrollView) rootView, closeButton,
          primaryButton, btnSecondary, description, title);
    }
    // id still holds the failed lookup, for example R.id.txtTitle when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
