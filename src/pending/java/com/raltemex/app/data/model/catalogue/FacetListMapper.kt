/*
 * Builds a FacetList from a j, delegating languages, categories and sections to their own mappers
 * and turning each type entry into a RealmString; converting back always throws.
 */
package com.raltemex.app.data.model.catalogue

import com.raltemex.app.data.model.RealmString
import com.raltemex.app.data.model.catalogue.compat.CategoryMapper
import com.raltemex.lib.repository.network.entity.a.j
import com.raltemex.lib.utils.mapping.Mapper

class FacetListMapper(
    private val languageMapper: LanguageMapper,
    private val categoryMapper: CategoryMapper,
    private val sectionMapper: SectionMapper
) : Mapper<j, FacetList>() {

    override fun defineFrom(item: j): FacetList {
        val result = FacetList()

        // One LanguageMapper serves both the subtitle and the audio language lists.
        result.subtitlesLanguages = languageMapper.mapFrom(item.a())
        result.audioLanguages = languageMapper.mapFrom(item.b())
        result.categories = categoryMapper.mapFrom(item.c())
        result.sections = sectionMapper.mapFrom(item.d())
        // A null e() leaves types null rather than an empty list.
        result.types = item.e()?.map { RealmString().setValue(it.a()) }

        return result
    }

    override fun defineTo(item: FacetList) =
        throw UnsupportedOperationException("We don't map from app/FacetList to network/FacetListNetwork")
}
