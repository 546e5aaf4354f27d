/*
 * Builds the video quality sheet inside a plain activity, gives it three qualities with High as
 * the current one, and checks the title text, the row order and that only the current row shows
 * the selected icon. It then taps Data saver and expects that quality reported through the
 * listener, the sheet hidden and the mark moved to that row. Rows are read after measuring the
 * list, since a RecyclerView creates no children until laid out.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet

import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.lib.singleplayer.DrawableIds
import com.raltemex.lib.singleplayer.ViewIds
import com.raltemex.lib.singleplayer.entity.NetworkType
import com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet.VideoQualityActionSheetView.VideoQuality
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoQualityActionSheetViewTest {

    /**
     * All three qualities use CELLULAR, which is what puts "on Mobile data" in the sheet title.
     */
    private val auto = VideoQuality("Auto", "0", "Adjusts to your connection", NetworkType.CELLULAR)
    private val high = VideoQuality("High", "3000000", "Best picture", NetworkType.CELLULAR)
    private val saver = VideoQuality("Data saver", "250000", "Uses the least data", NetworkType.CELLULAR)

    @Test
    fun qualitySheetNamesTheNetworkMarksTheCurrentQualityAndReportsTheNewOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = VideoQualityActionSheetView(activity, null)
        // Adding the sheet to a FrameLayout set as content view attaches it to the activity
        // window.
        activity.setContentView(FrameLayout(activity).apply { addView(sheet) })
        var chosen: VideoQuality? = null
        sheet.setOnQualitySelectedAction { chosen = it }

        // The second argument is the current quality, so only the High row starts marked.
        sheet.setQualities(listOf(auto, high, saver), high)
        val rows = rows(sheet)

        assertEquals("Video quality on Mobile data", sheet.findViewById<TextView>(ViewIds.txtTitle).text.toString())
        assertEquals(listOf("Auto", "High", "Data saver"), rows.map { it.findViewById<TextView>(ViewIds.txtLabel).text.toString() })
        assertEquals(listOf(false, true, false), rows.map { it.isMarked() })

        // show(false) comes before the tap; each idle lets a second of posted main-looper work
        // run.
        sheet.show(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // rows[2] is the Data saver row.
        rows[2].performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(saver, chosen)
        assertEquals(android.view.View.GONE, sheet.visibility)
        // The rows are fetched again after the tap, and only the Data saver row must now be
        // marked.
        assertEquals(listOf(false, false, true), rows(sheet).map { it.isMarked() })
    }

    /**
     * A row is marked when its icon drawable was created from the selected-icon resource id, which
     * the drawable's shadow records.
     */
    private fun android.view.View.isMarked() =
        shadowOf(findViewById<ImageView>(ViewIds.imgIcon).drawable).createdFromResId == DrawableIds.icSelected

    /**
     * Measuring and laying out at 1000 by 1000 makes the RecyclerView create its children; rows
     * falling outside that box would not be returned.
     */
    private fun rows(sheet: VideoQualityActionSheetView): List<android.view.View> {
        shadowOf(Looper.getMainLooper()).idle()
        val list = sheet.findViewById<RecyclerView>(ViewIds.rvVideoQualities)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
