/*
 * Sealed set of two data-less object states, IdleState and EmptyState.
 */
package com.raltemex.app.feature.uiFragments.leanback.myHome

internal sealed interface MyHomeState {
    object IdleState : MyHomeState

    object EmptyState : MyHomeState
}
