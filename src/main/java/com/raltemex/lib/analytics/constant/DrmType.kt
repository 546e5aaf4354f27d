/*
 * Lists DRM schemes as plain constants with no attached string.
 */
package com.raltemex.lib.analytics.constant

enum class DrmType {
    IRDETO_CAS,
    CLEAR,
    FAIRPLAY,
    PLAYREADY,
    WV_CLASSIC,
    WV_MODULAR;
}
