/*
 * A final concrete header that starts in the non-loading state. Each constructor calls
 * setLoading(false) after the base constructor has inflated and bound the children, so the content
 * view shows and the loading view is hidden. Every setter override only forwards to the base
 * implementation, so behaviour is the same as BaseEventHeaderView. Because this class is not open,
 * none of these members can be overridden further.
 */
package com.raltemex.app.feature.ui.widget.cell

import android.content.Context
import android.util.AttributeSet
import com.raltemex.app.feature.ui.widget.OverlayLabelView

class EventHeaderView : BaseEventHeaderView {

    constructor(context: Context?) : super(context) {
        // This call depends on the base constructor having already bound contentView and
        // loadingView. Placing it any earlier would touch uninitialized lateinit fields.
        setLoading(false)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setLoading(false)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setLoading(false)
    }

    /**
     * Each override's expression body returns the Unit from the base call, adding no behaviour of
     * its own.
     */
    override fun setTitle(title: String?) = super.setTitle(title)

    override fun setSubtitle(subtitle: String?) = super.setSubtitle(subtitle)

    override fun setOverlayLabel(label: OverlayLabelView.OverlayLabel?) = super.setOverlayLabel(label)

    override fun setProgress(progress: Progress?) = super.setProgress(progress)

    override fun setWatchButtonText(text: String?) = super.setWatchButtonText(text)

    override fun setProgressEnabled(enabled: Boolean?) = super.setProgressEnabled(enabled)

    override fun setLiveIndicatorEnabled(enabled: Boolean?) = super.setLiveIndicatorEnabled(enabled)

    override fun setOverlayLabelEnabled(enabled: Boolean?) = super.setOverlayLabelEnabled(enabled)

    override fun setWatchButtonEnabled(enabled: Boolean?) = super.setWatchButtonEnabled(enabled)

    override fun setMyEventsButtonEnabled(enabled: Boolean?) = super.setMyEventsButtonEnabled(enabled)

    override fun setLogoEnabled(enabled: Boolean?) = super.setLogoEnabled(enabled)

    override fun setBackground(background: BackgroundImage?) = super.setBackground(background)

    override fun setIsInUserlist(inUserlist: Boolean) = super.setIsInUserlist(inUserlist)

    override fun setLogoUrl(url: String?) = super.setLogoUrl(url)

    override fun setOnMyEventsButtonClick(listener: (() -> Unit)?) = super.setOnMyEventsButtonClick(listener)

    override fun setOnWatchButtonClick(listener: (() -> Unit)?) = super.setOnWatchButtonClick(listener)

}
