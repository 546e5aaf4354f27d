/*
 * A ViewModel exposes dialog events through one field, so they outlive configuration changes.
 */
package com.raltemex.app.feature.widget

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.n
import com.raltemex.app.util.lifecycle.SingleLiveEvent

class LifecycleAwareDialogViewModel : ViewModel() {

    @JvmField
    val events: n<DialogEvent> = SingleLiveEvent()
}
