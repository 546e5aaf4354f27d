/*
 * Binds the views of a two-part event cell. One set has no prefix: a background image and card, an
 * overlay, title texts, a my-events button and a content layout. A parallel set carries the
 * loading prefix, with its own card, overlay view and title texts. inflate places the views of
 * merge_base_dual_pane_event_cell_view into the given parent and binds against that parent, which
 * becomes the root. bind resolves twelve child views by id, in the same order as the fields, and
 * builds the binding only when every one is present; otherwise it throws, naming the first missing
 * id.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.ui.widget.EventOverlayView;
import com.raltemex.lib.resources.widget.MaterialIconButton;
import com.raltemex.lib.utils.image.GlideImageView;

public final class DualPaneEventCellBinding implements ViewBinding {
  /**
   * This is the view that bind received. After inflate it is the caller's parent rather than a
   * view declared in the layout, and getRoot returns it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialIconButton btnMyEvents;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EventOverlayView eventOverlay;

  @NonNull
  public final GlideImageView imgBackground;

  @NonNull
  public final CardView layoutBackground;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final CardView loadingCardView;

  /**
   * Unlike eventOverlay, this field is typed as a plain View, so only View methods can be called
   * on it without a cast.
   */
  @NonNull
  public final View loadingEventOverlay;

  @NonNull
  public final TextView loadingTxtTitlePrimary;

  @NonNull
  public final TextView loadingTxtTitleSecondary;

  @NonNull
  public final TextView txtTitlePrimary;

  @NonNull
  public final TextView txtTitleSecondary;

  /**
   * The constructor only stores references and checks nothing. Many parameters share a type, so
   * swapped arguments still compile; keep the order matched to the call in bind.
   */
  public DualPaneEventCellBinding(@NonNull View rootView, @NonNull MaterialIconButton btnMyEvents,
      @NonNull ConstraintLayout content, @NonNull EventOverlayView eventOverlay,
      @NonNull GlideImageView imgBackground, @NonNull CardView layoutBackground,
      @NonNull ConstraintLayout loading, @NonNull CardView loadingCardView,
      @NonNull View loadingEventOverlay, @NonNull TextView loadingTxtTitlePrimary,
      @NonNull TextView loadingTxtTitleSecondary, @NonNull TextView txtTitlePrimary,
      @NonNull TextView txtTitleSecondary) {
    this.rootView = rootView;
    this.btnMyEvents = btnMyEvents;
    this.content = content;
    this.eventOverlay = eventOverlay;
    this.imgBackground = imgBackground;
    this.layoutBackground = layoutBackground;
    this.loading = loading;
    this.loadingCardView = loadingCardView;
    this.loadingEventOverlay = loadingEventOverlay;
    this.loadingTxtTitlePrimary = loadingTxtTitlePrimary;
    this.loadingTxtTitleSecondary = loadingTxtTitleSecondary;
    this.txtTitlePrimary = txtTitlePrimary;
    this.txtTitleSecondary = txtTitleSecondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DualPaneEventCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time. This explicit check gives a null parent a clear
    // failure before the inflater touches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a non-null root is passed, the layout's views are attached directly to parent. The
    // return value is unused since bind looks the views up under parent.
    inflater.inflate(R.layout.merge_base_dual_pane_event_cell_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DualPaneEventCellBinding bind(@NonNull View rootView) {
    int id;
    // The id is written before each lookup, so a break leaves it pointing at the view that was not
    // found. Example: if btnMyEvents, content and eventOverlay resolve but imgBackground does not,
    // the block exits with id equal to R.id.imgBackground, and the remaining eight ids are not
    // checked.
    missingId: {
      id = R.id.btnMyEvents;
      MaterialIconButton btnMyEvents = ViewBindings.findChildViewById(rootView, id);
      if (btnMyEvents == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingCardView;
      CardView loadingCardView = ViewBindings.findChildViewById(rootView, id);
      if (loadingCardView == null) {
        break missingId;
      }

      id = R.id.loadingEventOverlay;
      View loadingEventOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingEventOverlay == null) {
        break missingId;
      }

      id = R.id.loadingTxtTitlePrimary;
      TextView loadingTxtTitlePrimary = ViewBindings.findChildViewById(rootView, id);
      if (loadingTxtTitlePrimary == null) {
        break missingId;
      }

      id = R.id.loadingTxtTitleSecondary;
      TextView loadingTxtTitleSecondary = ViewBindings.findChildViewById(rootView, id);
      if (loadingTxtTitleSecondary == null) {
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

      // This is reached only when all twelve lookups returned non-null, so every field of the
      // binding is set.
      return new DualPaneEventCellBinding(rootView, btnMyEvents, content, eventOverlay,
          imgBackground, layoutBackground, loading, loadingCardView, loadingEventOverlay,
          loadingTxtTitlePrimary, loadingTxtTitleSecondary, txtTitlePrimary, txtTitleSecondary);
    }
    // getResourceName converts the failing id into its package:type/entry name, so the exception
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
