/*
 * Runs a TV search screen: a search bar over three paged poster rows, stacked in a scrolling
 * container. Typed or submitted text goes to the view model, which calls back through the
 * SearchView2 methods to fill rows and set their titles. By the code, showResults fills eventsRow,
 * showPopularResults fills assetsRow and showFilteredResults fills popularAssetsRow. Focus changes
 * scroll the container based on its child order, and the speech recognizer lives from onResume to
 * onPause. Clicking a poster logs the selection with its row and index, then routes it.
 */
package com.raltemex.app.feature.search.ui.leanback

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.leanback.widget.SearchBar
import androidx.leanback.widget.SearchEditText
import androidx.leanback.widget.SpeechOrbView
import androidx.paging.PagingData
import com.raltemex.app.R
import com.raltemex.app.databinding.LeanbackSearchBinding
import com.raltemex.app.feature.detail.ui.leanback.cell.AssetsRowPagingView
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView.PosterData
import com.raltemex.app.feature.uiFragments.leanback.HomeActivity
import com.raltemex.app.util.AssetClickRouter
import androidx.lifecycle.lifecycleScope
import com.raltemex.app.util.collectPagingDataFlow
import kotlinx.coroutines.launch
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.SearchType
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Holds SearchType.slug under this key; onViewCreated throws if it is missing, so instances must
 * come from newInstance.
 */
private const val ARGS_SEARCH_TYPE = "SearchLeanbackFragment.ARGS_SEARCH_TYPE"

/**
 * Request code sent by the permission listener and matched in onRequestPermissionsResult.
 */
private const val PERMISSIONS_REQUEST_RECORD_AUDIO = 1

