/*
 * Posts DrawTasks either immediately or as one delayed, cancellable task; AndroidTaskScheduler is
 * the Handler-backed implementation.
 */
package com.raltemex.lib.leanback.ui.background;

public abstract class TaskScheduler {

    public abstract void cancelSingleTask();
    public abstract void execute(DrawTask drawTask);
    public abstract void scheduleSingleTask(DrawTask drawTask, long delay);

}
