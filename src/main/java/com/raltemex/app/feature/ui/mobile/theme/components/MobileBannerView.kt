/*
 * Wraps a Compose banner in a classic Android view. setData writes into Compose state, so the
 * hosted content recomposes and redraws the banner. Clicks go through whatever callback is set at
 * the moment of the click.
 */
package com.raltemex.app.feature.ui.mobile.theme.components

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.raltemex.app.feature.ui.mobile.theme.ShowmaxMobileTheme
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.pojo.uifragments.BannerData

class MobileBannerView(context: Context) : FrameLayout(context) {
    lateinit var connectionTypeInfo: ConnectionTypeInfo
    /**
     * Backing Compose state. While it is null the content draws nothing, so the view stays empty
     * until setData is called.
     */
    private val bannerDataState = mutableStateOf<BannerData?>(null)
    private var bannerData: BannerData?
        get() = bannerDataState.value
        set(value) {
            bannerDataState.value = value
        }

    /**
     * This is a plain field, not state: the click lambda reads it only when invoked, so replacing
     * or clearing it needs no recomposition.
     */
    private var onClickAction: (() -> Unit)? = null

    init {
        // Injection runs first because the theme reads the lateinit connectionTypeInfo when the
        // content composes, and that read throws if it was never set.
        ViewInjector.factory.fromView(this).injectThemeComponent(this)
        val composeView = ComposeView(context)
        composeView.setContent {
            ShowmaxMobileTheme(connectionTypeInfo) {
                bannerData?.let {
                    showBanner(it) { onClickAction?.invoke() }
                }
            }
        }
        addView(composeView)
    }

    fun setData(data: BannerData) {
        this@MobileBannerView.bannerData = data
    }

    fun setOnClickAction(onClickAction: (() -> Unit)?) {
        this.onClickAction = onClickAction
    }
}
