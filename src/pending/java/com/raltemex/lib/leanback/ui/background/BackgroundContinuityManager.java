/*
 * Coordinates background image changes for a screen. Each update request becomes a DrawTask from
 * the factory and is scheduled after the request's transition delay, replacing any task still
 * pending. The two create methods wire the same BackgroundState, AndroidTaskScheduler and
 * DrawTaskFactory around either the activity's BackgroundManager or a details fragment background
 * controller. In the manager case, attach must be called before updateBackground, which checks
 * attachment and throws otherwise. detach releases the manager and cancels the pending task.
 */
package com.raltemex.lib.leanback.ui.background;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.leanback.app.BackgroundManager;
import androidx.leanback.app.DetailsSupportFragmentBackgroundController;

import t.q.c.i;

public class BackgroundContinuityManager {

    @NonNull
    private final BackgroundState state;

    @NonNull
    private final DrawTaskFactory taskFactory;

    @NonNull
    private final TaskScheduler scheduler;

    @VisibleForTesting
    public BackgroundContinuityManager(@NonNull BackgroundState state,
                                       @NonNull DrawTaskFactory taskFactory,
                                       @NonNull TaskScheduler scheduler) {
        this.state = state;
        this.taskFactory = taskFactory;
        this.scheduler = scheduler;
    }

    @NonNull
    public static BackgroundContinuityManager create(@NonNull Activity activity) {
        final BackgroundManager backgroundManager = BackgroundManager.getInstance(activity);
        final BackgroundManagerWrapper managerWrapper = new BackgroundManagerWrapper(backgroundManager);
        final BackgroundState state = new BackgroundState(activity, managerWrapper);
        final AndroidTaskScheduler scheduler = new AndroidTaskScheduler();
        final DrawTaskFactory factory = DrawTaskFactory.create(activity, managerWrapper);

        return new BackgroundContinuityManager(state, factory, scheduler);
    }

    @NonNull
    public static BackgroundContinuityManager create(@NonNull Activity activity, @NonNull DetailsSupportFragmentBackgroundController controller) {
        final BackgroundManagerWrapper managerWrapper = new BackgroundManagerWrapper(controller);
        final BackgroundState state = new BackgroundState(activity, managerWrapper);
        final AndroidTaskScheduler scheduler = new AndroidTaskScheduler();
        final DrawTaskFactory factory = DrawTaskFactory.create(activity, managerWrapper);

        return new BackgroundContinuityManager(state, factory, scheduler);
    }

    private void internalUpdateBackgroundImage(@NonNull UpdateRequest request) {
        final DrawTask task = taskFactory.loadTask(request.getUrl(), request.alphaChannel());
        final long transitionDelay = request.getTransitionDelay();

        // Cancelling first closes and unposts the previous task. For example, with a 300 ms delay,
        // updates at 0, 100 and 200 ms are scheduled for 300, 400 and 500 ms, and only the third
        // runs.
        scheduler.cancelSingleTask();
        scheduler.scheduleSingleTask(task, transitionDelay);
    }

    public void attach() {
        state.prepare();
    }

    public void detach() {
        state.release();
        // Cancelling here keeps a task posted before detach from running afterwards.
        scheduler.cancelSingleTask();
    }

    public boolean isAttached() {
        return state.isAttached();
    }

    public void updateBackground(@NonNull UpdateRequest request) {
        i.d(request, "request == null");

        // Throws IllegalStateException when the wrapper is not attached, before any task is
        // created.
        state.checkState();
        internalUpdateBackgroundImage(request);
    }
}
