/*
 * Two constants naming the kinds of empty state, EMPTY and TUTORIAL.
 */
package com.raltemex.app.feature.downloads

enum class EmptyStateType {
    EMPTY,
    TUTORIAL
}
