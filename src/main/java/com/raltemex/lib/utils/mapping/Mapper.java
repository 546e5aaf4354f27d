/*
 * Subclasses write the single-object conversions defineFrom and defineTo. The public mapFrom and
 * mapTo overloads add null handling and list handling around them.
 */
package com.raltemex.lib.utils.mapping;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic two-way mapping between two models.
 */
public abstract class Mapper<From, To> {

    /**
     * A null input gives null without calling defineFrom.
     */
    @CheckResult
    public To mapFrom(@Nullable From from) {
        return from == null ? null : defineFrom(from);
    }

    @CheckResult
    public From mapTo(@Nullable To to) {
        return to == null ? null : defineTo(to);
    }


    /**
     * Returns a new list of the same size and order, holding one defineFrom result per element. A
     * null list gives null, and an empty list gives an empty list.
     */
    @CheckResult
    public List<To> mapFrom(@Nullable List<From> from) {
        if (from == null) {
            return null;
        }

        List<To> result = new ArrayList<>(from.size());
        for (From src : from) {
            result.add(defineFrom(src));
        }

        return result;
    }

    /**
     * Same as the list mapFrom, in the other direction through defineTo.
     */
    @CheckResult
    public List<From> mapTo(@Nullable List<To> to) {
        if (to == null) {
            return null;
        }

        List<From> result = new ArrayList<>(to.size());
        for (To src : to) {
            result.add(defineTo(src));
        }

        return result;
    }


    /**
     * Define mapping method from source to destination.
     */
    @CheckResult
    public abstract To defineFrom(@NonNull From from);


    /**
     * Define mapping method from destination to source.
     */
    @CheckResult
    public abstract From defineTo(@NonNull To to);
}
