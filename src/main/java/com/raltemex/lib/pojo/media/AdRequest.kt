package com.raltemex.lib.pojo.media

import e.k.a.q_2
import e.k.a.s_2

/**
 * Properties that are non-null and have no default must be present when parsing. When gdpr or
 * gdpr_pd is absent, the defaults true and false apply.
 */
@s_2(generateAdapter = true)
data class AdRequest(
    @q_2(name = "pulse_host")
    val hostUrl: String,
    @q_2(name = "pid")
    val pid: String?,
    @q_2(name = "tt")
    val insertionPointFilter: List<InsertionPointFilter>?,
    @q_2(name = "bp")
    val midRollPositions: List<Float>,
    @q_2(name = "tbbl")
    val maxLinearBreakDuration: Int?,
    @q_2(name = "sat")
    val startAdTimeout: Int?,
    @q_2(name = "tpt")
    val thirdPartyTimeout: Int?,
    @q_2(name = "tpat")
    val totalPassbackTimeout: Int?,
    @q_2(name = "f")
    val flags: List<String>?,
    @q_2(name = "seek_mode")
    val seekMode: SeekMode,
    @q_2(name = "s")
    val category: String,
    @q_2(name = "t")
    val tags: List<String>,
    @q_2(name = "ci")
    val identifier: String,
    @q_2(name = "cpa")
    val contentPartner: String?,
    @q_2(name = "cf")
    val contentForm: ContentForm?,
    @q_2(name = "cd")
    val duration: Float,
    @q_2(name = "acp")
    val accountCustomParams: Map<String, String>,
    @q_2(name = "gdpr")
    val gdpr: Boolean = true,
    @q_2(name = "gdpr_pd")
    val gdprPersonalData: Boolean = false
)
