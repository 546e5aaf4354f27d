package com.raltemex.app.feature.uiFragments.mobile.tabs.grid

/**
 * Logs an error that occurs when a range of browse grid is loaded.
 */
object RangeErrorLogger : Function1<Throwable, Unit> {
    /**
     * Only logs. loadSingle still turns the error into LoadResult.Error.
     */
    override fun invoke(error: Throwable) {
        GridTabPagingSource.LOG.errorWithThrowable("Failed to fetch browse screen range", error)
    }
}
