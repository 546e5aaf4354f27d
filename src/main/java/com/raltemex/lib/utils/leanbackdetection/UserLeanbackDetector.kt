/*
 * Passes the given rules unchanged to RulesLeanbackDetector, adding nothing.
 */
package com.raltemex.lib.utils.leanbackdetection

class UserLeanbackDetector(rules: List<Rule>) : RulesLeanbackDetector(rules)
