/*
 * Builds a ServiceError from an error body by walking a JSON object key by key. Recognized string
 * or number values replace matching fields through copy(), and other scalar keys go into params.
 * When beginObject throws JsonDataException, the catch path reads the body as one value and stores
 * it as the message.
 */
package com.raltemex.lib.repository.network.error

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * Parses a [ServiceError] from a JSON object. If the error body is not a JSON object, the single
 * value is used as the error message instead.
 */
class ServiceErrorJsonAdapter {

    @FromJson
    fun fromJson(reader: JsonReader?): ServiceError? {
        reader ?: return null
        // The params map made here is passed on by every copy(), so unknown keys collect in this
        // one map.
        var serviceError = ServiceError()
        // Lenient mode lets the reader accept bodies that are not strict JSON.
        reader.setLenient(true)
        try {
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                val value = when (reader.peek()) {
                    // Numbers are read as text, so "http_code": 401 yields errorCode "401".
                    JsonReader.Token.STRING, JsonReader.Token.NUMBER -> reader.nextString() ?: continue
                    else -> {
                        // Objects, arrays, booleans and nulls are skipped and never stored.
                        reader.skipValue()
                        continue
                    }
                }

                when {
                    // Both keys write errorCode, so whichever comes later in the object wins;
                    // httpCode itself stays -1.
                    name == FIELD_ERROR_CODE || name == FIELD_HTTP_CODE -> serviceError = serviceError.copy(errorCode = value)
                    name == FIELD_MESSAGE || name == FIELD_ERROR_MESSAGE || name == FIELD_DESCRIPTION || name == FIELD_ERROR -> serviceError = serviceError.copy(message = value)
                    name == FIELD_FEEDBACK_CHANNEL -> {
                        // An unrecognized channel string falls back to EMAIL.
                        val feedbackChannel = FeedbackChannel.values().firstOrNull { it.value == value }
                                ?: FeedbackChannel.getDefault()
                        serviceError = serviceError.copy(feedbackChannel = feedbackChannel)
                    }
                    else -> serviceError.params[name] = value
                }
            }
            reader.endObject()
        } catch (error: JsonDataException) {
            /* error `error` not a JSON object but a single value error name */
            reader.nextString()?.let { value -> serviceError = serviceError.copy(message = value) }
        }

        return serviceError
    }

    @ToJson
    fun toJson(serviceError: ServiceError): String {
        throw IllegalStateException("toJson serviceError not implemented")
    }

    companion object {
        private const val FIELD_HTTP_CODE = "http_code"
        private const val FIELD_ERROR_CODE = "error_code"
        private const val FIELD_MESSAGE = "message"
        private const val FIELD_ERROR_MESSAGE = "error_message"
        private const val FIELD_DESCRIPTION = "description"
        private const val FIELD_ERROR = "error"
        private const val FIELD_FEEDBACK_CHANNEL = "feedback_channel"
    }
}
