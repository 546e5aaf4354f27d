/*
 * Kinds of filter the sheet shows; their order fixes the stored ordinals.
 */
package com.raltemex.app.feature.sports.filter.view

enum class FilterTarget {
        DATE,
        SPORT,
        COMPETITION
}
