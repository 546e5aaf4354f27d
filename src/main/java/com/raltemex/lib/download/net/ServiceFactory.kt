/*
 * Hands out the catalogue, download and DRM API services, each built from the given Retrofit
 * instance.
 */
package com.raltemex.lib.download.net

import retrofit2.Retrofit

/**
 * Basic Retrofit-based service factory. The service instances are created lazily.
 */
class ServiceFactory(private val retrofit: Retrofit) : ApiServiceFactory() {
    /**
     * Retrofit.create runs once, on first access, and later calls reuse that instance.
     */
    private val downloadApiInstance by lazy { retrofit.create(DownloadApi::class.java) }
    private val drmApiInstance by lazy { retrofit.create(DrmApi::class.java) }
    private val catalogueApiInstance by lazy { retrofit.create(CatalogueApi::class.java) }

    override fun catalogueApi(): CatalogueApi = catalogueApiInstance

    override fun downloadApi(): DownloadApi = downloadApiInstance

    override fun drmApi(): DrmApi = drmApiInstance
}
