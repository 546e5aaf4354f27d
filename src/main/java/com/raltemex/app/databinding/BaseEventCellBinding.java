/*
 * Wraps the views of an event cell so callers reach them through fields instead of repeated
 * lookups. inflate adds the views of merge_base_event_cell_view straight into a caller's parent
 * and then calls bind on that parent, so the parent becomes the binding's root. bind looks up
 * eight child views by id in a fixed order. It either returns a binding holding all of them or
 * throws on the first one it cannot find. Apart from these final references, the binding keeps no
 * state.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.ui.widget.EventOverlayView;
import com.raltemex.lib.utils.image.GlideImageView;

public final class BaseEventCellBinding implements ViewBinding {
  /**
   * Holds the view that bind was called with. After inflate this is the caller's parent, not a
   * view from the layout, so getRoot returns that parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout containerTitles;

  @NonNull
  public final EventOverlayView eventOverlay;

  @NonNull
  public final GlideImageView imgBackground;

  @NonNull
  public final CardView layoutBackground;

  @NonNull
  public final CardView loadingCardView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtTitlePrimary;

  @NonNull
  public final TextView txtTitleSecondary;

  public BaseEventCellBinding(@NonNull View rootView, @NonNull LinearLayout containerTitles,
      @NonNull EventOverlayView eventOverlay, @NonNull GlideImageView imgBackground,
      @NonNull CardView layoutBackground, @NonNull CardView loadingCardView,
      @NonNull ProgressBar progress, @NonNull TextView txtTitlePrimary,
      @NonNull TextView txtTitleSecondary) {
    this.rootView = rootView;
    this.containerTitles = containerTitles;
    this.eventOverlay = eventOverlay;
    this.imgBackground = imgBackground;
    this.layoutBackground = layoutBackground;
    this.loadingCardView = loadingCardView;
    this.progress = progress;
    this.txtTitlePrimary = txtTitlePrimary;
    this.txtTitleSecondary = txtTitleSecondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseEventCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this check makes a null parent fail
    // here with a clear message instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the layout's views to parent. The returned
    // view is ignored because bind finds the views again through parent.
    inflater.inflate(R.layout.merge_base_event_cell_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BaseEventCellBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // the block, id still names that view. Example: if containerTitles and eventOverlay are found
    // but imgBackground is not, the block exits with id equal to R.id.imgBackground, and the later
    // ids are never checked.
    missingId: {
      id = R.id.containerTitles;
      LinearLayout containerTitles = ViewBindings.findChildViewById(rootView, id);
      if (containerTitles == null) {
        break missingId;
      }

      id = R.id.eventOverlay;
      EventOverlayView eventOverlay = ViewBindings.findChildViewById(rootView, id);
      if (eventOverlay == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      GlideImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      CardView layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.loadingCardView;
      CardView loadingCardView = ViewBindings.findChildViewById(rootView, id);
      if (loadingCardView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtTitlePrimary;
      TextView txtTitlePrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePrimary == null) {
        break missingId;
      }

      id = R.id.txtTitleSecondary;
      TextView txtTitleSecondary = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSecondary == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned non-null, so a returned binding is
      // never partly filled.
      return new BaseEventCellBinding(rootView, containerTitles, eventOverlay, imgBackground,
          layoutBackground, loadingCardView, progress, txtTitlePrimary, txtTitleSecondary);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
