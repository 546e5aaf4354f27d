/*
 * Turns an Event into an EventEntity by serializing its parameters to JSON with Moshi.
 */
package com.raltemex.lib.analytics

import com.raltemex.lib.database.event.EventEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Mapper to convert an [Event] to its [EventEntity] form.
 */
object EventMapper {

    /**
     * The adapter is built once, on first use.
     */
    private val adapter by lazy(JsonAdapterInitializer)

    /**
     * customParams entries override params with the same key, and null values are written as JSON
     * null.
     */
    fun toEntity(item: Event) = EventEntity(item.id, adapter.toJson(item.params + item.customParams), item.priority.value)

    private object JsonAdapterInitializer : () -> JsonAdapter<Map<String, Any?>> {

        override fun invoke() = Moshi.Builder()
            .build()
            .adapter<Map<String, Any?>>(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java))
            .serializeNulls()
    }
}
