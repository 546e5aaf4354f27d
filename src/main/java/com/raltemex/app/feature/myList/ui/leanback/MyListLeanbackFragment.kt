/*
 * Shows the TV screen of the user's lists as four paged poster rows: watchlist, continue watching,
 * recently watched and events. Each resume asks the view model to load the rows, which calls back
 * the show methods. Each show method starts collecting a paging flow into its row and hides the
 * progress bar. A click on a poster logs an analytics event and then opens the asset. A global
 * focus listener scrolls the content so that the focused row comes into view.
 */
package com.raltemex.app.feature.myList.ui.leanback

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.paging.PagingData
import com.raltemex.app.R
import com.raltemex.app.databinding.FragmentLeanbackNewMyListsBinding
import com.raltemex.app.feature.detail.ui.leanback.cell.AssetsRowPagingView
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView.PosterData
import com.raltemex.app.util.AssetClickRouter
import androidx.lifecycle.lifecycleScope
import com.raltemex.app.util.collectPagingDataFlow
import kotlinx.coroutines.launch
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.userlists.UserListTitle
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class MyListLeanbackFragment : ViewModelFragment<MyListLeanbackViewModel>(), MyListLeanbackView,
    ViewTreeObserver.OnGlobalFocusChangeListener {

    /**
     * Set in onCreateView and read by the other methods, so they assume the view has been created.
     */
    private var binding: FragmentLeanbackNewMyListsBinding by fragmentViewBinding()

    override val name: String = "MyLists"
    override fun getViewModelClass(): Class<MyListLeanbackViewModel> = MyListLeanbackViewModel::class.java

    @Inject
    lateinit var onAssetClickRouter: AssetClickRouter

    /**
     * The last scroll target, so that moving focus within the same row does not restart the smooth
     * scroll.
     */
    private var lastScrollY = 0

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the router field is set before the rest of the
        // lifecycle uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLeanbackNewMyListsBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setProgressVisible(visibleOnTv: Boolean) {
        binding.progress.isVisible = visibleOnTv
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Only these three rows show an empty state; the events row keeps its default.
            assetsRowWatchlist.showEmpty = true
            assetsRowContinueWatching.showEmpty = true
            assetsRowRecentlyWatched.showEmpty = true

            assetsRowWatchlist.callback = { asset: AssetNetwork, _ ->
                trackEvent("asset_detail", asset.id, UserListTitle.BOOKMARKS.pathPart)
                onAssetClickRouter.routeAssetClick(requireActivity(), asset)
            }
            // Continue watching starts playback directly, while the other rows open the asset's
            // detail page.
            assetsRowContinueWatching.callback = { asset: AssetNetwork, _ ->
                trackEvent("direct_play", asset.id, UserListTitle.CONTINUE_WATCHING.pathPart)
                onAssetClickRouter.playAsset(requireActivity(), asset, opensDetailUponBack = true)
            }
            assetsRowRecentlyWatched.callback = { asset: AssetNetwork, _ ->
                trackEvent("asset_detail", asset.id, UserListTitle.RECENTLY_WATCHED.pathPart)
                onAssetClickRouter.routeAssetClick(requireActivity(), asset)
            }
            assetsRowEvents.callback = { asset: AssetNetwork, _ ->
                trackEvent("asset_detail", asset.id, UserListTitle.SPORT_EVENTS.pathPart)
                onAssetClickRouter.routeAssetClick(requireActivity(), asset)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rows are reloaded on every resume. Focus is parked on the holder view and the progress
        // bar is shown until a row is bound or focus is restored.
        viewModel.loadRows()
        binding.viewFocusHolder.requestFocus()
        setProgressVisible(true)
        // Added here and removed in onPause, so the listener is active only while the fragment is
        // resumed.
        view?.viewTreeObserver?.addOnGlobalFocusChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        view?.viewTreeObserver?.removeOnGlobalFocusChangeListener(this)
    }

    override fun showEventsRow(rowData: Flow<PagingData<PosterData>>) {
        bindRow(binding.assetsRowEvents, rowData, R.string.my_events)
    }

    override fun showContinueWatchingRow(rowData: Flow<PagingData<PosterData>>) {
        bindRow(binding.assetsRowContinueWatching, rowData, R.string.continue_watching)
    }

    override fun showRecentlyWatchedRow(rowData: Flow<PagingData<PosterData>>) {
        bindRow(binding.assetsRowRecentlyWatched, rowData, R.string.recently_watched)
    }

    override fun showWatchlistRow(rowData: Flow<PagingData<PosterData>>) {
        bindRow(binding.assetsRowWatchlist, rowData, R.string.watchlist)
    }

    /**
     * The view argument carries the asset id, and the slug parameter names the list the click came
     * from.
     */
    private fun trackEvent(action: String, view: String, slug: String) {
        val params = mapOf("slug" to slug)
        analytics.log(
            navEventFactory.contentClick(
                screen = name,
                action = action,
                assetId = view,
                params = params,
            ),
        )
    }

    override fun restoreFocus() {
        // Focus is moved on the main thread. If the fragment has no activity, nothing happens.
        activity?.runOnUiThread { refocusContent() }
    }

    private fun refocusContent() {
        if (view == null) return

        setProgressVisible(false)
        // Focus already inside the content is left in place, so the user's position is not taken
        // away.
        if (binding.scrollableContent.hasFocus()) return

        binding.assetsRowContinueWatching.postDelayed(
            {
                // The view is checked again because it may be destroyed during the delay.
                if (view != null) binding.assetsRowContinueWatching.requestFocus()
            },
            FOCUS_DELAY,
        )
    }

    /**
     * Scrolls the content vertically so that the newly focused row comes into view.
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus == null) return

        val recyclerView = newFocus.parent as ViewGroup
        // The row is found as the grandparent of the focused view, which the code takes to be a
        // poster inside the row's list.
        val assetDetailsRow = recyclerView.parent as View

        // scroll offset for the row that holds the focused view
        val scrollY = when (assetDetailsRow.id) {
            R.id.assetsRowWatchlist -> {
                binding.assetsRowContinueWatching.height / 2 + with(binding.title) {
                    height / 2
                }
            }

            R.id.assetsRowContinueWatching -> {
                0
            }

            R.id.assetsRowRecentlyWatched -> {
                binding.assetsRowContinueWatching.height + binding.assetsRowWatchlist.height + with(binding.assetsRowEvents) {
                    height / 2
                } + with(binding.title) {
                    height / 2
                }
            }

            R.id.assetsRowEvents -> {
                binding.assetsRowContinueWatching.height +
                    binding.assetsRowWatchlist.height / 2 +
                    with(binding.title) {
                        height / 2
                    }
            }

            else -> {
                null
            }
        } ?: return

        // Scrolling is skipped when the target is unchanged, so repeated focus moves within a row
        // do not jitter the content.
        if (lastScrollY != scrollY) {
            binding.scrollableContent.smoothScrollTo(0, scrollY)
            lastScrollY = scrollY
        }
    }

    private fun bindRow(
        assetsRow: AssetsRowPagingView,
        data: Flow<PagingData<PosterData>>,
        @StringRes titleRes: Int,
    ) {
        // Collection runs in the view lifecycle's scope, so it is cancelled when the fragment's
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            collectPagingDataFlow(data, this@MyListLeanbackFragment, tag = "NewMyListsLeanbackFragment", collector = {
                assetsRow.submitData(it)
            })
        }

        with(assetsRow) {
            setTitle(getString(titleRes))
        }

        // The progress bar is hidden as soon as any row is bound, not when all of them are.
        setProgressVisible(false)
    }

    private companion object {
        /**
         * The wait in milliseconds before refocusContent moves focus to the continue watching row.
         */
        const val FOCUS_DELAY = 50L
    }
}
