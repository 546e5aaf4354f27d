/*
 * Converts AssetMetadata values to and from JSON objects through Gson. The nested GsonTypeAdapter
 * asks the Gson instance for one delegate adapter per property when it is built. write emits the
 * nine properties under fixed keys. read walks an object's keys into local defaults and passes
 * them to this class's constructor, which hands all nine values to its superclass.
 */
package com.raltemex.lib.download.client;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AssetMetadata extends $AutoValue_AssetMetadata {

  /**
   * Forwards the nine values to the superclass constructor in the same order; read is the caller
   * shown here.
   */
  AutoValue_AssetMetadata(
      final String title,
      final String subtitle,
      final long durationInMillis,
      final String description,
      final String coverUrl,
      final int type,
      final int season,
      final int episode,
      final String seriesId) {
    super(title, subtitle, durationInMillis, description, coverUrl, type, season, episode, seriesId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AssetMetadata> {
    /**
     * Each property gets its own delegate, looked up once in the constructor so that write and
     * read never query Gson per call. The String and Integer delegates are separate fields even
     * though several are requested for the same class.
     */
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> subtitleAdapter;
    private final TypeAdapter<Long> durationInMillisAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> coverUrlAdapter;
    private final TypeAdapter<Integer> typeAdapter;
    private final TypeAdapter<Integer> seasonAdapter;
    private final TypeAdapter<Integer> episodeAdapter;
    private final TypeAdapter<String> seriesIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.titleAdapter = gson.getAdapter(String.class);
      this.subtitleAdapter = gson.getAdapter(String.class);
      this.durationInMillisAdapter = gson.getAdapter(Long.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.coverUrlAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(Integer.class);
      this.seasonAdapter = gson.getAdapter(Integer.class);
      this.episodeAdapter = gson.getAdapter(Integer.class);
      this.seriesIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final AssetMetadata object)
        throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("subtitle");
      subtitleAdapter.write(jsonWriter, object.subtitle());
      jsonWriter.name("durationInMillis");
      durationInMillisAdapter.write(jsonWriter, object.durationInMillis());
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.description());
      jsonWriter.name("coverUrl");
      coverUrlAdapter.write(jsonWriter, object.coverUrl());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("season");
      seasonAdapter.write(jsonWriter, object.season());
      jsonWriter.name("episode");
      episodeAdapter.write(jsonWriter, object.episode());
      // seriesId is the only key left out when its value is null; the other string properties are
      // passed to their adapters even when they are null.
      if (object.seriesId() != null) {
        jsonWriter.name("seriesId");
        seriesIdAdapter.write(jsonWriter, object.seriesId());
      }
      jsonWriter.endObject();
    }

    @Override
    public AssetMetadata read(final JsonReader jsonReader) throws IOException {
      // Strings start as null and numbers as 0, and each keeps that value unless its key appears
      // with a non-null value.
      String title = null;
      String subtitle = null;
      long durationInMillis = 0;
      String description = null;
      String coverUrl = null;
      int type = 0;
      int season = 0;
      int episode = 0;
      String seriesId = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null is skipped before the switch, so the local keeps its default. Without this,
        // the Integer or Long read for type, season, episode or durationInMillis would be null,
        // and unboxing it into the primitive would throw NullPointerException. For example,
        // {"season":null,"episode":3} yields season 0 and episode 3.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Each case ends with continue to move on to the next key; if a key appears twice, the
        // later value wins.
        switch (_name) {
          case "title":
            title = titleAdapter.read(jsonReader);
            continue;
          case "subtitle":
            subtitle = subtitleAdapter.read(jsonReader);
            continue;
          case "durationInMillis":
            durationInMillis = durationInMillisAdapter.read(jsonReader);
            continue;
          case "description":
            description = descriptionAdapter.read(jsonReader);
            continue;
          case "coverUrl":
            coverUrl = coverUrlAdapter.read(jsonReader);
            continue;
          case "type":
            type = typeAdapter.read(jsonReader);
            continue;
          case "season":
            season = seasonAdapter.read(jsonReader);
            continue;
          case "episode":
            episode = episodeAdapter.read(jsonReader);
            continue;
          case "seriesId":
            seriesId = seriesIdAdapter.read(jsonReader);
            continue;
          // Unknown keys are consumed and ignored, so extra fields in the JSON do not break
          // parsing.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_AssetMetadata(title, subtitle, durationInMillis, description, coverUrl, type, season, episode, seriesId);
    }
  }
}
