/*
 * Holds typed references to the views of the activity_lineups layout, so callers can reach them
 * without repeated lookups. inflate builds the view tree and passes its root to bind. bind finds
 * each required child by id, wraps the layoutFeedback subtree in its own LayoutFeedbackBinding,
 * and stores everything in final fields. getRoot returns the top ConstraintLayout. If any required
 * child is absent, bind throws instead of returning a partly filled binding.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

public final class ActivityLineupsBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the given root to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * A binding for an included subtree rather than a plain view; that subtree's children are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutFeedbackBinding layoutFeedback;

  @NonNull
  public final LinearLayout panelLineup;

  @NonNull
  public final LinearLayout panelTitle;

  @NonNull
  public final ScrollView svLineup;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleLeft;

  @NonNull
  public final TextView txtTitleRight;

  public ActivityLineupsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LayoutFeedbackBinding layoutFeedback, @NonNull LinearLayout panelLineup,
      @NonNull LinearLayout panelTitle, @NonNull ScrollView svLineup, @NonNull TextView txtTitle,
      @NonNull TextView txtTitleLeft, @NonNull TextView txtTitleRight) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutFeedback = layoutFeedback;
    this.panelLineup = panelLineup;
    this.panelTitle = panelTitle;
    this.svLineup = svLineup;
    this.txtTitle = txtTitle;
    this.txtTitleLeft = txtTitleLeft;
    this.txtTitleRight = txtTitleRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLineupsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLineupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it. Attaching here would make
    // inflate return parent instead of the layout root, so attaching is done separately.
    View root = inflater.inflate(R.layout.activity_lineups, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLineupsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so on break it names the failing view. For example, if
      // btnBack is found but layoutFeedback is not, the exception names the layoutFeedback
      // resource.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutFeedback;
      View layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }
      // Runs LayoutFeedbackBinding's own lookups; any exception it throws propagates out of this
      // bind.
      LayoutFeedbackBinding binding_layoutFeedback = LayoutFeedbackBinding.bind(layoutFeedback);

      id = R.id.panelLineup;
      LinearLayout panelLineup = ViewBindings.findChildViewById(rootView, id);
      if (panelLineup == null) {
        break missingId;
      }

      id = R.id.panelTitle;
      LinearLayout panelTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelTitle == null) {
        break missingId;
      }

      id = R.id.sv_lineup;
      ScrollView svLineup = ViewBindings.findChildViewById(rootView, id);
      if (svLineup == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_left;
      TextView txtTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleLeft == null) {
        break missingId;
      }

      id = R.id.txt_title_right;
      TextView txtTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleRight == null) {
        break missingId;
      }

      return new ActivityLineupsBinding((ConstraintLayout) rootView, btnBack,
          binding_layoutFeedback, panelLineup, panelTitle, svLineup, txtTitle, txtTitleLeft,
          txtTitleRight);
    }
    // getResourceName turns the int id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
