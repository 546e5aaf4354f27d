/*
 * Runs a catalogue search and turns the response into a SearchResult that carries filter lists and
 * result assets. search requests the matching assets and the full section list together, then
 * builds section, genre and type filters. Each list starts with an "all" entry whose count is the
 * number of returned assets. Labels come from string resources through the injected Context or
 * from network fields. Errors from either request become SearchResult.Failure rather than reaching
 * the subscriber as an error.
 */
package com.raltemex.app.feature.search.mobile.model

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.app.R
import com.raltemex.app.feature.search.mobile.model.pojo.FilterModelState
import com.raltemex.app.feature.search.mobile.model.pojo.SearchAsset
import com.raltemex.app.feature.search.mobile.model.pojo.SearchQuery
import com.raltemex.app.feature.search.mobile.model.pojo.SearchResult
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.Assets
import com.raltemex.lib.pojo.catalogue.SectionNetwork
import com.raltemex.lib.pojo.catalogue.Sections
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Single

@StabilityInferred(parameters = 0)
class SearchDataProvider(
    private val context: Context,
    private val showmaxApi: RepositoryApi,
    private val schedulers: AppSchedulers
) {
    companion object {
        private const val ALL_GENRES = "all_genres"
        private const val ALL_SECTIONS = "all_sections"
        private const val ALL_TYPES = "all_types"
        /**
         * Passed to the search request as its page size.
         */
        private const val SEARCH_PAGE_SIZE = 60
    }

    fun search(
        query: SearchQuery
    ): Single<SearchResult> = Single.zip(
        showmaxApi.search(query.text, query.sectionId, query.genreId, query.typeId, SEARCH_PAGE_SIZE, query.searchType),
        showmaxApi.getSections()
    ) { assets: Assets, sections: Sections ->
            val sectionFilters = buildSectionFilters(assets, sections.items)
            val genreFilters = buildGenreFilters(assets)
            val typeFilters = buildTypeFilters(assets)
            // This local shadows the Assets parameter, so the filter calls above must stay before
            // it.
            val assets = assets.items.map { SearchAsset(it) }

            SearchResult.Success(sectionFilters, genreFilters, typeFilters, assets)
        }
        .subscribeOn(schedulers.bg3())
        .cast(SearchResult::class.java)
        .onErrorReturn { SearchResult.Failure(it) }

    fun buildGenreFilters(assets: Assets): List<FilterModelState> {
        val allGenres = FilterModelState(ALL_GENRES, assets.items.size, context.getString(R.string.filter_all_genres))
        val categories = assets.facets.categories.map {
            FilterModelState(it.id, it.count, it.title)
        }

        return listOf(allGenres) + categories
    }

    // Facets without a matching section are skipped.
    fun buildSectionFilters(assets: Assets, sections: List<SectionNetwork>): List<FilterModelState> {
        val allSections = FilterModelState(ALL_SECTIONS, assets.items.size, context.getString(R.string.filter_all_sections))
        // Example: with facets for slugs a and b and sections containing only a, the result is the
        // all-sections entry plus one entry for a with facet a's count.
        val mappedSections = assets.facets.sections.mapNotNull { facet ->
            sections.find { section -> section.slug == facet.id }?.let { section ->
                FilterModelState(section.slug ?: section.id ?: section.name ?: "", facet.count, section.name ?: "")
            }
        }
        return listOf(allSections) + mappedSections
    }

    fun buildTypeFilters(assets: Assets): List<FilterModelState> {
        val allTypes = FilterModelState(ALL_TYPES, assets.items.size, context.getString(R.string.filter_all_types))
        val types = assets.facets.types.map {
            // Known type slugs get localised labels. For example, a facet whose id equals
            // AssetType.EPISODE.slug is labelled with R.string.filter_episodes, while an
            // unrecognised id is shown as the raw id.
            FilterModelState(it.id, it.count, when (val id = it.id) {
                AssetType.MOVIE.slug -> context.getString(R.string.filter_movies)
                AssetType.TV_SERIES.slug -> context.getString(R.string.filter_series)
                AssetType.SEASON.slug -> context.getString(R.string.filter_seasons)
                AssetType.EPISODE.slug -> context.getString(R.string.filter_episodes)
                AssetType.BOXSET.slug -> context.getString(R.string.filter_boxsets)
                AssetType.EVENT.slug -> context.getString(R.string.filter_events)
                else -> id
            })
        }

        return listOf(allTypes) + types
    }
}
