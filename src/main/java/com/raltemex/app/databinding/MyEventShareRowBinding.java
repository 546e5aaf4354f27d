/*
 * Binds a merge-style row layout holding a lineups view, a my-events view, a share button with its
 * container and label, and two constraint guidelines. inflate merges those children into the given
 * parent and binds the parent, which becomes rootView. bind looks up all seven children in a fixed
 * order and throws, naming the first missing ID, if any is absent.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.raltemex.app.R;
import com.raltemex.app.feature.sports.fixture.mobile.LineupsEventsView;
import com.raltemex.app.feature.sports.fixture.mobile.MyEventsView;

public final class MyEventShareRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Found via the btnLineups ID even though its type is LineupsEventsView; the layout must keep
   * that ID.
   */
  @NonNull
  public final LineupsEventsView lineupsView;

  /**
   * The share fields use IDs with the words reversed: shareButton comes from btnShare,
   * shareContainer from containerShare and shareLabel from labelShare.
   */
  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final TextView shareLabel;

  @NonNull
  public final MyEventsView myEventsView;

  /**
   * Guidelines are looked up like any other child, so a layout that drops either one makes bind
   * throw even though they show nothing on screen.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  public MyEventShareRowBinding(@NonNull View rootView, @NonNull LineupsEventsView lineupsView,
      @NonNull MaterialButton shareButton, @NonNull LinearLayout shareContainer,
      @NonNull TextView shareLabel, @NonNull MyEventsView myEventsView,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.lineupsView = lineupsView;
    this.shareButton = shareButton;
    this.shareContainer = shareContainer;
    this.shareLabel = shareLabel;
    this.myEventsView = myEventsView;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyEventShareRowBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    // Checked in the order btnLineups, btnShare, containerShare, labelShare, myEventsView,
    // startGuideline, topGuideline; the first null breaks out with id still naming that view.
    missingId: {
      id = R.id.btnLineups;
      LineupsEventsView lineupsView = ViewBindings.findChildViewById(rootView, id);
      if (lineupsView == null) {
        break missingId;
      }

      id = R.id.btnShare;
      // The result is cast to MaterialButton on assignment, so a view of another type under this
      // ID fails with a ClassCastException instead of the missing-view message.
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.containerShare;
      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.labelShare;
      TextView shareLabel = ViewBindings.findChildViewById(rootView, id);
      if (shareLabel == null) {
        break missingId;
      }

      id = R.id.myEventsView;
      MyEventsView myEventsView = ViewBindings.findChildViewById(rootView, id);
      if (myEventsView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Several arguments share a type, such as the two Guidelines, so swapping them would still
      // compile; their order must follow the constructor's parameter list.
      return new MyEventShareRowBinding(rootView, lineupsView, shareButton, shareContainer,
          shareLabel, myEventsView, startGuideline, topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MyEventShareRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit runtime check, since @NonNull alone does not stop a null and the merged row needs a
    // parent to live in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root adds the row's children straight into parent,
    // which bind searches next.
    inflater.inflate(R.layout.view_holder_my_event_share_row_view, parent);
    return bind(parent);
  }
}
