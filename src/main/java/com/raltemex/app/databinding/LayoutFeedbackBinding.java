/*
 * Binds the feedback prompt's yes and no buttons and its title to typed fields. Only bind is
 * offered, so the caller must already have the view tree, and its root has to be a
 * ConstraintLayout. Each child is looked up in turn, and the first one absent raises an exception
 * naming it.
 */
package com.raltemex.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raltemex.app.R;

public final class LayoutFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final TextView txtFeedbackTitle;

  public LayoutFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNo,
      @NonNull MaterialButton btnYes, @NonNull TextView txtFeedbackTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.txtFeedbackTitle = txtFeedbackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // If btnNo and btnYes are found but txtFeedbackTitle is not, id ends as R.id.txtFeedbackTitle
    // and that resource name goes into the message.
    missingId: {
      id = R.id.btnNo;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.txtFeedbackTitle;
      TextView txtFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedbackTitle == null) {
        break missingId;
      }

      // The cast ties rootView to ConstraintLayout, which lets getRoot return the narrower type;
      // any other root type throws ClassCastException.
      return new LayoutFeedbackBinding((ConstraintLayout) rootView, btnNo, btnYes,
          txtFeedbackTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
