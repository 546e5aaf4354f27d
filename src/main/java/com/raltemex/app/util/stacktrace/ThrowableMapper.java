/*
 * Turns a ThrowableChain into a single Throwable whose cause is the chain's first throwable and
 * whose stack trace is the chain's flattened trace; the reverse mapping always throws
 * UnsupportedOperationException.
 */
package com.raltemex.app.util.stacktrace;

import androidx.annotation.NonNull;

import com.raltemex.lib.utils.mapping.Mapper;

public class ThrowableMapper extends Mapper<ThrowableChain, Throwable> {
    @Override
    public Throwable defineFrom(@NonNull final ThrowableChain throwableChain) {
        final Throwable mappedThrowable =
                new Throwable(throwableChain.getFirstThrowable());
        mappedThrowable.setStackTrace(throwableChain.flattenStackTrace());
        return mappedThrowable;
    }

    @Override
    public ThrowableChain defineTo(@NonNull final Throwable throwable) {
        throw new UnsupportedOperationException("Mapping in this direction is not supported.");
    }
}
