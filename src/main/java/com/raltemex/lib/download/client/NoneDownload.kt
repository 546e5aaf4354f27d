package com.raltemex.lib.download.client

import java.util.Date

/**
 * {@code Representation} of {@code LocalDownload} in state {@code NONE}.
 *
 * @see LocalDownload
 * @see LocalDownload.Builder
 */
object NoneDownload : LocalDownload("", "", "", "", 0L, Date(), null)
