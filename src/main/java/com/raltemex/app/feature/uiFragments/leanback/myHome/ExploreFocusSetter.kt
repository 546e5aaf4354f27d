/*
 * Stores the explore button's focus requester in the shared mutable reference each time this
 * function object is invoked, replacing the previous value.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Ref

internal class ExploreFocusSetter(
    private val focusRequesterRef: Ref.ObjectRef<FocusRequester?>,
    private val exploreFocusRequester: FocusRequester
) : () -> Unit {

    override fun invoke() {
        focusRequesterRef.element = exploreFocusRequester
    }
}
