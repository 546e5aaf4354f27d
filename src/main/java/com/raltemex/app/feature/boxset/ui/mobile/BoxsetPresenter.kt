/*
 * Loads one boxset asset from the catalogue API and reports its state to the bound BoxsetView. The
 * asset id comes from the arguments in onCreate, and each view attach triggers loadAsset.
 * loadAsset first shows the loading state, then fetches on a background scheduler and delivers a
 * failure or success on the UI scheduler. Subscriptions are disposed when the presenter is
 * cleared.
 */
package com.raltemex.app.feature.boxset.ui.mobile

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.raltemex.app.R
import com.raltemex.app.feature.ui.widget.cell.AssetRepository
import com.raltemex.app.util.DataResult
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

@SuppressLint("StaticFieldLeak")
class BoxsetPresenter(
    private val context: Context,
    private val schedulers: AppSchedulers,
    private val showmaxApi: RepositoryApi
) : ViewBoundViewModel<BoxsetView>() {

    lateinit var assetId: String

    private val disposables = CompositeDisposable()

    override fun onCreate(
        arguments: Bundle?,
        savedInstanceState: Bundle?
    ) {
        super.onCreate(arguments, savedInstanceState)
        // A missing id is fatal: onCreate throws rather than letting loadAsset run with an unset
        // assetId.
        assetId = arguments?.getString("com.raltemex.app.EXTRA_ASSET_ID")
            ?: throw IllegalArgumentException("assetId is null")
    }

    override fun onViewAttached(view: BoxsetView) {
        // Runs on every attach, so a reattached view gets a fresh load.
        loadAsset()
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun loadAsset() {
        // Shows the loading state before the request so the controller renders its loading model.
        view?.showState(DataResult.Empty)

        showmaxApi.getAssetWithFilters(assetId, AssetRepository.AssetFieldSet.Boxset.fields)
            .subscribeOn(schedulers.bg3())
            .observeOn(schedulers.ui3())
            .subscribeBy(
                onError = { throwable ->
                    logger.errorWithThrowable(
                        "Error getting asset from catalogue.", throwable
                    )
                    view?.showState(
                        DataResult.Failure(
                            throwable,
                            context.getString(R.string.message_assets_no_result)
                        )
                    )
                },
                onSuccess = { assetNetwork ->
                    if (assetNetwork.boxsetAssets?.isEmpty() == true) {
                        // Reached only for a non-null, empty list; a null list fails the check and
                        // is shown as a success with only the header.
                        logger.error(
                            "Boxset ${assetNetwork.title}, ${assetNetwork.id} is empty."
                        )
                        // Reported as a failure with no throwable and the same no-results message
                        // as a fetch error.
                        view?.showState(
                            DataResult.Failure(
                                null,
                                context.getString(R.string.message_assets_no_result)
                            )
                        )
                    } else {
                        view?.showState(DataResult.Success(BoxsetModel(assetNetwork)))
                    }
                }
            )
            .addTo(disposables)
    }

    companion object {
        private val logger = AppLogger("BoxsetViewModel")
    }
}
