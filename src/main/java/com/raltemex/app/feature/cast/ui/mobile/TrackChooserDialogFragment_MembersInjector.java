/*
 * Sets the dialogBuilder field of a TrackChooserDialogFragment. injectMembers takes a
 * DialogBuilder.BuilderFactory from the provider on each call and passes it to the static setter,
 * which also accepts a ready factory. The fragment reads this field when it builds its dialog.
 */
package com.raltemex.app.feature.cast.ui.mobile;

import com.raltemex.lib.dialog.DialogBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TrackChooserDialogFragment_MembersInjector implements MembersInjector<TrackChooserDialogFragment> {
  private final Provider<DialogBuilder.BuilderFactory> dialogBuilderProvider;

  public TrackChooserDialogFragment_MembersInjector(Provider<DialogBuilder.BuilderFactory> dialogBuilderProvider) {
    this.dialogBuilderProvider = dialogBuilderProvider;
  }

  @Override
  public void injectMembers(TrackChooserDialogFragment instance) {
    injectDialogBuilder(instance, dialogBuilderProvider.get());
  }

  public static void injectDialogBuilder(TrackChooserDialogFragment instance,
      DialogBuilder.BuilderFactory dialogBuilder) {
    instance.dialogBuilder = dialogBuilder;
  }
}
