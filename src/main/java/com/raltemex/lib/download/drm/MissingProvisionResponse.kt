package com.raltemex.lib.download.drm

import android.media.MediaDrmException

/**
 * Signals that storing a key response returned no key set id.
 */
internal class MissingProvisionResponse : MediaDrmException("Missing provision response")
