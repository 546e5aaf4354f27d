/*
 * Runs a sequence of parametrized actions with the same params, discarding every result except the
 * last action's, which becomes the chain's next action.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Params

internal class ChainAction(private val actions: Set<ParametrizedAction>) : ParametrizedAction() {

    constructor(vararg args: ParametrizedAction) : this(args.toSet()) {}

    /**
     * The set needs at least one action: on an empty set the first iterator.next() throws
     * NoSuchElementException. Since the vararg constructor uses toSet(), order is kept and
     * duplicates run once.
     */
    override fun perform(actionParams: Params): Action {
        val iterator = actions.iterator()
        var action = iterator.next()

        while (iterator.hasNext()) {
            if (iterator.hasNext()) {
                action.perform(actionParams)
                action = iterator.next()
            }
        }

        return action.perform(actionParams)
    }
}
