/*
 * Holds typed references to every view of the leanback sign-in code screen, whose root must be a
 * ConstraintLayout. Both inflate overloads build the tree from the layout resource and pass it to
 * bind. bind looks up twenty-four child ids in a fixed order and returns the holder only when all
 * of them are found; otherwise it throws, naming the first missing one. Every field is final and
 * set once in the constructor, so no lookups happen after binding.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

public final class LeanbackSignInCodeAuthenticationBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class, which lets getRoot return
   * it without a cast at the call site.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final Button buttonEmail;

  @NonNull
  public final Button buttonOtherMethod;

  @NonNull
  public final TextView code;

  @NonNull
  public final FrameLayout corners;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView description3;

  /**
   * Guidelines are ConstraintLayout positioning helpers, but they are resolved by id and required
   * like any other child here.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineButtons;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView other;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView title;

  /**
   * Takes views that bind has already resolved. Calling it directly skips those lookups, so every
   * argument must be a non-null view from the same tree.
   */
  public LeanbackSignInCodeAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout background, @NonNull Button buttonEmail,
      @NonNull Button buttonOtherMethod, @NonNull TextView code, @NonNull FrameLayout corners,
      @NonNull TextView description1, @NonNull TextView description2, @NonNull TextView description3,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guidelineButtons, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull View line1, @NonNull View line2, @NonNull ImageView logo,
      @NonNull TextView other, @NonNull ProgressBar progressBar, @NonNull ImageView qrCode,
      @NonNull TextView step1, @NonNull TextView step2, @NonNull TextView step3,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.buttonEmail = buttonEmail;
    this.buttonOtherMethod = buttonOtherMethod;
    this.code = code;
    this.corners = corners;
    this.description1 = description1;
    this.description2 = description2;
    this.description3 = description3;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guidelineButtons = guidelineButtons;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.line1 = line1;
    this.line2 = line2;
    this.logo = logo;
    this.other = other;
    this.progressBar = progressBar;
    this.qrCode = qrCode;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.title = title;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root gets no layout params from a container; the
   * caller must attach it later.
   */
  @NonNull
  public static LeanbackSignInCodeAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeanbackSignInCodeAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to generate layout params for the root. Attaching is done
    // separately below, and only when requested; a true flag with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_leanback_sign_in_code_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches under the new root itself, so the result is the same whether or not the root
    // was attached.
    return bind(root);
  }

  @NonNull
  public static LeanbackSignInCodeAuthenticationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so at any break id names the view that was not found.
    // When several views are absent, the order of these steps decides which one is reported.
    missingId: {
      id = R.id.background;
      // If a view with this id exists but has a different class, the assignment throws
      // ClassCastException instead of taking the missing-id path.
      FrameLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button_email;
      Button buttonEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmail == null) {
        break missingId;
      }

      id = R.id.button_other_method;
      Button buttonOtherMethod = ViewBindings.findChildViewById(rootView, id);
      if (buttonOtherMethod == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.corners;
      FrameLayout corners = ViewBindings.findChildViewById(rootView, id);
      if (corners == null) {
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

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline_buttons;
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

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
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

      // This is the last required view. If title alone is missing, id is R.id.title at the break,
      // and the message names it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all twenty-four lookups succeed. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException rather than with the
      // missing-view error.
      return new LeanbackSignInCodeAuthenticationBinding((ConstraintLayout) rootView, background,
          buttonEmail, buttonOtherMethod, code, corners, description1, description2, description3,
          guideline1, guideline2, guidelineButtons, icon1, icon2, icon3, line1, line2, logo, other,
          progressBar, qrCode, step1, step2, step3, title);
    }
    // getResourceName turns the integer id into its full resource name for the message; for
    // example, a missing code view is reported by the name of R.id.code rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
