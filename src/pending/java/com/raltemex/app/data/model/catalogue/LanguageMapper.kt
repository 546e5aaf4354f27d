/*
 * Converts an m into a Language, taking name from a() and iso6393 from b(); converting a Language
 * back always throws UnsupportedOperationException.
 */
package com.raltemex.app.data.model.catalogue

import com.raltemex.lib.repository.network.entity.a.m
import com.raltemex.lib.utils.mapping.Mapper

class LanguageMapper : Mapper<m, Language>() {
    override fun defineFrom(item: m): Language {
        val result = Language()
        result.name = item.a()
        result.iso6393 = item.b()
        return result
    }

    override fun defineTo(item: Language) =
        throw UnsupportedOperationException("We don't map from app/Language to network/LanguageNetwork")
}
