/*
 * Deserializes RowItem JSON in two shapes. When json.i() holds, a RowItem is built with only
 * assetId set, taken from json.b(). Any other element is parsed by a separate plain Gson instance.
 */
package com.raltemex.app.data.model.uifragments

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * String parameters are mapped to RowItem type.
 */
internal class RowItemDeserializer : JsonDeserializer<RowItem> {
    private val gson = Gson()

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RowItem = when {
        json.i() -> RowItem().apply { assetId = json.b() }
        else     -> gson.fromJson(json, RowItem::class.java)
    }
}
