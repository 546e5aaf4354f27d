/*
 * Inflates the download row layout straight into a given parent, then finds its ten child views
 * under that parent and keeps them in public final fields. inflate must come before bind unless
 * the children are already in place. bind either returns a binding with every field set or throws,
 * so a returned binding has no null field. The first absent view stops the search, and its
 * resource name goes into the exception message.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.lib.utils.image.GlideImageView;

/**
 * Binds the views of R.layout.download_item_view, merged into a parent. rootView is that parent.
 */
public final class DownloadItemViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView downloadAnimation;

  @NonNull
  public final ImageView trash;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final GlideImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView downloadPauseIcon;

  /**
   * Takes views that were already found and checks nothing itself, so callers outside bind must
   * pass the right views.
   */
  public DownloadItemViewBinding(@NonNull View rootView, @NonNull ImageView downloadAnimation, @NonNull ImageView trash, @NonNull ProgressBar progress, @NonNull GlideImageView image, @NonNull TextView title, @NonNull TextView size, @NonNull TextView info, @NonNull TextView status, @NonNull ImageView arrow, @NonNull ImageView downloadPauseIcon) {
    this.rootView = rootView;
    this.downloadAnimation = downloadAnimation;
    this.trash = trash;
    this.progress = progress;
    this.image = image;
    this.title = title;
    this.size = size;
    this.info = info;
    this.status = status;
    this.arrow = arrow;
    this.downloadPauseIcon = downloadPauseIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // a clear message before the inflater sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the layout's children to parent
    // itself, which is why bind then runs on parent rather than on a returned view.
    inflater.inflate(R.layout.download_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DownloadItemViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found. If
    // title is absent, for example, the search stops there and the message names title's resource.
    int id;
    missingId: {
      id = R.id.downloadAnimation;
      ImageView downloadAnimation = ViewBindings.findChildViewById(rootView, id);
      if (downloadAnimation == null) {
        break missingId;
      }

      id = R.id.trash;
      ImageView trash = ViewBindings.findChildViewById(rootView, id);
      if (trash == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.image;
      GlideImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.downloadPauseIcon;
      ImageView downloadPauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadPauseIcon == null) {
        break missingId;
      }

      return new DownloadItemViewBinding(rootView, downloadAnimation, trash, progress, image, title, size, info, status, arrow, downloadPauseIcon);
    }
    // Reached only through a break; the message carries the resource name rather than the raw id
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
