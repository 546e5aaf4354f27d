/*
 * Builds filter UI state from the tab data provider's state stream. The first call to
 * getFilterState lazily subscribes to the provider, maps each Success state through
 * FilterViewStateMapper on the ui3 scheduler and pushes the result into a PublishProcessor.
 * openUrl asks the provider for a row, and the state that follows reaches the UI through that same
 * subscription, which lives in disposables until onCleared.
 */
package com.raltemex.app.feature.sports.filter.viewmodel

import androidx.lifecycle.ViewModel
import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FiltersViewState
import com.raltemex.app.feature.uiFragments.model.TabDataProvider
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.processors.PublishProcessor

class FilterBottomSheetViewModel(
  private val sportsTabDataProvider: TabDataProvider,
  private val filtersFactory: FilterViewStateMapper,
  private val schedulers: AppSchedulers
) : ViewModel() {
  private val disposables: CompositeDisposable = CompositeDisposable()

  /** Opens url.
   * @param url URL url for url request
   */
  fun openUrl(url: String) = sportsTabDataProvider.requestRow(url)

  /** Creates filter state flowable. */
  fun getFilterState(): Flowable<FiltersViewState> {
    // A PublishProcessor keeps no past values, so a subscriber only sees states emitted after it
    // subscribes.
    return processedState
  }

  /** Processor that emits filters state mapped from the data provider state. */
  private val processedState: PublishProcessor<FiltersViewState> by lazy {
    val processor = PublishProcessor.create<FiltersViewState>()

    sportsTabDataProvider
      .observeState()
      .observeOn(schedulers.ui3())
      .doOnNext {
        // Only Success states produce an emission; Failure and Loading states emit nothing.
        if (it is TabDataProvider.RowUiState.Success) {
          val filtersViewState = filtersFactory.map(it.filtersState)
          processor.onNext(filtersViewState)
        } else if (it is TabDataProvider.RowUiState.Failure) {
          // TODO: uicomponents- handle error here
        } else if (it == TabDataProvider.RowUiState.Loading) {
          // TODO: uicomponents - handle loading here
        }
      }
      .subscribeBy(
        onError = { LOG.errorWithThrowable("problem with processed state", it) },
        onNext = {}
      ).addTo(disposables)

    processor
  }

  /** Clears all rxjava resources. */
  override fun onCleared() {
    // This ends the provider subscription, but the processor is never completed.
    disposables.dispose()
  }

  companion object {
    private val LOG = AppLogger("FilterBottomSheetViewModel")
  }
}
