/*
 * Lists H264 and HEVC codecs, each paired with a lowercase codec name.
 */
package com.raltemex.lib.singleplayer.entity

enum class VideoCodec(val codecName: String) {
    H264("h264"), HEVC("hevc")
}
