/*
 * Wraps an optional Intent so that an empty value can be emitted to clear observers.
 */
package com.raltemex.app.feature.preflight.lib

import android.content.Intent

data class PreflightIntent(val intent: Intent? = null)
