package com.raltemex.app.feature.downloads

/** Ids the downloads screen keeps: a download's local id and an asset's id. */
typealias DownloadId = String
typealias AssetId = String
