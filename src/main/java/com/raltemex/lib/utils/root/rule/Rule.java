package com.raltemex.lib.utils.root.rule;

/**
 * Rules which have to return {@code null} or the identifier of the rule, when it was matched.
 */
public interface Rule {

    /**
     * @return {@code null}, if not matched or -- otherwise -- string identifier of the matched rule
     */
    String matches();
}
