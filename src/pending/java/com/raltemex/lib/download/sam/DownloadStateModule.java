/*
 * Builds the download state objects. One DownloadMergedStateStore combines the local store, the
 * remote store and the file state repository. Four DownloadStateResolvers each pair a store with a
 * MergedStateToEvent, built from a different DownloadStateFactory variant (new, playing, delete
 * and recover candidate) plus the logger. providesAllStates then gathers the four resolvers into
 * one set.
 */
package com.raltemex.lib.download.sam;

import android.support.annotation.NonNull;

import com.raltemex.lib.download.downloader.DownloadFileStateRepo;
import com.raltemex.lib.download.store.DownloadMergedStateStore;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.RemoteDownloadStore;
import com.raltemex.lib.log.Logger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

class DownloadStateModule {

  DownloadMergedStateStore providesDownloadMergedState(@NonNull LocalDownloadStore localDownloadStore,
      @NonNull RemoteDownloadStore remoteDownloadStore, @NonNull DownloadFileStateRepo fileStateRepo) {
    return new DownloadMergedStateStore(localDownloadStore, remoteDownloadStore, fileStateRepo);
  }

  /**
   * A resolver's behaviour is fixed only by which stateFactory method supplies the first argument
   * of MergedStateToEvent. The three resolver methods below differ from this one in that call
   * alone.
   */
  DownloadStateResolver providesNewDownloadState(@NonNull DownloadStateFactory stateFactory, DownloadMergedStateStore stateStore, Logger logger) {
    MergedStateToEvent handler = new MergedStateToEvent(stateFactory.forNewCandidate(), logger);
    return new DownloadStateResolver(handler, stateStore);
  }

  DownloadStateResolver providesPlayingDownloadState(@NonNull DownloadStateFactory stateFactory, @NonNull DownloadMergedStateStore stateStore,
      @NonNull Logger logger) {
    MergedStateToEvent handler = new MergedStateToEvent(stateFactory.forPlaying(), logger);
    return new DownloadStateResolver(handler, stateStore);
  }

  DownloadStateResolver providesDeleteDownloadState(@NonNull DownloadStateFactory stateFactory, @NonNull DownloadMergedStateStore stateStore,
      @NonNull Logger logger) {
    MergedStateToEvent handler = new MergedStateToEvent(stateFactory.forDeleteCandidate(), logger);
    return new DownloadStateResolver(handler, stateStore);
  }

  DownloadStateResolver providesRecoverDownloadState(@NonNull DownloadStateFactory stateFactory, @NonNull DownloadMergedStateStore stateStore,
      @NonNull Logger logger) {
    MergedStateToEvent handler = new MergedStateToEvent(stateFactory.forRecoverCandidate(), logger);
    return new DownloadStateResolver(handler, stateStore);
  }

  Set<DownloadStateResolver> providesAllStates(DownloadStateResolver newState, DownloadStateResolver playingState,
      DownloadStateResolver deleteState, DownloadStateResolver recoverState) {
    // A HashSet keeps one entry per equal element. If two arguments are equal, for example the
    // same instance passed twice, the result holds three resolvers instead of four. Iteration
    // order does not follow the argument order.
    return new HashSet<>(Arrays.asList(newState, playingState, deleteState, recoverState));
  }
}
