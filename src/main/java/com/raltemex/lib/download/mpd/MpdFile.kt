package com.raltemex.lib.download.mpd

import java.io.File
import rx.Observable

/**
 * load() must finish before a parser reads systemFile.
 */
internal abstract class MpdFile {
    abstract val systemFile: File

    /**
     * Link to the MPD file used as a source for download.
     */
    abstract fun source(): String

    /**
     * Load the MPD content.
     */
    abstract fun load(): Observable<MpdFile>
}
