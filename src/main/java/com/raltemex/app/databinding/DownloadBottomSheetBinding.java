/*
 * Gives typed access to the fifteen views of the download_bottom_sheet layout, whose root is a
 * NestedScrollView. inflate creates the tree and passes its root to bind, which looks up the other
 * fourteen views one by one in a fixed order. bind succeeds only when every lookup finds its view.
 * The first missing id stops the search and is reported in a NullPointerException. The fields are
 * final and set once by the constructor, so a binding stays tied to the one tree it was built
 * from.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltemex.app.R;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadButton;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.DownloadBottomSheetVariantItemView;

public final class DownloadBottomSheetBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * advanceOptionSwitch is typed as a plain TextView, so callers get only TextView methods on it.
   */
  @NonNull
  public final TextView advanceOptionSwitch;

  /**
   * basicOptionDataSaving and basicOptionHighQuality share one view class and differ only by id,
   * so each must keep its own id in the layout to land in the right field.
   */
  @NonNull
  public final DownloadBottomSheetVariantItemView basicOptionDataSaving;

  @NonNull
  public final DownloadBottomSheetVariantItemView basicOptionHighQuality;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnCloseCircle;

  @NonNull
  public final DownloadButton btnDownload;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView labelDownload;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtMovieName;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor takes every view ready-made and stores it as given. bind is the usual source
   * of these arguments, since it checks each one against the layout first.
   */
  public DownloadBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView advanceOptionSwitch,
      @NonNull DownloadBottomSheetVariantItemView basicOptionDataSaving,
      @NonNull DownloadBottomSheetVariantItemView basicOptionHighQuality, @NonNull Button btnClose,
      @NonNull Button btnCloseCircle, @NonNull DownloadButton btnDownload,
      @NonNull Button btnNegative, @NonNull Button btnPositive,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView labelDownload,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull TextView txtDescription,
      @NonNull TextView txtMovieName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.advanceOptionSwitch = advanceOptionSwitch;
    this.basicOptionDataSaving = basicOptionDataSaving;
    this.basicOptionHighQuality = basicOptionHighQuality;
    this.btnClose = btnClose;
    this.btnCloseCircle = btnCloseCircle;
    this.btnDownload = btnDownload;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.constraintLayout = constraintLayout;
    this.labelDownload = labelDownload;
    this.recyclerView = recyclerView;
    this.txtDescription = txtDescription;
    this.txtMovieName = txtMovieName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent contributes only layout
    // parameters. When attachToParent is true the root is added by hand, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.download_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first null lookup breaks out at once, so later views are not looked up and only one
    // missing id is ever reported.
    missingId: {
      id = R.id.advanceOptionSwitch;
      TextView advanceOptionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (advanceOptionSwitch == null) {
        break missingId;
      }

      id = R.id.basicOptionDataSaving;
      // findChildViewById returns whatever type the variable asks for. A view with this id but of
      // another class therefore throws ClassCastException on this assignment, rather than the
      // missing-id error.
      DownloadBottomSheetVariantItemView basicOptionDataSaving =
          ViewBindings.findChildViewById(rootView, id);
      if (basicOptionDataSaving == null) {
        break missingId;
      }

      id = R.id.basicOptionHighQuality;
      DownloadBottomSheetVariantItemView basicOptionHighQuality =
          ViewBindings.findChildViewById(rootView, id);
      if (basicOptionHighQuality == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCloseCircle;
      Button btnCloseCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseCircle == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      DownloadButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // constraintLayout is a child found by id, not the root; the root is the NestedScrollView
      // cast below.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.labelDownload;
      TextView labelDownload = ViewBindings.findChildViewById(rootView, id);
      if (labelDownload == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtMovieName;
      TextView txtMovieName = ViewBindings.findChildViewById(rootView, id);
      if (txtMovieName == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all fourteen lookups pass. A wrong root
      // type is therefore reported as a ClassCastException, not as a missing id.
      return new DownloadBottomSheetBinding((NestedScrollView) rootView, advanceOptionSwitch,
          basicOptionDataSaving, basicOptionHighQuality, btnClose, btnCloseCircle, btnDownload,
          btnNegative, btnPositive, constraintLayout, labelDownload, recyclerView, txtDescription,
          txtMovieName, txtTitle);
    }
    // This turns the numeric id into its full resource name, in package:type/entry form, so the
    // message shows which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
