/*
 * Builds the list of subscription items for an Epoxy controller. A null list stands for data that
 * is still loading and gives a single loading item. Otherwise each subscription becomes one
 * SubscriptionModel, keyed by its id, that carries its title, price and converted tag colour.
 */
package com.raltemex.app.feature.auth.ui.leanback

import com.airbnb.epoxy.TypedEpoxyController
import com.raltemex.lib.pojo.billing.Price
import com.raltemex.lib.pojo.billing.Subscription
import com.raltemex.lib.utils.ColorUtils
import core.main.app.feature.auth.leanback.models.LoadingModel
import core.main.app.feature.auth.leanback.models.SubscriptionModel

internal class SubscriptionsController : TypedEpoxyController<List<Subscription>?>() {
    override fun buildModels(data: List<Subscription>?) {
        if (data == null) {
            LoadingModel().apply {
                // A fixed id lets Epoxy treat the loading item as the same item across rebuilds.
                id(LOADING_VIEW_ID)
                addInternal(this)
                addWithDebugValidation(this@SubscriptionsController)
            }
            return
        }
        data.forEach {
            SubscriptionModel().apply {
                id(it.id)
                onMutation()
                titleData.c = it.title
                titleData.d = 0
                // A subscription without a price throws here, which aborts the whole build rather
                // than skipping that one item.
                val subscriptionPrice: Price = it.price ?: throw IllegalArgumentException("price cannot be null")
                assignedAttributes.set(1)
                onMutation()
                price = subscriptionPrice
                val convertedColor = ColorUtils.convert(it.color)
                onMutation()
                tagColor = convertedColor
                addTo(this@SubscriptionsController)
            }
        }
    }

    companion object {
        private const val LOADING_VIEW_ID = "LOADING_VIEW_ID"
    }
}
