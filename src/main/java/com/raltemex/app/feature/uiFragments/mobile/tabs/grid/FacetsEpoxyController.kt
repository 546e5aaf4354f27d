/*
 * Builds one FacetView model per facet and turns each value pick into onFacetSelected(facet name,
 * value). A null list builds no models.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.grid

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.epoxy.TypedEpoxyController

@StabilityInferred(parameters = 0)
class FacetsEpoxyController : TypedEpoxyController<List<Facet>>() {

    var onFacetSelected: ((facetName: String, facetValue: FacetValue) -> Unit)? = null
    var activity: Activity? = null

    override fun buildModels(list: List<Facet>?) {
        // Facet names are used as model ids, so two facets with the same name would give duplicate
        // ids.
        list?.forEach { item ->
            FacetViewModel()
                .id(item.name)
                .facet(item)
                .onFacetSelectedAction {
                    onFacetSelected?.invoke(item.name, it)
                }
                .addTo(this)
        }
    }
}
