/*
 * A Runnable background job that a scheduler can also close; the close override declares no
 * checked exception.
 */
package com.raltemex.lib.leanback.ui.background;

import java.io.Closeable;

public abstract class DrawTask implements Closeable, Runnable {

    @Override
    public abstract void close();
}
