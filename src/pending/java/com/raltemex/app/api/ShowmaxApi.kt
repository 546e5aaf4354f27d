/*
 * Gathers the app's Retrofit service interfaces behind one object and offers a few calls that
 * forward to them. Most methods pass their arguments straight through. A few reshape them first:
 * they take the path segment from a user list title, pull the id out of a user, or turn a codec
 * into a query string. The object keeps only the injected references, so its calls can be made in
 * any order.
 */
package com.raltemex.app.api

import com.raltemex.app.data.remote.ApplicationService
import com.raltemex.app.data.remote.BillingService
import com.raltemex.app.data.remote.CatalogueService
import com.raltemex.app.data.remote.DownloadService
import com.raltemex.app.data.remote.DrmService
import com.raltemex.app.data.remote.LogService
import com.raltemex.app.data.remote.OAuthService
import com.raltemex.app.data.remote.PlaybackService
import com.raltemex.app.data.remote.RecommendationsService
import com.raltemex.app.data.remote.SignInCodeService
import com.raltemex.app.data.remote.TestService
import com.raltemex.app.data.remote.UserListService
import com.raltemex.app.data.remote.UserService
import com.raltemex.lib.info.DeviceCode
import com.raltemex.lib.pojo.User
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.download.DownloadNetwork
import com.raltemex.lib.pojo.preflight.Request
import com.raltemex.lib.pojo.preflight.Response
import com.raltemex.lib.pojo.tests.ABTest
import com.raltemex.lib.pojo.uifragments.Tab
import com.raltemex.lib.pojo.uifragments.UiConfig
import com.raltemex.lib.pojo.userlists.UserListNetwork
import com.raltemex.lib.pojo.userlists.UserListTitle
import retrofit2.http.Body
import rx.Single

/**
 * The application and test services are private, so verifyApp and getAbTest are the only ways to
 * reach them through this object. The other services are public and can be called directly.
 */
class ShowmaxApi(
    val deviceCode: DeviceCode,
    private val applicationService: ApplicationService,
    val billingService: BillingService,
    val catalogueService: CatalogueService,
    val downloadService: DownloadService,
    val drmService: DrmService,
    val oAuthService: OAuthService,
    val playbackService: PlaybackService,
    val userListService: UserListService,
    val userService: UserService,
    private val testService: TestService,
    val recommendationsService: RecommendationsService,
    val signInCodeService: SignInCodeService,
    val logService: LogService
) {
    /**
     * Sends the app preflight request.
     */
    internal fun verifyApp(@Body appPreflightBody: Request): Single<Response?> {
        return applicationService.verifyApp(appPreflightBody)
    }

    /**
     * When no fields are given, the empty default list is still sent. The id and list go to the
     * two-argument getAsset on the service.
     */
    fun getAsset(id: String, fields: List<String> = emptyList()): Single<AssetNetwork?> {
        return catalogueService.getAsset(id, fields)
    }

    /**
     * Makes the same service getAsset call with true as an extra middle argument. That flag and
     * the non-null result type are its only differences from getAsset above.
     */
    fun getAssetWithGeoAvailability(assetId: String, fields: List<String>): Single<AssetNetwork> {
        return catalogueService.getAsset(assetId, true, fields)
    }

    fun getSeriesNextEpisode(seriesAssetId: String, userId: String?): Single<AssetNetwork> {
        return catalogueService.getSeriesNextEpisode(seriesAssetId, userId)
    }

    fun getNextEpisode(episodeId: String): Single<AssetNetwork> {
        return catalogueService.getNextEpisode(episodeId)
    }

    fun getDownloadVariants(
        videoId: String,
        encoding: String,
        variant: String?,
        codec: String?
    ): Single<DownloadNetwork> {
        // The service takes variant before encoding, the reverse of this method's order. A codec
        // of h264 becomes the string codec_video=h264, and a null codec stays null.
        return downloadService.getDownloadVariants(
            videoId,
            variant,
            encoding,
            codec?.let { "codec_video=$it" }
        )
    }

    fun getUserlist(userListTitle: UserListTitle, start: Int?, num: Int?): Single<UserListNetwork?> {
        // The title's pathPart is sent as the list name along with a fixed true. start and num are
        // nullable paging values passed on unchanged.
        return userListService.getUserlist(userListTitle.pathPart, true, start, num)
    }

    /**
     * Get current status of supported AB test(s)
     * @return ABTest wrapping result of AB test(s)
     */
    fun getAbTest(deviceCode: String, platformSecretClientId: String, availableTests: List<String>): Single<ABTest> {
        return testService.getAbTest(deviceCode, platformSecretClientId, availableTests)
    }

    fun updateUser(user: User): Single<User> {
        // The id comes from the user object itself, so the user must already carry its userId.
        return userService.updateUser(user.userId, user)
    }

    fun removeFromUserlist(userListTitle: UserListTitle, assetId: String): Single<Unit> {
        return userListService.removeFromUserlis(userListTitle.pathPart, assetId)
    }

    /**
     * Reads catalogueService.sportsTab on every access, with no caching in this class. config
     * below behaves the same way.
     */
    val sportsTab: io.reactivex.f_2<Tab?>
        get() = catalogueService.sportsTab

    fun getSportsTab(url: String): io.reactivex.f_2<Tab?> {
        return catalogueService.getSportsTab(url)
    }

    val config: Single<UiConfig?>
        get() = catalogueService.config
}
