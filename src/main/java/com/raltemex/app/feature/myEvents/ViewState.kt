/*
 * States the events screen can be in: loading, loaded, failed.
 */
package com.raltemex.app.feature.myEvents

sealed class ViewState {
    object Loading : ViewState()

    data class Success(val data: List<EventsGroup>) : ViewState()

    data class Failure(val error: Throwable) : ViewState()
}
