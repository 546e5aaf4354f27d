/*
 * Hosts a Compose list inside a FrameLayout. initView injects dependencies, creates one asset
 * loader and adds a single ComposeView that wraps NewSectionBVariantList in the app theme. The
 * loader is made available to the list through a composition local. setData writes into Compose
 * state that the content reads, so each new state recomposes the list without rebuilding the view.
 */
package com.raltemex.app.feature.newSection

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import com.raltemex.app.feature.ui.mobile.theme.ShowmaxMobileTheme
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import javax.inject.Inject

class NewSectionBVariantView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    fun initView(
        onPlayActionClick: (value: AssetNetwork, position: Int) -> Unit,
        onTrailerActionClick: (value: AssetNetwork, position: Int) -> Unit,
        onDetailActionClick: (value: AssetNetwork, position: Int) -> Unit,
    ) {
        // A second call fails here with IllegalArgumentException, so the view never holds two
        // ComposeViews.
        require(childCount == 0)
        ViewInjector.component(this).injectNewSectionB(this@NewSectionBVariantView)
        // The factory is usable only after injection, and one loader is created per view.
        newSectionAssetDataLoader = newSectionAssetDataLoaderFactory.create()

        addView(
            ComposeView(context).apply {
                setContent {
                    ShowmaxMobileTheme(null) {
                        // Composables below this point, such as the list's cells, can fetch asset
                        // data through ASSET_FETCHER_LOCAL without it being passed as a parameter.
                        CompositionLocalProvider(ASSET_FETCHER_LOCAL provides newSectionAssetDataLoader) {

                            NewSectionBVariantList(
                                state = items,
                                onPlayActionClick = onPlayActionClick,
                                onTrailerActionClick = onTrailerActionClick,
                                onDetailActionClick = onDetailActionClick
                            )
                        }
                    }
                }
            }
        )
    }

    @Inject
    internal lateinit var newSectionAssetDataLoaderFactory: AssetFetcherImpl.AssetFetcherFactory

    @Inject
    internal lateinit var connectionTypeInfo: ConnectionTypeInfo

    private lateinit var newSectionAssetDataLoader: AssetFetcherImpl

    /**
     * This is snapshot state read inside setContent, so assigning it triggers recomposition. It
     * stays null until the first setData, and the list receives that null.
     */
    private var items: NewSectionBVariantState? by mutableStateOf(null)

    /**
     * This may run before or after initView, because the composition reads the latest value
     * whenever it runs.
     */
    fun setData(items: NewSectionBVariantState) {
        this.items = items
    }
}
