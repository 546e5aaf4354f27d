/*
 * Holds an ordered list of typed entries and the map built from them. The Builder appends entries,
 * and build passes each one through a MapVisitor to fill the key-to-value map that every getter
 * reads. The entry list is kept alongside the map and takes part in equality.
 */
package com.raltemex.lib.bus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class Params {

  public static class Builder {
    /**
     * A list, so repeated keys stay as separate entries even though the map keeps only one value
     * per key.
     */
    public final Collection<Param<?, ?>> entries = new ArrayList<>();

    public Builder() {
    }

    @NonNull
    public Params build() {
      // Later entries overwrite earlier ones with the same key: putInt("n", 1).putInt("n", 2) maps
      // "n" to 2.
      MapVisitor mapVisitor = new MapVisitor();
      acceptAll(mapVisitor, entries);
      // Params receives the builder's own entry list, so putting more entries after build adds
      // them to the built Params' entries but not to its map.
      return new Params(entries, mapVisitor.getMap());
    }

    public Builder putInt(@NonNull String key, int value) {
      entries.add(new IntParam(key, value));
      return this;
    }

    public Builder putString(@NonNull String key, @NonNull String value) {
      entries.add(new StringParam(key, value));
      return this;
    }

  }

  public final Collection<Param<?, ?>> entries;
  @NonNull public final Map<String, Object> map;

  public Params(Collection<Param<?, ?>> entries, @NonNull Map<String, Object> map) {
    this.entries = entries;
    this.map = map;
  }

  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  public static void acceptAll(@NonNull ParamVisitor visitor,
      @NonNull Collection<Param<?, ?>> entries) {
    for (Param<?, ?> param : entries) {
      param.accept(visitor);
    }
  }

  @Nullable
  public Integer getInteger(String key) {
    Object object = getMap().get(key);
    // A missing key and a value of another type both give null; for example, after putString("n",
    // "5"), getInteger("n") returns null.
    return object instanceof Integer ? (Integer) object : null;
  }

  @NonNull
  public Integer requireInteger(String key) {
    Integer integer = getInteger(key);
    if (integer == null) {
      // The message includes toString, which lists the whole map.
      throw new NullPointerException("No value for " + key + " in params: " + this);
    }
    return integer;
  }

  @Nullable
  public String getString(String key) {
    Object object = getMap().get(key);
    return object instanceof String ? (String) object : null;
  }

  @NonNull
  public String requireString(String key) {
    String string = getString(key);
    if (string == null) {
      throw new NullPointerException("No value for " + key + " in params: " + this);
    }
    return string;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Params params = (Params) o;

    if (entries != null ? !entries.equals(params.entries) : params.entries != null) return false;
    return map != null ? map.equals(params.map) : params.map == null;
  }

  @NonNull
  public Map<String, Object> getMap() {
    return map;
  }

  @Override
  public int hashCode() {
    int result = entries != null ? entries.hashCode() : 0;
    result = 31 * result + (map != null ? map.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "Params" + '{' + getMap() + '}';
  }
}
