/*
 * Maps each download-related operation to a ParametrizedAction for the injection graph. Some
 * methods return an action that the injector has already built. The others assemble one from the
 * store and helpers they receive: a SimpleReportStateAction tagged with a fixed state label, a
 * ProxyAction driven by a model, an ExpireLocalDownloadAction, or a ChainAction that joins two of
 * these. Every method that calls new builds fresh objects on each call. No instance is shared
 * between methods unless the injector supplies the same argument to several of them.
 */
package com.raltemex.lib.download.sam;

import android.support.annotation.NonNull;

import com.raltemex.lib.download.downloader.DownloadDirFactory;
import com.raltemex.lib.download.downloader.Downloader;
import com.raltemex.lib.download.event.DownloadEventLogger;
import com.raltemex.lib.download.job.JobScheduler;
import com.raltemex.lib.download.store.LocalDownloadStore;
import com.raltemex.lib.download.store.LocalDownloadUpdateActions;
import com.raltemex.lib.log.Logger;

/**
 * Holds no fields, so one instance can serve every provider call, and each method's result depends
 * only on its arguments.
 */
class ActionModule {

    /**
     * Pass-through provider: the injector constructs the action and this method only widens its
     * type to ParametrizedAction. providesReportDownloadProgress, providesLicenseAcquisitionAction
     * and the other one-argument methods that return their argument work the same way.
     */
    ParametrizedAction providesStartDownloadAction(StartDownloadAction action) {
        return action;
    }

    ParametrizedAction providesInitAction(@NonNull SyncDownloadActionFactory factory,
                                          @NonNull LocalDownloadStore store,
                                          @NonNull EventRequestFactory requestFactory) {

        // The label "create" is handed to SimpleReportStateAction unchanged. The report methods
        // below take the same three collaborators and differ only in this label; for example,
        // providesReportDoneStateAction passes "complete_download" and providesReportDeleteAction
        // passes "delete".
        return new SimpleReportStateAction(factory, store, requestFactory, "create");
    }

    ParametrizedAction providesStartClassicAction(@NonNull SyncDownloadActionFactory factory,
                                                  @NonNull LocalDownloadStore store,
                                                  @NonNull EventRequestFactory requestFactory,
                                                  @NonNull DownloadStatusTracker tracker) {

        // Both parts are given the same LocalDownloadStore reference, so the content step and the
        // "start" report work against one store instance.
        final DownloadContentAction start = new DownloadContentAction(store, tracker);
        final SimpleReportStateAction simple = new SimpleReportStateAction(factory, store, requestFactory, "start");

        // ChainAction receives the content action as its first part and the "start" report as its
        // second.
        return new ChainAction(start, simple);
    }

    ParametrizedAction providesReportDownloadProgress(ReportProgressStateAction action) {
        return action;
    }

    ParametrizedAction providesReportDoneStateAction(@NonNull SyncDownloadActionFactory factory,
                                                     @NonNull LocalDownloadStore store,
                                                     @NonNull EventRequestFactory requestFactory) {
        return new SimpleReportStateAction(factory, store, requestFactory, "complete_download");
    }

    ParametrizedAction providesReportLicenseGrantedAction(@NonNull SyncDownloadActionFactory factory,
                                                          @NonNull LocalDownloadStore store,
                                                          @NonNull EventRequestFactory requestFactory) {

        return new SimpleReportStateAction(factory, store, requestFactory, "license_granted");
    }

    ParametrizedAction providesReportLicenseBanedAction(@NonNull SyncDownloadActionFactory factory,
                                                        @NonNull LocalDownloadStore store,
                                                        @NonNull EventRequestFactory requestFactory) {

        return new SimpleReportStateAction(factory, store, requestFactory, "license_banned");
    }

    ParametrizedAction providesReportDeleteAction(@NonNull SyncDownloadActionFactory factory,
                                                  @NonNull LocalDownloadStore store,
                                                  @NonNull EventRequestFactory requestFactory) {
        return new SimpleReportStateAction(factory, store, requestFactory, "delete");
    }

    ParametrizedAction providesReportPlayingAction(@NonNull SyncDownloadActionFactory factory,
                                                   @NonNull LocalDownloadStore store,
                                                   @NonNull EventRequestFactory requestFactory) {
        return new SimpleReportStateAction(factory, store, requestFactory, "play");
    }

    ParametrizedAction providesLicenseAcquisitionAction(LicenseAcquisitionAction action) {
        return action;
    }

    ParametrizedAction providesDownloadFailedAction(DownloadFailedAction action) {
        return action;
    }

