/*
 * Loads an MPD file and parses it into a manifest, turning parse failures into Observable errors
 * and deciding after each failure whether another attempt is allowed.
 */
package com.raltemex.lib.download.mpd

import com.raltemex.lib.log.Logger
import rx.Observable

internal class MpdManifestFactory(
    private val logger: Logger,
    private val parser: MPDParser
) {

    fun create(mpdFile: MpdFile): Observable<MpdManifest> = mpdFile.load()
        .c { manifestFile ->
            try {
                Observable.just(parser.parse(manifestFile))
            } catch (e: MpdParseException) {
                // Passed on as an error so that the retry predicate below decides on another attempt
                Observable.error<MpdManifest>(e)
            }
        }
        .a { attempts, throwable ->
            val shouldRetry = throwable is MpdParseException && attempts < 5

            // True only for parse failures while attempts is below 5; any other throwable is
            // logged as a final error.
            if (shouldRetry) {
                logger.w("Retrying ${attempts}-th to load MPD ${mpdFile.source()}")
            } else {
                logger.e("Manifest creation failed", throwable)
            }
            shouldRetry
        }
}
