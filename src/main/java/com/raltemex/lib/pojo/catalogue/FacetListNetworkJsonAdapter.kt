/*
 * Reads and writes FacetListNetwork as a JSON object with five optional list properties, each
 * mapped from a snake_case name to a typed list. fromJson matches each name against the options
 * table, hands the value to the list adapter for that element type and clears one bit of a mask
 * per property seen. When all five were seen it calls the normal constructor; otherwise it passes
 * the mask to Kotlin's default-argument constructor so that missing properties take their declared
 * defaults. toJson always emits the five names in the same fixed order.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FacetListNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacetListNetwork>() {
    /**
     * The position of each name here is the index that selectName returns, which fromJson maps to
     * a field and a mask bit, so reordering this list means changing both the when branches and
     * the bit values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subtitles_languages",
        "audio_languages", "categories", "sections", "types")

    /**
     * Both the subtitle and audio language properties hold LanguageNetwork lists, so this single
     * adapter is used for reading and writing both.
     */
    private val nullableListOfLanguageNetworkAdapter:
            JsonAdapter<List<LanguageNetwork>?> =
            moshi.adapter<List<LanguageNetwork>?>(Types.newParameterizedType(List::class.java,
                    LanguageNetwork::class.java), emptySet(), "subtitlesLanguages")

    private val nullableListOfCategoryNetworkAdapter:
            JsonAdapter<List<CategoryNetwork>?> =
            moshi.adapter<List<CategoryNetwork>?>(Types.newParameterizedType(List::class.java,
                    CategoryNetwork::class.java), emptySet(), "categories")

    private val nullableListOfSectionNetworkAdapter:
            JsonAdapter<List<SectionNetwork>?> =
            moshi.adapter<List<SectionNetwork>?>(Types.newParameterizedType(List::class.java,
                    SectionNetwork::class.java), emptySet(), "sections")

    private val nullableListOfTypeNetworkAdapter:
            JsonAdapter<List<TypeNetwork>?> =
            moshi.adapter<List<TypeNetwork>?>(Types.newParameterizedType(List::class.java,
                    TypeNetwork::class.java), emptySet(), "types")

    @Volatile
    private var constructorRef: Constructor<FacetListNetwork>? = null

    override fun fromJson(reader: JsonReader): FacetListNetwork {
        var subtitlesLanguages: List<LanguageNetwork>? = null
        var audioLanguages: List<LanguageNetwork>? = null
        var categories: List<CategoryNetwork>? = null
        var sections: List<SectionNetwork>? = null
        var types: List<TypeNetwork>? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, so unknown properties are
            // skipped; a repeated known name is read again and its later value overwrites the
            // earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    subtitlesLanguages = this.nullableListOfLanguageNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    audioLanguages = this.nullableListOfLanguageNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    categories = this.nullableListOfCategoryNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    sections = this.nullableListOfSectionNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    types = this.nullableListOfTypeNetworkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // Five cleared low bits give -32 (…11100000), meaning every property appeared, even if its
        // value was JSON null; if only "categories" was absent, bit 2 stays set and mask0 is -28.
        if (mask0 == -32) {
            return FacetListNetwork(
                    subtitlesLanguages = subtitlesLanguages,
                    audioLanguages = audioLanguages,
                    categories = categories,
                    sections = sections,
                    types = types
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FacetListNetwork>? = this.constructorRef
            // Kotlin's default-argument constructor takes the five declared parameters, then an
            // int whose set bits select defaults, then a DefaultConstructorMarker, which is always
            // passed as null.
            val constructor: Constructor<FacetListNetwork> =
                    localConstructor ?: FacetListNetwork::class.java.getDeclaredConstructor(
                            java.util.List::class.java, java.util.List::class.java,
                    java.util.List::class.java, java.util.List::class.java,
                    java.util.List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return constructor.newInstance(
                    subtitlesLanguages,
                    audioLanguages,
                    categories,
                    sections,
                    types,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null property goes to the nullable list adapter rather than being dropped here, so whether
     * its name appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FacetListNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subtitles_languages")
        this.nullableListOfLanguageNetworkAdapter.toJson(writer, value_.subtitlesLanguages)
        writer.name("audio_languages")
        this.nullableListOfLanguageNetworkAdapter.toJson(writer, value_.audioLanguages)
        writer.name("categories")
        this.nullableListOfCategoryNetworkAdapter.toJson(writer, value_.categories)
        writer.name("sections")
        this.nullableListOfSectionNetworkAdapter.toJson(writer, value_.sections)
        writer.name("types")
        this.nullableListOfTypeNetworkAdapter.toJson(writer, value_.types)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("FacetListNetwork").append(')') }
}
