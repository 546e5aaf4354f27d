package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Params

/**
 * An action that must obtain the local download id in the [actionParams] so that we know which download to act upon.
 */
abstract class ParametrizedAction {

    /**
     * Perform the action on a download specified in actionParams.
     *
     * @param actionParams Must contain the local download id.
     * @return Next action to execute.
     */
    abstract fun perform(actionParams: Params): Action
}
