/*
 * Holds typed references to the views of the merge_asset_billboard_view layout, which is inflated
 * straight into a caller-supplied parent. inflate attaches the merged children to that parent and
 * then calls bind on the parent itself, so rootView is the parent and every lookup searches
 * beneath it. bind treats thirteen IDs as required and four as optional. It checks them in field
 * order and throws on the first required one missing, while absent optional views are stored as
 * null. A returned binding therefore always has the required fields set.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;
import com.raltemex.app.feature.detail.ui.mobile.MetadataView;
import com.raltemex.app.feature.detail.ui.mobile.SynopsisView;
import com.raltemex.app.feature.detail.ui.mobile.detailactions.DetailActionsView;
import com.raltemex.app.feature.ui.widget.cell.AutoResizeBackgroundView;
import com.raltemex.lib.utils.image.GlideImageView;

public final class AssetBillboardViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AutoResizeBackgroundView background;

  @NonNull
  public final View bottomGradient;

  /**
   * Nullable because bind never requires it: a layout without this ID still binds and leaves the
   * field null. The same holds for headerPlainMetadata, headerSynopsisView and logoStartGuideline,
   * so callers must null-check all four before use.
   */
  @Nullable
  public final Barrier bottomTitleBarrier;

  @NonNull
  public final TextView comingSoonTitle;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final DetailActionsView headerMetadata;

  @Nullable
  public final MetadataView headerPlainMetadata;

  @Nullable
  public final SynopsisView headerSynopsisView;

  @NonNull
  public final FrameLayout logoContainer;

  @NonNull
  public final Guideline logoEndGuideline;

  @Nullable
  public final Guideline logoStartGuideline;

  @NonNull
  public final View startGradient;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final GlideImageView titleLogo;

  @NonNull
  public final Barrier topTitleBarrier;

  @NonNull
  public final TextView txtLoadingTitle;

  /**
   * Stores the views as given, with no checks of its own; the non-null guarantee for the required
   * fields comes from bind, so code that calls this constructor directly must keep that rule
   * itself.
   */
  public AssetBillboardViewBinding(@NonNull View rootView,
      @NonNull AutoResizeBackgroundView background, @NonNull View bottomGradient,
      @Nullable Barrier bottomTitleBarrier, @NonNull TextView comingSoonTitle,
      @NonNull Guideline endGuideline, @NonNull DetailActionsView headerMetadata,
      @Nullable MetadataView headerPlainMetadata, @Nullable SynopsisView headerSynopsisView,
      @NonNull FrameLayout logoContainer, @NonNull Guideline logoEndGuideline,
      @Nullable Guideline logoStartGuideline, @NonNull View startGradient,
      @NonNull Guideline startGuideline, @NonNull TextView title, @NonNull GlideImageView titleLogo,
      @NonNull Barrier topTitleBarrier, @NonNull TextView txtLoadingTitle) {
    this.rootView = rootView;
    this.background = background;
    this.bottomGradient = bottomGradient;
    this.bottomTitleBarrier = bottomTitleBarrier;
    this.comingSoonTitle = comingSoonTitle;
    this.endGuideline = endGuideline;
    this.headerMetadata = headerMetadata;
    this.headerPlainMetadata = headerPlainMetadata;
    this.headerSynopsisView = headerSynopsisView;
    this.logoContainer = logoContainer;
    this.logoEndGuideline = logoEndGuideline;
    this.logoStartGuideline = logoStartGuideline;
    this.startGradient = startGradient;
    this.startGuideline = startGuideline;
    this.title = title;
    this.titleLogo = titleLogo;
    this.topTitleBarrier = topTitleBarrier;
    this.txtLoadingTitle = txtLoadingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetBillboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check keeps the @NonNull contract for callers that pass null anyway, failing
    // with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merge layout's children directly to parent, which is
    // why parent, not the inflated result, is what gets bound and stored as rootView.
    inflater.inflate(R.layout.merge_asset_billboard_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AssetBillboardViewBinding bind(@NonNull View rootView) {
    // Required views break out with the ID of the first one missing; optional ones may be null.
    int id;
    missingId: {
      // Lookups run in field order, and the first required view missing decides the message. For
      // example, if background is found but bottomGradient is absent, id holds R.id.bottomGradient
      // at the break, and the exception names bottomGradient.
      id = R.id.background;
      AutoResizeBackgroundView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottomGradient;
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      // An optional lookup: when the barrier is absent, null is kept and id is overwritten by the
      // next lookup, so an optional ID can never end up in the error message.
      id = R.id.bottomTitleBarrier;
      Barrier bottomTitleBarrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.comingSoonTitle;
      TextView comingSoonTitle = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonTitle == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.headerMetadata;
      DetailActionsView headerMetadata = ViewBindings.findChildViewById(rootView, id);
      if (headerMetadata == null) {
        break missingId;
      }

      // Both header views are optional, so either may be absent from a layout variant without
      // failing the bind.
      id = R.id.headerPlainMetadata;
      MetadataView headerPlainMetadata = ViewBindings.findChildViewById(rootView, id);

      id = R.id.headerSynopsisView;
      SynopsisView headerSynopsisView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.logoContainer;
      FrameLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.logoEndGuideline;
      Guideline logoEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (logoEndGuideline == null) {
        break missingId;
      }

      // Optional, unlike logoEndGuideline just above, which breaks out when missing.
      id = R.id.logoStartGuideline;
      Guideline logoStartGuideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.startGradient;
      View startGradient = ViewBindings.findChildViewById(rootView, id);
      if (startGradient == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLogo;
      GlideImageView titleLogo = ViewBindings.findChildViewById(rootView, id);
      if (titleLogo == null) {
        break missingId;
      }

      id = R.id.topTitleBarrier;
      Barrier topTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBarrier == null) {
        break missingId;
      }

      id = R.id.txtLoadingTitle;
      TextView txtLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen required lookups succeeded; the four optional arguments may
      // still be null here.
      return new AssetBillboardViewBinding(rootView, background, bottomGradient,
          bottomTitleBarrier, comingSoonTitle, endGuideline, headerMetadata, headerPlainMetadata,
          headerSynopsisView, logoContainer, logoEndGuideline, logoStartGuideline, startGradient,
          startGuideline, title, titleLogo, topTitleBarrier, txtLoadingTitle);
    }
    // id still holds the last ID tried, which is the missing one. Its resource name, in the form
    // "com.raltemex.app:id/title", makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
