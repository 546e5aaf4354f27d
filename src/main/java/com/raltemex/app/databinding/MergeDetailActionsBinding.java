/*
 * Holds typed references to the action buttons and labels of merge_detail_actions, whose views are
 * inflated directly into a parent supplied by the caller. That parent then serves as the binding's
 * root. bind resolves sixteen required views and five optional ones in declaration order. A
 * missing required view stops bind with a NullPointerException naming its id. The optional ones
 * (the two barriers, btnSecondaryActionBig, leftSecondaryBtnContainer and startGuideline) may be
 * absent and are stored as null, so callers must null-check those @Nullable fields.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raltemex.app.R;
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadButton;
import com.raltemex.app.feature.ui.widget.WatchlistButton;
import com.raltemex.lib.resources.widget.MaterialIconButton;

public final class MergeDetailActionsBinding implements ViewBinding {
  /**
   * Kept as a plain View and never cast, so the container's class does not matter.
   */
  @NonNull
  public final View rootView;

  /**
   * Null when the bound tree has no view with this id; bind never throws for it.
   */
  @Nullable
  public final Barrier bottomButtonsBarrier;

  @Nullable
  public final Barrier bottomLabelBarrier;

  @NonNull
  public final DownloadButton btnDownload;

  @NonNull
  public final MaterialButton btnEpisodes;

  @NonNull
  public final MaterialButton btnInfo;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View btnLoadingPrimaryAction;

  @NonNull
  public final MaterialIconButton btnPrimaryAction;

  @NonNull
  public final MaterialButton btnSecondaryAction;

  /**
   * Unlike btnWatchlist and btnSecondaryActionWatchlist, this WatchlistButton may be null.
   */
  @Nullable
  public final WatchlistButton btnSecondaryActionBig;

  @NonNull
  public final WatchlistButton btnSecondaryActionWatchlist;

  @NonNull
  public final MaterialButton btnTrailer;

  @NonNull
  public final WatchlistButton btnWatchlist;

  @NonNull
  public final TextView labelDownload;

  @NonNull
  public final TextView labelEpisodes;

  @NonNull
  public final TextView labelInfo;

  @NonNull
  public final TextView labelSecondaryAction;

  @NonNull
  public final TextView labelTrailer;

  @NonNull
  public final TextView labelWatchlist;

  @Nullable
  public final ConstraintLayout leftSecondaryBtnContainer;

  /**
   * The last required view bind checks, so it is reported only when every earlier required view
   * was found.
   */
  @NonNull
  public final LinearLayout llSecondaryAction;

  /**
   * Guideline, like Barrier, is a ConstraintLayout helper class; it may be absent from the bound
   * tree.
   */
  @Nullable
  public final Guideline startGuideline;

  /**
   * Only assigns fields. The nullability annotations are not enforced at run time, so direct
   * callers can pass null for any view.
   */
  public MergeDetailActionsBinding(@NonNull View rootView, @Nullable Barrier bottomButtonsBarrier,
      @Nullable Barrier bottomLabelBarrier, @NonNull DownloadButton btnDownload,
      @NonNull MaterialButton btnEpisodes, @NonNull MaterialButton btnInfo,
      @NonNull View btnLoadingPrimaryAction, @NonNull MaterialIconButton btnPrimaryAction,
      @NonNull MaterialButton btnSecondaryAction,
      @Nullable WatchlistButton btnSecondaryActionBig,
      @NonNull WatchlistButton btnSecondaryActionWatchlist, @NonNull MaterialButton btnTrailer,
      @NonNull WatchlistButton btnWatchlist, @NonNull TextView labelDownload,
      @NonNull TextView labelEpisodes, @NonNull TextView labelInfo,
      @NonNull TextView labelSecondaryAction, @NonNull TextView labelTrailer,
      @NonNull TextView labelWatchlist,
      @Nullable ConstraintLayout leftSecondaryBtnContainer,
      @NonNull LinearLayout llSecondaryAction, @Nullable Guideline startGuideline) {
    this.rootView = rootView;
    this.bottomButtonsBarrier = bottomButtonsBarrier;
    this.bottomLabelBarrier = bottomLabelBarrier;
    this.btnDownload = btnDownload;
    this.btnEpisodes = btnEpisodes;
    this.btnInfo = btnInfo;
    this.btnLoadingPrimaryAction = btnLoadingPrimaryAction;
    this.btnPrimaryAction = btnPrimaryAction;
    this.btnSecondaryAction = btnSecondaryAction;
    this.btnSecondaryActionBig = btnSecondaryActionBig;
    this.btnSecondaryActionWatchlist = btnSecondaryActionWatchlist;
    this.btnTrailer = btnTrailer;
    this.btnWatchlist = btnWatchlist;
    this.labelDownload = labelDownload;
    this.labelEpisodes = labelEpisodes;
    this.labelInfo = labelInfo;
    this.labelSecondaryAction = labelSecondaryAction;
    this.labelTrailer = labelTrailer;
    this.labelWatchlist = labelWatchlist;
    this.leftSecondaryBtnContainer = leftSecondaryBtnContainer;
    this.llSecondaryAction = llSecondaryAction;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeDetailActionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because the views need a container to be inflated
    // into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate attaches the views and returns parent. The return value
    // is dropped and parent itself is bound.
    inflater.inflate(R.layout.merge_detail_actions, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeDetailActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing;
    // optional views may be null.
    int id;
    missingId: {
      // Optional lookups pass the id directly and skip the id variable. A missing optional view
      // therefore neither breaks out nor changes which id a later failure reports.
      Barrier bottomButtonsBarrier = ViewBindings.findChildViewById(rootView, R.id.bottomButtonsBarrier);

      Barrier bottomLabelBarrier = ViewBindings.findChildViewById(rootView, R.id.bottomLabelBarrier);

      // From here, each required lookup sets id first. For example, if btnDownload is found but
      // btnEpisodes is not, the exception names the btnEpisodes resource.
      id = R.id.btnDownload;
      DownloadButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnEpisodes;
      MaterialButton btnEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (btnEpisodes == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      MaterialButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnLoadingPrimaryAction;
      View btnLoadingPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadingPrimaryAction == null) {
        break missingId;
      }

      // btnLoadingPrimaryAction and btnPrimaryAction are both required, so both must exist in the
      // bound tree at the same time.
      id = R.id.btnPrimaryAction;
      MaterialIconButton btnPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryAction == null) {
        break missingId;
      }

      id = R.id.btnSecondaryAction;
      MaterialButton btnSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondaryAction == null) {
        break missingId;
      }

      // Optional, so a null result falls through; the next required check overwrites id before it
      // can fail.
      WatchlistButton btnSecondaryActionBig = ViewBindings.findChildViewById(rootView, R.id.btnSecondaryActionBig);

      id = R.id.btnSecondaryActionWatchlist;
      WatchlistButton btnSecondaryActionWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondaryActionWatchlist == null) {
        break missingId;
      }

      id = R.id.btnTrailer;
      MaterialButton btnTrailer = ViewBindings.findChildViewById(rootView, id);
      if (btnTrailer == null) {
        break missingId;
      }

      id = R.id.btnWatchlist;
      WatchlistButton btnWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchlist == null) {
        break missingId;
      }

      id = R.id.labelDownload;
      TextView labelDownload = ViewBindings.findChildViewById(rootView, id);
      if (labelDownload == null) {
        break missingId;
      }

      id = R.id.labelEpisodes;
      TextView labelEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (labelEpisodes == null) {
        break missingId;
      }

      id = R.id.labelInfo;
      TextView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      id = R.id.labelSecondaryAction;
      TextView labelSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (labelSecondaryAction == null) {
        break missingId;
      }

      id = R.id.labelTrailer;
      TextView labelTrailer = ViewBindings.findChildViewById(rootView, id);
      if (labelTrailer == null) {
        break missingId;
      }

      id = R.id.labelWatchlist;
      TextView labelWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (labelWatchlist == null) {
        break missingId;
      }

      // Optional; if absent, leftSecondaryBtnContainer is null in the binding.
      ConstraintLayout leftSecondaryBtnContainer = ViewBindings.findChildViewById(rootView, R.id.leftSecondaryBtnContainer);

      id = R.id.llSecondaryAction;
      LinearLayout llSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (llSecondaryAction == null) {
        break missingId;
      }

      // The last lookup is optional, so once llSecondaryAction passes, bind can no longer fail.
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, R.id.startGuideline);

      // Nulls for the optional views are passed through unchanged.
      return new MergeDetailActionsBinding(rootView, bottomButtonsBarrier, bottomLabelBarrier,
          btnDownload, btnEpisodes, btnInfo, btnLoadingPrimaryAction, btnPrimaryAction,
          btnSecondaryAction, btnSecondaryActionBig, btnSecondaryActionWatchlist, btnTrailer,
          btnWatchlist, labelDownload, labelEpisodes, labelInfo, labelSecondaryAction, labelTrailer,
          labelWatchlist, leftSecondaryBtnContainer, llSecondaryAction, startGuideline);
    }
    // Only required lookups break, so id here always names one of the sixteen required views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
