/*
 * The error that RxSelectionDialog emits when its dialog is cancelled.
 */
package com.raltemex.app.feature.detail.ui.mobile.dialog

class OnCanceledException(override val message: String? = null) : Exception()
