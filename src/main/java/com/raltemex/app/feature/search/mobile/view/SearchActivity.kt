/*
 * Shows a phone search screen that closes itself right away on leanback devices. It sends text
 * edits, keyboard search actions and an optional query from the intent to the view model, and
 * draws each SearchState it emits into a filters controller and an items grid controller. Results
 * and recent searches are subscribed in onStart and cleared in onStop, so they arrive only while
 * the screen is visible. Recent searches fill the search field's autocomplete dropdown. The
 * companion builders put in the query and search type extras that onCreate and onStart read back.
 */
package com.raltemex.app.feature.search.mobile.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.R
import com.raltemex.app.databinding.SearchActivityBinding
import com.raltemex.app.feature.search.mobile.viewmodel.SearchViewModelImpl
import com.raltemex.app.feature.search.mobile.viewmodel.pojo.SearchState
import com.raltemex.lib.base.BaseActivity
import com.raltemex.lib.feedback.FeedbackManager
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.SearchType
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class SearchActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var itemsControllerFactory: ItemsEpoxyController.Factory
    @Inject lateinit var feedbackManager: FeedbackManager
    @Inject lateinit var userLeanbackDetector: UserLeanbackDetector
    @Inject lateinit var appSchedulers: AppSchedulers

    override val name: String
        get() = "Search"

    private lateinit var viewModel: SearchViewModelImpl

    private lateinit var filtersController: FiltersEpoxyController
    private lateinit var itemsController: ItemsEpoxyController

    private lateinit var binding: SearchActivityBinding

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so every @Inject field, including the leanback
        // detector checked next, is set before first use.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        if (userLeanbackDetector.isLeanback()) {
            finish() // Prevent a search screen from being shown on TV
            // Returning straight after finish skips all setup; Android then goes to onDestroy
            // without calling onStart, so the lateinit fields used there are never read.
            return
        }

        binding = SearchActivityBinding.inflate(layoutInflater)

        // The view model is scoped to this activity, so a recreated activity gets back the same
        // instance and its state.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SearchViewModelImpl::class.java)

        filtersController = FiltersEpoxyController(viewModel)
        itemsController = itemsControllerFactory.create(viewModel, feedbackManager.recipient)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        binding.searchView.setSearchViewListener { hideKeyboard() }

        binding.searchView.addTextChangedListener(object : TextWatcher {
            // Holds the field's text from just before each edit; it starts null, so the very first
            // edit counts as starting from an empty field.
            private var lastText: CharSequence? = null

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                lastText = s.toString()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                val autoCompletion = binding.searchView.isPerformingCompletion
                // The last argument is true when the text before this edit was null or blank, e.g.
                // typing "a" into an empty field passes true, typing "b" after "a" passes false.
                viewModel.onQueryChanged(text, autoCompletion, lastText == null || lastText!!.isBlank())

                // hide the keyboard when the user selected item from the autocomplete dropdown
                if (autoCompletion) {
                    hideKeyboard()
                }
            }

            override fun afterTextChanged(s: Editable) {
                // No op
            }
        })
        binding.searchView.setOnEditorActionListener(this::onEditorAction)

        // The same span count goes to both the grid and the controller, so the controller's span
        // size lookup works against the real column count.
        val spanCount = resources.getInteger(R.integer.search_activity_span_count)
        val layoutManager = GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false)
        itemsController.spanCount = spanCount
        layoutManager.spanSizeLookup = itemsController.spanSizeLookup

        with(binding.items) {
            this.layoutManager = layoutManager
            itemAnimator = null
            setItemSpacingRes(R.dimen.grid_asset_cardview_spacing)
        }

        binding.filters.setController(filtersController)

        with(binding.items) {
            itemAnimator = null
            setController(itemsController)
            // Starting a drag on the results hides the keyboard so it does not cover the list.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideKeyboard()
                    }
                }
            })
            layoutAnimation = null
        }

        val searchQuery = intent.getStringExtra(ARGS_QUERY)
        if (searchQuery != null) {
            // Setting the text fires the TextWatcher above, so an intent query reaches the view
            // model through onQueryChanged just like typing, with the previous text seen as blank.
            binding.searchView.setText(searchQuery, TextView.BufferType.EDITABLE)
        }

        // Do not request focus when activity is being recreated (rotated, etc.).
        if (savedInstanceState == null) {
            binding.searchView.requestFocus()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val consumed = if (item.itemId == android.R.id.home) {
            // The up arrow is turned off before leaving so it cannot be tapped again while
            // navigating up.
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            hideKeyboard()
            navigateUp()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

        return consumed
    }

    override fun onStart() {
        super.onStart()

        // Only the sports slug picks SPORTS; a missing extra or any other value falls back to
        // DEFAULT.
        val searchType = when (intent.getStringExtra(ARGS_SEARCH_TYPE)) {
            SearchType.SPORTS.slug -> SearchType.SPORTS
            else -> SearchType.DEFAULT
        }
        // This subscription is remade on every onStart because onStop clears it.
        viewModel.observeResults(searchType)
            .subscribe(SearchResultsConsumer())
            .addTo(disposables)

        // Recent searches load on a background scheduler and come back on the UI scheduler, since
        // the consumer builds views; a failure is only logged.
        viewModel
            .loadRecentSearches(this)
            .subscribeOn(appSchedulers.bg3())
            .observeOn(appSchedulers.ui3())
            .subscribeBy(onError = SearchErrorLogger, onSuccess = RecentSearchesConsumer())
            .addTo(disposables)
    }

    override fun onStop() {
        super.onStop()

        // clear, unlike dispose, leaves the container usable, so the next onStart can add new
        // subscriptions to it.
        disposables.clear()
    }

    /**
     * Only the keyboard's search action is consumed (returns true); any other action returns false
     * so the field handles it as usual.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean =
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewModel.onQueryChanged(v.text.toString(), userSearched = false, fromRecentSearchList = false)
            hideKeyboard()
            true
        } else {
            false
        }

    /**
     * Hides the soft keyboard and clears the focus of the currently focused view.
     */
    private fun hideKeyboard() {
        // With no focused view there is no window token to close the keyboard from, so it does
        // nothing.
        val view = currentFocus ?: return

        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        view.clearFocus()
    }

    /**
     * Implementing the function type lets an instance be passed straight to subscribe; each state
     * goes to both controllers so filters and items stay in step.
     */
    private inner class SearchResultsConsumer : (SearchState) -> Unit {
        override fun invoke(state: SearchState) {
            applyResults(state)
        }

        private fun applyResults(results: SearchState) {
            filtersController.setData(results)
            itemsController.setData(this@SearchActivity, results)
        }
    }

    private inner class RecentSearchesConsumer : (List<String>) -> Unit {
        override fun invoke(recentSearches: List<String>) {
            val context = this@SearchActivity
            // A new adapter is built on each delivery, replacing the previous recent-search list.
            val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, recentSearches)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.searchView.setAdapter(adapter)
            binding.searchView.dropDownVerticalOffset = resources.getDimensionPixelSize(R.dimen.space_2dp)

            val queryFromArgs = intent.getStringExtra(ARGS_QUERY)
            val itemsIsEmpty = itemsController.adapter.itemCount == 0
            // The dropdown opens by itself only when the grid is empty and no query came in the
            // intent, e.g. when opened through createSearchTypeIntent; posting it lets the field
            // be laid out first.
            if (itemsIsEmpty && (queryFromArgs == null || queryFromArgs.isBlank())) {
                binding.searchView.post(this::showDropDown)
            }
        }

        private fun showDropDown() {
            binding.searchView.showDropDown()
        }
    }

    /**
     * A single stateless object used as the onError handler for the recent-search load.
     */
    object SearchErrorLogger : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            logger.debugWithThrowable("Recent Search results failed to display", error)
        }
    }

    companion object {

        private const val ARGS_SEARCH_TYPE = "SearchActivity.ARGS_SEARCH_TYPE"
        private const val ARGS_QUERY = "SearchActivity.ARGS_QUERY"

        private val logger = AppLogger("SearchActivity")

        /**
         * Puts in the search type's slug, which onStart matches against SearchType.SPORTS.slug.
         */
        fun createSearchTypeIntent(context: Context, searchType: SearchType): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(ARGS_SEARCH_TYPE, searchType.slug)
            return intent
        }

        /**
         * The query is put into the search field in onCreate and also stops the recent-search
         * dropdown from opening by itself.
         */
        fun createQueryIntent(context: Context, query: String): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(ARGS_QUERY, query)
            return intent
        }
    }
}
