/*
 * Converts a p into a Section, taking name, slug and id from a(), b() and c() in that order; the
 * reverse mapping always throws UnsupportedOperationException.
 */
package com.raltemex.app.data.model.catalogue

import com.raltemex.lib.repository.network.entity.a.p
import com.raltemex.lib.utils.mapping.Mapper

class SectionMapper : Mapper<p, Section>() {

    override fun defineFrom(item: p): Section {
        val result = Section()
        result.name = item.a()
        result.slug = item.b()
        result.id = item.c()
        return result
    }

    override fun defineTo(item: Section) =
        throw UnsupportedOperationException("We don't map from app/Section to network/SectionNetwork")
}
