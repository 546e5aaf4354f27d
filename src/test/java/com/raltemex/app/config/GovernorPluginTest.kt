/*
 * Checks that app start fetches A/B assignments. It polls the AbTestMap from the app's graph until
 * key t93725 holds one of a, b, c or d, and puts the whole map in the failure message if the wait
 * ends false.
 */
package com.raltemex.app.config

import com.raltemex.app.ShowmaxApp
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import com.raltemex.lib.analytics.governor.AbTestMap
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GovernorPluginTest {

    @Test
    fun appStartFetchesTheAbTestAssignments() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        val tests = StubSession.provided<AbTestMap>(app, "abTestMapProvider")
        assertTrue(tests.toValueMap().toString(), Screen.waitFor { tests.toValueMap()["t93725"] in listOf("a", "b", "c", "d") })
    }
}
