/*
 * Fetches recommended asset ids for one asset, building a query from the limit, the type slugs and
 * the placement value. Anonymous sessions use getAssetIds, and signed-in sessions use
 * getAssetIdsAlt with the user id. Both subscribe on the bg3 scheduler, so the caller chooses
 * where results are observed.
 */
package com.raltemex.app.feature.detail.ui.mobile.recommended

import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.PlacementType
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetIds
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.repository.network.client.query.AssetQuery
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Single

class RecommendedAssetsRepository(
    private val showmaxApi: RepositoryApi,
    private val schedulers: AppSchedulers,
    private val userSessionStore: UserSessionStore
) {
    fun loadRecommendations(assetId: String, scenario: PlacementType, types: List<AssetType>, limit: Int?): Single<AssetIds> {
        val assetQuery = AssetQuery.builder()
            .limit(limit)
            .types(types.map(AssetType::slug))
            .scenario(scenario.value)
            .build()
        // The session check happens when the Single is built, not when it is subscribed.
        return if (userSessionStore.current.isAnonymous) {
            showmaxApi.getAssetIds(assetId, assetQuery).subscribeOn(schedulers.bg3())
        } else {
            showmaxApi.getAssetIdsAlt(userSessionStore.current.userId, assetId, assetQuery).subscribeOn(schedulers.bg3())
        }
    }
}
