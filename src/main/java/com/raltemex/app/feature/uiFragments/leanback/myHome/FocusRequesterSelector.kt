/*
 * Acts as a no-argument callback that points the shared focusRequesterRef at one of three
 * requesters chosen by index: 0 picks first, 1 second and 2 third.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Ref

internal class FocusRequesterSelector(
    private val focusRequesterRef: Ref.ObjectRef<FocusRequester?>,
    private val index: Int,
    private val first: FocusRequester,
    private val second: FocusRequester,
    private val third: FocusRequester,
) : () -> Unit {
    override fun invoke() {
        // Any other index matches no branch, so the ref keeps whatever element it already held.
        when (index) {
            0 -> focusRequesterRef.element = first
            1 -> focusRequesterRef.element = second
            2 -> focusRequesterRef.element = third
        }
    }
}
