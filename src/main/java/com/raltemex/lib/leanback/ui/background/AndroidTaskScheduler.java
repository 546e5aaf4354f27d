/*
 * Runs DrawTasks on a Handler bound to the thread that created this scheduler. It remembers the
 * last delayed task so that task can be closed and unposted.
 */
package com.raltemex.lib.leanback.ui.background;

import android.os.Handler;

public final class AndroidTaskScheduler extends TaskScheduler {

    /**
     * Starts as the no-op task, so calling cancelSingleTask before anything is scheduled does
     * nothing. It is not reset after cancelling.
     */
    private DrawTask loadingTask = NullTaskLoader.INSTANCE;
    private final Handler handler = new Handler();

    @Override
    public void cancelSingleTask() {
        loadingTask.close();
        handler.removeCallbacks(loadingTask);
    }

    @Override
    public void execute(DrawTask drawTask) {
        handler.post(drawTask);
    }

    @Override
    public void scheduleSingleTask(DrawTask drawTask, long delay) {
        this.loadingTask = drawTask;
        handler.postDelayed(drawTask, delay);
    }
}
