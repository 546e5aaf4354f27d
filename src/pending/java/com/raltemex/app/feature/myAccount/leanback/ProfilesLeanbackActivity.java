/*
 * Lets the user choose a profile on a leanback screen. Each onStart gives the presenter a fresh
 * CompositeDisposable and a ProfilesListener callback, then subscribes to the presenter's profile
 * source through ProfilesTransform into the presenter's success and error actions; onStop detaches
 * the presenter. Each delivered ProfileList becomes a ProfilesFragment shown as a guided step, and
 * Back ends the activity with RESULT_CANCELED.
 */
package com.raltemex.app.feature.myAccount.leanback;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.leanback.app.GuidedStepSupportFragment;

import core.common.app.feature.account.profiles.ProfilesFragment;
import core.common.app.feature.base.activity.BaseLeanbackActivity;
import core.common.app.feature.profiles.leanback.selection.ProfilesCallback;
import core.common.app.feature.profiles.leanback.selection.ProfilesErrorAction;
import core.common.app.feature.profiles.leanback.selection.ProfilesPresenter;
import core.common.app.feature.profiles.leanback.selection.ProfilesSuccessAction;
import core.common.app.feature.profiles.leanback.selection.ProfilesTransform;
import core.common.lib.inject.DependencyInjector;
import core.common.lib.user.profiles.ProfileList;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

public class ProfilesLeanbackActivity extends BaseLeanbackActivity {

  @Inject public ProfilesPresenter presenter;

  /**
   * Back skips the default handling, so it never pops a guided step; it always cancels and closes
   * the activity.
   */
  @Override public void onBackPressed() {
    setResult(RESULT_CANCELED);
    finish();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DependencyInjector.inject(this);
  }

  @Override public void onStart() {
    super.onStart();

    ProfilesListener listener = new ProfilesListener();
    // A new container replaces any earlier one on every start, so the subscription made below is
    // held by the container belonging to this start.
    presenter.disposables = new CompositeDisposable();
    presenter.callback = listener;
    // The subscription is made on every onStart and paired with detach in onStop, so profiles are
    // loaded again each time the screen becomes visible.
    Disposable subscription = presenter.profilesSource.onChangeStartWithCurrent()
        .w(presenter.schedulers.bg3())
        .u(new ProfilesTransform(presenter))
        .w(presenter.schedulers.ui3())
        .subscribe(new ProfilesSuccessAction(presenter), new ProfilesErrorAction(presenter), Functions.EMPTY_ACTION);
    presenter.disposables.add(subscription);
  }

  @Override public void onStop() {
    super.onStop();

    presenter.detach();
  }

  public class ProfilesListener implements ProfilesCallback {
    @Override public void onProfilesLoaded(@NonNull ProfileList profileList) {
      // The main profile goes first, followed by the other profiles in their existing order.
      ArrayList list = new ArrayList<>();
      list.add(profileList.mainProfile);
      list.addAll(profileList.otherProfiles);

      ProfilesFragment fragment = new ProfilesFragment();
      Bundle arguments = new Bundle();
      arguments.putParcelableArrayList("com.raltemex.app.args.user.profiles", list);
      fragment.setArguments(arguments);
      // The first delivered profile list adds a root step; later lists replace the shown step
      // with a fresh fragment.
      if (GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(
          getSupportFragmentManager()) == null) {
        GuidedStepSupportFragment.addAsRoot(ProfilesLeanbackActivity.this, fragment,
            android.R.id.content);
      } else {
        GuidedStepSupportFragment.add(getSupportFragmentManager(), fragment,
            android.R.id.content);
      }
    }
  }
}
