/*
 * Carries up to three optional strings from an error reply: an error code, a message and an error.
 * Its Gson adapter maps these to "error_code", "message" and "error". Every property may be null
 * on both paths: write omits null ones, and read leaves absent or null keys as null.
 */
package com.raltemex.lib.download.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ServerErrorData extends $AutoValue_ServerErrorData {

  AutoValue_ServerErrorData(
      String errorCode,
      String message,
      String error) {
    super(errorCode, message, error);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ServerErrorData> {
    private final TypeAdapter<String> errorCodeAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<String> errorAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.errorCodeAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.errorAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, ServerErrorData object) throws IOException {
      // Because each property is conditional, an instance with all three null serialises to {}.
      writer.beginObject();
      if (object.errorCode() != null) {
        writer.name("error_code");
        errorCodeAdapter.write(writer, object.errorCode());
      }
      if (object.message() != null) {
        writer.name("message");
        messageAdapter.write(writer, object.message());
      }
      if (object.error() != null) {
        writer.name("error");
        errorAdapter.write(writer, object.error());
      }
      writer.endObject();
    }

    @Override
    public ServerErrorData read(JsonReader reader) throws IOException {
      reader.beginObject();
      // All three start null, so parsing {} or a body with only unknown keys yields an instance
      // with no fields set.
      String errorCode = null;
      String message = null;
      String error = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // An explicit null is skipped, so {"message": null} gives the same result as omitting
        // "message".
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "error_code": {
            errorCode = errorCodeAdapter.read(reader);
            break;
          }
          case "message": {
            message = messageAdapter.read(reader);
            break;
          }
          case "error": {
            error = errorAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_ServerErrorData(errorCode, message, error);
    }
  }

}