    /**
     * Unlike the other ProxyAction providers, this one does not build its model; it receives the
     * model from the injector. That instance therefore lives as long as the injection graph keeps
     * the ScheduleLongTermModel.
     */
    ParametrizedAction providesScheduleLongTermExpirationAction(ScheduleLongTermModel model, LocalDownloadStore store) {
        return new ProxyAction(store, model);
    }

    ParametrizedAction providesScheduleImmediateAction(ScheduleImmediateAction action) {
        return action;
    }

    ParametrizedAction providesSyncAllAction(SyncAllAction action) {
        return action;
    }

    ParametrizedAction providesDeleteLocalDownloadAction(@NonNull DownloadStateResolver resolver,
                                                         @NonNull DownloadEventLogger downloadEventLogger,
                                                         @NonNull LocalDownloadStore store,
                                                         @NonNull LocalDownloadUpdateActions updateActions,
                                                         @NonNull Downloader downloader,
                                                         @NonNull JobScheduler scheduler,
                                                         @NonNull DrmManager drmManager,
                                                         @NonNull DownloadDirFactory downloadDirFactory,
                                                         @NonNull Logger logger) {
        // A new DeleteLocalDownloadModel is built on every call and is referenced only by the
        // returned action.
        final DeleteLocalDownloadModel model = new DeleteLocalDownloadModel(store, downloadEventLogger, updateActions, resolver);
        return new ExpireLocalDownloadAction(store, downloader, scheduler, drmManager, model, downloadDirFactory, logger);
    }

    ParametrizedAction providesExpireLocalDownloadAction(@NonNull DownloadStateResolver resolver,
                                                         @NonNull DownloadEventLogger downloadEventLogger,
                                                         @NonNull LocalDownloadStore store,
                                                         @NonNull LocalDownloadUpdateActions updateActions,
                                                         @NonNull Downloader downloader,
                                                         @NonNull JobScheduler scheduler,
                                                         @NonNull DrmManager drmManager,
                                                         @NonNull DownloadDirFactory downloadDirFactory,
                                                         @NonNull Logger logger) {
        // Again creates a fresh DeleteLocalDownloadModel per call and hands it to a new
        // ExpireLocalDownloadAction.
        final DeleteLocalDownloadModel model = new DeleteLocalDownloadModel(store, downloadEventLogger, updateActions, resolver);
        return new ExpireLocalDownloadAction(store, downloader, scheduler, drmManager, model, downloadDirFactory, logger);
    }

    ParametrizedAction providesMarkAsPlayingAction(@NonNull LocalDownloadStore store,
                                                   @NonNull DownloadStateResolver resolver) {

        // ProxyModel needs only the resolver; the store goes to ProxyAction, not to the model.
        final ProxyModel model = new ProxyModel(resolver);
        return new ProxyAction(store, model);
    }

    ParametrizedAction providesDeleteLocalDownload(@NonNull DownloadStateResolver resolver,
                                                   @NonNull LocalDownloadStore store,
                                                   @NonNull LocalDownloadUpdateActions updateActions,
                                                   @NonNull Downloader downloader,
                                                   @NonNull JobScheduler scheduler,
                                                   @NonNull DrmManager drmManager,
                                                   @NonNull DownloadDirFactory downloadDirFactory,
                                                   @NonNull Logger logger) {

        // One MarkAsDeletingModel instance is passed to both steps. Any state it keeps while
        // marking the download is therefore visible to the expire step as well.
        final MarkAsDeletingModel model = new MarkAsDeletingModel(store, updateActions, resolver);
        final ProxyAction markAsDeleting = new ProxyAction(store, model);
        final ExpireLocalDownloadAction expire = new ExpireLocalDownloadAction(store, downloader, scheduler, drmManager, model, downloadDirFactory, logger);

        // ChainAction receives the marking action as its first part and the expire action as its
        // second.
        return new ChainAction(markAsDeleting, expire);
    }

    ParametrizedAction providesRecoverDownload(@NonNull LocalDownloadStore store, @NonNull DownloadStateResolver resolver) {
        // Built the same way as providesMarkAsPlayingAction: a fresh ProxyModel over the resolver,
        // wrapped in a ProxyAction with the store.
        final ProxyModel model = new ProxyModel(resolver);
        return new ProxyAction(store, model);
    }

    ParametrizedAction providesModularResumeDownloadContent(DownloadContentAction action) {
        return action;
    }

    ParametrizedAction providesRecoverNetworkErrorAction(LocalDownloadStore store, MarkAsHandledModel model) {
        // Wraps the injected MarkAsHandledModel in a new MarkErrorAsHandledAction that also
        // receives the store.
        return new MarkErrorAsHandledAction(store, model);
    }

    ParametrizedAction providesFindAndDeleteRemoteDownload(FindAndDeleteRemoteDownload download) {
        return download;
    }

}
