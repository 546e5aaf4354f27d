/*
 * Cancellation contract; EMPTY is a shared instance whose cancel does nothing.
 */
package com.raltemex.lib.download.client;

/**
 * Cancelable interface
 */
public interface Cancelable {

    void cancel();

    Cancelable EMPTY = new Cancelable() {
        @Override
        public void cancel() {

        }
    };

}
