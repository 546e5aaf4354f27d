/*
 * Contract for a component with an attach/detach lifecycle that delivers CastTracks updates and
 * errors to the two consumers passed to subscribe.
 */
package com.raltemex.app.feature.cast.lib;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.functions.Consumer;

public interface CastController {

  void detach();

  void attach();

  boolean isAttached();

  void subscribe(@NonNull Consumer<CastTracks> consumer, @NonNull Consumer<Throwable> errorConsumer);
}
