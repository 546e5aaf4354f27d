/*
 * Holds a typed reference to the LinearLayout that holds competitions, from the
 * merge_lb_sport_competition_filter_view layout. inflate merges the layout into a caller-supplied
 * parent and binds that parent, so rootView is the parent. bind requires the single
 * containerCompetitions ID and throws, naming that ID, if it is absent.
 */
package com.raltemex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltemex.app.R;

public final class LbSportCompetitionFilterViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout containerCompetitions;

  public LbSportCompetitionFilterViewBinding(@NonNull View rootView,
      @NonNull LinearLayout containerCompetitions) {
    this.rootView = rootView;
    this.containerCompetitions = containerCompetitions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LbSportCompetitionFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children to parent, so the lookup in bind runs
    // beneath parent.
    inflater.inflate(R.layout.merge_lb_sport_competition_filter_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LbSportCompetitionFilterViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the missing view, if any.
    int id;
    missingId: {
      id = R.id.containerCompetitions;
      LinearLayout containerCompetitions = ViewBindings.findChildViewById(rootView, id);
      if (containerCompetitions == null) {
        break missingId;
      }

      // Reached only when the container was found, so both fields are non-null.
      return new LbSportCompetitionFilterViewBinding(rootView, containerCompetitions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
