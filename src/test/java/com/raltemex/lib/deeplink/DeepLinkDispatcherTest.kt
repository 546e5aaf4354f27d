/*
 * Checks how DeepLinkDispatcher matches view intents against two routes, one for the external
 * movie patterns and one for the external play patterns. It also checks which parameters reach the
 * chosen page. Each route's page is a RecordingPage that keeps every DeepLink it is asked to
 * launch and reports success. The dynamic-links source is overridden to return the intent's own
 * data. open builds a VIEW intent, dispatches it on a Robolectric activity and waits for the
 * boolean result.
 */
package com.raltemex.lib.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.raltemex.lib.deeplink.impl.Links
import com.raltemex.lib.deeplink.impl.Patterns
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkDispatcherTest {

    /**
     * Records the link instead of starting anything; returning true is what lets the tests expect
     * dispatch to answer true.
     */
    private class RecordingPage : SimplePage() {
        val opened = mutableListOf<DeepLink>()
        override fun launch(activity: Activity, deepLink: DeepLink, useNewStack: Boolean, skipSameTarget: Boolean): Boolean {
            opened += deepLink
            return true
        }
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private val moviePage = RecordingPage()
    private val playPage = RecordingPage()
    private val dispatcher = DeepLinkDispatcher.create(
        listOf(
            Route.builder().addPatterns(Patterns.External.movie()).page(moviePage).build(),
            Route.builder().addPatterns(Patterns.External.play()).page(playPage).build()
        ),
        object : RxFirebaseDynamicLinks() {
            // Answers at once with the intent's data, so dispatch matches exactly the URI each
            // test passes in.
            override fun getDynamicLinkUri(intent: Intent) = Single.just(FirebaseDynamicLink(intent.data))
        }
    )

    private fun open(link: String) =
        dispatcher.dispatch(activity, Intent(Intent.ACTION_VIEW, Uri.parse(link))).blockingGet()

    @Test
    fun movieLinkHandsItsParametersToThePage() {
        // The asset id is the part of the slug before the first hyphen, the language is the first
        // path segment, the domain is the last part of the host, and query parameters are copied
        // as they are.
        assertTrue(open("https://www.showmax.com/en/movie/abc123-the-title?utm_source=mail"))

        val bundle = moviePage.opened.single().params.bundle
        assertEquals("abc123", bundle.getString(Links.Params.ASSET_ID))
        assertEquals("en", bundle.getString(Links.Params.LANG))
        assertEquals("com", bundle.getString(Links.Params.DOMAIN))
        assertEquals("mail", bundle.getString("utm_source"))
        // Only the matching route's page is launched.
        assertTrue(playPage.opened.isEmpty())
    }

    @Test
    fun playLinkWithVideoIdMatchesTheLocalizedPattern() {
        // A path with no language segment still matches, giving asset a1 and video v1.
        assertTrue(open("https://www.showmax.com/play/a1/v1"))

        val bundle = playPage.opened.single().params.bundle
        assertEquals("a1", bundle.getString(Links.Params.ASSET_ID))
        assertEquals("v1", bundle.getString(Links.Params.VIDEO_ID))
    }

    @Test
    fun playLinkWithoutVideoIdLeavesItOut() {
        assertTrue(open("https://www.showmax.com/play/a1"))

        val bundle = playPage.opened.single().params.bundle
        assertEquals("a1", bundle.getString(Links.Params.ASSET_ID))
        // Without a second id segment, the bundle holds no video id at all.
        assertNull(bundle.getString(Links.Params.VIDEO_ID))
    }

    @Test
    fun unknownLinkIsNotHandled() {
        // No route matches, so dispatch answers false and neither page is launched.
        assertFalse(open("https://www.showmax.com/unknown/page"))
        assertTrue(moviePage.opened.isEmpty() && playPage.opened.isEmpty())
    }
}
