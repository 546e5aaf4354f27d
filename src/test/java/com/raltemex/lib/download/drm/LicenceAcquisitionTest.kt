/*
 * Checks that an offline licence request goes through the licence acquisition service, fails with
 * an ApiIssue when the backend refuses the variant, and that the error factory turns that refusal
 * into a download error tied to the download's id. The service is built as the engine builds it:
 * the test environment prepares the toolkit, NetworkModule supplies an API service factory, and
 * AcquisitionModule builds the service from that factory. The toolkit must be set up first,
 * because the later steps read its client, providers and mapper.
 */
package com.raltemex.lib.download.drm

import com.raltemex.lib.download.AcquisitionModule
import com.raltemex.lib.download.DownloadsTestEnvironment
import com.raltemex.lib.download.DownloadsToolkit
import com.raltemex.lib.download.NetworkModule
import com.raltemex.lib.download.sam.DownloadErrorFactoryImpl
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.LocalVariant
import com.raltemex.lib.log.AppLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LicenceAcquisitionTest {

    @Test
    fun aLicenceRequestGoesToThePlatformDrmAndTheBackendsRefusalBecomesADownloadError() {
        // This must run before anything reads DownloadsToolkit, because the network module, the
        // service and the error factory below all take their members from it.
        DownloadsTestEnvironment.toolkit(RuntimeEnvironment.getApplication())
        // The licence service as the engine's AcquisitionModule builds it.
        val network = NetworkModule(DownloadsToolkit.okHttpClient, DownloadsToolkit.downloadNetwork)
        val apiServiceFactory = network.providesApiServiceFactory(DownloadsToolkit.infoProvider, DownloadsToolkit.userSessionStore, network.provideMoshi())
        val service = AcquisitionModule().providesLicenseAcquisitionService(
            AppLogger("LicenceAcquisitionTest"), apiServiceFactory, DownloadsToolkit.infoProvider, DownloadsToolkit.userSessionStore
        )

        // The device (WidevineDevice) makes the key request; the backend refuses a variant it doesn't know, so no key is made.
        val refusal = assertThrows(LicenseAcquisitionException.ApiIssue::class.java) {
            // The PSSH string here is the same one that the local variant below carries.
            // assertThrows returns the thrown ApiIssue, so the same refusal can be handed to the
            // error factory.
            service.acquireOfflineLicense(ModularLicenseRequest("AAAA", AssetData("asset-1", "variant-1")))
        }

        // The assertion reads only the id. The variant repeats the asset id and variant id of the
        // refused request, so the download describes the same content.
        val download = LocalDownload(
            id = "download-1",
            localVariant = LocalVariant(
                localDownloadId = "download-1", packagingTaskId = "variant-1", encodingPackage = "DL_1", assetId = "asset-1",
                videoId = "video-1", url = "https://cdn.example/asset-1/manifest.mpd", pssh = "AAAA", size = 10, restrictions = null
            ),
            userId = "user-1", masterUserId = "user-1", encodingFormat = "mpd_widevine_modular", codec = "H.264", localState = "active"
        )
        // licenseError takes the refusal as its cause. The test checks only that the result
        // carries the download's id, not its code or message.
        val error = DownloadErrorFactoryImpl(DownloadsToolkit.errorCodeMapper).licenseError(download, refusal)
        assertEquals("download-1", error.downloadId)
    }
}
