/*
 * Gives typed access to the placeholder pieces of a layout that is added into a caller-supplied
 * parent: ten cards, a text view, a button, a constraint Group, a LinearLayout container, a
 * guideline and a plain overlay view. inflate adds the layout's views directly into the parent and
 * then binds that parent, so the parent becomes the root. bind looks up sixteen children one after
 * another and throws a NullPointerException naming the first absent ID; otherwise every field is
 * non-null and stays fixed.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raltemex.app.R;

public final class EmptyRowViewBinding implements ViewBinding {
  /**
   * Set from the view passed to bind; when created through inflate this is the caller's parent,
   * which holds the layout's views directly.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton btnEmptyText;

  /**
   * The ten cards are separate fields with no array or list behind them, so code that touches all
   * of them must name each one.
   */
  @NonNull
  public final CardView emptyCard1;

  @NonNull
  public final CardView emptyCard10;

  @NonNull
  public final CardView emptyCard2;

  @NonNull
  public final CardView emptyCard3;

  @NonNull
  public final CardView emptyCard4;

  @NonNull
  public final CardView emptyCard5;

  @NonNull
  public final CardView emptyCard6;

  @NonNull
  public final CardView emptyCard7;

  @NonNull
  public final CardView emptyCard8;

  @NonNull
  public final CardView emptyCard9;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final LinearLayout emptyItemsContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Guideline guidelineOverlay;

  @NonNull
  public final View semitransparentOverlay;

  /**
   * Parameter order follows bind's lookup order, with card 10 right after card 1; bind passes its
   * arguments in exactly this order, and since the cards share one type, reordering either side
   * would swap cards without any compile error.
   */
  public EmptyRowViewBinding(@NonNull View rootView, @NonNull MaterialButton btnEmptyText,
      @NonNull CardView emptyCard1, @NonNull CardView emptyCard10, @NonNull CardView emptyCard2,
      @NonNull CardView emptyCard3, @NonNull CardView emptyCard4, @NonNull CardView emptyCard5,
      @NonNull CardView emptyCard6, @NonNull CardView emptyCard7, @NonNull CardView emptyCard8,
      @NonNull CardView emptyCard9, @NonNull Group emptyGroup,
      @NonNull LinearLayout emptyItemsContainer, @NonNull TextView emptyText,
      @NonNull Guideline guidelineOverlay, @NonNull View semitransparentOverlay) {
    this.rootView = rootView;
    this.btnEmptyText = btnEmptyText;
    this.emptyCard1 = emptyCard1;
    this.emptyCard2 = emptyCard2;
    this.emptyCard3 = emptyCard3;
    this.emptyCard4 = emptyCard4;
    this.emptyCard5 = emptyCard5;
    this.emptyCard6 = emptyCard6;
    this.emptyCard7 = emptyCard7;
    this.emptyCard8 = emptyCard8;
    this.emptyCard9 = emptyCard9;
    this.emptyCard10 = emptyCard10;
    this.emptyGroup = emptyGroup;
    this.emptyItemsContainer = emptyItemsContainer;
    this.emptyText = emptyText;
    this.guidelineOverlay = guidelineOverlay;
    this.semitransparentOverlay = semitransparentOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is used by both the inflate and bind calls below; checking it first gives a plain
    // "parent" message instead of a failure deeper in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // No attach flag is given, so with a non-null parent the views are attached to it; the return
    // value is not needed because parent is bound directly.
    inflater.inflate(R.layout.merge_empty_row_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmptyRowViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnEmptyText;
      MaterialButton btnEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyText == null) {
        break missingId;
      }

      id = R.id.emptyCard1;
      CardView emptyCard1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyCard1 == null) {
        break missingId;
      }

      // Card 10 is checked before card 2, so if both are absent the error names emptyCard10.
      id = R.id.emptyCard10;
      CardView emptyCard10 = ViewBindings.findChildViewById(rootView, id);
      if (emptyCard10 == null) {
        break missingId;
      }

      id = R.id.emptyCard2;
      CardView emptyCard2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyCard2 == null) {
        break missingId;
      }

      id = R.id.emptyCard3;
      CardView emptyCard3 = ViewBindings.findChildViewById(rootView, id);
      if (emptyCard3 == null) {
        break missingId;
      }

      id = R.id.emptyCard4;
      CardView emptyCard4 = ViewBindings.findChildViewById(rootView, id);
      if (emptyCard4 == null) {
        break missingId;
      }

      id = R.id.emptyCard5;
      CardView emptyCard5 = ViewBindings.findChildViewById(rootView, id);
      if (emptyCard5 == null) {
        break missingId;
      }

      id = R.id.emptyCard6;
      CardView emptyCard6 = ViewBindings.findChildViewById(rootView, id);
      if (emptyCard6 == null) {
        break missingId;
      }

      id = R.id.emptyCard7;
      CardView emptyCard7 = ViewBindings.findChildViewById(rootView, id);
      if (emptyCard7 == null) {
        break missingId;
      }

      id = R.id.emptyCard8;
      CardView emptyCard8 = ViewBindings.findChildViewById(rootView, id);
      if (emptyCard8 == null) {
        break missingId;
      }

      id = R.id.emptyCard9;
      CardView emptyCard9 = ViewBindings.findChildViewById(rootView, id);
      if (emptyCard9 == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper, yet it is required here like every other child.
      id = R.id.emptyGroup;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.emptyItemsContainer;
      LinearLayout emptyItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyItemsContainer == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.guidelineOverlay;
      Guideline guidelineOverlay = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOverlay == null) {
        break missingId;
      }

      // Declared as a plain View, so any view type with this ID satisfies the lookup.
      id = R.id.semitransparentOverlay;
      View semitransparentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (semitransparentOverlay == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so no argument is null.
      return new EmptyRowViewBinding(rootView, btnEmptyText, emptyCard1, emptyCard10, emptyCard2,
          emptyCard3, emptyCard4, emptyCard5, emptyCard6, emptyCard7, emptyCard8, emptyCard9,
          emptyGroup, emptyItemsContainer, emptyText, guidelineOverlay, semitransparentOverlay);
    }
    // id still holds the ID of the failed lookup; for example, if only emptyText is absent the
    // message ends with a package:id/emptyText resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
