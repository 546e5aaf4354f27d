/*
 * Moshi adapter that builds an ApiError from a JSON object, mapping several alternative key names
 * onto its language, error code and message fields and skipping any other keys. Every mapped value
 * goes through readNonEmptyString, so a null or empty value is stored as an empty string.
 */
package com.raltemex.app.data.model.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltemex.lib.utils.TextUtils;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

public class ApiErrorJsonAdapter {

    /** Reads the next string value, returning "" instead of null or empty. */
    @NonNull
    private static String readNonEmptyString(@NonNull JsonReader reader) throws IOException {
        // A JSON null must be consumed with nextNull, because calling nextString on a null token
        // throws.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
            return "";
        }
        final String error = reader.nextString();
        return TextUtils.isEmpty(error) ? "" : error;
    }

    @FromJson
    @Nullable
    public ApiError read(JsonReader reader) throws IOException {
        if (reader == null) {
            return null;
        }

        final ApiError response = new ApiError();

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // When one object carries two aliases of the same field, the later key wins, e.g.
            // {"message":"a","description":"b"} leaves message as "b".
            switch (name) {
                case "lang":
                    response.language = readNonEmptyString(reader);
                    break;
                case "error_code":
                case "http_code":
                    response.errorCode = readNonEmptyString(reader);
                    break;
                case "message":
                case "error_message":
                case "description":
                    response.message = readNonEmptyString(reader);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        return response;
    }
}
