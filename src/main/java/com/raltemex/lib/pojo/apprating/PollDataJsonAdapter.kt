/*
 * Reads and writes PollData as a JSON object with "answers" and "question" keys, using Moshi
 * adapters for a string list and a string. Both properties are required and have no defaults.
 * fromJson therefore fails on a null or missing value rather than using a mask and a
 * default-arguments constructor.
 */
package com.raltemex.lib.pojo.apprating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PollDataJsonAdapter(moshi: Moshi) : JsonAdapter<PollData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("answers", "question")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "answers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "question")

  override fun fromJson(reader: JsonReader): PollData {
    var answers: List<String>? = null
    var question: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices 0 and 1 follow the order of names in options, and -1 marks a name that is not in
      // it. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          answers = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers",
              "answers", reader)
        }
        1 -> {
          question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
              "question", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local at null and raises a missing-property error only
    // after the whole object has been consumed.
    return PollData(
        answers = answers ?: throw Util.missingProperty("answers", "answers", reader),
        question = question ?: throw Util.missingProperty("question", "question", reader)
    )
  }

  /**
   * A null value throws; wrapping the adapter with nullSafe() writes JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value: PollData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answers")
    listOfStringAdapter.toJson(writer, value.answers)
    writer.name("question")
    stringAdapter.toJson(writer, value.question)
    writer.endObject()
  }

  /**
   * Capacity 30 is the exact length: 21 for the prefix, 8 for PollData and 1 for the bracket.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PollData").append(')') }
}