class SearchLeanbackFragment : ViewModelFragment<SearchLeanbackViewModel>(), SearchView2,
    ViewTreeObserver.OnGlobalFocusChangeListener {
    companion object {
        fun newInstance(searchType: SearchType) = SearchLeanbackFragment().apply {
            arguments = bundleOf(
                ARGS_SEARCH_TYPE to searchType.slug
            )
        }

        private val logger = AppLogger("NewSearchLeanbackFragment")
    }

    @Inject
    lateinit var onAssetClickRouter: AssetClickRouter

    var binding by fragmentViewBinding<LeanbackSearchBinding>()
    /**
     * Non-null only between onResume and onPause, and never on the AFTT model.
     */
    private var speechRecognizer: SpeechRecognizer? = null

    /**
     * Last target given to smoothScrollTo, so a focus move that gives the same offset starts no
     * new scroll; 0 matches the unscrolled top.
     */
    private var lastScrollY = 0

    override fun getViewModelClass() = SearchLeanbackViewModel::class.java

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so onAssetClickRouter is set before any later
        // callback that routes a click.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LeanbackSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Finds which direct child of the container holds focus and scrolls to the height of all rows
     * above it, less half the focused row's height. Example: heights 100, 200, 300 with focus in
     * child 2 gives 100 + 200 - 300/2 = 150. Focus in child 0 gives 0, and focus outside every
     * child (index -1) gives null, so no scroll.
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus == null) return
        val parent = binding.container
        val childWithFocus = parent.children.indexOfFirst { child -> child.hasFocus() }
        val scrollY = when {
            childWithFocus > 0 -> (0 until childWithFocus).sumOf {
                parent.getChildAt(it).height
            } - parent.getChildAt(childWithFocus).height / 2
            childWithFocus == 0 -> 0
            else -> null
        }
        if (scrollY != null && lastScrollY != scrollY) {
            binding.scrollView.smoothScrollTo(0, scrollY)
            lastScrollY = scrollY
        }
    }

    override fun onPause() {
        // Paired with the add in onResume, so the listener is registered only while the fragment
        // is resumed.
        view?.viewTreeObserver?.removeOnGlobalFocusChangeListener(this)

        if (speechRecognizer != null) {
            // The bar is detached from the recognizer before it is destroyed. An
            // IllegalStateException from destroy is logged and not rethrown, and the field is
            // cleared either way so onResume creates a new one.
            binding.searchbar.setSpeechRecognizer(null)
            try {
                speechRecognizer?.destroy()
            } catch (ise: IllegalStateException) {
                logger.warnWithThrowable("Speech recognizer cannot be destroyed.", ise)
            }
            speechRecognizer = null
        }

        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Check if the record audio permission has been granted
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first permission and its first result are checked; recognition starts again
        // only when RECORD_AUDIO was granted for this request code.
        if (requestCode == PERMISSIONS_REQUEST_RECORD_AUDIO &&
            permissions.isNotEmpty() &&
            permissions[0] == Manifest.permission.RECORD_AUDIO &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            binding.searchbar.startRecognition()
        }
    }

    override fun onResume() {
        super.onResume()

        // Registered here each resume and removed in onPause, so it is never added twice.
        view?.viewTreeObserver?.addOnGlobalFocusChangeListener(this)

        // The recognizer is created at most once per resume; onPause nulls it, so every resume
        // gets a new one. AFTT keeps its no-op callback instead.
        if (speechRecognizer == null && !Build.MODEL.equals("AFTT", ignoreCase = true)) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
            binding.searchbar.setSpeechRecognizer(speechRecognizer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On this model a no-op callback replaces the search bar's own speech recognition. It is
        // set once the binding exists, and onResume then creates no recognizer: the bar takes one.
        if (Build.MODEL.equals("AFTT", ignoreCase = true)) {
            binding.searchbar.setSpeechRecognitionCallback { }
        }
        // Typed characters and submitted strings both go to submitQuery, so the view model sees
        // every edit and the final string the same way; keyboard dismissal is ignored.
        binding.searchbar.setSearchBarListener(object : SearchBar.SearchBarListener {
            override fun onSearchQueryChange(s: String) {
                // for every character input
                viewModel.submitQuery(s)
            }

            override fun onSearchQuerySubmit(s: String) {
                // On string submit
                viewModel.submitQuery(s)
            }

            override fun onKeyboardDismiss(s: String) {
                // Do nothing
            }
        })

        // The bar calls this when it needs the microphone; the answer arrives in
        // onRequestPermissionsResult.
        binding.searchbar.setPermissionListener {
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), PERMISSIONS_REQUEST_RECORD_AUDIO)
        }

        val mSpeechOrbView = binding.searchbar.findViewById<SpeechOrbView>(R.id.lb_search_bar_speech_orb)
        val editor = binding.searchbar.findViewById<SearchEditText>(R.id.lb_search_text_editor)
        editor.requestFocus()
        editor.setTextAppearance(R.style.DS_Leanback_TextAppearance_Text_Large_Primary)
        // Pressing left in the editor moves focus to the speech orb, where the key listener below
        // handles further left presses.
        editor.nextFocusLeftId = R.id.lb_search_bar_speech_orb
        // Left on the speech orb collapses the side menu
        mSpeechOrbView.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // Both down and up events of DPAD_LEFT are consumed, but only the down event
                    // acts, so one press collapses the menu once; other keys return false and keep
                    // default handling.
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        (activity as? HomeActivity)?.collapseSideMenu()
                    }
                    true
                }
                else -> false
            }
        }
        // Each row logs the selection with its own SearchRowType and the clicked index before
        // routing the poster through the activity.
        binding.assetsRow.apply {
            callback = { assetPoster, index ->
                viewModel.logSearchSelection(assetPoster.id, index, SearchRowType.ASSETS)
                onAssetClickRouter.routeAssetClick(requireActivity(), assetPoster)
            }
        }

        binding.eventsRow.apply {
            callback = { assetPoster, index ->
                viewModel.logSearchSelection(assetPoster.id, index, SearchRowType.EVENTS)
                onAssetClickRouter.routeAssetClick(requireActivity(), assetPoster)
            }
        }

        binding.popularAssetsRow.apply {
            callback = { assetPoster, index ->
                viewModel.logSearchSelection(assetPoster.id, index, SearchRowType.POPULAR)
                onAssetClickRouter.routeAssetClick(requireActivity(), assetPoster)
            }
        }

        val searchType = requireArguments().getString(ARGS_SEARCH_TYPE)
            ?: throw IllegalArgumentException("search type is null")

        // For SPORTS the events row is moved to position 1 in the container. Because
        // onGlobalFocusChanged sums heights by child order, this also changes the scroll offsets
        // for those rows.
        if (SearchType.fromSlug(searchType) == SearchType.SPORTS) {
            val eventsRowView = binding.eventsRow
            binding.container.removeView(eventsRowView)
            binding.container.addView(eventsRowView, 1)
        }
    }

    override fun showResults(pagingDataFlow: Flow<PagingData<PosterData>>) {
        collectRows(binding.eventsRow, pagingDataFlow)
    }

    override fun showSuggestion(query: String) {
        binding.assetsRow.apply {
            setTitle(getString(R.string.no_search_assets_results_query, query))
        }
    }

    override fun showEmptyState(query: String) {
        binding.eventsRow.apply {
            setTitle(getString(R.string.no_search_events_results_query, query))
        }
    }

    override fun showPopularResults(pagingDataFlow: Flow<PagingData<PosterData>>) {
        collectRows(binding.assetsRow, pagingDataFlow)
    }

    override fun showFilteredResults(pagingDataFlow: Flow<PagingData<PosterData>>) {
        collectRows(binding.popularAssetsRow, pagingDataFlow)
    }

    /**
     * A blank query turns off showEmpty on the assets row. Position 0 picks the no-results title,
     * and any other position picks the results title; for example, position 0 with query "a"
     * formats no_search_assets_results_query with "a".
     */
    override fun onAssetClicked(position: Int, query: String) {
        if (query.isBlank()) {
            binding.assetsRow.showEmpty = false
        }
        binding.assetsRow.apply {
            setTitle(getString(
                if (position == 0) {
                    R.string.no_search_assets_results_query
                } else {
                    R.string.search_assets_results_query
                },
                query
            ))
        }
    }

    /**
     * Same rules as onAssetClicked, applied to the events row and its strings.
     */
    override fun onEventClicked(position: Int, query: String) {
        if (query.isBlank()) {
            binding.eventsRow.showEmpty = false
        }
        binding.eventsRow.apply {
            setTitle(getString(
                if (position == 0) {
                    R.string.no_search_events_results_query
                } else {
                    R.string.search_events_results_query
                },
                query
            ))
        }
    }

    /**
     * Resets only the popular row's title; the other rows and their data are left as they are.
     */
    override fun clearSearch() {
        binding.popularAssetsRow.setTitle(getString(R.string.popular_header))
    }

    /**
     * Turns showEmpty on and shows an in-progress title until a later callback replaces it.
     */
    override fun onQueryChanged(query: String) {
        binding.eventsRow.apply {
            showEmpty = true
            setTitle(getString(R.string.search_events_results_in_progress, query))
        }
    }

    override fun onSearchSubmitted(query: String) {
        binding.assetsRow.apply {
            showEmpty = true
            setTitle(getString(R.string.search_assets_results_in_progress, query))
        }
    }

    /**
     * Shows a loading title on the popular row with showEmpty on.
     */
    override fun loadNextPage() {
        binding.popularAssetsRow.apply {
            showEmpty = true
            setTitle(getString(R.string.loading))
        }
    }

    /**
     * Collection runs in the view lifecycle scope, so it stops when the view is destroyed; each
     * call launches its own coroutine that submits every PagingData to the given row.
     */
    fun collectRows(view: AssetsRowPagingView, pagingDataFlow: Flow<PagingData<PosterData>>) {
        viewLifecycleOwner.lifecycleScope.launch {
            collectPagingDataFlow(pagingDataFlow, this@SearchLeanbackFragment, { pagingData ->
                view.submitData(pagingData)
            }, "NewSearchLeanbackFragment")
        }
    }
}
