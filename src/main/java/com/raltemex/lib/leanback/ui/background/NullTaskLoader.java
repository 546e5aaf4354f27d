/*
 * A do-nothing DrawTask singleton, so a scheduler can start with a real task to cancel instead of
 * null.
 */
package com.raltemex.lib.leanback.ui.background;

public final class NullTaskLoader extends DrawTask {

    public static final DrawTask INSTANCE = new NullTaskLoader();

    private NullTaskLoader() {
    }

    @Override
    public void close() {

    }

    @Override
    public void run() {

    }
}
