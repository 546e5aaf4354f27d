package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity

// The names the download-button callers use for the DownloadState subclasses.
typealias DownloadableState = Downloadable
typealias QueuedState = Queued
typealias ProcessingState = Processing
typealias InProgressState = InProgress
typealias PausedState = Paused
typealias VerifyingState = Verifying
typealias ReadyState = Ready
typealias ExpiredState = Expired
typealias RecoverableState = Recoverable
typealias FailedState = Failed
typealias DeletingState = Deleting
