package com.raltemex.app.util.recyclerView.adapters

import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.DiffUtil
import com.raltemex.lib.pojo.catalogue.AssetNetwork

/**
 * A [LeanbackPagingDataAdapter] for paged [AssetNetwork] items, matched by their id.
 */
class AssetPagingAdapter(presenter: Presenter) :
    LeanbackPagingDataAdapter<AssetNetwork>(
        diffCallback = object : DiffUtil.ItemCallback<AssetNetwork>() {
            /**
             * Same id means same item, so a change elsewhere in the asset is shown as an update,
             * not as a removal and re-insert.
             */
            override fun areItemsTheSame(oldItem: AssetNetwork, newItem: AssetNetwork) =
                oldItem.id == newItem.id

            /**
             * Note that in kotlin, == checking on data classes compares all contents, but in Java,
             * typically you'll implement Object#equals, and use it to compare object contents.
             */
            override fun areContentsTheSame(oldItem: AssetNetwork, newItem: AssetNetwork) =
                oldItem == newItem
        },
        presenter = presenter
    )
