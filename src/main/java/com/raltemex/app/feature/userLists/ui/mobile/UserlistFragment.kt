/*
 * Shows one user list as a paged grid of asset cards and reports clicks on them to navigation and
 * analytics. The list title travels from newInstance through the fragment arguments and is read
 * when the view is created. The title picks the empty-state message and the names used in click
 * events. On each resume the fragment asks the presenter to rebuild its pager, and the presenter
 * passes the new flow back through submitData. The fragment then collects that flow into the Epoxy
 * controller.
 */
package com.raltemex.app.feature.userLists.ui.mobile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.raltemex.app.R
import com.raltemex.app.databinding.UserListFragmentBinding
import com.raltemex.app.feature.analytics.ScreenAnalytics
import com.raltemex.app.util.AssetClickRouter
import com.raltemex.app.util.collectPagingDataFlow
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.userlists.UserListTitle
import com.raltemex.lib.pojo.userlists.UserlistEntry
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class UserlistFragment : ViewModelFragment<UserlistPresenter>(), UserlistEntriesView {

    private var binding: UserListFragmentBinding by fragmentViewBinding()
    /**
     * Set by injection in onAttach. Used only when onCreateView builds the controller.
     */
    @Inject lateinit var controllerFactory: UserlistEpoxyController.Factory
    @Inject lateinit var onAssetClickRouter: AssetClickRouter
    @Inject lateinit var homeAnalyticsFactory: ScreenAnalytics.ScreenAnalyticsFactory

    private lateinit var controller: UserlistEpoxyController
    private var spanCount: Int = 0
    private lateinit var homeAnalytics: ScreenAnalytics
    private lateinit var userlistTitle: UserListTitle
    /**
     * Holds the collection of the current paging flow, so a later submitData can cancel it before
     * starting the next one.
     */
    private var pagingJob: Job? = null

    override fun getViewModelClass() = UserlistPresenter::class.java

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before homeAnalytics is created, because the
        // analytics factory is an injected field.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        homeAnalytics = homeAnalyticsFactory.create("MyLists")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserListFragmentBinding.inflate(inflater, container, false)

        // The title must be in the arguments, which newInstance sets. A fragment built any other
        // way fails here.
        userlistTitle = arguments?.getSerializable("ARGS_USERLIST_TITLE") as? UserListTitle
            ?: throw IllegalStateException("No userlist title provided.")

        // RecyclerView setup
        controller = controllerFactory.create(
            if (userlistTitle == UserListTitle.BOOKMARKS) getString(R.string.message_watchlist_no_result)
            else getString(R.string.message_recently_watched_no_result),
            object : UserlistEpoxyController.Callback {
                // Retry makes the presenter build a new paging source and Pager and send the new
                // flow back through submitData.
                override fun onRetryClick() = viewModel.refreshPagingFlow()

                override fun onEmptyActionClick() = homeAnalytics.trackGoToDownloads()

                override fun onAssetClick(asset: AssetNetwork) {
                    activity?.let { onAssetClickRouter.routeAssetClick(it, asset) }
                    // Recently watched maps to "recently_watched". Titles other than the two known
                    // ones fall back to their own pathPart.
                    val slug = when (userlistTitle) {
                        UserListTitle.BOOKMARKS -> "watchlist"
                        UserListTitle.RECENTLY_WATCHED -> "recently_watched"
                        else -> userlistTitle.pathPart
                    }
                    analytics.log(
                        navEventFactory.contentClick(
                            titleName,
                            "asset_detail",
                            asset.id,
                            params = mapOf("slug" to slug),
                        )
                    )
                }
            }
        )

        // The controller and the GridLayoutManager both get this count, so the spanSizeLookup
        // works on the same number of columns as the grid.
        spanCount = resources.getInteger(R.integer.grid_columns_assets_square)
        controller.spanCount = spanCount
        binding.recyclerView.setItemAnimator(null)
        binding.recyclerView.setAdapter(controller.adapter)
        binding.recyclerView.setItemSpacingRes(R.dimen.grid_asset_cardview_spacing)
        val layoutManager = GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false)
        layoutManager.spanSizeLookup = controller.spanSizeLookup
        binding.recyclerView.setLayoutManager(layoutManager)

        return binding.root
    }

    /**
     * Every resume builds a new Pager, so the entries are loaded again whenever the screen comes
     * back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshPagingFlow()
    }

    /**
     * Runs when the presenter refreshes. The job lives in the view lifecycle scope, so collection
     * stops when the view is destroyed, and the previous job is cancelled so only one flow feeds
     * the controller.
     */
    override fun submitData(flow: Flow<PagingData<UserlistEntry>>) {
        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launch {
            collectPagingDataFlow(pagingDataFlow = flow, fragment = this@UserlistFragment, tag = "UserlistFragment", collector = {
                controller.submitData(it)
            })
        }
    }

    /**
     * Screen name sent with asset click events. Any title other than the two known ones is
     * reported as "unknown".
     */
    private val titleName: String
        get() = when (userlistTitle) {
            UserListTitle.BOOKMARKS -> "Watchlist"
            UserListTitle.RECENTLY_WATCHED -> "RecentlyWatched"
            else -> "unknown"
        }

    companion object {

        fun newInstance(
            userlistTitle: UserListTitle
        ): UserlistFragment {
            val fragment = UserlistFragment()

            val args = Bundle()
            // Stored under the same key that onCreateView reads.
            args.putSerializable("ARGS_USERLIST_TITLE", userlistTitle)
            fragment.arguments = args

            return fragment
        }
    }
}
