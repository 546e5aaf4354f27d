/*
 * Single-value enum used as the placeholder item that LoadingArrayObjectAdapter adds and removes.
 */
package com.raltemex.lib.leanback.ui;

public enum ProgressItem {

    INSTANCE;
}
