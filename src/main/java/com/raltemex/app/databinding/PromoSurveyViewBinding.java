/*
 * Binds a survey prompt whose views are inflated straight into a caller-supplied parent, which
 * becomes the binding's root. bind resolves six required views (a button, two icons, an inner
 * ConstraintLayout and two texts) plus two guidelines that may be absent. Required lookups go
 * through id and abort on the first miss. The optional ones bypass id and are stored as null when
 * absent, so callers must null-check bottomGuideline and topGuideline.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raltemex.app.R;

public final class PromoSurveyViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * This field is null when the layout lacks the guideline, and its absence never makes bind fail.
   */
  @Nullable
  public final Guideline bottomGuideline;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final ImageView closeIcon;

  /**
   * This is a child found under the parent, distinct from rootView, which is the parent passed to
   * inflate.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public final Guideline topGuideline;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public PromoSurveyViewBinding(@NonNull View rootView, @Nullable Guideline bottomGuideline,
      @NonNull MaterialButton positiveButton, @NonNull ImageView chatIcon,
      @NonNull ImageView closeIcon, @NonNull ConstraintLayout rootLayout,
      @Nullable Guideline topGuideline, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.positiveButton = positiveButton;
    this.chatIcon = chatIcon;
    this.closeIcon = closeIcon;
    this.rootLayout = rootLayout;
    this.topGuideline = topGuideline;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoSurveyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so bind runs over parent and the views are found
    // among its descendants.
    inflater.inflate(R.layout.merge_promo_survey_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PromoSurveyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Guidelines are optional and may be absent from the layout
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, R.id.bottomGuideline);
      // The optional lookup above passes its ID directly and leaves id untouched, so an error
      // message can only name a required view.
      id = R.id.btnPositive;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.chatIcon;
      ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      // The field name closeIcon comes from the resource ID close, and errors report the resource
      // name.
      id = R.id.close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // As with bottomGuideline, absence here leaves topGuideline null instead of breaking out.
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, R.id.topGuideline);
      id = R.id.txtSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PromoSurveyViewBinding(rootView, bottomGuideline, positiveButton, chatIcon,
          closeIcon, rootLayout, topGuideline, subtitle, title);
    }
    // For example, with txtSubtitle absent, the preceding topGuideline lookup does not change id,
    // so the message ends in id/txtSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
