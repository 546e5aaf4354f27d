/*
 * Binds a ConstraintLayout-rooted sign-up screen, holding typed references to two buttons, three
 * card views, three icons, eight text views and two guidelines. Callers use one of the inflate
 * overloads, which inflate the layout without attaching it and hand the root to bind; bind can
 * also be called on an already inflated root. bind resolves the seventeen child views in a fixed
 * order and stops at the first one missing, so a binding is built only when every reference is
 * present. All fields are final and set once in the constructor.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

public final class LeanbackSignupBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns; bind fills it by casting the passed-in view to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonReturn;

  @NonNull
  public final Button buttonSignin;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView description3;

  @NonNull
  public final Guideline guidelineButtons;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final CardView signUpStep1;

  @NonNull
  public final CardView signUpStep2;

  @NonNull
  public final CardView signUpStep3;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline verticalCenter;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees they
   * are non-null.
   */
  public LeanbackSignupBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonReturn,
      @NonNull Button buttonSignin, @NonNull TextView description1, @NonNull TextView description2,
      @NonNull TextView description3, @NonNull Guideline guidelineButtons,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull CardView signUpStep1, @NonNull CardView signUpStep2, @NonNull CardView signUpStep3,
      @NonNull TextView step1, @NonNull TextView step2, @NonNull TextView step3,
      @NonNull TextView title, @NonNull Guideline verticalCenter) {
    this.rootView = rootView;
    this.buttonReturn = buttonReturn;
    this.buttonSignin = buttonSignin;
    this.description1 = description1;
    this.description2 = description2;
    this.description3 = description3;
    this.guidelineButtons = guidelineButtons;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.signUpStep1 = signUpStep1;
    this.signUpStep2 = signUpStep2;
    this.signUpStep3 = signUpStep3;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.title = title;
    this.verticalCenter = verticalCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeanbackSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against, so the
    // root gets no layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeanbackSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. Here parent only supplies
    // LayoutParams, and the addView below does the attaching, so inflate returns the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.activity_leanback_signup, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeanbackSignupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names exactly the
    // missing view. The first miss wins: if both step3 and title were absent, the message would
    // name step3.
    missingId: {
      id = R.id.button_return;
      // findChildViewById searches rootView's descendants but not rootView itself. The result type
      // is inferred from the variable, so a view of the wrong class with this ID throws
      // ClassCastException here instead of returning null.
      Button buttonReturn = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturn == null) {
        break missingId;
      }

      id = R.id.button_signin;
      Button buttonSignin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignin == null) {
        break missingId;
      }

      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.description3;
      TextView description3 = ViewBindings.findChildViewById(rootView, id);
      if (description3 == null) {
        break missingId;
      }

      id = R.id.guideline_buttons;
      // A guideline counts as a required child here, so a missing one aborts the bind like any
      // other view.
      Guideline guidelineButtons = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtons == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.sign_up_step1;
      CardView signUpStep1 = ViewBindings.findChildViewById(rootView, id);
      if (signUpStep1 == null) {
        break missingId;
      }

      id = R.id.sign_up_step2;
      CardView signUpStep2 = ViewBindings.findChildViewById(rootView, id);
      if (signUpStep2 == null) {
        break missingId;
      }

      id = R.id.sign_up_step3;
      CardView signUpStep3 = ViewBindings.findChildViewById(rootView, id);
      if (signUpStep3 == null) {
        break missingId;
      }

      id = R.id.step1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vertical_center;
      Guideline verticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenter == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new LeanbackSignupBinding((ConstraintLayout) rootView, buttonReturn, buttonSignin,
          description1, description2, description3, guidelineButtons, icon1, icon2, icon3,
          signUpStep1, signUpStep2, signUpStep3, step1, step2, step3, title, verticalCenter);
    }
    // getResourceName returns the ID in package:type/entry form, so a missing title yields a
    // message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
