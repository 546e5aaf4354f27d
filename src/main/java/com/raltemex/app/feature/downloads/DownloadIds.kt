package com.raltemex.app.feature.downloads

/** Ids the downloads screen keeps: a download's local id, an asset's id and the user's id. */
typealias DownloadId = String
typealias AssetId = String
typealias UserId = String
