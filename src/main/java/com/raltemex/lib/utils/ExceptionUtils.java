/*
 * Turns a throwable's printed stack trace into a string.
 */
package com.raltemex.lib.utils;

import androidx.annotation.NonNull;

import java.io.PrintWriter;
import java.io.StringWriter;

import java.util.Objects;

/**
 * Class containing various utilities to log and write exceptions.
 */
public class ExceptionUtils {

    public String stackTrace(@NonNull Throwable t) {
        Objects.requireNonNull(t, "throwable == null");

        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        // Ensures all printed text has reached the string writer before it is read.
        pw.flush();

        return sw.toString();
    }
}
