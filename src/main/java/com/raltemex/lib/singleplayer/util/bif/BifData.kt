package com.raltemex.lib.singleplayer.util.bif

import com.raltemex.lib.log.AppLogger

/**
 * Structure which contain a binary data of BIF file and the needed parsed values of BIF needed for further frame processing.
 */
internal class BifData private constructor(
    val data: ByteArray,
    val frames: List<BifFrame>,
    val separation: Int,
    val frameCount: Int,
) {

    companion object {
        private val logger = AppLogger("BifData")
        /**
         * Magic is in bytes 0-7; version, frame count and separation are 4-byte little endian
         * values at 8, 12 and 16.
         */
        private val headerRange = 0..20
        private val magicRange = 0..7

        fun parse(bytes: ByteArray): BifData {
            val header = bytes.sliceArray(headerRange)
            val magicNumber = header.sliceArray(magicRange).toHexString()
            val version = header.readIntLe(8).toUInt()
            val framesCount = header.readIntLe(12)
            val separation = header.readIntLe(16)
            // The frame table starts at byte 64, with 8 bytes per frame: a timestamp, then an
            // offset into the whole file.
            val framesBytes = bytes.sliceArray((64..64 + 4 * 2 * framesCount))

            val msg = buildString {
                append("Magic: $magicNumber").appendLine()
                // The magic check is only logged; parsing goes on whatever the result.
                append("Magic is correct: ${magicNumber == "894249460d0a1a0a"}").appendLine()
                append("Version: $version").appendLine()
                append("Frames count: $framesCount").appendLine()
                append("Frames separation: $separation").appendLine()
            }
            logger.debug(msg)

            val frames = buildFrames(framesBytes, framesCount)
            return BifData(bytes, frames, separation, framesCount)
        }

        fun buildFrames(
            framesBytes: ByteArray,
            framesCount: Int,
        ): List<BifFrame> = (0 until framesCount).map { framesIndex ->
            // Offsets in the tuple are relation to the beginning of the file.
            // Since the binary captures 8 bytes per frame and we may have multiple frames,
            // we need to use offset for both bytes (each Int is represented by 4 bytes)
            val offset = framesIndex * (Int.SIZE_BYTES * 2)
            // Example: frame 2 reads its timestamp at 16 and its start at 20 within framesBytes.
            val timestamp = framesBytes.readIntLe(offset)
            val start = framesBytes.readIntLe(offset + Int.SIZE_BYTES)
            BifFrame(framesIndex, timestamp, start)
        }
    }
}
