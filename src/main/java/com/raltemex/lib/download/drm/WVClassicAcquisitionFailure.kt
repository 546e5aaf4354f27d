/*
 * Runtime failure carrying the DRM response when a Widevine Classic license isn't acquired.
 */
package com.raltemex.lib.download.drm

class WVClassicAcquisitionFailure(response: DrmResponse) :
        RuntimeException("Failed acquire license for Widevine Classic $response")
