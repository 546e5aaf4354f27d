/*
 * Converts a category JSON object to and from CategoryNetwork with Moshi, mapping snake_case names
 * such as child_categories to the Kotlin properties. Children, parent and icons go through
 * adapters from the same Moshi instance, so nested categories are read and written recursively
 * through this type. fromJson records in a bit mask which defaulted fields were present, then
 * calls either the plain constructor or the Kotlin defaults constructor, which is found by
 * reflection and cached in constructorRef.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CategoryNetworkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoryNetwork>() {
  /**
   * The order of these names fixes the indexes that selectName returns, and the when branches in
   * fromJson match them as 0 to 6, so reordering one without the other sends values to the wrong
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "link", "slug",
      "child_categories", "parent_category", "icons")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableListOfCategoryNetworkAdapter: JsonAdapter<List<CategoryNetwork>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryNetwork::class.java),
      emptySet(), "childCategories")

  private val nullableCategoryNetworkAdapter: JsonAdapter<CategoryNetwork?> =
      moshi.adapter(CategoryNetwork::class.java, emptySet(), "parentCategory")

  private val nullableIconsNetworkAdapter: JsonAdapter<IconsNetwork?> =
      moshi.adapter(IconsNetwork::class.java, emptySet(), "icons")

  @Volatile
  private var constructorRef: Constructor<CategoryNetwork>? = null

  override fun fromJson(reader: JsonReader): CategoryNetwork {
    // Bit n stands for constructor parameter n, and starting at -1 marks every parameter as
    // absent. Reading title through icons clears bits 1 to 6, while bit 0 for id is never cleared
    // because id has no default. A field read as explicit JSON null still clears its bit, so a
    // null differs from a missing field.
    var mask0 = -1
    var id: String? = null
    var title: String? = null
    var link: String? = null
    var slug: String? = null
    var childCategories: List<CategoryNetwork>? = null
    var parentCategory: CategoryNetwork? = null
    var icons: IconsNetwork? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for id fails here, while an absent id fails after the loop with
        // missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          childCategories = nullableListOfCategoryNetworkAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          parentCategory = nullableCategoryNetworkAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          icons = nullableIconsNetworkAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffff81 has bits 1 to 6 clear, so it means all six optional fields appeared. For example,
    // JSON with only id and title leaves mask0 = 0xfffffffd, so the reflective branch runs and the
    // still-set bits 2 to 6 make the constructor use the defaults for link, slug, childCategories,
    // parentCategory and icons.
    return if (mask0 == 0xffffff81.toInt()) {
      // All parameters with defaults were read, invoke the constructor directly
      CategoryNetwork(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        link = link,
        slug = slug,
        childCategories = childCategories,
        parentCategory = parentCategory,
        icons = icons
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          CategoryNetwork::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, CategoryNetwork::class.java,
          IconsNetwork::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
          also { this.constructorRef = it }
      // The arguments are the seven properties, then the mask, then null in the
      // DefaultConstructorMarker slot, matching the parameter types looked up above.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title,
          link,
          slug,
          childCategories,
          parentCategory,
          icons,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CategoryNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven names are written in a fixed order, and a null value appears as JSON null only
    // when the writer serializes nulls; otherwise Moshi drops the name as well.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("child_categories")
    nullableListOfCategoryNetworkAdapter.toJson(writer, value_.childCategories)
    writer.name("parent_category")
    nullableCategoryNetworkAdapter.toJson(writer, value_.parentCategory)
    writer.name("icons")
    nullableIconsNetworkAdapter.toJson(writer, value_.icons)
    writer.endObject()
  }

  /**
   * The capacity 37 is the exact length of GeneratedJsonAdapter(CategoryNetwork).
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CategoryNetwork").append(')')
    }
}
