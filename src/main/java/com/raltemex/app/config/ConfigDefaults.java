/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.raltemex.app.config;

public final class ConfigDefaults {

}
