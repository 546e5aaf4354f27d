package com.raltemex.app.data.model.catalogue.compat

import com.raltemex.lib.repository.network.entity.a.h
import com.raltemex.lib.utils.mapping.Mapper

/**
 * Maps [h] to a map of credits timings keyed by their names and vice versa
 */
class CreditsTimingMapper : Mapper<h, Map<String, Float>>() {
    /**
     * These key strings must match those read in defineTo exactly, or timings are lost on the way
     * back.
     */
    override fun defineFrom(item: h) =
        mapOf("opening_credits_start" to item.a(),
            "opening_credits_end" to item.b(),
            "closing_credits_start" to item.c(),
            "closing_credits_end" to item.d())

    /**
     * A missing key yields null for that slot. For example, a map without "closing_credits_end"
     * gives h a null last argument.
     */
    override fun defineTo(item: Map<String, Float>) =
        h(item.get("opening_credits_start"),
            item.get("opening_credits_end"),
            item.get("closing_credits_start"),
            item.get("closing_credits_end"))
}
