/*
 * Holds a language's display name and the code read from the iso_639_3 JSON key, with setters that
 * chain and value equality over both fields; Language$$Parcelable reads and writes these
 * package-private fields directly.
 */
package com.raltemex.app.data.model.catalogue;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Language {

  @SerializedName("name")
  String name;
  @SerializedName("iso_639_3")
  String iso6393;

  public String getName() {
    return name;
  }

  public String getIso6393() {
    return iso6393;
  }

  /**
   * Setters return this so calls chain, e.g. new Language().setName(n).setIso6393(c).
   */
  @NonNull
  public Language setName(String name) {
    this.name = name;
    return this;
  }

  @NonNull
  public Language setIso6393(String iso6393) {
    this.iso6393 = iso6393;
    return this;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof rather than a class check lets a subclass compare equal when both fields match; a
    // field that is null on both sides counts as equal.
    if (!(o instanceof Language)) {
      return false;
    }

    Language language = (Language) o;

    if (getName() != null ? !getName().equals(language.getName()) : language.getName() != null) {
      return false;
    }
    return getIso6393() != null ? getIso6393().equals(language.getIso6393())
        : language.getIso6393() == null;
  }

  @Override public int hashCode() {
    // Mirrors equals: a null field adds 0, so a Language with both fields null hashes to 0.
    int result = (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getIso6393() != null ? getIso6393().hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "Language{" +
        "name='" + name + '\'' +
        ", iso6393='" + iso6393 + '\'' +
        '}';
  }
}
