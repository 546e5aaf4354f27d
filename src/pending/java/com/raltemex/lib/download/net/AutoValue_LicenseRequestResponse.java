/*
 * Wraps a single string body and converts it to and from a JSON object that holds it under the key
 * "license_request". The Gson adapter reads keys in any order, skips unknown ones, and treats an
 * explicit null like an absent key.
 */
package com.raltemex.lib.download.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LicenseRequestResponse extends $AutoValue_LicenseRequestResponse {

  AutoValue_LicenseRequestResponse(String body) {
    super(body);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LicenseRequestResponse> {
    private final TypeAdapter<String> bodyAdapter;

    public GsonTypeAdapter(Gson gson) {
      bodyAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, LicenseRequestResponse object) throws IOException {
      writer.beginObject();
      // The Java property body is stored under a different JSON name. The key is always written,
      // even when body is null.
      writer.name("license_request");
      bodyAdapter.write(writer, object.body());
      writer.endObject();
    }

    @Override
    public LicenseRequestResponse read(JsonReader reader) throws IOException {
      reader.beginObject();
      // If "license_request" is missing or null, body stays null and is passed to the constructor
      // unchanged.
      String body = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "license_request": {
            body = bodyAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // Parsing {"other": 1} therefore builds a response whose body is null.
      return new AutoValue_LicenseRequestResponse(body);
    }
  }

}
