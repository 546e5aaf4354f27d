/*
 * Holds the text and icon reference for a notification and converts it to and from a JSON object
 * with Gson. Write always emits id and title but omits description and iconUri when they are null.
 * Read accepts keys in any order, treats null and absent alike, and ignores unknown keys.
 */
package com.raltemex.lib.download.store;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LocalNotification extends $AutoValue_LocalNotification {

  AutoValue_LocalNotification(
      final String id,
      final String title,
      final String description,
      final String iconUri) {
    super(id, title, description, iconUri);
  }

  /**
   * GSON type adapter for LocalNotification.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<LocalNotification> {

    /**
     * Per-property String delegates from the Gson given to the constructor.
     */
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> iconUriAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.iconUriAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(final JsonWriter writer, final LocalNotification object) throws IOException {
      writer.beginObject();
      writer.name("id");
      idAdapter.write(writer, object.id());
      writer.name("title");
      titleAdapter.write(writer, object.title());
      // The key is left out rather than written as null. Read turns an absent key back into null,
      // so a null description or iconUri round-trips unchanged.
      if (object.description() != null) {
        writer.name("description");
        descriptionAdapter.write(writer, object.description());
      }
      if (object.iconUri() != null) {
        writer.name("iconUri");
        iconUriAdapter.write(writer, object.iconUri());
      }
      writer.endObject();
    }

    @Override
    public LocalNotification read(final JsonReader reader) throws IOException {
      reader.beginObject();
      // Example: {"title":"Ep 1","id":"n1","iconUri":null} gives id "n1" and title "Ep 1", with
      // description and iconUri null.
      String localId = null;
      String localTitle = null;
      String localDescription = null;
      String localIconUri = null;
      while (reader.hasNext()) {
        final String name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (name) {
          case "id":
            localId = idAdapter.read(reader);
            break;
          case "title":
            localTitle = titleAdapter.read(reader);
            break;
          case "description":
            localDescription = descriptionAdapter.read(reader);
            break;
          case "iconUri":
            localIconUri = iconUriAdapter.read(reader);
            break;
          // Any other key's value is skipped, and a repeated key keeps its last value.
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_LocalNotification(
          localId,
          localTitle,
          localDescription,
          localIconUri);
    }
  }

}
