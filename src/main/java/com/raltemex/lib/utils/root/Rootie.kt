/*
 * Runs the rules in the order they were added to the Builder; isRooted returns the first non-null
 * result from Rule.matches, or null when none match.
 */
package com.raltemex.lib.utils.root

import com.raltemex.lib.utils.root.rule.Rule
import java.util.Collections

class Rootie private constructor(builder: Rootie.Builder) {

    private val rules: List<Rule> = Collections.unmodifiableList(builder.rules)

    fun isRooted(): String? = rules.firstNotNullOfOrNull { it.matches() }

    class Builder {
        internal val rules: MutableList<Rule> = mutableListOf()

        fun addRule(rule: Rule): Builder {
            rules.add(rule)
            return this
        }

        fun build() = Rootie(this)
    }
}
