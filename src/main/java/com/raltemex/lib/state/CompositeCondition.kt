/*
 * Wraps a Condition so it can be chained with infix and/or. Each call returns a new
 * CompositeCondition around an anonymous condition that checks the wrapped condition first and the
 * argument second. Chains start from the companion's of or not. toString joins the parts in call
 * order without parentheses.
 */
package com.raltemex.lib.state

/**
 * Allows to combine multiple [Condition]-s into a single condition using [and] and [or] boolean operations.
 * Also provides [not] condition operation.
 */
public class CompositeCondition<Model> internal constructor(
    private val condition: Condition<Model>,
) : Condition<Model> {

    /**
     * Short-circuits: newCondition.detect is skipped when the wrapped condition is false. Chains
     * group from the left, so a and b or c evaluates as (a and b) or c.
     */
    public infix fun and(newCondition: Condition<Model>): CompositeCondition<Model> =
        CompositeCondition(object : Condition<Model> {
            override fun detect(model: Model): Boolean =
                condition.detect(model) && newCondition.detect(model)

            override fun toString(): String = "$condition and $newCondition"
        })

    /**
     * newCondition is evaluated only when the wrapped condition is false.
     */
    public infix fun or(newCondition: Condition<Model>): CompositeCondition<Model> =
        CompositeCondition(object : Condition<Model> {
            override fun detect(model: Model): Boolean =
                condition.detect(model) || newCondition.detect(model)

            override fun toString(): String = "$condition or $newCondition"
        })

    override fun detect(model: Model): Boolean = condition.detect(model)

    override fun toString(): String = condition.toString()

    public companion object {
        // Inverts the result of condition, and its toString adds the prefix "not ".
        public fun <Model> not(condition: Condition<Model>): CompositeCondition<Model> =
            CompositeCondition(NotCondition(condition))

        // Keeps the result unchanged and gives a starting point for and/or chains.
        public fun <Model> of(condition: Condition<Model>): CompositeCondition<Model> =
            CompositeCondition(PassThroughCondition(condition))

        private class PassThroughCondition<Model>(
            private val condition: Condition<Model>,
        ) : Condition<Model> {
            override fun detect(model: Model): Boolean = condition.detect(model)
            override fun toString(): String = "$condition"
        }

        private class NotCondition<Model>(
            private val condition: Condition<Model>,
        ) : Condition<Model> {
            override fun detect(model: Model): Boolean = !condition.detect(model)

            override fun toString(): String = "not $condition"
        }
    }
}
