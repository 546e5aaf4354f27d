package com.raltemex.lib.singleplayer.util.bif

/** Read 4 bytes as 32 bit integer in Little Endian order */
internal fun ByteArray.readIntLe(i: Int): Int =
    (this[i].toInt() and 0xFF)
        .or((this[i + 1].toInt() and 0xFF) shl Byte.SIZE_BITS)
        .or((this[i + 2].toInt() and 0xFF) shl Byte.SIZE_BITS * 2)
        .or((this[i + 3].toInt() and 0xFF) shl Byte.SIZE_BITS * 3)

/**
 * Each byte becomes two lowercase hex digits, e.g. 0x0A, 0xFF give "0aff".
 */
internal fun ByteArray.toHexString() = joinToString(separator = "") { "%02x".format(it) }
