package com.raltemex.app.feature.uiFragments.mobile.tabs.grid

/**
 * Logs an error that occurs when initial page of browse grid is loaded.
 */
object InitialErrorLogger : Function1<Throwable, Unit> {
    /**
     * Runs from doOnError and only logs. The error still reaches onErrorReturn.
     */
    override fun invoke(error: Throwable) {
        GridTabPagingSource.LOG.errorWithThrowable("Failed to fetch browse screen", error)
    }
}
