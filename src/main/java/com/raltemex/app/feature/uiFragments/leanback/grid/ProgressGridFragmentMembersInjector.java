/*
 * Injects the PlaybackStarter into a ProgressGridFragment of any view model type. openAsset uses
 * that field to start playback of episodes, events and channels, so injection must happen before
 * assets are opened.
 */
package com.raltemex.app.feature.uiFragments.leanback.grid;

import com.raltemex.app.feature.playback.PlaybackStarter;
import com.raltemex.lib.viewmodel.ViewBoundViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgressGridFragmentMembersInjector<ViewModel extends ViewBoundViewModel>
    implements MembersInjector<ProgressGridFragment<ViewModel>> {
  private final Provider<PlaybackStarter> playbackControllerProvider;

  public ProgressGridFragmentMembersInjector(Provider<PlaybackStarter> playbackControllerProvider) {
    this.playbackControllerProvider = playbackControllerProvider;
  }

  @Override
  public void injectMembers(ProgressGridFragment<ViewModel> instance) {
    injectPlaybackController(instance, playbackControllerProvider.get());
  }

  /**
   * Assigns with no null check. The generic type lets one setter serve every subclass.
   */
  public static <ViewModel extends ViewBoundViewModel> void injectPlaybackController(
      ProgressGridFragment<ViewModel> instance, PlaybackStarter playbackController) {
    instance.playbackController = playbackController;
  }
}
