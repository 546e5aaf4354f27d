package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.ActionParams
import com.raltemex.lib.download.job.DownloadJobRequest
import com.raltemex.lib.download.job.JobScheduler
import com.raltemex.lib.info.NetworkInfo

/**
 * An [Action] that builds a post-schedule event from the given action params, schedules
 * it for immediate execution and terminates.
 *
 * @param scheduleEventFactory Post-schedule event factory
 * @param scheduler Job scheduler
 * @param networkInfo Network info
 */
internal class ScheduleImmediateAction(
    private val scheduleEventFactory: PostScheduleEventFactory,
    private val scheduler: JobScheduler,
    private val networkInfo: NetworkInfo,
) : ParametrizedAction() {

    /**
     * The event is built from the params here; the scheduled job handles it later.
     */
    override fun perform(actionParams: ActionParams): Action {
        val event = scheduleEventFactory.build(actionParams)
        // The network policy is read once, when the request is built.
        val request = DownloadJobRequest.executeNow(event, networkInfo.policy)
        scheduler.schedule(request)

        // Nothing follows this action once the job is scheduled.
        return Action.TERMINATE
    }
}
