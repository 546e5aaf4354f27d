/*
 * Checks how API models pass through Moshi with an RFC 3339 date adapter and the AssetIds
 * deserializer. A user is read from snake_case keys and written back unchanged, and a user without
 * an id is rejected. A row keeps its content URL, asset ids keep their order and duplicates, and a
 * rating is read with only name and slug present. These are plain JUnit tests with no Android
 * runtime.
 */
package com.raltemex.lib.pojo

import com.raltemex.lib.pojo.catalogue.AssetIds
import com.raltemex.lib.pojo.catalogue.AssetIdsDeserializer
import com.raltemex.lib.pojo.catalogue.RatingNetwork
import com.raltemex.lib.pojo.uifragments.Row
import com.raltemex.lib.pojo.uifragments.RowType
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class MoshiModelsTest {

    private val moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(AssetIdsDeserializer())
        .build()

    @Test
    fun userIsReadFromApiJsonAndWrittenBack() {
        val adapter = moshi.adapter(User::class.java)
        // The unknown key is skipped instead of failing the parse.
        val user = adapter.fromJson(
            """{"user_id":"u1","first_name":"Ann","is_kid":true,"parental_age_setting":13,
               "created_at":"2021-03-04T05:06:07Z","unknown_key":[1,2]}"""
        )!!

        assertEquals("u1", user.userId)
        assertEquals("Ann", user.firstName)
        assertEquals(true, user.isKid)
        assertEquals(13, user.parentalAgeSetting)
        // The Z suffix makes the timestamp UTC, and the adapter reads it as epoch milliseconds.
        assertEquals(1614834367000L, user.createdAt!!.time)
        // Writing and reading again must give an equal User, which shows that names and the date
        // format survive both directions.
        assertEquals(user, adapter.fromJson(adapter.toJson(user)))
    }

    @Test(expected = JsonDataException::class)
    fun userWithoutIdIsRejected() {
        // A missing user_id must raise JsonDataException, so the id is a required field.
        moshi.adapter(User::class.java).fromJson("""{"first_name":"Ann"}""")
    }

    @Test
    fun rowKeepsItsContentUrlThroughARoundTrip() {
        val adapter = moshi.adapter(Row::class.java)
        // content_url maps to contentUri, and the type simple maps to RowType.SIMPLE.
        val row = adapter.fromJson("""{"slug":"top","type":"simple","content_url":"https://api.example/rows/top"}""")!!

        assertEquals(RowType.SIMPLE, row.rowType)
        assertEquals("https://api.example/rows/top", row.contentUri)
        assertTrue(adapter.toJson(row).contains("\"content_url\":\"https://api.example/rows/top\""))
    }

    @Test
    fun assetIdsAreReadInOrder() {
        // The duplicate b is kept, so the list is never reduced to a set.
        assertEquals(AssetIds(listOf("b", "a", "b")), moshi.adapter(AssetIds::class.java).fromJson("""["b","a","b"]"""))
    }

    @Test
    fun ratingKeepsItsNameWhenOtherKeysAreMissing() {
        assertEquals(RatingNetwork(name = "PG", slug = "pg"), moshi.adapter(RatingNetwork::class.java).fromJson("""{"name":"PG","slug":"pg"}"""))
    }
}
