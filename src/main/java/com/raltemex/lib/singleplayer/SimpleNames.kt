package com.raltemex.lib.singleplayer

/**
 * The simple class name of the receiver, e.g. "DecoderException"; used as the error "type".
 */
fun Any.simpleNameOf(): String = javaClass.simpleName
