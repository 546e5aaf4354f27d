/*
 * Defines one deep link rule: an ordered list of patterns, the page to open and a hook notified
 * when the rule fires. The list order matters because findMatchingPattern returns the first
 * pattern that matches. Routes are assembled through the Builder, which requires a page and falls
 * back to a no-op hook.
 */
package com.raltemex.lib.deeplink

import java.util.ArrayList
import java.util.Collections

/**
 * This represents single rule for deep link handling.
 */
open class Route(val matchers: List<MatchingPattern>, val page: Page, val hook: Hook) {

    /**
     * Notified when a deep link matching this route is opened.
     */
    interface Hook {
        fun onDeepLinkOpened(deepLink: DeepLink)

        companion object {
            val NULL: Hook = object : Hook {
                override fun onDeepLinkOpened(deepLink: DeepLink) {}
            }
        }
    }

    /**
     * Checks the patterns in list order and returns null when the list is empty or nothing
     * matches.
     */
    open fun findMatchingPattern(path: String): MatchingPattern? {
        for (matchingPattern in matchers) {
            if (matchingPattern.matches(path))
                return matchingPattern
        }
        return null
    }

    class Builder internal constructor() {
        private val patterns: MutableList<MatchingPattern> = ArrayList()
        private var page: Page? = null
        /**
         * Without a call to hook(), the built route notifies nobody.
         */
        private var hook: Hook = Hook.NULL

        fun addPattern(pattern: MatchingPattern): Builder {
            patterns.add(pattern)
            return this
        }

        /**
         * The set's iteration order decides where these patterns go in the list, and so which one
         * wins when several match.
         */
        fun addPatterns(patterns: Set<MatchingPattern>): Builder {
            for (pattern in patterns) {
                addPattern(pattern)
            }
            return this
        }

        fun build(): Route {
            // Throws if page() was never called.
            return Route(Collections.unmodifiableList(patterns), page ?: throw NullPointerException("page == null"), hook)
        }

        fun hook(hook: Hook?): Builder {
            // Passing null restores the no-op hook.
            this.hook = hook ?: Hook.NULL
            return this
        }

        fun page(page: Page): Builder {
            this.page = page
            return this
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }
}
