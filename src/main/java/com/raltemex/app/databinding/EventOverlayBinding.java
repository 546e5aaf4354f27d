/*
 * Binds the event overlay views: a progress bar and its container, a live indicator, and the date,
 * separator and time tags. inflate adds the overlay content into a required parent and returns a
 * binding whose root is that parent. bind can also wrap a view that already holds these children.
 * All six views are required; bind either returns a binding with every field set or throws an
 * exception naming the first view it could not find.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.raltemex.app.R;

public final class EventOverlayBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout containerProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtLiveIndicator;

  @NonNull
  public final TextView txtTagDate;

  @NonNull
  public final TextView txtTagDateTimeSeparator;

  /**
   * Unlike the other tags this is typed as MaterialTextView; the view under this id must be of
   * that class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView txtTagTime;

  public EventOverlayBinding(@NonNull View rootView,
      @NonNull FrameLayout containerProgressBar, @NonNull ProgressBar progressBar,
      @NonNull TextView txtLiveIndicator, @NonNull TextView txtTagDate,
      @NonNull TextView txtTagDateTimeSeparator, @NonNull MaterialTextView txtTagTime) {
    this.rootView = rootView;
    this.containerProgressBar = containerProgressBar;
    this.progressBar = progressBar;
    this.txtLiveIndicator = txtLiveIndicator;
    this.txtTagDate = txtTagDate;
    this.txtTagDateTimeSeparator = txtTagDateTimeSeparator;
    this.txtTagTime = txtTagTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EventOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because it receives the overlay content and is then bound as rootView.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater attaches the content to parent because a non-null root is given without an
    // attach flag.
    inflater.inflate(R.layout.merge_event_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static EventOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Both containerProgressBar and progressBar are searched from rootView, so progressBar is
    // found whether or not it sits inside the container.
    missingId: {
      id = R.id.containerProgressBar;
      FrameLayout containerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (containerProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtLiveIndicator;
      TextView txtLiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveIndicator == null) {
        break missingId;
      }

      id = R.id.txtTagDate;
      TextView txtTagDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTagDate == null) {
        break missingId;
      }

      id = R.id.txtTagDateTimeSeparator;
      TextView txtTagDateTimeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (txtTagDateTimeSeparator == null) {
        break missingId;
      }

      id = R.id.txtTagTime;
      MaterialTextView txtTagTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTagTime == null) {
        break missingId;
      }

      return new EventOverlayBinding(rootView, containerProgressBar, progressBar, txtLiveIndicator,
          txtTagDate, txtTagDateTimeSeparator, txtTagTime);
    }
    // id holds the identifier assigned just before the failed lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
