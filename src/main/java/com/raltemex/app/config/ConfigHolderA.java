/*
 * Empty final class with no fields or methods beyond the default constructor.
 */
package com.raltemex.app.config;

public final class ConfigHolderA {
}
