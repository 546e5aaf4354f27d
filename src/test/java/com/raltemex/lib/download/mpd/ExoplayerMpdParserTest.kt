/*
 * Checks that ExoplayerMpdParser turns a DASH manifest on disk into a manifest that lists its
 * chunks with file names and absolute URLs. It also checks that malformed XML is rejected with
 * MpdParseException. Each test writes the XML to a temporary file and wraps it in an MpdFile whose
 * source URL is the base for relative chunk paths.
 */
package com.raltemex.lib.download.mpd

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.Observable

@RunWith(RobolectricTestRunner::class)
class ExoplayerMpdParserTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Call this once per test, because newFile throws if the name already exists in the folder.
     * load returns the same object, since the file is already local.
     */
    private fun mpdFile(content: String): MpdFile {
        val file = folder.newFile("manifest.mpd").apply { writeText(content) }
        return object : MpdFile() {
            override val systemFile: File = file
            override fun source() = "https://cdn.example/asset/manifest.mpd"
            override fun load(): Observable<MpdFile> = Observable.just(this)
        }
    }

    @Test
    fun readsTheChunksOfADashManifest() {
        val manifest = ExoplayerMpdParser().parse(mpdFile(
            """
            <?xml version="1.0" encoding="UTF-8"?>
            <MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" mediaPresentationDuration="PT8S" minBufferTime="PT2S">
              <Period id="0" duration="PT8S">
                <AdaptationSet mimeType="video/mp4" contentType="video">
                  <SegmentTemplate timescale="1" duration="4" startNumber="1" initialization="video/init.mp4" media="video/${'$'}Number${'$'}.m4s"/>
                  <Representation id="v1" bandwidth="500000" codecs="avc1.4d401f" width="640" height="360"/>
                </AdaptationSet>
              </Period>
            </MPD>
            """.trimIndent()
        ))

        // A PT8S period with segments of duration 4 at timescale 1 gives 8 / 4 = 2 media segments.
        // Adding the initialization segment makes 3 chunks.
        assertEquals(3, manifest.totalChunkNumber())
        // $Number$ starts at startNumber 1, so the media files are named 1 and 2 and follow the
        // init file.
        assertEquals(
            listOf("video/init.mp4", "video/1.m4s", "video/2.m4s"),
            manifest.buildChunks().map { it.fileName }
        )
        // The relative path is resolved against the directory of the source URL, which replaces
        // manifest.mpd.
        assertEquals("https://cdn.example/asset/video/1.m4s", manifest.buildChunks()[1].url)
    }

    @Test
    fun aBrokenManifestIsAParseError() {
        assertThrows(MpdParseException::class.java) {
            // The XML ends inside an open tag, so the parse cannot complete.
            ExoplayerMpdParser().parse(mpdFile("<MPD><Period"))
        }
    }
}
