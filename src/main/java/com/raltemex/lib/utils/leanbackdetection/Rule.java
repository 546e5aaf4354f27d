package com.raltemex.lib.utils.leanbackdetection;

/**
 * RulesLeanbackDetector stops asking rules at the first one that matches.
 */
public interface Rule {

    /**
     * Returns true, if the rule is matched in order to ensure lean-back mode.
     */
    boolean matches();
}
