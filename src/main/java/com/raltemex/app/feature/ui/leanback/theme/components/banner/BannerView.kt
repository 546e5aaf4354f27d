/*
 * Hosts a composed banner inside a focusable FrameLayout. setData and focus changes write Compose
 * state that the ComposeView reads, so the banner redraws on either. Clicks go to onClickAction.
 */
package com.raltemex.app.feature.ui.leanback.theme.components.banner

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.pojo.uifragments.BannerData
import com.raltemex.lib.ui.compose.leanback.components.banner.Banner
import com.raltemex.lib.ui.compose.leanback.theme.ShowmaxLeanbackTheme
import com.raltemex.lib.utils.setOnSingleClickListener
import javax.inject.Inject

/**
 * LeanBack view wrapping composed banner.
 */
class BannerView(context: Context) : FrameLayout(context) {

    @Inject
    internal lateinit var connectionTypeInfo: ConnectionTypeInfo

    var onClickAction: (() -> Unit)? = null

    private val bannerDataState = mutableStateOf<BannerData?>(null)
    private val viewFocusedState = mutableStateOf(false)

    init {
        // Injection comes first because the composition reads connectionTypeInfo.
        ViewInjector.factory.fromView(this).injectBanner(this)

        isFocusable = true
        // The frame itself takes focus and keeps it from the ComposeView's children, so
        // onFocusChanged here tracks focus for the whole banner.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        addView(ComposeView(context).apply {
            setContent {
                ShowmaxLeanbackTheme(connectionTypeInfo) {
                    // Nothing is drawn until setData supplies data.
                    bannerDataState.value?.let {
                        Banner(data = it, hasFocus = viewFocusedState.value)
                    }
                }
            }
        })
        setOnSingleClickListener {
            // If no action is set, a click does nothing.
            onClickAction?.invoke()
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Passed to Banner as hasFocus after the standard focus handling has run.
        viewFocusedState.value = gainFocus
    }

    fun setData(data: BannerData) {
        bannerDataState.value = data
    }
}
