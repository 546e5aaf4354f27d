/*
 * Half-width tile that shows a tab's title with a category icon chosen from the tab's slug, and
 * runs a click action. The width comes from the injected device configuration, so injection runs
 * first in init.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import com.raltemex.app.R
import com.raltemex.app.databinding.RowTileViewBinding
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.pojo.uifragments.Tab
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.setOnSingleClickListener
import javax.inject.Inject

@Suppress("LateinitUsage")
class TabCell(context: Context) : FrameLayout(context) {

    private val binding = RowTileViewBinding.inflate(LayoutInflater.from(context), this)

    @Inject lateinit var deviceConfiguration: DeviceConfiguration

    init {
        ViewInjector.factory.fromView(this).injectLoadableCell(this)
        // Each tile takes half of the display width minus spacing
        binding.container.updateLayoutParams {
            // Example: a 1080 px wide display gives 540 minus the space_20dp size in pixels; an
            // odd width loses its half pixel to integer division.
            width = deviceConfiguration.getDisplayWidth(context) / 2 - resources.getDimensionPixelSize(R.dimen.space_20dp)
        }
    }

    fun setData(tab: Tab?) {
        // A null tab returns early and leaves the previous title and icon.
        if (tab == null) {
            return
        }

        binding.title.text = " " + tab.title
        // Slugs other than the two known ones give 0, meaning no start icon; the leading space in
        // the title sets the text off from the icon.
        val imgIcon = when (tab.slug) {
            "tv_series" -> R.drawable.ic_ds_series
            "movies" -> R.drawable.ic_ds_movies
            else -> 0
        }
        binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(imgIcon, 0, 0, 0)
    }

    fun setOnClickAction(action: (() -> Unit)?) {
        setOnSingleClickListener { action?.invoke() }
    }
}
