package com.raltemex.lib.state

/**
 * Condition which can be preview with the given [previewName] instead of condition formula.
 */
public class NamedCondition<Model>(
    private val delegate: Condition<Model>,
    private val previewName: String,
) : Condition<Model> {
    override fun detect(model: Model): Boolean = delegate.detect(model)
    /**
     * Only the preview text changes; detect always comes from delegate.
     */
    override fun toString(): String = previewName

    public companion object {
        /**
         * Returns plain Condition, so chaining needs CompositeCondition.of around the result.
         */
        public fun <Model> of(delegate: Condition<Model>, previewName: String): Condition<Model> =
            NamedCondition(delegate, previewName)
    }
}
