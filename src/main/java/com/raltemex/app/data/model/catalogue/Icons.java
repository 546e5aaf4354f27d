/*
 * Holds the five icon strings of a catalogue entry. Gson fills them from JSON keys such as
 * "line_white" and "solid_black", and Icons$$Parcelable carries them between Android components by
 * reading and writing the package-private fields directly. Setters return this so calls can be
 * chained. Equality, hashing and toString cover all five fields.
 */
package com.raltemex.app.data.model.catalogue;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Icons entity
 */
@Parcel
public class Icons {

    /**
     * The JSON key "line_white" maps to strokeWhite and "line_black" below maps to strokeBlack, so
     * the Java names differ from the wire names.
     */
    @SerializedName(value = "line_white")
    String strokeWhite;

    @SerializedName(value = "solid_white")
    String solidWhite;

    @SerializedName(value = "line_black")
    String strokeBlack;

    @SerializedName(value = "solid_black")
    String solidBlack;

    @SerializedName(value = "android")
    String android;

    public String getStrokeWhite() {
        return strokeWhite;
    }

    /**
     * Returns this rather than void, so several setters can be chained on one instance.
     */
    public Icons setStrokeWhite(String strokeWhite) {
        this.strokeWhite = strokeWhite;
        return this;
    }

    public String getSolidWhite() {
        return solidWhite;
    }

    public Icons setSolidWhite(String solidWhite) {
        this.solidWhite = solidWhite;
        return this;
    }

    public String getStrokeBlack() {
        return strokeBlack;
    }

    public Icons setStrokeBlack(String strokeBlack) {
        this.strokeBlack = strokeBlack;
        return this;
    }

    public String getSolidBlack() {
        return solidBlack;
    }

    public Icons setSolidBlack(String solidBlack) {
        this.solidBlack = solidBlack;
        return this;
    }

    public String getAndroid() {
        return android;
    }

    public Icons setAndroid(String android) {
        this.android = android;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares getClass() rather than using instanceof, a subclass instance is
        // never equal to a plain Icons, whichever side equals is called on.
        if (o == null || getClass() != o.getClass()) return false;

        Icons icons = (Icons) o;

        // Each field test treats two nulls as equal and a null against a non-null as unequal, and
        // never calls equals on null.
        if (strokeWhite != null ? !strokeWhite.equals(icons.strokeWhite) : icons.strokeWhite != null)
            return false;
        if (solidWhite != null ? !solidWhite.equals(icons.solidWhite) : icons.solidWhite != null)
            return false;
        if (strokeBlack != null ? !strokeBlack.equals(icons.strokeBlack) : icons.strokeBlack != null)
            return false;
        if (solidBlack != null ? !solidBlack.equals(icons.solidBlack) : icons.solidBlack != null)
            return false;
        return android != null ? android.equals(icons.android) : icons.android == null;

    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so an Icons with every field null hashes to 0. With only android
        // set to "a", the four multiplications by 31 act on 0 and the result is "a".hashCode(),
        // which is 97.
        int result = strokeWhite != null ? strokeWhite.hashCode() : 0;
        result = 31 * result + (solidWhite != null ? solidWhite.hashCode() : 0);
        result = 31 * result + (strokeBlack != null ? strokeBlack.hashCode() : 0);
        result = 31 * result + (solidBlack != null ? solidBlack.hashCode() : 0);
        result = 31 * result + (android != null ? android.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Icons{" +
                "strokeWhite='" + strokeWhite + '\'' +
                ", solidWhite='" + solidWhite + '\'' +
                ", strokeBlack='" + strokeBlack + '\'' +
                ", solidBlack='" + solidBlack + '\'' +
                ", android='" + android + '\'' +
                '}';
    }
}
