/*
 * Maps f and Category both ways. Child categories and the parent category go through this same
 * mapper, so a category tree converts recursively in either direction.
 */
package com.raltemex.app.data.model.catalogue.compat

import com.raltemex.app.data.model.catalogue.Category
import com.raltemex.lib.repository.network.entity.a.f
import com.raltemex.lib.utils.mapping.Mapper

class CategoryMapper : Mapper<f, Category>() {

    override fun defineFrom(item: f): Category =
        Category()
            .setId(item.a())
            .setChildCategories(mapFrom(item.d()))
            .setTitle(item.b())
            .setLink(item.c())
            .setParentCategory(mapFrom(item.e()))

    override fun defineTo(item: Category): f =
        f(item.id, item.title, item.link, mapTo(item.childCategories), mapTo(item.parentCategory))
}
