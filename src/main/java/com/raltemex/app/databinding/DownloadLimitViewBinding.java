/*
 * Adds the download-limit layout's children to a parent and binds its one text view, found under
 * that parent. As with the other merge bindings, a null parent is rejected up front. bind throws
 * NullPointerException naming txtText when that view is absent, so a returned binding always holds
 * both views.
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

/**
 * Binds the views of R.layout.download_limit_view, merged into a parent. rootView is that parent.
 */
public final class DownloadLimitViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView txtText;

  public DownloadLimitViewBinding(@NonNull View rootView, @NonNull TextView txtText) {
    this.rootView = rootView;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadLimitViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent, so parent becomes the binding's
    // root.
    inflater.inflate(R.layout.download_limit_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DownloadLimitViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtText;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      return new DownloadLimitViewBinding(rootView, txtText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
