/*
 * Converts Tab to and from JSON by hand, matching keys by their index in a fixed name table and
 * writing them back under the same names. Each property goes through an adapter that is looked up
 * once from the Moshi instance when this adapter is built, and properties of the same type share
 * one adapter. Values in grid and tiles go back through Moshi, so nested tabs are decoded by these
 * same rules.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TabJsonAdapter(moshi: Moshi) : JsonAdapter<Tab>() {
    /**
     * The order of this table is the contract with fromJson, since selectName returns the index of
     * the matched name; inserting or moving a name shifts every branch of the when. The keys here
     * are the JSON names, which is why page_size and includes_billboard use underscores while
     * requestId does not.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "slug", "type", "icon", "rows", "link", "params", "page_size",
            "facets", "filters", "includes_billboard", "grid", "tiles",
            "requestId")

    /**
     * One non-null String adapter serves both title and slug; the trailing name is only passed to
     * Moshi for its messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    /**
     * Reused for type, icon, link and requestId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "type")

    private val nullableListOfRowNullableAdapter:
            JsonAdapter<List<Row>?> = moshi.adapter<List<Row>?>(Types.newParameterizedType(List::class.java,
            Row::class.java), emptySet(), "rows")

    private val nullableListOfParamNullableAdapter:
            JsonAdapter<List<Param>?> = moshi.adapter<List<Param>?>(Types.newParameterizedType(
            List::class.java, Param::class.java), emptySet(), "params")

    /**
     * The boxed Integer type is requested so that a JSON null comes back as null rather than
     * failing as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "pageSize")

    private val nullableFacetsNullableAdapter: JsonAdapter<Facets?> =
            moshi.adapter<Facets?>(Facets::class.java, emptySet(), "facets")

    private val nullableListOfStringNullableAdapter:
            JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "filters")

    private val nullableBooleanAdapter:
            JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
            "includesBillboard")

    /**
     * Tab looks up its own adapter here, which is what lets grid hold a complete nested Tab.
     */
    private val nullableTabNullableAdapter: JsonAdapter<Tab?> = moshi.adapter<Tab?>(Tab::class.java,
            emptySet(), "grid")

    private val nullableTilesNullableAdapter: JsonAdapter<Tiles?> =
            moshi.adapter<Tiles?>(Tiles::class.java, emptySet(), "tiles")

    /**
     * Locals start as null and are filled as keys arrive in any order, and a repeated key
     * overwrites the earlier value. A nullable property ends up null whether its key was absent or
     * sent as null.
     */
    override fun fromJson(reader: JsonReader): Tab {
        var title: String? = null
        var slug: String? = null
        var type: String? = null
        var icon: String? = null
        var rows: List<Row>? = null
        var link: String? = null
        var params: List<Param>? = null
        var pageSize: Int? = null
        var facets: Facets? = null
        var filters: List<String>? = null
        var includesBillboard: Boolean? = null
        var grid: Tab? = null
        var tiles: Tiles? = null
        var requestId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name outside options without consuming it, so the -1
            // branch must skip the name before skipping its whole value.
            when (reader.selectName(options)) {
                // An explicit null for title or slug fails at once, while a missing key is only
                // caught after the loop: {"title": null} throws here, but {"slug": "home"} fails
                // later for the absent title.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug",
                        "slug", reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                3 -> icon = nullableStringAdapter.fromJson(reader)
                4 -> rows = nullableListOfRowNullableAdapter.fromJson(reader)
                5 -> link = nullableStringAdapter.fromJson(reader)
                6 -> params = nullableListOfParamNullableAdapter.fromJson(reader)
                7 -> pageSize = nullableIntAdapter.fromJson(reader)
                8 -> facets = nullableFacetsNullableAdapter.fromJson(reader)
                9 -> filters = nullableListOfStringNullableAdapter.fromJson(reader)
                10 -> includesBillboard = nullableBooleanAdapter.fromJson(reader)
                11 -> grid = nullableTabNullableAdapter.fromJson(reader)
                12 -> tiles = nullableTilesNullableAdapter.fromJson(reader)
                13 -> requestId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties are checked only once all keys have been read; for example {"title":
        // "Home"} gets this far and then throws for the missing slug.
        return Tab(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            type = type,
            icon = icon,
            rows = rows,
            link = link,
            params = params,
            pageSize = pageSize,
            facets = facets,
            filters = filters,
            includesBillboard = includesBillboard,
            grid = grid,
            tiles = tiles,
            requestId = requestId
        )
    }

    override fun toJson(writer: JsonWriter, value: Tab?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in a fixed order under the names that options reads, so this
        // output reads back through fromJson. Null values are passed on to their adapters, and
        // whether they appear as null or are dropped depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("rows")
        nullableListOfRowNullableAdapter.toJson(writer, value.rows)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("params")
        nullableListOfParamNullableAdapter.toJson(writer, value.params)
        writer.name("page_size")
        nullableIntAdapter.toJson(writer, value.pageSize)
        writer.name("facets")
        nullableFacetsNullableAdapter.toJson(writer, value.facets)
        writer.name("filters")
        nullableListOfStringNullableAdapter.toJson(writer, value.filters)
        writer.name("includes_billboard")
        nullableBooleanAdapter.toJson(writer, value.includesBillboard)
        writer.name("grid")
        nullableTabNullableAdapter.toJson(writer, value.grid)
        writer.name("tiles")
        nullableTilesNullableAdapter.toJson(writer, value.tiles)
        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value.requestId)
        writer.endObject()
    }

    /**
     * 25 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 3 for "Tab"
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Tab").append(')')
    }
}
