/*
 * Converts Facets to and from a JSON object holding three arrays under the keys sections,
 * categories and types. Each array is passed whole to a list adapter that Moshi builds from a
 * parameterized List type, so each element is parsed by the adapter for its element type. fromJson
 * collects the three lists in any order and builds Facets only after the object closes. toJson
 * writes the lists back in a fixed order.
 */
package com.raltemex.lib.pojo.catalogue.facets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * Generated with Moshi codegen
 */
class FacetsJsonAdapter
/**
 * Constructor taking single argument of type Moshi.
 * Required by Moshi to instantiate this JsonAdapter.
 */(moshi: Moshi) : JsonAdapter<Facets>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sections", "categories", "types")

    // Resolved once for each adapter instance, and each element of the sections array is parsed by
    // the adapter Moshi provides for SectionFacet.
    private val listOfSectionFacetAdapter: JsonAdapter<List<SectionFacet>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SectionFacet::class.java),
            emptySet(),
            "sections")

    private val listOfCategoryFacetAdapter: JsonAdapter<List<CategoryFacet>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CategoryFacet::class.java),
            emptySet(),
            "categories")

    private val listOfTypeFacetAdapter: JsonAdapter<List<TypeFacet>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TypeFacet::class.java),
            emptySet(),
            "types")

    // An empty array is accepted and gives an empty list. Only a JSON null or a missing key
    // throws, so {"sections":[],"categories":[]} fails with a missing-property error for types.
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Facets {
        reader.beginObject()

        var sections: List<SectionFacet>? = null
        var categories: List<CategoryFacet>? = null
        var types_: List<TypeFacet>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sections = listOfSectionFacetAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sections", "sections", reader)
                1 -> categories = listOfCategoryFacetAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "categories", "categories", reader)
                // Errors for this key report the property as types_ and the JSON name as types.
                2 -> types_ = listOfTypeFacetAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "types_", "types", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return Facets(
            sections = sections ?: throw Util.missingProperty("sections", "sections", reader),
            categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
            types = types_ ?: throw Util.missingProperty("types_", "types", reader)
        )
    }

    // A null Facets throws instead of being written as JSON null, and each list is written in the
    // order it holds.
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Facets?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sections")
        listOfSectionFacetAdapter.toJson(writer, value.sections)
        writer.name("categories")
        listOfCategoryFacetAdapter.toJson(writer, value.categories)
        writer.name("types")
        listOfTypeFacetAdapter.toJson(writer, value.types)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Facets)"
}
