/*
 * Reads and writes UserPreferences as a JSON object with one key, content. fromJson matches keys
 * against options, decodes content through a Moshi adapter for a nullable Set<String> and skips
 * any other key with its value. A flag records whether content was present, so an absent key keeps
 * the class default. toJson rejects a null value and always writes the content key.
 */
package com.raltemex.lib.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused", "UNUSED_ANONYMOUS_PARAMETER")
class UserPreferencesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPreferences>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    /**
     * The adapter is looked up for the parameterized type Set<String> so that Moshi decodes a JSON
     * array into a set of strings.
     */
    private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> = moshi.adapter(Types.newParameterizedType(
            Set::class.java, String::class.java), emptySet(), "content")

    override fun fromJson(reader: JsonReader): UserPreferences {
    var content: Set<String>? = null
    // Records whether the content key was seen, which is separate from whether its value was null.
    var content_Set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is content; -1 means a key not in options, whose name and value are both
            // skipped so the reader stays aligned.
            when (reader.selectName(options)) {
            0 -> {
                    content = nullableSetOfStringAdapter.fromJson(reader)
                    content_Set = true
                }
            -1 -> {
                      // Unknown name, skip it.
                      reader.skipName()
                      reader.skipValue()
                    }
            }
        }
    reader.endObject()
      // With the key absent, content comes from a default UserPreferences, which is null, so {}
      // parses to content null.
      return UserPreferences().copy(content = if (content_Set) content else
              UserPreferences().content)
    }

  @Suppress("JoinDeclarationAndAssignment", "UNCHECKED_CAST",
          "UnnecessaryOptionalCast", "UnnecessaryParentheses")
    /**
     * Throws on a null value; wrap the adapter with nullSafe() where null must be written.
     */
    override fun toJson(writer: JsonWriter, value: UserPreferences?) {
      if (value == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
        writer.beginObject()
        writer.name("content")
        // A null content set is handed to the set adapter, which writes it as a JSON null.
        nullableSetOfStringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(UserPreferences)"
}
