package com.raltemex.lib.deeplink.impl

import android.app.Activity
import android.content.Intent
import com.raltemex.lib.deeplink.DeepLink

/**
 * Represents a page in the app dedicated to sports.
 *
 * Reads the `time_frame`, `category` and `competition` parameters of the deep link.
 */
abstract class SportsPage : DeepLinkPage() {

    /**
     * Missing `time_frame`, `category` or `competition` keys reach build as null, because
     * getString on the params bundle returns null for an absent key. Subclasses must therefore
     * accept any combination of nulls.
     */
    override fun newIntent(target: Activity, deepLink: DeepLink): Intent =
        deepLink.params.bundle.run {
            build(
                target,
                getString("time_frame"),
                getString("category"),
                getString("competition")
            )
        }

    /**
     * Builds a new intent with given parameters
     *
     * @param target
     * @param timeFrame desired time frame for this page (`time_frame` parameter).
     * @param category desired category for this page (`category` parameter).
     * @param competition desired competition for this page (`competition` parameter).
     *
     * @return The intent with put parameters.
     */
    abstract fun build(
        target: Activity,
        timeFrame: String?,
        category: String?,
        competition: String?
    ): Intent
}
