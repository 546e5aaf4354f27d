package com.raltemex.lib.state

/**
 * Condition which is detected by the system depending on its API.
 * * *
 * @param Model Top level model, for instance _state manager from which you can read the modal states.
 */
public interface Condition<Model> {
    /**
     * Method is called, when the detector is being called by its API.
     * * *
     * @return `true` when the condition is fullfilled, otherwise `false`.
     */
    public fun detect(model: Model): Boolean
}
