/*
 * Three plain labels for where picture-in-picture was started.
 */
package com.raltemex.lib.utils

enum class PipSource {
    UNKNOWN,
    BUTTON,
    NATIVE
}
