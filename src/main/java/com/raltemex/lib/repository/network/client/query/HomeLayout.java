/*
 * Each constant holds the lowercase string that AssetQuery.toQueryMap sends through getValue.
 * allValues returns a new array in declaration order on each call.
 */
package com.raltemex.lib.repository.network.client.query;

import androidx.annotation.NonNull;

/**
 * Values of the {@code fieldset} query parameter, selecting the layout.
 */
public enum HomeLayout {

    GRID("grid"),
    SMARTLY("smartly"),
    UIF_HOME("uif_home"),
    ;

    public static HomeLayout[] allValues() {
        return new HomeLayout[] {
                GRID,
                SMARTLY,
                UIF_HOME,
        };
    }

    public final String value;

    HomeLayout(String value) {
        this.value = value;
    }

    @NonNull
    public String getValue() {
        return value;
    }
}
