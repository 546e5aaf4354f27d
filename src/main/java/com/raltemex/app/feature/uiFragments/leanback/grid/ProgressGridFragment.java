/*
 * Extends the view-model grid with a column count read from resources, a grid presenter built from
 * it, and a top margin on the first row. It also routes an asset to a detail screen, playback or a
 * box-set screen. The host activity must implement SideMenuVisibilityListener, which is captured
 * on attach and cleared on detach. A LifecycleHelper receives the onCreate, onStart, onDestroy and
 * save-state callbacks, with this fragment as its listener.
 */
package com.raltemex.app.feature.uiFragments.leanback.grid;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.VerticalGridPresenter;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.raltemex.app.R;
import com.raltemex.app.feature.boxset.ui.leanback.NewBoxsetLeanbackActivity;
import com.raltemex.app.feature.detail.ui.leanback.AssetDetailLeanbackActivity;
import com.raltemex.app.feature.playback.PlaybackStarter;
import com.raltemex.app.feature.uiFragments.leanback.SideMenuVisibilityListener;
import com.raltemex.lib.base.LifecycleHelper;
import com.raltemex.lib.pojo.asset.AssetType;
import com.raltemex.lib.pojo.catalogue.AssetNetwork;
import com.raltemex.lib.viewmodel.ViewBoundViewModel;

public abstract class ProgressGridFragment<ViewModel extends ViewBoundViewModel> extends BaseGridFragment<ViewModel>
    implements LifecycleHelper.Listener {
  /**
   * Final and created along with the fragment. Each lifecycle override below forwards to it before
   * calling super.
   */
  public final LifecycleHelper lifecycleHelper = new LifecycleHelper();
  /**
   * Read in onCreate. Both the grid presenter and the first-row decoration use it, so it must be
   * set before either one runs.
   */
  public int columnCount;
  public SideMenuVisibilityListener progressListener;
  public PlaybackStarter playbackController;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Any other host makes attach fail with IllegalStateException. The message says
    // ProgressListener, but the check is for SideMenuVisibilityListener.
    if (context instanceof SideMenuVisibilityListener) {
      progressListener = (SideMenuVisibilityListener) context;
    } else {
      throw new IllegalStateException("Parent activity must implement ProgressListener");
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    lifecycleHelper.onCreate(savedInstanceState, this);
    super.onCreate(savedInstanceState);
    // Must come before createGridPresenter. If it did not, the presenter would be built with zero
    // columns.
    columnCount = getResources().getInteger(R.integer.leanback_grid_columns_number);
    createGridPresenter();
  }

  @Override
  public void onStart() {
    lifecycleHelper.onStart();
    super.onStart();
  }

  @Override
  public void onDestroy() {
    lifecycleHelper.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Once this is cleared, setProgressVisible does nothing until the next attach.
    progressListener = null;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    lifecycleHelper.onSaveInstanceState(getActivity(), outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Add a top margin above the items of the first row
    ((VerticalGridView) view.findViewById(R.id.browse_grid)).addItemDecoration(
        new RecyclerView.ItemDecoration() {

          @Override
          public void getItemOffsets(@NonNull Rect outRect,
                                     @NonNull View view,
                                     @NonNull RecyclerView parent,
                                     @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // With 5 columns, adapter positions 0 to 4 get the top offset and position 5 gets
            // none. A view with no adapter position (-1) is skipped.
            if (position >= 0 && position < columnCount) {
              outRect.set(0, getResources().getDimensionPixelSize(R.dimen.lb_browse_rows_margin_top), 0, 0);
            }
          }
        });
  }

  public final void createGridPresenter() {
    // Uses a medium zoom focus highlight, and the second argument enables dimming of unfocused
    // items.
    VerticalGridPresenter gridPresenter = new VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_MEDIUM, true);
    gridPresenter.setNumberOfColumns(columnCount);
    setGridPresenter(gridPresenter);
  }

  /**
   * Visibility is reported through onExpandedChanged of the host listener, and is ignored while
   * the fragment is detached.
   */
  public void setProgressVisible(boolean visible) {
    if (progressListener != null) {
      progressListener.onExpandedChanged(visible);
    }
  }

  public void openAsset(@NonNull AssetNetwork asset) {
    String id = asset.getId();
    // An asset with a null or empty id, or with no type, is ignored without any message.
    if (TextUtils.isEmpty(id)) {
      return;
    }

    AssetType type = asset.getType();
    if (type == null) {
      return;
    }

    // Movies and series open the detail screen by id. Episodes, events and channels start playback
    // with the whole asset, so playbackController must already be injected. Box sets open the
    // box-set screen. Every other type shows a short toast.
    switch (type) {
      case MOVIE:
      case TV_SERIES: {
        AssetDetailLeanbackActivity.Companion.start(getContext(), id);
        break;
      }
      case EPISODE:
      case EVENT:
      case CHANNEL: {
        playbackController.startPlayback(getActivity(), asset);
        break;
      }
      case BOXSET: {
        NewBoxsetLeanbackActivity.Companion.start(getContext(), id);
        break;
      }
      default: {
        Toast.makeText(getContext(), "Not implemented yet!", Toast.LENGTH_SHORT).show();
      }
    }
  }

  /**
   * Required by LifecycleHelper.Listener, but does nothing here.
   */
  @Override
  public void onScreenResumed() {}
}
