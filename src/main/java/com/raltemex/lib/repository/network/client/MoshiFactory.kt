/*
 * Produces a Moshi builder with this library's date, asset id, parameter list, service error and
 * enum adapters registered. Because it returns the builder rather than a built Moshi, callers can
 * add more adapters before calling build.
 */
package com.raltemex.lib.repository.network.client

import com.raltemex.lib.pojo.catalogue.AssetIdsDeserializer
import com.raltemex.lib.pojo.download.EncodingPackage
import com.raltemex.lib.pojo.uifragments.Feature
import com.raltemex.lib.pojo.uifragments.Param
import com.raltemex.lib.pojo.uifragments.ParamListJsonAdapter
import com.raltemex.lib.repository.network.error.ServiceErrorJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter

class MoshiFactory {

    /**
     * createBuilder is reached through the companion, so no MoshiFactory instance is needed.
     */
    companion object {

        /**
         * Returns a [Moshi.Builder] with the default JSON adapters registered.
         */
        fun createBuilder(): Moshi.Builder {
            // A new builder is made on each call, so adapters one caller adds never reach another
            // caller's instance. Unrecognised Feature and EncodingPackage strings decode to
            // UNKNOWN and DEFAULT_QUALITY instead of failing the parse.
            return Moshi.Builder()
                .add(DateDeserializer())
                .add(AssetIdsDeserializer())
                .add(
                    Types.newParameterizedType(
                        MutableList::class.java,
                        Param::class.java
                    ),
                    ParamListJsonAdapter()
                )
                .add(ServiceErrorJsonAdapter())
                .add(Feature::class.java,
                    EnumJsonAdapter
                        .create(Feature::class.java)
                        .withUnknownFallback(Feature.UNKNOWN)
                )
                .add(EncodingPackage::class.java,
                    EnumJsonAdapter
                        .create(EncodingPackage::class.java)
                        .withUnknownFallback(EncodingPackage.DEFAULT_QUALITY)
                )
        }
    }
}
