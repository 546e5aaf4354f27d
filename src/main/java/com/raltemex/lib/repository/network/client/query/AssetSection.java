/*
 * Lists the sections an asset query can include or exclude, each constant holding the string sent
 * for it. toNames maps a list of constants to those strings, and toString returns the same string,
 * so string concatenation yields it too.
 */
package com.raltemex.lib.repository.network.client.query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sections that can be included in or excluded from an asset query.
 */
public enum AssetSection {

    SEASONS("seasons"),
    EPISODES("episodes"),
    NUMBER("number"),
    ID("id"),
    VIDEOS("videos"),
    TV_SERIES("tv_series");

    /**
     * Returns a new array on each call, in declaration order.
     */
    public static AssetSection[] allValues() {
        return new AssetSection[] {
                SEASONS,
                EPISODES,
                NUMBER,
                ID,
                VIDEOS,
                TV_SERIES,
        };
    }

    public static List<String> toNames(List<AssetSection> sections) {
        // A null list yields an empty list instead of throwing.
        if (sections == null) {
            return Collections.emptyList();
        }
        final List<String> names = new ArrayList<>(sections.size());
        for (AssetSection section : sections) {
            // Uses toString, which returns value; e.g. [SEASONS, TV_SERIES] gives ["seasons",
            // "tv_series"].
            names.add(section.toString());
        }

        return Collections.unmodifiableList(names);
    }

    public final String value;

    AssetSection(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
