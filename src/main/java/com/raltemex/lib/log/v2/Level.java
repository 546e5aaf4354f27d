/*
 * Severity levels in ascending ordinal order; LoggerModule configures DEBUG.
 */
package com.raltemex.lib.log.v2;

enum Level { DEBUG, INFO, WARN, ERROR, FATAL }
