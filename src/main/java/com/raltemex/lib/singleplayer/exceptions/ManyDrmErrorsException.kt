/*
 * SinglePlayerException that only passes its cause, which may be null, to the parent.
 */
package com.raltemex.lib.singleplayer.exceptions

class ManyDrmErrorsException(cause: Throwable?) : SinglePlayerException(cause)
