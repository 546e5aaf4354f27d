/*
 * Queries the app's search-suggestion provider through the ContentResolver, with the keyword as
 * the single selection argument. One test reads every row's SUGGEST_COLUMN_TEXT_1 and expects a
 * catalogue title among them. The other sends a one-space keyword and expects zero rows.
 */
package com.raltemex.app.data

import android.app.SearchManager
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchProviderTest {

    @Test
    fun suggestionQueryAnswersFromTheCatalogue() {
        val uri = Uri.parse("content://com.raltemex.app.search/" + SearchManager.SUGGEST_URI_PATH_QUERY)
        val cursor = RuntimeEnvironment.getApplication().contentResolver.query(uri, null, null, arrayOf("harbour"), null)!!
        // A null from the lambda ends the sequence, so reading stops when moveToNext returns
        // false, or earlier at a row whose text is null.
        val titles = generateSequence { if (cursor.moveToNext()) cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)) else null }.toList()
        cursor.close()
        assertTrue(titles.toString(), "The Long Harbour" in titles)
    }

    @Test
    fun blankKeywordGivesAnEmptyCursor() {
        // The backend refuses a blank query; the provider answers with no rows instead of throwing.
        val uri = Uri.parse("content://com.raltemex.app.search/" + SearchManager.SUGGEST_URI_PATH_QUERY)
        val cursor = RuntimeEnvironment.getApplication().contentResolver.query(uri, null, null, arrayOf(" "), null)!!
        assertEquals(0, cursor.count)
        cursor.close()
    }
}
