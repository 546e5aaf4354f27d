/*
 * Converts a license response with one string property between its object form and JSON, using the
 * key license_request.
 */
package com.raltemex.lib.download.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ClassicLicenseResponse extends $AutoValue_ClassicLicenseResponse {

  AutoValue_ClassicLicenseResponse(
      String licenseRequest) {
    super(licenseRequest);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ClassicLicenseResponse> {
    private final TypeAdapter<String> licenseRequestAdapter;
    public GsonTypeAdapter(Gson gson) {
      // Gson's String adapter is fetched once, at construction, so every read and write reuses it.
      this.licenseRequestAdapter = gson.getAdapter(String.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, ClassicLicenseResponse object) throws IOException {
      jsonWriter.beginObject();
      // The key must be written before its value, and write is called even when the value is null.
      jsonWriter.name("license_request");
      licenseRequestAdapter.write(jsonWriter, object.licenseRequest());
      jsonWriter.endObject();
    }
    @Override
    public ClassicLicenseResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String licenseRequest = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, leaving licenseRequest null, the same as when the
        // key is absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "license_request": {
            licenseRequest = licenseRequestAdapter.read(jsonReader);
            break;
          }
          default: {
            // Values under unknown keys are skipped, so {"license_request":"x","other":5} reads as
            // licenseRequest "x".
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ClassicLicenseResponse(licenseRequest);
    }
  }
}
