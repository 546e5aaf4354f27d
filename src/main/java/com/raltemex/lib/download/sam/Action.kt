package com.raltemex.lib.download.sam

/**
 * Common [Model] action.
 */
abstract class Action {

    /**
     * Performs the action.
     * @return new description what should happen as next
     */
    abstract fun perform(): Action

    /**
     * TERMINATE is a sentinel that loops stop at, so it is never performed; calling perform on it
     * throws.
     */
    companion object {

        /**
         * Predefines action which ends it all.
         * Never try to [perform] it for some stupid reason.
         */
        @JvmField
        val TERMINATE = object : Action() {
            override fun perform(): Action {
                throw UnsupportedOperationException("There is nothing terminate action can perform!")
            }
        }
    }
}
