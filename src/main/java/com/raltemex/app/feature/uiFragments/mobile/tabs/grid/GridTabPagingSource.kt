package com.raltemex.app.feature.uiFragments.mobile.tabs.grid

import android.content.Context
import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource
import com.raltemex.app.R
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.Param
import com.raltemex.lib.repository.network.api.RepositoryApi
import io.reactivex.rxjava3.core.Single

/**
 * Pages through Browse API to load the grid items.
 *
 * @property context needed to resolve localized facet labels and sort options.
 * @property showmaxApi the Showmax API used for requests.
 * @property url the URL of the browse grid.
 * @property urlParams the URL query parameters.
 * @property sortKey one of the [sortOptions] used for the selected sort.
 * @property sectionId the section slug for the selected section.
 * @property categoryId the category id for the selected category.
 * @property initialPageCallback called with the facets for initial page.
 */
class GridTabPagingSource(
    private val context: Context,
    private val showmaxApi: RepositoryApi,
    private val url: String,
    private val urlParams: List<Param>,
    private val sortKey: String?,
    private val sectionId: String?,
    private val categoryId: String?,
    private val initialPageCallback: PageCallback
) : RxPagingSource<Int, AssetNetwork>() {

    /**
     * Notifies an observer about the facets for the initial page load.
     */
    fun interface PageCallback {

        /**
         * Called with the facets for the initial page.
         */
        fun onFacetsLoaded(facets: List<Facet>)
    }

    /**
     * Factory for creating individual data sources.
     *
     * @property context needed to resolve localized facet labels and sort options.
     * @property showmaxApi the Showmax API used for requests.
     */
    class GridTabDataSourceFactory(
        private val context: Context,
        private val showmaxApi: RepositoryApi
    ) {

        /**
         * Creates a new data source.
         *
         * @param url the URL of the browse grid.
         * @param params the URL query parameters.
         * @param sortKey one of the [sortOptions] used for the selected sort.
         * @param sectionId the section slug for the selected section.
         * @param categoryId the category id for the selected category.
         * @param initialPageCallback called with the facets for initial page.
         */
        fun create(
            url: String,
            params: List<Param>,
            sortKey: String?,
            sectionId: String?,
            categoryId: String?,
            initialPageCallback: PageCallback
        ) = GridTabPagingSource(
            context = context,
            showmaxApi = showmaxApi,
            url = url,
            urlParams = params,
            sortKey = sortKey,
            sectionId = sectionId,
            categoryId = categoryId,
            initialPageCallback = initialPageCallback
        )
    }

    /**
     * Labels are resolved once, when the source is built, so a locale change shows only in a newly
     * created source.
     */
    private val allSectionsLabel = context.getString(R.string.filter_all_sections)
    private val allGenresLabel = context.getString(R.string.filter_all_genres)

    /**
     * The list order sets the facet indexes, and index 0 (ID_DEFAULT) is the fallback selection.
     */
    private val sortOptions = listOf(
        FacetValue(
            id = ID_DEFAULT,
            name = context.getString(R.string.sort_recommended)
        ),
        FacetValue(
            id = "recently_added",
            name = context.getString(R.string.sort_recently_added)
        ),
        FacetValue(
            id = "recently_released",
            name = context.getString(R.string.sort_recently_released)
        ),
        FacetValue(
            id = "az",
            name = context.getString(R.string.sort_az)
        ),
        FacetValue(
            id = "za",
            name = context.getString(R.string.sort_za)
        )
    )

    /**
     * The key is derived from a neighbour's key: prevKey 2 gives 3, and on page 0 (prevKey null,
     * nextKey 1) it gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, AssetNetwork>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, AssetNetwork>> {
        // A null key means the first load, which is the only load that also fetches facets.
        val pageNumber = params.key ?: 0
        // Each branch logs its own error, then onErrorReturn turns the failure into
        // LoadResult.Error instead of ending the stream.
        return if (pageNumber == 0) {
            loadInitial(pageSize = params.loadSize)
                .doOnError(InitialErrorLogger)
        } else {
            loadRange(pageNumber = pageNumber, pageSize = params.loadSize)
                .doOnError(RangeErrorLogger)
        }.onErrorReturn { LoadResult.Error(it) }
    }

    /**
     * Load initial page data. In addition to page content, facets are loaded using callback.
     *
     * @param pageSize the size of the initial page.
     */
    private fun loadInitial(pageSize: Int): Single<LoadResult<Int, AssetNetwork>> {
        // Both calls are materialized so that zipWith waits for both of them, whatever their
        // outcome.
        return showmaxApi.browse(url, buildQueryParams(pageSize, start = 0)).materialize()
            .zipWith(showmaxApi.getSections().materialize()) { gridResult, sectionsResult ->
                // Both requests finish before a failure of either one is rethrown.
                val grid = gridResult.value ?: throw gridResult.error!!
                // This is reached only when the grid succeeded, so a grid failure hides a sections
                // failure.
                val sections = sectionsResult.value ?: throw sectionsResult.error!!

                // A null or unknown sortKey selects index 0, because coerceAtLeast turns -1 into
                // 0.
                val sortFacet = Facet(
                    name = FACET_SORT,
                    values = sortOptions,
                    selectedIndex = sortKey?.let { key ->
                        sortOptions.indexOfFirst { it.id == key }.coerceAtLeast(0)
                    } ?: 0
                )

                // Only sections named in the grid facets and present in the sections list are
                // kept, in grid facet order. A null slug or name on a matched section throws, and
                // the load fails.
                val sectionValues = grid.facets.sections
                    .mapNotNull { facet -> sections.items.firstOrNull { it.slug == facet.id } }
                    .map { FacetValue(id = it.slug!!, name = it.name!!) }
                // "All sections" must stay first so that a fallback index of 0 selects it.
                val sectionOptions =
                    arrayListOf(FacetValue(id = ID_DEFAULT, name = allSectionsLabel)) + sectionValues
                val sectionFacet = Facet(
                    name = FACET_SECTION,
                    values = sectionOptions,
                    selectedIndex = sectionId?.let { id ->
                        sectionOptions.indexOfFirst { it.id == id }.coerceAtLeast(0)
                    } ?: 0
                )

                // "All genres" must stay first for the same index 0 fallback.
                val categoryOptions =
                    arrayListOf(FacetValue(id = ID_DEFAULT, name = allGenresLabel)) +
                        grid.facets.categories
                            .map { category -> FacetValue(id = category.id, name = category.title) }
                val categoryFacet = Facet(
                    name = FACET_CATEGORY,
                    values = categoryOptions,
                    selectedIndex = categoryId?.let { id ->
                        categoryOptions.indexOfFirst { it.id == id }.coerceAtLeast(0)
                    } ?: 0
                )

                // Observers receive the facets in this order: sort, section, category.
                val facets = arrayListOf(sortFacet, sectionFacet, categoryFacet)
                // The facets travel with the grid only as far as the callback. MapToPageResult
                // reads only the grid.
                grid to facets
            }
            .doOnSuccess { (_, facets) -> initialPageCallback.onFacetsLoaded(facets = facets) }
            .map(MapToPageResult)
    }

    /**
     * Load more data using API, called repeatedly as the user scrolls.
     *
     * @param pageNumber the page number to load, must be >= 1.
     * @param pageSize the size of the page.
     */
    private fun loadRange(
        pageNumber: Int,
        pageSize: Int
    ): Single<LoadResult<Int, AssetNetwork>> {
        // With pageSize 20, page 3 starts at 60.
        val start = pageSize * pageNumber // page number is at least 1
        return showmaxApi.browse(url, buildQueryParams(pageSize, start))
            .map(RangePageMapper(pageNumber, pageSize))
    }

    /**
     * Build query parameters, including selected facets.
     */
    private fun buildQueryParams(pageSize: Int, start: Int): Map<String, String> {
        val queryParams = mutableMapOf<String, String>()
        queryParams[KEY_FIELDSET] = VALUE_FIELDSET
        queryParams[KEY_NUM] = pageSize.toString()
        queryParams[KEY_START] = start.toString()

        // Because these are applied after fieldset, num and start, a URL param with the same name
        // overrides them. A null value is sent as an empty string.
        urlParams.forEach { param ->
            queryParams[param.name] = param.value ?: ""
        }

        // ID_DEFAULT stands for "all", so no filter is sent for it.
        if (sectionId != null && sectionId != ID_DEFAULT) {
            queryParams[KEY_SECTION] = sectionId
        }

        if (categoryId != null && categoryId != ID_DEFAULT) {
            queryParams[KEY_CATEGORY] = categoryId
        }

        if (sortKey != null && sortKey != ID_DEFAULT) {
            // An unrecognised key adds no sort param. "za" is the alphabet sort plus reverse.
            when (sortKey) {
                "recently_added" -> queryParams[KEY_SORT] = VALUE_SORT_PUBLISHED
                "recently_released" -> queryParams[KEY_SORT] = VALUE_SORT_YEAR
                "az" -> queryParams[KEY_SORT] = VALUE_SORT_ALPHABET
                "za" -> {
                    queryParams[KEY_SORT] = VALUE_SORT_ALPHABET
                    queryParams[KEY_REVERSE] = "true"
                }
            }
        }

        return queryParams
    }

    /**
     * This lets Paging reload directly at a far position through getRefreshKey, using the
     * itemsBefore and itemsAfter placeholder counts.
     */
    override val jumpingSupported = true

    companion object {
        /**
         * Also used by InitialErrorLogger and RangeErrorLogger.
         */
        val LOG = AppLogger("GridTabDataSource")

        /**
         * This is the id of the "no selection" option in every facet, and it is never sent as a
         * query value.
         */
        private const val ID_DEFAULT = "id_default"

        private const val FACET_SORT = "sort"
        private const val FACET_SECTION = "section"
        private const val FACET_CATEGORY = "category"

        private const val KEY_FIELDSET = "fieldset"
        private const val KEY_NUM = "num"
        private const val KEY_START = "start"
        private const val KEY_SECTION = "section"
        private const val KEY_CATEGORY = "category"
        private const val KEY_SORT = "sort"
        private const val KEY_REVERSE = "reverse"
        private const val VALUE_FIELDSET = "grid"
        private const val VALUE_SORT_PUBLISHED = "published"
        private const val VALUE_SORT_YEAR = "year"
        private const val VALUE_SORT_ALPHABET = "alphabet"
    }
}
