/*
 * Detector that reports true as soon as any of its rules matches.
 */
package com.raltemex.lib.utils.leanbackdetection;

import androidx.annotation.NonNull;

import java.util.List;

public class RulesLeanbackDetector extends LeanbackDetector {

    private final List<Rule> rules;


    public RulesLeanbackDetector(@NonNull List<Rule> rules) {
        this.rules = rules;
    }


    @Override
    public boolean isLeanback() {
        // Rules are tried in list order, and the rest are skipped after a match; an empty list
        // yields false.
        for (Rule rule : rules) {
            if (rule.matches()) {
                return true;
            }
        }

        return false;
    }
}
