package com.raltemex.lib.rx.app

/**
 * Application Transition State
 */
enum class AppTransitionState {
  /**
   * BACKGROUND is also the starting value of RxTransitions.currentState.
   */
  BACKGROUND, FOREGROUND
}
